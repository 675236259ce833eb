package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - printed pages by full color count operator
 */
public class PrintedPageFullcolorCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_COLOMODE_COUNTER_ITEM  = 5112;

    public PrintedPageFullcolorCountOp(){
        super(KM_COLOMODE_COUNTER_ITEM, "kmColoModeCounterItem", 1);
        // Index 3 selects full color in kmColoModeCounterItem. Monochrome uses 1 and monocolor
        // uses 2.
        setSnmpIndex(3);
        setAllowSet(false);
    } 
}
