/*
 * Exposes the forward encryption key ID, tied to a separate enable flag on the device. A get reads
 * the flag first and reads the ID only when the flag is on. A set of the string "off", in any
 * case, only clears the flag. Any other set writes the ID and then turns the flag on.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxForwardFaxKeyIdOp extends TemplateIntOp
{
	/**
	 * Property name of the enable flag that is read and written alongside the ID.
	 */
	private String enableKey = "kmFaxForwardCodedKeyIdEnable";
	public FaxForwardFaxKeyIdOp()
	{
		super(DEV_FAXFORWARDENCRYPTIONKEYNUMBER, "kmFaxForwardCodedKeyId", 4);	
	}
	
	public RequestResult getProperty(Object idparam)
	{
		ContextData contextData = null;
		RequestResult result = sendMessage(contextData, this.enableKey, null,
				 (Hashtable)idparam, this.target, null); // Get
		if (result == null)
		{
			// Compares the first integer of the reply with the On code from the shared OnOff
			// table.
			boolean enabled = (this.cxData.getIntAt(0) == OnOff.get("On"));
			if (enabled)		
				result = super.getProperty(idparam);
			else
				result = toRequestResult(false);
		}
		return result;
	}
	
	private RequestResult setEnabled(Object idparam, boolean value)
	{
		Object setValue = value ? OnOff.get("On") : OnOff.get("Off");
		ContextData contextData = null;
		RequestResult result = sendMessage(contextData, this.enableKey, null,
				 (Hashtable)idparam, this.target, setValue); // Set
		// A null result means the device accepted the flag, so a set-type result is built.
		if (result == null)
			result = toRequestResult(true);
		return result;
	}
	
	public RequestResult setProperty(Object idparam, Object value)
	{
		// Only String input is checked, so "Off" returns right after clearing the flag and leaves
		// the ID untouched.
		if (value instanceof String) {
			String strValue = value.toString().toUpperCase();
			if ("OFF".equals(strValue)) 
				return setEnabled(idparam, false);
		}
		RequestResult result = super.setProperty(idparam, value);
		// The flag is turned on only after the ID write succeeds, so a failed write leaves the
		// flag as it was.
		if (!result.isError())
		{
			RequestResult enableResult = setEnabled(idparam, true);
			// An error from enabling replaces the otherwise successful ID result.
			if (enableResult.isError())
				result = enableResult;
		} 
		
		return result;
	}
}
