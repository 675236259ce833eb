package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
  * Class for creating a message to the adaptor with the key "kcprtMarkerEcoprintLevel"
  * and parsing the ContextData sent in return to return it as a RequestResult.
  *
  */
public class EcoPrintOp extends OperatorImpl {

	////////////////////////////String VALUE/////////////////////////////
	private static final String OFF_ECOPRINT	= "Off";
	private static final String ON_ECOPRINT	= "On";
	////////////////////////////Settable VALUE/////////////////////////////
	private static final Integer	VALUE_OFF	= new Integer(0);
	/**
	 * On is device code 2, not 1. A reading of 1, or anything other than 0 and 2, is reported as
	 * OP_UNEXPECTED_RESPONSE.
	 */
	private static final Integer	VALUE_ON    	= new Integer(2);
	////////////////////////////Key Name/////////////////////////////
	private String key 					= null;
	////////////////////////////Index/////////////////////////////
	private int hrDeviceIndex						= 1;
	/**
	 * Both indexes are added only to set messages; reads carry no index.
	 */
	private int prtMarkerIndex						= 1;
	////////////////////////////Cxdata/////////////////////////////
	private ContextData cxData				= null;
	/**
	  * Constructor. Sets propID and key.
	  */
	public EcoPrintOp() {
		propID = DEV_ECOPRINT;
		key = "kcprtMarkerEcoprintLevel";
	}
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	} 
	/**
	  * Generates the adaptor message and sends it to the adaptor.
	  * It then sends the error object to the toRequestResult method where a decision is made on the result of the request.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @return RequestResult depending on the key value.
	  */
	public RequestResult getProperty(Object idparam) {
		// Returns null when isValid fails, not an ErrorResult.
		if(isValid())
		{	
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(key);
		message.setType(AdaptorMessage.GET);
		message.setParameter((Hashtable)idparam);
		// cxData has to be assigned before toRequestResult reads it.
		cxData = context.sendMessage(adaptor,target,message);
		ErrorObject errObj = context.getError();
		return toRequestResult(errObj);
		}
		else return null;
	}
	/**
	  * Check to see if error occured and based on the result, get the EcoPrint.
	  * @param errObj argument holding the errorobject.
	  * @return a RequestResult.
	  */
	private RequestResult toRequestResult(ErrorObject errObj){
		RequestResult reqResult;
		if (errObj.isError()) {
			reqResult = new ErrorResult(errObj);
		} else {
			String result = getEcoPrint();
			if(result != null) {
			reqResult = new RequestResult(result);
			} else {
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
			}
		}
		return reqResult;
	}
	/**
	  * Parses cxData for an int value and converts it into a string.
	  * @return the String value, or null if unknown.
	  */
	private String getEcoPrint() {
		String result = null;
		// Integer.equals is true only for another Integer of the same value.
		Integer iValue = cxData.getIntegerAt(0);
		if(VALUE_OFF.equals(iValue))
		{
			result = OFF_ECOPRINT;
		}
		else if(VALUE_ON.equals(iValue))
		{
			result = ON_ECOPRINT;
		}
		return result;
	}
	/**
	  * Set property with specific argument lists.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @param value an object holding the value to be set.
	  * @return RequestResult depending on the key value.
	  */
	public RequestResult setProperty(Object idparam, Object value)
	{
		if(isValid())
		{
			if(isWritable)
			{
				// Only a String is accepted here; unlike the gloss and colour operators, an
				// Integer goes straight to OP_INVALID_PARAMETER.
				if(value instanceof String)
				{
					// Only the exact, case-sensitive texts "Off" and "On" map. Anything else gives
					// null and is rejected before a message is sent.
					value = setEcoPrint((String)value);
					if(value == null) {
						return new ErrorResult(OP_INVALID_PARAMETER);
					}
					
					AdaptorMessage message = AdaptorMessage.create(adaptor);
					message.setKey(key);
					message.setType(AdaptorMessage.SET);
					message.addIndex(hrDeviceIndex);
					message.addIndex(prtMarkerIndex);
					message.setParameter((Hashtable)idparam);
					message.setValue(value);
					cxData = context.sendMessage(adaptor,target,message);
					ErrorObject errObj = context.getError();
					// The reply to the set is decoded like a read, so an unmapped reply ends in
					// OP_UNEXPECTED_RESPONSE.
					return toRequestResult(errObj);
				}
				else 
				{
					return new ErrorResult(OP_INVALID_PARAMETER);
				}
			} 
			else 
			{
				return new ErrorResult(OP_READ_ONLY);
			}
		}
		else
		{
			return null;
		}
	}
	/**
	  * Sets the INTEGER value equivalent of the string argument.
	  * @param value the String.
	  * @return Integer returns the equivalent integer value.
	  */ 
	private Integer setEcoPrint(String value)
	{
		Integer result = null;
		if(OFF_ECOPRINT.equals(value))
		{
			result = VALUE_OFF;
		}
		else if(ON_ECOPRINT.equals(value))
		{
			result = VALUE_ON;
		}
		return result;
	}
}
