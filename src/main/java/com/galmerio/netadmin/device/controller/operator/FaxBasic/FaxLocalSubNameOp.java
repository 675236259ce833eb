/*
 * Reads and writes the local fax sub name, checking the device setting info first on each call.
 * When that info calls for it, the operation switches to the key also used by the local name, and
 * nothing here switches it back.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringOp;

import java.util.Hashtable;

public class FaxLocalSubNameOp extends TemplateStringOp
{
	private final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	private final int deviceInfoEyeIndex = 12;

	public FaxLocalSubNameOp() { super(DEV_LOCALFAXSUBNAME, "kmFaxPrivateSubName", 4); }
    
    private void checkDeviceInfo(Object idparam) 
    {
    	ContextData contextData = null;
    	RequestResult result = sendMessage(contextData, deviceInfoKey,null, (Hashtable<String,Object>) idparam, target, null);
    	
    	if(result == null) {
	        // Byte 12 is zero-based, so the reply needs at least 13 bytes. A failed query or a
	        // shorter reply keeps the current key, and only a byte value of 2 switches it.
	        byte[] info = (byte[])cxData.getBytesAt(0);
			if(info.length > deviceInfoEyeIndex) {
				byte eye = info[deviceInfoEyeIndex];
				if(eye == 2) {
					setKey("kmFaxPrivateName");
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
