package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;

/**
 * Answers "Yes" or "No" for property 5043. Presence is inferred from whether a probe read
 * succeeds.
 */
public class DocProcessorOp extends OperatorImpl
{
    private static final String YES_DP = "Yes";
    private static final String NO_DP = "No";
    
    private static final int INDEX_DOCPROCESSORMODEL = 0;
    private static final int INDEX_SCNINPUTDESCRIPTION = 1;
    
    private String[] keyArray = null;
    
    private int hrDeviceIndex = 1;
    private int kmMFPDocProcessorIndex = 1;
    private int kmscnInputIndex = 2;    
    
    /**
     * DocProcessorOp constructor.
     */
    public DocProcessorOp()
    {
        propID = DEV_DOCPROCESSOR;
        keyArray = new String[]
        {   "kmMFPDocProcessorModel",
            "kmscnInputDescription"
        };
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
    
    /*
     * Gets whether DocProcessor is used or not.
     *
     * @param idparam the parameter containing required some information.
     * @return a RequestResult object describing the result.
     */
    public RequestResult getProperty(Object idparam)
    {
        RequestResult reqResult = null;
                
        // logicType 2 and 3 return a fixed "No" or "Yes" without querying the device. Type 1
        // probes kmMFPDocProcessorModel and type 4 probes kmscnInputDescription. Any other value
        // gives OP_UNEXPECTED_RESPONSE.
        switch(logicType)
        {
            case 2:
                reqResult = new RequestResult(NO_DP);
                break;
            case 3:                
                reqResult = new RequestResult(YES_DP);
                break;
            case 1:
                // isValid() is checked only in the branches that query the device. The fixed
                // answers are returned even when it would fail.
                if (isValid())
                {
                    // Tries getting abstract value from DocProcessorModel property.
                    reqResult = sendMessage(INDEX_DOCPROCESSORMODEL,(Hashtable)idparam, target);
                }
                else
                {
                    return(null);
                }        
                break;
             case 4:
                 if (isValid())
                 {
                    // Tries getting abstract value from ScnInputDescription property.
                    reqResult = sendMessage(INDEX_SCNINPUTDESCRIPTION, (Hashtable)idparam, target);
                 }
                 else
                 {
                    return(null); 
                 }    
                break;                                  
            default:
                reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return(reqResult);
    }
        
    /**
     * The returned value is never examined; only the error state matters. Code SNMP_NO_SUCH_NAME is read as
     * "absent" and gives "No", while every other error is passed through.
     */
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        
        // The model probe addresses hrDeviceIndex and then kmMFPDocProcessorIndex. The scanner
        // probe uses the fixed pair below.
        if (index == INDEX_DOCPROCESSORMODEL)
        {
           message.addIndex(hrDeviceIndex);
           message.addIndex(kmMFPDocProcessorIndex);           
        }
        else
        {
           /* Fixed index position for kmscnInputDescription.
           */
           hrDeviceIndex = 3;
           message.addIndex(hrDeviceIndex);
           message.addIndex(kmscnInputIndex);
        }
        
        message.setParameter(idparam);
        context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        
        if(errObj.isError())
        {
            if (errObj.getCode() == SNMP_NO_SUCH_NAME)
            {
                return new RequestResult(NO_DP);
            }
            return new ErrorResult(errObj);
        }
        
        return new RequestResult(YES_DP);        
    }                      
}
