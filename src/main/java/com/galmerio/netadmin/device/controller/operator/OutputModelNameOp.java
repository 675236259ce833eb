/*
 * Fetches the output model names from the device with one GET message and returns them as a list,
 * together with the reply's sub-index list. getProperty records whether the caller's parameters
 * hold an "index" entry, and sendMessage reads that flag to decide whether to add the fixed table
 * index. The reply is stored in cxDataArray and read by toRequestResult, so these calls must run
 * in that order on the same instance.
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

public class OutputModelNameOp extends OperatorImpl {

	private static final String PARAM_INDEX = "index";

	/**
	 * Position of the single key in keyArray and of its reply in cxDataArray.
	 */
	private static final int INDEX_OUTPUTMODEL = 0;

	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;

	private boolean containsIndex = false;

	/**
	 * Added only when the parameters contain an "index" entry; the entry's own value is not used
	 * as the index.
	 */
	private int hrDeviceIndex = 1;

	public OutputModelNameOp() {
		super();
		propID = DEV_OUTPUTMODELNAME;
		keyArray = new String[] {
			"prtOutputModel"
		};
	}

	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}

	public RequestResult getProperty(Object idparam) {
		if(isValid() == false) {
			return null;
		}
		cxDataArray = new ContextData[keyArray.length];
		RequestResult reqResult = null;

		// containsIndex is worked out again on each call on this instance, from this call's
		// parameters only.
		containsIndex = false;
		if(idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)) {
			containsIndex = true;
		}

		reqResult = sendMessage(INDEX_OUTPUTMODEL, (Hashtable)idparam, this.target);
		// A non-null result here is the adaptor error, returned as is.
		if(reqResult != null) return reqResult;

		return toRequestResult();
	}

	private RequestResult toRequestResult() {
		RequestResult reqResult = null;
		Vector indexList = null;

		indexList = cxDataArray[INDEX_OUTPUTMODEL].getSubList();
		Vector modelNameList = cxDataArray[INDEX_OUTPUTMODEL].getStringList();
		// A reply with no string list becomes OP_UNEXPECTED_RESPONSE rather than an empty result.
		if(modelNameList != null) {
			reqResult = new RequestResult(modelNameList);
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}

		return reqResult;
	}

	/**
	 * Returns null on success, leaving the reply in cxDataArray[index]; otherwise returns an
	 * ErrorResult built from the context's error.
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(this.keyArray[index]);
		message.setType(AdaptorMessage.GET);
		if(containsIndex) {
			message.addIndex(hrDeviceIndex);
		}
		message.setParameter(idparam);

		this.cxDataArray[index] = this.context.sendMessage(this.adaptor, dt, message);

		ErrorObject errObj = this.context.getError();
		if(errObj.isError()) {
			return new ErrorResult(errObj);
		}

		return null;
	}
}
