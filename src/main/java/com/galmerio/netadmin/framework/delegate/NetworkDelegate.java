/*
 * Contract for network records and their parameters, plus an agent lookup by id and attaching a
 * printer to a network.
 */
package com.galmerio.netadmin.framework.delegate;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;

import java.util.Collection;

public interface NetworkDelegate {

	void saveNetwork(Network network);
	void updateNetwork(Network network);
	void deleteNetwork(String id);
	Network getNetwork(String id);
	Collection getAllNetworks();
	Collection getAllNetworkMoIds();
	Collection getAllNetworkMoIds(Integer id);
	
	/** NETWORK PARAM */
	Collection getNetworkParams(String networkId);
	/**
	 * Stores a network together with its parameter collection in a single call.
	 */
	void setNetwork(Network network, Collection networkParams);
	
	/** AGENT */
	Agent getAgentById(Integer id);
	
	/** PRINTER */
	void addPrinterToNetwork(Printer printer, String networkId);
}
