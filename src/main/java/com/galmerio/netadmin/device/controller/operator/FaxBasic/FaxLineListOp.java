/*
 * Lists the fax line dial modes "10pps", "20pps" and "DTMF", and drops the second one when the
 * device setting info calls for it.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class FaxLineListOp extends TemplateIntOp
{
	private final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	/**
	 * Zero-based byte position, so the reply must be at least 7 bytes long to be read.
	 */
	private final int deviceInfoEyeListIndex = 6;
	
	public FaxLineListOp()
    {
		super(DEV_FAXLINELIST, "kmFaxDeviceSettingInfo", 4);
    }
	
	public RequestResult getProperty(Object idparam)
    {
		RequestResult result = new RequestResult();
		List<String> lst = new ArrayList<String>();
		lst.add("10pps");
		lst.add("20pps");
		lst.add("DTMF");
		result.setValue(lst);

		ContextData contextData = null;
		RequestResult infoResult = sendMessage(contextData, deviceInfoKey, null, (Hashtable<String,Object>)idparam, target, null);
		// A failed query keeps all three modes. A reply whose byte 6 equals 1, e.g. 7 bytes ending
		// in 1, removes position 1 of the result's vector value.
		if(infoResult == null) {
			byte[] info = (byte[])cxData.getBytesAt(0);
			if(info.length > deviceInfoEyeListIndex) {
				byte eye = info[deviceInfoEyeListIndex];
				if(eye == 1) {
					result.getVectorValue().remove(1);
				}
			}
		}
    	return result;
    }
}
