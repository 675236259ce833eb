/*
 * Exposes the fax redial count as a pair: the bound held in byte 9 of the kmFaxDeviceSettingInfo
 * reply, then the current kmFaxDeviceRedial value. Writes reduce a collection to its last element
 * and are refused when above that bound.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class FaxRedialOp extends TemplateIntOp 
{
	private final String deviceInfoKey = "kmFaxDeviceSettingInfo";
	private final int deviceInfoEyeIndex = 10;

	public FaxRedialOp() 
	{
		super(DEV_REDIALTIMES, "kmFaxDeviceRedial", 4);
	}

	@Override
	public RequestResult getProperty(Object idparam) 
	{
		RequestResult result = new RequestResult();
		List<Integer> lst = new ArrayList<Integer>();
		ContextData contextData = null;
		RequestResult infoResult = sendMessage(contextData, deviceInfoKey, null, (Hashtable)idparam, target, null);
		if(infoResult == null) {
			byte[] info = cxData.getBytesAt(0);
			// A length of at least 10 guarantees that byte 9 exists; a shorter reply returns an
			// empty result that carries no value.
			if (info.length < deviceInfoEyeIndex)
				return result;
			// The bound goes first, so a byte 9 of 5 with a current count of 3 yields the list [5,
			// 3].
			lst.add((int)info[9]);
			RequestResult r = super.getProperty(idparam);
			if((r != null && r.isError() == false))
			{
				lst.add(r.getIntegerValue());
				result.setValue(lst);
			} else {
				result = r;
			}
		} else {
			result = infoResult;
		}
		return result;
	}
	
	@Override
	public RequestResult setProperty(Object idparam, Object value) 
	{
		int maxValue = 100;
		if ((value != null)&&(value instanceof Iterable))
		{
			if (!(value instanceof String))
			{
				Object curEl = null;
				// Only the last element survives the loop, so [3, 7] becomes 7 and an empty
				// collection becomes null.
				for (Object el : (Iterable<?>)value)
				{
					curEl = el;
				}
				value = curEl;
			}
			else
			{
				try 
				{
					value = Integer.parseInt(value.toString());
				}
				catch (Exception ex)
				{
					
				}
			}
		}
		ContextData contextData = null;
		RequestResult infoResult = sendMessage(contextData, deviceInfoKey, null, (Hashtable)idparam, target, null);
		if(infoResult == null) 
		{
			byte[] info = cxData.getBytesAt(0);
			if (info.length >= deviceInfoEyeIndex)
			{
				maxValue = info[9];
				// With byte 9 at 5, a value of 7 returns OP_INVALID_PARAMETER without writing; a
				// failed info query or a non-Integer value skips this check.
				if ((value instanceof Integer) && ((Integer)value > maxValue))
					return new ErrorResult(OP_INVALID_PARAMETER);
			}
			
		}
		return super.setProperty(idparam, value);
	}  
}
