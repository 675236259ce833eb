/*
 * Reads a device's SNMP settings out of the same Hashtable that the Target superclass parses for
 * the address, keeping a default for each absent entry, and hands them out through getters. The
 * protocol names are kept as given and turned into SNMP4J protocol OIDs only when asked for, while
 * getAddress pairs the inherited address with the configured port. toHashtable writes each setting
 * back under the constructor's keys, so its output can build an equal target again, and clone
 * copies a target through the superclass.
 */
package com.galmerio.netadmin.mw.adaptor.snmp;

import com.galmerio.netadmin.mw.adaptor.Target;

import java.net.UnknownHostException;
import java.util.Hashtable;

import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.UdpAddress;

/**
 * Target holding the SNMP settings of a device, read from the "snmp-" entries of the table.
 * snmp-security-level is 0 (noAuthNoPriv), 1 (authNoPriv) or 2 (authPriv), as stored for a
 * device; the target keeps it as SNMP4J's SecurityLevel. The read-only user and password fall
 * back to the read-write ones, the only ones a device stores.
 */
public class SNMPTarget extends Target implements Cloneable
{
	protected int snmpVersion = 1;
	/**
	 * Held on SNMP4J's scale, one above the stored 0 to 2 value, so the default is that scale's
	 * lowest level.
	 */
	protected int securityLevel = SecurityLevel.NOAUTH_NOPRIV;
	protected int port = 161;
	protected long timeout = 10000;
	protected int retry = 0;
	protected int receiveBufferSize = 0xFFFF;
	protected String readCommunity = "public";
	protected String writeCommunity = "public";
	protected String readOnlyUser = "";
	protected String readOnlyUserPassword = "";
	protected String readWriteUser = "";
	protected String readWriteUserPassword = "";
	protected String authenticationProtocol = "MD5";
	protected String privacyProtocol = "DES";

	/**
	 * Each numeric entry other than snmp-timeout must be an Integer and each text entry a String;
	 * any other type makes its cast throw ClassCastException.
	 */
	public SNMPTarget(Hashtable targetinfo) throws IllegalArgumentException, UnknownHostException
	{
		super(targetinfo);
		Integer tmpint = (Integer)targetinfo.get("snmp-version");
		if (tmpint != null)
			snmpVersion = tmpint.intValue();
		tmpint = (Integer)targetinfo.get("snmp-security-level");
		// Shifts the stored level onto SNMP4J's scale: a stored 2 becomes 3, AUTH_PRIV.
		if (tmpint != null)
			securityLevel = tmpint.intValue() + 1;
		tmpint = (Integer)targetinfo.get("snmp-port");
		if (tmpint != null)
			port = tmpint.intValue();
		tmpint = (Integer)targetinfo.get("snmp-retry");
		if (tmpint != null)
			retry = tmpint.intValue();
		tmpint = (Integer)targetinfo.get("receive-buffer-size");
		if (tmpint != null)
			receiveBufferSize = tmpint.intValue();
		// Unlike the other numbers, the timeout is accepted as an Integer or a Long; a value of
		// any other type is ignored and the default stays.
		Object tmp = targetinfo.get("snmp-timeout");
		if (tmp instanceof Number)
			timeout = ((Number)tmp).longValue();
		readCommunity = getString(targetinfo, "snmp-readcomm", readCommunity);
		writeCommunity = getString(targetinfo, "snmp-writecomm", writeCommunity);
		readWriteUser = getString(targetinfo, "snmp-rw-user", readWriteUser);
		readWriteUserPassword = getString(targetinfo, "snmp-rw-password", readWriteUserPassword);
		// The read-write entries must be read first because they are the fallbacks here: with only
		// snmp-rw-user set to "admin", readOnlyUser also becomes "admin".
		readOnlyUser = getString(targetinfo, "snmp-ro-user", readWriteUser);
		readOnlyUserPassword = getString(targetinfo, "snmp-ro-password", readWriteUserPassword);
		authenticationProtocol = getString(targetinfo, "snmp-auth-protocol", authenticationProtocol);
		privacyProtocol = getString(targetinfo, "snmp-privacy-protocol", privacyProtocol);
	}

	private static String getString(Hashtable targetinfo, String key, String defaultValue)
	{
		String value = (String)targetinfo.get(key);
		return value == null ? defaultValue : value;
	}

	/**
	 * The address and port to send to.
	 */
	public Address getAddress()
	{
		// A new UdpAddress is built on every call, from the inherited address and the configured
		// port.
		return new UdpAddress(address, port);
	}

	public int getSnmpVersion()
	{
		return snmpVersion;
	}

	public int getSecurityLevel()
	{
		return securityLevel;
	}

	public long getTimeout()
	{
		return timeout;
	}

	public int getRetry()
	{
		return retry;
	}

	public int getReceiveBufferSize()
	{
		return receiveBufferSize;
	}

	public String getReadCommunity()
	{
		return readCommunity;
	}

	public String getWriteCommunity()
	{
		return writeCommunity;
	}

	public String getReadOnlyUser()
	{
		return readOnlyUser;
	}

	public String getReadOnlyUserPassword()
	{
		return readOnlyUserPassword;
	}

	public String getReadWriteUser()
	{
		return readWriteUser;
	}

	public String getReadWriteUserPassword()
	{
		return readWriteUserPassword;
	}

	/**
	 * "SHA1" (or "SHA") selects SHA, anything else MD5.
	 */
	public OID getAuthenticationProtocol()
	{
		// The match is a case-insensitive prefix test, so "sha1" and "SHA" both select AuthSHA.
		if (authenticationProtocol.toUpperCase().startsWith("SHA"))
			return AuthSHA.ID;
		return AuthMD5.ID;
	}

	/**
	 * "AES" selects AES-128, anything else DES.
	 */
	public OID getPrivacyProtocol()
	{
		if (privacyProtocol.toUpperCase().startsWith("AES"))
			return PrivAES128.ID;
		return PrivDES.ID;
	}

	/**
	 * Adds the SNMP settings to the address entries, under the keys the constructor reads.
	 */
	public Hashtable toHashtable()
	{
		Hashtable h = super.toHashtable();
		h.put("snmp-version", Integer.valueOf(snmpVersion));
		// Undoes the shift made in the constructor, so a level of 3 is stored as 2.
		h.put("snmp-security-level", Integer.valueOf(securityLevel - 1));
		h.put("snmp-port", Integer.valueOf(port));
		h.put("snmp-timeout", Long.valueOf(timeout));
		h.put("snmp-retry", Integer.valueOf(retry));
		h.put("receive-buffer-size", Integer.valueOf(receiveBufferSize));
		h.put("snmp-readcomm", readCommunity);
		h.put("snmp-writecomm", writeCommunity);
		h.put("snmp-ro-user", readOnlyUser);
		h.put("snmp-ro-password", readOnlyUserPassword);
		h.put("snmp-rw-user", readWriteUser);
		h.put("snmp-rw-password", readWriteUserPassword);
		h.put("snmp-auth-protocol", authenticationProtocol);
		h.put("snmp-privacy-protocol", privacyProtocol);
		return h;
	}

	/**
	 * The exception is rethrown unchecked so callers need no catch; the fields declared here are
	 * primitives and Strings, so the copy shares nothing mutable through them.
	 */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
