/*
 * Wraps one SNMP4J Variable, built from a BER syntax number or taken from a response, and reads or
 * sets it through accessors that each cast the variable to the one class they serve.
 */
package com.galmerio.netadmin.mw.adaptor.snmp;

import org.snmp4j.smi.AbstractVariable;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Variable;

/**
 * An SNMP value of a given BER type (2 INTEGER, 4 OCTET STRING, 5 NULL, 6 OID, 65 Counter32, ...).
 */
public class SNMPValue
{
	private Variable variable;

	public SNMPValue(int type)
	{
		variable = AbstractVariable.createFromSyntax(type);
	}

	public SNMPValue(int type, long value)
	{
		this(type);
		// Integer32 keeps only the low 32 bits of value, the unsigned and 64-bit types are given
		// the full long, and every other syntax ignores it.
		if (variable instanceof Integer32)
			((Integer32)variable).setValue((int)value);
		else if (variable instanceof UnsignedInteger32)
			((UnsignedInteger32)variable).setValue(value);
		else if (variable instanceof Counter64)
			((Counter64)variable).setValue(value);
	}

	public SNMPValue(Variable variable)
	{
		this.variable = variable;
	}

	/**
	 * Only an OctetString variable can be set or read this way; other types throw
	 * ClassCastException, as the OID accessors do on non-OID values.
	 */
	public void setValue(String value)
	{
		((OctetString)variable).setValue(value);
	}

	public void setValue(byte[] value)
	{
		((OctetString)variable).setValue(value);
	}

	public int getType()
	{
		return variable.getSyntax();
	}

	public long getNum()
	{
		return ((AbstractVariable)variable).toLong();
	}

	public int getOctetLen()
	{
		return ((OctetString)variable).length();
	}

	public byte[] getOctet()
	{
		return ((OctetString)variable).getValue();
	}

	public int getOidLen()
	{
		return ((OID)variable).size();
	}

	public int[] getOid()
	{
		return ((OID)variable).getValue();
	}

	public Variable toVariable()
	{
		return variable;
	}
}
