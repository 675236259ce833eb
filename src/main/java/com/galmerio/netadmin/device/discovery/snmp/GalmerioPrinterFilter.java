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

/**
 * Builds discovery data for Galmerio devices, keyed on the value of property 5012. It returns null
 * when there is neither a target nor a controller, or when the name never resolves to "galmerio".
 */
public class GalmerioPrinterFilter implements SNMPDiscoveryFilter {

	private static final Log LOG = LogFactory.getLog(
			GalmerioPrinterFilter.class);

	@Override
	public SNMPDiscoveryData identifyDevice(SNMPTarget target, DeviceController controller) throws UnknownHostException,
	ConnectException {
		boolean galmerioGeneric = false;
		String address = null;
		String name = null;
		String moid = null;
		String modelName = null;
		SNMPDiscoveryData deviceInfo = null;
		MOClassFactory moclassInstance = MOClassFactory.getInstance();
		DeviceController dc;
		// With a caller's controller, galmerioGeneric stays false and the model-specific lookup
		// below is skipped.
		if (controller!=null)
			dc = controller;
		else {
			if (target==null)
				return null;
			dc  = (DeviceController)moclassInstance.getController("DEVICE", "", "GALMERIO", target.toHashtable());
			galmerioGeneric = true;
		}
		try {
			RequestResult rr;
			name = ((RequestResult)dc.getProperty(DeviceProperty.DEV_BRANDNAME, null)).getStringValue();
			//Get full product name, DEV_MODELNAME contains abbreviation only (e. g., fsc5030). If name is empty, use 
			//DEV_MODELNAME.
			if (name==null){
				//Give Galmerio as name, because the specific controller not exists (e. g., fsc5030)
				name = ((RequestResult)dc.getProperty(DeviceProperty.DEV_MODELNAME, null)).getStringValue();
				// Any name containing Galmerio becomes "GALMERIO", so the branch below asks for
				// property 5004.
				if (name!=null && (name.contains("Galmerio") || name.contains("GALMERIO")))
					name = "GALMERIO";
			}
			
			//Galmerio controller for other product member of Galmerio family gives other name (Galmerio instead real product
			// name), ask again for product name, because this property exists in all Galmerio product.
			if (name!=null && name.toLowerCase().equals("galmerio")){
				// Everything from here runs only when the name equals "galmerio" in any case;
				// otherwise null is returned.
				name = ((RequestResult)dc.getProperty(DeviceProperty.DEV_BASEDMODELNAME, null)).getStringValue();				
				if (name==null) {
					if (target != null) {
						address = target.getHostAddress();
						if (address != null) {
							LOG.info("DEV_BASEDMODELNAME is null for: " + address);
						}
					}
					// Falls back to property 5003. The address is logged only when a target
					// exists.
					name = ((RequestResult)dc.getProperty(DeviceProperty.DEV_MODELNAME, null)).getStringValue();
					if (target != null && name != null) {
						address = target.getHostAddress();
						LOG.info("DEV_MODELNAME " + name + " will be used for: " + address);
					}
				}
				else if (target != null) {
					address = target.getHostAddress();
					if (address != null) {
						LOG.info("DEV_BASEDMODELNAME is " + name + " for: " + address);
					}
				}

				modelName = name;

				//
				// Support old SNMPDEV controller, if the product specific controller does not exist.
				//
				if (name!=null && galmerioGeneric) {
					// target cannot be null here, because galmerioGeneric is set only after the
					// null check.
					DeviceController modelController = (DeviceController)moclassInstance.getController("DEVICE", "", name, target.toHashtable());
					rr = (RequestResult)modelController.getProperty(DeviceProperty.DEV_SYSTEMFIRMWARE, null);
					// On error 8002 the generic controller stays in use and the name resets to
					// "GALMERIO". Any other result makes the model controller serve the remaining
					// reads.
					if (rr.getError()==8002) {
						//Use old controller 
						name = "GALMERIO";
						moclassInstance.freeController(modelController);
					}
					else {
						moclassInstance.freeController(dc);
						dc = modelController;
					}
				}

				// create DiscoveryData
				deviceInfo = new SNMPDiscoveryData();
				// getting moid
				String snoormac = ((RequestResult)dc.getProperty(DeviceProperty.DEV_SERIALNUMBER, null)).getStringValue();
				// An empty or "unknown" value (any case) yields no MOID.
				if (snoormac != null && snoormac.length() > 0
						&& !"unknown".equalsIgnoreCase(snoormac)) {
					moid = deviceInfo.makeMOID("PD", "KYO", snoormac, null);
				}
				// Without a MOID the device is reported as a ConnectException that carries the
				// model name.
				if (moid==null)
					throw new java.net.ConnectException(
							"Can't retrieve DEV_SERIALNUMBER. Model Name: " + modelName);

				if (moid != null) {
					deviceInfo.setMOID(moid);
					deviceInfo.setTarget(target);
					deviceInfo.setMOType("DEVICE");
					if(name != null)
						deviceInfo.setMOName(name);
					else deviceInfo.setMOName("GALMERIO");

					// getting typeName
					String displayName = ((RequestResult)dc.getProperty(DeviceProperty.DEV_MODELNAME, null)).getStringValue();
					deviceInfo.setDisplayName(displayName);
				} else {
					deviceInfo = null;
				}
			}
		} catch (DeviceControllerException dce) {
			// This error path frees dc, which may be the caller's controller or the model
			// controller chosen above.
			moclassInstance.freeController(dc);
			galmerioGeneric = false;
			throw new java.net.ConnectException(dce.getMessage() + " Model Name: " + modelName);
		} finally {
			if (galmerioGeneric)
				moclassInstance.freeController(dc);
		}
		return deviceInfo;
	}
}
