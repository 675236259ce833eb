/*
 * Reports used memory size, choosing its SNMP GETs by the logicType the class inherits. Logic 1
 * reads a used size directly. Logic 2 reads allocation units and a storage used count, multiplies
 * them and divides by 1024. getProperty fetches the replies into the shared array, and
 * toRequestResult then calls getMemorySize. That method yields null for a missing or -1 reading
 * and sets the index list attached to a successful result.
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
import java.util.Vector;

	public class MemoryUsedOp extends OperatorImpl{

	private static final int INDEX_USEDSIZE = 0;
	private static final int INDEX_UNIT = 1;
	private static final int INDEX_STORAGEUSEDSIZE = 2;

	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	/**
	 * Set by getMemorySize and read right after it by toRequestResult.
	 */
	private Vector indexList;
	
	public MemoryUsedOp() {
		propID = 5108;
		keyArray = new String[] {"kcprtUsedMemorySize", "hrStorageAllocationUnits", "hrStorageUsed"};
	}

	private Integer getMemorySize() {
		Integer size = null;
		Integer unit = null;

		switch (logicType) {
			case 1: {
				size = cxDataArray[INDEX_USEDSIZE].getIntegerAt(0);
				indexList = cxDataArray[INDEX_USEDSIZE].getSubList();
				break;
			}

			case 2: {
				unit = cxDataArray[INDEX_UNIT].getIntegerAt(0);
				size = cxDataArray[INDEX_STORAGEUSEDSIZE].getIntegerAt(0);

				// Both null and -1 count as an unreadable reading, which leaves size null.
				if (unit == null || size == null || unit == -1 || size == -1) {
					size = null;
				} else {
					// The cast to long comes before the multiplication so the byte count cannot
					// overflow; for example, unit 512 times used 10000 is 5120000 bytes, or 5000
					// after dividing by 1024.
					long value = (long) size.intValue() * unit.intValue();
					value = value / 1024;
					size = (int) value;

					indexList = cxDataArray[INDEX_UNIT].getSubList();
				}
				break;
			}
		}
		return size;
	}
	
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	
	public RequestResult getProperty(Object idparam) {
				
		if (!isValid()) return null;

		// A new array on each call; each logic type fills only the slots it requests.
		cxDataArray = new ContextData[keyArray.length];
		RequestResult reqResult = null;

		switch (logicType) {
			case 1: {

				reqResult = sendMessage(INDEX_USEDSIZE, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;

				break;
			}
			case 2: {

				reqResult = sendMessage(INDEX_UNIT, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;

				reqResult = sendMessage(INDEX_STORAGEUSEDSIZE, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;

				break;
			}
			// Unsupported logic types return here and never reach getMemorySize.
			default:
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
				return reqResult;
		}
		return toRequestResult();
	}

	private RequestResult toRequestResult() {
		RequestResult reqResult = null;

		Integer size = getMemorySize();
		// Null is the failure signal from getMemorySize.
		if (size != null) {
			reqResult = new RequestResult(size);
			reqResult.setIndex(indexList);
		}else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;
	}
	
	/**
	 * Returns null on success and the context's error otherwise, so getProperty stops at the first
	 * failed request.
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		message.setType(AdaptorMessage.GET);
		message.setParameter(idparam);

		cxDataArray[index] = context.sendMessage(adaptor, dt, message);

		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;
	}
}
