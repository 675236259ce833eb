/*
 * Integer scan setting on kmscnHighCompPDFsupport that passes 3 to TemplateIntOp and maps code 1
 * to "No" and 2 to "Yes".
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * name = kmscnHighCompPDFsupport
 * type = Integer
 */
public class ScanHcpdSupportOp extends TemplateIntOp {

	public ScanHcpdSupportOp() {
		super(DEV_HIGHCOMPPDFSUPPORT,
				"kmscnHighCompPDFsupport", 3);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "No");
		values.put(2, "Yes");
		setValuesTable(values);
	}
}
