/*
 * Exposes the rx result report destination as a single string object, given a maximum length of
 * 126 through setMaxLen.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateStringOp;

/**
 * FAX ADVANCED - rx report destination operator
 *
 */
public class FaxReceiveReportDestinationOp extends TemplateStringOp
{
    // SNMP objects
    final static private int KMFAX_RX_RESULT_REPORT_DESTINATION_OID  = 6216;

    public FaxReceiveReportDestinationOp()
    {
        super(KMFAX_RX_RESULT_REPORT_DESTINATION_OID, "kmFaxRxResultReportDestination", 4);
        setMaxLen(126);
    }
}
