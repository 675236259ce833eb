package com.galmerio.netadmin.network.manager.interfaces;

import java.io.Serializable;
import java.util.Map;

/**
 * This class is used whenever the NetworkServer is asked to perform an action
 * 
 */
public class NetworkAction implements Serializable
{
	private String actionId;

	/**
	 * Raw Map; every value must be Serializable or sending this action over RMI fails.
	 */
	private Map params;

	public String getActionId()
	{
		return actionId;
	}

	public void setActionId(String actionId)
	{
		this.actionId = actionId;
	}

	public Map getParams()
	{
		return params;
	}

	public void setParams(Map params)
	{
		this.params = params;
	}
}
