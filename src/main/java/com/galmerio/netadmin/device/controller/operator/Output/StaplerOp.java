/*
 * Reports each stapler's state from kcprtStapler through TemplateStringArrayOp, naming 3
 * StaplerOn, 4 StaplerOff and 5 NotPresent. StaplerBoardOp reads the same key but reduces it to
 * Yes or No.
 */
package com.galmerio.netadmin.device.controller.operator.Output;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

import java.util.Hashtable;

public class StaplerOp extends TemplateStringArrayOp
{
    public StaplerOp()
    {
        super(DEV_STAPLESTATUS,
                "kcprtStapler", 1);
        Hashtable<Integer,String> values = new Hashtable<Integer,String>();
        values.put(Integer.valueOf(3), "StaplerOn");
        values.put(Integer.valueOf(4), "StaplerOff");
        values.put(Integer.valueOf(5), "NotPresent");
        setValuesTable(values);
    }
}
