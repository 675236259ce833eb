/*
 * Serializable holder for a vector of panel message entries together with an error code and error
 * message, all set and read through plain accessors.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;
import java.util.Vector;

public class Opanel implements Serializable
{
	private static final long serialVersionUID = -8794436208507809752L;
	/**
	 * A raw Vector, stored by reference; it is null until `setpanelMessage` is called.
	 */
	public Vector panelMessage;
	public int errorCode;
	public String errorMessage;
	
	
	public void setpanelMessage (Vector _temp)
	{
		panelMessage = _temp;
	}
	
	public void seterrorCode (int _errorCode)
	{
		errorCode = _errorCode;
	}
	public void seterrorMessage (String _error)
	{
		errorMessage = _error;
	}
	
	//-------------------------------------------------------------------
	
	public Vector getpanelMessage ()	
	{
		return panelMessage;
	}

	public int geterrorCode ()
	{
		return errorCode;
	}
		
	public String geterrorMessage ()
	{
		return errorMessage;
	}

	
	
}
