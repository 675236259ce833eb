/*
 * Serializable data carrier for one agent: its identity, address, port, timeout, version and model
 * support level, remote login details, proxy flag and a set of Network objects, each set and read
 * through plain accessors with no checks.
 */
package com.galmerio.netadmin.network.manager.interfaces;

import com.galmerio.netadmin.framework.model.Network;

import java.io.Serializable;
import java.util.Set;

/**
 * This class describes an agent
 * 
 */
public class AgentDTO implements Serializable
{
	/**
	 * All fields start null, including the Boolean flags, so each flag has three states and
	 * readers must test for null before unboxing.
	 */
	private Integer agentId;
	private String agentName;
	private String agentAddress;
	private String agentStatus;
	/**
	 * Port and timeout are boxed Integers with no default, range or unit enforced here.
	 */
	private Integer agentPort;
	private Integer agentTimeout;
	private String agentVersion;
	private Integer agentModelSupportVersion;
	private Boolean agentLocal;
	private String remoteUserLogin;
	/**
	 * The password is a plain String field, not transient, so it travels with the object whenever
	 * it is serialized.
	 */
	private String remotePassword;
	private String remoteDomain;
	private Boolean proxyEnabled;
	/**
	 * The set is stored and returned as the same reference; serializing the object also serializes
	 * every Network in it, which fails with NotSerializableException unless Network is
	 * serializable.
	 */
	private Set<Network> networks;

	public Integer getAgentId()
	{
		return agentId;
	}

	public void setAgentId(Integer agentId)
	{
		this.agentId = agentId;
	}

	public String getAgentName()
	{
		return agentName;
	}

	public void setAgentName(String agentName)
	{
		this.agentName = agentName;
	}

	public String getAgentAddress()
	{
		return agentAddress;
	}

	public void setAgentAddress(String agentAddress)
	{
		this.agentAddress = agentAddress;
	}

	public String getAgentStatus()
	{
		return agentStatus;
	}

	public void setAgentStatus(String agentStatus)
	{
		this.agentStatus = agentStatus;
	}

	public Integer getAgentPort()
	{
		return agentPort;
	}

	public void setAgentPort(Integer agentPort)
	{
		this.agentPort = agentPort;
	}

	public Integer getAgentTimeout()
	{
		return agentTimeout;
	}

	public void setAgentTimeout(Integer agentTimeout)
	{
		this.agentTimeout = agentTimeout;
	}

	public String getAgentVersion()
	{
		return agentVersion;
	}

	public void setAgentVersion(String agentVersion)
	{
		this.agentVersion = agentVersion;
	}

	public Integer getAgentModelSupportVersion()
	{
		return agentModelSupportVersion;
	}

	public void setAgentModelSupportVersion(Integer agentModelSupportVersion)
	{
		this.agentModelSupportVersion = agentModelSupportVersion;
	}

	public Boolean getAgentLocal()
	{
		return agentLocal;
	}

	public void setAgentLocal(Boolean agentLocal)
	{
		this.agentLocal = agentLocal;
	}

	public String getRemoteUserLogin()
	{
		return remoteUserLogin;
	}

	public void setRemoteUserLogin(String remoteUserLogin)
	{
		this.remoteUserLogin = remoteUserLogin;
	}

	public String getRemotePassword()
	{
		return remotePassword;
	}

	public void setRemotePassword(String remotePassword)
	{
		this.remotePassword = remotePassword;
	}

	public String getRemoteDomain()
	{
		return remoteDomain;
	}

	public void setRemoteDomain(String remoteDomain)
	{
		this.remoteDomain = remoteDomain;
	}

	public Boolean getProxyEnabled()
	{
		return proxyEnabled;
	}

	public void setProxyEnabled(Boolean proxyEnabled)
	{
		this.proxyEnabled = proxyEnabled;
	}

	public Set<Network> getNetworks()
	{
		return networks;
	}

	public void setNetworks(Set<Network> networks)
	{
		this.networks = networks;
	}
}
