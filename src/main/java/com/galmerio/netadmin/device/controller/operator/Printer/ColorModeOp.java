package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
  * Class for creating a message to the adaptor with the key "kcprtMarkerColorMode"
  * and parsing the ContextData sent in return to return it as a RequestResult.
  *
  */
public class ColorModeOp extends OperatorImpl {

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
	private static final String	KEY_Monochrome  = "Monochrome";
	private static final String	KEY_Color		= "Color";
	private static final String	KEY_Quick		= "Quick";
	////////////////////////////Settable VALUE/////////////////////////////
	private static final Integer VALUE_Monochrome   = new Integer(1);
	private static final Integer VALUE_Color		= new Integer(4);
	/**
	 * The codes are not consecutive: Monochrome is 1, Quick is 3 and Color is 4. A reading of 0, 2
	 * or anything else becomes OP_UNEXPECTED_RESPONSE.
	 */
	private static final Integer VALUE_Quick		= new Integer(3);

	/**
	  * Constructor. Sets the key.
	  */
	public ColorModeOp() {
		key = "kcprtMarkerColorMode"; 
	}
	
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	/**
	  * Get the Integer value of the property to be passed to the adaptor as
	  * a message. The ErrorObject is then sent to toRequestResult(errObj).
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @return a RequestResult.
	  */
	public RequestResult getProperty(Object idparam) {
		// An invalid operator yields null, not an ErrorResult.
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
	  * Check to see if error occured and based on the result, get the ColorMode.
	  * @param errObj argument holding the errorobject.
	  * @return a RequestResult.
	  */
	private RequestResult toRequestResult(ErrorObject errObj){
		RequestResult reqResult;
		if (errObj.isError()) {
			reqResult = new ErrorResult(errObj);
		} else {
			String result = getColorMode();
			if(result != null) {
				reqResult = new RequestResult(result);
			} else {
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
			}
		}
		return reqResult;
	}
	/**
	  * Parses cxData for an int value and converts it into a string representation
	  * using our predefined VALUE/KEY constants.
	  * @return a String.
	  */
	private String getColorMode() {
		int iValue = cxData.getIntegerAt(0);
		// iValue is boxed, so each equals compares by value.
		if (VALUE_Monochrome.equals(iValue)) {
			return KEY_Monochrome;
		}
		if (VALUE_Color.equals(iValue)) {
			return KEY_Color;
		}
		if (VALUE_Quick.equals(iValue)) {
			return KEY_Quick;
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
		// A set sends a type 2 message carrying the mapped value, with both
		// indexes.
		if (!isValid()) return null;

		// Returned before any message is sent.
		if (!isWritable) return new ErrorResult(OP_READ_ONLY);
		
		AdaptorMessage message;
		if(value instanceof String || value instanceof Integer) {
			// Only the exact texts "Monochrome", "Color" and "Quick" map. Any other text,
			// including an Integer's text such as "4", gives -1.
			Integer valueToSet = setColorMode(value.toString());
			// Checked before the message is built, so an unknown key never reaches the device.
			if(valueToSet.intValue() == -1) { 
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
			return toRequestResult(errObj);
		} else {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
	}
	
	/**
	  * Used by setProperty(idparam, value) to convert the string KEY into the integer VALUE.
	  * @param value the string KEY.
	  * @return Integer the VALUE representation of the string KEY, or -1 if unknown.
	  */
	private static Integer setColorMode(String value) {
		if (KEY_Monochrome.equals(value)) {
			return VALUE_Monochrome;
		}
		if (KEY_Color.equals(value)) {
			return VALUE_Color;
		}
		if (KEY_Quick.equals(value)) {
			return VALUE_Quick;
		}
		// -1 is autoboxed; it matches none of the device codes, so it can mark an unknown key.
		return -1;
	}
}
