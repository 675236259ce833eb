/*
 * Remote version of the network service's network CRUD, default discovery parameters and action
 * dispatch, callable over Java RMI, so every method declares RemoteException alongside
 * NetworkManagerException.
 */
package com.galmerio.netadmin.network.manager.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

public interface INetworkServer extends Remote
{
	public Map getDefaultDiscoveryParams() throws RemoteException,
			NetworkManagerException;

	public Collection getAllNetworks() throws RemoteException,
			NetworkManagerException;

	public NetworkDTO getNetwork(String moId) throws RemoteException,
			NetworkManagerException;

	public void createNetwork(NetworkDTO net) throws RemoteException,
			NetworkManagerException;

	public void updateNetwork(NetworkDTO net) throws RemoteException,
			NetworkManagerException;

	public void deleteNetwork(NetworkDTO net) throws RemoteException,
			NetworkManagerException;

	/**
	 * Returns a raw Collection rather than a single NetworkActionResponse, and its element type is
	 * not declared here.
	 */
	public Collection performAction(NetworkAction request)
			throws RemoteException, NetworkManagerException;
}
