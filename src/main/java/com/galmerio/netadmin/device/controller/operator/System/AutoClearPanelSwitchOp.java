/*
 * Reads and writes the device's automatic panel clear switch over SNMP, converting between the
 * device's integers 0 and 1 and the strings "Off" and "On". getProperty and setProperty each build
 * an AdaptorMessage for the key chosen in the constructor at row index 1, send it through the
 * inherited context, and check context.getError() before decoding. The reply is stored in cxData,
 * which getAutoclearOption reads, so that helper must only run after a send. When isValid() is
 * false, both methods return null and send nothing.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 *  The AutoClearPanelSwitchOp is an class to implement a operator for
 *  MIB kcprtAutoClearPanelSwitch
 *
 */
public class AutoClearPanelSwitchOp extends OperatorImpl {
    private String key = null;
    /**
     * Never changed, so every GET and SET addresses row 1.
     */
    private int hrDeviceIndex = 1;
    /**
     * Latest reply from context.sendMessage, shared with getAutoclearOption.
     */
    private ContextData cxData = null;
    private static final String KEY_OFF = "Off";
    private static final String KEY_ON = "On";
    private static final Integer VALUE_OFF = Integer.valueOf(0);
    private static final Integer VALUE_ON = Integer.valueOf(1);

    public AutoClearPanelSwitchOp() {
        propID = 5093;
        key = "kcprtAutoClearPanelSwitch";
    }

    @Override
    public String[] getAdaptorType() {
        return new String[] { "SNMP" };
    }

    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {
            RequestResult reqResult;
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            message.addIndex(hrDeviceIndex);
            // The parameter is cast to Hashtable, so a caller passing another non-null type gets a
            // ClassCastException.
            message.setParameter((Hashtable)idparam);
            cxData = context.sendMessage(adaptor, target, message);

            ErrorObject errObj = context.getError();

            if (errObj.isError()) {
                reqResult = new ErrorResult();
                reqResult.setValue(errObj);
            } else {
                reqResult = new RequestResult();
                reqResult.setValue(getAutoclearOption());
            }
            return reqResult;
        } else {
            return null;
        }
    }

    @Override
    public RequestResult setProperty(Object idparam, Object value) {
        RequestResult reqResult;
        if (isValid()) {
            if (isWritable) {
                // A non-String value is rejected as an invalid parameter before any message is
                // sent.
                if (value instanceof String) {
                    Integer valueToSet;

                    // Case-sensitive mapping: "On" gives 1, "Off" gives 0, and "on" or "ON" give
                    // null, which is reported as OP_INVALID_PARAMETER.
                    valueToSet = setAutoclearOption((String)value);
                    if ( valueToSet == null ){
                        reqResult = new ErrorResult( OP_INVALID_PARAMETER );
                    } else {
                        AdaptorMessage message = AdaptorMessage.create(adaptor);
                        message.setKey(key);
                        message.setType(AdaptorMessage.SET);
                        message.addIndex(hrDeviceIndex);
                        message.setParameter((Hashtable)idparam);
                        message.setValue(valueToSet);

                        cxData = context.sendMessage(adaptor, target, message);
                        ErrorObject errObj = context.getError();

                        if (errObj.isError()) {
                            reqResult = new ErrorResult(errObj);
                        } else {
                            // The returned text is decoded from the SET reply, not copied from the
                            // requested value.
                            reqResult = new RequestResult(getAutoclearOption());
                        }
                    }
                } else {
                    reqResult = new ErrorResult( OP_INVALID_PARAMETER );
                }
            } else {
                reqResult = new ErrorResult( OP_READ_ONLY );
            }
            return reqResult;
        } else {
            return null;
        }
    }

    /**
     * getAutoclearOption
     * 
     * @return String - The auto clear value
     */
    private String getAutoclearOption() {
        // Integer.equals compares values after autoboxing, so 1 returns "On", 0 returns "Off", and
        // any other number returns null, which the caller then stores as the result value.
        int iValue = cxData.getIntegerAt(0);
        if(VALUE_ON.equals(iValue)) {
            return KEY_ON;
        }else if(VALUE_OFF.equals(iValue)) {
            return KEY_OFF;
        }else {
            return null;
        }
    }

    /**
     * setAutoclearOption
     * 
     * @param value - Auto clear method
     * @return Integer - Returns Integer Object if success and otherwise returns null if failed
     */
    private Integer setAutoclearOption(String value) {
        if(KEY_OFF.equals(value)) {
            return VALUE_OFF;
        }else if(KEY_ON.equals(value)) {
            return VALUE_ON;
        }else {
            return null;
        }
    }
}
