/*
 * Implements NetworkDelegate over NetworkDao and NetworkParamDao. Most methods forward directly,
 * while deleteNetwork and setNetwork add logic of their own. With class-level @Transactional each
 * public method is one Spring transaction, which matters most for the multi-row write in
 * setNetwork.
 */
package com.galmerio.netadmin.framework.delegate;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.dao.NetworkDao;
import com.galmerio.netadmin.framework.dao.NetworkParamDao;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.framework.model.NetworkParam;

import java.util.Collection;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false)
@Transactional
public class NetworkDelegateImpl implements NetworkDelegate {

	@SuppressWarnings("unused")
	private static final String snmpv3_password_key = "snmp-discovery:password";

	private NetworkDao networkDao;
	private NetworkParamDao networkParamDao;

	public void setNetworkDao(NetworkDao networkDao) {
		this.networkDao = networkDao;
	}

	public void setNetworkParamDao(NetworkParamDao networkParamDao) {
		this.networkParamDao = networkParamDao;
	}

	public void saveNetwork(Network network) {
		networkDao.saveNetwork(network);
	}

	public void updateNetwork(Network network) {
		networkDao.updateNetwork(network);
	}

	/**
	 * Loads the network first, so an unknown id is a silent no-op instead of handing null to the
	 * DAO's delete.
	 */
	public void deleteNetwork(String id) {
		Network network = networkDao.getNetwork(id);
		
		if (network != null) {
			networkDao.deleteNetwork(network);
		}
	}

	public Network getNetwork(String id) {
		return networkDao.getNetwork(id);
	}

	public Collection getAllNetworks() {
		return networkDao.getAllNetworks();
	}

	public Collection getAllNetworkMoIds() {
		return networkDao.getAllNetworkIds();
	}

	public Collection getAllNetworkMoIds(Integer agentId) {
		return networkDao.getAllNetworkIds(agentId);
	}

	public Collection getNetworkParams(String networkId) {
		return networkParamDao.getNetworkParams(networkId);
	}

	/**
	 * Saves the network, then each parameter in order, all in one transaction. A runtime failure
	 * part-way rolls back the network save too; for example, an element that is not a NetworkParam
	 * throws ClassCastException. An empty collection saves only the network, and a null one throws
	 * NullPointerException after the network save.
	 */
	public void setNetwork(Network nw, Collection netParams) {

		networkDao.saveNetwork(nw);

		for (Object obj : netParams) {
			NetworkParam netParam = (NetworkParam) obj;
            networkParamDao.saveNetworkParam(netParam);
		}
	}

	public Agent getAgentById(Integer id) {
		return networkDao.getAgentById(id);
	}

	public void addPrinterToNetwork(Printer printer, String networkId) {
		networkDao.addPrinterToNetwork(printer, networkId);
	}
}
