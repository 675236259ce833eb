/*
 * Holds the SNMP connection settings for one managed object, stored in npdm_snmp_target and keyed
 * by mo_id, which also links it to a NetworkInterface. Settings arrive and leave as an untyped
 * Hashtable. The Hashtable constructor reads the string keys declared below and fills defaults for
 * port, timeout, retries and version, and toHashtable writes the values back under the same keys.
 * Only decryptedPassword, a transient field set through its setter, is exported as the password
 * value, so it must be set before toHashtable runs for a password to appear.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.util.Hashtable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * NPDM SnmpTarget
 *
 */
@Entity
@Table(name = "npdm_snmp_target")
public class SnmpTarget extends EntityBase {


	/**
	 * These are the Hashtable keys shared by the map constructor and toHashtable. Each value's
	 * type is fixed by the casts there, for example Integer for the port and Long for the timeout.
	 */
	public static final String SNMP_VERSION = "snmp-version";

	public static final String SNMP_PORT = "snmp-port";

	public static final String SNMP_TIMEOUT = "snmp-timeout";

	public static final String SNMP_RETRIES = "snmp-retry";

	public static final String SNMP_READ_COMMUNITY = "snmp-readcomm";

	public static final String SNMP_WRITE_COMMUNITY = "snmp-writecomm";

	public static final String SNMPV3_USERNAME = "snmp-rw-user";

	public static final String SNMPV3_PASSWORD = "snmp-rw-password";

	public static final String SNMPV3_SECURITY_LEVEL = "snmp-security-level";

	public static final String SNMPV3_HASH = "snmp-auth-protocol";

	public static final String SNMPV3_ENCRYPTION = "snmp-privacy-protocol";

    /**
     * These fallbacks are used only by the Hashtable constructor when a key is absent; the no-arg
     * constructor leaves these fields null.
     */
    private static final Integer DEFAULT_PORT = 161;
    private static final Integer DEFAULT_RETRIES = 0;
    private static final Integer DEFAULT_TIMEOUT = 5000;

    /**
     * mo_id is both the primary key and the join column of networkInterface, so it is written only
     * through this field.
     */
    @Id
    @Column(name = "mo_id", nullable = false)
    private String moId;

    @Column(name = "mac_address")
	private String macAddress;

    @Column(name = "snmp_version", nullable = false)
    private Integer snmpVersion;

    @Column(name = "read_community")
    private String readCommunity;

    @Column(name = "write_community")
    private String writeCommunity;

    @Column(name = "port")
    private Integer port;

    @Column(name = "timeout")
    private Integer timeout;

    @Column(name = "retry")
    private Integer retry;

    @Column(name = "security_level")
    private Integer securityLevel;

    @Column(name = "user_name")
    private String userName;

    @Column(name = "user_password")
    private String password;

    @Column(name = "hash")
    private String hash;

    @Column(name = "encryption")
    private String encryption;

    /**
     * A read-only, lazy one-to-one link keyed on the same mo_id; setNetworkInterface does not
     * change the stored key.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumns(@JoinColumn(name = "mo_id", referencedColumnName = "mo_id", insertable = false, updatable = false))
    private NetworkInterface networkInterface;

    /**
     * Not persisted. It holds the password in the form toHashtable exports and stays null on a
     * newly constructed instance until setDecryptedPassword is called.
     */
    @Transient
    private String decryptedPassword;

    /**
     * Default constructor
     */
    public SnmpTarget() {
    	// Names networkInterface and decryptedPassword for EntityBase; these are the association
    	// and the transient field, not plain columns.
    	super(new String[]{"networkInterface", "decryptedPassword"});
    }

    /**
     * The map is raw, so each present value must have the type its cast expects, or a
     * ClassCastException is thrown. For example, an Integer under the timeout key fails the Long
     * cast.
     */
    public SnmpTarget(final Hashtable targetinfo) {
    	super(new String[]{"networkInterface", "decryptedPassword"});

    	Integer tmpint = (Integer) targetinfo.get(SNMP_PORT);
    	if (tmpint != null) {
    		this.port = tmpint.intValue();
    	} else {
    		this.port = DEFAULT_PORT;
    	}

    	// Timeout travels as a Long and is narrowed to int. A value of 7000L becomes 7000, while a
    	// value above Integer.MAX_VALUE wraps around.
    	Object temp = targetinfo.get(SNMP_TIMEOUT);
    	if(temp != null){
    		long tempLong = (Long)temp;
    		this.timeout = (int)tempLong;
    	}else{
    		this.timeout = DEFAULT_TIMEOUT;
    	}

    	tmpint = (Integer) targetinfo.get(SNMP_RETRIES);
    	if (tmpint != null) {
    		this.retry = tmpint.intValue();
    	} else {
    		this.retry = DEFAULT_RETRIES;
    	}

    	// A missing version falls back to 1, the same value toHashtable writes when snmpVersion is
    	// null.
    	tmpint = (Integer) targetinfo.get(SNMP_VERSION);
    	if (tmpint != null) {
    		snmpVersion = tmpint.intValue();
    	} else {
    		snmpVersion = 1;
    	}

    	// From here on, absent keys leave the fields null instead of giving them a default.
    	String tmpstr = (String) targetinfo.get(SNMP_READ_COMMUNITY);
    	if (tmpstr != null)
    		this.readCommunity = tmpstr;

    	tmpstr = (String) targetinfo.get(SNMP_WRITE_COMMUNITY);
    	if (tmpstr != null)
    		this.writeCommunity = tmpstr;

    	tmpint = (Integer) targetinfo.get(SNMPV3_SECURITY_LEVEL);
    	if (tmpint != null)
    		this.securityLevel = tmpint.intValue();

    	tmpstr = (String) targetinfo.get(SNMPV3_HASH);
    	if (tmpstr != null)
    		this.hash = tmpstr;

        tmpstr = (String) targetinfo.get(SNMPV3_ENCRYPTION);
        if (tmpstr != null)
    		this.encryption = tmpstr;

        tmpstr = (String) targetinfo.get(SNMPV3_USERNAME);
        if (tmpstr != null)
            this.userName = tmpstr;

        // The incoming password goes to the persisted password field, not to decryptedPassword. A
        // map built by this constructor and passed straight back through toHashtable therefore has
        // no password entry.
        tmpstr = (String) targetinfo.get(SNMPV3_PASSWORD);
        if (tmpstr != null)
            this.password = tmpstr;
    }

    public String getReadCommunity() {
        return readCommunity;
    }

    public void setReadCommunity(String readCommunity) {
        this.readCommunity = readCommunity;
    }

    public String getWriteCommunity() {
        return writeCommunity;
    }

    public void setWriteCommunity(String writeCommunity) {
        this.writeCommunity = writeCommunity;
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

    public Integer getRetry() {
        return retry;
    }

    public void setRetry(Integer retry) {
        this.retry = retry;
    }

    public NetworkInterface getNetworkInterface() {
        return networkInterface;
    }

    public void setNetworkInterface(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    /**
     * Get moId
     *
     * @return moId
     */
    public String getMoId() {
        return moId;
    }

    /**
     * Set moId
     *
     * @param moId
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

	/**
     * Get snmpVersion
     *
     * @return snmpVersion
     */
    public Integer getSnmpVersion() {
        return snmpVersion;
    }

    /**
     * Set snmpVersion
     *
     * @param snmpVersion
     */
    public void setSnmpVersion(Integer snmpVersion) {
        this.snmpVersion = snmpVersion;
    }

    /**
     * Get securityLevel
     *
     * @return securityLevel
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Set securityLevel
     *
     * @param securityLevel
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Get userName
     *
     * @return userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Set userName
     *
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Get password
     *
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Set password
     *
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Get hash
     *
     * @return hash
     */
    public String getHash() {
        return hash;
    }

    /**
     * Set hash
     *
     * @param hash
     */
    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Get encryption
     *
     * @return encryption
     */
    public String getEncryption() {
        return encryption;
    }

    /**
     * Set encryption
     *
     * @param encryption
     */
    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getDecryptedPassword() {
        return decryptedPassword;
    }

    public void setDecryptedPassword(final String decryptedPassword) {
        this.decryptedPassword = decryptedPassword;
    }

    /**
     * Builds a new Hashtable on each call and skips null fields, which also keeps put from
     * throwing, since Hashtable rejects null values. The version is always present. Example: an
     * instance built from an empty map yields port 161, timeout 5000L, retry 0 and version 1.
     */
    public Hashtable toHashtable() {

    	Hashtable h = new Hashtable();

        if (port != null)			h.put(SNMP_PORT, new Integer(port));
        // Boxed as a Long to match the Long cast in the Hashtable constructor.
        if (timeout != null)		h.put(SNMP_TIMEOUT, new Long(timeout));
                if (retry != null)			h.put(SNMP_RETRIES, new Integer(retry));

        if (snmpVersion != null)	{
        	h.put(SNMP_VERSION, new Integer(snmpVersion));
        } else {
        	h.put(SNMP_VERSION, new Integer(1));
        }

        if (readCommunity != null)	h.put(SNMP_READ_COMMUNITY, readCommunity);
        if (writeCommunity != null)	h.put(SNMP_WRITE_COMMUNITY, writeCommunity);

        if (securityLevel != null)	h.put(SNMPV3_SECURITY_LEVEL, new Integer(securityLevel));
        if (hash != null)			h.put(SNMPV3_HASH, hash);
        if (encryption != null)		h.put(SNMPV3_ENCRYPTION, encryption);
        if (userName != null)		h.put(SNMPV3_USERNAME, userName);
        // The entry is written only when both fields are set, and its value is decryptedPassword,
        // not the stored password.
        if (password != null && decryptedPassword != null)		h.put(SNMPV3_PASSWORD, decryptedPassword);

        return h;
    }
}
