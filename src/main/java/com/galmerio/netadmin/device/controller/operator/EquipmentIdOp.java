package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * Reads and writes kcprtEquipmentID as property 5040. Both get and set results pass through
 * getEquipmentId.
 */
public class EquipmentIdOp extends OperatorImpl
{    
    private String key = null;
    private ContextData cxData = null;
    private int hrDeviceIndex = 1;
    
    /**
     * EquipmentIdOp constructor.
     */
    public EquipmentIdOp()
    {
        propID = DEV_EQUIPMENTID;
        key = "kcprtEquipmentID";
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
     * Gets Equipment ID.
     *
     * @param idparam parameter.
     * @return result.
     */
    public RequestResult getProperty(Object idparam) 
    {
        if(isValid())
        {
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            // The read sends no row index, while the write addresses hrDeviceIndex 1.
            message.setType(AdaptorMessage.GET);                
            message.setParameter((Hashtable)idparam);
            
            cxData = context.sendMessage(adaptor, target, message);
            ErrorObject errObj = context.getError();
            RequestResult reqResult;
            if(errObj.isError())
            {   
                reqResult = new ErrorResult();
                reqResult.setValue(errObj);                    
            }
            else
            {                                                 
                reqResult = new RequestResult(getEquipmentId());
            }
            return(reqResult);
        }
        return null;
    }                        
    
    /*
     * Trims the EquipmentID at the first null character
     * so that only the visible value is returned.
     */ 
    private String getEquipmentId()
    {
        // Example: "ABC\0\0" becomes "ABC". A string with no NUL character is returned whole.
        String result = cxData.getStringAt(0);
        int index = result.indexOf('\0');
        if (index != -1)
        {
            result = result.substring(0, index);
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
        RequestResult reqResult = null;
        if(isValid())
        {
            if(isWritable)
            {                
                // Only a String is sent. Any other value, including null, gets OP_INVALID_PARAMETER before the
                // device is contacted.
                if(value instanceof String)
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
                    // Reports the trimmed value from the set response, not the value that was
                    // passed in.
                    reqResult = new RequestResult(getEquipmentId());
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
