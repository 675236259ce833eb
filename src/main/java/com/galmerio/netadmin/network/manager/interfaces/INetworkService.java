package com.galmerio.netadmin.network.manager.interfaces;

import java.util.Collection;

/**
 * This class is the interface that the NetworkService will provide
 *
 */
public interface INetworkService
{
	
	/**This method is used to let the network manager identify the agent related 
	 * default params for network discovery.
	 * 
	 * @throws NetworkManagerException
	 */
	public Collection getNetworkValues() throws NetworkManagerException;
	/**This method allows agents to declare their interest in creating
	 * network specific actions
	 * 
	 * @param provider thats we want to add to the list of providers
	 * @throws NetworkManagerException
	 */
	public void addActionProvider(IActionProvider provider) throws NetworkManagerException;
	
	/**This methods is used to remove action providers from network manager
	 * 
	 * @param provider the IActionProvider we want to remove
	 * @throws NetworkManagerException
	 */
	public void removeActionProvider(IActionProvider provider) throws NetworkManagerException;
	
	/* These methods are for CRUD of networks
	 * 
	 */
	
	public Collection getAllNetworks() throws NetworkManagerException;
	
	/**
	 * Same CRUD operations as INetworkServer, without RemoteException; moId matches
	 * NetworkDTO.getMoId.
	 */
	public NetworkDTO getNetwork(String moId) throws NetworkManagerException;
	
	public void createNetwork(NetworkDTO net) throws NetworkManagerException;
	
	public void updateNetwork(NetworkDTO net) throws NetworkManagerException;
	
	/**
	 * Takes the whole NetworkDTO, not just its moId, like createNetwork and updateNetwork.
	 */
	public void deleteNetwork(NetworkDTO net) throws NetworkManagerException;

	
	// Performs a network action
	public Collection performAction(NetworkAction request)
			throws NetworkManagerException;
}
