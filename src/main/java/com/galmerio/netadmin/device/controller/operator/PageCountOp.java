/*
 * Reads a page counter whose source depends on logicType. Logic 1 queries the counter unit and the
 * lifetime count, logic 2 queries the service count, and any other value is rejected before any
 * message is sent. sendMessage collects the replies in cxDataArray and stops at the first error;
 * getPageCount then turns them into one integer result.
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

public class PageCountOp extends OperatorImpl {

	/**
	 * Counter unit codes accepted for logic 1; any other unit turns the result into
	 * OP_UNEXPECTED_RESPONSE.
	 */
	private static final Integer UNIT_IMPRESSIONS = new Integer(7);
	private static final Integer UNIT_SHEETS = new Integer(8);

	/**
	 * Slots in keyArray and cxDataArray; logic 1 fills slots 0 and 1, logic 2 fills only slot 2.
	 */
	private static final int INDEX_COUNTER_UNIT = 0;
	private static final int INDEX_LIFE_COUNT = 1;
	private static final int INDEX_SERVICE_COUNT = 2;

	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;

	public PageCountOp() {
		propID = DEV_PAGECOUNT;
		keyArray = new String[] {
			"prtMarkerCounterUnit",
			"prtMarkerLifeCount",
			"kcprtMarkerServiceCount"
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

		switch(logicType) {
			case 1:
				// The unit is fetched first; if that fails, the life count is never requested.
				reqResult = sendMessage(INDEX_COUNTER_UNIT, (Hashtable)idparam, this.target);
				if(reqResult != null) return reqResult;

				reqResult = sendMessage(INDEX_LIFE_COUNT, (Hashtable)idparam, this.target);
				if(reqResult != null) return reqResult;
				break;
			case 2:
				reqResult = sendMessage(INDEX_SERVICE_COUNT, (Hashtable)idparam, this.target);
				if(reqResult != null) return reqResult;
				break;
			default:
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
				return reqResult;
		}

		return getPageCount();
	}

	/**
	 * Relies on getProperty having filled the slots for the current logicType; slots for the other
	 * logic stay null in the fresh array.
	 */
	private RequestResult getPageCount() {
		RequestResult reqResult = null;
		Integer pageCount = null;
		Integer counterUnit = null;
		int errCode = 0;

		if(logicType == 1) {
			counterUnit = cxDataArray[INDEX_COUNTER_UNIT].getIntegerAt(0);
			pageCount = cxDataArray[INDEX_LIFE_COUNT].getIntegerAt(0);

			// Example: a unit of 7 or 8 returns the life count as read; a unit of 3 yields
			// OP_UNEXPECTED_RESPONSE even though the count was fetched.
			if(UNIT_IMPRESSIONS.equals(counterUnit)
				|| UNIT_SHEETS.equals(counterUnit)) {
				pageCount = cxDataArray[INDEX_LIFE_COUNT].getIntegerAt(0);
			} else {
				errCode = OP_UNEXPECTED_RESPONSE;
			}
		} else if(logicType == 2) {
			pageCount = cxDataArray[INDEX_SERVICE_COUNT].getIntegerAt(0);
		} else {
			errCode = OP_INVALID_PARAMETER;
		}

		// errCode 0 marks success; any other code replaces the count with an ErrorResult.
		if(errCode!=0) {
			reqResult = new ErrorResult(errCode);
		} else {
			reqResult = new RequestResult(pageCount);
		}

		return reqResult;
	}

	/**
	 * No table index is added; the key and the caller's parameters alone select the value. Returns
	 * null on success.
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(this.keyArray[index]);
		message.setType(AdaptorMessage.GET);
		message.setParameter(idparam);

		this.cxDataArray[index] = this.context.sendMessage(this.adaptor, dt, message);

		ErrorObject errObj = this.context.getError();
		if(errObj.isError()) {
			return new ErrorResult(errObj);
		}

		return null;
	}
}
