/*
 * Maps the fax rx result report enable object to three labels: 1 is On, 2 is Off and 3 is Error
 * and forward only. It builds its own table because it needs that third state.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * FAX ADVANCED - rx report result operator
 *
 */
public class FaxReceiveReportResultOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_RX_RESULT_REPORT_ENABLE_OID  = 6214;
    
    public FaxReceiveReportResultOp()
    {
        super(KMFAX_RX_RESULT_REPORT_ENABLE_OID, "kmFaxRxResultReportEnable", 4);
        Hashtable valuesTable = new Hashtable();
        valuesTable.put(new Integer(1),"On");
        valuesTable.put(new Integer(2),"Off");
        valuesTable.put(new Integer(3),"Error and forward only");

        setValuesTable(valuesTable);
    }
}
