package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
  * Class for creating a message to the adaptor with the key "kcprtMarkerGlossMode"
  * and the result is parsed to return the result as a RequestResult.
  *
  */
public class ColorGlossModeOp extends OperatorImpl {

	////////////////////////////Adaptor Key Name/////////////////////////////
	private String key 						= null;
	////////////////////////////Index/////////////////////////////
	private int hrDeviceIndex				= 1;
	/**
	 * Both indexes are added, hrDeviceIndex first, only to set messages; reads send no index at
	 * all.
	 */
	private int prtMarkerIndex				= 1;
	////////////////////////////ContextData/////////////////////////////
	private ContextData cxData				= null;
	////////////////////////////Settable KEY/////////////////////////////
	private static final String	KEY_Low		= "Low";
	private static final String	KEY_High	= "High";
	////////////////////////////Settable VALUE/////////////////////////////
	private static final Integer VALUE_Low		= new Integer(0);
	/**
	 * Device codes for the KEY strings: Low is 0 and High is 1. getGlossMode and setGlossMode both
	 * rely on these two pairs staying in step.
	 */
	private static final Integer VALUE_High		= new Integer(1);

	/**
	  * Constructor. Sets propID and key.
	  */
	public ColorGlossModeOp() {
		propID = 5024;
		key = "kcprtMarkerGlossMode";
	}

	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	/**
	  * Get the integer value of the property to be passed to the adaptor as
	  * a message. The result is then sent to toRequestResult(ErrObj).
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @return a RequestResult.
	  */
	public RequestResult getProperty(Object idparam) {
		// An invalid operator yields null rather than an ErrorResult, so callers have to check for
		// null.
		if(!isValid()) return null;
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(key);
		message.setType(AdaptorMessage.GET);
		message.setParameter((Hashtable)idparam);
		// toRequestResult reads the cxData field, so it must be assigned here before that call.
		cxData = context.sendMessage(adaptor,target,message);
		ErrorObject errObj = context.getError();
		return toRequestResult(errObj);
	}
	/**
	  * Check to see if error occured and based on the result, get the GlossMode.
	  * @param errObj argument holding the errorobject.
	  * @return a RequestResult.
	  */
	private RequestResult toRequestResult(ErrorObject errObj) {
		RequestResult reqResult;
		if (errObj.isError()) {
			reqResult = new ErrorResult(errObj);
		} else {
			String result = getGlossMode();
			if(result != null) {
				reqResult = new RequestResult(result);
			} else {
				// The read succeeded but held a code other than 0 or 1.
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
			}
		}
		return reqResult;
	}
	/**
	  * Extracts the integer value at cxData[0] and compares it against a
	  * predefined list (VALUE) to return the string in the KEY.
	  * @return a String.
	  */
	private String getGlossMode() {
		int iValue = cxData.getIntegerAt(0);
		// iValue is boxed for equals, so the match is by value: 0 gives "Low", 1 gives "High", and
		// anything else gives null.
		if (VALUE_Low.equals(iValue)) {
			return KEY_Low;
		}
		if (VALUE_High.equals(iValue)) {
			return KEY_High;
		}
		return null;
	}
	/**
	  * Set property with specific argument lists.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @param value an object holding the value to be set.
	  * @return RequestResult returns a requestresult value.
	  */
	public RequestResult setProperty(Object idparam, Object value) {
		if(!isValid()) return null;
		if(!isWritable)
		{
			// Returned before any message is built or sent.
			return new ErrorResult(OP_READ_ONLY);
		}
		AdaptorMessage message;
		if(value instanceof String || value instanceof Integer){
			// Only the exact, case-sensitive texts "Low" and "High" map. Any other text, including
			// an Integer's decimal text such as "1", gives -1.
			int valueToSet = (setGlossMode(value.toString())).intValue();
			if(valueToSet == -1) {
				return new ErrorResult(OP_INVALID_PARAMETER);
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
			// The reply to the set is decoded like a read, so an unmapped reply also ends in
			// OP_UNEXPECTED_RESPONSE.
			return toRequestResult(errObj);
		}
		else{
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
	}
	/**
	  * Used by setProperty to convert the string KEY into the integer VALUE.
	  * @param value the string KEY.
	  * @return Integer the VALUE representation of the string KEY, or -1 if unknown.
	  */
	private static Integer setGlossMode(String value) {
		if (KEY_Low.equals(value)) {
			return VALUE_Low;
		}
		if (KEY_High.equals(value)) {
			return VALUE_High;
		}
		return -1;
	}
}
