/*
 * Exposes the DRD ring pattern as an integer property whose codes 1 to 4 show as DRD1 to DRD4.
 * Before each get or set, it reads the fax device setting info. When the character at position 8
 * has code 1, both get and set are disabled before the call is delegated.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxDrdPatternOp extends TemplateIntOp {
	
	private static final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	private static final int deviceInfoEyeIndex = 8;

	public FaxDrdPatternOp() {
		super(DEV_DDRPATTERN, "kmFaxDRDpattern", 4);

		Hashtable<Integer, String> values = new Hashtable<Integer, String>();

		values.put(1, "DRD1");
		values.put(2, "DRD2");
		values.put(3, "DRD3");
		values.put(4, "DRD4");

		setValuesTable(values);
	}

	private void checkDeviceInfo(Object idparam) {
		// Check Device Info.
		ContextData contextData = null;
		// A null set value makes this a read; a null result means the info is in cxData.
		RequestResult result = sendMessage(contextData, deviceInfoKey, null,
								 (Hashtable)idparam, this.target, null); // Get
		if (result == null)
		{
			String info = this.cxData.getStringAt(0);
			// Info of 8 characters or fewer leaves the allow flags as they are.
			if (info.length() > deviceInfoEyeIndex)
			{
				Integer eye = (int)info.charAt(deviceInfoEyeIndex);
				if (eye == 1)
				{
					setAllowSet(false);
					setAllowGet(false);
				}
			}
		}
	}

	@Override
	public RequestResult getProperty(Object idparam) {
		// The info check must come first so the superclass sees any disabled flags.
		checkDeviceInfo(idparam);
		return super.getProperty(idparam);
	}

	@Override
	public RequestResult setProperty(Object idparam, Object value) {
		checkDeviceInfo(idparam);
		return super.setProperty(idparam, value);
        }
}
