/*
 * Builds the list of selected devices to register and holds the registration form values, then
 * runs the registration on a background RegisterDeviceThread and reports how it ended. init resets
 * the form and refills targetList from the session's device management bean, keeping only devices
 * that pass the status, managed, connection and feature checks. setAction("start") calls
 * startProcess, which checks the user's permissions before creating and starting the thread with
 * the current list and form values. The view then polls isProcessFinished, which copies the
 * thread's error flag and log into this bean and resets the form; isProcessError and getLogCSV
 * read those copies.
 */
package com.galmerio.netadmin.device.ui.registerdevice;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class RegisterDeviceBean
 */
public class RegisterDeviceBean
{
	/** Logger for this class */
	private static final Log LOG = LogFactory.getLog(RegisterDeviceBean.class.getSimpleName());

	public static final String BUNDLE_REGISTERDEVICE = "com.galmerio.netadmin.device.ui.npdm";

	/** Directory for Device Registration files */
	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
	/**
	 * Evaluated once when the class loads, from the NetAdmin home directory, and always ends with
	 * a separator; with a home of /data on Unix it is /data/registerdevice/.
	 */
	private static final String DIR_REGISTERDEVICE = NETADMIN_HOME + File.separator + "registerdevice" + File.separator;
	
	/**
	 * Column ids of device properties
	 */
	public static final int COL_DISPLAY_NAME = Property.DEVICE_DISPLAY_NAME.getId();
	/**
	 * Like COL_DISPLAY_NAME, these ids are read from the Property constants once, at class
	 * initialization.
	 */
	public static final int COL_IP_ADDRESS = Property.IP_ADDRESS.getId();
	public static final int COL_MODEL_NAME = Property.MODEL_NAME.getId();
	public static final int COL_HOST_NAME = Property.HOST_NAME.getId();
	public static final int COL_SERIAL_NUMBER = Property.SERIAL_NUMBER.getId();

	private String registerDeviceRegistrationBy = "";
	private String registerDeviceUrl = "https://";
	private String registerDeviceProxyUsername = "";
	private String registerDeviceProxyPassword = "";
	private String registerDeviceAccessCode = "";
	private String registerDeviceUsername = "";
	private String registerDevicePassword = "";
	private String registerDeviceDescription = "";
	/**
	 * Created in the constructor and never replaced, only cleared and refilled. startProcess hands
	 * this same list object to the thread, not a copy.
	 */
	private   ArrayList<RegisterDevice> targetList;
	private boolean processError;
	/**
	 * Set true by init as soon as one device is added; clearValues does not reset it, so it stays
	 * true for the rest of the bean's life.
	 */
	private boolean isDeviceRegistrationSupported;
	/**
	 * One-shot message: setPropAction fills it and getOperationResult returns it once and empties
	 * it.
	 */
	private String operationResult = "";
	public enum Result {
		INPROCESS, SUCCESS,
		ERROR
	};

	private String propAction;

	// Thread which is responsible for executing the Device Registration
	// operation
	RegisterDeviceThread devRegThread;
	/**
	 * Copied from the thread when isProcessFinished sees the work finished; it is "Process is
	 * finished" when no thread existed.
	 */
	private String logCSV;

	/**
	 * Starts as INPROCESS. isProcessFinished sets it to SUCCESS whenever it reports finished,
	 * regardless of processError, and clearValues does not touch it.
	 */
	private Result resultProcess = Result.INPROCESS;

	private String sessionProcessId;

	@SuppressWarnings("unused")
	public String getRegisterDeviceRegistrationBy() {
		return registerDeviceRegistrationBy;
	}

	@SuppressWarnings("unused")
	public void setRegisterDeviceRegistrationBy(String registerDeviceRegistrationBy) {
		this.registerDeviceRegistrationBy = registerDeviceRegistrationBy;
	}

	@SuppressWarnings("unused")
	public String getRegisterDeviceUrl() {
		return registerDeviceUrl;
	}

	@SuppressWarnings("unused")
	public void setRegisterDeviceUrl(String registerDeviceUrl) {
		this.registerDeviceUrl = registerDeviceUrl;
	}

	@SuppressWarnings("unused")
	public String getRegisterDeviceProxyUsername() {
		return registerDeviceProxyUsername;
	}

	@SuppressWarnings("unused")
	public void setRegisterDeviceProxyUsername(String registerDeviceProxyUsername) {
		this.registerDeviceProxyUsername = registerDeviceProxyUsername;
	}

	@SuppressWarnings("unused")
	public String getRegisterDeviceProxyPassword() {
		return registerDeviceProxyPassword;
	}

	@SuppressWarnings("unused")
	public void setRegisterDeviceProxyPassword(String registerDeviceProxyPassword) {
		this.registerDeviceProxyPassword = registerDeviceProxyPassword;
	}

	@SuppressWarnings("unused")
	public String getRegisterDeviceAccessCode() {
		return registerDeviceAccessCode;
	}

	@SuppressWarnings("unused")
	public void setRegisterDeviceAccessCode(String registerDeviceAccessCode) {
		this.registerDeviceAccessCode = registerDeviceAccessCode;
	}

	@SuppressWarnings("unused")
	public String getRegisterDeviceUsername() {
		return registerDeviceUsername;
	}

	@SuppressWarnings("unused")
	public void setRegisterDeviceUsername(String registerDeviceUsername) {
		this.registerDeviceUsername = registerDeviceUsername;
	}

	@SuppressWarnings("unused")
	public String getRegisterDevicePassword() {
		return registerDevicePassword;
	}

	@SuppressWarnings("unused")
	public void setRegisterDevicePassword(String registerDevicePassword) {
		this.registerDevicePassword = registerDevicePassword;
	}

	@SuppressWarnings("unused")
	public String getRegisterDeviceDescription() {
		return registerDeviceDescription;
	}

	@SuppressWarnings("unused")
	public void setRegisterDeviceDescription(String registerDeviceDescription) {
		this.registerDeviceDescription = registerDeviceDescription;
	}

	@SuppressWarnings("unused")
	public String getOperationResult() {
		// Read-once value: after setPropAction the first call returns "OK_REGISTER_DEVICE" and a
		// second call returns "".
		String result = new String(operationResult);
		operationResult = "";
		return result;
	}

	@SuppressWarnings("unused")
	public String getPropAction() {
		return propAction;
	}

	@SuppressWarnings("unused")
	public void setPropAction(String propAction) {
		// The submitted value is not stored; any call only arms the one-shot result for
		// getOperationResult.
		operationResult = "OK_REGISTER_DEVICE";
	}

	/**
	 * Constructor
	 */
	public RegisterDeviceBean()
	{
		// The list must exist before any other call, because clearValues calls targetList.clear()
		// without a null check.
		targetList = new ArrayList<RegisterDevice>();
	}

	/**
	 * Function returns a list of selected devices from DeviceManagementBean
	 * session
	 *
	 * @return list of selected the target devices
	 */
	public ArrayList<RegisterDevice> getTargetList()
	{
		return targetList;
	}

	/**
	 * Function getTargetListStr
	 * 
	 * @return TargetList List of target devices as "model name (IP address)"
	 */
	public String[] getTargetListStr()
	{
		// Returns an empty array rather than null, so the view can always iterate the result.
		if (targetList == null || targetList.size() == 0)
		{
			return new String[0];
		}

		// create string array
		String TargetList[] = new String[targetList.size()];
		for (int iPrinter = 0; iPrinter < targetList.size(); iPrinter++)
		{
			RegisterDevice printer = targetList.get(iPrinter);
			TargetList[iPrinter] = printer.getModelName() + " (" + printer.getIpAddress() + ")";
		}

		return TargetList;
	}

	/**
	 * Function getRegisterDeviceListStr
	 * 
	 * @return TargetList List of target devices as "model name (IP address)"
	 */
	@SuppressWarnings("unused")
	public String[] getRegisterDeviceListStr()
	{
		// Produces exactly the same strings as getTargetListStr, with the same empty-array case.
		if (targetList == null || targetList.size() == 0)
		{
			return new String[0];
		}

		// create string array
		String TargetList[] = new String[targetList.size()];
		for (int iPrinter = 0; iPrinter < targetList.size(); iPrinter++)
		{
			RegisterDevice printer = targetList.get(iPrinter);
			TargetList[iPrinter] = printer.getModelName() + " (" + printer.getIpAddress() + ")";
		}

		return TargetList;
	}

	private String getCorrectModelName(Printer printer)
	{
		String result = "";
		// Prefers the based model name and falls back to the model name only when the based name
		// is null or empty. For example, based "" and model "M1" give "M1".
		if(printer.getBasedModelName() != null && !printer.getBasedModelName().isEmpty())
		{
			result = printer.getBasedModelName();
		}
		else
		{
			result = printer.getModelName();
		}

		return result;

	}

	/**
	 * Clear parameters
	 */
	private void clearValues()
	{
		registerDeviceRegistrationBy = "";
		registerDeviceUrl = "https://";
		registerDeviceProxyUsername = "";
		registerDeviceProxyPassword = "";
		registerDeviceAccessCode = "";
		registerDeviceUsername = "";
		registerDevicePassword = "";
		registerDeviceDescription = "";

		// The list is emptied in place, so any holder of this same object sees it empty.
		targetList.clear();

		// With no thread reference, isProcessFinished treats the state as finished with an error.
		devRegThread = null;
	}

	/**
	 * Collects the selected devices which support Device Registration
	 */
	public void init()
	{
		// Clearing first means repeated init calls rebuild the list instead of appending
		// duplicates.
		clearValues();

		// If the session has no "deviceMgn" bean, the list stays empty and the supported flag is
		// left as it was.
		DeviceMgnBean dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		if(dmgBean != null)
		{
			// Raw list whose elements are cast to Device below; a non-Device element would throw
			// ClassCastException.
			ArrayList listCache = dmgBean.getSelectDeviceList();

			Iterator it = listCache.iterator();
			while (it.hasNext())
			{
				Device device = (Device) it.next();

				Printer printer = device.getDmData();
				getCorrectModelName(printer);

				// Status is compared to "upgrading" and "not connected" ignoring case, so a null
				// status passes those two tests. Managed must equal "true" ignoring case, so a
				// null managed value is excluded.
				if (!("upgrading".equalsIgnoreCase(printer.getDeviceStatus()))
						&& !("not connected".equalsIgnoreCase(printer.getDeviceStatus()))
						&& "true".equalsIgnoreCase(printer.getManaged()))
				{
					// This comparison is case-sensitive against the name of the NETWORK enum
					// constant.
					if (printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name()))
					{
						if (FeatureSupport.isRegisterDeviceSupported(printer))
						{
							// This line is only reached when the check is true, so the OR always
							// leaves the flag true.
							isDeviceRegistrationSupported |= FeatureSupport.isRegisterDeviceSupported(printer);

							// Copies the printer fields at this moment; later changes to the
							// printer do not reach this entry.
							RegisterDevice hpDev = new RegisterDevice(printer);
							targetList.add(hpDev);
							LOG.info("init: add target: " + printer.getMoId() + ", " + printer.getIpAddress() + ", " + printer.getModelName() + ", " + printer.getBasedModelName());
						}
					}
				}
			}

			LOG.info("init: isDeviceRegistrationSupported: " + isDeviceRegistrationSupported);
		}
	}

	/**
	 * Function sets action
	 * 
	 * @param action
	 *            action to be done
	 */
	public void setAction(String action)
	{

		// Only the exact, case-sensitive string "start" begins a run; any other value, including
		// null, does nothing.
		if ("start".equals(action))
		{
			startProcess();
		}
	}

	/**
	 * Function returns empty String
	 */
	public String getAction()
	{
		// Always "", so the bound action field renders empty and each submit must send "start"
		// again.
		return "";
	}

	/**
	 * Starts the process
	 */
	public void startProcess()
	{
		/**
		 * check for permission here.
		 */
		DeviceMgnBean dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		System.out.println(dmgBean == null ? null : dmgBean.getPermissions());
		// Without the session bean or a matching permission nothing starts and the form and list are
		// cleared. Since no thread exists, isProcessFinished then reports finished with an error.
		if (dmgBean == null || !checkPermission(dmgBean.getPermissions()))
		{
			LOG.error("User does not have permission for performing of this operation (Device Registration)");
			devRegThread = null;
			clearValues();
			return;
		}

		// Starts the Device Registration in separate thread
		devRegThread = new RegisterDeviceThread(targetList, dmgBean, 
				registerDeviceRegistrationBy, registerDeviceUrl, registerDeviceProxyUsername, registerDeviceProxyPassword, registerDeviceAccessCode, registerDeviceUsername, registerDevicePassword, registerDeviceDescription);
		// start runs RegisterDeviceThread.run asynchronously, so this method returns at once. The
		// thread receives the current form strings and the same targetList object. A second call
		// replaces the reference without stopping an earlier thread.
		devRegThread.start();
	}

	/**
	 * Returns true on the first permission whose id equals, ignoring case, one of the four listed
	 * ids. Null ids are skipped; a null or non-matching list gives false. For example, ids
	 * ["view", "NPDM_Devices"] return true at the second entry.
	 */
	private boolean checkPermission(ArrayList permissions)
	{
		if (permissions != null)
		{
			for (int i = 0; i < permissions.size(); i++)
			{
				Permission p = (Permission) permissions.get(i);
				String permission = p.getId();
				if (permission != null
						&& (permission.equalsIgnoreCase("npdm")
								|| permission.equalsIgnoreCase("npdm_devices")
								|| permission.equalsIgnoreCase("npdm_device_props")
								|| permission.equalsIgnoreCase("npdm_full_ctrl_multiset")
						))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Class represents devices as key-value pairs
	 */
	class KeyVal
	{

		// Key
		public String key = "";

		// Value
		public String val = "";

		public KeyVal(String key, String val)
		{
			this.key = key;
			this.val = val;
		}
	}

	/**
	 * Setter required by the view; the value is ignored
	 * 
	 * @param value
	 */
	@SuppressWarnings("unused")
	public void setTargetList(ArrayList<Device> value)
	{
	}

	public String getSessionProcessId()
	{
		return sessionProcessId;
	}

	public void setSessionProcessId(String sessionProcessId)
	{
		this.sessionProcessId = sessionProcessId;
	}

	/**
	 * Function to return the Device Generation
	 */
	private FeatureSupport.Generation getDeviceGeneration(Printer printer)
	{
		// Derives the generation in three steps: the corrected model name, then the simple
		// controller for that name, then the generation for that controller.
		return FeatureSupport.getGeneration(FeatureSupport.getSimpleController(FeatureSupport.getCorrectModelName(printer)));
	}

	/**
	 * Function to check if the process is finished.
	 * 
	 * @return <code>true</code> if the process is finished
	 */
	public boolean isProcessFinished()
	{
		// A missing thread counts as finished, so polling after a failed permission check or a
		// clearValues ends at once.
		boolean finished = devRegThread == null ? true : devRegThread.isFinished();
		if (finished)
		{
			// With no thread, the outcome is an error with the fixed log text "Process is
			// finished".
			processError = devRegThread == null ? true : devRegThread.isError();
			logCSV = devRegThread == null ? "Process is finished" : devRegThread.getLogCSV();

			// The finished thread is kept across clearValues, so later polls report the same
			// processError and logCSV.
			RegisterDeviceThread finishedThread = devRegThread;
			// Each finished poll also empties the form and targetList, not only the first.
			clearValues();
			devRegThread = finishedThread;
			resultProcess = Result.SUCCESS;
		}
		return finished;
	}

	/**
	 * Function to return the result log
	 * 
	 * @return result log
	 */
	public String getLogCSV()
	{
		// Logs only the length, 0 when null, not the content.
		LOG.info("getLogCSV: " + (logCSV == null ? 0 : logCSV.length()));
		return logCSV;
	}

	/**
	 * Setter required by the view; the value is ignored
	 * 
	 * @param value
	 */
	@SuppressWarnings("unused")
	public void setProcessFinished(boolean value)
	{
	}

	/**
	 * Function to check if the process ended with an error.
	 * 
	 * @return <code>true</code> if an error occurred
	 */
	@SuppressWarnings("unused")
	public boolean isProcessError()
	{
		// Holds the value copied by the last finished poll; it is false until isProcessFinished
		// first reports finished.
		return processError;
	}

	/**
	 * Setter required by the view; the value is ignored
	 * 
	 * @param value
	 */
	@SuppressWarnings("unused")
	public void setProcessError(boolean value)
	{
	}

	@SuppressWarnings("unused")
	private boolean isDeviceSupportsRegisterDevice(Device device)
	{
		// A null device or a device without printer data is rejected and logged.
		if (device != null && device.getDmData() != null)
		{
			boolean result = false;

			try
			{
				// All four must hold: status not equal to Device.STATUS_NOT_CONNECTED ignoring
				// case, has a network, is a network device, and managed equals "true" ignoring
				// case. Any exception is logged and the result stays false.
				result = 
					!Device.STATUS_NOT_CONNECTED.equalsIgnoreCase(device.getDmData().getDeviceStatus()) && 
					device.isHasNetwork() && 
					device.isNetworkDevice() && 
					"true".equalsIgnoreCase(device.getDmData().getManaged());

				if(!result)
				{
					// Logs every value the decision depends on, so a rejected device can be
					// diagnosed from the log.
					LOG.error("isDeviceSupportsRegisterDevice: Not Supported: " + device.getDmData().getMoId() + " IP: " + device.getDmData().getIpAddress() + " Model Name: " + device.getDmData().getModelName() + " Based Model Name: " + device.getDmData().getBasedModelName() + " Status: " + device.getDmData().getDeviceStatus() + " Network: " + device.isHasNetwork() + " Managed: " + device.getDmData().getManaged());
				}
			} catch (Exception e)
			{
				LOG.error("isDeviceSupportsRegisterDevice(): ", e);
			}
			return result;
		}
		else
		{
			LOG.error("isDeviceSupportsRegisterDevice: device is NULL");
		}

		return false;
	}
	
	/**
	 * Class represents a device selected for registration
	 */
	public class RegisterDevice
	{

		/**
		 * Each field is "" until the constructor runs. After that, every field except serialNumber
		 * can hold whatever the printer returned, including null.
		 */
		private String moId = "";
		private String serialNumber = "";
		private String ipAddress = "";
		
		private String basedModelName = "";
		private String modelName = "";
		private String displayName = "";

		private String hostName = "";

		public RegisterDevice(Printer printer)
		{
			moId = printer.getMoId();
			// A missing serial number is taken from the moId, starting at index 5. For example,
			// "ABCDE12345" gives "12345". This requires a moId of at least five characters, or
			// substring throws StringIndexOutOfBoundsException.
			if(printer.getSerialNumber() != null && !printer.getSerialNumber().isEmpty())
			{
				serialNumber = printer.getSerialNumber();

			}
			else
			{
				LOG.error("RegisterDevice: SerialNumber is NULL or empty for " + printer.getMoId());
				
				serialNumber = printer.getMoId().substring(5);
				
				LOG.info("RegisterDevice: SerialNumber was extracted: " + serialNumber);
			}
			ipAddress = printer.getIpAddress();
			basedModelName = printer.getBasedModelName();
			modelName = printer.getModelName();
			displayName = printer.getDisplayName();
			hostName = printer.getHostName();

			LOG.info("RegisterDevice: " + moId + "|" + serialNumber + "|" + ipAddress + "|" + ipAddress + "|" + basedModelName + "|" + modelName + "|" + displayName);
		}

		public String getMoId()
		{
			return moId;
		}

		public void setMoId(String moId)
		{
			this.moId = moId;
		}

		public String getSerialNumber()
		{
			return serialNumber;
		}

		public void setSerialNumber(String serialNumber)
		{
			this.serialNumber = serialNumber;
		}

		public String getIpAddress()
		{
			return ipAddress;
		}

		public void setIpAddress(String ipAddress)
		{
			this.ipAddress = ipAddress;
		}

		public String getBasedModelName()
		{
			return basedModelName;
		}

		public void setBasedModelName(String basedModelName)
		{
			this.basedModelName = basedModelName;
		}
		
		public String getModelName()
		{
			return modelName;
		}

		public void setModelName(String modelName)
		{
			this.modelName = modelName;
		}

		public String getDisplayName()
		{
			return displayName;
		}

		public void setDisplayName(String displayName)
		{
			this.displayName = displayName;
		}

		public String getHostName()
		{
			return hostName;
		}

		public void setHostName(String hostName)
		{
			this.hostName = hostName;
		}
	}
}
