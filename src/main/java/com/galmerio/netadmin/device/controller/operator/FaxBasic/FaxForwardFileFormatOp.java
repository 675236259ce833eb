/*
 * Exposes the forward file format as an integer property with two labelled codes.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxForwardFileFormatOp extends TemplateIntOp
{
	public FaxForwardFileFormatOp()
	{
		super(DEV_FORWARDFILEFORMAT, "kmFaxForwardFileDataType", 4);
		// Code 1 shows as PDF and code 2 as TIFF; no other codes are listed here.
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		
		values.put(0x01, "PDF");
		values.put(0x02, "TIFF");
		
		setValuesTable(values);
	}	
}
