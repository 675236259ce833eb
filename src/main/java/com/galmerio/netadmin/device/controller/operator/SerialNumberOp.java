/*
 * Reads a device serial number over SNMP, choosing the key by logicType. getProperty sends one GET
 * for the chosen key with a single device index and returns the first string of the response. An
 * unknown logicType gives OP_UNEXPECTED_RESPONSE without sending any request.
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

/**
 * SerialNumber operator.
 */
public class SerialNumberOp extends OperatorImpl {

    /**
     * INDEX_KC and INDEX_THIRDPARY share slot 0; the latter indexes the one-key array that case 3
     * installs.
     */
    private static final int INDEX_KC = 0;
    private static final int INDEX_GENERAL = 1;
    private static final int INDEX_THIRDPARY = 0;

    private String[]  keyArray      = null;
    private ContextData[] cxDataArray = null;
    /**
     * Appended as the only index on every GET; 1 for cases 1 and 2.
     */
    private int hrDeviceIndex = 1;

    public SerialNumberOp() {
        propID = DEV_SERIALNUMBER;      // SerialNumber;

        keyArray = new String[] {
            "kcprtSerialNumber",
            "prtGeneralSerialNumber",
        };
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    public RequestResult getProperty(Object idparam) {

        if (isValid() == false) {
            return null;
        }

        cxDataArray = new ContextData[keyArray.length];
        RequestResult reqResult = null;
        ContextData cxData = null;

        // logicType is inherited; only the values 1, 2 and 3 send a request.
        switch (logicType) {
            case 1:        //Galmerio
                reqResult = sendMessage(INDEX_KC, (Hashtable)idparam, target);
                if (reqResult != null) {
                    return reqResult;
                }
                cxData = cxDataArray[INDEX_KC];
            break;
            case 2:        //General
                reqResult = sendMessage(INDEX_GENERAL, (Hashtable)idparam, target);
                if (reqResult != null) {
                    return reqResult;
                }
                cxData = cxDataArray[INDEX_GENERAL];
            break;
            case 3:        //Other
                // Sends index 0 instead of 1, and replaces keyArray and cxDataArray with one-entry
                // arrays so slot 0 holds the key below.
                hrDeviceIndex = 0;
                keyArray = new String[] {
                        "ricohEngSerialNumber",
                };
                cxDataArray = new ContextData[keyArray.length];
                reqResult = sendMessage(INDEX_THIRDPARY, (Hashtable)idparam, target);
                if (reqResult != null) {
                    return reqResult;
                }
                cxData = cxDataArray[INDEX_THIRDPARY];
            break;
            default:
                reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
                return reqResult;
        }

        // First value of the chosen response, read as a string.
        return new RequestResult(cxData.getStringAt(0));
    }

    /**
     * Stores the response before checking the context error; null means success.
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dest) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.addIndex(hrDeviceIndex);
        message.setParameter(idparam);

        this.cxDataArray[index] = context.sendMessage(adaptor, dest, message);
        ErrorObject errObj = this.context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }

}
