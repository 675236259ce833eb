/*
 * Maps one named parameter of a network, a string value plus the name of its value class, keyed in
 * net_network_param by the pair of network id and parameter name.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="net_network_param")
public class NetworkParam extends EntityBase {

	/**
	 * The key of the NetworkParam.
	 */
	@Id
	@AttributeOverrides({ @AttributeOverride(name = "moId", column = @Column(name = "mo_id", nullable = false)), 
		@AttributeOverride(name = "paramKey", column = @Column(name = "param_key", nullable = false)) })
	private NetworkParamKey key;

	/**
	 * The value of the key.
	 */
	@Column(name="param_value")
	private String value;

	/**
	 * The value class.
	 */
	@Column(name="param_value_class")
	private String valueClass;

	/**
	 * mo_id is read-only here because the key's moId already writes it, so changing network on a
	 * loaded parameter never moves it to another network; only key.moId does. Persist, merge,
	 * refresh and detach cascade up, so persisting a parameter also persists or merges its
	 * network.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "mo_id", updatable = false, insertable = false)
	private Network network;
	
	public NetworkParam() {
		// Names only network for EntityBase.
		super(new String[]{"network"});
	}

	public NetworkParamKey getKey() {
		return key;
	}

	public void setKey(NetworkParamKey key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueClass() {
		return valueClass;
	}

	public void setValueClass(String valueClass) {
		this.valueClass = valueClass;
	}

	public Network getNetwork() {
		return network;
	}

	public void setNetwork(Network network) {
		this.network = network;
	}
}
