/*
 * Exposes the fax reject telephone number list as a string array object, with a maximum length of
 * 20 set through setMaxLen, matching the permit number list.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

/**
 *  FAX ADVANCED - fax reject numeber operator
 */
public class FaxRejectNumberOp extends TemplateStringArrayOp{

    // SNMP objects
    final static private int KMFAX_REJECT_TEL_OID   = 6209;

    public FaxRejectNumberOp(){
        super(KMFAX_REJECT_TEL_OID, "kmFaxRejectTel", 4);
        setMaxLen(20);
    } 
}
