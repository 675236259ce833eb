/*
 * Builds an SNMP request. setKey stores the OID that the Mib resolves for a name, addIndex appends
 * instance indexes, and getOid joins them as key.i1.i2. setParameter reads a reset flag and an
 * optional index from a parameter table. toSnmpValue encodes the message value for a set.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.adaptor.snmp.SNMPValue;

import java.util.Hashtable;

public class SNMPMessage extends AdaptorMessage
{
    private static final String PARAM_INDEX = "index";
    private static final String PARAM_RESET = "snmp-reset";
    
    private boolean needsReset; 
   

	public SNMPMessage()
    {
        // Reset defaults to on; only an explicit snmp-reset Boolean passed to setParameter turns
        // it off.
        needsReset = true;
    }

    public void setKey(String key)
	{
		Mib m = Mib.getInstance(); 
		key = m.getOid(key);
		super.setKey(key);
	}

    public int addIndex(int idx)
	{
		// The index array has a fixed capacity, and once it is full further indexes are refused.
		if (indexCount == MAX_INDEX_LENGTH)
		{
			return MSG_INVALID_PARAMETER;
		}
		indexArray[indexCount++] = idx;
		return MSG_NO_ERROR;
	}

	public int setParameter(Hashtable param)
	{
		if (param != null)
        {
            setNeedsReset(param);
            return setIndex(param);
        }
        else
		    return MSG_INVALID_PARAMETER;
	}

	public void setType(byte type)
    {
        super.setType(type);
        isValid = true;
    }

	public String getOid()
	{
		int[] idx = getIndexArray();
		if (idx.length == 0)
		{
			return key;
		}

		// With key 1.2.3 and indexes 5 and 1, the result is 1.2.3.5.1.
		StringBuffer oid = new StringBuffer(key);
		for (int i = 0; i < idx.length; i++)
        {
		    oid.append(".");
			oid.append(idx[i]);
		}
		return oid.toString();
	}

	public boolean isOutofTable(String s)
	{
		// The trailing dot stops a sibling such as 1.2.30 from counting as inside 1.2.3.
		return !s.startsWith(key + ".");
	}

	public SNMPValue toSnmpValue()
	{
		SNMPValue value = null;
		if (this.value == null)
        {
			value = new SNMPValue(5);
		}
		else if (this.value instanceof Integer)
        {
			value = new SNMPValue(2, ((Integer)this.value).intValue());
		}
		else if (this.value instanceof String)
        {
            value = new SNMPValue(4);
		    value.setValue((String)this.value);
        }
        else if (this.value instanceof byte[])
        {
            value = new SNMPValue(4);
            value.setValue((byte[])this.value);
		}
		// A value of any other class gives null.
		return value;
	}
	
	public boolean needsReset()
    {
        return needsReset;
    }

    private void setNeedsReset(Hashtable param)
    {
        Boolean reset = (Boolean)param.get(PARAM_RESET);
        if (reset != null)
            needsReset = reset.booleanValue();
    }

    private int setIndex(Hashtable param)
    {
        Integer idx = (Integer)param.get(PARAM_INDEX);
        if (idx != null)
        {
            return addIndex(idx.intValue());
        }
        return MSG_NO_ERROR;
    }
}
