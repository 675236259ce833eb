/*
 * Checked exception for network manager failures; each constructor passes its message, its wrapped
 * cause, or both straight to Exception.
 */
package com.galmerio.netadmin.network.manager.interfaces;

/**
 * Exception thrown by the network manager operations.
 * 
 * 
 */
public class NetworkManagerException extends Exception
{
	public NetworkManagerException(String message)
	{
		super(message);
	}

	public NetworkManagerException(Exception e)
	{
		super(e);
	}

	public NetworkManagerException(String message, Exception e)
	{
		super(message, e);
	}
}
