/*
 * Handles the ring count stored under kmFaxDeviceBellAutoChange as an integer, with bounds 0 and
 * 15 passed to setMin and setMax. Before each read and write it checks the device setting info
 * string, and a character with code 1 at position 4 turns both reading and writing off.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxNorFaxTelOp extends TemplateIntOp
{
	
	private static final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	private static final int deviceInfoEyeIndex = 4;
	
	public FaxNorFaxTelOp()
	{
		super(DEV_NUMBEROFRINGSAUTOFAXTEL, "kmFaxDeviceBellAutoChange", 4);
		setMin(0);
		setMax(15);
	}
	
	private void checkDeviceInfo(Object idparam) {
		ContextData contextData = null;
		RequestResult result = sendMessage(contextData, deviceInfoKey,null, (Hashtable<String,Object>) idparam, target, null);
    	
    	if(result == null) {
	        String info = cxData.getStringAt(0);
			// A failed query, or a string of 4 characters or fewer, leaves the flags as they are;
			// nothing here turns them back on.
			if(info.length() > deviceInfoEyeIndex) {
				Integer eye = (int)info.charAt(deviceInfoEyeIndex);
				if(eye == 1) {
					setAllowSet(false);
					setAllowGet(false);
				}
			}
    	}
	}
	
	public RequestResult getProperty(Object idparam)
    {
		checkDeviceInfo(idparam);
    	return super.getProperty(idparam);
    }
    
    public RequestResult setProperty(Object idparam, Object value)
    {
		checkDeviceInfo(idparam);
    	return super.setProperty(idparam, value);
    }
}
