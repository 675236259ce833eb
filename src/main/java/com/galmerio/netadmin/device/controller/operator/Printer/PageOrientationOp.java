/*
 * Reads and writes the printer's default page orientation over SNMP with one adaptor message per
 * call. Both getProperty and setProperty store the device reply in cxData and hand the context's
 * error state to toRequestResult. toRequestResult returns an ErrorResult on error and otherwise
 * the decoded orientation string. Replies map 3 to "Portrait", 4 to "Landscape" and any other
 * integer to "Other". On write, "Portrait" is sent as 3, "Landscape" as 4, and any other string,
 * including "Other", as 1.
 */
package com.galmerio.netadmin.device.controller.operator.Printer;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class PageOrientationOp extends OperatorImpl{
    private String key = null;
    private ContextData cxData = null;
    private static final String PageOrientation_portrait = "Portrait";
    private static final String PageOrientation_landscape = "Landscape";
    private static final String PageOrientation_other = "Other";
    /**
     * Device codes used in both directions: 3 Portrait, 4 Landscape, 1 Other.
     */
    private static final Integer VALUE_portrait = Integer.valueOf(3);
    private static final Integer VALUE_landscape = Integer.valueOf(4);
    private static final Integer VALUE_other = Integer.valueOf(1);
    private int hrDeviceIndex = 1;
    private int prtMarkerIndex = 1;
    
    public PageOrientationOp(){
        this.propID = DEV_PAGEORIENTATION;
        this.key = "prtInterpreterDefaultOrientation";
    }
    
    public String[] getAdaptorType(){
        return new String[]{"SNMP"};
    }
    
    public RequestResult getProperty(Object idparam){
        if(!isValid()) return null;          
        AdaptorMessage message = AdaptorMessage.create(this.adaptor);
        message.setKey(this.key);
        message.setType(AdaptorMessage.GET);
        message.setParameter((Hashtable)idparam);
        
        // The reply is kept in the cxData field so getPageOrientation can read it, but
        // toRequestResult reads it only when the context reports no error.
        this.cxData = this.context.sendMessage(this.adaptor,this.target, message);
        ErrorObject errObj = this.context.getError();
        return toRequestResult(errObj);
    }
    
    private RequestResult toRequestResult(ErrorObject errObj){
        RequestResult reqResult = null;
        String result;
        if(errObj.isError()){
            reqResult = new ErrorResult(errObj);
        } else {
            result = getPageOrientation();
            if (result != null) {
                reqResult = new RequestResult(result);
            } else {
                reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
            }
        }
        return reqResult;
    }
    
    private String getPageOrientation(){
        // "Other" is the fallback, so an integer such as 5, or a missing first value, decodes to
        // "Other" rather than to an error.
        String result = PageOrientation_other;
        Integer iValue = cxData.getIntegerAt(0);
        if (VALUE_portrait.equals(iValue)){
            result = PageOrientation_portrait;
        } else if (VALUE_landscape.equals(iValue)) {
            result = PageOrientation_landscape;
        }
        return result;
    }

    public RequestResult setProperty(Object idparam, Object value) {
        if(!isValid()) return null;
        if(!isWritable){
            return new ErrorResult(OP_READ_ONLY);
        }
        if(!(value instanceof String)){
            return new ErrorResult(OP_INVALID_PARAMETER);
        }
        value = setPageOrientation((String)value);
        if (value == null){
            return new ErrorResult(OP_INVALID_PARAMETER);
        }

        AdaptorMessage message = AdaptorMessage.create(this.adaptor);   
        message.setKey(this.key);
        message.setType(AdaptorMessage.SET);
        // Only SET messages carry the two indexes (both 1); the GET in getProperty sends idparam
        // alone.
        message.addIndex(this.hrDeviceIndex);
        message.addIndex(this.prtMarkerIndex);
        message.setParameter((Hashtable)idparam); 
        message.setValue(value);
        this.cxData = this.context.sendMessage(this.adaptor,this.target, message);
        ErrorObject errObj = this.context.getError();
        return toRequestResult(errObj);
    }
    
    private Integer setPageOrientation(String value) {
        // Unrecognised strings are not rejected here; for example "portrait" in lower case fails
        // the case-sensitive match and is sent as 1.
        Integer result = VALUE_other;
        if (PageOrientation_portrait.equals(value)){
            result = VALUE_portrait;
        } else if (PageOrientation_landscape.equals(value)) {
            result = VALUE_landscape;
        }
        return result;
    }
}
