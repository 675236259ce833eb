/*
 * Reads and writes the printer console localization value over SNMP, always as an integer.
 * getProperty sends a GET for the key with the caller's parameter table and wraps the first
 * integer of the reply. setProperty checks writability and that the value is an Integer, then
 * sends a SET indexed with device index 1. After each send the error is read from the shared
 * context and turned into an ErrorResult. When isValid fails, both methods return null.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class OperationPanelLanguageOp extends OperatorImpl {

    private String key = null;
    private ContextData cxData = null;
    /**
     * Appended only to SET messages; the GET in getProperty carries no index at all.
     */
    private int hrDeviceIndex = 1;

    public OperationPanelLanguageOp() {
        propID = DEV_PANELLANGUAGE;
        key = "prtConsoleLocalization";
    }

    public String[] getAdaptorType() {
        return (new String[] {
            "SNMP"
        });
    }

    public RequestResult getProperty(Object idparam) {
        RequestResult reqResult;
        if(isValid()) {
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            // The cast requires idparam to be a Hashtable or null; any other type throws
            // ClassCastException here.
            message.setParameter((Hashtable)idparam);
            cxData = context.sendMessage(adaptor, target, message);
            // The error is read from the context after the send, not from cxData, so it must be
            // checked before the reply is used.
            ErrorObject errObj = context.getError();
            if(errObj.isError())
                reqResult = new ErrorResult(errObj);
            else
                reqResult = new RequestResult(cxData.getIntegerAt(0));
        } else
        {
            // Null, not an ErrorResult, is what callers get when this operator is not valid for
            // the device.
            reqResult = null;
        }
        return reqResult;
    }

    public RequestResult setProperty(Object idparam, Object value) {
        RequestResult reqResult;
        if(isValid()) {
            // The checks run in this order: validity, then writability, then value type. A
            // read-only property therefore reports OP_READ_ONLY even when the value is also of the
            // wrong type.
            if(isWritable)
            {
                if(value instanceof Integer)
                {
                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    message.setKey(key);
                    message.setType(AdaptorMessage.SET);
                    message.addIndex(hrDeviceIndex);
                    message.setParameter((Hashtable)idparam);
                    message.setValue(value);
                    cxData = context.sendMessage(adaptor, target, message);
                    ErrorObject errObj = context.getError();
                    if(errObj.isError())
                        reqResult = new ErrorResult(errObj);
                    else
                        reqResult = new RequestResult(cxData.getIntegerAt(0));
                } else
                {
                    reqResult = new ErrorResult(OP_INVALID_PARAMETER);
                }
            } else
            {
                reqResult = new ErrorResult(OP_READ_ONLY);
            }
        } else
        {
            reqResult = null;
        }
        return reqResult;
    }
}
