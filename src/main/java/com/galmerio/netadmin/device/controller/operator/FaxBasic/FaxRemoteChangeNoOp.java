/*
 * Stores the remote switching dial number as a string: an Integer such as 12 is written as "12", a
 * String is kept as is, and anything else becomes null.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

class FaxRemoteChangeNoOp extends TemplateStringOp 
{
	public FaxRemoteChangeNoOp() 
	{
		super(DEV_REMOTESWITCHINGDIALNUMBER, "kmFaxRemoteChangeNo", 4);
	}
	
	@Override
	  protected Object translateSetValue(Object value)
	  {
		if ((value instanceof Integer))
		{
			return value.toString();
		}

		if (!(value instanceof String))
		{
			return null;
		}
		return value;
	  } 
	
}
