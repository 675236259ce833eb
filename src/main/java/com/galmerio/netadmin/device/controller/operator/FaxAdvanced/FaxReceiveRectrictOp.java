/*
 * Maps the fax receive restriction object, read under the name kmFaxIncomePasswordEnable, to three
 * labels: 1 is Off, 2 is Permit list + Address book and 3 is Reject list.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * FAX ADVANCED - receive restrict operator
 *
 */
public class FaxReceiveRectrictOp extends TemplateIntOp
{
    // SNMP objects
    final static private int KMFAX_INCOM_RECEIVE_RESTRICT_OID  = 6206;
    
    public FaxReceiveRectrictOp()
    {
        super(KMFAX_INCOM_RECEIVE_RESTRICT_OID, "kmFaxIncomePasswordEnable", 4);
        Hashtable valuesTable = new Hashtable();
        valuesTable.put(new Integer(1),"Off");
        valuesTable.put(new Integer(2),"Permit list + Address book");
        valuesTable.put(new Integer(3),"Reject list");

        setValuesTable(valuesTable);
    }
}
