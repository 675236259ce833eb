/*
 * Reads and writes a device's media weight over SNMP through the single key kcprtMediaWeight,
 * translating between the device's numeric codes and display names. getProperty and setProperty
 * each reset cxDataArray and send one message through sendMessage, which stores the reply in
 * cxDataArray at the key's slot. Each then builds its result with toRequestResult, which turns
 * every returned code into a name. logicType picks one of two code tables, used in both
 * directions: type 1 uses codes 0 to 3 and type 2 uses codes 10 to 17.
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
 * Operator for the media weight setting.
 */
public class MediaWeightOp extends OperatorImpl {

    private static final String PARAM_INDEX = "index";

    private static final int INDEX_MEDIAWEIGHT = 0;

    /**
     * Names used by table type 2; Light and Extra Heavy are also used by type 1.
     */
    private static final String LIGHT        = "Light";
    private static final String NORMAL1      = "Normal 1";
    private static final String NORMAL2      = "Normal 2";
    private static final String NORMAL3      = "Normal 3";
    private static final String HEAVY1       = "Heavy 1";
    private static final String HEAVY2       = "Heavy 2";
    private static final String HEAVY3       = "Heavy 3";
    private static final String EXTRA        = "Extra Heavy";

    /**
     * Names used only by table type 1.
     */
    private static final String NORMAL = "Normal";
    private static final String HEAVY  = "Heavy";

    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    /**
     * Device index added to the key on every set, and on a get only when containsIndex is true.
     */
    private int hrDeviceIndex = 1;
    // Set when the request parameters carry an index
    private boolean containsIndex = false;

    public MediaWeightOp(){

        propID = DEV_MEDIAWEIGHT;

        // One key only; INDEX_MEDIAWEIGHT selects it in both keyArray and cxDataArray.
        keyArray = new String[] {"kcprtMediaWeight"};
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    public RequestResult getProperty(Object idparam){

        RequestResult reqResult = null;

        if(!isValid()){
            return null;
        }
        // Fresh slots for this call, so toRequestResult never reads a reply left from an earlier
        // request.
        cxDataArray = new ContextData[keyArray.length];

        // A null idparam is accepted here and sends no index.
        containsIndex = false;
        if((idparam != null) && ((Hashtable)idparam).containsKey(PARAM_INDEX)){
            containsIndex = true;
        }

        // A null value makes sendMessage send a get; a non-null result here is the error taken
        // from the adaptor context.
        reqResult = sendMessage(INDEX_MEDIAWEIGHT ,(Hashtable)idparam , target ,null);
        if(reqResult != null){
            return reqResult;
        }

        return toRequestResult();
    }


    private RequestResult toRequestResult(){

        Vector indexList = null;
        RequestResult reqResult = null;
        Vector weightList = null;

        // The index list from the same reply is attached so each name can be matched to its table
        // row.
        indexList = cxDataArray[INDEX_MEDIAWEIGHT].getSubList();
        weightList = getMediaWeight();
        if(weightList != null){
            reqResult = new RequestResult(weightList);
            reqResult.setIndex(indexList);
        }else{
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }


    /**
    * Converts the received values into media weight names.
    *
    * @return   Vector
    */
    private Vector getMediaWeight(){
        int num = 0;
        Vector weightList = null;
        String weight = null;

        ContextData cxData = cxDataArray[INDEX_MEDIAWEIGHT];

        int count = cxData.getCount();
        // Capacity is the number of returned values, growing by one; with no values the list is
        // empty rather than null.
        weightList = new Vector(count, 1);

        for(int i = 0; i < count; i++){

            num = cxData.getIntegerAt(i).intValue();

            // Example: with logicType 2 a returned 12 becomes "Normal 2". With logicType 1 the
            // same 12 falls to that table's default and becomes "Invalid value". Any other
            // logicType marks every entry invalid.
            switch(logicType){
                case(1) :
                    weight = getWeightTypeA(num);
                break;

                case(2) :
                    weight = getWeightTypeB(num);
                break;

                default:
                    weight = "Invalid value";
                break;
            }
            weightList.add(weight);
        }
        return weightList;
    }

    private String getWeightTypeA(int num){
        String result = "Invalid value";

        switch(num){

            case(0) :
            result = NORMAL;
            break;

            case(1) :
            result = HEAVY;
            break;

            case(2) :
            result = LIGHT;
            break;

            case(3) :
            result = EXTRA;
            break;

            default:
            break;
        }

        return result;
    }

    private String getWeightTypeB(int num){
        String result = "Invalid value";

        switch(num){

            case(10) :
            result = LIGHT;
            break;

            case(11) :
            result = NORMAL1;
            break;

            case(12) :
            result = NORMAL2;
            break;

            case(13) :
            result = NORMAL3;
            break;

            case(14) :
            result = HEAVY1;
            break;

            case(15) :
            result = HEAVY2;
            break;

            case(16) :
            result = HEAVY3;
            break;

            case(17) :
            result = EXTRA;
            break;

            default:
            break;
        }
        return result;
    }


    public RequestResult setProperty(Object idparam , Object value){

        RequestResult reqResult = null;

        if(!isValid()){
            return null;
        }

        // These checks run before any message is built, so a read-only property or a name outside
        // the current table never reaches the device.
        if(!isWritable){
            reqResult = new ErrorResult(OP_READ_ONLY);
            return reqResult;
        }

        if (!(value instanceof String)){
            return new ErrorResult(OP_INVALID_PARAMETER);
        }

        // Example: "Heavy 1" gives 14 under logicType 2 but null under logicType 1, which only
        // knows Normal, Heavy, Light and Extra Heavy; null is reported as OP_INVALID_PARAMETER.
        Object valueResult = setMediaWeight((String) value);

        if (valueResult == null){
            return new ErrorResult(OP_INVALID_PARAMETER);
        }

        cxDataArray = new ContextData[keyArray.length];

        // The non-null value makes this a set; its reply then goes through the same code-to-name
        // conversion as a read.
        reqResult = sendMessage(INDEX_MEDIAWEIGHT ,(Hashtable)idparam , target , valueResult);
        if(reqResult != null){
            return reqResult;
        }

        return toRequestResult();
    }

    /**
    * Converts a media weight name into the value sent to the device.
    * @param value <code>String</code> media weight name
    */
    private Integer setMediaWeight(String value){

        Integer result = null;
        
        // An unknown logicType leaves the result null, which setProperty turns into
        // OP_INVALID_PARAMETER.
        switch(logicType){
            case(1) :
                result = setWeightTypeA(value);
            break;

            case(2) :
                result = setWeightTypeB(value);
            break;

            default:
            break;
        }

        return result;
    }


    /**
     * Inverse of getWeightTypeA. Matching is exact and case-sensitive, so "normal" returns null.
     */
    private Integer setWeightTypeA(String value){
        if (NORMAL.equals(value)){
            return new Integer(0);
        }
        if (HEAVY.equals(value)){
            return new Integer(1);
        }
        if (LIGHT.equals(value)){
            return new Integer(2);
        }
        if (EXTRA.equals(value)){
            return new Integer(3);
        }
        return null;
    }

    /**
     * Inverse of getWeightTypeB, with codes 10 to 17 in the same order.
     */
    private Integer setWeightTypeB(String value){

        if (LIGHT.equals(value)){
            return new Integer(10);
        }
        if (NORMAL1.equals(value)){
            return new Integer(11);
        }
        if (NORMAL2.equals(value)){
            return new Integer(12);
        }
        if (NORMAL3.equals(value)){
            return new Integer(13);
        }
        if (HEAVY1.equals(value)){
            return new Integer(14);
        }
        if (HEAVY2.equals(value)){
            return new Integer(15);
        }
        if (HEAVY3.equals(value)){
            return new Integer(16);
        }
        if (EXTRA.equals(value)){
            return new Integer(17);
        }
        return null;
    }


    /**
    * Sends a request for the given key; a null value sends a get, otherwise a set.
    *
    * @param index     :key index
    * @param  idparam  :Implementation Dependent Parameter
    * @return RequestResult  :error result, or null on success
    */
    private RequestResult sendMessage(int index , Hashtable idparam , Target dt , Object value) {

        AdaptorMessage message = AdaptorMessage.create(adaptor);

        message.setKey(keyArray[index]);

        // A get adds the device index only when the caller's parameters had an index key. A set
        // always adds it and carries the converted code as the value.
        if(value == null){
            message.setType(AdaptorMessage.GET);
            if(containsIndex){
                message.addIndex(hrDeviceIndex);
            }
            message.setParameter(idparam);
        }else{
            message.setType(AdaptorMessage.SET);
            message.addIndex(hrDeviceIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }

        // The reply is stored at the key's slot before the context's error state is read;
        // getProperty and setProperty rely on that slot afterwards.
        cxDataArray[index] = context.sendMessage(adaptor, dt , message);

        ErrorObject errObj = context.getError();
        if(	errObj.isError()){
            return new ErrorResult(errObj);
        }
        return null;
    }

}
