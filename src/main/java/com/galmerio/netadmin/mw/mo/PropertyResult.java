/*
 * Plain mutable holder filled through its setters, with no checks and no links between its fields.
 */
package com.galmerio.netadmin.mw.mo;

import java.util.List;

/**
 * One property value read from a device at discovery, as the agent returned it.
 */
public class PropertyResult
{
    /**
     * Every field is a boxed type or reference and starts null, so a field never set reads as null
     * rather than zero.
     */
    private Integer error;
    private String errorString;
    private Integer exceptionType;
    /**
     * The list is stored and returned as the same reference, so a change to it by either side
     * shows in both.
     */
    private List<Integer> index;
    private Integer propertyId;
    private Integer type;
    private String value;

    public Integer getError()
    {
        return error;
    }

    public void setError(Integer error)
    {
        this.error = error;
    }

    public String getErrorString()
    {
        return errorString;
    }

    public void setErrorString(String errorString)
    {
        this.errorString = errorString;
    }

    public Integer getExceptionType()
    {
        return exceptionType;
    }

    public void setExceptionType(Integer exceptionType)
    {
        this.exceptionType = exceptionType;
    }

    public List<Integer> getIndex()
    {
        return index;
    }

    public void setIndex(List<Integer> index)
    {
        this.index = index;
    }

    public Integer getPropertyId()
    {
        return propertyId;
    }

    public void setPropertyId(Integer propertyId)
    {
        this.propertyId = propertyId;
    }

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
