/*
 * Reports total memory size, choosing its SNMP GETs by the logicType the class inherits. Logic 1
 * reads a total size directly. Logic 2 reads allocation units and a storage size, multiplies them
 * and divides by 1024. getProperty fetches the replies into the shared array, and toRequestResult
 * then calls getMemorySize. That method yields null for a missing or -1 reading and sets the index
 * list attached to a successful result.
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

public class MemoryOp extends OperatorImpl {
	
	private static final int INDEX_TOTALSIZE = 0;

	private static final int INDEX_UNIT = 1;
	private static final int INDEX_STORAGESIZE = 2;
	
	private String[] keyArray = null;
	
	private ContextData[] cxDataArray = null;
	
	private Vector indexList;
	
	public MemoryOp() {
		propID = DEV_MEMORY;
		keyArray = new String[] {"kcprtTotalMemorySize", "hrStorageAllocationUnits", "hrStorageSize"};
	}
	
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	
	public RequestResult getProperty(Object idparam) {
		
		if (!isValid()) return null;

		// A new array on each call, so replies from an earlier request are not read again.
		cxDataArray = new ContextData[keyArray.length];
		RequestResult reqResult = null;

		switch (logicType) {
			case 1: {

				reqResult = sendMessage(INDEX_TOTALSIZE, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;
				break;
			}
			case 2: {

				reqResult = sendMessage(INDEX_UNIT, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;

				reqResult = sendMessage(INDEX_STORAGESIZE, (Hashtable) idparam, target);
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
		// Null is the failure signal here, unlike the -1 check used for available memory.
		if (size != null) {
			reqResult = new RequestResult(size);
			reqResult.setIndex(indexList);
		}else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}

		return reqResult;
	}
	
	private Integer getMemorySize() {
		Integer size = null;
		Integer unit = null;

		switch (logicType) {
			case 1: {
				size = cxDataArray[INDEX_TOTALSIZE].getIntegerAt(0);
				indexList = cxDataArray[INDEX_TOTALSIZE].getSubList();
				break;
			}

			case 2: {
				unit = cxDataArray[INDEX_UNIT].getIntegerAt(0);
				size = cxDataArray[INDEX_STORAGESIZE].getIntegerAt(0);

				// Both null and -1 count as an unreadable reading.
				if (unit == null || size == null || unit == -1 || size == -1) {
					size = null;
				} else {
					// The cast to long comes before the multiplication so the byte count cannot
					// overflow int; for example, unit 4096 times size 2000 is 8192000 bytes, or
					// 8000 after dividing by 1024.
					long value = (long) size.intValue() * unit.intValue();
					value = value / 1024;
					size = Integer.valueOf((int) value);

					// For logic 2 the index list comes from the units reply, and for logic 1 from
					// the total-size reply.
					indexList = cxDataArray[INDEX_UNIT].getSubList();
				}
				break;
			}
		}
		return size;
	}
	
	/**
	 * Returns null on success and the context's error otherwise; the reply is stored in the slot
	 * of the key it fetched.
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
