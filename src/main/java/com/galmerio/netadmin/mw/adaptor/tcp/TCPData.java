package com.galmerio.netadmin.mw.adaptor.tcp;

/**
 * Holds the result of a TCP request: the text read back and an error status (0 for success).
 */
public class TCPData
{
	protected int errorStatus = 0;
	protected String receivedData = null;

	public TCPData(String data)
	{
		receivedData = data;
	}

	public int getErrorStatus()
	{
		return errorStatus;
	}

	public void setErrorStatus(int error)
	{
		errorStatus = error;
	}

	public String getData()
	{
		return receivedData;
	}
}
