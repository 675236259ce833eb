/*
 * Reads the punch status over SNMP and reduces all returned values to "Yes", "No" or an error.
 * getProperty sends one GET and stores the response in cxDataArray. toRequestResult then turns it
 * into a result carrying the response's sub-list as its index list.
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
 * Punch operator.
 */
public class PunchOp extends OperatorImpl {

    private static final String NO_PUNCH = "No";
    private static final String YES_PUNCH = "Yes";
    /**
     * Compared with equals against each response entry; any other value counts as neither on nor
     * off.
     */
    private static final Integer VALUE_OFF = new Integer(0);
    private static final Integer VALUE_ON = new Integer(1);

    private static final int INDEX_PUNCH = 0;

    private String[]  keyArray      = null;
    private ContextData[] cxDataArray = null;

    public PunchOp() {
        propID = DEV_PUNCH;      // punch;

        keyArray = new String[] {
            "kcprtPunchStatus",
        };
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    /**
     * Returns null when isValid fails, and the ErrorResult of a failed GET as is.
     */
    public RequestResult getProperty(Object idparam) {

        if (isValid() == false) {
            return null;
        }

        cxDataArray = new ContextData[keyArray.length];
        RequestResult reqResult = null;

        reqResult = sendMessage(INDEX_PUNCH, (Hashtable)idparam, target);
        if (reqResult != null) {
            return reqResult;
        }

        return toRequestResult();
    }

    /**
     * A null from getPunch becomes OP_UNEXPECTED_RESPONSE, and then no index list is attached.
     */
    private RequestResult toRequestResult() {
        Vector indexList = cxDataArray[INDEX_PUNCH].getSubList();
        String result = getPunch();

        RequestResult reqResult;
        if (result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        return reqResult;
    }

    /**
     * Any 1 wins at once: values [0, 1] give "Yes". Without a 1, any 0 gives "No", as in [0, 5].
     * Only other values, such as [5], or no values at all, give null.
     */
    private String getPunch() {
        String result = null;
        int count = cxDataArray[INDEX_PUNCH].getCount();

        for (int i = 0; i < count; i++) {
            Integer iValue = cxDataArray[INDEX_PUNCH].getIntegerAt(i);

            if (VALUE_ON.equals(iValue)) {
                return YES_PUNCH;
            }
            if (VALUE_OFF.equals(iValue)) {
                result = NO_PUNCH;
            }
        }

        return result;
    }

    /**
     * Stores the response before checking the context error; null means success.
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dest) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.setParameter(idparam);

        this.cxDataArray[index] = context.sendMessage(adaptor, dest, message);
        ErrorObject errObj = this.context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }

}
