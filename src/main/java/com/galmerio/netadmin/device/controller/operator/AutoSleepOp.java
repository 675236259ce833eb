/*
 * Reads and writes the auto-sleep setting over SNMP using the kcprtsleepMode key. The setting is
 * exposed as "Off" or "On", and the device holds it as 0 or 1. getProperty sends a GET.
 * setProperty validates the value, maps it to an integer and sends a SET. Both paths then build
 * the result from the reply now in cxDataArray. sendMessage picks GET or SET from whether a value
 * was passed.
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

public class AutoSleepOp extends OperatorImpl {

	private static final String	OFF_AUTOSLEEP	= "Off";
	private static final String	ON_AUTOSLEEP	= "On";
	/**
	 * Device-side values that map, in order, to OFF_AUTOSLEEP and ON_AUTOSLEEP, both when reading
	 * and when writing.
	 */
	private static final Integer	VALUE_OFF		= 0;
	private static final Integer	VALUE_ON		= 1;
	
	private static final int		INDEX_AUTOSLEEP = 0;
	
	private String[] keyArray;
	private ContextData[] cxDataArray = null;
	private int hrDeviceIndex = 1;
	
	public AutoSleepOp() {
		propID = DEV_AUTOSLEEP;
		keyArray = new String[]{ "kcprtsleepMode" };
	}
	
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}

	public RequestResult getProperty(Object idparam) {
		if ( !isValid() ) {
			return null;
		}
		
		cxDataArray = new ContextData[keyArray.length];
		RequestResult reqResult = null;
		reqResult = sendMessage(INDEX_AUTOSLEEP, (Hashtable)idparam, target, null);
		if ( reqResult != null ) {
			return reqResult;
		}

		return toRequestResult();
	}
	
	private RequestResult toRequestResult() {
		// The reply's sub-list is attached to the result as its index.
		Vector indexList = cxDataArray[INDEX_AUTOSLEEP].getSubList();
		String result = getAutoSleep();
		
		RequestResult reqResult = null;
		if ( result != null ) {
			reqResult = new RequestResult(result);
			reqResult.setIndex(indexList);
		} else {
			// Any device value other than 0 or 1 makes getAutoSleep return null and ends here.
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		
		return reqResult;
	}
	
	private String getAutoSleep() {
		String autoSleepValue = null;
		Integer iValue = cxDataArray[INDEX_AUTOSLEEP].getIntegerAt(0);
		
		if ( VALUE_OFF.equals(iValue) ) {
			autoSleepValue = OFF_AUTOSLEEP;
		} else if ( VALUE_ON.equals(iValue) ) {
			autoSleepValue = ON_AUTOSLEEP;
		}
		return autoSleepValue;
	}
	
	public RequestResult setProperty(Object idparam, Object value) {

		if ( !isValid() ) {
			return null;
		}	
		if ( !isWritable ) {
			return new ErrorResult(OP_READ_ONLY);
		}

		if ( !(value instanceof String) ) {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
		
		// Matching is exact and case-sensitive, so "off" or " On" map to null and are rejected
		// before any message is sent.
		value = setAutoSleep((String)value);
		if ( value == null ) {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
		
		cxDataArray = new ContextData[keyArray.length];
		RequestResult reqResult = null;
		reqResult = sendMessage(INDEX_AUTOSLEEP, (Hashtable)idparam, target, value);
		if ( reqResult != null ) {
			return reqResult;
		}

		// The result comes from the SET reply, so the caller sees the value the device echoed
		// back.
		return toRequestResult();
		
	}
	
	private Integer setAutoSleep(String value) {
		Integer iValue = null;
		
		if ( OFF_AUTOSLEEP.equals(value) ) {
			iValue = VALUE_OFF;
		} else if ( ON_AUTOSLEEP.equals(value) ) {
			iValue = VALUE_ON;
		}
		
		return iValue;
	}	
	
	private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {
		RequestResult reqResult;
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		// A null value selects a GET with no row index; setProperty passes only a non-null
		// Integer, which selects a SET indexed by hrDeviceIndex, 1.
		if ( value == null ) {
			message.setType(AdaptorMessage.GET);
			message.setParameter(idparam);
		} else {
			message.setType(AdaptorMessage.SET);
			message.addIndex(hrDeviceIndex);
			message.setParameter(idparam);
			message.setValue(value);
		}
		
		cxDataArray[index] = context.sendMessage(adaptor, dt, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			reqResult = new ErrorResult(errObj);
			return reqResult;
		}
		return null;
	}

}
