/*
 * Reads one SNMP value for a property configured entirely through the constructor: the key, the
 * optional index list and the expected result type. getProperty sends a single GET through
 * SendMessage, which replaces cxData with the response. getValue then pulls the first entry as a
 * String or Integer. Context errors come back as an ErrorResult, and an invalid operator yields
 * null.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;

/**
 * Operator for Resources subject that reads a single SNMP value.
 */
public class SimpleReadOperator extends OperatorImpl {

	private String key = null;
	private ContextData cxData = new ContextData();
	private String returnedType = null;
	/**
	 * Appended to the GET in array order; null or empty means no index is added.
	 */
	private int[] indexes = null;

	public SimpleReadOperator(int propID, String key, String returnedType, int[] indexes) {
		this.propID = propID;
		this.key = key;
		this.returnedType = returnedType;
		this.indexes = indexes;
	}

	@Override
	public String[] getAdaptorType() {
		String[] acceptedTypes = { "SNMP" };
		return acceptedTypes;
	}

	@Override
	public RequestResult getProperty(Object idparam) {
		if (!isValid()) {
			return null;
		}
		// get value
		RequestResult reqResult = null;
		reqResult = SendMessage((Hashtable) idparam, target, indexes);
		if (reqResult != null) {
			return reqResult;
		}
		return new RequestResult(getValue());
	}

	/**
	 * Only "String" and "Integer" are recognised; any other returnedType gives a null value
	 * wrapped in the result.
	 */
	private Object getValue() {
		Object result = null;
		if (returnedType.equals("String"))
			result = this.cxData.getStringAt(0);
		else if (returnedType.equals("Integer"))
			result = this.cxData.getIntegerAt(0);
		return result;
	}

	private RequestResult SendMessage(Hashtable idparam, Target dt, int[] indexesArray) {
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(this.key);
		message.setType(AdaptorMessage.GET);

		// add parameters
		message.setParameter(idparam);
		// add indexes
		if (indexesArray != null && indexesArray.length > 0) {
			for (int i : indexesArray) {
				message.addIndex(i);
			}
		}

		// Overwrites the field set at construction, so getValue reads the latest response.
		cxData = context.sendMessage(adaptor, (Target) dt, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;
	}

}
