/*
 * Rebuilds the values table of an integer fax setting from the device before every read or write,
 * then hands the call to the inherited get or set. The table pairs each name in the reply to the
 * prtOutputModel query with the integer at the same position of the reply's sub list.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;
import java.util.Vector;

public class FaxOutputTrayOp extends TemplateIntOp {
	private static final String outputModelKey = "prtOutputModel";
	
	public FaxOutputTrayOp() 
	{
		super(DEV_FAXOUTPUTSTACK, "kmFaxIncomPrintOutbin", 4);
	}

	private void initOutputNames(Object idparam)
	{
		ContextData contextData = null;
		// An error result leaves the previous values table in place, while a null or non-error
		// result goes on to read the reply and replace the table.
		RequestResult result = sendMessage(contextData, outputModelKey, Integer.valueOf(2),  null, (Hashtable)idparam, target, null);
		if ((result != null) && (result.isError()))
		{
			return;
		}
		@SuppressWarnings("unchecked")
		Vector list = cxData.getStringList();
		@SuppressWarnings("unchecked")
		Vector indexList = cxData.getSubList();
		Hashtable<Integer, String> values = new Hashtable();
		for (int i = 0; i < list.size(); i++) {
			values.put((Integer)indexList.get(i), (String)list.get(i));
		}
		setValuesTable(values);

	}
	@Override
	public RequestResult getProperty(Object idparam)
	{
		initOutputNames(idparam);
		return super.getProperty(idparam);
	}
	
	@Override
	public RequestResult setProperty(Object idparam, Object value)
	{
		initOutputNames(idparam);
		return super.setProperty(idparam, value);
	}  
}
