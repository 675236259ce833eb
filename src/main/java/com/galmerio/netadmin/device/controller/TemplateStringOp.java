/*
 * String operator: reads one string from the reply and checks the string length before any SET.
 */
package com.galmerio.netadmin.device.controller;

import java.util.Vector;

public class TemplateStringOp extends TemplateOp {

    private Object maxLen = null;
    private Object certainLen = null;

    /**
     * constructor for operator
     */
    public TemplateStringOp(Integer propId, String key, Integer deviceIndex) {
        super(propId, key, deviceIndex);
    }

    protected RequestResult toRequestResult(boolean isSetOperation) {
        Vector indexList = cxData.getSubList();
        String result = getStringValue(isSetOperation);
        RequestResult reqResult;

        if (result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    protected String getStringValue(boolean isSetOperation) {
        // After a SET the reply string is read at position 0; after a GET it is read at the
        // 0-based SNMP index.
        return cxData.getStringAt(isSetOperation ? 0 : getSnmpIndex());
    }

    public void setMaxLen(Integer len) {
        maxLen = len;
    }

    public void clearMaxLen() {
        maxLen = null;
    }

    public void setCertLen(Integer len) {
        certainLen = len;
    }

    public void clearCertLen() {
        certainLen = null;
    }

    @Override
    protected Object translateSetValue(Object value) {
        boolean isValid = true;
        // Any value is turned into text, so the SET always carries a String.
        String strValue = value.toString();
        // Both limits apply when both are set. maxLen 8 rejects a 9-character value, and
        // certainLen 4 rejects anything but exactly 4 characters. A rejection returns null, which
        // setProperty reports as an invalid parameter.
        isValid = isValid && ((maxLen == null) || (strValue.length() <= ((Integer) maxLen).intValue()));
        isValid = isValid && ((certainLen == null) || (strValue.length() == ((Integer) certainLen).intValue()));
        return isValid ? strValue : null;
    }
}
