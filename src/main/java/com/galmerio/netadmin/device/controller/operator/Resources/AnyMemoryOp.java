/*
 * Answers "Yes" or "No" to whether the printer lists a memory device whose location is one of the
 * configured locations and whose type equals the configured type. getProperty fetches the location
 * and type columns with two GET requests that carry no index. checkMemory then pairs the two
 * responses entry by entry, and checkNeededDevice tests each pair. Subclasses supply the property
 * ID, the locations and the type.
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

public class AnyMemoryOp extends OperatorImpl 
{
	private String[] keys = null;
	private ContextData[] cxDataArray = null;
	
	private static final Integer INDEX_DEVICELOCATION = 0;
	private static final Integer INDEX_DEVICETYPE = 1;
	
	private Integer MEMORY_TYPE;
	private int[] MEMORY_LOCATION;
	
	private static final String KEY_Yes = "Yes";
	private static final String KEY_No = "No";
	private static final Integer VALUE_Yes = 1;
	private static final Integer VALUE_No = 0;
	
	public AnyMemoryOp(int propID, int[] memoryLocation, int memoryType)
	{
		this.propID = propID;
		this.MEMORY_TYPE = memoryType;
		this.MEMORY_LOCATION = memoryLocation;
		keys = new String[]{ "kcprtMemoryDeviceLocation", "kcprtMemoryDeviceType" };
	}
	
	@Override
	public String[] getAdaptorType() 
	{
		return new String[]{"SNMP"};
	}

	/*
	 * Return Values:
	 * 		"Yes" - a memory device with the configured location and type is present
	 *      "No"  - no such memory device
	 */
	@Override
	public RequestResult getProperty(Object idparam) 
	{
		if(!isValid()) {
			return null;
		}
		// Each request stores its response here at the key's index, and a fresh array keeps
		// earlier responses out.
		cxDataArray = new ContextData[keys.length];
		RequestResult reqResult = null;
		reqResult = sendMessage(INDEX_DEVICELOCATION, (Hashtable)idparam, target, null);
		if (reqResult != null)
			return reqResult;
		reqResult = sendMessage(INDEX_DEVICETYPE, (Hashtable)idparam, target, null);
		if (reqResult != null)
			return reqResult;
	    return new RequestResult(checkMemory());
	}
	
	/**
	 * Entry i of the location response is paired with entry i of the type response, so the type
	 * response needs at least as many entries. A location response with no entries gives "No".
	 */
	private String checkMemory()
	{
		String result = KEY_No;
		   
		int count = cxDataArray[INDEX_DEVICELOCATION].getCount();
		for (int i = 0; i < count; i++)
		{
			int deviceLocation = cxDataArray[INDEX_DEVICELOCATION].getIntegerAt(i);
			int deviceType = cxDataArray[INDEX_DEVICETYPE].getIntegerAt(i);
			if (checkNeededDevice(deviceLocation, deviceType))
			{
				result = KEY_Yes;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Example with locations {6} and type 1: a device at location 6 with type 1 matches, but one
	 * at location 6 with type 3 does not.
	 */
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
	
	/**
	 * Any given indexes are appended in order. A failed request returns an ErrorResult, and
	 * success returns null.
	 */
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
