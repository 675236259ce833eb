/*
 * Reads and writes a mailbox size limit over SNMP, expressed in units the device reports.
 * getProperty issues two GETs through sendMessage, the raw limit then the unit, stopping at the
 * first error, and getVMBLimitedSize divides the two stored replies. setProperty reads the unit
 * the same way, then sends a SET of the caller's value times the unit. Both paths share
 * cxDataArray, which each call reallocates so no earlier reply is reused.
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

public class VMBLimitedSizeOp extends OperatorImpl {

    private static final int INDEX_SIZE = 0;
    private static final int INDEX_UNIT = 1;

    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;

    /**
     * Table indices sent only with the SET; the GETs go out without indices.
     */
    private int hrDeviceIndex = 1;
    private int kcprtMailBoxIndex = 1;

    public VMBLimitedSizeOp(){
        super();

        propID = DEV_VMBLIMITEDSIZE;

        keyArray = new String[2];
        keyArray[INDEX_SIZE] = "kcprtMailBoxLimitSize";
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

            // A failed size read returns before the unit is requested, so only the first error is
            // reported.
            reqResult = sendMessage(INDEX_SIZE, (Hashtable) idparam, target);
            if (reqResult != null) {
                return reqResult;
            }
            reqResult = sendMessage(INDEX_UNIT, (Hashtable) idparam, target);
            if (reqResult != null) {
                return reqResult;
            }
            return getVMBLimitedSize();
        }

        return null;
    }

    private RequestResult getVMBLimitedSize() {
        // Only the first integer of each reply is used; slot 0 holds the limit and slot 1 the
        // unit, matching INDEX_SIZE and INDEX_UNIT.
        Integer boxLimitedSize = cxDataArray[0].getIntegerAt(0);
        Integer boxUnit = cxDataArray[1].getIntegerAt(0);
        // Integer division truncates, so 1000 / 300 gives 3. A negative quotient, which occurs
        // when exactly one input is negative, is reported as OP_UNEXPECTED_RESPONSE.
        int limitedSize = boxLimitedSize.intValue() / boxUnit.intValue();
        boxLimitedSize = limitedSize;
        RequestResult reqResult = null;
        if(limitedSize < 0){
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        else{
            reqResult = new RequestResult(boxLimitedSize);
        }
        return reqResult;
    }

    private ErrorResult sendMessage(int index, Hashtable idparam, Target destination)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);

        message.setParameter(idparam);

        // The reply is stored before the error check, so the slot is filled even when an error
        // result is returned.
        cxDataArray[index] = context.sendMessage(adaptor, destination, message);

        ErrorObject errObj = context.getError();

        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }
    
    /**
     * Returns null when invalid, OP_READ_ONLY when not writable, and OP_INVALID_PARAMETER when the value is not an
     * Integer.
     */
    public RequestResult setProperty(Object idparam, Object value){
        if(isValid()){
            RequestResult reqResult = null;
            // When writable but the value is not an Integer, control falls out of this block to
            // the OP_INVALID_PARAMETER result below.
            if(isWritable){
                if(value instanceof Integer){
                    cxDataArray = new ContextData[keyArray.length];
                    // The unit is read first, and a read failure stops the write. The value is
                    // multiplied by the unit and sent as the raw limit.
                    reqResult = sendMessage(INDEX_UNIT, (Hashtable) idparam, target);
                    if (reqResult != null) {
                        return reqResult;
                    }

                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    // keyArray[0] is the limit key, so the SET targets the same object the GET
                    // reads.
                    message.setKey(keyArray[0]);
                    message.setType(AdaptorMessage.SET);

                    message.addIndex(hrDeviceIndex);
                    message.addIndex(kcprtMailBoxIndex);

                    message.setParameter((Hashtable) idparam);

                    // For a value of 3 and a unit of 300 the device receives 900, the inverse of
                    // the division in getVMBLimitedSize.
                    message.setValue(Integer.valueOf(((Integer) value).intValue()
                            * cxDataArray[INDEX_UNIT].getIntegerAt(0).intValue()));

                    cxDataArray[0] = context.sendMessage(adaptor, target, message);

                    ErrorObject errObj = context.getError();

                    if (errObj.isError()) {
                        reqResult = new ErrorResult(errObj);
                    }
                    else{
                        // The result is the first integer of the SET reply, not the caller's
                        // value.
                        reqResult = new RequestResult(cxDataArray[0].getIntegerAt(0));
                    }

                    return reqResult;
                }
            }
            else{
                reqResult = new ErrorResult(OP_READ_ONLY);
                return reqResult;
            }

            reqResult = new ErrorResult(OP_INVALID_PARAMETER);
            return reqResult;
        }

        return null;
    }

}
