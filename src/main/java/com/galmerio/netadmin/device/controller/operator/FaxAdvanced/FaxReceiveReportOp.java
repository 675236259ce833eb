/*
 * Presents the fax rx report enable object as an on/off choice, using the shared OnOffValues table
 * instead of building one.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * FAX ADVANCED - receive report operator
 *
 */
public class FaxReceiveReportOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_RX_REPORT_ENABLE_OID  = 6211;
    
    public FaxReceiveReportOp()
    {
        super(KMFAX_RX_REPORT_ENABLE_OID, "kmFaxRxReportEnable", 4);
        setValuesTable(OnOffValues); 
    }
}
