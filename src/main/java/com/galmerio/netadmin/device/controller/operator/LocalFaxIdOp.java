package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * Operator implimentation class of getting and setting the local fax ID.
 */
public class LocalFaxIdOp extends OperatorImpl {

    private String key = null;
    private ContextData cxData = null;
    /**
     * This index is added only to set messages. Gets send no index.
     */
    private int hrDeviceIndex = 4;

    /**
     * Constructor setting property id and key.
     */
    public LocalFaxIdOp() {
        super();
        propID = DEV_LOCALFAXID;
        key = "kmFaxPrivateID";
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
     * Send a get message for the local fax ID,
     *  and return the result or an error.
     *
     * @param idparam parameter of get request
     * @return RequestResult object, or ErrorResult on error
     */
    public RequestResult getProperty(Object idparam) {
        if(isValid()){
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            message.setParameter((Hashtable)idparam);
            cxData = context.sendMessage(adaptor, target, message);
            ErrorObject errObj = context.getError();
            RequestResult reqResult = null;
            if(errObj.isError()){
                reqResult = new ErrorResult(errObj);
            } else {
                reqResult = new RequestResult(getLocalFaxId());
            }
            return reqResult;
        }
        return null;
    }

    /**
     * Get kmFaxPrivateID value,
     * and return it cut at the first NUL character.
     *
     * @return local fax ID
     */
    private Object getLocalFaxId() {
        String result = cxData.getStringAt(0);
        int index = result.indexOf((char)0);
        if(index != -1){
            result = result.substring(0, index);
        }
        return result;
    }

  /**
     * Send a set message for the local fax ID,
     *  and return the result or an error.
     *
     * @param idparam parameter of set request
     * @param value local fax ID String
     * @return RequestResult object, or ErrorResult on error
     */
    public RequestResult setProperty(Object idparam, Object value) {
        if(isValid()){
            if(isWritable){
                if(value instanceof String) { //in case of String type
                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    message.setKey(key);
                    message.setType(AdaptorMessage.SET); 
                    message.addIndex(hrDeviceIndex);
                    message.setParameter((Hashtable)idparam);
                    message.setValue(value);
                    cxData = context.sendMessage(adaptor, target, message);
                    ErrorObject errObj = context.getError();
                    RequestResult reqResult = null;
                    if(errObj.isError()){
                        reqResult = new ErrorResult(errObj);
                    } else {
                        // The reply to the set is decoded the same way as a get.
                        reqResult = new RequestResult(getLocalFaxId());
                    }
                    return reqResult;
                }
                // A non-String value is rejected before any message is sent.
                return new ErrorResult(OP_INVALID_PARAMETER);
            } else {
                return new ErrorResult(OP_READ_ONLY);
            }
        }
        return null;
    }

}
