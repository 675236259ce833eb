/*
 * Reads and writes the control panel lock state over SNMP, choosing the key by logicType: type 1
 * uses prtConsoleDisable, types 2 and 3 use kmConsoleDisableEx, and any other type gives
 * OP_UNEXPECTED_RESPONSE before anything is sent. Device values 3, 4 and 1 decode to Off, On and
 * Partial Lock, and On and Off are then reported as Unlock and Lock. Reads and writes both store
 * the reply in cxDataArray at the key's position and decode it through toRequestResult, so a write
 * returns what the set reply holds. indexList is filled during decoding and attached to the
 * result.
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
 * ControlPanelLock operator.
 */
public class PanelLockOp extends OperatorImpl {

    /**
     * Device codes: 3 decodes to Off (unlocked), 4 to On (locked) and 1 to Partial Lock.
     */
    private static final Integer    VALUE_PARTIAL_LOCK  = new Integer(1);
    private static final Integer    VALUE_ENABLED       = new Integer(3);
    private static final Integer    VALUE_DISABLED     = new Integer(4);

    private static final int    INDEX_CONSOLEDISABLE    = 0;
    private static final int    INDEX_CONSOLEDISABLEEX  = 1;

    private static final String PARTIAL_LOCK            = "Partial Lock";
    private static final String ON                     = "On";
    private static final String OFF                    = "Off";

    private String[]  keyArray      = null;
    private ContextData[] cxDataArray = null;
    private int hrDeviceIndex = 1;
    /**
     * Set by getPanelLock on each decode and read by toRequestResult, so getPanelLock must run
     * first.
     */
    private Vector indexList;

    public PanelLockOp() {
        propID = DEV_PANELLOCK;      // ControlPanelLock;

        keyArray = new String[] {
            "prtConsoleDisable",
            "kmConsoleDisableEx",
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

        // Only the one key for the current logicType is queried, and decoding later reads the same
        // slot.
        switch (logicType) {
            case 1:
                reqResult = sendMessage(INDEX_CONSOLEDISABLE, (Hashtable)idparam, target, null);
                if (reqResult != null) {
                    return reqResult;
                }
            break;
            case 2:
            case 3:
                reqResult = sendMessage(INDEX_CONSOLEDISABLEEX, (Hashtable)idparam, target, null);
                if (reqResult != null) {
                    return reqResult;
                }
            break;
            default:
                return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        return toRequestResult();
    }

    private RequestResult toRequestResult() {

        String result = getPanelLock();

        // A successful read never reports On or Off. For example, device value 4 decodes to On and
        // is then reported as Lock.
        result = mapOnAndOffToLockAndUnlock(result);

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
     * On/Off to Lock/UnLock
     * "On" and "Off" is device property value.
     * "Lock" and "Unlock" is non device property value.
     */

    private String mapOnAndOffToLockAndUnlock(String result) {

        if (result != null) {
            // Any other string, including Partial Lock, passes through unchanged.
            if (result.equalsIgnoreCase(ON )) {
                result = "Lock";
            } else
            if (result.equalsIgnoreCase(OFF)) {
                result = "Unlock";
            }
        }

        return result;
    }

    private String getPanelLock() {
        String result = null;
        ContextData cxData = null;

        switch (logicType) {
            case 1:
                cxData = cxDataArray[INDEX_CONSOLEDISABLE];
                break;
            case 2:
            case 3:
                cxData = cxDataArray[INDEX_CONSOLEDISABLEEX];
                break;
            default:
                return result;
        }

        // A value other than 1, 3 or 4 leaves result null, which toRequestResult turns into
        // OP_UNEXPECTED_RESPONSE.
        Integer iValue = cxData.getIntegerAt(0);

        if (VALUE_ENABLED.equals(iValue)) {
            result = OFF;
        } else
        if (VALUE_DISABLED.equals(iValue)) {
            result = ON;
        } else
        if (VALUE_PARTIAL_LOCK.equals(iValue)) {
            result = PARTIAL_LOCK;
        }

        // The sub list is taken even when the value was not recognised.
        indexList = cxData.getSubList();

        return result;
    }

    public RequestResult setProperty(Object idparam, Object value) {

        if (isValid() == false) {
            return null;
        }

        if (isWritable == false) {
            return new ErrorResult(OP_READ_ONLY);
        }

        if (value instanceof String == false) { //String
            return new ErrorResult(OP_INVALID_PARAMETER);
        }

        // Only the exact strings On, Off and Partial Lock are accepted, so the Lock and Unlock
        // strings that reads return give OP_INVALID_PARAMETER.
        value = setPanelLock((String)value);
        if (value == null) {  // No Support
            return new ErrorResult(OP_INVALID_PARAMETER);
        }

        // A fresh array ensures that decoding sees only this call's reply.
        cxDataArray = new ContextData[keyArray.length];

        switch (logicType) {
            case 1:
                {
                    RequestResult reqResult = sendMessage(INDEX_CONSOLEDISABLE, (Hashtable)idparam, target, value);
                    if (reqResult != null) {
                        return reqResult;
                    }
                }
            break;
            case 2:
            case 3:
                {
                    RequestResult reqResult = sendMessage(INDEX_CONSOLEDISABLEEX, (Hashtable)idparam, target, value);
                    if (reqResult != null) {
                        return reqResult;
                    }
                }
            break;
            default:
                {
                    return new ErrorResult(OP_UNEXPECTED_RESPONSE);
                }
        }

        // The set reply is decoded like a read. For example, writing On sends 4, and a reply of 4
        // returns Lock.
        return toRequestResult();
    }

    private Integer setPanelLock(String value) {
        Integer result = null;

        if (OFF.equals(value)) {
            result = VALUE_ENABLED;
        } else
        if (ON.equals(value)) {
            result = VALUE_DISABLED;
        } else
        if (PARTIAL_LOCK.equals(value) && (logicType == 2)) {
            result = VALUE_PARTIAL_LOCK;
        }

        return result;
    }

    private RequestResult sendMessage(int index, Hashtable idparam, Target dest, Object value) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        // A null value means a read with no table index, and a non-null value means a write
        // addressed to row hrDeviceIndex. setPanelLock never hands a null value to a write.
        if (value == null) {
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        } else {
            message.setType(AdaptorMessage.SET);
            message.addIndex(hrDeviceIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }

        this.cxDataArray[index] = context.sendMessage(adaptor, dest, message);
        ErrorObject errObj = this.context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        // Null means success, and callers pass on any non-null return as the error.
        return null;
    }

}
