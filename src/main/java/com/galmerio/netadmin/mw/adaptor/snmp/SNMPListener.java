package com.galmerio.netadmin.mw.adaptor.snmp;

/**
 * Told of the responses to an asynchronous request, and when its session ends.
 */
public interface SNMPListener
{
	public void onSNMPResponse(SNMPData data);

	public void onClose(int reqid);
}
