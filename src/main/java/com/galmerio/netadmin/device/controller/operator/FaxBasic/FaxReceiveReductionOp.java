/*
 * Binds the reduced reception size setting to kmFaxIncomReduction, where device value 1 reads as
 * Reduction and 2 as IdenticalDimensioned.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxReceiveReductionOp extends TemplateIntOp 
{
	public FaxReceiveReductionOp() 
	{
		super(DEV_REDUCEDRECEPTIONSIZE, "kmFaxIncomReduction", 4);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "Reduction");
		values.put(2, "IdenticalDimensioned");
		setValuesTable(values);
	}
}
