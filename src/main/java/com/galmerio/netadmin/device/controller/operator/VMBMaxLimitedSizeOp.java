/*
 * Reads a mailbox's maximum size limit over SNMP and reports it in the device's units. getProperty
 * sends two GETs through sendMessage, the raw maximum and then the unit, returning the first
 * error, and getVMBMaxLimitedSize divides the two stored replies. cxDataArray is reallocated on
 * every call and filled one slot per key.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;

public class VMBMaxLimitedSizeOp extends OperatorImpl {

    private static final int INDEX_MAXSIZE = 0;
    private static final int INDEX_UNIT = 1;

    /**
     * Indexed by INDEX_MAXSIZE and INDEX_UNIT; the unit key is the same one VMBLimitedSizeOp
     * reads.
     */
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;

    public VMBMaxLimitedSizeOp(){
        super();

        propID = DEV_VMBMAXLIMITEDSIZE;

        keyArray = new String[2];
        keyArray[INDEX_MAXSIZE] = "kcprtMailBoxMaxLimitSize";
        keyArray[INDEX_UNIT] = "kcprtMailBoxUnit";

    }

    public String[] getAdaptorType() {
        String[] typeArray = { "SNMP" };
        return typeArray;
    }

    public RequestResult getProperty(Object idparam) {
        if (isValid()) {
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;

            // A failed maximum read returns before the unit is requested, so at most one error is
            // reported.
            reqResult = sendMessage(INDEX_MAXSIZE, (Hashtable) idparam, target);
            if (reqResult != null) {
                return reqResult;
            }
            reqResult = sendMessage(INDEX_UNIT, (Hashtable) idparam, target);
            if (reqResult != null) {
                return reqResult;
            }
            return getVMBMaxLimitedSize();
        }

        return null;
    }

    private RequestResult getVMBMaxLimitedSize() {
        // Only the first integer of each reply is read.
        Integer boxMaxLimitedSize = cxDataArray[0].getIntegerAt(0);
        Integer boxUnit = cxDataArray[1].getIntegerAt(0);
        // Truncating division means 5000 / 1024 gives 4. A negative result gives OP_UNEXPECTED_RESPONSE.
        int maxLimitedSize = boxMaxLimitedSize.intValue() / boxUnit.intValue();
        boxMaxLimitedSize = maxLimitedSize;
        RequestResult reqResult = null;
        if(maxLimitedSize < 0){
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        else{
            reqResult = new RequestResult(boxMaxLimitedSize);
        }
        return reqResult;
    }

    /**
     * Builds a GET with no table index, stores the reply, then returns the context's error as an
     * ErrorResult, or null so the caller goes on.
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target destination)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);

        message.setParameter(idparam);

        cxDataArray[index] = context.sendMessage(adaptor, destination, message);

        ErrorObject errObj = context.getError();

        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }

}
