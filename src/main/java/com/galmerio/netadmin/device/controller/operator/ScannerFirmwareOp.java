/*
 * Reads the scanner firmware version over SNMP as property DEV_SCANNERFIRMWARE. getProperty makes
 * a fresh reply array, sendMessage sends one GET for the key on device row 3 and stores the reply
 * in it, and toRequestResult turns that reply into the result. cxDataArray is shared state that
 * getProperty fills, so getScannerFirmware needs an earlier getProperty call.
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
 * ScannerFirmware operator.
 */
public class ScannerFirmwareOp extends OperatorImpl {

    private static final int INDEX_SCANNERFIRMWARE = 0;

    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    /**
     * Device row index added to every request.
     */
    private int hrDeviceIndex = 3;

    public ScannerFirmwareOp() {
        propID = DEV_SCANNERFIRMWARE;          // ScannerFirmwareVersion;

        keyArray = new String[] {
            "kmscnFirmWareVersion",
        };
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    public RequestResult getProperty(Object idparam) {

        // When the operator is not valid, the caller gets null, not an error result.
        if (isValid() == false) {
            return null;
        }

        // A fresh array on each call, so later steps read only this call's reply.
        cxDataArray = new ContextData[keyArray.length];
        RequestResult reqResult = null;

        // A null return means no error was reported; otherwise that error result is passed back as
        // is.
        reqResult = sendMessage(INDEX_SCANNERFIRMWARE, (Hashtable)idparam, target);
        if (reqResult != null) {
            return reqResult;
        }

        return toRequestResult();
    }

    private RequestResult toRequestResult() {
        Vector indexList = cxDataArray[INDEX_SCANNERFIRMWARE].getSubList();
        String scannerFirmware = getScannerFirmware();

        RequestResult reqResult;
        if (scannerFirmware != null) {
            reqResult = new RequestResult(scannerFirmware);
            reqResult.setIndex(indexList);
        } else {
            // A reply with no version string is reported as OP_UNEXPECTED_RESPONSE.
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        return reqResult;
    }

    public String getScannerFirmware() {
        return cxDataArray[INDEX_SCANNERFIRMWARE].getStringAt(0);
    }

    private ErrorResult sendMessage(int index, Hashtable idparam, Target dest) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.addIndex(hrDeviceIndex);
        message.setParameter(idparam);

        // The reply is stored even when the request fails; failure is read afterwards from
        // context.getError.
        this.cxDataArray[index] = context.sendMessage(adaptor, dest, message);
        ErrorObject errObj = this.context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }

}
