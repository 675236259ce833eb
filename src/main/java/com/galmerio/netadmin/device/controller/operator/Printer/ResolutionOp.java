/*
 * Reads and writes a printer marker's print resolution as one of four text labels. The label is
 * built from two SNMP values, marker resolution and bits per pixel, and both are addressed with
 * device index 1 and marker index 1. getProperty reads both values through sendMessage, which
 * stores each response in cxDataArray at the key's position, and getResolution then turns the pair
 * into a label. setProperty maps a label back to its table key, derives the pair with
 * setResolution and setBPP, and writes resolution before bits per pixel.
 */
package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class ResolutionOp extends OperatorImpl 
{
	/* Property Values */
	private Hashtable<Integer, String> resolutionValues;
	
	private String[] keys;
	private ContextData[] cxDataArray = null;
	
	private static final int hrDeviceIndex  = 1;
	private static final int prtMarkerIndex = 1;
	
	/**
	 * Positions in keys and cxDataArray, so each key and its response share one index.
	 */
	private int INDEX_RESOLUTION  = 0;
	private int INDEX_BPP         = 1;
	
	public ResolutionOp()
	{
		propID = DEV_PRINTERRESOLUTION;  // kcprtMarkerResolution
		
		keys = new String[]{ "kcprtMarkerResolution", "kcprtMarkerBitsPerPixel" };
		
		resolutionValues = new Hashtable<Integer, String>();
		resolutionValues.put(1, "300");
		resolutionValues.put(2, "600");
		resolutionValues.put(3, "Fast 1200");
		resolutionValues.put(4, "Fine 1200");

	}
	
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
		RequestResult reqResult = null;
		
		// A fresh array on each call keeps a response from an earlier call from being read.
		cxDataArray = new ContextData[keys.length];
		reqResult = sendMessage(INDEX_RESOLUTION, (Hashtable)idparam, target);
		if (reqResult != null)
			return reqResult;
		// Only the first value of each response is used.
		int prtResolution = cxDataArray[INDEX_RESOLUTION].getIntAt(0);
		
		reqResult = sendMessage(INDEX_BPP, (Hashtable)idparam, target);
		if (reqResult != null)
			return reqResult;
		int prtBpp = cxDataArray[INDEX_BPP].getIntAt(0);
		
	    return getResolution(prtResolution, prtBpp);
	}
	
	/**
	 * Example: resolution 600 with bpp 2 gives "Fast 1200", and 300 gives "300" whatever bpp is.
	 * Any other resolution, or 600 with a bpp other than 1, 2 or 4, gives OP_UNEXPECTED_RESPONSE.
	 */
	private RequestResult getResolution(int resolution, int bpp)
	{
		RequestResult reqResult = null;
		if (resolution == 300) 
		{
			reqResult = new RequestResult(resolutionValues.get(1));
		} 
		else if (resolution == 600) 
		{
			if (bpp == 1)
				reqResult = new RequestResult(resolutionValues.get(2));
			else if (bpp == 2)
				reqResult = new RequestResult(resolutionValues.get(3));
			else if (bpp == 4)
				reqResult = new RequestResult(resolutionValues.get(4));
			else
				reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		else
		{	
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;
	}
	
	public RequestResult setProperty(Object idparam, Object value)
	{
		if(!isValid()) {
			return null;
		}
		if(!isWritable) {
			return new ErrorResult(OP_READ_ONLY);
		}
		if (!(value instanceof String)) {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
		// Only one of the four labels gets past this check, so the loop below always finds a key.
		if (!resolutionValues.containsValue((String)value)) {
			return new ErrorResult(OP_INVALID_PARAMETER);
		}
		
		cxDataArray = new ContextData[keys.length];

		Integer resOption = -1;
		Iterator it = resolutionValues.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry entry = (Map.Entry)it.next();
			if (value.equals(entry.getValue())) {
				resOption = (Integer)entry.getKey();
				break;
			}
        }
		// Example: "Fine 1200" has key 4, which gives resolution 600 here and bpp 4 from setBPP.
		// Key 1 gives 300 and 1.
		int resolution = setResolution(resOption);
		if (resolution == -1)
			return new ErrorResult(OP_INVALID_PARAMETER);
		
		Hashtable parameters = (Hashtable) idparam;
		// The caller's parameter table carries this flag. It is false while the resolution is
		// written and is set to true just before the bits-per-pixel write.
		parameters.put("snmp-reset", false);
		
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keys[INDEX_RESOLUTION]);
		message.setType(AdaptorMessage.SET);
		message.addIndex(hrDeviceIndex);
		message.addIndex(prtMarkerIndex);
		message.setParameter((Hashtable)idparam);
		message.setValue(resolution);
		cxDataArray[INDEX_RESOLUTION] = context.sendMessage(adaptor, target, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError())
			return new ErrorResult(errObj);
		
		int bpp = setBPP(resOption);
		if (bpp == -1)
			return new ErrorResult(OP_INVALID_PARAMETER);
		
		message = AdaptorMessage.create(adaptor);
		message.setKey(keys[INDEX_BPP]);
		message.setType(AdaptorMessage.SET);
		message.addIndex(hrDeviceIndex);
		message.addIndex(prtMarkerIndex);
		message.setParameter((Hashtable)idparam);
		message.setValue(bpp);
		
		parameters.put("snmp-reset", true);
		
		cxDataArray[INDEX_BPP] = context.sendMessage(adaptor, target, message);
		errObj = context.getError();
		if (errObj.isError())
			return new ErrorResult(errObj);
		
	    // The label is built from the values sent, not from values read back from the printer.
	    return getResolution(resolution, bpp);
	}
	
	/**
	 * Key 1 maps to 300, and every other key maps to 600.
	 */
	private int setResolution(int res)
	{
		int result = -1;
		switch (res)
		{
			case 1:
				result = 300;
				break;
				
			default:
				result = 600;
				break;
				
		}
		return result;
	}
	
	/**
	 * Keys 1 and 2 map to 1, key 3 to 2 and key 4 to 4; anything else gives -1.
	 */
	private int setBPP(int res)
	{
		int result = -1;
		switch (res)
		{
			case 1:
			case 2:
				result = 1;
				break;
				
			case 3:
				result = 2;
				break;				
			
			case 4:
				result = 4;
				break;
		}
		return result;
	}
	
	/**
	 * Sends a GET for keys[index] and stores the response in cxDataArray[index]. It returns an
	 * ErrorResult when the context reports an error and null otherwise, so callers go on only on
	 * null.
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt)
	{
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keys[index]);
		message.setType(AdaptorMessage.GET);
		message.addIndex(hrDeviceIndex);
		message.addIndex(prtMarkerIndex);
		message.setParameter(idparam);
		
		cxDataArray[index] = context.sendMessage(adaptor, dt, message);
		
		ErrorObject errObj = context.getError();
		if(errObj.isError())
		{
			return new ErrorResult(errObj);
		}
		return null;
	}
}
