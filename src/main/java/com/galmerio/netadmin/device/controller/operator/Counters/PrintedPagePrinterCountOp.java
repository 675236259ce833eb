package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - printed pages by printer count operator
 */
public class PrintedPagePrinterCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_MFP_COUNTER_ITEM  = 5102;

    public PrintedPagePrinterCountOp(){
        super(KM_MFP_COUNTER_ITEM, "kmMFPCounterItem", 1);
        // Index 1 selects the printer entry of kmMFPCounterItem. Copier uses 2 and fax uses 4.
        setSnmpIndex(1);
        setAllowSet(false);
    } 
}
