package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - printed pages by fax count operator
 */
public class PrintedPageFaxCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_MFP_COUNTER_ITEM  = 5103;

    public PrintedPageFaxCountOp(){
        super(KM_MFP_COUNTER_ITEM, "kmMFPCounterItem", 1);
        // Index 4 selects the fax entry of kmMFPCounterItem. Printer uses 1 and copier uses 2.
        setSnmpIndex(4);
        setAllowSet(false);
    } 
}
