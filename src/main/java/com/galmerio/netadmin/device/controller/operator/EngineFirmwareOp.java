/*
 * Reads the engine firmware version string over SNMP with one GET of kcprtFirmwareVersion
 * addressed by two indexes. It returns the first string of the reply or the adaptor's error, and
 * returns null when isValid() is false.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class EngineFirmwareOp extends OperatorImpl
{
    private String key = null;
    /**
     * These are appended in order, hrDeviceIndex and then kcprtCpuIndex, to address the entry with
     * indexes 1 and 2 under the key.
     */
    private int hrDeviceIndex = 1;    
    private int kcprtCpuIndex = 2;
    
    /**
     * EngineFirmwareOp constructor.
     */
    public EngineFirmwareOp()
    {
        propID = DEV_ENGINEFIRMWARE;
        key = "kcprtFirmwareVersion";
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
     * Gets engine firmware version for EngineFirmwareOp.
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
            message.setType(AdaptorMessage.GET);
            message.addIndex(hrDeviceIndex);
            message.addIndex(kcprtCpuIndex);
            message.setParameter((Hashtable)idparam);
            
            ContextData cxData = context.sendMessage(adaptor, target, message);
            ErrorObject errObj = context.getError();
            RequestResult reqResult;
            if(errObj.isError())
            {
                // The ErrorObject is carried as the result value instead of being passed to the
                // constructor, as in DeviceFunctionTypeOp.
                reqResult = new ErrorResult();
                reqResult.setValue(errObj);
            }
            else
            {
                reqResult = new RequestResult();
                // Only the first string of the response is used, and any further values the
                // adaptor returns are ignored.
                reqResult.setValue(cxData.getStringAt(0));
            }
            return(reqResult);
        }
        return null;
    }    
}
