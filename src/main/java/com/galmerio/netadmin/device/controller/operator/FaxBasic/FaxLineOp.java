/*
 * Maps the fax line dial mode to an integer operation with values 1 "10pps", 2 "20pps" and 3
 * "DTMF". Before each write, checkDeviceInfo reads the device setting info and may call
 * disableValue(2). Reads use the inherited getProperty unchanged.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxLineOp extends TemplateIntOp
{

	private static final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	private static final int deviceInfoEyeIndex = 6;
	
	public FaxLineOp()
    {
		super(DEV_FAXLINE, "kmFaxCircuitSetting", 4);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "10pps");
		values.put(2, "20pps");
		values.put(3, "DTMF");
        setValuesTable(values);
    }
	
	/**
	 * Disables value 2 (20pps) when character 6 of the device info string has code 1. A failed
	 * query or a string of 6 characters or fewer changes nothing.
	 */
	private void checkDeviceInfo(Object idparam) 
	{
		ContextData contextData = null;
		RequestResult result = sendMessage(contextData, deviceInfoKey,null, (Hashtable<String,Object>) idparam, target, null);
    	
    	if(result == null) {
	        String info = cxData.getStringAt(0);
			if(info.length() > deviceInfoEyeIndex) {
				// The char code is compared, so the digit '1' (code 49) does not match; only a
				// character with code 1 does.
				Integer eye = (int)info.charAt(deviceInfoEyeIndex);
				if(eye == 1) {
					disableValue(2);
				}
			}
    	}
	}
	
	public RequestResult setProperty(Object idparam, Object value)
    {
		// The check runs first so that any disableValue call happens before the inherited write
		// handles the value.
		checkDeviceInfo(idparam);
    	return super.setProperty(idparam, value);
    }
}
