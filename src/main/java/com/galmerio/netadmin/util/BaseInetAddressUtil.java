/*
 * Picks an IPv4 or IPv6 helper by resolving an address and checking the resolved type, and returns
 * it as this abstract type so callers can ask for first, last, next and broadcast addresses
 * without knowing the family. The protected static helpers convert between 32-bit ints, byte
 * arrays and dotted-quad strings, and normalise masks for the IPv4 subclass.
 */
package com.galmerio.netadmin.util;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class BaseInetAddressUtil {
	public abstract String getFirstIP();
	public abstract String getLastIP();
	public abstract String getNextIP(String ipstr);
	public abstract String getBroadcastAddress();
	public abstract boolean addressInNetwork(String address);
	public static BaseInetAddressUtil parse(String address, String netMask)
	{
		try {
			InetAddress ipaddress = InetAddress.getByName(address);
			// IPv6 addresses always get a 120-bit prefix here; the netMask string is used only for
			// IPv4.
			if (ipaddress instanceof Inet6Address)
			{
				return new Inet6AddressUtil(address, 120);
			}
			else
			{
				return new Inet4AddressUtil(address, netMask);
			}
		} catch (UnknownHostException e) {
			// Null also comes back when the IPv4 constructor rejects the address or mask with an
			// IOException.
			return null;
		} catch (IOException e) {
			return null;			
		}
	}

	public static BaseInetAddressUtil parse(String address, int netMask)
	{
		try {
			InetAddress ipaddress = InetAddress.getByName(address);
			if (ipaddress instanceof Inet6Address)
			{
				return new Inet6AddressUtil(address, netMask);
			}
			else
			{
				// Prefix to mask: for 24, 0xFFFFFFFFL << 8 is 0xFFFFFFFF00, and the int cast keeps
				// 0xFFFFFF00, giving 255.255.255.0.
				return new Inet4AddressUtil(address, toString((int) (0xFFFFFFFFL << (32 - netMask))));
			}
		} catch (UnknownHostException e) {
			return null;
		} catch (IOException e) {
			return null;			
		}
	}

	public static String getBroadcastAddress(String address, String netMask)
	{
		// The address must parse, because a null from parse is dereferenced directly.
		return BaseInetAddressUtil.parse(address, netMask).getBroadcastAddress();
	}
	
	public static String getNextIP(String currentIP, String lastIP)
	{
		String res = "";
		try {
			InetAddress ipaddress = InetAddress.getByName(currentIP);
			if (ipaddress instanceof Inet6Address)
			{
				res = Inet6AddressUtil.getNextIP(currentIP, lastIP);
			}
			else
			{
				res = Inet4AddressUtil.getNextIP(currentIP, lastIP);
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return res;
	}

	protected static int toInt(byte[] ip) {
		// Packs the first four bytes big-endian; each term is masked because a byte is
		// sign-extended when shifted, so 0xC0 would otherwise set every higher bit.
		return (ip[3] & 0xFF) | (ip[2] << 8 & 0xFF00) | (ip[1] << 16 & 0xFF0000) | (ip[0] << 24 & 0xFF000000);
	}

	protected static String toString(int netaddr) {
		return (netaddr >>> 24 & 0xFF) + "." + (netaddr >>> 16 & 0xFF) + "."
				+ (netaddr >>> 8 & 0xFF) + "." + (netaddr & 0xFF);
	}

	protected static int fixNetmask(int nmask) {
		int newmask = nmask;
		int bitlength = 0;

		while ((newmask & 0x80000000) != 0) {
			newmask <<= 1;
			bitlength++;
		}
		newmask = 0;
		for (int i = 0; i < bitlength; i++) {
			newmask = (newmask << 1) | 1;
		}
		newmask = newmask << (32 - bitlength);
		return newmask;
	}


	protected static int toInt(String[] AddrList) {
		return (Integer.parseInt(AddrList[3]) & 0xFF)
				| (Integer.parseInt(AddrList[2]) << 8 & 0xFF00)
				| (Integer.parseInt(AddrList[1]) << 16 & 0xFF0000)
				| (Integer.parseInt(AddrList[0]) << 24 & 0xFF000000);
	}

	
}
