package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Operator implimentation class of getting the localization language list.
 */
public class LanguageOp extends OperatorImpl {

    private static final String PARAM_INDEX = "index";
    private static final int INDEX_LOCALIZATIONLANGUAGE = 0;

    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    private boolean containsIndex = false;
    private int hrDeviceIndex = 1;
    
  /**
     * Constructor adding property id to keyArray.
     */
    public LanguageOp() {
        propID = DEV_LANGUAGE;
        keyArray = new String[] {
            "prtLocalizationLanguage"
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
     * Call sendMessage method to get the localization languages,
     *  and return the result or an error.
     *
     * @param idparam parameter of get request
     * @return RequestResult object, or ErrorResult on error
     */
    public RequestResult getProperty(Object idparam) {
        if(isValid()){
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult =null;
            
            //get sub list
            containsIndex = false;
            if(idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)){
                // This is set only for a get that passes an index. That get then
                // adds hrDeviceIndex.
                containsIndex = true;
            }
            
            //get localization language
            reqResult = sendMessage(INDEX_LOCALIZATIONLANGUAGE, (Hashtable)idparam, target);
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
        Vector indexList = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getSubList();
        Vector langList = getLanguage();
        RequestResult reqResult = null;
        
        if(langList != null){
            reqResult = new RequestResult(langList);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    
    /**
     * Return Vector of available language List.
     *
     * @return The available language List.
     */
    private Vector getLanguage() {
        String langKey = null;
        String language = null;
        //get language table
        ModelHandler handler = ModelHandler.getModelHandler();
        
        // One list entry is made per returned value.
        int count = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getCount();
        // create return value : Vector of available language
        Vector langList = new Vector(count, 1);
        //get available language
        for(int i = 0; i < count; i++) {
            langKey = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getStringAt(i);
            // The raw device string is the lookup key in the table for propID 5700. An unmatched
            // key becomes "Invalid value", so the list length always equals count.
            language = handler.getTableData(propID, langKey);
            if (language == null){
                language = "Invalid value";
            }
            langList.add(language);
        }
        return langList;
    }

    /**
     * Create AdaptorMessage depending on operation mode,
     * and get value from context with adaptor and target.
     * 
     * @param index index of key
     * @param idparam parameter of get request
     * @param dt target
     * @return ErrorResult object, or null if no error
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        if(containsIndex == true){
            message.addIndex(hrDeviceIndex);
        }
        message.setParameter(idparam);
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if((errObj).isError()){
            return new ErrorResult(errObj);
        }
        return null;
    }
    
}
