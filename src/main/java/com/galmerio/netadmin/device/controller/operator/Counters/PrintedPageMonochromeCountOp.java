package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - printed pages by monochrome count operator
 */
public class PrintedPageMonochromeCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_COLOMODE_COUNTER_ITEM  = 5110;

    public PrintedPageMonochromeCountOp(){
        super(KM_COLOMODE_COUNTER_ITEM, "kmColoModeCounterItem", 1);
        // Index 1 selects monochrome in kmColoModeCounterItem. Monocolor uses 2 and full color
        // uses 3.
        setSnmpIndex(1);
        setAllowSet(false);
    } 
}
