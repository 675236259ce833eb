/*
 * Reads the scanner firmware version string over SNMP. getProperty resets cxDataArray and sends
 * one GET for kmscnFirmWareVersion, addressed by hrDeviceIndex, through sendMessage.
 * toRequestResult then turns the stored response into the result. getScannerFirmware reads that
 * stored response, so it is usable only after getProperty has completed a send.
 */
package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Operator for firmware version of scanner device. propertyID = 5048
 */
public class ScannerFirmwareOp extends OperatorImpl {

	private static final int INDEX_SCANNERFIRMWARE = 0;
	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	/**
	 * Added as the single index of every request this operator sends.
	 */
	private int hrDeviceIndex = 3;

	public ScannerFirmwareOp() {
		this.propID = DEV_SCANNERFIRMWARE;
		this.keyArray = new String[] { "kmscnFirmWareVersion" };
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
		this.cxDataArray = new ContextData[this.keyArray.length];
		// get firmware version
		RequestResult reqResult = null;
		reqResult = sendMessage(INDEX_SCANNERFIRMWARE, (Hashtable) idparam,
				target);
		if (reqResult != null) {
			return reqResult;
		}

		return toRequestResult();
	}

	/**
	 * Wraps the first string of the response and attaches the response's sub-index list as the
	 * result index; a null string becomes OP_UNEXPECTED_RESPONSE.
	 */
	private RequestResult toRequestResult() {
		Vector indexList = this.cxDataArray[0].getSubList();
		String scannerFirmware = getScannerFirmware();
		RequestResult reqResult;
		if (scannerFirmware != null) {
			reqResult = new RequestResult(scannerFirmware);
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;

	}

	/**
	 * Requires a prior getProperty, because cxDataArray starts as null and is filled only there.
	 */
	public String getScannerFirmware() {
		return cxDataArray[INDEX_SCANNERFIRMWARE].getStringAt(0);
	}

	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(this.keyArray[index]);
		message.setType(AdaptorMessage.GET);
		// add index
		message.addIndex(hrDeviceIndex);
		message.setParameter(idparam);
		// return message
		this.cxDataArray[index] = context.sendMessage(adaptor, (Target) dt,
				message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;
	}

}
