/*
 * Reads a subnet mask over SNMP. It tries the standard ipAdEntNetMask key first and falls back to
 * sehAdEntNetMask only when the context reports an error for the first key. Each key's reply is
 * kept in its own cxDataArray slot. toRequestResult turns whichever slot succeeded into a string
 * result carrying the reply's row indices.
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

public class SubnetMaskOp extends OperatorImpl
{
    /**
     * Positions of the two keys in keyArray and cxDataArray; they must stay in the same order as
     * the keys listed in the constructor.
     */
    private final Integer INDEX_MIBII = new Integer(0);
    private final Integer INDEX_SEH = new Integer(1);
    
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    
    public SubnetMaskOp()
    {
        super();
        
        propID = DEV_SUBNETMASK;
        
        this.keyArray       = new String[] {"ipAdEntNetMask", "sehAdEntNetMask"};
    }
    
    public String[] getAdaptorType()
    {
        return new String[] {"SNMP"};
    }
    
    public RequestResult getProperty(Object idparam)
    {
        if (isValid())
        {
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;            
            reqResult = sendMessage(INDEX_MIBII, (Hashtable)idparam, this.target);
            // When the first key succeeds, the second is never sent.
            if (reqResult == null) 
                return toRequestResult(INDEX_MIBII);
            // If this key also fails, its error is returned. Null is returned when the operator
            // is not valid.
            reqResult = sendMessage(INDEX_SEH, (Hashtable)idparam, this.target);
            if (reqResult == null)
                return toRequestResult(INDEX_SEH);
            return reqResult;
        }
        
        return null;
    }
    
    private RequestResult toRequestResult(int index)
    {
        Vector indexList = null;
        RequestResult reqResult;
        
        // Only the first string of the reply becomes the value, while every row index is attached;
        // a null string gives OP_UNEXPECTED_RESPONSE.
        indexList = cxDataArray[index].getSubList(); 
        String result = this.getSubnetMask(index);
        if (result != null)
        {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        }
        else 
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        
        return reqResult;
    }
    
    /**
     * Reads the slot filled by the most recent getProperty call, so the index must name a slot
     * that call actually filled.
     */
    public String getSubnetMask(int index)
    {
        return cxDataArray[index].getStringAt(0);
    }
    
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.setParameter(idparam);
        // Every message sent here is a GET.
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if (errObj.isError())
        {
            return new ErrorResult(errObj);
        }
        return null;
    }
}
