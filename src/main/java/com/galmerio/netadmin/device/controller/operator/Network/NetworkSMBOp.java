/*
 * Reads and writes a device's SMB switch over SNMP through the single key kmsvSMBenable, which
 * callers see as the strings On and Off. getProperty and setProperty each start with a fresh
 * cxDataArray and send one message through sendMessage. If the shared context reports no error,
 * toRequestResult turns the stored response into a result. Device code 3 maps to On and 4 to Off,
 * both ways: getSMB converts on reads and setSMB on writes. A set answers with the value decoded
 * from its own response, not with the string the caller passed in.
 */
package com.galmerio.netadmin.device.controller.operator.Network;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class NetworkSMBOp extends OperatorImpl
{
    private static final String OFF_SMB                = "Off";
    private static final String ON_SMB                 = "On";
    
    /**
     * Device codes for the switch; any other reply makes getSMB return null.
     */
    private static final Integer VALUE_OFF             = new Integer(4);
    private static final Integer VALUE_ON              = new Integer(3);
    
    private static final Integer INDEX_SMB       = new Integer(0);
    
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    
    /**
     * Row index added to SET messages only; a GET carries no index, only the caller's idparam
     * table.
     */
    private int kmNetworkIndex = 1;
    
    public NetworkSMBOp()
    {
        super();
        
        propID = DEV_NETWORKSMB;
        
        this.keyArray       = new String[] {"kmsvSMBenable"};
    }
    
    public String[] getAdaptorType()
    {
        return new String[] {"SNMP"};
    }
    
    public RequestResult getProperty(Object idparam)
    {
        if (isValid())
        {
            // A new array is made on every call, so toRequestResult only ever sees this call's
            // response.
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;            
            reqResult = sendMessage(INDEX_SMB, (Hashtable)idparam, this.target, null);
            if (reqResult != null)
                return reqResult;
            return toRequestResult();
        }
        else
            return null;
    }
    
    private RequestResult toRequestResult()
    {
        Vector indexList = null;
        RequestResult reqResult;
        
        // The reply's row indices are attached to the result as they came back.
        indexList = cxDataArray[INDEX_SMB.intValue()].getSubList(); 
        String result = this.getSMB();
        if (result != null)
        {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        }
        else 
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        
        return reqResult;
    }
    
    private String getSMB()
    {
        
        //        the SMBEnable key just return first value of the list
        Integer iValue = cxDataArray[INDEX_SMB.intValue()].getIntegerAt(0);
        // Example: a first value of 3 gives On, 4 gives Off, and any other value such as 5 gives
        // null, which toRequestResult reports as OP_UNEXPECTED_RESPONSE.
        if (VALUE_ON.equals(iValue)) 
            return ON_SMB;
        else if (VALUE_OFF.equals(iValue)) 
            return OFF_SMB;
       
        return null;
    }
    
    
    public RequestResult setProperty(Object idparam, Object value)
    {
        if (isValid())
        {
            if (isWritable)
            {
                // The value is checked before any message is built. A non-String, or any string
                // other than the exact, case-sensitive On or Off, returns OP_INVALID_PARAMETER
                // without contacting the device.
                if (value instanceof String)
                {                	
                    value = setSMB((String)value);
                    if (value == null)
                        return new ErrorResult(OP_INVALID_PARAMETER);
                }
                else
                    return new ErrorResult(OP_INVALID_PARAMETER);
                cxDataArray = new ContextData[keyArray.length];
                RequestResult reqResult = null;
                
                reqResult = sendMessage(INDEX_SMB, (Hashtable)idparam, this.target, value);
                if(reqResult != null)
                    return reqResult;
                return toRequestResult();
         
            }
            else
                return new ErrorResult(OP_READ_ONLY);
        }
        else
            return null;
    }
    
    private Integer setSMB(String value)
    {
        Integer iValue = null; 
        if (ON_SMB.equals(value))  
            iValue = VALUE_ON;  
        else if (OFF_SMB.equals(value))
            iValue = VALUE_OFF;
        return iValue;
    }
    
    
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        // A null value selects a GET. setProperty always passes the mapped Integer, so only
        // setProperty produces a SET.
        if (value == null)
        {
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        }
        else
        {
            message.setType(AdaptorMessage.SET);
            message.addIndex(kmNetworkIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }
        
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);        
        
        // The outcome is read from the shared context after the send; on error, callers ignore the
        // response stored in cxDataArray.
        ErrorObject errObj = context.getError();
        if (errObj.isError())
        {
            return new ErrorResult(errObj);
        }
        return null;
        
    }
}
