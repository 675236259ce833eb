package com.galmerio.netadmin.mw.adaptor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;

/**
 * This is a place holder for target information.
 * If there is specific information for a particular subclass it should extend this class.
 * This class contains the IP address of the target device.
 * If the target is an SNMP device these settings should be introduced in a subclass.
 */
public class Target
{
	/// The current address.
	protected InetAddress 	address 	= null;
	/// The current netmask.
	protected String 		netmask 	= null;
	/// The current domain name.
	protected String 		domain 		= null;

	/**
	 * Requires a non-null table with an "address" entry. netmask and domain are optional and stay
	 * null when absent.
	 */
	public Target(Hashtable targetinfo)
		throws IllegalArgumentException, UnknownHostException
	{
		if(targetinfo == null)
			throw new IllegalArgumentException("targetinfo parameter is null.");

		String addr = (String)(targetinfo.get("address"));
		if(addr == null)
			throw new IllegalArgumentException("address is null.");

		// A literal IP is parsed without a lookup, while a host name needs a successful resolution
		// or UnknownHostException is thrown.
		address = InetAddress.getByName(addr);

		netmask = (String)targetinfo.get("netmask");

		domain = (String)targetinfo.get("domain");
	}

	public Target()
		throws UnknownHostException
	{
		// Defaults to the IPv4 loopback address.
		address = InetAddress.getByName("127.0.0.1");
	}

	/**
	 * Sets the current Host address when the given host is resolved.
	 * @param	host	the host name.
	 * @throws	IllegalArgumentException	if the given host is null.
	 * @throws UnknownHostException		if the host isn't recognized.
	 */
	public void setAddress(String host)
		throws IllegalArgumentException, UnknownHostException
	{
		if(host == null) throw new IllegalArgumentException("Given host is null.");
		address = InetAddress.getByName(host);
	}

	/**
	 * Gets the current IP Address.
	 * @return the current IP Address.
	 */
	public String getHostAddress()
	{
		return address.getHostAddress();
	}

	/**
	 * Returns the full qualified name for the current address.
	 * @return null if no name could be resolved otherwise the host name.
	 */
	public String getFQN()
	{
		String ip = address.getHostAddress();
		if(ip == null)
		{
			return null;
		}
		else
		{
			String fqn = address.getCanonicalHostName();
			// getCanonicalHostName returns the IP text itself when no name can be found, so a
			// result equal to ip means there is no name.
			if(!ip.equals(fqn))
			{
				return fqn;
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Sets the netmask.
	 * @param mask	the netmask.
	 */
	public void setNetmask(String mask)
	{
		netmask = mask;
	}

	/**
	 * Gets the current netmask.
	 * @return the netmask.
	 */
	public String getNetmask()
	{
		return netmask;
	}

	/**
	 * Sets the current domain.
	 * @param domain the domain name.
	 */
	public void setDomain(String domain)
	{
		this.domain = domain;
	}

	/**
	 * This gets the current domain for the host
	 * @return	the current domain name.
	 */	
	public String getDomain()
	{
		return domain;
	}

	/**
	 * If the address has been set it will convert the currently set object state to a hashtable.
	 */
	public Hashtable toHashtable()
	{
		Hashtable h = new Hashtable();

		// Uses the same keys the Hashtable constructor reads, so the result can rebuild an
		// equivalent Target. Without an address the table is empty.
		if(address != null)
		{	
			h.put("address",address.getHostAddress());

			if(domain != null)
				h.put("domain",domain);
	
			if(netmask != null)
				h.put("netmask",netmask);
		}

		return h;
	}
	
	/**
	 * Gets the internet address associated with the target.
	 * @return	the internet address of the target.
	 */
	public InetAddress getInetAddress()
	{
		return address;
	}
}
