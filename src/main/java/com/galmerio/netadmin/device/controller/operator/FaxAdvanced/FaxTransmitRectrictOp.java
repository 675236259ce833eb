/*
 * Maps the fax outgoing restriction object, named kmFaxOutgoPasswordEnable, to two labels: 1 is
 * Off and 2 is Permit list + Address book. Unlike the receive restriction table, it has no Reject
 * list entry.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * FAX ADVANCED - tramsmit operator
 *
 */
public class FaxTransmitRectrictOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_OUTGO_RESTRICT_OID  = 6205;
    

    public FaxTransmitRectrictOp()
    {
        super(KMFAX_OUTGO_RESTRICT_OID, "kmFaxOutgoPasswordEnable", 4);
        Hashtable valuesTable = new Hashtable();
        valuesTable.put(new Integer(1),"Off");
        valuesTable.put(new Integer(2),"Permit list + Address book");

        setValuesTable(valuesTable);
    }
}
