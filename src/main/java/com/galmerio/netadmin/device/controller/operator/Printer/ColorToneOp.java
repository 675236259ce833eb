package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
  * Class for creating a message to the adaptor with the key "kcprtMarkerColorTone"
  * and the result is parsed to return the result as a RequestResult.
  *
  */
public class ColorToneOp extends OperatorImpl {

	////////////////////////////Adaptor Key Name/////////////////////////////
	private String key							= null;
	////////////////////////////Index/////////////////////////////
	private int hrDeviceIndex					= 1;
	/**
	 * Both indexes are added only to set messages; reads carry no index.
	 */
	private int prtMarkerIndex					= 1;
	////////////////////////////ContextData/////////////////////////////
	private ContextData cxData					= null;
	////////////////////////////Settable KEY/////////////////////////////
	private static final String	KEY_Normal		= "Normal";
	private static final String	KEY_Fine		= "Fine";
	////////////////////////////Settable VALUE/////////////////////////////
	private static final Integer VALUE_Normal	= new Integer(0);
	/**
	 * Normal is code 0 and Fine is code 1 for reads (2 under logicType 2). Any other reading becomes
	 * OP_UNEXPECTED_RESPONSE.
	 */
	private static final Integer VALUE_Fine		= new Integer(1);

	/**
	  * Constructor. Sets the key.
	  */
	public ColorToneOp() {
		key = "kcprtMarkerColorTone"; 
	}
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	/**
	  * Sets the key of the property to be passed to the adaptor as
	  * a message. The result is then sent to toRequestResult(errObj).
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @return a RequestResult.
	  */
	public RequestResult getProperty(Object idparam) {
		// An invalid operator yields null rather than an ErrorResult.
		if(!isValid()) return null;
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(key);
		message.setType(AdaptorMessage.GET);
		message.setParameter((Hashtable)idparam);
		// cxData has to be assigned before toRequestResult reads it.
		cxData = context.sendMessage(adaptor,target,message);
		ErrorObject errObj = context.getError();
		return toRequestResult(errObj);
	}
	/**
	  * Check to see if error occured and based on the result, get the ColorTone.
	  * @param errObj argument holding the errorobject.
	  * @return a RequestResult.
	  */
	private RequestResult toRequestResult(ErrorObject errObj) {
		RequestResult reqResult;
		if (errObj.isError()) {
			reqResult = new ErrorResult(errObj);
		} else {
			String result = getColorTone();
			if(result != null) {
				reqResult = new RequestResult(result);
			} else {
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
			}
		}
		return reqResult;
	}
	/**
	  * Extracts the integer value at cxData.getIntegerAt(0) and compares it against a predefined
	  * list to return the string corresponding to the KEY
	  * @return a String.
	  */
	private String getColorTone() {
		int iValue = cxData.getIntegerAt(0);
		// iValue is boxed for equals, so the comparison is by value.
		if (VALUE_Normal.equals(iValue)) {
			return KEY_Normal;
		}
		// Under logicType 2 the device holds Fine as 2.
		if (VALUE_Fine.equals(iValue) || (logicType == 2 && iValue == 2)) {
			return KEY_Fine;
		}
		return null;
	}
	/**
	  * Set property with specific argument lists.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @param value an object holding the value to be set.
	  * @return returns a requestresult value.
	  */
	public RequestResult setProperty(Object idparam, Object value) {
		if (!isValid()) return null;
		// Returned before any message is sent.
		if (!isWritable) return new ErrorResult(OP_READ_ONLY);

		AdaptorMessage message;
		if(value instanceof String || value instanceof Integer) {
			// Only the exact texts "Normal" and "Fine" map. An Integer's text such as "1" gives
			// -1.
			int valueToSet = setColorTone(value.toString()).intValue();
			if(valueToSet == -1) {
				return new ErrorResult(OP_INVALID_PARAMETER);
			}
			// When logicType is 2, Fine is written as 2 instead of 1. Normal is written as 0 for
			// every logicType.
			if(valueToSet == 1 && logicType == 2) {
				 valueToSet = 2;
			}
			message = AdaptorMessage.create(adaptor);
			message.setKey(key);
			message.setType(AdaptorMessage.SET);
			message.addIndex(hrDeviceIndex);
			message.addIndex(prtMarkerIndex);
			message.setParameter((Hashtable)idparam);
			message.setValue(valueToSet);
			cxData = context.sendMessage(adaptor,target,message);
			ErrorObject errObj = context.getError();
			// The reply to the set is decoded by getColorTone, the same way as a read.
			return toRequestResult(errObj);
		}
		else{
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
	}
	/**
	  * Used by setProperty to convert the string KEY into the integer VALUE.
	  * @param value the string KEY.
	  * @return the integer VALUE, or -1 if unknown.
	  */
	private Integer setColorTone(String value){
		if(KEY_Normal.equals(value)) {
			return VALUE_Normal;
		}
		if(KEY_Fine.equals(value)) {
			return VALUE_Fine;
		}
		return -1;
	}
}
