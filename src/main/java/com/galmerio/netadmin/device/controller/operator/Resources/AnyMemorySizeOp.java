/*
 * Totals a size value over every memory device that matches the configured locations and type.
 * getProperty reads the location and type columns, and getMemories collects the table sub-index of
 * each matching row. One GET per match then reads the subclass-supplied size key with indexes
 * hrDeviceIndex and that sub-index. The sum is returned, or -1 when nothing matches.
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

public class AnyMemorySizeOp extends OperatorImpl 
{
	private String[] keys = null;
	private ContextData[] cxDataArray = null;
	
	private static final int INDEX_DEVICELOCATION = 0;
	private static final int INDEX_DEVICETYPE = 1;
	private static final int INDEX_DEVICESIZE = 2;
	
	private int[] MEMORY_LOCATION;

	private int MEMORY_TYPE;

	private static final int hrDeviceIndex = 1;
	
	public AnyMemorySizeOp(int propID, String key, int[] memoryLocation, int memoryType)
	{
		this.MEMORY_LOCATION = memoryLocation;
		this.MEMORY_TYPE = memoryType;
		this.propID = propID;
		// The third key is the size column read for each match.
		keys = new String[]{ "kcprtMemoryDeviceLocation", "kcprtMemoryDeviceType", key };
	}
	
	@Override
	public String[] getAdaptorType() 
	{
		return new String[]{"SNMP"};
	}

	@Override
	public RequestResult getProperty(Object idparam) 
	{
		if(!isValid()) {
			return null;
		}
		cxDataArray = new ContextData[keys.length];
		RequestResult reqResult = null;
		// Index 0 is INDEX_DEVICELOCATION.
		reqResult = sendMessage(0, (Hashtable)idparam, target, null);
		if (reqResult != null)
			return reqResult;
		reqResult = sendMessage(INDEX_DEVICETYPE, (Hashtable)idparam, target, null);
		if (reqResult != null)
			return reqResult;
		
		Integer[] memoriesIndexes  = getMemories();
		if (memoriesIndexes.length == 0) 
		{
			// -1 marks that no device matched, keeping that case apart from a real total of 0.
			return new RequestResult(Integer.valueOf(-1));
		}
		
		int sumSize = 0;
		for (int i = 0; i < memoriesIndexes.length; i++)
		{
			// Each call overwrites cxDataArray[INDEX_DEVICESIZE], so its value is read before the
			// next request. An error returns at once and drops the partial sum.
			reqResult = sendMessage(INDEX_DEVICESIZE, (Hashtable)idparam, target, new int[]{hrDeviceIndex, memoriesIndexes[i]});
			if (reqResult != null)
				return reqResult;
			int memSize = cxDataArray[INDEX_DEVICESIZE].getIntegerAt(0);
			// Example: matching devices of 512 and 1024 give 1536. The int sum wraps once it
			// passes Integer.MAX_VALUE.
			sumSize += memSize;
		}
	    return new RequestResult(Integer.valueOf(sumSize));
	}

	/**
	 * The sub-index of row i comes from getSubAt(i) on the location response and is cast to
	 * Integer.
	 */
	private Integer[] getMemories()
	{
		List<Integer> indexes = new ArrayList<Integer>();
		int count = cxDataArray[INDEX_DEVICELOCATION].getCount();
		for (int i = 0; i < count; i++)
		{
			int deviceLocation = cxDataArray[INDEX_DEVICELOCATION].getIntegerAt(i);
			int deviceType = cxDataArray[INDEX_DEVICETYPE].getIntegerAt(i);
			if (checkNeededDevice(deviceLocation, deviceType))
			{
				Integer index = (Integer) cxDataArray[INDEX_DEVICELOCATION].getSubAt(i);
				indexes.add(index);
			}
		}
		return indexes.toArray(new Integer[0]);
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
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keys[index]);
		message.setType(AdaptorMessage.GET);
		message.setParameter(idparam);
		
		if (indexes != null && indexes.length > 0)
		{
			for (int i : indexes)
			{
				message.addIndex(i);
			}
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
