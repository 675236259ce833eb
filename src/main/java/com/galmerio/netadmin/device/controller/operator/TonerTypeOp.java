/*
 * Reads the printer's marker colorant values with one SNMP GET on key prtMarkerColorantValue and
 * returns them as strings paired with the reply's index list. getProperty sets containsIndex from
 * the request, then sendMessage builds and sends the GET, stores the reply in cxDataArray and
 * checks the context error, and toRequestResult turns the stored reply into the result. The flag
 * and the reply array are instance state rewritten on every call.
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

public class TonerTypeOp extends OperatorImpl {

    final static String PARAM_INDEX = "index";

    final static int INDEX_TONERTYPE = 0;

    /**
     * Message keys, one slot per INDEX_ constant; cxDataArray is sized to match.
     */
    String[] keyArray = null;

    ContextData[] cxDataArray = null;

    /**
     * Fixed index added to the GET only when the request carries an index entry.
     */
    int hrDeviceIndex = 1;

    boolean containsIndex = false;

    public TonerTypeOp(){
        super();

        propID = DEV_TONERTYPE;

        keyArray = new String[1];
        keyArray[INDEX_TONERTYPE] = "prtMarkerColorantValue";
    }

    public String[] getAdaptorType() {
        String[] typeArray = { "SNMP" };
        return typeArray;
    }

    public RequestResult getProperty(Object idparam) {
        // An invalid operator returns null rather than an ErrorResult.
        if (isValid()) {
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;
            // Only the presence of an "index" entry matters; its value is never read. The flag is
            // decided anew on every call.
            containsIndex = false;
            if (idparam != null && ((Hashtable) idparam).containsKey(PARAM_INDEX)) {
                containsIndex = true;
            }
            // Must come after the flag is set, because sendMessage reads containsIndex while
            // building the message. A non-null return is the context's error and ends the call.
            reqResult = sendMessage(INDEX_TONERTYPE, (Hashtable) idparam, target);
            if (reqResult != null) {
                return reqResult;
            }

            return toRequestResult();
        }

        return null;
    }

    /**
     * Pairs each colorant string with its index from the sub list. A reply without a string list
     * gives error OP_UNEXPECTED_RESPONSE.
     */
    private RequestResult toRequestResult() {
        Vector indexList = cxDataArray[0].getSubList();
        Vector tonerTypeList = cxDataArray[0].getStringList();
        RequestResult reqResult = null;
        if (tonerTypeList != null) {
            reqResult = new RequestResult(tonerTypeList);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    private ErrorResult sendMessage(int index, Hashtable idparam, Target destination)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);

        if(containsIndex){
            message.addIndex(hrDeviceIndex);
        }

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

}
