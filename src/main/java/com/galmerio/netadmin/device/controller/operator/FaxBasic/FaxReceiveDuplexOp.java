/*
 * Binds the incoming fax duplex mode to kmFaxIncomDuplexMode and labels its values with the shared
 * OnOffValues table.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxReceiveDuplexOp extends TemplateIntOp 
{
	public FaxReceiveDuplexOp() 
	{
		super(DEV_DUPLEXPRINTING, "kmFaxIncomDuplexMode", 4);
		setValuesTable(OnOffValues);
	}
}
