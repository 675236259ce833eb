package com.galmerio.netadmin.network.manager.interfaces;

import java.io.Serializable;
import java.util.Map;

/**
 * This class is the answer of one action provider to a NetworkAction
 * 
 */
public class NetworkActionResponse implements Serializable
{
	private String actionProviderId;

	private Map params;

	/**
	 * Set when the provider failed to perform the action.
	 */
	private Exception exception;

	public String getActionProviderId()
	{
		return actionProviderId;
	}

	public void setActionProviderId(String actionProviderId)
	{
		this.actionProviderId = actionProviderId;
	}

	public Map getParams()
	{
		return params;
	}

	public void setParams(Map params)
	{
		this.params = params;
	}

	public Exception getException()
	{
		return exception;
	}

	public void setException(Exception exception)
	{
		this.exception = exception;
	}
}
