/*
 * Adds up the sizes of every storage device found at either hard-disk location, using SNMP GET
 * requests whose replies go into one shared array. getProperty first fetches the location and type
 * columns. getHardDisks then pairs those columns row by row to collect the sub-indexes that match.
 * Each match triggers a size request, and the first value of its reply is added to the total. Any
 * error the context reports stops the run and is returned at once.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class HardDiskSizeOp extends OperatorImpl {
	
	/**
	 * Positions follow the INDEX_ constants, and the size key is supplied by the caller.
	 */
	private String[] keys = null;
	private ContextData[] cxDataArray = null;
	
	private static final int INDEX_DEVICELOCATION = 0;
	private static final int INDEX_DEVICETYPE = 1;
	private static final int INDEX_DEVICESIZE = 2;
	
	private static final Integer HARDDISK1 = new Integer( Memory.MemoryLocation_HardDisk);
	private static final Integer HARDDISK2 = new Integer( Memory.MemoryLocation_InnerHardDisk);
	private static final Integer STORAGE = new Integer( Memory.MemoryType_STORAGE);
	
	/**
	 * Sent as the first index of every size request, ahead of the disk's own sub-index.
	 */
	private static final int hrDeviceIndex = 1;
	
	public HardDiskSizeOp( String sizeKey) {
		keys = new String[] { "kcprtMemoryDeviceLocation",
				"kcprtMemoryDeviceType", sizeKey };
	}

	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}
	
	public RequestResult getProperty(Object idparam) {

		if (isValid() == false) {
			return null;
		}
		
		// Recreated on each call; getHardDisks reads the location and type slots, so both requests
		// must succeed before it runs.
		cxDataArray = new ContextData[keys.length ];

		RequestResult reqResult = sendMessage(INDEX_DEVICELOCATION, (Hashtable) idparam, target, null);
		if( reqResult != null)
			return reqResult;
		
		reqResult = sendMessage(INDEX_DEVICETYPE, (Hashtable) idparam, target, null);
		if( reqResult != null)
			return reqResult;
		
		Integer[] hardDisksIndexes = getHardDisks();
		// Finding no hard disk reports the property as unsupported rather than as a size of zero.
		if( hardDisksIndexes.length == 0)
			return new ErrorResult( OP_NOT_SUPPORTED);
		int sumSize = 0;
		for( int i = 0 ; i < hardDisksIndexes.length ; i++) {
			// For a disk with sub-index 3 the request carries indexes {1, 3}; the size slot is
			// overwritten on every pass, so its value is read before the next request.
			reqResult = sendMessage(INDEX_DEVICESIZE, (Hashtable) idparam, target, new int[] { hrDeviceIndex, hardDisksIndexes[i].intValue()});
			if( reqResult != null)
				return reqResult;
			int devSize = cxDataArray[INDEX_DEVICESIZE].getIntegerAt(0);
			sumSize += devSize;
		}
		
		return new RequestResult( new Integer( sumSize));

	}

	// Collects the sub-indexes of all storage devices located on a hard disk
	private Integer[] getHardDisks()
	{
		List<Integer> indexes = new ArrayList<Integer>();
		// The row count comes from the location reply, and the type reply is read at the same
		// positions.
		int count = cxDataArray[INDEX_DEVICELOCATION].getCount();

		for (int i = 0; i < count; i++) {
			Integer deviceLocation = cxDataArray[INDEX_DEVICELOCATION].getIntegerAt(i);
			Integer deviceType = cxDataArray[INDEX_DEVICETYPE].getIntegerAt(i);

			// For example, a row with location 7 and type 4 qualifies, while location 5 with type
			// 1 does not.
			if ((HARDDISK1.equals(deviceLocation) && STORAGE.equals(deviceType))
					|| (HARDDISK2.equals(deviceLocation) && STORAGE.equals(deviceType))) {

				Integer index = (Integer) cxDataArray[INDEX_DEVICELOCATION].getSubAt(i);
				indexes.add(index);
			}

		}
		return indexes.toArray(new Integer[0]);
	}

	/**
	 * Returns null on success, so callers treat any non-null result as an error to pass straight
	 * back.
	 */
	private RequestResult sendMessage(int index, Hashtable idparam, Target dt, int[] indexes) {
		AdaptorMessage message = AdaptorMessage.create( adaptor);
		message.setKey(keys[index]);
		message.setType(AdaptorMessage.GET);
		message.setParameter(idparam);
		if( indexes != null && indexes.length > 0)
			for( int i: indexes)
				message.addIndex(i);

		// The reply is stored in the slot matching the key index, which is where later reads
		// expect it.
		cxDataArray[index] = context.sendMessage( adaptor, dt, message);

		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;
	}

}
