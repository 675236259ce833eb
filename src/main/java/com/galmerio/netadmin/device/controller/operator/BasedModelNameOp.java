/*
 * Reads the based model name over SNMP. It first tries kcprtAbsoluteModelName, then falls back to
 * a second key if the first request reports an error. keyArray and cxDataArray are reassigned
 * inside the loop and shared with sendMessage, toRequestResult and getBasedModelName. Those
 * helpers read slot 0 of whichever key succeeded. If both keys fail, the caller gets an empty
 * RequestResult instead of the error.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class BasedModelNameOp extends OperatorImpl {

	private static final int INDEX_BASEDMODELNAME = 0;

	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;

	public BasedModelNameOp() {
		propID = DEV_BASEDMODELNAME;
	}
	
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}

	public RequestResult getProperty(Object idparam) {
		if ( !isValid() ) {
			return null;
		}
		RequestResult reqResult = null;
		
		// The loop breaks on the first success, so the second key is requested only after the
		// first one fails.
		for(int i=0; i<2; i++) {
			
			if(i==0) {
				keyArray = new String[]{ "kcprtAbsoluteModelName" };
			}
			if(i==1) {
				keyArray = new String[]{ "ricohBasedModelName" };
			}
		
			cxDataArray = new ContextData[keyArray.length];
			reqResult = sendMessage(INDEX_BASEDMODELNAME, (Hashtable)idparam, target);
			if ( reqResult == null ) {
				break;
			}
		}
		
		// reqResult is non-null here only if both attempts failed, and the second key is then in
		// keyArray, so the check passes and the error is swapped for an empty result.
		if ( reqResult != null ) {
			if(Arrays.equals(keyArray,new String[]{ "ricohBasedModelName" })) {
				reqResult = new RequestResult();
			}
			return reqResult;
		}
		
		return toRequestResult();
	}

	private RequestResult toRequestResult() {
		Vector indexList = cxDataArray[INDEX_BASEDMODELNAME].getSubList();
		String result = getBasedModelName();
		
		RequestResult reqResult;
		if ( result != null ) {
			reqResult = new RequestResult(result);
			reqResult.setIndex(indexList);
		} else {
			// A null string in the reply gives OP_UNEXPECTED_RESPONSE.
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;
	}
	
	/**
	 * Valid only after getProperty has filled cxDataArray; cuts the text at the first NUL, so
	 * "ABC\0" returns "ABC".
	 */
	public String getBasedModelName() {
		String result = cxDataArray[INDEX_BASEDMODELNAME].getStringAt(0);
		if ( result != null ) {
			int pos = result.indexOf(0);
			if ( pos != -1 ) {
				result = result.substring(0, pos);
			}
		}
		return result;
	}

	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
		ErrorResult errorMsg = null;
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		message.setType(AdaptorMessage.GET);
		message.setParameter(idparam);

		// The reply is stored before the error check, so on failure the slot still holds whatever
		// the context returned.
		cxDataArray[index] = context.sendMessage(adaptor, dt, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			errorMsg = new ErrorResult(errObj);
			return errorMsg;
		}
		return null;
	}

}
