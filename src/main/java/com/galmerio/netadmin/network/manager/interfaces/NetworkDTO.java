/*
 * Serializable holder that describes one network, so it can be passed through INetworkServer over
 * RMI; it has only paired getters and setters, with no validation and no checks between fields.
 */
package com.galmerio.netadmin.network.manager.interfaces;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * This class describes a network
 * 
 * 
 */
public class NetworkDTO implements Serializable
{
	private String moId;
	/**
	 * Integer rather than int, so unlike the primitive fields the agent id can be null.
	 */
	private Integer agentId;
	private String networkAddress;
	private String networkDomain;
	private String networkAlias;
	private String netmask;
	/**
	 * The netmask is stored twice, as text and as a prefix bit count, and setting one leaves the
	 * other unchanged.
	 */
	private int bitsNetMask;
	private Map params;
	/**
	 * Until set, managed is false, bitsNetMask is 0 and the object fields are null.
	 */
	private boolean managed; 

	/**
	 * The params map is stored and returned by reference, so changes made through either side are
	 * seen by both.
	 */
	public Map getParams() {
		return params;
	}

	public void setParams(Map params) {
		this.params = params;
	}

	public String getMoId() {
		return moId;
	}

	public void setMoId(String moId) {
		this.moId = moId;
	}

	public Integer getAgentId() {
		return agentId;
	}

	public void setAgentId(Integer agentId) {
		this.agentId = agentId;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public void setBitsNetMask(int bitsNetMask) {
		this.bitsNetMask = bitsNetMask;
	}

	public int getBitsNetMask() {
		return bitsNetMask;
	}

	public String getNetworkAddress() {
		return networkAddress;
	}

	public void setNetworkAddress(String networkAddress) {
		this.networkAddress = networkAddress;
	}

	public String getNetworkAlias() {
		return networkAlias;
	}

	public void setNetworkAlias(String networkAlias) {
		this.networkAlias = networkAlias;
	}

	public String getNetworkDomain() {
		return networkDomain;
	}

	public void setNetworkDomain(String networkDomain) {
		this.networkDomain = networkDomain;
	}

	public boolean getManaged() {
		return managed;
	}

	public void setManaged(boolean managed) {
		this.managed = managed;
	}

}
