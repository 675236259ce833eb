/*
 * Inherits TonerTypeOp's logic, changing only the property ID and the single key it queries.
 */
package com.galmerio.netadmin.device.controller.operator;

/**
 * Property(ID:5552)取得を行うOperator(SNMP)。
 */
public class TonerContainerNameOp extends TonerTypeOp {

	public TonerContainerNameOp() {
		propID = DEV_TONERCONTAINERNAME;
		keyArray = new String[] { "prtMarkerSuppliesDescription" }; //$NON-NLS-1$
	}
}
