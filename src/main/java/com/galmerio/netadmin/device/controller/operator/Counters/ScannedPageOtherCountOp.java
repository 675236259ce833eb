package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - scanned pages by other application count operator
 */
public class ScannedPageOtherCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KM_MFP_SCAN_OTHER_COUNTER_ITEM  = 5107;

    public ScannedPageOtherCountOp(){
        super(KM_MFP_SCAN_OTHER_COUNTER_ITEM, "kmMFPScanOtherCounterItem", 1);
        // No SNMP index is set, unlike the copier and fax scan counters. Writes are refused.
        setAllowSet(false);
    } 
}
