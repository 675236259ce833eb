package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
 *  The AutoSleepOp class to implement a operator for MIB kcprtsleepMode
 */
public class AutoSleepOp extends OperatorImpl {
    private static final String OFF_AUTOSLEEP = "Off";
    private static final String ON_AUTOSLEEP = "On";
    
    private static final Integer VALUE_OFF = Integer.valueOf(0);
    private static final Integer VALUE_ON = Integer.valueOf(1);
    /**
     * Position of the sleep mode key in keyArray and of its response in cxDataArray.
     */
    private static final int INDEX_AUTOSLEEP = 0;
    
    private String[] keyArray;
    private ContextData[] cxDataArray = null;
    private int hrDeviceIndex = 1;

    public AutoSleepOp() {
        propID = DEV_AUTOSLEEP;
        keyArray = new String[] { "kcprtsleepMode"};
    }

    @Override
    public String[] getAdaptorType() {
        return new String[] { "SNMP" };
    }

    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {

            // A fresh array for each request, so a response from an earlier call is never decoded.
            cxDataArray = new ContextData[keyArray.length];

            RequestResult reqResult = null;
            
            // A non-null result is already the error to return; null means the read succeeded.
            reqResult = sendMessage(INDEX_AUTOSLEEP, (Hashtable)idparam, target, null);
            if(reqResult != null) {
                return reqResult;
            }
            
            return toRequestResult();
        } else {
            return null;
        }
    }
    
    /**
     * toRequestResult
     * 
     * @return RequestResult - The AutoSleep MIB
     */
    private RequestResult toRequestResult() {
        RequestResult reqResult;
        // The row indexes reported by the device are attached to the successful result.
        Vector indexList = cxDataArray[0].getSubList();
         
        String result = getAutoSleep();
        
        if(result != null) {
           reqResult = new RequestResult(result);
           reqResult.setIndex(indexList);
        }else {
           // A device value other than 0 or 1 becomes an error result rather than a null value.
           reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        
        return reqResult;
    }
    
    /**
     * getAutoSleep
     * 
     * @return String - Returns String Object if success and otherwise returns null if failed
     */
    private String getAutoSleep() {
        Integer iValue = cxDataArray[INDEX_AUTOSLEEP].getIntegerAt(0); 
        // Both sides are Integer, so equals compares values.
        if(VALUE_OFF.equals(iValue)) {
            return OFF_AUTOSLEEP;
        }else if(VALUE_ON.equals(iValue)) {
            return ON_AUTOSLEEP;
        }else {
            return null;
        }
    }

    @Override
    public RequestResult setProperty(Object idparam, Object value) {
        if (isValid()) {
            //print object is writable and value is of type String
            if (isWritable) {
                 if(value instanceof String) {
                     // value is replaced by the device code, so this null check also rejects any
                     // string other than exactly "Off" or "On".
                     value = setAutoSleep((String)value);
                     if(value == null) {
                         return new ErrorResult(OP_INVALID_PARAMETER);
                     } 

                     cxDataArray = new ContextData[keyArray.length];
                     RequestResult reqResult = null;

                     // A non-null value makes sendMessage build a set request.
                     reqResult = sendMessage(INDEX_AUTOSLEEP, (Hashtable)idparam, target, value);
                     if(reqResult != null) {
                        return reqResult;
                     }
                                  
                     return toRequestResult();
                 } else {
                     return new ErrorResult(OP_INVALID_PARAMETER);
                 }
            } else {
                return new ErrorResult(OP_READ_ONLY);
            }
        } else {
            return null;
        }
    }
    
    /**
     * setAutoSleep
     * 
     * @param value - The AutoSleep value
     * @return Integer- Returns Integer Object if success and otherwise returns null if failed.
     */
    private Integer setAutoSleep(String value) {
        if(OFF_AUTOSLEEP.equals(value)) {
            return VALUE_OFF;
        }else if(ON_AUTOSLEEP.equals(value)) {
            return VALUE_ON;
        }else {
            return null;
        }
    }
    
    /**
     * sendMessage
     * 
     * @param index - The index of the MIB
     * @param idparam - The Hashtable of parameters
     * @param dt - The target printer to be accessed
     * @param value - The value to be set, or null to get
     * @return RequestResult - An error result, or null on success
     */
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {
        
        RequestResult reqResult = null;

        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        // A null value selects a read; reads carry no row index, while sets address hrDeviceIndex.
        if(value == null) {
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        }else {
            message.setType(AdaptorMessage.SET);
            message.addIndex(hrDeviceIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }

        // The response is stored at the key's position, where toRequestResult reads it.
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);

        ErrorObject errObj = context.getError();
        if (errObj.isError()) {
            reqResult = new ErrorResult(errObj);
        }
        
        return reqResult;
    }
}
