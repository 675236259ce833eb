package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;

/**
 * Answers "Yes" or "No" for property 5009 by probing prtMediaPathType at hrDeviceIndex 1, media
 * path 2.
 */
public class DuplexerOp extends OperatorImpl
{
    private static final String NO_DUPLEXER = "No";
    private static final String YES_DUPLEXER = "Yes";
    
    private static final int INDEX_DUPLEXER = 0;
    
    private String[] keyArray = null;
    
    private int hrDeviceIndex = 1;
    private int prtMediaPathIndex = 2;
    
    /**
     * DuplexerOp constructor.
     */
    public DuplexerOp()
    {
        propID = DEV_DUPLEXER;
        keyArray = new String[]{"prtMediaPathType"};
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
     * Gets whether Duplexer is used or not.
     *
     * @param idparam the parameter containing required some information.
     * @return a RequestResult object describing the result.
     */
    public RequestResult getProperty(Object idparam)
    {
        RequestResult reqResult = null;                
        if(isValid())
        {
            reqResult = sendMessage(INDEX_DUPLEXER, (Hashtable)idparam, target);
        }
        else
        {
            return(null);
        }        
        return(reqResult);
    }        
    
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[INDEX_DUPLEXER]);
        message.setType(AdaptorMessage.GET);
        
        // Presence is inferred from whether media path 2 can be read at all. Its value is never
        // examined.
        message.addIndex(hrDeviceIndex);
        message.addIndex(prtMediaPathIndex);
        
        message.setParameter(idparam);
        context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        
        if(errObj.isError())
        {
            // Code SNMP_NO_SUCH_NAME is read as "no such path" and gives "No". Every other error is passed
            // through.
            if (errObj.getCode() == SNMP_NO_SUCH_NAME)
            {
                return new RequestResult(NO_DUPLEXER);
            }
            return new ErrorResult(errObj);
        }
        
        return new RequestResult(YES_DUPLEXER);
    }
}
