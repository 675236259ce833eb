/*
 * Holds the outcome of one device request: a value whose type code is inferred from its Java
 * class, an optional copy of the table index list, a numeric error code and an error message. The
 * error code is separate from the type code. Typed getters return the value only when the stored
 * type code matches, and null otherwise.
 */
package com.galmerio.netadmin.device.controller;

import java.util.Vector;

public class RequestResult
{
    public static final int VALUE_NULL = 0;
    public static final int VALUE_INTEGER = 1;
    public static final int VALUE_STRING = 2;

    /**
     * List codes are a flag bit ORed onto the scalar codes, so VALUE_INTEGER_LIST is 0x11 and
     * VALUE_STRING_LIST is 0x12. getVectorValue accepts any code at or above VALUE_LIST.
     */
    public static final int VALUE_LIST = 0x0010;
    public static final int VALUE_INTEGER_LIST = VALUE_LIST | VALUE_INTEGER;
    public static final int VALUE_STRING_LIST = VALUE_LIST | VALUE_STRING;
    
    public static final int VALUE_ERROR = -2;
    public static final int VALUE_UNKNOWN = -1;

    protected Object value = null;
    protected Vector index = null;
    protected String errorMsg = null;
    protected int type;
    /**
     * isError tests only this field. A type of VALUE_ERROR is a separate marker that hides the
     * value from getValue.
     */
    protected int error;

    public RequestResult()
    {
    }

	public RequestResult(Object value)
    {
        setValue(value);
    }

    public RequestResult(Object value, Vector index)
    {
        setValue(value);
        setIndex(index);
    }

    public boolean isError()
    {
        return error != 0;
    }

    public int getError()
    {
        return error;
    }

    public Vector getIndex()
    {
        return index;
    }
    
    public int getType()
    {
        return type;
    }

	public Object getValue()
    {
        if (type == VALUE_ERROR)
            return null;
        else
            return value;
    }

    public String getStringValue()
    {
        if (type == VALUE_STRING)
            return (String)value;
        else
            return null;
    }

    public Integer getIntegerValue()
    {
        if (type == VALUE_INTEGER)
            return (Integer)value;
        else
            return null;
    }

    public Vector getVectorValue()
    {
        if (type >= VALUE_LIST)
            return (Vector)value;
        else
            return null;
    }
    
    public void setError(int error)
    {
        this.error = error;
    }
    
    public void setIndex(Vector index)
    {
        // Keeps a shallow clone, so later changes to the caller's Vector do not alter this result.
        // A null argument throws NullPointerException.
        this.index = (Vector)index.clone();
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setValue(Object value)
    {
        this.value = value;

        // A Vector becomes plain VALUE_LIST, never a typed list code. Anything else, null
        // included, becomes VALUE_UNKNOWN. Call setType afterwards to refine the code.
        if (value instanceof Integer)
            setType(VALUE_INTEGER);
        else if (value instanceof String)
            setType(VALUE_STRING);
        else if (value instanceof Vector)
            setType(VALUE_LIST);
        else
            setType(VALUE_UNKNOWN);
    }

    /**
     * This is the reverse of getValue: the value is exposed only when the type is VALUE_ERROR.
     */
    Object getErrorObject()
    {
        if (type == VALUE_ERROR)
            return value;
        else
            return null;
    }
    
    public String getErrorMsg()
    {
        return this.errorMsg;
    }
    
    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }
}
