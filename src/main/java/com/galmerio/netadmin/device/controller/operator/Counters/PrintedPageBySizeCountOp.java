package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

/**
 *  PAGE COUNTERS - printed pages by size count operator
 */
public class PrintedPageBySizeCountOp extends TemplateStringArrayOp{

    // SNMP objects
    final static private int KM_MEDIA_COUNTER_ITEM  = 5113;

    public PrintedPageBySizeCountOp(){
        super(KM_MEDIA_COUNTER_ITEM, "kmMediaCounterItem", 1);
        // Counters are read-only. The kmMediaCounterItem values come back as a string array.
        setAllowSet(false);
    } 
}
