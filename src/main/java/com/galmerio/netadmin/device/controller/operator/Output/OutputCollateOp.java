/*
 * Exposes kmscnCollateMode through TemplateIntOp with a fixed name table in which device value 1
 * reads as Off and 2 reads as Collate.
 */
package com.galmerio.netadmin.device.controller.operator.Output;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class OutputCollateOp extends TemplateIntOp
{
    public OutputCollateOp()
    {
        super(DEV_COLLATE, "kmscnCollateMode",
                3);
        Hashtable<Integer,String> values = new Hashtable<Integer,String>();
        values.put(new Integer(1), "Off");
        values.put(new Integer(2), "Collate");
        setValuesTable(values);
    }
}
