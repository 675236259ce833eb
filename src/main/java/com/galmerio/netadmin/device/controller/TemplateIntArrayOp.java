package com.galmerio.netadmin.device.controller;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads and writes a list of integer values from an SNMP table. When
 * useIndexes is set, each value read is placed at its SNMP table index
 * minus one.
 */
public class TemplateIntArrayOp extends TemplateIntOp
{
    private final String PARAM_INDEX = "index";

    // Override using false for Vectored Vector data, and true for Indexed
    // Vector Data
    private boolean useIndexes = false;

    public TemplateIntArrayOp(Integer propId, String key,
        Integer deviceIndex)
    {
        super(propId, key, deviceIndex);
    }

    public boolean isUseIndexes()
    {
        return useIndexes;
    }

    public void setUseIndexes(boolean useIndexes)
    {
        this.useIndexes = useIndexes;
    }

    // ////////////
    // TemplateOp overrides
    // ////////////
    protected RequestResult toRequestResult(boolean isSetOperation)
    {
        // Row indexes come from the same ContextData as the values and are attached to the result
        // unchanged.
        Vector indexList = cxData.getSubList();
        Object result = getIntArray();

        RequestResult reqResult;
        if (result != null)
        {
            result = convertGetArray(result, indexList);
            reqResult = new RequestResult(result);
            reqResult.index = indexList;
        }
        else
        {
            // An error result is returned when no integer list is available.
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        return reqResult;
    }

    public RequestResult setProperty(Object idparam, Object value)
    {
        // Any Iterable is written item by item. Other values take the single-value path.
        if (!(value instanceof String) && (value instanceof Iterable))
        {
            // value is integer array, so set each item at its 1-based index.
            Integer index = 0;

            Hashtable hashParam = idparam != null ? (Hashtable)idparam : new Hashtable();

            // A missing "snmp-reset" means reset. The flag is forced to false so earlier items
            // write without a reset, and only the last position carries the caller's choice.
            Boolean needReset = hashParam.containsKey("snmp-reset") ? ((Boolean)hashParam
                .get("snmp-reset")) : true;
            // for setting first several items, do not need reset
            hashParam.put("snmp-reset", false);
            int size = 0;
            for (Object o : (Iterable)value)
            {
                size++;
            }
            for (Object i : (Iterable)value)
            {
                index++;
                // Null items are skipped but still advance the index, so list positions map to
                // SNMP indexes 1, 2, 3 and so on. If the last item is null, no write carries the
                // reset.
                if (i != null)
                {
                    // reset only with the last item
                    if (needReset && index == size)
                    {
                        hashParam.put("snmp-reset", needReset);
                    }

                    // hashParam is the caller's table and is left holding the last index and reset
                    // flag.
                    hashParam.put(PARAM_INDEX, index);
                    RequestResult result = super.setProperty(hashParam, i);

                    // Stop at the first error
                    if (result == null || result.isError())
                    {
                        // Items written before the failing one stay written.
                        return result;
                    }
                }

            }

            // At this point, we have succeeded! So get and return the updated
            // array
            return toRequestResult(true);
        }
        // If we make it here, call the super.
        return super.setProperty(idparam, value);
    }

    /**
     * Ignores isBased and sets the value through the superclass.
     */
    public RequestResult setProperty(Object idparam, Object value,
        boolean isBased)
    {
        return super.setProperty(idparam, value);
    }

    // ////////////
    // Private Methods
    // ////////////

    private Object getIntArray()
    {
        return cxData.getIntegerList();
    }

    // ////
    // Translate Methods (for arrays)
    // ////
    protected Object translateSetArray(Object value)
    {
        // For Arrays of Integers, we will preserve the array.
        ArrayList result = new ArrayList();

        // Translate each item in the list
        for (Object v : (Iterable)value)
        {
            // One invalid item makes the whole array null.
            Object newObj = translateSetValue(v);
            if (newObj == null)
                return null;
            result.add(newObj);
        }

        return result;
    }

    protected Object convertGetArray(Object value, Vector indexList)
    {
        Vector newArray = new Vector();
        Integer index = 0;
        Integer currentSnmpIndex;
        for (Object v : (Iterable)value)
        {

            Object newObj = v;

            if (newObj instanceof Integer)
            {
                newObj = convertGetValue((Integer)newObj);
            }

            // In indexed mode, nulls pad the list so each value sits at its SNMP index minus one.
            // For example, indexes 2 and 4 give [null, v2, null, v4]. Otherwise values keep reply
            // order.
            if (isUseIndexes())
            {
                currentSnmpIndex = (Integer)indexList.get(index) - 1;

                while (newArray.size() <= currentSnmpIndex)
                {
                    newArray.add(null);
                }
                newArray.set(currentSnmpIndex, newObj);

            }
            else
            {
                newArray.add(newObj);
            }

            index++;
        }

        return newArray;
    }
}
