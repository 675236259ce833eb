package com.galmerio.netadmin.device.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TemplateIntOp extends TemplateOp
{
    /**
     * Both tables are public and mutable. OnOff maps the set strings to 3 and 4. OnOffValues maps
     * read values back, so 1/0 and 3/4 both read as On/Off.
     */
    public Map<String, Integer> OnOff = new HashMap<String, Integer>();
    public Hashtable<Integer, String> OnOffValues = new Hashtable<Integer, String>();

    private boolean allowNotDefinedValues;
    private Object minValue;
    private Object maxValue;
    private List<Integer> disabledValues;

    public TemplateIntOp(Integer propId, String key, Integer deviceIndex)
    {
        super(propId, key, deviceIndex);

        // This collections map a string "ON" = On to actual integer 3. So we
        // can use the property "On" to Set/Get the value 3 for a property.
        OnOff.put("On", 3);
        OnOff.put("Off", 4);

        // This collection maps an integer to a string, using the arbitrary
        // value used to set this value as the key. So a Get call will return
        // "On" or "Off".
        OnOffValues.put(1, "On");
        OnOffValues.put(0, "Off");
        OnOffValues.put(3, "On");
        OnOffValues.put(4, "Off");
    }

    /**
     * @return the allowNotDefinedValues
     */
    public boolean getAllowNotDefinedValues()
    {
        return allowNotDefinedValues;
    }

    /**
     * @param value
     *            the allowNotDefinedValues to set
     */
    public void setAllowNotDefinedValues(boolean value)
    {
        this.allowNotDefinedValues = value;
    }

    public void setMin(Integer min)
    {
        this.minValue = min;
    }

    public void setMax(Integer max)
    {
        this.maxValue = max;
    }

    public void clearMin()
    {
        this.minValue = null;
    }

    public void clearMax()
    {
        this.maxValue = null;
    }

    public void disableValue(Integer value)
    {
        if (disabledValues == null)
        {
            disabledValues = new ArrayList<Integer>();
        }

        // Duplicates are allowed. removeDisabledValue removes only the first occurrence.
        disabledValues.add(value);
    }

    public void removeDisabledValue(Integer value)
    {
        if (disabledValues != null)
        {
            disabledValues.remove(value);
        }
    }

    public void removeDisabledValues()
    {
        disabledValues = null;
    }

    // ////////////
    // TemplateOp Overrides
    // ////////////
    /**
     * 
     * @param isSetOperation
     * @return RequestResult
     */
    protected RequestResult toRequestResult(boolean isSetOperation)
    {
        Vector indexList = cxData.getSubList();
        // After a set, the reply holds one value at position 0. After a get, the value is read at
        // getSnmpIndex().
        Integer result = getIntValue(isSetOperation);
        Object resultObj = convertGetValue(result);

        RequestResult reqResult = new RequestResult(resultObj);
        reqResult.setIndex(indexList);
        return reqResult;
    }

    // ////////////
    // Private Methods
    // ////////////

    private Integer getIntValue(boolean isSetOperation)
    {
        return cxData.getIntegerAt(isSetOperation ? 0 : getSnmpIndex());
    }

    protected Object translateSetValue(Object value)
    {
        // parseSetValue runs first, so all checks below apply to its result, not the raw input.
        value = parseSetValue(value);

        boolean isValidValue = false;

        // Ensure we actually talking an integer
        if (value instanceof Integer)
        {
            isValidValue = true;
            Integer intVal = (Integer)value;

            // Ensure if there is a min value, the value is gte
            isValidValue = isValidValue
                && (minValue == null || intVal >= (Integer)minValue);

            // Ensure if there is a max value, the value is lte
            isValidValue = isValidValue
                && (maxValue == null || intVal <= (Integer)maxValue);

            // If the disabled values is null, then skip this check, otherwise
            // ensure the current value is not in the list of disabled values
            if (disabledValues != null)
            {
                isValidValue = isValidValue && (!disabledValues.contains(intVal));
            }
        }

        // return the value if valid, otherwise null will be return
        return isValidValue ? value : null;
    }
}
