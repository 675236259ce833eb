/*
 * Carries the keep-session setting for a TCP request, read from the tcp-keepSession parameter
 * entry. Zero, the default, makes TCPContext disconnect after each exchange.
 */
package com.galmerio.netadmin.device.controller;

import java.util.Hashtable;

public class TCPMessage extends AdaptorMessage
{
    private static final String TCP_KEEPSESSION = "tcp-keepSession";
    
    private long keepSession = 0;

	public TCPMessage()
    {
	}

	public int setParameter(Hashtable param)
	{
		if (param != null)
		{
		    setKeepSession(param);
		    return MSG_NO_ERROR;
		}
		else
		{
		    return MSG_INVALID_PARAMETER;
        }
	}
	
    private void setKeepSession(Hashtable param)
    {
        // The entry must be a Long, or the cast throws.
        Long keepSession = (Long)param.get(TCP_KEEPSESSION);
        if (keepSession != null)
            this.keepSession = keepSession;
    }

    public long getKeepSession()
    {
        return keepSession;
    }
}
