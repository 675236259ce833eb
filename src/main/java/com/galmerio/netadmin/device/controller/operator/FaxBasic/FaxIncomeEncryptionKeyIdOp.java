/*
 * Writes the incoming fax encryption key ID as an integer at SNMP index 1. The constructor passes
 * 0 to setMin, and a maximum is fetched from the device before every write.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxIncomeEncryptionKeyIdOp extends TemplateIntOp
{
	private String indexMaxKey = "kmFaxEncryptionIndexMaxCount";
	
	public FaxIncomeEncryptionKeyIdOp() 
    {
		super(DEV_ENCRYPTIONKEYID, "kmFaxIncomeEncryptionKeyID", 4);
    	setSnmpIndex(1);
    	setMin(0);
	}

    public Integer maxIndex;

    public RequestResult setProperty(Object idparam, Object value)
    {
    	ContextData contextData = null;
    	// Any non-null reply ends the write and is returned as is. On null, the first integer of
    	// the reply (e.g. 8) goes to setMax before the inherited write.
    	RequestResult result = sendMessage(contextData, indexMaxKey, null, (Hashtable<String,Object>)idparam, target, null);
    	if(result != null)
    		return result;
    	Integer max = (Integer)cxData.getIntAt(0);
    	setMax(max);
    	return super.setProperty(idparam, value);
    }
}
