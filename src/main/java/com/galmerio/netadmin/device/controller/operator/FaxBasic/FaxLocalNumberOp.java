/*
 * Maps the local fax number to its device key as a plain string operation.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxLocalNumberOp extends TemplateStringOp
{
	public FaxLocalNumberOp()
    {
    	super(DEV_LOCALFAXNUMBER, "kmFaxPrivateTel", 4);
    }
}
