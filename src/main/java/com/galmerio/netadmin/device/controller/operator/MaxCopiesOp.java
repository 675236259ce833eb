/*
 * Reports the maximum copy count of a device. Depending on logicType, getProperty either fetches
 * the value over SNMP through sendMessage or skips the request. toRequestResult then asks
 * getCopyCount for the number; for logicType 2, getCopyCount fills cxDataArray itself with the
 * fixed value 999. The result carries the sub-list index of the stored data.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class MaxCopiesOp extends OperatorImpl {
	private static final int INDEX_MAXCOPYCOUNT = 0;
	private static final int MAX_COPIES = 999;
	
	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	
    public MaxCopiesOp() {
        super();
        
        this.propID = DEV_MAXCOPIES;
        keyArray = new String[] {
    		"kcprtMaxCopyCount"
    	};
    }
    
    public String[] getAdaptorType() {
    	return (new String[] { "SNMP" });
    }

    public RequestResult getProperty( Object idparam ) {
        if (isValid()) {
        	RequestResult reqResult = (RequestResult)null;
        	// Replaced on each call. Slot INDEX_MAXCOPYCOUNT holds the SNMP reply or, for
        	// logicType 2, the built-in value.
        	cxDataArray = new ContextData[keyArray.length];
        	
        	// get(SNMP)
        	switch (logicType) {
        	case 1:
        		reqResult = sendMessage(INDEX_MAXCOPYCOUNT, (Hashtable)idparam, target);
        		if (reqResult != null) {
        			return reqResult;
        		}
        		break;
        	case 2:
            	break;
            default:
            	// Any logicType other than 1 or 2 is rejected before a result is built.
            	return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        	}
        	
        	// success
            return toRequestResult();
        }
        
        return (RequestResult)null;
    }
        
    /**
     * Convert to RequestResult
     * 
     * @return RequestResult
     */
    private RequestResult toRequestResult() {
    	RequestResult reqResult;
    	
    	// getCopyCount must run before getSubList. For logicType 2, it is what creates
    	// cxDataArray[INDEX_MAXCOPYCOUNT], which is still null after getProperty.
    	Integer result = getCopyCount();
    	Vector indexList = cxDataArray[INDEX_MAXCOPYCOUNT].getSubList();
    	if (result != null) {
    		reqResult = new RequestResult(result);
    		reqResult.setIndex(indexList);
    	} else {
    		reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
    	}
    	
    	return reqResult;
    }
    
    /**
     * Get copy count
     * 
     * @return Integer
     */
    private Integer getCopyCount() {
    	Integer copyCount = (Integer)null;

    	switch (logicType) {
    	case 1:
    		// INDEX_MAXCOPYCOUNT also serves as the position of the value, so the first returned
    		// entry is read.
    		copyCount = cxDataArray[INDEX_MAXCOPYCOUNT].getIntegerAt(INDEX_MAXCOPYCOUNT);
    		break;
    	case 2:
    		// no SNMP request here; use the fixed maximum
    		cxDataArray[INDEX_MAXCOPYCOUNT] = new ContextData();
    		// The stored 999 is read back the same way as an SNMP reply, so both branches share
    		// one result path.
    		cxDataArray[INDEX_MAXCOPYCOUNT].addInteger(new Integer(MAX_COPIES), 1);
    		copyCount = cxDataArray[INDEX_MAXCOPYCOUNT].getIntegerAt(INDEX_MAXCOPYCOUNT);
    		break;
    	}
    	
    	return copyCount;
    }
    
	/**
	 * Send message
	 * 
	 * @param index int
	 * @param idparam Hashtable
	 * @param target Target
	 * @return ErrorResult
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target target) {
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		message.setType(AdaptorMessage.GET);
		message.setParameter(idparam);
		// Errors are read from the context after the send; a non-null ErrorResult tells the caller
		// to stop.
		this.cxDataArray[index] = context.sendMessage(adaptor, target, message);
		
		// error
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		
		return (ErrorResult)null;
	}
}
