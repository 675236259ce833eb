package com.galmerio.netadmin.network.manager.interfaces;

import java.util.Map;

/**
 * Providers are added and removed through INetworkService.addActionProvider and
 * removeActionProvider.
 */
public interface IActionProvider
{
	public String getId();

	/**
	 * Used to get the default params of the action.
	 */
	public Map getDefaultParams();

	public NetworkActionResponse performAction(NetworkAction request);
}
