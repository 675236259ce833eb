/*
 * Exposes the copy media type object as a two-state setting whose values table maps device value 0
 * to Disabled and 1 to Enabled. Readings above 1 are clamped to 1 before the inherited conversion,
 * so they display as Enabled.
 */
package com.galmerio.netadmin.device.controller.operator.Copy;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * COPY - Copy Media type setting operator
 */
public class CopyMTypeEnabledOp extends TemplateIntOp{
    
    // SNMP objects
    final static private int KMCPY_MEDIATYPE_OID    = 0;
    
    public CopyMTypeEnabledOp(){
        super(KMCPY_MEDIATYPE_OID, "kmcpyMediaType", 2);
        Hashtable valuesTable = new Hashtable();
        valuesTable.put(new Integer(0), "Disabled");
        valuesTable.put(new Integer(1), "Enabled");

        setValuesTable(valuesTable);
    }

    // Any value above 1 is reported as enabled
    protected Object convertGetValue(Integer value){
        // Example: 5 becomes 1 and reads as Enabled; 0 and 1 pass through unchanged, and negative
        // values are not clamped.
        if ((value.intValue() > 1)) value = new Integer(1);
        return super.convertGetValue(value);
    }
}
