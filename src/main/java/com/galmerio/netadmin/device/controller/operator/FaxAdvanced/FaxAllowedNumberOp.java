/*
 * Exposes the fax permit telephone number list as a string array object, with a maximum length of
 * 20 set through setMaxLen.
 */
package com.galmerio.netadmin.device.controller.operator.FaxAdvanced;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

/**
 *  FAX ADVANCED - fax permit number operator
 */
public class FaxAllowedNumberOp extends TemplateStringArrayOp{

    // SNMP objects
    final static private int KMFAX_ALLOWED_TEL_OID  = 6207;

    public FaxAllowedNumberOp(){
        super(KMFAX_ALLOWED_TEL_OID, "kmFaxAllowedTel", 4);
        setMaxLen(20);
    } 
}
