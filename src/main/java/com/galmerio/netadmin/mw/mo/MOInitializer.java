/*
 * Loads one managed object's communication settings through ManagedObjectProxy at construction and
 * exposes them as a Hashtable, along with the type and name read from it. The constructor does all
 * the work: when the proxy returns an info array, loadCommunicationInfo maps fixed array positions
 * to named keys, fills defaults for absent values and decrypts stored secrets. Any failure leaves
 * the table null. Every getter then returns null, which MOClassFactory treats as an unknown
 * object.
 */
package com.galmerio.netadmin.mw.mo;

import com.galmerio.netadmin.framework.model.ManagedObject;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MOInitializer
{
	private static final Log LOG = LogFactory.getLog(MOInitializer.class);
	private ManagedObject moValue;
	private ManagedObjectProxy proxy;
	private Hashtable communicationInfoParams = null;
	protected String moid = null;
	protected String moType = null;
	protected String moName = null;
	
	/**
	 * Queries the proxy once per construction. A null array or any load error leaves
	 * communicationInfoParams null, so getInitparam reports failure without throwing.
	 */
	public MOInitializer(String moid)
	{
		this.moid = moid;
		moValue = new ManagedObject();
		moValue.setMoId(moid);
		proxy = ManagedObjectProxy.getInstance();
		Object[] infoArray = proxy.getPrinterCommunicationInfo(moid);
		if (infoArray != null)
		{
			communicationInfoParams = loadCommunicationInfo(infoArray);
		}
	}
	
	public String getMOType()
	{
		if (communicationInfoParams == null)
		{
			return null;
		}
		return (String) communicationInfoParams.get("mo_type");
	}
	
	public String getMOName()
	{
		if (communicationInfoParams == null)
		{
			return null;
		}
		return (String) communicationInfoParams.get("based_modelname");
	}
	
	public Hashtable getInitparam()
	{
		return communicationInfoParams;
	}
	
	/**
	 * Load the communication info of a ManagedObject (post + snmp) into a
	 * Hashtable.
	 * 
	 * @param aInfoArray -
	 *            communication info of the ManagedObject
	 * @return communication info params Hashtable, or null if loading fails
	 */
	private Hashtable loadCommunicationInfo(Object[] aInfoArray)
	{
		Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
		try
		{
			String stemp = null;
			Integer itemp = null;
			Hashtable idparam = null;

			// MOID
			stemp = (String) aInfoArray[0];
			// Only the MOID and the address are required. A null in either throws, and the catch
			// below logs it and makes the whole load return null.
			if (stemp == null)
			{
				stemp = "";
				LOG.error("loadCommunicationInfo(): MOID is NULL.");
				throw new IllegalArgumentException("loadCommunicationInfo(): MOID is NULL.");
			}
			hashtable.put("moid", stemp);

			// IP_ADDRESS
			stemp = (String) aInfoArray[1];
			if (stemp == null)
			{
				stemp = "";
				LOG.error("loadCommunicationInfo(): IPADDRESS is NULL.");
				throw new IllegalArgumentException("loadCommunicationInfo(): IP_ADDRESS is NULL.");
			}
			hashtable.put("address", stemp);

			// MO TYPE
			stemp = (String) aInfoArray[27];
			// mo_type is stored only when present, so getMOType can return null even when the
			// table loaded. Reading slot 27 this early also means any array shorter than 28
			// entries fails the whole load through the catch.
			if (stemp != null)
			{
				hashtable.put("mo_type", stemp);
			}

			// BASED MODEL NAME

			stemp = (String) aInfoArray[3];
			// The model name falls back from slot 3 to slot 4 to slot 5, and is logged and stored
			// empty only when all three are null.
			if (stemp == null)
			{
				stemp = (String) aInfoArray[4];
				if (stemp == null)
				{
					stemp = (String) aInfoArray[5]; 
					if (stemp == null)
					{
						stemp = "";
						LOG.error("loadCommunicationInfo(): DEVICE_DISPLAY_NAME is NULL.");
					}
				}
			}
			hashtable.put("based_modelname", stemp);

			// SERIALNUMBER of MODEL
			stemp = (String) aInfoArray[7];
			if (stemp == null)
			{
				stemp = "";
			}
			hashtable.put("serialnumber", stemp);
			
			// System Firmware
			stemp = (String) aInfoArray[25];
			if (stemp == null)
			{
				stemp = "";
			}
			hashtable.put("system_firmware", stemp);
			
			// Nic Firmware
			stemp = (String) aInfoArray[26];
			if (stemp == null)
			{
				stemp = "";
			}
			hashtable.put("nic_firmware", stemp);

			// TCP Port
			itemp = (Integer) aInfoArray[19];
			// Each slot is cast to its expected type, and a value of another type raises
			// ClassCastException, which the catch turns into a null result. A missing TCP port
			// defaults to 9100.
			if (itemp == null)
			{
				itemp = 9100;
			}
			hashtable.put("port_tcpip", itemp);

			// MAC_ADDRESS
			stemp = (String) aInfoArray[6];
			if (stemp == null)
			{
				stemp = "";
			}
			hashtable.put("address_mac", stemp);

			// IS USE SSL ?
			stemp = (String) aInfoArray[20];
			if (stemp == null)
			{
				stemp = "";
			}
			hashtable.put("is_use_ssl", stemp);

			// CommandCenter Password
			stemp = (String) aInfoArray[21];
			if (stemp == null || stemp.length() == 0)
			{
				stemp = "";
			}
			else
			{
				stemp = DESCrypto.decrypt(stemp);
			}
			hashtable.put("commandcenter_password", stemp);

			// LOGIN ID
			stemp = (String) aInfoArray[22];
			if (stemp == null)
			{
				stemp = "";
			}
			hashtable.put("login_id", stemp);

			// LOGIN PASSWORD
			stemp = (String) aInfoArray[23];
			if (stemp == null || stemp.length() == 0)
			{
				stemp = "";
			}
			else
			{
				// The login password is decrypted twice in a row, so the stored value must be
				// doubly encrypted. A decrypt failure aborts the whole load.
				stemp = DESCrypto.decrypt(DESCrypto.decrypt(stemp));
			}
			hashtable.put("login_password", stemp);

			// LOGIN IS LOCAL AUTHENTICATION
			itemp = (Integer) aInfoArray[24];
			// Example: 1 gives true, 0 or any other number gives false, and a null slot gives
			// true.
			if (itemp != null)
			{
				if (itemp.intValue() == 1)
				{
					hashtable.put("is_local_autentincation", "true");
				}
				else
				{
					hashtable.put("is_local_autentincation", "false");
				}
			}
			else
			{
				hashtable.put("is_local_autentincation", "true");
			}

			// SNMP READ COMMUNITY
			stemp = (String) aInfoArray[9];
			if (stemp == null)
			{
				stemp = "public";
			}
			hashtable.put("snmp-readcomm", stemp);

			// SNMP WRITE COMMUNITY
			stemp = (String) aInfoArray[10];
			if (stemp == null)
			{
				stemp = "public";
			}
			hashtable.put("snmp-writecomm", stemp);

			// SNMP TIMEOUT
			itemp = (Integer) aInfoArray[12];
			if (itemp == null)
			{
				itemp = 10000;
			}
			// The timeout is stored as a Long, unlike the other integer fields; a null slot
			// becomes 10000L.
			hashtable.put("snmp-timeout", Long.valueOf(itemp.longValue()));

			// SNMP RETRY
			itemp = (Integer) aInfoArray[13];
			if (itemp == null)
			{
				itemp = 0;
			}
			hashtable.put("snmp-retry", itemp);

			// SNMP PORT
			itemp = (Integer) aInfoArray[11];
			// snmp-port is left out entirely when absent, so readers must handle a missing key
			// rather than a default.
			if (itemp != null)
			{
				hashtable.put("snmp-port", itemp);
			}

			// SNMP VERSION
			itemp = (Integer) aInfoArray[8];
			if (itemp == null)
			{
				itemp = 1;
			}
			hashtable.put("snmp-version", itemp);

			// SNMP SECURITY LEVEL
			itemp = (Integer) aInfoArray[14];
			if (itemp == null)
			{
				itemp = 0;
			}
			hashtable.put("snmp-security-level", itemp);

			// SNMP RW USER
			stemp = (String) aInfoArray[15];
			if (stemp == null)
			{
				stemp = "";
			}
			hashtable.put("snmp-rw-user", stemp);

			// SNMP RW DESPASSWORD
			stemp = (String) aInfoArray[16];
			if (stemp == null || stemp.length() == 0)
			{
				stemp = "";
			}
			else
			{
				stemp = DESCrypto.decrypt(stemp);
			}
			hashtable.put("snmp-rw-password", stemp);

			// SNMP AUTH PROTOCOL
			stemp = (String) aInfoArray[17];
			if (stemp == null)
			{
				stemp = "MD5";
			}
			hashtable.put("snmp-auth-protocol", stemp);

			// SNMP PRIVACY PROTOCOL
			stemp = (String) aInfoArray[18];
			if (stemp == null)
			{
				stemp = "DES";
			}
			hashtable.put("snmp-privacy-protocol", stemp);
		}
		catch (Exception e1)
		{
			// Any exception, including bad casts, a short array or a decrypt error, discards the
			// partly filled table.
			LOG.error("loadCommunication(): ERROR: " + e1.getMessage(), e1);
			return null;
		}
		return hashtable;
	}
	
}
