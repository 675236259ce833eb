/*
 * Rebuilds the fax media type values table from the device's media names before every read and
 * write, then runs the inherited integer operation against that table.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;
import java.util.Vector;

public class FaxMediaTypeOp extends TemplateIntOp
{
	private static final String mediaTypeKey = "kcprtMediaName";
	
	public FaxMediaTypeOp() 
    {
    	super(DEV_FAXMEDIATYPE, "kmFaxDeviceMediatype", 4);
    }
	
	private void initMediaNames(Object idparam)
	{
        ContextData contextData = null;
        // Only a non-null error reply stops the rebuild, and the previous table is then kept.
        RequestResult result = sendMessage(contextData, mediaTypeKey, Integer.valueOf(2), null, (Hashtable<String,Object>)idparam, target, null );
        if(result != null && result.isError())
        	return;
        
        Vector list = cxData.getStringList();
        Vector indexList = cxData.getSubList();

		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(0,"Auto");
		// Each name is keyed by the index at the same position, so the index list must be at least
		// as long as the name list. E.g. names [A4, B5] with indices [1, 2] give {0: Auto, 1: A4,
		// 2: B5}. A device index of 0 would replace "Auto".
		for(int i=0;i < list.size(); i++)
			values.put((Integer)indexList.get(i),(String)list.get(i));
		
		setValuesTable(values);
    }
	
	public RequestResult getProperty(Object idparam)
    {
		initMediaNames(idparam);
    	return super.getProperty(idparam);
    }
    
    public RequestResult setProperty(Object idparam, Object value)
    {
		initMediaNames(idparam);
    	return super.setProperty(idparam, value);
    }
	
}
