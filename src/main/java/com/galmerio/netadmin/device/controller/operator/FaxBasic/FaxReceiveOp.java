/*
 * Maps the fax receive mode to the integers 1 to 5 on kmFaxIncomeMode. Before each write it reads
 * the device setting info so that Auto(DRD), value 4, can be disabled first.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxReceiveOp extends TemplateIntOp 
{	
	final private static String deviceInfoKey = "kmFaxDeviceSettingInfo";
	final private static int deviceInfoEyeIndex = 7;
	public FaxReceiveOp() {
		super(DEV_FAXRECEIVE, "kmFaxIncomeMode", 4);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "Auto(FAX/Tel)");
		values.put(2, "Auto(Normal)");
		values.put(3, "Auto(TAD)");
		values.put(4, "Auto(DRD)");
		values.put(5, "Manual");
		setValuesTable(values);
	}
	
	private void checkDeviceInfo(Object idparam)
	{
		ContextData contextData = null;		
		RequestResult result = sendMessage(contextData, deviceInfoKey, null, (Hashtable)idparam, target, null);
		// Any non-null result skips the check, so value 4 keeps whatever state it had.
		if ((result != null) ){
			return;
		}
		String info = cxData.getStringAt(0);
		if ((info.length() > deviceInfoEyeIndex))
		{
			// The character code at position 7 is compared, not the digit it shows: the char
			// U+0001 disables value 4, while the character '1', code 49, does not.
			Integer eye = (int)info.charAt(deviceInfoEyeIndex);
			if (eye == 1)
				disableValue(4);
		}
	}
	
	@Override
	public RequestResult setProperty(Object idparam, Object value)
	{
		checkDeviceInfo(idparam);
		return super.setProperty(idparam, value);
	}  
}
