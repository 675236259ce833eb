/*
 * Translates the device's default page orientation between integer codes used in messages and the
 * names Portrait, Landscape and Other. getProperty sends a GET, and setProperty sends a SET
 * carrying two fixed table indexes; both store the reply in cxData. toRequestResult then checks
 * the context error and maps the reply's first integer back to a name.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class PageOrientationOp extends OperatorImpl {

	private static final String PageOrientation_portrait = "Portrait";
	private static final String PageOrientation_landscape = "Landscape";
	private static final String PageOrientation_other = "Other";
	/**
	 * Message codes: 3 for portrait, 4 for landscape, and 1 sent for every other name on write.
	 */
	private static final Integer VALUE_portrait = new Integer(3);
	private static final Integer VALUE_landscape = new Integer(4);
	private static final Integer VALUE_other = new Integer(1);
	private String key = null;
	/**
	 * Both indexes are added, device index first, only to SET messages.
	 */
	private int hrDeviceIndex = 1;
	private int prtMarkerIndex = 1;

	private ContextData cxData = null;
	public PageOrientationOp() {
		propID = DEV_PAGEORIENTATION;
		key = "prtInterpreterDefaultOrientation";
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
		this.cxData = this.context.sendMessage(this.adaptor,
											this.target, message);
		ErrorObject errObj = this.context.getError();
		return toRequestResult(errObj);
	}

	/**
	 * Shared by get and set, so a successful SET also returns the orientation name decoded from
	 * the SET reply.
	 */
	private RequestResult toRequestResult(ErrorObject errObj) {
		RequestResult reqResult = null;
		if(errObj.isError()) {
			reqResult = new ErrorResult(errObj);
		} else {
			String result = getPageOrientation();
			if( result !=null) {
				reqResult = new RequestResult(result);
			} else {
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
			}
		}
		return reqResult;
	}

	private String getPageOrientation() {
		// Any code other than 3 or 4 maps to Other; for example, a reply of 5 gives "Other".
		String result = PageOrientation_other;
		Integer iValue = cxData.getIntegerAt(0);
		if(VALUE_portrait.equals(iValue)) {
			result = PageOrientation_portrait;
		} else if(VALUE_landscape.equals(iValue)) {
			result = PageOrientation_landscape;
		}
		return result;
	}

	public RequestResult setProperty(Object idparam, Object value) {
		if(isValid() == false) {
			return null;
		}
		if(isWritable ==false) {
			return new ErrorResult(OP_READ_ONLY);
		}
		// A non-String value yields OP_INVALID_PARAMETER; an unknown name such as "Reverse" is not
		// rejected but is sent as code 1.
		if(value instanceof String) {
			value = setPageOrientation((String)value);
			if(value == null) {
				return new ErrorResult(OP_INVALID_PARAMETER);
			}

			AdaptorMessage message = AdaptorMessage.create(this.adaptor);
			message.setKey(this.key);
			message.setType(AdaptorMessage.SET);
			message.addIndex(this.hrDeviceIndex);
			message.addIndex(this.prtMarkerIndex);
			message.setParameter((Hashtable)idparam);
			message.setValue(value);

			this.cxData = this.context.sendMessage(this.adaptor, this.target, message);

			ErrorObject errObj = this.context.getError();
			return toRequestResult(errObj);

		} else {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
	}

	/**
	 * Matching is exact and case-sensitive, so "portrait" maps to code 1, not 3.
	 */
	private Integer setPageOrientation(String value) {
		Integer result = VALUE_other;
		if(PageOrientation_portrait.equals(value)) {
			result = VALUE_portrait;
		} else if(PageOrientation_landscape.equals(value)) {
			result = VALUE_landscape;
		}
		return result;
	}
}
