package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - scanned pages by copier count operator
 */
public class ScannedPageCopierCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_MFP_SCAN_COUNTER_ITEM  = 5106;

    public ScannedPageCopierCountOp(){
        super(KM_MFP_SCAN_COUNTER_ITEM, "kmMFPScanCounterItem", 1);
        // Index 2 selects the copier entry of kmMFPScanCounterItem. The fax scan counter uses 4.
        setSnmpIndex(2);
        setAllowSet(false);
    } 
}
