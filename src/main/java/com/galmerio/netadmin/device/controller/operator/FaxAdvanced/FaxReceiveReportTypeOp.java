/*
 * Selects the output for the fax rx result report: device value 1 shows as Report print and 2 as
 * E-mail. The table is built in the constructor for each new instance.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * FAX ADVANCED - rx report type operator
 *
 */
public class FaxReceiveReportTypeOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_RX_RESULT_REPORT_OUTPUT_AHEAD_OID  = 6215;
    
    public FaxReceiveReportTypeOp()
    {
        super(KMFAX_RX_RESULT_REPORT_OUTPUT_AHEAD_OID, "kmFaxRxResultReportOutputAhead", 4);
        Hashtable valuesTable = new Hashtable();
        valuesTable.put(new Integer(1),"Report print");
        valuesTable.put(new Integer(2),"E-mail");

        setValuesTable(valuesTable);
    }
}
