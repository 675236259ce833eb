/*
 * Reads a device's model name over SNMP by trying three keys in a fixed order:
 * kcprtGeneralModelName, hrDeviceDescr and lexModelName. getProperty calls sendMessage for each in
 * turn, which stores the reply in cxDataArray at that key's slot, and stops at the first key with
 * no error. toRequestResult then takes the first string of that reply, cut at a NUL by
 * getModelName, and attaches the reply's index list.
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
import java.util.Vector;

/**
 * Returns the model name.
 */
public class ModelNameOp extends OperatorImpl {
	
	private static final int INDEX_KC_NAME               = 0;
	private static final int INDEX_HR_DESCR             = 1;
	private static final int INDEX_LEX_NAME             = 2;

    private String[] keyArray              = null;
    private ContextData[] cxDataArray        = null;

	public ModelNameOp() {
		propID = DEV_MODELNAME;
        keyArray    = new String[] {    "kcprtGeneralModelName" , "hrDeviceDescr" , "lexModelName"};
	}

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    public RequestResult getProperty(Object idparam){
        RequestResult reqResult = null;
        if(!isValid()){
            return null;
        }
    	// Fresh slots each call; only the slots of keys actually tried are filled.
    	cxDataArray = new ContextData[keyArray.length];                                                     

        // Try each key in turn; the first one that answers gives the model name
        reqResult = sendMessage(INDEX_KC_NAME , (Hashtable)idparam , target);
        if(reqResult == null){
            // Once a key answers without error, its reply decides the result: a null string there
            // gives OP_UNEXPECTED_RESPONSE without trying the later keys.
            return toRequestResult(INDEX_KC_NAME);
        }

        reqResult = sendMessage(INDEX_HR_DESCR  , (Hashtable)idparam , target);
        if(reqResult == null){
            return toRequestResult(INDEX_HR_DESCR);
        }

        reqResult = sendMessage(INDEX_LEX_NAME  , (Hashtable)idparam , target);
        if(reqResult == null){
            return toRequestResult(INDEX_LEX_NAME);
        }

        // All three keys failed; their individual errors are replaced by one generic error.
        return new ErrorResult(OP_UNEXPECTED_RESPONSE);

    }

    private RequestResult toRequestResult(int index){
        String result = null;
        RequestResult reqResult = null;

        Vector indexList = cxDataArray[index].getSubList();
        result = getModelName(index);

        if(result != null){
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        }else{
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    /**
     * Public, but it reads cxDataArray, which only holds data after getProperty has filled the
     * slot for index.
     */
    public String getModelName(int index){
        String result =  cxDataArray[index].getStringAt(0);

        // Cut the name at the first NUL character
        if (result != null) {
            // Example: "Model X\0\0\0" becomes "Model X"; a string without NUL is returned
            // unchanged.
            int pos = result.indexOf('\0');
            if (pos  != -1){
                result = result.substring(0, pos);
            }
        }
        return result;
    }

  private ErrorResult sendMessage(int index , Hashtable idparam , Target dt) {

        AdaptorMessage message = AdaptorMessage.create(adaptor);

        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.setParameter(idparam);

        cxDataArray[index] = context.sendMessage(adaptor, dt , message);

        ErrorObject errObj = context.getError();
        if(errObj.isError()){
            return new ErrorResult(errObj);
        }

        return null;

    }

}
