/*
 * Reads and writes the SMB forwarding host and its port as one "host:port" string, using two
 * device keys. In both getProperty and setProperty, sendPortMessage runs before the inherited host
 * request and leaves the port reply in portData. toRequestResult reads portData, so the port
 * request must have run before any result is built.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringOp;

import java.util.Hashtable;
import java.util.Vector;

public class FaxForwardSmbHostOp extends TemplateStringOp
{
	/**
	 * Port written when the string has no colon, so "srv" writes port 139.
	 */
	private static final Integer SMB_DEFAULT_PORT = 139;
	private static final String portKey = "kmFaxForwardSMBport";
	
	private ContextData portData = null;
	
	public FaxForwardSmbHostOp() 
    	{ super(DEV_FAXFORWARDHOSTNAMESMB, "kmFaxForwardSMBserverName", 4); setMaxLen(64); 
    	 }

	protected RequestResult toRequestResult(boolean isSetOperation) 
	{
		Vector indexList = cxData.getSubList();
		String result = getStringValue(isSetOperation);
		RequestResult reqResult;
		
        if (result != null)
        {
        	// E.g. host "srv" with a port reply of 445 gives "srv:445".
        	Integer port = portData.getIntAt(0);	
        	result = result + ":" + port;
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        }
        else reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
            
        return reqResult;
	}
	
	private RequestResult sendPortMessage(Object idparam, Object port)
    {
		RequestResult result = sendMessage(portData, portKey,null, (Hashtable<String,Object>) idparam, target, port);
		// sendMessage stores the reply in cxData; the host request that follows replaces it.
		portData = cxData;
		return result;
    }
	
	public RequestResult getProperty(Object idparam)
    {
    	RequestResult result = sendPortMessage(idparam, null);
    	// Only an error reply to the port request stops the read; a null or non-error reply goes
    	// on to the host.
    	if(result == null || !result.isError())
    		result = super.getProperty(idparam);
    	return result;
    }
    
    public RequestResult setProperty(Object idparam, Object value)
    {
    	String strValue = value.toString();
    	Integer port = SMB_DEFAULT_PORT;
    	String[] strings = strValue.split(":");
    	if(strings.length > 2)
    		value = 2;
    	else if(strings.length == 2)
    	{
    		// Non-numeric text after the colon throws NumberFormatException before anything is
    		// sent; "srv:" splits into one part, because split drops trailing empty strings, so it
    		// keeps the default port.
    		port = Integer.parseInt(strings[1]);
        	value = strings[0];
    	}

    	RequestResult result = sendPortMessage(idparam, port);
    	if(result == null || !result.isError())
    		result = super.setProperty(idparam, value);

    	return result;
    }
}
