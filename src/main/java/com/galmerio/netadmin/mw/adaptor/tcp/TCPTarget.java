package com.galmerio.netadmin.mw.adaptor.tcp;

import com.galmerio.netadmin.mw.adaptor.Target;

import java.net.UnknownHostException;
import java.util.Hashtable;

/**
 * Target holding the raw TCP port of a device ("port_tcpip", an Integer, 9100 when absent).
 */
public class TCPTarget extends Target
{
	protected int port = 9100;
	/** Milliseconds to wait for the connection and for the first byte of a reply. */
	protected int timeout = 10000;

	public TCPTarget(Hashtable targetinfo) throws IllegalArgumentException, UnknownHostException
	{
		super(targetinfo);
		Integer tmpint = (Integer)targetinfo.get("port_tcpip");
		if (tmpint != null)
			port = tmpint.intValue();
	}

	public int getPort()
	{
		return port;
	}

	public int getTimeout()
	{
		return timeout;
	}
}
