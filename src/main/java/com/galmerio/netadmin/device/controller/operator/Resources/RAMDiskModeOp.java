/*
 * Reads or sets the RAM disk access mode of a device over an SNMP adaptor. Both getProperty and
 * setProperty first fetch the memory device location and type tables. checkMemory then picks the
 * row whose location is in MEMORY_LOCATION and whose type equals MEMORY_TYPE. Finally the status
 * entry addressed by hrDeviceIndex and that row's sub-index is read or written. Each response is
 * kept in cxDataArray at the same position as its key in keys, and that array is rebuilt at the
 * start of every get or set, so the three requests must run in this order.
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

/**
 * Operator for Resources subject, propertyID = 5085, RAM Disk Access
 */
public class RAMDiskModeOp extends OperatorImpl {
	/**
	 * Holds one response per key, indexed by the INDEX_ constants; checkMemory reads slots 0 and
	 * 1, so both must be filled before it runs.
	 */
	private ContextData[] cxDataArray = null;
	private final String[] keys;
	private final int INDEX_DEVICELOCATION = 0;
	private final int INDEX_DEVICETYPE = 1;
	private final int INDEX_STATUS = 2;
	private final int MEMORY_TYPE = 3;
	private final int[] MEMORY_LOCATION = { 5 };
	private final int hrDeviceIndex = 1;

	public RAMDiskModeOp() {
		this.propID = DEV_RAMDISKMODE;
		keys = new String[] { "kcprtMemoryDeviceLocation",
				"kcprtMemoryDeviceType", "kcprtMemoryDeviceStatus" };
	}

	@Override
	public String[] getAdaptorType() {
		String[] acceptedTypes = { "Snmp" };
		return acceptedTypes;
	}

	/**
	 * setProperty accepts only these two codes; any other number is rejected before any request is
	 * sent.
	 */
	private enum RamMemoryAccess {
		ReadWrite(0), NotAccessible(2);

		private final int number;

		RamMemoryAccess(int number) {
			this.number = number;
		}

		public int getNumber() {
			return number;
		}
	}

	@Override
	public RequestResult getProperty(Object idparam) {
		if (!isValid()) {
			return null;
		}
		cxDataArray = new ContextData[keys.length];
		RequestResult reqResult = null;
		reqResult = sendMessage(INDEX_DEVICELOCATION, (Hashtable) idparam,
				target, null);
		if (reqResult != null) {
			return reqResult;
		}
		reqResult = sendMessage(INDEX_DEVICETYPE, (Hashtable) idparam, target,
				null);
		if (reqResult != null) {
			return reqResult;
		}
		int ramDiskIndex = checkMemory();
		// When no row matches, get answers with a plain result of -1, while set reports
		// OP_NOT_SUPPORTED instead.
		if (ramDiskIndex == -1)
			return new RequestResult((int) -1);
		// get RAM Disk access
		reqResult = sendMessage(INDEX_STATUS, (Hashtable) idparam, target,
				new int[] { hrDeviceIndex, ramDiskIndex });
		if (reqResult != null) {
			return reqResult;
		}

		// The first integer of the status response for the chosen row is the returned access code.
		int ramAccess = cxDataArray[INDEX_STATUS].getIntegerAt(0);
		return new RequestResult(ramAccess);

	}

	@Override
	public RequestResult setProperty(Object idparam, Object valueToSet) {
		if (isValid()) {
			if (isWritable) {
				Integer newValue = -2;
				// Accepts an Integer or a numeric String, and a String such as "abc" throws
				// NumberFormatException from parseInt rather than giving an error result; for
				// example "2" parses to 2 and passes as NotAccessible, while "1" is refused with
				// OP_INVALID_PARAMETER.
				if (valueToSet instanceof Integer)
					newValue = (Integer) valueToSet;
				else if (valueToSet instanceof String)
					newValue = Integer.parseInt((String) valueToSet);
				else
					return new ErrorResult(OP_INVALID_PARAMETER);
				// validate the input value
				if (!(newValue == RamMemoryAccess.ReadWrite.getNumber() || newValue == RamMemoryAccess.NotAccessible
						.getNumber())) {
					return new ErrorResult(OP_INVALID_PARAMETER);
				}
				cxDataArray = new ContextData[keys.length];
				RequestResult reqResult = null;
				reqResult = sendMessage(INDEX_DEVICELOCATION,
						(Hashtable) idparam, target, null);
				if (reqResult != null) {
					return reqResult;
				}
				reqResult = sendMessage(INDEX_DEVICETYPE, (Hashtable) idparam,
						target, null);
				if (reqResult != null) {
					return reqResult;
				}
				int ramDiskIndex = checkMemory();
				if (ramDiskIndex == -1)
					return new ErrorResult(OP_NOT_SUPPORTED);
				// set RAM Disk access
				reqResult = sendMessage(INDEX_STATUS, (Hashtable) idparam,
						target, new int[] { hrDeviceIndex, ramDiskIndex },
						newValue);
				if (reqResult != null) {
					return reqResult;
				}

				// After a successful SET, the first integer in the status response becomes the
				// result.
				int result = cxDataArray[INDEX_STATUS].getIntegerAt(0);
				return new RequestResult(result);
			} else {
				return new ErrorResult(OP_READ_ONLY);
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Walks the location and type responses in parallel, row by row, and returns the sub-index of
	 * the first matching row, or -1 when none matches or the location list is empty. For example,
	 * if row 2 holds location 5 and type 3, the result is the sub-index stored at row 2. The type
	 * response must have at least as many entries as the location response.
	 */
	private int checkMemory() {
		int result = -1;
		int count = cxDataArray[INDEX_DEVICELOCATION].getCount();
		for (int i = 0; i < count; i++) {
			int deviceLocation = cxDataArray[INDEX_DEVICELOCATION].getIntegerAt(i);
			int deviceType = cxDataArray[INDEX_DEVICETYPE].getIntegerAt(i);
			if (checkNeededDevice(deviceLocation, deviceType)) {
				result = (Integer) cxDataArray[INDEX_DEVICELOCATION].getSubAt(i);
				break;
			}
		}
		return result;
	}

	/**
	 * True only when deviceType equals MEMORY_TYPE and deviceLocation appears in MEMORY_LOCATION.
	 */
	private boolean checkNeededDevice(int deviceLocation, int deviceType) {
		boolean result = false;
		for (int loc : MEMORY_LOCATION) {
			if (loc == deviceLocation && MEMORY_TYPE == deviceType) {
				result = true;
				break;
			}
		}
		return result;
	}

	private RequestResult sendMessage(int index, Hashtable idparam,
			Target dt, int[] indexes) {
		return sendMessage(index, idparam, dt, indexes, null);
	}
	
	/**
	 * Builds a GET when valueToSet is null and a SET otherwise, and appends the given indexes in
	 * order. The response lands in cxDataArray[index], and the method returns null on success or
	 * an ErrorResult carrying the context's error.
	 */
	private RequestResult sendMessage(int index, Hashtable idparam, Target dt,
			int[] indexes, Object valueToSet) {
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(this.keys[index]);

		// add parameters
		message.setParameter(idparam);
		// add indexes
		if (indexes != null && indexes.length > 0) {
			for (int i : indexes) {
				message.addIndex(i);
			}
		}

		if (valueToSet == null) {
			message.setType(AdaptorMessage.GET);
		} else {
			// For a SET, the caller's parameter table gets "snmp-reset" set to true whether or not
			// the key was already present, so the flag stays in that table after the call.
			message.setType(AdaptorMessage.SET);

			// request an SNMP reset before SET
			if (idparam.containsKey("snmp-reset"))
				idparam.put("snmp-reset", true);
			else
				idparam.put("snmp-reset", true);

			message.setValue(valueToSet);
		}

		// The context error is checked immediately after storing the response, and an error ends
		// the caller's request sequence.
		cxDataArray[index] = context.sendMessage(adaptor, (Target) dt, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;
	}

}
