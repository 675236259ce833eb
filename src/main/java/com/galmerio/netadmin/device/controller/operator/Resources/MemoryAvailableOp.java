/*
 * Computes available memory as total minus used, choosing its SNMP GETs by the logicType the class
 * inherits. With logic 1 it reads total and used sizes directly. With logic 2 it reads allocation
 * units plus storage size and used counts, scales them to bytes and divides by 1024. getProperty
 * fills the shared reply array, then toRequestResult calls getMemorySize, which also sets the
 * index list attached to the result. Any other logic type, or a -1 reading, yields an
 * unexpected-response error.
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

public class MemoryAvailableOp extends OperatorImpl {	
	private static final int INDEX_TOTALSIZE = 0;
	private static final int INDEX_USEDSIZE = 1;
	
	/**
	 * Logic 2 uses slots 2 to 4, while logic 1 uses only slots 0 and 1.
	 */
	private static final int INDEX_UNIT = 2;
	private static final int INDEX_STORAGETOTALSIZE = 3;
	private static final int INDEX_STORAGEUSEDSIZE = 4;

	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	
	/**
	 * Set by getMemorySize and read right after it by toRequestResult, so that order must hold.
	 */
	private Vector indexList;

	public MemoryAvailableOp() {
		propID = DEV_AVAILABLEMEMORYCARD;
		keyArray = new String[] {"kcprtTotalMemorySize", "kcprtUsedMemorySize", "hrStorageAllocationUnits", "hrStorageSize", "hrStorageUsed"};
	}
	
	private int getMemorySize() {
		long totalSize = -1;
		long usedSize = -1;
		int availableSize = -1;

		int unit = -1;


		// A logicType other than 1 or 2 leaves availableSize at -1, which toRequestResult turns
		// into an error.
		switch (logicType) {
			case 1: {

				totalSize = cxDataArray[INDEX_TOTALSIZE].getIntegerAt(0);
				usedSize = cxDataArray[INDEX_USEDSIZE].getIntegerAt(0);
				// A -1 in either reading marks the result unreadable; for example, total 2048 and
				// used 512 give 1536.
				availableSize = (totalSize == -1 || usedSize == -1) ? -1 : (int) (totalSize - usedSize);

				indexList = cxDataArray[INDEX_USEDSIZE].getSubList();
				break;
			}

			case 2: {

				unit = cxDataArray[INDEX_UNIT].getIntegerAt(0);
				totalSize = cxDataArray[INDEX_STORAGETOTALSIZE].getIntegerAt(0);
				usedSize = cxDataArray[INDEX_STORAGEUSEDSIZE].getIntegerAt(0);

				if (unit == -1 || usedSize == -1 || totalSize == -1) {
					availableSize = -1;
				} else {

					// Readings come in allocation units; for example, unit 4096, size 1000 and
					// used 250 give (4096000 - 1024000) / 1024 = 3000, and the long arithmetic
					// keeps the byte products from overflowing.
					totalSize *= unit;
					usedSize *= unit;

					availableSize = (int) ((totalSize - usedSize) / 1024);

					indexList = cxDataArray[INDEX_UNIT].getSubList();
				}
				break;
			}
		}
		
		return availableSize;
	}
	
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	
	public RequestResult getProperty(Object idparam) {
		
		if (!isValid()) return null;

		// Sized for all five keys, though each logic type fills only its own slots.
		cxDataArray = new ContextData[keyArray.length];
		RequestResult reqResult = null;

		switch (logicType) {
			case 1: {

				reqResult = sendMessage(INDEX_TOTALSIZE, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;

				reqResult = sendMessage(INDEX_USEDSIZE, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;				

				break;
			}
			case 2: {

				reqResult = sendMessage(INDEX_UNIT, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;

				reqResult = sendMessage(INDEX_STORAGETOTALSIZE, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;
				
				reqResult = sendMessage(INDEX_STORAGEUSEDSIZE, (Hashtable) idparam, target);
				if (reqResult != null) return reqResult;

				break;
			}
			default:
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
				return reqResult;		
		}
		return toRequestResult();
	}
	
	private RequestResult toRequestResult() {
		RequestResult reqResult = null;
		
		// -1 is the failure signal from getMemorySize; any other value is returned as the size.
		Integer size = getMemorySize();
		if (size != -1) {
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
