/*
 * Returns the receive-mode labels offered for the fax, and asks the device setting info whether
 * the Auto(DRD) entry should be dropped.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class FaxReceiveListOp extends TemplateIntOp 
{	
	private final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	private final int deviceInfoEyeListIndex = 7;
	
	public FaxReceiveListOp() {
		super(DEV_FAXRECEIVELIST, "kmFaxDeviceSettingInfo", 4);
	}
	
	public RequestResult getProperty(Object idparam) {
		RequestResult result = new RequestResult();
		List<String> lst = new ArrayList<String>();
		lst.add("Auto(Normal)");
		lst.add("Auto(FAX/Tel)");
		lst.add("Auto(TAD)");
		lst.add("Auto(DRD)");
		lst.add("Manual");
		result.setValue(lst);
		ContextData contextData = null;		
		
		// Only a null reply is read; any non-null result returns the full five-entry list
		// unchanged.
		RequestResult infoResult = sendMessage(contextData, deviceInfoKey, null, (Hashtable)idparam, target, null);
		if(infoResult == null) {
			byte[] info = cxData.getBytesAt(0);
			// Byte 7 is read only when the info is longer than seven bytes; a value of 1 asks the
			// result's vector value to drop position 3, which in the list above is Auto(DRD).
			if(info.length > deviceInfoEyeListIndex) {
				byte eye = info[deviceInfoEyeListIndex];
				if(eye == 1) {
					result.getVectorValue().remove(3);
				}
			}
		}				
		return result;
	}

}
