/*
 * Exposes the F-net silent reception flag as an on/off integer property. Before every get or set,
 * it reads the fax device setting info. When the character at position 10 has code 1, it disables
 * both directions.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxFNetSilentReceptionOp extends TemplateIntOp {

	private static final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	private static final int deviceInfoEyeIndex = 10;

	public FaxFNetSilentReceptionOp() {
		super(DEV_FNETSILENTRECEPTION, "kmFaxIncomFnetNoRumblingEnable", 4);
		setValuesTable(OnOffValues);
	}

	private void checkDeviceInfo(Object idparam) {
		// Check Device Info.
		ContextData contextData = null;
		// A null set value makes this a read; a null result means success, with the reply in
		// cxData.
		RequestResult result = sendMessage(contextData, deviceInfoKey, null,
				(Hashtable) idparam, this.target, null); // Get

		if (result == null) {
			String info = this.cxData.getStringAt(0);

			// Info of 10 characters or fewer leaves permissions unchanged.
			if (info.length() > deviceInfoEyeIndex) {
				Integer eye = (int) info.charAt(deviceInfoEyeIndex);
				if (eye == 1) {
					setAllowSet(false);
					setAllowGet(false);
				}
			}
		}
	}

	@Override
	public RequestResult getProperty(Object idparam) {
		// The check runs before the superclass call so a disabled get takes effect at once.
		checkDeviceInfo(idparam);
		return super.getProperty(idparam);
	}

	@Override
	public RequestResult setProperty(Object idparam, Object value) {
		checkDeviceInfo(idparam);
		return super.setProperty(idparam, value);
	}
}
