/*
 * Maps a network row in net_network, joined to its ManagedObject parent row through mo_id, adding
 * alias, address, domain and netmask text, an eagerly loaded agent, and two child sets of
 * parameters and printers. Both sets are inverse sides of a network field on the child, so
 * addNetworkParam and addPrinter set that field before adding. Parameters follow the network
 * through every operation, removal included; printers get persist, merge and refresh only.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.device.model.Printer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name="net_network")
@PrimaryKeyJoinColumn(name="mo_id")
public class Network extends ManagedObject {

	/**
	 * The network alias.
	 */
	@Column(name="network_alias")
	private String alias;
	
	/**
	 * The network address.
	 */
	@Column(name="network_address")
	private String address;
	
	/**
	 * The network domain.
	 */
	@Column(name="network_domain")
	private String domain;
	
	/**
	 * The subnet mask.
	 */
	@Column(name="netmask")
	private String netmask;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, 
			mappedBy = "network")
	private Set<NetworkParam> networkParams;

	@OneToMany(cascade = {CascadeType.REFRESH, CascadeType.PERSIST, CascadeType.MERGE}, 
			fetch = FetchType.LAZY, mappedBy = "network")
	private Set<Printer> printers;

	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "agent_id")
	private Agent agent;
	
	public Network() {
		// Passes four names not declared in this class along with the two set fields, then starts
		// both sets empty so the add methods have a set to add to.
		super(new String[]{"networkParams", "printers", "oper", "statusUpdateTime", "key", "typeCode"});
		this.networkParams = new HashSet<NetworkParam>();
		this.printers = new HashSet<Printer>();
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public Set<NetworkParam> getNetworkParams() {
		// Returns the live set rather than a read-only view as getPrinters does, so callers can
		// change it directly without going through addNetworkParam.
		return networkParams;
	}

	public void setNetworkParams(Set<NetworkParam> networkParams) {
		this.networkParams = networkParams;
	}

	public void addNetworkParam(NetworkParam networkParam) {
		if (networkParam == null) {
			throw new IllegalArgumentException("The NetworkParam cannot be null.");
		}
		// The back-reference does not fill the parameter's key; its mo_id comes from key.moId,
		// which the caller must already set to match this network.
		networkParam.setNetwork(this);
		this.networkParams.add(networkParam);
	}
	
	public Set<Printer> getPrinters() {
		return Collections.unmodifiableSet(printers);
	}

	public void setPrinters(Set<Printer> printers) {
		this.printers = printers;
	}

	public void addPrinter(Printer printer) {
		if (printer == null) {
			throw new IllegalArgumentException("The Printer cannot be null.");
		}
		printer.setNetwork(this);
		this.printers.add(printer);
	}

	public Agent getAgent() {
		return agent;
	}

	public void setAgent(Agent agent) {
		this.agent = agent;
	}

}
