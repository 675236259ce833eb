/*
 * Identifies a device through a device controller, either the caller's or a generic one built from
 * the SNMP target, and turns it into discovery data. The MOID comes from the serial number when
 * that is non-empty and not "unknown", and otherwise from the MAC address; without either, the
 * result is null. Controller errors are rethrown as ConnectException.
 */
package com.galmerio.netadmin.device.discovery.snmp;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryData;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PrinterFilter implements SNMPDiscoveryFilter {

	private static final Log LOG = LogFactory.getLog(
			PrinterFilter.class);

	@Override
	public SNMPDiscoveryData identifyDevice(SNMPTarget target, DeviceController controller) throws UnknownHostException,
	ConnectException {
		DeviceController dc;
		// A caller's controller takes precedence; the target is then only stored in the result and
		// may be null.
		if (controller!=null)
			dc = controller;
		else {
			if (target==null)
				return null;
			dc  = 
				(DeviceController) MOClassFactory
				.getInstance()
				.getController("DEVICE", "", "GENERIC",
						target.toHashtable());
		}
		
		try {
			String moname = ((RequestResult)dc.getProperty(DeviceProperty.DEV_MODELNAME, null)).getStringValue();
			// create DiscoveryData
			SNMPDiscoveryData deviceInfo = new SNMPDiscoveryData();
			// getting moid			
			String moid = null;
			String snoormac = ((RequestResult)dc.getProperty(DeviceProperty.DEV_SERIALNUMBER, null)).getStringValue();
			if (snoormac !=null && snoormac.length() > 0 && !"unknown".equalsIgnoreCase(snoormac))
				moid = deviceInfo.makeMOID("PD", "GEN", snoormac, null);
			if(moid==null){
				// monitor base entry as mac-address
				snoormac = ((RequestResult)dc.getProperty(DeviceProperty.DEV_MACADDRESS, null)).getStringValue();
				// An empty MAC gives no MOID; null is returned here only when both MAC and model
				// name are null, and otherwise the null MOID below also yields null.
				if(snoormac!=null && snoormac.length() > 0)
					moid = deviceInfo.makeMOID("PD", "GEN", null, snoormac);
				else if (moname==null && snoormac==null)
					return null;
			}
			if (moid != null) {
				deviceInfo.setMOID(moid);
				deviceInfo.setTarget(target);
				deviceInfo.setMOType("DEVICE");
				// Without a model name the device is named GENERIC.
				if(moname!=null)
					deviceInfo.setMOName(moname);
				else deviceInfo.setMOName("GENERIC");
				// getting typeName
				String displayName = ((RequestResult)dc.getProperty(DeviceProperty.DEV_MODELNAME, null)).getStringValue();
				deviceInfo.setDisplayName(displayName);
			} else {
				deviceInfo = null;
			}
			return deviceInfo;
		} catch (DeviceControllerException dce) {
			LOG.info("Error in PrinterFilter.identifyDevice().", dce);
			// Controller failures surface as ConnectException carrying the original message.
			throw new java.net.ConnectException(dce.getMessage());
		}
	}
}
