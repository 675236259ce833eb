/*
 * String operator that also accepts lists. setProperty sends one SET per non-null element of an
 * Iterable, tagging each with its 1-based position, and the result is the whole string list from
 * the reply. With useIndexes, reply strings are placed at the positions their SNMP sub-indexes
 * give.
 */
package com.galmerio.netadmin.device.controller;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class TemplateStringArrayOp extends TemplateStringOp {

    private static final String PARAM_INDEX = "index";
    /**
     * When true, reply strings are laid out by their 1-based sub-index instead of reply order.
     */
    private boolean useIndexes = false;

    public boolean isUseIndexes() {
        return useIndexes;
    }

    public void setUseIndexes(boolean useIndexes) {
        this.useIndexes = useIndexes;
    }

    /**
     * constructor for operator
     */
    public TemplateStringArrayOp(Integer propId, String key, Integer deviceIndex) {
        super(propId, key, deviceIndex);
    }

    protected RequestResult toRequestResult(boolean isSetOperation) {
        Vector indexList = cxData.getSubList();
        Object result = getStringArray();
        RequestResult reqResult;

        if (result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    public RequestResult setProperty(Object idparam, Object value) {
        if (!(value instanceof String) && (value instanceof java.lang.Iterable)) {
            Integer index = 0;
            // A supplied idparam table is reused and written to. Entries build up, so the SET for
            // the third element also carries the keys set for earlier non-null elements.
            Hashtable<Integer, String> hashParam = idparam != null ? (Hashtable) idparam : new Hashtable<Integer, String>();
            for (Object o : (java.lang.Iterable) value) {
                // The position counts null elements too: for [a, null, c] the SETs use positions 1
                // and 3.
                ++index;
                if (o != null) {
                    hashParam.put(index, PARAM_INDEX);
                    RequestResult result = super.setProperty(hashParam, o);
                    // Stops at the first null (not valid or not allowed) or error result and
                    // returns it; SETs already sent stay applied.
                    if (result == null || result.isError()) {
                        return result;
                    }
                }
            }
            // Builds the list result from the reply of the last SET sent.
            return toRequestResult(true);
        } else {
            return super.setProperty(idparam, value);
        }
    }

    private Object getStringArray() {
        Vector result = (Vector) (cxData.getStringList());
        if (useIndexes) {
            Vector<Object> newList = new Vector<Object>();
            for (Integer i = 0; i < result.size(); ++i) {
                // Example: sub-indexes [2, 5] with strings [a, b] give [null, a, null, null, b].
                Integer currentSnmpIndex = ((Integer) cxData.getSubList().get(i)) - 1;
                while (newList.size() <= currentSnmpIndex) {
                    newList.add(null);
                }
                newList.set(currentSnmpIndex, result.get(i));
            }
            result = newList;
        }
        return result;
    }

    /**
     * Returns null if translateSetValue rejects any element, otherwise the translated elements in
     * order.
     */
    protected Object translateSetArray(Object value) {
        ArrayList<Object> result = new ArrayList<Object>();
        for (Object o : (java.lang.Iterable) value) {
            Object newObj = translateSetValue(o);
            if (newObj == null) {
                return null;
            }
            result.add(newObj);
        }
        return result;
    }
}
