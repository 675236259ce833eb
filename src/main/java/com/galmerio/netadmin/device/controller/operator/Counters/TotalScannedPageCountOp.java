package com.galmerio.netadmin.device.controller.operator.Counters;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 *  PAGE COUNTERS - scanned pages by total count operator
 */
public class TotalScannedPageCountOp extends TemplateIntOp{

    // SNMP objects
    final static private int KMSCN_LIFEPAGECOUNT_OID  = 5105;

    public TotalScannedPageCountOp(){
        // Lifetime scan total from kmscnLifeCount. It passes 3 where the other counters pass 1,
        // and is read-only.
        super(KMSCN_LIFEPAGECOUNT_OID, "kmscnLifeCount", 3);
        setAllowSet(false);
    } 
}
