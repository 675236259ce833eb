/*
 * Static helpers that turn loosely typed values into numbers and build the Hashtables that SNMP
 * target settings are carried in. getTargetInfo maps keys from a discovery-settings table, the
 * SNMPDiscovery constants, to target keys such as "address", "snmp-port" and "snmp-version",
 * copying only entries that are present. convertSnmpInfo builds the same kind of map from an
 * agent-reported SnmpDiscoveryInfo. It translates the security level numbering and normalises the
 * hash name to "SHA1" or "MD5".
 */
package com.galmerio.netadmin.device.discovery.snmp;

import com.galmerio.netadmin.device.service.stubs.devicediscovery.SnmpDiscoveryInfo;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains all basic and common methods used from Discovery Threads
 */
public class BasicUtil
{
	private static final Log LOG = LogFactory.getLog(BasicUtil.class.getSimpleName());

	/**
	 * Returns an Integer as is, a parsable String parsed, and a Long narrowed with intValue, so
	 * out-of-range longs wrap: Long 4294967297 becomes 1. null, unparsable strings and any other
	 * type give defaultValue.
	 */
	public static int intValue(Object value, int defaultValue)
	{
		if (value == null)
			return defaultValue;
		else if (value instanceof Integer)
			return (Integer) value;
		else if (value instanceof String)
		{
			try
			{
				// Integer.valueOf does not trim, so " 5" fails to parse and falls back to
				// defaultValue.
				return Integer.valueOf((String) value);
			}
			catch (NumberFormatException nfe)
			{
				return defaultValue;
			}
		}
		else if (value instanceof Long)
			return ((Long) value).intValue();

		return defaultValue;
	}

	/**
	 * Mirrors intValue: a Long is returned as is, a parsable String is parsed and an Integer is
	 * widened without loss. null and any other type give defaultValue.
	 */
	public static long longValue(Object value, long defaultValue)
	{
		if (value == null)
			return defaultValue;
		else if (value instanceof Long)
			return (Long) value;
		else if (value instanceof String)
		{
			try
			{
				return Long.valueOf((String) value);
			}
			catch (NumberFormatException nfe)
			{
				return defaultValue;
			}
		}
		else if (value instanceof Integer)
			return ((Integer) value).longValue();

		return defaultValue;
	}

	/**
	 * Returns null when no network address is set. Otherwise it returns a map with "address" plus
	 * each optional entry found. The casts assume the stated types: Long for the timeout and
	 * Integer for buffer size, port, retry and security level. An entry of another type throws
	 * ClassCastException.
	 */
	public static Hashtable<String, Object> getTargetInfo(Hashtable<String, Object> discoveryParam)
	{
		Hashtable<String, Object> targetInfo = new Hashtable<String, Object>(8);

		String tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_NETWORK_ADDRESS);
		if (tmpStr != null)
		{
			targetInfo.put("address", tmpStr); //$NON-NLS-1$

			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_NETMASK);
			if (tmpStr != null)
				targetInfo.put("netmask", tmpStr); //$NON-NLS-1$

			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_NETWORK_ID);
			if (tmpStr != null)
				targetInfo.put("network_id", tmpStr); //$NON-NLS-1$

			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_READCOMM);
			if (tmpStr != null)
				targetInfo.put("snmp-readcomm", tmpStr); //$NON-NLS-1$

			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_WRITECOMM);
			if (tmpStr != null)
				targetInfo.put("snmp-writecomm", tmpStr); //$NON-NLS-1$

			Long tmpLong = (Long) discoveryParam.get(SNMPDiscovery.SNMP_TIMEOUT);
			if (tmpLong != null)
				targetInfo.put("snmp-timeout", tmpLong); //$NON-NLS-1$

			Integer tmpInt = (Integer) discoveryParam.get(SNMPDiscovery.SNMP_BUFFER_SIZE);
			if (tmpInt != null)
				targetInfo.put("receive-buffer-size", tmpInt); //$NON-NLS-1$

			tmpInt = (Integer) discoveryParam.get(SNMPDiscovery.SNMP_PORT);
			if (tmpInt != null)
				targetInfo.put("snmp-port", tmpInt); //$NON-NLS-1$

			tmpInt = (Integer) discoveryParam.get(SNMPDiscovery.SNMP_RETRY);
			if (tmpInt != null)
				targetInfo.put("snmp-retry", tmpInt); //$NON-NLS-1$

			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_DOMAIN);
			if (tmpStr != null)
				targetInfo.put("domain", tmpStr); //$NON-NLS-1$

			// Only exactly "1" selects version 1; any other present value, such as "2", maps to 3.
			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_VERSIONS);
			if (tmpStr != null)
			{
				if ("1".equals(tmpStr)) //$NON-NLS-1$
					targetInfo.put("snmp-version", 1); //$NON-NLS-1$
				else
					targetInfo.put("snmp-version", 3); //$NON-NLS-1$
			}

			tmpInt = (Integer) discoveryParam.get(SNMPDiscovery.SNMP_V3_SEC_LEVEL);
			if (tmpInt != null)
				targetInfo.put("snmp-security-level", tmpInt); //$NON-NLS-1$

			// One username and one password serve both the read-only and the read-write credential
			// keys.
			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_V3_USERNAME);
			if (tmpStr != null)
			{
				targetInfo.put("snmp-ro-user", tmpStr); //$NON-NLS-1$
				targetInfo.put("snmp-rw-user", tmpStr); //$NON-NLS-1$
			}

			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_V3_PASSWORD);
			if (tmpStr != null)
			{
				targetInfo.put("snmp-ro-password", tmpStr); //$NON-NLS-1$
				targetInfo.put("snmp-rw-password", tmpStr); //$NON-NLS-1$
			}

			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_V3_HASH);
			if (tmpStr != null)
				targetInfo.put("snmp-auth-protocol", tmpStr); //$NON-NLS-1$

			tmpStr = (String) discoveryParam.get(SNMPDiscovery.SNMP_V3_ENCRYPTION);
			if (tmpStr != null)
				targetInfo.put("snmp-privacy-protocol", tmpStr); //$NON-NLS-1$

			return targetInfo;
		}

		return null;
	}

	/**
	 * Every field except the hash is put unconditionally, and Hashtable rejects null values. Each
	 * getter used here, and netHandle, must therefore return non-null or a NullPointerException
	 * follows.
	 */
	public static Hashtable<String, Object> convertSnmpInfo(SnmpDiscoveryInfo info, String netHandle)
	{
		Hashtable<String, Object> result = new Hashtable<String, Object>();

		result.put("snmp-version", info.getSnmpVersion()); //$NON-NLS-1$

		result.put("address", info.getAddress()); //$NON-NLS-1$

		result.put("snmp-port", info.getPort());

		result.put("snmp-timeout", info.getTimeout());
		
		result.put("snmp-retry", info.getRetry());

		result.put("snmp-readcomm", info.getReadCommunity()); //$NON-NLS-1$

		result.put("snmp-writecomm", info.getWriteCommunity()); //$NON-NLS-1$

		result.put("snmp-rw-user", info.getUserName()); //$NON-NLS-1$

		result.put("snmp-rw-password", info.getUserPassword()); //$NON-NLS-1$

		// noAuthNoPriv=0
		// authNoPriv=1
		// authPriv=2

		// NODE outputs:
		// 1=noAuthNoPriv
		// 2=authNoPriv
		// 3=authPriv

		int secLevel = 0;
		// The agent numbers levels 1 to 3, while the target numbers them 0 to 2, so 2 becomes 1
		// and 3 becomes 2. Level 1 or lower, a null level, or any version other than 3 leaves 0
		// (noAuthNoPriv).
		if (info.getSnmpVersion() == 3)
		{
			if (info.getSecurityLevel() == null)
			{
				LOG.error("convertSnmpInfo: SecurityLevel is NULL: " + info.getAddress());
			}
			else
			{
				int secLevelDiscovery = info.getSecurityLevel();

				if (secLevelDiscovery > 1)
					secLevel = secLevelDiscovery - 1;
			}
		}
		result.put("snmp-security-level", secLevel); //$NON-NLS-1$

		// The matching is case-sensitive: "HMAC-SHA" gives "SHA1", while "sha" or any other name
		// gives "MD5". With no hash the key is left out.
		if (info.getHash() != null)
		{
			if (info.getHash().contains("SHA")) //$NON-NLS-1$
				result.put("snmp-auth-protocol", "SHA1"); //$NON-NLS-1$ //$NON-NLS-2$
			else if (info.getHash().contains("MD")) //$NON-NLS-1$
				result.put("snmp-auth-protocol", "MD5"); //$NON-NLS-1$ //$NON-NLS-2$
			else
				result.put("snmp-auth-protocol", "MD5"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		result.put("snmp-privacy-protocol", info.getEncryption()); //$NON-NLS-1$

		result.put("network_id", netHandle);

		return result;
	}
}
