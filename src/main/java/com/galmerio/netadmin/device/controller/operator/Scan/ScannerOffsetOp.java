/*
 * Sends scanner offset commands over a TCP adaptor. setProperty takes a ScannerOffsetValue and
 * uses its toString command text as the value of a single SET message that has no key. Success is
 * reported with an empty RequestResult.
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * Operator for setting scanner offset values.
 */
public class ScannerOffsetOp extends OperatorImpl {

	@Override
	public String[] getAdaptorType() {
		String[] acceptedTypes = { "TCP" };
		return acceptedTypes;
	}

	/**
	 * Only records the model name and returns 0; the propID argument is not stored.
	 */
	@Override
	public int init(String modelName, int propID) {
		this.modelName = modelName;
		return 0;
	}

	public RequestResult setProperty(Object idparam, Object value) {
		if (!isValid()) {
			return new ErrorResult(OP_NOT_SUPPORTED);
		}
		// A non-null value of another type throws ClassCastException here; only null is turned
		// into OP_INVALID_PARAMETER.
		ScannerOffsetValue offset = (ScannerOffsetValue) value;

		if (offset == null) {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setType(AdaptorMessage.SET);
		message.setParameter((Hashtable) idparam);
		message.setValue(offset.toString());
		context.sendMessage(adaptor, target, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return new RequestResult();
	}
		
}
