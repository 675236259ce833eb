package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - scanned pages by fax count operator
 */
public class ScannedPageFaxCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_MFP_SCAN_COUNTER_ITEM  = 5118;

    public ScannedPageFaxCountOp(){
        super(KM_MFP_SCAN_COUNTER_ITEM, "kmMFPScanCounterItem", 1);
        // Index 4 selects the fax entry of kmMFPScanCounterItem. The copier scan counter uses 2.
        setSnmpIndex(4);
        setAllowSet(false);
    } 
}
