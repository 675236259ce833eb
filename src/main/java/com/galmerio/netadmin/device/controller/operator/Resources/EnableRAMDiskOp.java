/*
 * Reads and sets the RAM disk size of the first memory device at location 5 with type 3. Both
 * getProperty and setProperty first fetch the location and type columns and let checkMemory find
 * that device's sub-index. They then address its status and total size with indexes hrDeviceIndex
 * and that sub-index. Status 0 means read-write and 2 means not accessible. Reading returns the
 * size or -1; writing -1 sets status 2, while writing a size sets status 0 and then the size.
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

public class EnableRAMDiskOp extends OperatorImpl 
{
	private String[] keys = null;
	private ContextData[] cxDataArray = null;
	
	private static final int INDEX_DEVICELOCATION = 0;
	private static final int INDEX_DEVICETYPE = 1;
	private static final int INDEX_RAM_ACCESS = 2;
	private static final int INDEX_RAM_SIZE   = 3;
	
	private static final int RamMemoryAccess_ReadWrite  = 0;
	private static final int RamMemoryAccess_NotAccessible = 2;
	
	private final static int MEMORY_TYPE = 3;
	private final static int[] MEMORY_LOCATION = {5};

	private static final int hrDeviceIndex = 1;
	
	public EnableRAMDiskOp()
	{
		propID = 5086;
		keys = new String[]{ "kcprtMemoryDeviceLocation", "kcprtMemoryDeviceType", "kcprtMemoryDeviceStatus", "kcprtMemoryDeviceTotalSize" };
	}
	
	@Override
	public String[] getAdaptorType() 
	{
		return new String[]{ "SNMP" };
	}

	@Override
	public RequestResult getProperty(Object idparam) 
	{
		if (!isValid())
			return null;
		cxDataArray = new ContextData[keys.length];
		
		RequestResult reqResult = sendMessage(INDEX_DEVICELOCATION, (Hashtable)idparam, target, null);
		if (reqResult != null)
			return reqResult;
		reqResult = sendMessage(INDEX_DEVICETYPE, (Hashtable)idparam, target, null);
		if (reqResult != null)
			return reqResult;
		
		int ramDiskIndex = checkMemory();
		if (ramDiskIndex == -1) 
		{
			return new RequestResult(Integer.valueOf(-1));
		}
		
		reqResult = sendMessage(INDEX_RAM_ACCESS, (Hashtable)idparam, target, new int[]{ hrDeviceIndex, ramDiskIndex });
		if (reqResult != null)
			return reqResult;
		
		// Status 0 leads to a size read, status 2 gives -1, and any other value gives
		// OP_UNEXPECTED_RESPONSE.
		int ramAccess = cxDataArray[INDEX_RAM_ACCESS].getIntegerAt(0);
		
		if (ramAccess == RamMemoryAccess_ReadWrite)
		{
			reqResult = sendMessage(INDEX_RAM_SIZE, (Hashtable)idparam, target, new int[]{ hrDeviceIndex, ramDiskIndex });
			if (reqResult != null)
				return reqResult;
			int ramSize = cxDataArray[INDEX_RAM_SIZE].getIntegerAt(0);

			return new RequestResult(Integer.valueOf(ramSize));
		}
		if (ramAccess == RamMemoryAccess_NotAccessible)
		{
			return new RequestResult(Integer.valueOf(-1));
		}
		else
		{
			return new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
	}

	@Override
	public RequestResult setProperty(Object idparam, Object valueToSet) 
	{
		if (isValid())
		{
			if (isWritable)
			{
				// Both accepted value types overwrite -2.
				Integer newMemorySize = -2;
				if (valueToSet instanceof Integer)
				{
					newMemorySize = (Integer)valueToSet;
				}
				else if (valueToSet instanceof String)
				{
					// A string that is not a decimal integer makes Integer.valueOf throw
					// NumberFormatException, and nothing here catches it.
					newMemorySize = Integer.valueOf(valueToSet.toString());
				}
				else
				{
					return new ErrorResult(OP_INVALID_PARAMETER);
				}
				// -1 and any value from 0 up pass this check, while -2 and below are rejected.
				if (newMemorySize < -1)
					return new ErrorResult(OP_INVALID_PARAMETER);
				
				cxDataArray = new ContextData[keys.length];
				
				RequestResult reqResult = sendMessage(INDEX_DEVICELOCATION, (Hashtable)idparam, target, null);
				if (reqResult != null)
					return reqResult;
				reqResult = sendMessage(INDEX_DEVICETYPE, (Hashtable)idparam, target, null);
				if (reqResult != null)
					return reqResult;
				
				int ramDiskIndex = checkMemory();
				if (ramDiskIndex == -1) 
				{
					// A missing RAM disk fails a set, whereas getProperty returns -1 in the same
					// case.
					return new ErrorResult(OP_NOT_SUPPORTED);
				}
				
				// Only this read's error is checked, and the status it stores is replaced by the
				// set that follows.
				reqResult = sendMessage(INDEX_RAM_ACCESS, (Hashtable)idparam, target, new int[]{ hrDeviceIndex, ramDiskIndex });
				if (reqResult != null)
					return reqResult;

				// -1 disables the RAM disk
				if (newMemorySize == -1)
				{
					reqResult = sendMessage(INDEX_RAM_ACCESS, (Hashtable)idparam, target, new int[]{ hrDeviceIndex, ramDiskIndex }, RamMemoryAccess_NotAccessible);
					if (reqResult != null)
						return reqResult;
					
					// The status in the set response decides the result: 2 becomes -1, and any
					// other status is returned as it is.
					int result = cxDataArray[INDEX_RAM_ACCESS].getIntegerAt(0);
					if (result == RamMemoryAccess_NotAccessible) 
					{
						return new RequestResult(Integer.valueOf(-1));
					}
					else
					{
						return new RequestResult(Integer.valueOf(result));
					}
				}
				
				// The status is made read-write before the size is written.
				reqResult = sendMessage(INDEX_RAM_ACCESS, (Hashtable)idparam, target, new int[]{ hrDeviceIndex, ramDiskIndex }, RamMemoryAccess_ReadWrite);
				if (reqResult != null)
					return reqResult;				
				reqResult = sendMessage(INDEX_RAM_SIZE, (Hashtable)idparam, target, new int[]{ hrDeviceIndex, ramDiskIndex }, newMemorySize);
				if (reqResult != null)
					return reqResult;
				// The returned value comes from the response to the read-write set, not from the
				// size response stored at INDEX_RAM_SIZE.
				int result = cxDataArray[INDEX_RAM_ACCESS].getIntegerAt(0);
	
				return new RequestResult(Integer.valueOf(result));
			}
			else
				return new ErrorResult(OP_READ_ONLY);
		}
		return null;
	}
	
	/**
	 * Returns the sub-index of the first matching row, or -1 when no row matches. Location and
	 * type entries are paired by position.
	 */
	private int checkMemory()
	{
		int result = -1;   
		int count = cxDataArray[INDEX_DEVICELOCATION].getCount();
		for (int i = 0; i < count; i++)
		{
			int deviceLocation = cxDataArray[INDEX_DEVICELOCATION].getIntegerAt(i);
			int deviceType = cxDataArray[INDEX_DEVICETYPE].getIntegerAt(i);
			if (checkNeededDevice(deviceLocation, deviceType))
			{
				result = (Integer) cxDataArray[INDEX_DEVICELOCATION].getSubAt(i);
				break;
			}
		}
		return result;
	}
	
	private boolean checkNeededDevice(int deviceLocation, int deviceType)
	{
		boolean result = false;
		for (int loc : MEMORY_LOCATION)
		{
			if ((loc == deviceLocation) && (MEMORY_TYPE == deviceType))
			{
				result = true;
				break;
			}
		}
		return result;
	}
	
	private RequestResult sendMessage(int index, Hashtable idparam, Target dt, int[] indexes)
	{
		return sendMessage(index, idparam, dt, indexes, null);
	}
	
	/**
	 * Any given indexes are appended in order. The response goes into cxDataArray[index], and the
	 * method returns an ErrorResult on a context error or null otherwise.
	 */
	private RequestResult sendMessage(int index, Hashtable idparam, Target dt, int[] indexes, Object valueToSet)
	{
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		
		message.setKey(keys[index]);
		message.setParameter(idparam);
		
		if (indexes != null && indexes.length > 0)
		{
			for (int i : indexes)
			{
				message.addIndex(i);
			}
		}
		// a value means a set request, otherwise a get request
		if (valueToSet == null)
		{
			message.setType(AdaptorMessage.GET);
		}
		else
		{
			message.setType(AdaptorMessage.SET);
			
			// The flag goes into the caller's table, so it stays true for every later message
			// built from that table.
			idparam.put("snmp-reset", true);
			
			message.setValue(valueToSet);
		}
		
		cxDataArray[index] = context.sendMessage(adaptor, dt, message);
		
		ErrorObject errObj = context.getError();
		if(errObj.isError())
		{
			return new ErrorResult(errObj);
		}
		return null;
	}
}
