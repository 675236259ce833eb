/*
 * Maps one row of npdm_ftp_target: the MAC address, user name, password, port and timeout used to
 * reach one device by FTP. The row is keyed by the same mo_id as its network interface, so each
 * interface has at most one FTP target.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entity for npdm_ftp_target: how a device is reached by FTP. mo_id is both the id and the
 * read-only join column to the network interface.
 */
@Entity
@Table(name = "npdm_ftp_target")
public class FtpTarget extends EntityBase {

	/**
	 * No generator is declared, so the caller must set moId before saving; the same value also
	 * links the row to its NetworkInterface.
	 */
	@Id
	@Column(name = "mo_id", nullable = false)
	private String moId;

	@Column(name = "mac_address")
	private String macAddress;

	@Column(name = "user_name")
	private String userName;

	@Column(name = "user_password")
	private String password;

	@Column(name = "port")
	private Integer port;

	@Column(name = "timeout")
	private Integer timeout;

	/**
	 * This is a lazily loaded, read-only view of the interface through mo_id, so setting it does
	 * not change which interface the row belongs to.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "mo_id", insertable = false, updatable = false)
	private NetworkInterface networkInterface;

	public FtpTarget() {
		super(new String[] {"networkInterface"});
	}

	public String getMoId() {
		return moId;
	}

	public void setMoId(String moId) {
		this.moId = moId;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	public NetworkInterface getNetworkInterface() {
		return networkInterface;
	}

	public void setNetworkInterface(NetworkInterface networkInterface) {
		this.networkInterface = networkInterface;
	}
}
