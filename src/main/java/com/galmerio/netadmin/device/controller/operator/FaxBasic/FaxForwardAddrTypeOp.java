/*
 * Exposes the fax forward destination type as an integer property with four labelled codes.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxForwardAddrTypeOp extends TemplateIntOp
{
	public FaxForwardAddrTypeOp()
	{
		super(DEV_FAXFORWARDDESTINATION, "kmFaxForwardAddressType", 4);
		// Codes start at 3 and map to the FTP folder, SMB folder, fax and e-mail labels; only
		// these four codes have labels here.
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		
		values.put(0x03, "Folder(FTP)");
		values.put(0x04, "Folder(SMB)");
		values.put(0x05, "FAX");
		values.put(0x06, "E-mail");
		
		setValuesTable(values);
	}	
}
