/*
 * Reads a device's IP address over SNMP, trying the MIB-II address key and falling back to the SEH
 * address key only when the first request reports an error. getProperty chooses the key, and
 * sendMessage puts each response into cxDataArray at that key's index. toRequestResult then builds
 * the result from the first string of the response and attaches the response's sub-list as its
 * index. A read with no error but no string becomes OP_UNEXPECTED_RESPONSE.
 */
package com.galmerio.netadmin.device.controller.operator.Network;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class IPAddressOp extends OperatorImpl {

	/**
	 * These boxed indices are unboxed with intValue() at each use, and they select positions in
	 * both keyArray and cxDataArray, so they must match the constructor's key order.
	 */
	private final Integer INDEX_MIBII = 0;
	private final Integer INDEX_SEH = 1;
	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;

	public IPAddressOp() {
		propID = DEV_IPADDRESS;
		keyArray = new String[] 
					{ 	"ipAdEntAddr",
						"sehAdEntAddr" 
					};
	}

	@Override
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}

	@Override
	public RequestResult getProperty(Object idparam) {
		if (isValid()) {
			// A new array on every call keeps a response from an earlier call from being returned.
			cxDataArray = new ContextData[keyArray.length];

			RequestResult reqResult = null;

			// MIB-II first, then the SEH table as fallback
			reqResult = sendMessage(INDEX_MIBII.intValue(), (Hashtable) idparam, target);
			// A MIB-II request that reports no error ends the lookup here, even when its value
			// turns out to be null; the SEH key is asked only after an error.
			if (reqResult == null) {
				return toRequestResult(INDEX_MIBII.intValue());
			}
			reqResult = sendMessage(INDEX_SEH.intValue(), (Hashtable) idparam, target);
			if (reqResult == null) {
				return toRequestResult(INDEX_SEH.intValue());
			}

			// When both requests report errors, the second error is returned.
			return reqResult;
		}
		// An invalid operator returns null, not an ErrorResult.
		return null;
	}

	private RequestResult toRequestResult(int index) {
		Vector indexList = cxDataArray[index].getSubList();
		String result = getIPAddress(index);
		RequestResult reqResult = null;
		if(result != null) {
			reqResult = new RequestResult(result);
			reqResult.setIndex(indexList);
		}
		else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;
	}

	public String getIPAddress(int index) {
		return cxDataArray[index].getStringAt(0);
	}

	private ErrorResult sendMessage(int index, Hashtable idparam, Target destination) {
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		message.setType(AdaptorMessage.GET);
		message.setParameter(idparam);

		// The response is kept before the error is checked, so a successful send always leaves
		// data for toRequestResult to read.
		cxDataArray[index] = context.sendMessage(adaptor, destination, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;
	}
}
