/*
 * Maps one row of npdm_network_interface to an object, keyed by moId, with addresses, names, a
 * port, login details and three lazy links to Printer, SnmpTarget and FtpTarget. Because the
 * annotations sit on fields, the persistence provider reads and writes the fields directly. The
 * setter defaults and the password encryption therefore run only when code calls the accessors.
 * The password field holds DESCrypto output: setLoginPassword encrypts on the way in and
 * getLoginPassword decrypts on the way out. Printer is joined read-only over the primary-key
 * column. The two target links are owned by the other entities.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;
import com.galmerio.netadmin.framework.security.DESCrypto;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * モデルクラス：ネットワークインターフェース
 */
@Entity
@Table(name = "npdm_network_interface")
public class NetworkInterface extends EntityBase {

	/**
	 * The mo_id column is both this key and the printer join column. The join is neither
	 * insertable nor updatable, so the stored link to a printer comes only from this field.
	 */
	@Id
	@Column(name = "mo_id", nullable = false)
	private String moId;

	@Column(name = "ip_address")
	private String ipAddress;

	@Column(name = "mac_address")
	private String macAddress;

	@Column(name = "host_name")
	private String hostName;

	@Column(name = "nic_version")
	private String nicVersion;

	@Column(name = "fully_qualified_name")
	private String fullyQualifiedName;

	@Column(name = "device_domain")
	private String deviceDomain;

	@Column(name = "sys_name")
	private String sysName;

	@Column(name = "netmask")
	private String netmask;

	@Column(name = "tcpip_port")
	private Integer tcpipPort;

	@Column(name = "ssl")
	private String ssl;

	@Column(name = "command_center_admin_login")
	private String commandCenterAdminLogin;

	@Column(name = "login_user_name")
	private String loginUserName;

	/**
	 * Holds the encrypted text written by setLoginPassword, and this is what reaches the column.
	 * Null and the empty string are kept as they are.
	 */
	@Column(name = "login_password")
	private String loginPassword;

	@Column(name = "auth_mode_switch")
	private Integer authModeSwitch;

	/**
	 * @uml.property  name="printer"
	 * @uml.associationEnd  
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "mo_id", insertable = false, updatable = false)
	private Printer printer;

	/**
	 * @uml.property  name="snmpTarget"
	 * @uml.associationEnd  
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy="networkInterface")
	private SnmpTarget snmpTarget;

	/**
	 * @uml.property  name="ftpTarget"
	 * @uml.associationEnd  
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy="networkInterface")
	private FtpTarget ftpTarget;

	/**
	 * コンストラクタ。
	 */
	public NetworkInterface() {
		// Passes the three association property names to EntityBase as plain strings, so renaming
		// one of those fields is not checked against this list by the compiler.
		super(new String[] {
			"printer", "snmpTarget", "ftpTarget",
		});
	}

	/**
	 * @return
	 * @uml.property  name="moId"
	 */
	public String getMoId() {
		return moId;
	}

	/**
	 * @param moId
	 * @uml.property  name="moId"
	 */
	public void setMoId(String moId) {
		this.moId = moId;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getNicVersion() {
		return nicVersion;
	}

	public void setNicVersion(String nicVersion) {
		this.nicVersion = nicVersion;
	}

	public String getFullyQualifiedName() {
		return fullyQualifiedName;
	}

	public void setFullyQualifiedName(String fullyQualifiedName) {
		this.fullyQualifiedName = fullyQualifiedName;
	}

	public String getDeviceDomain() {
		return deviceDomain;
	}

	public void setDeviceDomain(String deviceDomain) {
		this.deviceDomain = deviceDomain;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	/**
	 * @return
	 * @uml.property  name="tcpipPort"
	 */
	public Integer getTcpipPort() {
		return tcpipPort;
	}

	/**
	 * @param tcpipPort
	 * @uml.property  name="tcpipPort"
	 */
	public void setTcpipPort(Integer tcpipPort) {
		// A null argument is replaced by 9100 and any other value is stored unchanged. With field
		// access, a null read from the database stays null because this setter is not involved.
		if (tcpipPort == null) {
			this.tcpipPort = 9100;
		} else {
			this.tcpipPort = tcpipPort;
		}
	}

	public String getSsl() {
		return ssl;
	}

	public void setSsl(String ssl) {
		// The flag is text, so null becomes the string "false" from Boolean.FALSE. Callers compare
		// strings such as "true" and "false" rather than booleans.
		if (ssl == null) {
			this.ssl = Boolean.FALSE.toString();
		} else {
			this.ssl = ssl;
		}
	}

	public String getCommandCenterAdminLogin() {
		return commandCenterAdminLogin;
	}

	public void setCommandCenterAdminLogin(String commandCenterAdminLogin) {
		this.commandCenterAdminLogin = commandCenterAdminLogin;
	}

	public String getLoginUserName() {
		return loginUserName;
	}

	public void setLoginUserName(String loginUserName) {
		this.loginUserName = loginUserName;
	}

	public String getLoginPassword() {

		// Only a non-empty value is decrypted. For example, null returns null, "" returns "", and
		// a stored ciphertext returns DESCrypto.decrypt of it.
		if (loginPassword != null && loginPassword.length() > 0) {
			return DESCrypto.decrypt(loginPassword);
		}
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		// The argument must be plain text: a value that is already encrypted would be encrypted a
		// second time. A value obtained from getLoginPassword is already decrypted, so copying
		// through get and set keeps the same password.
		String pwd = loginPassword;
		if (loginPassword != null && loginPassword.length() > 0) {
			pwd = DESCrypto.encrypt(loginPassword);
		}
		this.loginPassword = pwd;
	}

	/**
	 * @return
	 * @uml.property  name="authModeSwitch"
	 */
	public Integer getAuthModeSwitch() {
		return authModeSwitch;
	}

	/**
	 * @param authModeSwitch
	 * @uml.property  name="authModeSwitch"
	 */
	public void setAuthModeSwitch(Integer authModeSwitch) {
		// A null argument becomes 1 and any other value is kept. As with the port, this default
		// applies only when the setter is called from code.
		if (authModeSwitch == null) {
			this.authModeSwitch = 1;
		} else {
			this.authModeSwitch = authModeSwitch;
		}
	}

	/**
	 * @return
	 * @uml.property  name="printer"
	 */
	public Printer getPrinter() {
		// Lazily fetched, so reading it outside an open persistence context may fail to load.
		return printer;
	}

	/**
	 * @param printer
	 * @uml.property  name="printer"
	 */
	public void setPrinter(Printer printer) {
		// Replacing the printer object does not change mo_id, because the join column is
		// read-only. Change moId to move the row to another printer.
		this.printer = printer;
	}

	/**
	 * @return
	 * @uml.property  name="snmpTarget"
	 */
	public SnmpTarget getSnmpTarget() {
		// Inverse side of a one-to-one mapped by SnmpTarget.networkInterface, loaded lazily.
		return snmpTarget;
	}

	/**
	 * @param snmpTarget
	 * @uml.property  name="snmpTarget"
	 */
	public void setSnmpTarget(SnmpTarget snmpTarget) {
		// Only the SnmpTarget side is written to the database, so this assignment alone does not
		// persist the link. Set networkInterface on the target as well.
		this.snmpTarget = snmpTarget;
	}

	/**
	 * @return
	 * @uml.property  name="ftpTarget"
	 */
	public FtpTarget getFtpTarget() {
		// Inverse side of a one-to-one mapped by FtpTarget.networkInterface, loaded lazily.
		return ftpTarget;
	}

	/**
	 * @param ftpTarget
	 * @uml.property  name="ftpTarget"
	 */
	public void setFtpTarget(FtpTarget ftpTarget) {
		// Only the FtpTarget side is stored, so set networkInterface on the FtpTarget too for the
		// link to persist.
		this.ftpTarget = ftpTarget;
	}
}
