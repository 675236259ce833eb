/*
 * Exposes the forward end time as a string in HH:MM form that is checked before it is set.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxForwardEndTimeOp extends TemplateStringOp
{
	public FaxForwardEndTimeOp()
	{
		super(DEV_FORWARDENDTIME, "kmFaxForwardEndTime", 4);	
	}
	
	/**
	 * Requires exactly five characters, with digits everywhere except a colon at position 2, then
	 * an hour below 24 and a minute below 60. "23:59" passes, while "24:00" and "9:30" return
	 * null.
	 */
	protected Object translateSetValue(Object value)
	{
		boolean isValid = true;
		String strValue = value.toString();
		isValid = isValid && (strValue.length() == 5);
		Integer i = 0;
		while (isValid && (i < strValue.length()))
		{
			if (i == 2)
			{
				isValid = isValid && strValue.charAt(i) == ':';
			}
			else
			{	
				isValid = isValid && Character.isDigit(strValue.charAt(i));
			}
			i++;
		}
		if (isValid)
		{
			// Parsing happens only after the format check, so each substring is exactly two
			// digits.
			Integer hour = Integer.parseInt(strValue.substring(0, 2));
			Integer minute = Integer.parseInt(strValue.substring(3, 5));
			isValid = isValid && (hour < 24) && (minute < 60);
		}
		return isValid ? strValue : null;
	}
}
