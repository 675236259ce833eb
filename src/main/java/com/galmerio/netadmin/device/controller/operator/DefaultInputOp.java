package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * Reads and writes prtInputDefaultIndex as property 5033. Reads send no row index; writes address
 * row hrDeviceIndex.
 */
public class DefaultInputOp extends OperatorImpl
{
    private String key = null;
    private ContextData cxData = null;
    /**
     * Row index used only by setProperty. getProperty sends its request without any index.
     */
    private int hrDeviceIndex = 1;
    
    /**
     * DefaultInputOp constructor.
     */
    public DefaultInputOp()
    {
        propID = DEV_DEFAULTINPUT;
        key = "prtInputDefaultIndex";
    }
    
    /**
     * Gets the adaptor type that can perform this operation.
     * 
     * @return a String array containing the adaptor ID.
     */
    public String[] getAdaptorType()
    {
        return(new String[]{"SNMP"});
    }
    
    /**
     * Gets input tray for DefaultInputOp
     *
     * @param idparam parameter.
     * @return result.
     */
    public RequestResult getProperty(Object idparam)
    {        
        RequestResult reqResult = null;
        // If isValid() fails, both getProperty and setProperty return null rather than an
        // ErrorResult, so callers must check for null.
        if(isValid())
        {
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            message.setParameter((Hashtable)idparam);
            
            // The response is kept in a field and replaced on every call. After the send, the
            // outcome is read from context.getError(), not from the returned data.
            cxData = context.sendMessage(adaptor, target, message);
            ErrorObject errObj = context.getError();
            if(errObj.isError())
            {
                reqResult = new ErrorResult(errObj);
            }
            else
            {
                /**
                 * PrtInputDefaultIndex returns an integer 
                 * that defines the position number of
                 * prtInputEntry.
                 */
                reqResult = new RequestResult(cxData.getIntegerAt(0));
            }
            return(reqResult);
        }
        return null;
    }
    
    /**
     * Updates the specified logicalName with the new value.
     * 
     * @param idparam the parameter containing required extra information.
     * @param value the new value which will be set to the 
     *          logicalName if the validation is successful.
     * @return a RequestResult object describing the result.
     */
    public RequestResult setProperty(Object idparam, Object value)
    {
        RequestResult reqResult = null;
        if(isValid())
        {
            // The writable check runs before the type check. A read-only property reports OP_READ_ONLY
            // even when the value also has the wrong type.
            if(isWritable)
            {                
                // Only an Integer is sent. Any other value, including null, gets OP_INVALID_PARAMETER without
                // contacting the device.
                if(value instanceof Integer)
                {
                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    message.setKey(key);
                    message.setType(AdaptorMessage.SET);
                    message.addIndex(hrDeviceIndex);
                    message.setParameter((Hashtable)idparam);
                    message.setValue(value);
                    
                    cxData = context.sendMessage(adaptor, target, message);
                    ErrorObject errObj = context.getError();
                    if(errObj.isError())
                    {
                        reqResult = new ErrorResult(errObj);
                    }
                    else
                    {
                        // The result is the first integer in the set response, not the value that
                        // was passed in.
                        reqResult = new RequestResult(cxData.getIntegerAt(0));
                    }
                    return(reqResult);
                }
                else   
                {
                    reqResult = new ErrorResult(OP_INVALID_PARAMETER);
                    return(reqResult);
                }
            }
            reqResult = new ErrorResult(OP_READ_ONLY);
            return(reqResult);
        }
        return null;
    }            
}
