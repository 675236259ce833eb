/*
 * Reads the operation panel's firmware version as a string with one GET message indexed by the
 * fixed device index. getProperty allocates the reply slot, sendMessage fills it or returns the
 * context's error, and toRequestResult wraps the reply's first string together with its sub-index
 * list.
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

public class PanelFirmwareOp extends OperatorImpl {

	/**
	 * Position of the single key in keyArray and of its reply in cxDataArray.
	 */
	private static final int INDEX_PANELFIRMWAREVERSION = 0;

	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;

	/**
	 * Added to every message this operator sends.
	 */
	private int hrDeviceIndex = 1;

	public PanelFirmwareOp() {
		super();
		propID = DEV_PANELFIRMWARE;
		keyArray = new String[] {
			"kmPanelFirmwareVersion"
		};
	}

	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}

	public RequestResult getProperty(Object idparam) {
		if(isValid() == false) {
			return null;
		}
		// A fresh array per call keeps an earlier call's reply from being read.
		cxDataArray = new ContextData[keyArray.length];
		RequestResult reqResult = null;

		reqResult = sendMessage(INDEX_PANELFIRMWAREVERSION, (Hashtable)idparam, this.target);
		if(reqResult != null) return reqResult;

		return toRequestResult();
	}

	private RequestResult toRequestResult() {
		RequestResult reqResult = null;
		Vector indexList = null;

		indexList = cxDataArray[INDEX_PANELFIRMWAREVERSION].getSubList();
		String result = cxDataArray[INDEX_PANELFIRMWAREVERSION].getStringAt(0);
		// A reply without a first string becomes OP_UNEXPECTED_RESPONSE.
		if(result != null) {
			reqResult = new RequestResult(result);
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}

		return reqResult;
	}

	/**
	 * Returns null when the context reports no error; getProperty treats any non-null return as
	 * the final result.
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(this.keyArray[index]);
		message.setType(AdaptorMessage.GET);
		message.addIndex(hrDeviceIndex);	// table index
		message.setParameter(idparam);

		this.cxDataArray[index] = this.context.sendMessage(this.adaptor, dt, message);

		ErrorObject errObj = this.context.getError();
		if(errObj.isError()) {
			return new ErrorResult(errObj);
		}

		return null;
	}
}
