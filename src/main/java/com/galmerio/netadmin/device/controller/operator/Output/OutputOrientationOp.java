/*
 * Reports the output page delivery orientation by name: the constructor passes the property id,
 * the device key and 1 to the inherited string-array template, then installs a two-entry value
 * table.
 */
package com.galmerio.netadmin.device.controller.operator.Output;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

import java.util.Hashtable;

public class OutputOrientationOp extends TemplateStringArrayOp
{
    public OutputOrientationOp()
    {
        super(DEV_OUTPUTORIENTATION,
                "prtOutputPageDeliveryOrientation", 1);
        // Setting is switched off. Only device values 3 and 4 have names.
        setAllowSet(false);
        Hashtable<Integer,String> values = new Hashtable<Integer,String>();
        values.put(new Integer(3), "FaceUp");
        values.put(new Integer(4), "FaceDown");
        setValuesTable(values);
    }
}
