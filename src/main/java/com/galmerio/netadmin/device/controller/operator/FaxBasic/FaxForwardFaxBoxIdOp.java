/*
 * Exposes the forward encrypted box ID as a four-digit string property.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardFaxBoxIdOp extends TemplateStringOp
{
	public FaxForwardFaxBoxIdOp()
	{
		super(DEV_FAXFORWARDENCRYPTIONBOXNUMBER, "kmFaxForwardCodedBoxId", 4);	
	}
	
	/**
	 * Non-empty values are padded on the left with zeros to four characters and must then be
	 * exactly four digits. "7" becomes "0007", while "12345" fails the length check and yields
	 * null. An empty string is returned unchanged.
	 */
	protected Object translateSetValue(Object value)
	{
		boolean isValid = true;
		String strValue = value.toString();
		if (strValue.length() > 0)
		{
			while (strValue.length() < 4)
			{
				strValue = '0' + strValue;			
			}
			isValid = isValid && (strValue.length() == 4);
			Integer i = 0;
			while (isValid && (i < strValue.length()))
			{
				isValid = isValid && Character.isDigit(strValue.charAt(i));
				i++;
			}
		}
		return isValid ? strValue : null;
	}
}
