package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
  * Class for creating a message to the adaptor with the key "kcprtCopyCount"
  * and the result is parsed to return the result as a RequestResult.
  *
  */
public class CopiesOp extends OperatorImpl {

	////////////////////////////Adaptor Key Name/////////////////////////////
	private String key 						= null;
	////////////////////////////ContextData/////////////////////////////
	private ContextData cxData				= null;
	////////////////////////////Index/////////////////////////////
	private int hrDeviceIndex				= 1;

	/** Constructor. Sets propID and key.
	  */
	public CopiesOp() {
		propID = DEV_COPIES;
		key = "kcprtCopyCount"; 
	}
	
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}

	/**
	  * Get the integer value of the property to be passed to the adaptor as
	  * a message and return it as a RequestResult.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @return a RequestResult.
	  */

	public RequestResult getProperty(Object idparam) {
		// Returns null when isValid fails, not an ErrorResult.
		if(isValid()) {
			AdaptorMessage message = AdaptorMessage.create(adaptor);
			message.setKey(key);
			message.setType(AdaptorMessage.GET);
			message.setParameter((Hashtable)idparam);
			cxData = context.sendMessage(adaptor,target,message);
			ErrorObject errObj = context.getError();
			RequestResult reqResult;
			if (errObj.isError()) {
				reqResult = new ErrorResult(errObj);
			} else {
				// The count is passed on exactly as read; there is no mapping and no range check.
				reqResult = new RequestResult(cxData.getIntegerAt(0));
			}
			return reqResult;
		}
		else return null;
		
	}
	/**
	  * Set property with specific argument lists.
	  * @param idparam holds a Hashtable of parameters for authentication.
	  * @param value an object holding the value to be set.
	  * @return RequestResult returns a requestresult value.
	  */
	public RequestResult setProperty(Object idparam, Object value) {
		if(isValid()) {
			if(isWritable)
			{
				// Only an Integer is accepted, and it is sent without a range check. A String such
				// as "2" gets OP_INVALID_PARAMETER.
				if(value instanceof Integer){
					AdaptorMessage message = AdaptorMessage.create(adaptor);
					message.setKey(key);
					message.setType(AdaptorMessage.SET);
					// Only hrDeviceIndex is added here, whereas the marker settings also add
					// prtMarkerIndex.
					message.addIndex(hrDeviceIndex);
					message.setParameter((Hashtable)idparam);
					message.setValue(value);
					cxData = context.sendMessage(adaptor,target,message);
					ErrorObject errObj = context.getError();
					RequestResult reqResult;
					if (errObj.isError()) {
						reqResult = new ErrorResult(errObj);
					} else {
						// The result comes from the reply to the set, not from a separate read.
						reqResult = new RequestResult(cxData.getIntegerAt(0));
					}
					return reqResult;					
				} else {
					return new ErrorResult(OP_INVALID_PARAMETER);
				}
			} else {
				return new ErrorResult(OP_READ_ONLY);
			}
		}else return null;
	}
}
