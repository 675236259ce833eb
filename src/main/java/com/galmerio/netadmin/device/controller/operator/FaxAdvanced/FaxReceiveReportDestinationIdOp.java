/*
 * Reads and writes the rx result report address ID as a plain integer object, with no values table
 * to label its values.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
 * FAX ADVANCED - rx report destination id operator
 *
 */
public class FaxReceiveReportDestinationIdOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_RX_RESULT_REPORT_DESTINATION_ID_OID  = 6223;
    
    public FaxReceiveReportDestinationIdOp()
    {
        super(KMFAX_RX_RESULT_REPORT_DESTINATION_ID_OID, "kmFaxRxResultReportAddressID", 4);
    }
    
    /**
     * Only forwards to the inherited TemplateIntOp implementation, so setting works as in the base
     * class.
     */
    public RequestResult setProperty(Object idparam, Object value) {
        return super.setProperty(idparam, value);
    }
}
