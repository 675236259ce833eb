/*
 * Reads and writes the operation panel language as an integer through one adaptor key. It sends a
 * GET or SET message through the shared context and turns the context's error state into an
 * ErrorResult. Both methods return null when isValid() fails, before any message is sent.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class OperationPanelLanguageOp extends OperatorImpl {

	private String key = null;
	private ContextData cxData = null;
	/**
	 * Table index added to SET messages only; GET messages carry no index.
	 */
	private int hrDeviceIndex = 1;

	public OperationPanelLanguageOp() {
		propID = DEV_PANELLANGUAGE;
		key = "prtConsoleLocalization";
	}

	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}

	public RequestResult getProperty(Object idparam) {
		if(isValid() == false) {
			return null;
		}
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(this.key);
		message.setType(AdaptorMessage.GET);
		message.setParameter((Hashtable)idparam);
		this.cxData = this.context.sendMessage(this.adaptor, this.target, message);
		RequestResult reqResult = null;

		// The error is read back from the context after the send, so this check must follow
		// sendMessage.
		ErrorObject errObj = this.context.getError();
		if(errObj.isError()) {
			reqResult = new ErrorResult(errObj);
		} else {
			reqResult = new RequestResult(cxData.getIntegerAt(0));
		}

		return reqResult;
	}

	public RequestResult setProperty(Object idparam, Object value) {
		if(isValid() == false) {
			return null;
		}

		// A read-only operator refuses before the value is inspected.
		if(isWritable ==false) {
			return new ErrorResult(OP_READ_ONLY);
		}

		// Only Integer values are sent; any other type, including null, yields
		// OP_INVALID_PARAMETER without contacting the device.
		if(value instanceof Integer) {
			AdaptorMessage message = AdaptorMessage.create(this.adaptor);
			message.setKey(this.key);
			message.setType(AdaptorMessage.SET);
			message.addIndex(hrDeviceIndex);
			message.setParameter((Hashtable)idparam);
			message.setValue(value);

			this.cxData = this.context.sendMessage(this.adaptor, this.target, message);

			RequestResult reqResult = null;

			ErrorObject errObj = this.context.getError();
			if(errObj.isError()) {
				reqResult = new ErrorResult(errObj);
			} else {
				// On success the result is the first integer of the device's reply to the SET.
				reqResult = new RequestResult(cxData.getIntegerAt(0));
			}

			return reqResult;

		} else {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
	}
}
