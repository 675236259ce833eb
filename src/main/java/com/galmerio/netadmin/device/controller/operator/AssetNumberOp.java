/*
 * Reads and writes the asset number string over SNMP using the kcprtAssetNumber key. Both paths
 * send one message through the context and check context.getError(). On success they return the
 * text from the reply, cut at the first NUL character. A write needs the operator to be writable
 * and a String value.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class AssetNumberOp extends OperatorImpl {

	private String key = null;
	private ContextData cxData = null;
	/**
	 * Added as the row index only on SET; the GET in getProperty sends no index.
	 */
	private int hrDeviceIndex = 1;

	public AssetNumberOp() {
		propID = DEV_ASSETNUMBER;
		key = "kcprtAssetNumber";
	}

	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}

	public RequestResult getProperty(Object idparam) {
		if ( !isValid() ) {
			return null;
		}
		
		RequestResult reqResult = null;
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(key);
		message.setType(AdaptorMessage.GET);
		message.setParameter((Hashtable)idparam);
		cxData = context.sendMessage(adaptor, target, message);
		ErrorObject errObj = context.getError();
		if ( errObj.isError() ) {
			reqResult = new ErrorResult(errObj);
		} else {
			reqResult = new RequestResult(getAssetNumber());
		}
		
		return reqResult;
	}
	
	/**
	 * Cuts the reply at the first NUL character, so "AB12\0\0" becomes "AB12"; text without a NUL
	 * is returned whole.
	 */
	private Object getAssetNumber() {
		String result = cxData.getStringAt(0);
		int index = result.indexOf(0);
		if ( index != -1 ) {
			result = result.substring(0, index);
		}
		return result;
	}
	
	public RequestResult setProperty(Object idparam, Object value) {
		if ( !isValid() ) {
			return null;
		}
		
		RequestResult reqResult = null;
		// Checked before the type check, so a read-only property reports OP_READ_ONLY even for a bad
		// value.
		if ( !isWritable ) {
			reqResult = new ErrorResult(OP_READ_ONLY);
			return reqResult;
		}
		
		// Any non-String value, including null, gets OP_INVALID_PARAMETER without a message being
		// sent.
		if ( value instanceof String ) {
			AdaptorMessage message = AdaptorMessage.create(adaptor);
			message.setKey(key);
			message.setType(AdaptorMessage.SET);
			message.addIndex(hrDeviceIndex);
			message.setParameter((Hashtable)idparam);
			message.setValue(value);
			
			cxData = context.sendMessage(adaptor, target, message);
			ErrorObject errObj = context.getError();
			if ( errObj.isError() ) {
				reqResult = new ErrorResult(errObj);
			} else {
				// The returned asset number is read from the SET reply, not from a new GET.
				reqResult = new RequestResult(getAssetNumber());
			}
			
			return reqResult;
		} else {
			reqResult = new ErrorResult(OP_INVALID_PARAMETER);
			return reqResult;
		}
		

	}
	
}
