/*
 * Reads and writes a sleep timer through one SNMP object, scaled according to logicType. Under
 * type 1 the device value is multiplied by 5 on read and a written value is divided by 5. Under
 * type 2 values pass through unchanged, and any other type yields an error. A write accepts 1 to
 * 240 and, under type 1, only multiples of 5. The result is built from the SET reply. sendMessage
 * chooses GET or SET by whether a value is given, and stores the reply in cxDataArray for
 * toRequestResult.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class SleepTimerOp extends OperatorImpl {

    private static final int INDEX_SLEEPTIMER = 0;
    /**
     * Inclusive bounds, checked before any scaling, so they apply to the caller's value rather
     * than the device's.
     */
    private static final Integer MAX_TIMER = new Integer(240);
    private static final Integer MIN_TIMER = new Integer(1);
    private String keyArray[] = null;
    private ContextData cxDataArray[] = null;
    private int hrDeviceIndex = 1;

    public SleepTimerOp() {
        propID = DEV_SLEEPTIMER;
        keyArray = (new String[] {
            "kcprtSleepTimer"
        });
    }

    public String[] getAdaptorType() {
        return (new String[] {
            "SNMP"
        });
    }

    public RequestResult getProperty(Object idparam) {
        RequestResult reqResult;
        if(isValid()) {
            cxDataArray = new ContextData[keyArray.length];
            reqResult = null;
            reqResult = sendMessage(INDEX_SLEEPTIMER, (Hashtable)idparam, target, null);
            if(reqResult != null) {
                return reqResult;
            } else {
                return toRequestResult();
            }
        } else {
            return null;
        }
    }

    private RequestResult toRequestResult() {
        RequestResult reqResult;
        // The reply's sub-list becomes the index attached to the result.
        Vector indexList = cxDataArray[INDEX_SLEEPTIMER].getSubList();
        Integer result = getSleepTimer();
        if(result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    private Integer getSleepTimer() {
        Integer result = null;
        Integer iValue = cxDataArray[INDEX_SLEEPTIMER].getIntegerAt(0);
        // A logicType other than 1 or 2 leaves result null, which becomes OP_UNEXPECTED_RESPONSE.
        switch(logicType) {
        case 1: // '\001'
            int num = iValue.intValue();
            // For example, a device value of 12 is reported as 60.
            num *= 5;
            result = new Integer(num);
            break;

        case 2: // '\002'
            result = iValue;
            break;
        }
        return result;
    }

    public RequestResult setProperty(Object idparam, Object value) {
        RequestResult reqResult;
        if(isValid()) {
            if(isWritable)
            {
                if(value instanceof Integer)
                {
                    // Null means the value is out of range, is not a multiple of 5 under type 1,
                    // or logicType is neither 1 nor 2.
                    value = setSleepTimer(value);
                    if(value == null)
                        return new ErrorResult(OP_INVALID_PARAMETER);
                    cxDataArray = new ContextData[keyArray.length];
                    reqResult = sendMessage(INDEX_SLEEPTIMER, (Hashtable)idparam, target, value);
                    if(reqResult != null)
                        return reqResult;
                    // The SET reply is scaled back the same way as a read. If the reply carries
                    // the 12 sent for 60, the caller sees 60.
                    reqResult = toRequestResult();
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

    private Object setSleepTimer(Object value) {
        Integer result = null;
        Integer iValue = (Integer)value;
        // The first test rejects values below 1 and the second rejects values above 240, so 0 and
        // 241 fail while 1 and 240 pass.
        if(MIN_TIMER.compareTo(iValue) > 0 || MAX_TIMER.compareTo(iValue) < 0) {
            return null;
        }
        switch(logicType) {
        case 1: // '\001'
            // For example, 60 leaves remainder 0 and is sent as 12, while 62 leaves 2 and is
            // rejected. Under type 1 the smallest accepted value is therefore 5, although 1 passes
            // the range check.
            int remainder = iValue.intValue() % 5;
            if(remainder != 0)
                return result;
            int num = iValue.intValue();
            num /= 5;
            result = new Integer(num);
            break;

        case 2: // '\002'
            result = iValue;
            break;
        }
        return result;
    }

    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        if(value == null) {
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        } else {
            message.setType(AdaptorMessage.SET);
            // Only SET messages carry device index 1.
            message.addIndex(hrDeviceIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if(errObj.isError()) {
            return new ErrorResult(errObj);
        } else {
            return null;
        }
    }
}
