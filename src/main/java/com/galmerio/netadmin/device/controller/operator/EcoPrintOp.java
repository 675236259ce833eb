package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * Gets/sets the EcoPrint property of a device 
 * belonging to the specified target.
 */
public class EcoPrintOp extends OperatorImpl
{
    /**
     * Device values 0 and 2 map to "Off" and "On". Any other value, such as 1, makes
     * toRequestResult return OP_UNEXPECTED_RESPONSE.
     */
    private static final String OFF_ECOPRINT = "Off";
    private static final String ON_ECOPRINT = "On";
   
    private static final Integer VALUE_OFF = new Integer(0);
    private static final Integer VALUE_ON = new Integer(2);    
    
    private String key = null;
    
    private int hrDeviceIndex = 1;
    private int prtMarkerIndex = 1;
    
    private ContextData cxData = null; // Holds the latest adaptor response.
    
    /**
     * EcoPrintOp constructor.
     */
    public EcoPrintOp()
    {
        propID = DEV_ECOPRINT;
        key = "kcprtMarkerEcoprintLevel";
    }
    
    /**
     * Gets the adaptor type that can perform this operation.
     *
     * @return an String array containing the adaptor ID.
     */
    public String[] getAdaptorType()
    {
        return(new String[]{"SNMP"});
    }
    
    /**
     * Gets EcoPrint setting for EcoPrintOp.
     *
     * @param idparam parameter.
     * @return result.
     */
    public RequestResult getProperty(Object idparam)
    {
        // The read sends no row index, while the write addresses hrDeviceIndex then
        // prtMarkerIndex.
        if(isValid())
        {
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);            
            message.setParameter((Hashtable)idparam);
            
            cxData = context.sendMessage(adaptor, target, message);            
            
            ErrorObject errObj = context.getError();
            return(toRequestResult(errObj));
        }
        return null;
    }            
    
    /**
     * Shared by get and set. After a set, it reports the value found in the set response, not the
     * value that was sent.
     */
    private RequestResult toRequestResult(ErrorObject errObj)
    {
        RequestResult reqResult;
        if(errObj.isError())
        {
            reqResult = new ErrorResult(errObj);
        }
        else
        {
            String result = getEcoPrint();
            if(result != null)
            {
                reqResult = new RequestResult(result);
            }
            else
            {
                reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
            }
        }
        return(reqResult);
    }
    
    /**
     * Reads cxData, so it must run only after a send that succeeded.
     */
    private String getEcoPrint()
    {
        String result = null;
        Integer iValue = cxData.getIntegerAt(0);
        
        if(VALUE_OFF.equals(iValue))
        {
            result = OFF_ECOPRINT;
        }
        else if(VALUE_ON.equals(iValue))
        {
            result = ON_ECOPRINT;
        }
        return(result);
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
        if(isValid())
        {            
            // Checks run in order: writable, then String type, then a known value. The first
            // failing check decides the error code.
            if(isWritable)
            {                
                if(value instanceof String)
                {
                    // The string is mapped before any message is built. The match is
                    // case-sensitive, so "on" returns OP_INVALID_PARAMETER without contacting the device.
                    value = setEcoPrint((String)value);
                    if(value == null)
                    {
                        return(new ErrorResult(OP_INVALID_PARAMETER));
                    }
                    
                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    message.setKey(key);
                    message.setType(AdaptorMessage.SET);
                    message.addIndex(hrDeviceIndex);
                    
                    message.addIndex(prtMarkerIndex);
                    
                    message.setParameter((Hashtable)idparam);
                    message.setValue(value);
                    
                    cxData = context.sendMessage(adaptor, target, message);
                    ErrorObject errObj = context.getError();
                    return(toRequestResult(errObj));
                }
                else
                {
                    return(new ErrorResult(OP_INVALID_PARAMETER));
                }
            }
            else
            {
                return(new ErrorResult(OP_READ_ONLY));
            }                     
        }
        return null;
    }
    
    private Integer setEcoPrint(String value)
    {
        Integer result = null;
        if(OFF_ECOPRINT.equals(value))
        {
            result = VALUE_OFF;
        }
        else if(ON_ECOPRINT.equals(value))
        {
            result = VALUE_ON;
        }
        return(result);
    }                
}
