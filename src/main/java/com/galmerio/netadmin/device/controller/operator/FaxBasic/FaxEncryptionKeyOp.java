/*
 * Exposes the fax encryption key setting as a string array property whose values to set are
 * checked as hexadecimal keys.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

public class FaxEncryptionKeyOp extends TemplateStringArrayOp
{
	public FaxEncryptionKeyOp()
	{
		super(DEV_ENCRYPTIONKEYSETTING, "kmFaxEncryptionKey", 4);	
	}
	
	/**
	 * Uppercases first, so lowercase hex passes. A non-empty value must be exactly 16 characters
	 * of 0-9 or A-F, otherwise null is returned. For example, "0123456789abcdef" is accepted as
	 * "0123456789ABCDEF". An empty string is returned as is.
	 */
	protected Object translateSetValue(Object value)
	{
		boolean isValid = true;
		String strValue = value.toString().toUpperCase();
		if (strValue.length() > 0)
		{
			isValid = isValid && (strValue.length() == 16);
			if (isValid)
			{
				for (char c : strValue.toCharArray())
				{
					isValid = isValid && (
							(c >= 0x30 && c <= 0x39) || 
							(c >= 0x41 && c <= 0x46));
				}
			}
		}
		return isValid ? strValue : null;
	}
}
