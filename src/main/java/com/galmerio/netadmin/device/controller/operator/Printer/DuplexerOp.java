package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;

/**
  * Class for creating a message to the adaptor with the key "prtMediaPathType" and the
  * result is parsed to return a RequestResult.
  *
  */
public class DuplexerOp extends OperatorImpl {
	////////////////////////////String VALUE/////////////////////////////
	private static final String NO_DUPLEXER		= "No";
	private static final String YES_DUPLEXER	= "Yes";
	////////////////////////////Index/////////////////////////////
	private static final int INDEX_DUPLEXER		= 0;
	////////////////////////////KEy Name Array/////////////////////////////
	private String[] keyArray 					= null;
	////////////////////////////Index/////////////////////////////
	private int hrDeviceIndex					= 1;
	/**
	 * Media path 2 is always queried; a missing path 2 is taken to mean there is no duplexer.
	 */
	private int prtMediaPathIndex				= 2;
	/**
	  * Constructor. Sets propID and the keyArray.
	  */
	public DuplexerOp() {
		propID = DEV_DUPLEXER;
		keyArray = new String[]{"prtMediaPathType"};
	}
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	/**
	  * Generates a RequestResult based on the property key passed in.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @return RequestResult depending on the key value.
	  */
	public RequestResult getProperty(Object idparam) {
		if(isValid()) {
			// Returns null when isValid fails.
			return sendMessage(INDEX_DUPLEXER, (Hashtable)idparam, target);
		}
		else return null;
	}
	/**
	  * Generates a RequestResult base don a predefined message configuration.
	  * @param index argument which holds the index in the keyArray[index] to use to generate the message.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @param dt argument for the target.
	  * @return RequestResult depending on the key value.
	  */
	private RequestResult sendMessage(int index, Hashtable idparam, Target dt) {
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		// The key is always keyArray[INDEX_DUPLEXER], whatever index is passed in.
		message.setKey(keyArray[INDEX_DUPLEXER]);
		message.setType(AdaptorMessage.GET);
		message.addIndex(hrDeviceIndex);
		message.addIndex(prtMediaPathIndex);
		message.setParameter(idparam);
		// The reply value is not kept; only whether the read failed matters.
		context.sendMessage(adaptor,dt,message);
		ErrorObject errObj = context.getError();
		if(errObj.isError()){	
			// a missing second media path means there is no duplexer
			if(errObj.getCode()== SNMP_NO_SUCH_NAME)	
				return new RequestResult(NO_DUPLEXER);
			// Any other error is passed on unchanged.
			return new ErrorResult(errObj);
		}
		// Any successful read of path 2, whatever its type, counts as a duplexer.
		return new RequestResult(YES_DUPLEXER);
	}
}
