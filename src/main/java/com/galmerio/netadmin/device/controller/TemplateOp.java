/*
 * Base for SNMP-backed property operators. getProperty and setProperty check the access flags,
 * then build a GET or SET adaptor message through sendMessage, and on success hand off to the
 * subclass's toRequestResult, which reads the reply held in cxData. Each send overwrites cxData,
 * so toRequestResult must run after a send and sees only the latest reply. An optional valuesTable
 * maps numeric codes to labels in both directions. An optional 1-based SNMP index is added to SET
 * messages and exposed 0-based for reading replies.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Map;

public abstract class TemplateOp extends OperatorImpl {

    private String key = null;
    /**
     * Sent as the first index of every SET message; GET messages carry no index.
     */
    private int hrDeviceIndex = 0;
    /**
     * Replaced by the reply of each sendMessage call; subclasses build their results from it.
     */
    protected ContextData cxData = null;
    private boolean allowGet = true;
    private boolean allowSet = true;
    /**
     * Kept 1-based and put into SET messages as stored; null means no second index.
     */
    private Object snmpIndex = null;
    /**
     * Maps numeric codes to display labels; null turns off both conversions.
     */
    private Hashtable<Integer, String> valuesTable;

    /**
     * constructor for operator
     */
    public TemplateOp(Integer propId, String key, Integer deviceIndex) {
        propID = propId;
        this.key = key;
        // Unboxed into an int, so deviceIndex must not be null.
        hrDeviceIndex = deviceIndex;
    }

    public String[] getAdaptorType() {
        return new String[]{"SNMP"};
    }

    public void setDeviceIndex(Integer index) {
        this.hrDeviceIndex = index;
    }

    public void setSnmpIndex(Integer index) {
        this.snmpIndex = index;
    }

    public Integer getSnmpIndex() {
        // Converts the stored 1-based index to 0-based for reading reply lists: setSnmpIndex(3)
        // gives 2, and no index gives 0.
        return (snmpIndex != null) ? (((Integer) snmpIndex).intValue() - 1) : 0;
    }

    public void clearSnmpIndex() {
        this.snmpIndex = null;
    }

    public void setValuesTable(Hashtable<Integer, String> vt) {
        this.valuesTable = vt;
    }

    public void clearValuesTable() {
        this.valuesTable = null;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Reverse lookup from label to code: with {1:"on", 2:"off"}, "on" becomes 1. Non-strings and
     * unknown labels come back unchanged, and if several codes share a label, whichever the
     * Hashtable iterates first wins.
     */
    protected Object parseSetValue(Object o) {
        if (o != null && (o instanceof String)) {
            String strValue = (String) o;
            if (valuesTable != null) {
                for (Map.Entry entry : valuesTable.entrySet()) {
                    if (strValue.equals(entry.getValue())) {
                        o = entry.getKey();
                        break;
                    }
                }
            }
        }
        return o;
    }

    /**
     * Forward lookup with fallback to the code itself: with {1:"on"}, 1 gives "on" and 5 gives 5.
     */
    protected Object convertGetValue(Integer val) {
        Object result = null;
        if ((valuesTable != null) && valuesTable.containsKey(val)) {
            result = valuesTable.get(val);
        }
        return (result == null) ? val : result;
    }

    public Boolean getAllowGet() {
        return allowGet;
    }

    public void setAllowGet(Boolean value) {
        allowGet = value;
    }

    public Boolean getAllowSet() {
        return allowSet;
    }

    public void setAllowSet(Boolean value) {
        allowSet = value;
    }

    public ContextData getCxData() {
        return cxData;
    }

    public void setCxData(ContextData value) {
        cxData = value;
    }

    public RequestResult getProperty(Object idparam) {

        // Returns null, not an error, when the operator is invalid or reads are turned off.
        if (isValid() && allowGet) {
            RequestResult res = null;

            // A null value makes sendMessage build a GET; a non-null result is already an
            // ErrorResult.
            res = sendMessage(idparam, target, null);

            if (res != null) {
                return res;
            }

            // No error, so the subclass builds the result from the reply just stored in cxData.
            return toRequestResult(false);
        }
        return null;
    }

    protected abstract RequestResult toRequestResult(boolean isSetOperation);

    public RequestResult setProperty(Object idparam, Object value) {

        if (isValid() && allowSet) {
            RequestResult res = null;

            // The read-only check comes before translation, so a read-only property reports
            // OP_READ_ONLY even for a bad value.
            if (!isWritable) {
                res = new ErrorResult(OP_READ_ONLY);
                return res;
            }
            value = translateSetValue(value);
            // A null from translation means rejection, so a null value is never sent, since
            // sendMessage would treat it as a GET.
            if (value == null) {
                return new ErrorResult(OP_INVALID_PARAMETER);
            }

            res = sendMessage(idparam, target, value);
            if (res != null) {
                return res;
            }

            return toRequestResult(true);
        }
        return null;
    }

    /**
     * Passes the value through; overrides return null to reject it.
     */
    protected Object translateSetValue(Object value) {
        return value;
    }

    protected RequestResult sendMessage(Object idparam, Target dt, Object value) {
        // idparam must be a Hashtable or null, as it is cast here.
        return sendMessage(cxData, key, Integer.valueOf(hrDeviceIndex), snmpIndex, (Hashtable) idparam, dt, value);
    }

    protected RequestResult sendMessage(ContextData contextData, String snmpKey, Object snmpIndex, Hashtable idparam, Target dt, Object value) {
        // Lets a caller choose the key and SNMP index while keeping this operator's device index.
        return sendMessage(contextData, snmpKey, Integer.valueOf(hrDeviceIndex), snmpIndex, idparam, dt, value);
    }

    protected RequestResult sendMessage(ContextData contextData, String snmpKey, Integer deviceIndex, Object snmpIndex, Hashtable idparam, Target dt, Object value) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(snmpKey);
        if (value == null) {
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        } else {
            message.setType(AdaptorMessage.SET);
            // SET indexes go in order: device index, then the raw 1-based SNMP index when one is
            // set.
            message.addIndex(deviceIndex);
            if (snmpIndex != null) {
                message.addIndex((Integer) snmpIndex);
            }
            message.setParameter(idparam);
            message.setValue(value);
        }
        // The reply replaces cxData even when an error follows.
        cxData = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }
        // Null means success; callers then read the result from cxData.
        return null;
    }
}
