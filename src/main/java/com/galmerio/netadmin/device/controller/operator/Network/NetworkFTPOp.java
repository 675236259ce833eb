/*
 * Reads and writes an on/off FTP setting over SNMP through one key, and maps the device integers 3
 * and 4 to "On" and "Off". getProperty sends a GET. setProperty checks writability and converts
 * the value to an integer before sending a SET. Both requests pass through sendMessage, which
 * records the response in cxDataArray. toRequestResult and getFTP then map the response's integer
 * back to a string, so a successful set returns the state that the device reports.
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

public class NetworkFTPOp extends OperatorImpl {

	private static final String OFF_FTP = "Off";
	private static final String ON_FTP = "On";

	/**
	 * Device integers for off and on; any other integer read back turns the result into error
	 * OP_UNEXPECTED_RESPONSE.
	 */
	private static final Integer VALUE_OFF = 4;
	private static final Integer VALUE_ON = 3;

	/**
	 * The only position used in keyArray and cxDataArray.
	 */
	private static final Integer INDEX_FTP = 0;

	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	/**
	 * Used only by SET messages, as an extra index added ahead of the parameter and value.
	 */
	private int kmNetworkIndex = 1;

	public NetworkFTPOp() {
		propID = DEV_NETWORKFTP;
		keyArray = new String[] { 
						"kmsvFTPcEenable" 
					};
	}

	@Override
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}

	@Override
	public RequestResult getProperty(Object idparam) {
		if (isValid()) {
			cxDataArray = new ContextData[keyArray.length];

			RequestResult reqResult = null;

			// A null value tells sendMessage to build a GET request.
			reqResult = sendMessage(INDEX_FTP.intValue(), (Hashtable) idparam, target, null);
			if (reqResult != null) {
				return reqResult;
			} else {
				return toRequestResult();
			}
		}
		return null;
	}

	private RequestResult toRequestResult() {
		Vector indexList = cxDataArray[INDEX_FTP.intValue()].getSubList();
		String result = getFTP();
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

	private String getFTP() {
		// For example, a reply of 3 gives "On" and 4 gives "Off"; any other value yields null and
		// so OP_UNEXPECTED_RESPONSE.
		Integer iValue = cxDataArray[INDEX_FTP.intValue()].getIntegerAt(0);
		if (VALUE_ON.equals(iValue)) {
			return ON_FTP;
		} else if (VALUE_OFF.equals(iValue)) {
			return OFF_FTP;
		}
		return null;
	}

	@Override
	public RequestResult setProperty(Object idparam, Object value) {
		// Rejections come in this order: null for an invalid operator, OP_READ_ONLY, then
		// OP_INVALID_PARAMETER. The device is contacted only after every check passes.
		if (isValid()) {
			if ( isWritable) {
				// Only the exact, case-sensitive strings "On" and "Off" are accepted; anything
				// else, or a non-String value, gets error OP_INVALID_PARAMETER.
				if(value instanceof String) {
					value = setFTP((String)value);
					if(value == null) {
						return new ErrorResult(OP_INVALID_PARAMETER);
					}
					// The array is reset only once the value is known to be good, so rejected
					// input triggers no request.
					cxDataArray = new ContextData[keyArray.length];

					RequestResult reqResult = null;

					reqResult = sendMessage(INDEX_FTP.intValue(), (Hashtable) idparam, target,
							value);
					if (reqResult != null) {
						return reqResult;
					} else {
						// The string returned comes from the SET response's integer. For example,
						// "On" goes out as 3, and a reply of 3 comes back as "On".
						return toRequestResult();
					}
				}
				else {
					return new ErrorResult(OP_INVALID_PARAMETER);
				}
			} else {
				return new ErrorResult(OP_READ_ONLY);
			}
		}
		return null;
	}

	/**
	 * Inverse of getFTP: "On" gives 3 and "Off" gives 4; any other string gives null.
	 */
	private Integer setFTP(String value) {
		if(ON_FTP.equals(value)) {
			return VALUE_ON;
		}
		else 	if(OFF_FTP.equals(value)) {
			return VALUE_OFF;
		}
		return null;
	}
	
	// a null value means a get request, anything else a set request
	private RequestResult sendMessage(int index, Hashtable idparam, Target destination,
			Object value) {
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		if (value == null) {
			message.setType(AdaptorMessage.GET);
			message.setParameter(idparam);
		} else {
			message.setType(AdaptorMessage.SET);
			// Only the SET branch adds this index; the GET branch sends just the key and idparam.
			message.addIndex(kmNetworkIndex);
			message.setParameter(idparam);
			message.setValue(value);
		}

		// The response is stored before the error is examined, so on success it is ready for
		// toRequestResult.
		cxDataArray[index] = context.sendMessage(adaptor, destination, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;
	}
}
