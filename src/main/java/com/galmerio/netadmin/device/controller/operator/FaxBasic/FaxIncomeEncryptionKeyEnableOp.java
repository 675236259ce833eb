/*
 * Maps the incoming fax encryption key enable flag to an integer operation using the shared
 * OnOffValues table at SNMP index 1.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxIncomeEncryptionKeyEnableOp extends TemplateIntOp
{
	public FaxIncomeEncryptionKeyEnableOp() 
    {
    	super(DEV_ENCRYPTION, "kmFaxIncomeEncryptionKeyIDEnable", 4);
    	setValuesTable(OnOffValues);
    	setSnmpIndex(1);
    }
}
