/*
 * Maps the local fax name to its device key as a plain string operation.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

public class FaxLocalNameOp extends TemplateStringOp
{
	public FaxLocalNameOp()
    {
    	super(DEV_LOCALFAXNAME, "kmFaxPrivateName", 4);
    }
}
