/*
 * Maps the fax setting for receiving from unknown numbers to a two-entry values table, where
 * device value 1 shows as Reject and 2 as Permit. The table is built in the constructor for each
 * new instance.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * FAX ADVANCED - incomUnknownNumberReception operator
 *
 */
public class FaxIncomUnknownNumberReceptionOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_INCOM_UNKNOWN_NUMBER_RECEPTION  = 6231;
    
    public FaxIncomUnknownNumberReceptionOp()
    {
        super(KMFAX_INCOM_UNKNOWN_NUMBER_RECEPTION, "kmFaxIncomUnknownNumberReception", 4);
        Hashtable valuesTable = new Hashtable();
        valuesTable.put(new Integer(1),"Reject");
        valuesTable.put(new Integer(2),"Permit");

        setValuesTable(valuesTable);
    }
}
