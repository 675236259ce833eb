package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - printed pages by copier count operator
 */
public class PrintedPageCopierCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_MFP_COUNTER_ITEM  = 5101;

    public PrintedPageCopierCountOp(){
        super(KM_MFP_COUNTER_ITEM, "kmMFPCounterItem", 1);
        // Index 2 selects the copier entry of kmMFPCounterItem. Printer uses 1 and fax uses 4.
        setSnmpIndex(2);
        setAllowSet(false);
    }
}
