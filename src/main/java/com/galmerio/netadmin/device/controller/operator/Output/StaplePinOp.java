/*
 * Reports the staple supply through TemplateStringArrayOp on kcprtStaplerConsumableState, naming
 * device values -3 as AtLeastOne, -2 as Unknown and 0 as NotPresent.
 */
package com.galmerio.netadmin.device.controller.operator.Output;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

import java.util.Hashtable;

public class StaplePinOp extends TemplateStringArrayOp
{
    public StaplePinOp()
    {
        super(DEV_STAPLEPIN,
                "kcprtStaplerConsumableState", 1);
        Hashtable<Integer,String> values = new Hashtable<Integer,String>();
        values.put(new Integer(-3), "AtLeastOne");
        values.put(new Integer(-2), "Unknown");
        values.put(new Integer(0), "NotPresent");
        setValuesTable(values);
    }
}
