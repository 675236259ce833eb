/*
 * Reads the description of each output over SNMP as a list of strings, one per reply row, with the
 * reply's row indices attached. getProperty first records in containsIndex whether the idparam
 * table has an index entry. sendMessage then reads that flag to decide whether to append
 * hrDeviceIndex, so the flag must be set before each send. The single response is stored in
 * cxDataArray, and toRequestResult turns it into the result.
 */
package com.galmerio.netadmin.device.controller.operator.Output;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A property which stores description of an output.<br>
 * 
 * @see Operator#getProperty(Object input)
 *     <table><thead><tr align="center">
 *     <td>order</td><td>input</td><td>value</td><td>data</td>
 *     </tr></thead><tbody><tr align="center">
 *     <td>"get"</td><td>{@link java.util.Hashtable}</td>
 *     <td>-</td><td>{@link java.util.Vector}</td>
 *     </tr></tbody>
 *     </table>
 *  The key associated do this property is
 *  <code>prtOutputModelDescription.</code>
 *  <br> - the type associated with this key is a
 *  string. A Hashtable can be given as input but this is not required.
 */

class OutputModelDescriptionOp extends OperatorImpl
{
    private static final String PARAM_INDEX = "index";
    
    private static final int INDEX_OUTPUTMODEL = 0;
    
    private String[] keyArray = null;
    
    private ContextData[] cxDataArray = null;
  
    /**
     * Per-call flag shared between getProperty and sendMessage; a null idparam leaves it false.
     */
    private boolean containsIndex = false;
    
    /**
     * Fixed value 1, added to the message only when the caller's table holds an index entry.
     */
    private int hrDeviceIndex   = 1;
    
    public OutputModelDescriptionOp()
    {
        super();
        propID = DEV_OUTPUTMODELDESCRIPTION;
        keyArray = new String[] { "prtOutputModelDescription" };
    }
    
    public String[] getAdaptorType()
    {
        return new String[]{"SNMP"};
    }
        
    public RequestResult getProperty(Object idparam)
    {
        if (isValid())
        {
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;
            containsIndex = idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX);
            reqResult = sendMessage(INDEX_OUTPUTMODEL, (Hashtable) idparam,
                    target);
            if (reqResult != null)
                return reqResult;
            return toRequestResult();
        }
        
        return null;
    }
    
    private RequestResult toRequestResult()
    {
        Vector indexList = cxDataArray[INDEX_OUTPUTMODEL].getSubList();
        Vector modelNameList = cxDataArray[INDEX_OUTPUTMODEL].getStringList();
        RequestResult reqResult;
        
        // The whole list is returned, not just its first entry. An empty list is not null, so it
        // yields an empty result rather than an error.
        if (modelNameList != null)
        {
            reqResult = new RequestResult(modelNameList);
            reqResult.setIndex(indexList);
            
        }
        else
            reqResult = new ErrorResult(
                    OP_UNEXPECTED_RESPONSE);
        
        return reqResult;
    }
    
    	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        if( containsIndex )
        	message.addIndex( hrDeviceIndex );        
        // The caller's table is still attached after the extra index, so both go out together.
        message.setParameter(idparam);
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        
        // An error reported by the context takes precedence over the response stored just above.
        if (errObj.isError())
        {
        		return new ErrorResult(errObj);
        }
        return null;
    }
}
