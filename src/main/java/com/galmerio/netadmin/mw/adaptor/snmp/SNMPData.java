package com.galmerio.netadmin.mw.adaptor.snmp;

import org.snmp4j.PDU;

/**
 * A response PDU together with the target that sent it.
 */
public class SNMPData
{
	protected SNMPTarget target = null;
	protected PDU pdu = null;

	public SNMPData(SNMPTarget target, PDU pdu)
	{
		this.target = target;
		this.pdu = pdu;
	}

	public SNMPTarget getTarget()
	{
		return target;
	}

	public PDU getPdu()
	{
		return pdu;
	}

	public int getErrorStatus()
	{
		return pdu.getErrorStatus();
	}

	/**
	 * The dotted OID of the i-th variable binding.
	 */
	public String getOid(int i)
	{
		return pdu.get(i).getOid().toString();
	}

	public SNMPValue toValue(int i)
	{
		return new SNMPValue(pdu.get(i).getVariable());
	}
}
