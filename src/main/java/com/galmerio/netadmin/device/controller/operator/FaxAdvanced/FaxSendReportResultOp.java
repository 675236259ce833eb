/*
 * Maps the fax tx result report enable object to three labels: 1 is On, 2 is Off and 3 is Error
 * only. The rx result report table uses Error and forward only for its third state.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * FAX ADVANCED - send report result operator
 *
 */
public class FaxSendReportResultOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_TX_RESULT_REPORT_ENABLE_OID  = 6212;
    
    public FaxSendReportResultOp()
    {
        super(KMFAX_TX_RESULT_REPORT_ENABLE_OID, "kmFaxTxResultReportEnable", 4);
        Hashtable valuesTable = new Hashtable();
        valuesTable.put(new Integer(1),"On");
        valuesTable.put(new Integer(2),"Off");
        valuesTable.put(new Integer(3),"Error only");

        setValuesTable(valuesTable);
    }
}
