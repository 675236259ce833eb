/*
 * Reads and writes the operator panel lock state, choosing the SNMP object by logicType. Type 1
 * uses prtConsoleDisable, types 2 and 3 use kmConsoleDisableEx, and any other type is rejected
 * with OP_UNEXPECTED_RESPONSE before anything is sent. A read maps the device integer 3, 4 or 1 to
 * Off, On or Partial Lock, and then maps On/Off to Lock/Unlock. A write maps the caller's string
 * back to an integer and sends a SET. The state is then reported from the SET reply through the
 * same read path. sendMessage fills cxDataArray, getPanelLock reads it and sets indexList, and
 * toRequestResult returns both.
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

public class PanelLockOp extends OperatorImpl {

    /**
     * Device codes as this class maps them: 3 reads as unlocked, 4 as locked and 1 as partial
     * lock.
     */
    private static final Integer VALUE_PARTIAL_LOCK = new Integer(1);
    private static final Integer VALUE_ENABLED = new Integer(3);
    private static final Integer VALUE_DISABLED = new Integer(4);
    private static final int INDEX_CONSOLEDISABLE = 0;
    private static final int INDEX_CONSOLEDISABLEEX = 1;
    /**
     * The methods below compare against and return string literals of the same text rather than
     * these constants.
     */
    private static final String PARTIAL_LOCK = "Partial Lock";
    private static final String ON = "On";
    private static final String LOCK = "Lock";
    private static final String OFF = "Off";
    private static final String UNLOCK = "Unlock";
    private String keyArray[] = null;
    private ContextData cxDataArray[] = null;
    private int hrDeviceIndex = 1;
    /**
     * Set as a side effect of getPanelLock; toRequestResult calls getPanelLock first, so it holds
     * the sub-list of the current reply.
     */
    private Vector indexList;

    public PanelLockOp() {
        propID = DEV_PANELLOCK;
        keyArray = (new String[] {
            "prtConsoleDisable", "kmConsoleDisableEx"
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
            // Types 2 and 3 share kmConsoleDisableEx; they differ only when setPanelLock accepts
            // Partial Lock.
            switch(logicType) {
            case 1: // '\001'
                reqResult = sendMessage(INDEX_CONSOLEDISABLE, (Hashtable)idparam, target, null);
                if(reqResult != null) {
                    return reqResult;
                }
                break;
            case 2: // '\002'
            case 3: // '\003'
                reqResult = sendMessage(INDEX_CONSOLEDISABLEEX, (Hashtable)idparam, target, null);
                if(reqResult != null) {
                    return reqResult;
                }
                break;
            // An unknown logicType fails here without sending any message.
            default:
                return new ErrorResult(OP_UNEXPECTED_RESPONSE);
            }
            reqResult = toRequestResult();
        } else {
            reqResult = null;
        }
        return reqResult;
    }

    private RequestResult toRequestResult() {
        RequestResult reqResult;
        String result = getPanelLock();
        // For example, a reply of 4 gives "On" and then "Lock", and 3 gives "Off" and then
        // "Unlock". "Partial Lock" and null pass through unchanged.
        result = mapOnAndOffToLockAndUnlock(result);
        if(result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    private String mapOnAndOffToLockAndUnlock(String result) {
        if(result != null) {
            // The match ignores case here, unlike the exact matching in setPanelLock.
            if(result.equalsIgnoreCase("On")) {
                result = "Lock";
            } else
            if(result.equalsIgnoreCase("Off")) {
                result = "Unlock";
            }
        }
        return result;
    }

    private String getPanelLock() {
        String result = null;
        ContextData cxData = null;
        switch(logicType) {
        case 1: // '\001'
            cxData = cxDataArray[INDEX_CONSOLEDISABLE];
            break;
        case 2: // '\002'
        case 3: // '\003'
            cxData = cxDataArray[INDEX_CONSOLEDISABLEEX];
            break;

        default:
            return result;
        }
        // Any reply other than 1, 3 or 4 leaves result null, which toRequestResult reports as
        // OP_UNEXPECTED_RESPONSE.
        Integer iValue = cxData.getIntegerAt(0);
        if(VALUE_ENABLED.equals(iValue))
            result = "Off";
        else
        if(VALUE_DISABLED.equals(iValue))
            result = "On";
        else
        if(VALUE_PARTIAL_LOCK.equals(iValue))
            result = "Partial Lock";
        // indexList is updated even when the value was not recognised.
        indexList = cxData.getSubList();
        return result;
    }

    public RequestResult setProperty(Object idparam, Object value) {
        RequestResult reqResult;
        if(isValid()) {
            if(isWritable)
            {
                if(value instanceof String)
                {
                    // Null here means the string was not one of the accepted words for this
                    // logicType.
                    value = setPanelLock((String)value);
                    if(value == null)
                        return new ErrorResult(OP_INVALID_PARAMETER);
                    // A fresh array for each call, so no reply from an earlier read can be
                    // mistaken for this SET's reply.
                    cxDataArray = new ContextData[keyArray.length];
                    switch(logicType) {
                    case 1: // '\001'
                        reqResult = sendMessage(INDEX_CONSOLEDISABLE, (Hashtable)idparam, target, value);
                        if(reqResult != null) {
                            return reqResult;
                        }
                        break;
                    case 2: // '\002'
                    case 3: // '\003'
                        reqResult = sendMessage(INDEX_CONSOLEDISABLEEX, (Hashtable)idparam, target, value);
                        if(reqResult != null) {
                            return reqResult;
                        }
                        break;
                    default:
                        reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
                        return reqResult;
                    }
                    // The reported state comes from the SET reply, so the caller sees what the
                    // device answered rather than an echo of the request.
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

    private Integer setPanelLock(String value) {
        Integer result = null;
        // The match is exact and case-sensitive. "Off" or "Unlock" gives 3, and "On" or "Lock"
        // gives 4. "Partial Lock" gives 1 only when logicType is 2; under type 1 or 3 it yields
        // null, so setProperty returns OP_INVALID_PARAMETER.
        if(!"Off".equals(value) && !"Unlock".equals(value)) {
            if(!"On".equals(value) && !"Lock".equals(value)) {
                if("Partial Lock".equals(value) && logicType == 2)
                    result = VALUE_PARTIAL_LOCK;
            } else {
                result = VALUE_DISABLED;
            }
        } else {
            result = VALUE_ENABLED;
        }
        return result;
    }

    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        // A null value selects GET. setProperty never reaches here with null, because a failed
        // mapping returns earlier.
        if(value == null) {
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        } else {
            message.setType(AdaptorMessage.SET);
            // Only SET messages carry device index 1; GETs are sent unindexed.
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
