/*
 * Drives a wizard that installs one optional function on many devices. startWizardProcess checks
 * the user's permissions and builds one request per table row, keyed by the row's moid. Each
 * request holds the device's communication info and a single OptionFunction with the row's license
 * key, the chosen mode and the function type, and the requests go to a started
 * OptionalFunctionProcess. The page then polls isProcessFinished, which copies the outcome and CSV
 * log from the finished process and drops it; isProcessSuccess and getLogCSV report those copies.
 */
package com.galmerio.netadmin.device.ui.bean.optional;

import com.galmerio.netadmin.device.optional.Converter;
import com.galmerio.netadmin.device.optional.OptionalFunctionProcess;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.optional.ActivationMode;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfOptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.OptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.OptionalFunctionType;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.model.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Backing bean for UI wizard that installs activation codes
 */
public class WizardBean
{
	private static final Log LOG = LogFactory.getLog("Optional.WizardBean");
	
	private static final String MODE_OFFICIAL = "official";
	private static final String MODE_TRIAL = "trial";
	
	private OptionalFunctionProcess process = null;
	private String activateMode = MODE_OFFICIAL;
	private String functionId = "";
	private String logCSV = "";
	/**
	 * Starts true and is only overwritten when a finished process is collected.
	 */
	private boolean isProcessSuccess = true;
	
	/**
	 * Resets only the form inputs; the last process result and log stay until the next start.
	 */
	public void clearValues()
	{
		activateMode = MODE_OFFICIAL;
		functionId = "";
	}

	public String getActivateMode()
	{
		return activateMode;
	}

	public void setActivateMode(String activateMode)
	{
		this.activateMode = activateMode;
	}
	
	public String getFunctionId()
	{
		return functionId;
	}

	public void setFunctionId(String functionId)
	{
		this.functionId = functionId;
	}
	
	public void startWizardProcess(WizardDeviceTable wizardDeviceTable)
	{
		// Result fields are reset before any check, so an early return leaves no process,
		// isProcessFinished reports true at once and the log stays empty.
		this.process = null;
		this.isProcessSuccess = true;
		this.logCSV = "";
		
		final DeviceMgnBean dmgBean = 
			(DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");

		// check permission
		if (!checkPermission(dmgBean.getPermissions()))
		{
			LOG.error("User does not have permission for configuring of Optional Functions");
			return;
		}
		
		// get activate mode
		ActivationMode licenseMode = ActivationMode.OFFICIAL;
		// Any value other than "trial", compared ignoring case, selects an official activation.
		if (MODE_TRIAL.equalsIgnoreCase(this.activateMode))
		{
			licenseMode = ActivationMode.TRIAL;
		}
		
		// get functionId
		if (functionId == null || functionId.isEmpty())
		{
			LOG.error("startWizardProcess: functionId is NULL or empty");
			return;
		}
		
		// The id must be an exact OptionalFunctionType constant name; otherwise valueOf throws
		// IllegalArgumentException out of this method.
		final OptionalFunctionType optionalFunctionType = OptionalFunctionType.valueOf(this.functionId);
		
		// get devices
		final PropRmiServer propServer = DelegateManager.getPropRmiServer();
		final Map<String, ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions =
		new HashMap<String, ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>();
		
		// One map entry per row keyed by moid, so two rows with the same moid leave only the later
		// one.
		for (final WizardDeviceTable.RowItem rowItem : wizardDeviceTable.getRowItems())
		{
			// get props
			final String moid = rowItem.getId();
			final CommunicationProps commProps = propServer.getCommunicationProps(moid);
			// create val
			final ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 deviceFunctions =
			new ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1();
			deviceFunctions.setKey(Converter.createCommunicationInfo(commProps));
			// create function array
			final ArrayOfOptionFunction functionArray = new ArrayOfOptionFunction();
			final OptionFunction optionFunction = new OptionFunction();
			optionFunction.setActivationCode(rowItem.getLicenseKey());
			optionFunction.setLicense(licenseMode);
			optionFunction.setType(optionalFunctionType);
			functionArray.getOptionFunction().add(optionFunction);
			deviceFunctions.setValue(functionArray);
			// add to map
			mapDevicesFunctions.put(moid, deviceFunctions);
		}
		
		// finally start the process
		process = new OptionalFunctionProcess(dmgBean.getUserId(), mapDevicesFunctions);
		process.start();
	}
	
	/**
	 * Collects the outcome once: after copying success and log it drops the process, so later
	 * calls return true with the stored values until startWizardProcess runs again.
	 */
	public boolean isProcessFinished()
	{
		if (process == null) return true;
		if (process.isFinished())
		{
			isProcessSuccess = process.isSuccess();
			logCSV = process.getLogCSV();
			process = null;
			return true;
		}
		return false;
	}
	
	public boolean isProcessSuccess()
	{
		return isProcessSuccess;
	}
	
	// returns CSV text
	public String getLogCSV()
	{
		LOG.info("getLogCSV: " + logCSV.length());
		return logCSV;
	}

	// *************************************************************************
	//                                 UTILS
	private boolean checkPermission(ArrayList permissions)
	{
		// A null list, or a list where no id matches one of the four permission ids ignoring case,
		// denies access.
		if (permissions != null)
		{					
			for (int i=0; i<permissions.size(); i++)
			{
				Permission p = (Permission) permissions.get(i);
				String permission = p.getId();

				if (permission != null && 
					(permission.equalsIgnoreCase("npdm") ||
					permission.equalsIgnoreCase("npdm_devices") ||
					permission.equalsIgnoreCase("npdm_device_props") ||
					permission.equalsIgnoreCase("npdm_full_ctrl_multiset")))					
				{
					return true;
				}
			}			
		}
		return false;
	}
	
} // end WizardBean
