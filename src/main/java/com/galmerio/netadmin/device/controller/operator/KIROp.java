package com.galmerio.netadmin.device.controller.operator;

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
 * Operator implimentation class of getting and setting the current KIR.
 */
public class KIROp extends OperatorImpl {

    private static final String OFF_KIR = "Off";
    private static final String ON_KIR = "On";
    /**
     * The device reports 0 for Off and 2 for On. Any other reading makes getKIR return null, which
     * becomes ErrorResult OP_UNEXPECTED_RESPONSE.
     */
    private static final Integer VALUE_OFF = 0;
    private static final Integer VALUE_ON = 2;
    private static final int INDEX_KIR = 0;
    
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    /**
     * These two indexes are added only to set messages. Get messages send no index.
     */
    private int hrDeviceIndex = 1;
    private int prtMarkerIndex = 1;

  /**
     * Constructor adding property id to keyArray.
     */
    public KIROp() {
        propID = DEV_KIR;
        keyArray = new String[] {
                    "kcprtMarkerKirLevel"
        };
    }
    
    /**
     * Return adaptor type.
     *
     * @return Adaptor Type.
     */
    public String[] getAdaptorType() {
        return new String [] {"SNMP"};
    }
    
    /**
     * Call sendMessage method to get the current KIR,
     *  and return the result or an error.
     *
     * @param idparam parameter of get request
     * @return RequestResult object, or ErrorResult on error
     */
    public RequestResult getProperty(Object idparam) {
        if(isValid()){
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult =null;
            
            //get current KIR
            reqResult = sendMessage(INDEX_KIR, (Hashtable)idparam, target, null);
            if(reqResult != null) return reqResult;
            
            return toRequestResult();
        }
        return null;
    }

    /**
     * Create RequestResult object.
     *
     * @return RequestResult object
     */
    private RequestResult toRequestResult() {
        Vector indexList = cxDataArray[INDEX_KIR].getSubList();
        String result = getKIR();
        RequestResult reqResult = null;
        if(result != null){
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    /**
     * Get kcprtMarkerKirLevel value,
     * and return proper value String of KIR.
     *
     * @return KIR value
     */
    private String getKIR() {
        // Only the first returned value is decoded.
        Integer iValue = cxDataArray[INDEX_KIR].getIntegerAt(0);
        if(VALUE_ON.equals(iValue)){
            return ON_KIR;
        } else if (VALUE_OFF.equals(iValue)){
            return OFF_KIR;
        }
        return null;
    }
    
    /**
     * Call sendMessage method to set the KIR,
     *  and return the result or an error.
     *
     * @param idparam parameter of set request
     * @param value KIR value String
     * @return RequestResult object, or ErrorResult on error
     */
    public RequestResult setProperty(Object idparam, Object value) {
        if(isValid()){
            RequestResult reqResult = null;
            if(isWritable){
                if(value instanceof String){ //in case of String type
                    //set current KIR
                    value = setKIR((String)value);
                    if(value == null){
                        return new ErrorResult(OP_INVALID_PARAMETER);
                    }
                    // toRequestResult reads the reply to this set, so the array is recreated
                    // before sending.
                    cxDataArray = new ContextData[keyArray.length];
                    RequestResult reqResult2 =null;
                    reqResult2 = sendMessage(INDEX_KIR, (Hashtable)idparam, target, value);
                    if(reqResult2 != null) return reqResult2;
                    return toRequestResult();
                }else{
                    reqResult = new ErrorResult(OP_INVALID_PARAMETER);
                    return reqResult;
                }
            } else {
                reqResult = new ErrorResult(OP_READ_ONLY);
                return reqResult;
            }
        }
        return null;
    }

    /**
     * Convert KIR value String to kcprtMarkerKirLevel value Integer.
     * If a valid KIR value doesn't exist, return null.
     *
     * @param value KIR value String
     * @return KIR value Integer
     */
    private Integer setKIR(String value) {
        if (ON_KIR.equals(value)){
            return VALUE_ON;
        } else if (OFF_KIR.equals(value)){
            return VALUE_OFF;
        }
        return null;
    }

    
    /**
     * Create AdaptorMessage depending on operation mode,
     * and get value from context with adaptor and target.
     * 
     * @param index index of key
     * @param idparam parameter of request
     * @param dt target
     * @param value value to set, or null to get
     * @return ErrorResult object, or null if no error
     */
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        // A null value means a get (type 1). A non-null value builds a set (type 2) that carries
        // the value.
        if(value == null){
            message.setType(AdaptorMessage.GET); 
            message.setParameter(idparam);
        } else {
            message.setType(AdaptorMessage.SET);
            message.addIndex(hrDeviceIndex);
            message.addIndex(prtMarkerIndex);
            message.setParameter(idparam);
            message.setValue(value);            
        }
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if((errObj).isError()){
            return new ErrorResult(errObj);
        }
        return null;
    }

}
