/*
 * Maps the forwarding time mode to an integer operation whose values table names 0 "Time" and 1
 * "AllDay".
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxForwardTimeOp extends TemplateIntOp
{
	public FaxForwardTimeOp()
    {
		super(DEV_FORWARDTIME, "kmFaxForwardTime", 4);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(0, "Time");
		values.put(1, "AllDay");
        setValuesTable(values);
    }
}
