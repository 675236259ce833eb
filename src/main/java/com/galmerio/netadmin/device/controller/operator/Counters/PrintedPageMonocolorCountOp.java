package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - printed pages by monocolor count operator
 */
public class PrintedPageMonocolorCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_COLOMODE_COUNTER_ITEM  = 5111;

    public PrintedPageMonocolorCountOp(){
        super(KM_COLOMODE_COUNTER_ITEM, "kmColoModeCounterItem", 1);
        // Index 2 selects monocolor in kmColoModeCounterItem, between monochrome at 1 and full
        // color at 3.
        setSnmpIndex(2);
        setAllowSet(false);
    } 
}
