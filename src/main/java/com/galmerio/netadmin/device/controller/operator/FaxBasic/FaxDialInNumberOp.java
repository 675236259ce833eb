/*
 * Exposes the dial-in telephone number as a string property. It is gated by the same device
 * setting info check as the other fax operators, here at position 11. Values to set are padded on
 * the left with zeros to four characters and must be all digits. The outcome goes into the
 * inherited isValid flag.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringOp;

import java.util.Hashtable;

public class FaxDialInNumberOp extends TemplateStringOp {

	private static final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	private static final int deviceInfoEyeIndex = 11;

	public FaxDialInNumberOp() {
		super(6176, "kmFaxIncomDialinTel", 4);
		setCertLen(4);
	}

	private void checkDeviceInfo(Object idparam) {
		// Check Device Info.
		ContextData contextData = null;
		// A null set value makes this a read; a null result means the reply is available in
		// cxData.
		RequestResult result = sendMessage(contextData, deviceInfoKey, null,
									 (Hashtable)idparam, this.target, null); // Get
		if (result == null)
		{
			String info = this.cxData.getStringAt(0);
			if (info.length() > deviceInfoEyeIndex)
			{
				Integer eye = (int)info.charAt(deviceInfoEyeIndex);
				// Character code 1 at position 11 disables both get and set.
				if (eye == 1)
				{
					setAllowSet(false);
					setAllowGet(false);
				}
			}
		}
	}

	public RequestResult getProperty(Object idparam) {
		checkDeviceInfo(idparam);
		return super.getProperty(idparam);
	}

	public RequestResult setProperty(Object idparam, Object value) {
		checkDeviceInfo(idparam);
		return super.setProperty(idparam, value);
	}

	/**
	 * Pads, then checks digits: "42" becomes "0042" and passes, "4a" becomes "004a" and clears
	 * isValid. Longer values are neither padded nor trimmed. A null value returns null without
	 * touching isValid.
	 */
	protected Object translateSetValue(Object value) {
		String strValue = null;	
		if (value != null)
			strValue = value.toString();
		if (value != null) {			
			while (strValue.length() < 4)
				strValue = '0' + strValue;			
			Integer i = 0;
			// The loop runs only while isValid is already true, so a false value from earlier
			// validation is kept.
			while (this.isValid && (i < strValue.length())) {
				this.isValid = this.isValid
						&& Character.isDigit(strValue.charAt(i));
				i++;
			}
		}
		return strValue;
	}
}
