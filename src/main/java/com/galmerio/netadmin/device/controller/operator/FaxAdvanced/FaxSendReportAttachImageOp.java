/*
 * Presents whether the fax tx result report attaches an image as an on/off choice, using the
 * shared OnOffValues table instead of building one.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * FAX ADVANCED - send report attach image operator
 *
 */
public class FaxSendReportAttachImageOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_TX_RESULT_REPORT_ATTACHED_IMAGE_OID  = 6213;
    
    public FaxSendReportAttachImageOp()
    {
        super(KMFAX_TX_RESULT_REPORT_ATTACHED_IMAGE_OID, "kmFaxTxResultReportAttachedImage", 4);
        setValuesTable(OnOffValues); 
    }
}
