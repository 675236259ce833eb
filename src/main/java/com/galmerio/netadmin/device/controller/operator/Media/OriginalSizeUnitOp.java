/*
 * Binds key "kmscnMediaSizeUnit" through TemplateStringArrayOp with property id 0, and gives it a
 * values table pairing 3 with "tenThousandthsOfInches" and 4 with "micrometers".
 */
package com.galmerio.netadmin.device.controller.operator.Media;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

import java.util.Hashtable;

public class OriginalSizeUnitOp extends TemplateStringArrayOp
{
    public OriginalSizeUnitOp()
    {
        super(0, "kmscnMediaSizeUnit", 3);

        Hashtable<Integer, String> values = new Hashtable<Integer, String>();

        values.put(3, "tenThousandthsOfInches");
        values.put(4, "micrometers");

        setValuesTable(values);
    }
}
