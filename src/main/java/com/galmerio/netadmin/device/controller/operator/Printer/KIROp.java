/*
 * Reads and writes a two-state printer setting over SNMP using the single key
 * "kcprtMarkerKirLevel". getProperty and setProperty each create a fresh cxDataArray and call
 * sendMessage. sendMessage builds a GET or SET message, stores the device reply in the INDEX_KIR
 * slot and returns an ErrorResult only when the context reports an error. On success
 * toRequestResult turns the stored reply into "On" or "Off". A SET's reply goes through the same
 * decoding as a read.
 */
package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class KIROp extends OperatorImpl {
    private static final String OFF_KIR = "Off";
    private static final String ON_KIR = "On";
    /**
     * The device integer 0 means Off and 2 means On; getKIR and setKIR translate between these and
     * the strings, and any other reply integer is an unexpected response.
     */
    private static final Integer VALUE_OFF = Integer.valueOf(0);
    private static final Integer VALUE_ON = Integer.valueOf(2);
    private String[] keyArray = null;
    /**
     * Holds one reply per keyArray entry. It is replaced at the start of every get or set and then
     * filled by sendMessage before toRequestResult reads it.
     */
    private ContextData[] cxDataArray = null;
    private static final int INDEX_KIR = 0;
    /**
     * Both indexes are 1 and are appended only to SET messages, so a GET addresses the object
     * through idparam alone.
     */
    private int hrDeviceIndex = 1;
    private int prtMarkerIndex = 1;

    public KIROp() {
        this.propID = DEV_KIR;
        this.keyArray = new String[]{"kcprtMarkerKirLevel"};
    }

    public String[] getAdaptorType() {
        return new String[] { "SNMP" };
    }

    public RequestResult getProperty(Object idparam) {
        if (!isValid()) return null;

        cxDataArray = new ContextData[keyArray.length];
        RequestResult reqResult = null;
        reqResult = sendMessage(INDEX_KIR, (Hashtable)idparam, this.target, null);
        if (reqResult != null) {
            return reqResult;
        }
        return toRequestResult();
    }

    private RequestResult toRequestResult() {
        // Reached only after sendMessage reported no error. The reply's sub-list becomes the
        // result index, and only its first integer decides On or Off.
        Vector indexList = cxDataArray[INDEX_KIR].getSubList();

        String result = getKIR();
        RequestResult reqResult = null;
        if (result == null){
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        } else {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        }
        return reqResult;
    }

    private String getKIR() {
        Integer iValue = cxDataArray[INDEX_KIR].getIntegerAt(0);
        if (VALUE_ON.equals(iValue))
            return ON_KIR;
        if (VALUE_OFF.equals(iValue))
            return OFF_KIR;
        return null;
    }
    
    public RequestResult setProperty(Object idparam, Object value) {
        if(!isValid()) return null;
        if(!isWritable){
            return new ErrorResult(OP_READ_ONLY);
        }
        if(!(value instanceof String)){
            return new ErrorResult(OP_INVALID_PARAMETER);
        }
        // Only the exact, case-sensitive strings "On" and "Off" map to a device integer; anything
        // else is rejected before any message is sent.
        value = setKIR((String)value);
        if (value == null){
            return new ErrorResult(OP_INVALID_PARAMETER);
        }
        cxDataArray = new ContextData[keyArray.length];
        RequestResult reqResult = null;
        // The non-null value makes sendMessage build a SET rather than a GET, since a null value
        // is what selects GET.
        reqResult = sendMessage(INDEX_KIR, (Hashtable)idparam, this.target, value);
        if (reqResult != null) {
            return reqResult;
        }
        return toRequestResult();
    }

    private Integer setKIR(String value) {
        if (ON_KIR.equals(value))
            return VALUE_ON;
        if (OFF_KIR.equals(value))
            return VALUE_OFF;
        return null;
    }

    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {
        AdaptorMessage message = AdaptorMessage.create(this.adaptor);   
        message.setKey(this.keyArray[index]);
        if (value == null){
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);    
        } else {
            message.setType(AdaptorMessage.SET);
            message.addIndex(this.hrDeviceIndex);
            message.addIndex(this.prtMarkerIndex);            
            message.setParameter(idparam); 
            message.setValue(value);
        }
        
        // The reply is stored before the error check. A null return tells the caller to decode
        // cxDataArray itself.
        this.cxDataArray[index] = this.context.sendMessage(this.adaptor, dt, message);
        ErrorObject errObj = this.context.getError();
        if (errObj.isError())
            return new ErrorResult(errObj);
        return null;         
    }
}
