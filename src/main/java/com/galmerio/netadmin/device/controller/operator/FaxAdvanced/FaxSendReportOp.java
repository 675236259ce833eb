/*
 * Presents the fax tx report enable object as an on/off choice through the shared OnOffValues
 * table.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * FAX ADVANCED - send report operator
 *
 */
public class FaxSendReportOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_TX_REPORT_ENABLE_OID  = 6210;
    
    public FaxSendReportOp()
    {
        super(KMFAX_TX_REPORT_ENABLE_OID, "kmFaxTxReportEnable", 4);
        setValuesTable(OnOffValues);  
    }
}
