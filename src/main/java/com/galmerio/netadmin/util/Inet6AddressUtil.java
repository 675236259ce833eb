/*
 * Wraps an IPv6 address literal and a prefix length, and computes the mask, the first and last
 * addresses, the next address and subnet membership by working on 16-byte address arrays.
 * getNetMaskBytes turns bitsNetMask into the mask array, and getFirstIP, getLastIP, getNetmask and
 * the instance isAddressInNetwork all build on it, so bitsNetMask must hold 0 to 128 before they
 * are called. Addresses pass between methods as strings and are resolved again with InetAddress
 * each time. A separate group of static methods scans the local network interfaces for a scope
 * index.
 */
package com.galmerio.netadmin.util;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class Inet6AddressUtil extends BaseInetAddressUtil{ 
	/**
	 * Textual host address; null when the constructor could not resolve its input.
	 */
	private String ip = null;
	private int nMask = 0;
	/**
	 * Prefix length; -1 when none is known, for example when getBitsNetMask finds no F digit.
	 */
	private int bitsNetMask = -1; 
	private byte[] ipAddressBytes;
	private byte[] netMaskBytes;

	/**
	 * getHostAddress() gives the bare address literal, also when a host name is given.
	 * If the address cannot be resolved, ip stays null.
	 */
	public Inet6AddressUtil(String address, int bitsNetMask)
	{
		try {
			// Inet6Address.getByName is the inherited InetAddress.getByName, so an IPv4 input is
			// also accepted and stored.
			InetAddress ipv6address = Inet6Address.getByName(address);
			if (ipv6address != null)
			{
				this.ip = ipv6address.getHostAddress();
			}
		} catch (UnknownHostException e) {
		}  
		this.bitsNetMask = bitsNetMask;
	}
	

	public Inet6AddressUtil(String address, String netMask)
	{
			try {
				InetAddress ipv6address = Inet6Address.getByName(address);
				if (ipv6address != null)
				{
					this.ip = ipv6address.getHostAddress();
				}
			} catch (UnknownHostException e) {
			}  
			// The mask string becomes a prefix length; ffff:ffff:ffff:ffff:: gives 64.
			this.bitsNetMask = getBitsNetMask(netMask);
	}
	
	
	public String getAddress() {
		return ip;
	}
	
	public void setAddress(String ip) {
		this.ip = ip;		
	}
	
	
	public String getFirstIP() {

		byte[] maskBytes = null;
		byte[] startAddressBytes = null;
		byte[]last = null;
		
		try {
			maskBytes = getNetMaskBytes();
			startAddressBytes = ip == null ? null : Inet6Address.getByName(ip).getAddress();
			// last aliases startAddressBytes, so the address bytes are cleared in place.
			last = startAddressBytes;
		}
		catch (java.net.UnknownHostException e) {
		}

		if (maskBytes == null || startAddressBytes == null) {
			// An unresolvable ip is returned unchanged, which is null when the constructor failed.
			return ip;
		}

		for ( int i = 0; i < maskBytes.length; i++ ) 
		{
			byte startAddressByte = startAddressBytes[i];
			boolean isMask;

			// Bytes wholly outside the prefix are zeroed.
			if (maskBytes[i] == 0)
			{
				last[i] = 0;
				continue;
			}

			last[i] = startAddressByte;

			byte x = (byte)0x01;//1;			
			// Clears bits 0 to 6 wherever the mask bit is 0; bit 7 is not checked, since a nonzero
			// byte of a contiguous mask always has it set. With /124 the last mask byte is 0xF0,
			// so 0xbf in fe80::2c0:eeff:fe73:d6bf becomes 0xb0.
			for (int j = 0; j < 7; j++) {
				isMask = ((x & maskBytes[i]) == x);
				if (!isMask) {
					last[i] = (byte)(last[i] & ~x);					
				}
				x = (byte)(x << 1);
			}
		}

		String result = "";
		try {
			result = InetAddress.getByAddress(last).getHostAddress().toString();
		} catch (UnknownHostException e) {
		}
		
		return result;
	}




	public String getLastIP() {
		
		byte[] maskBytes = null;
		byte[] startAddressBytes = null;
		byte[]last = null;
		
		try {
			maskBytes = getNetMaskBytes();
			startAddressBytes = ip == null ? null : Inet6Address.getByName(ip).getAddress();
			last = startAddressBytes;
		}
		catch (java.net.UnknownHostException e) {
		}

		if (maskBytes == null || startAddressBytes == null) {
			return ip;
		}

		for ( int i = 0; i < maskBytes.length; i++ ) 
		{
			byte startAddressByte = startAddressBytes[i];
			boolean isMask;

			if (maskBytes[i] == 0)
			{
				// Bytes wholly outside the prefix become 0xFF.
				last[i] = (byte)0xFF;
				continue;
			}

			last[i] = startAddressByte;

			byte x = (byte)0x01;//1;			
			// Sets each host bit among bits 0 to 6; with /124, 0xbf already has its low four bits
			// set, so the last address equals the sample address used in main.
			for (int j = 0; j < 7; j++) {
				isMask = ((x & maskBytes[i]) == x);
				if (!isMask) {
					last[i] |= x;					
				}
				x = (byte)(x << 1);
			}
		}

		String result = "";
		try {
			result = InetAddress.getByAddress(last).getHostAddress().toString();
		} catch (UnknownHostException e) {
		}
		
		return result;
	}
	
	
	public static void main(String args[])
	{
		Inet6AddressUtil util = new Inet6AddressUtil("fe80:0:0:0:2c0:eeff:fe73:d6bf", 124);
		util.getNetmask();
		System.out.println("firstIp - " + util.getFirstIP());
		System.out.println("lastIp - " + util.getLastIP());
		// Here the last address equals ip, so each of these calls returns null.
		System.out.println("nextIp - " + util.getNextIP(util.getLastIP()));
		System.out.println("nextIp - " + util.getNextIP(util.getLastIP()));
		System.out.println("nextIp - " + util.getNextIP(util.getLastIP()));
		System.out.println("nextIp - " + util.getNextIP(util.getLastIP()));
		
	}


	
	public String getBroadcastAddress() {
		// A /128 holds one address; otherwise the address itself is returned, as IPv6 defines no
		// broadcast address.
		if (bitsNetMask == 128)
		{
			return null;
		}
		return ip;
	}

	/**
	 * Four all-nodes multicast scopes, each tagged with the local interface index. The tag is
	 * left off when no matching interface is found.
	 */
	public String[] getMulticastAddresses()
	{
		if (bitsNetMask == 128)
		{
			return null;
		}
		int scopeId = getIPv6NICIndex();		
		
		String scope = scopeId > -1 ? "%" + scopeId : "";
		String[] multicastAddresses = new String[4];
		multicastAddresses[0] = "ff01::1" + scope;
		multicastAddresses[1] = "ff02::1" + scope;		
		multicastAddresses[2] = "ff05::1" + scope;
		multicastAddresses[3] = "ff08::1" + scope;
		return multicastAddresses;		
	}

	
	/**
	 * Always increments this object's ip, never the argument, and ip is not updated, so repeated
	 * calls return the same value. The result is the bare host address.
	 */
	public String getNextIP(String lastIP) {		
		if (ip == null)
		{
			return null;
		}
		
		try {
			InetAddress oldAddress = Inet6Address.getByName(ip);
			
			byte[] addressBytes = oldAddress.getAddress();
			// Without a limit, the address is simply incremented.
			if (lastIP == null) 
			{
				IncrementByteArray(addressBytes);
				
				return Inet6Address.getByAddress(addressBytes).getHostAddress();
			}
			byte[] lastIPBytes = Inet6Address.getByName(lastIP).getAddress();
			// Reaching lastIP ends the walk with null instead of stepping past it.
			if (ByteArraysAreEqual(addressBytes, lastIPBytes))
			{
				return null;
			}
			IncrementByteArray(addressBytes);
			
			InetAddress newAddress = Inet6Address.getByAddress(addressBytes);
			return newAddress.getHostAddress();
		} catch (UnknownHostException e) {
		}
		return null;
	}

	private static void IncrementByteArray(byte[] values)
	{
		IncrementByte(values, values.length - 1);
	}
	private static void IncrementByte(byte[] values, int i)
	{
		if (i < 0 || i >= values.length) return;
		values[i]++;
		// A byte that wraps to 0 carries into the byte before it, so ...00ff becomes ...0100; an
		// all-0xFF array wraps to all zeros once i drops below 0.
		if (values[i] == 0) IncrementByte(values, i - 1);
	}
	
	private static boolean ByteArraysAreEqual(byte[] data1, byte[] data2) {
		// Two nulls count as equal; otherwise the lengths and every byte must match.
		if ((data1 == null) && (data2 == null)) 
			return true;
		if ((data1 == null) || (data2 == null))
			return false;

		int dataLen = data1.length;

		if (dataLen != data2.length)
			return false;

		for (int i = 0; i < dataLen; i++) {
			if (data1[i] != data2[i])
				return false;
		}

		return true;
	}




	
	public static Inet6AddressUtil Parse(String address, int bitsInMask) {
		Inet6AddressUtil result = null; 
		try {
			InetAddress addressv6 = InetAddress.getByName(address);
			// An IPv4 or unresolvable address yields null.
			if (!(addressv6 instanceof Inet6Address))
			{
				result = null;
			}
			else
			{
				result = new Inet6AddressUtil(address, bitsInMask);
			}
		} catch (UnknownHostException e) {
		}		
		return result;
	}
	
	
	/**
	 * Null for an IPv4 or unresolvable address or a /128 mask; otherwise the parsed address itself.
	 */
	public static String getBroadcastAddress(String address, String netMask)
	{
		Inet6AddressUtil util = Inet6AddressUtil.Parse(address, netMask == null ? -1 : getBitsNetMask(netMask));
		return util == null ? null : util.getBroadcastAddress();
	}

	public static String getNextIP(String currentIP, String lastIP)
	{
		// The prefix does not matter here because getNextIP ignores the mask.
		Inet6AddressUtil util = Inet6AddressUtil.Parse(currentIP, -1);
		return util == null ? null : util.getNextIP(lastIP);
	}

	public boolean addressInNetwork(String address) {
		//Always true	
		return true;
	}
	
	

	public String getNetmask() {
		String mask = "";
		try {
			// Sixteen mask bytes make getByAddress return an Inet6Address, which the cast relies
			// on.
			Inet6Address submask = (Inet6Address)Inet6Address.getByAddress(getNetMaskBytes());
			mask = submask.getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return mask;
	}
	
	public byte[] getNetMaskBytes()
	{
		byte[] maskBytes = {(byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF,
				(byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF};

		// Whole bytes before fullParts stay 0xFF; the loop rewrites the rest.
		int fullParts = this.bitsNetMask / 8;

		int full = 128 - this.bitsNetMask;

		for ( int i = fullParts; i < maskBytes.length; i++)
		{
			byte x = (byte)0x01;//1;

			// Every byte past the prefix is zeroed except a partly covered byte, which keeps its
			// top bits. For /124, fullParts is 15 and full is 4, so byte 15 clears its low four
			// bits and becomes 0xF0; for /120, full % 8 is 0 and byte 15 is zeroed; for /128 the
			// loop does not run.
			if (!(i == fullParts && full % 8 != 0))
			{
				maskBytes[i] = 0;
			}
			else
			{
				for (int j = 7; j >= 0; j--) {
					// clear the host bits of the partial byte
					if (8 - j <= full % 8)
					{
						maskBytes[i] = (byte)(maskBytes[i] & ~x);						
					}
					x = (byte)(x << 1);
				}
			}
		}
		return maskBytes;
	}
	
	public static int getBitsNetMask(String netMask)
	{		
		int result = -1;
		// After '/' and ':' are removed each hex digit counts 4 bits, so the last F at index 30 of
		// ffff:ffff:ffff:ffff:ffff:ffff:ffff:fff0 gives 31 * 4 = 124; a following 8, C or E adds
		// 1, 2 or 3 bits. Input with no F, such as /64, gives -1.
		String temp = netMask.replaceAll("[/]", ""); 
		temp = temp.replaceAll(":", "").toUpperCase();		
		
    	int index = temp.lastIndexOf("F");
    	
    	if (index > -1) {
    		result = (index + 1) * 4;
    		if (index + 1 < temp.length()) //next hex digit after the last F
    		{
    			String nextVal = temp.substring(index + 1, index + 2);
    			
    			if (nextVal.equals( "8"))
    			{
    				result += 1;    					
    			}
    			else if (nextVal.equals( "C"))
    			{
    				result += 2;    					
    			}
    			else if (nextVal.equals("E")) 
    			{
    				result += 3;
    			}
    		}
    	}
		
		return result;
	}

	
	public int getBitsNetMask()
	{
		return bitsNetMask;		
	}
	
	public void setBitsNetMask(int value)
	{
		bitsNetMask = value;		
	}
	
	
	public String getIPAddressWithScopeId()
	{
		int nicIndex = getIPv6NICIndex();		
		// Null unless both an address and a local interface index are available.
		if (ip != null && ip.length() > 0 && nicIndex > -1)
		{
			return ip + "%" + nicIndex;
		}
		else
		{
			return null;
		}
	}
	
	public static int getIPv6NICIndex()
	{
		int result = -1;
		Inet6Address local_ipv6 = getIpv6Local();
		if (local_ipv6 != null)
		{
			// Scope id of the address found by getIpv6Local, or -1 when none was found.
			result = local_ipv6.getScopeId();
		}
		return result;
	}

	private static Inet6Address getIpv6Local()
	{
		Inet6Address result = null;
		try {
			Enumeration<NetworkInterface> enumer = NetworkInterface.getNetworkInterfaces();
			while (enumer.hasMoreElements()) {
				NetworkInterface inter = enumer.nextElement();
				
				// Only interfaces whose name contains eth and whose display name lacks Virtual,
				// WAN and Bluetooth are used; the first IPv6 address of the first such interface,
				// in enumeration order, is taken.
				if (inter.getName() != null && inter.getName().indexOf("eth") > -1 && inter.getDisplayName()!= null && inter.getDisplayName().indexOf("Virtual") == -1 &&inter.getDisplayName().indexOf("WAN") == -1 && inter.getDisplayName().indexOf("Bluetooth") == -1) {
					Enumeration<InetAddress> addresses = inter.getInetAddresses();
					while (addresses.hasMoreElements()) {
						InetAddress elem = addresses.nextElement();
						if (elem instanceof Inet6Address) {
							result = (Inet6Address) elem;
							System.out.println("IPv6 address: " + result.toString());
							break;
						}
					}
				}
				if (result != null)
				{
					break;
				}
			}
		} catch (SocketException e) {
		}

		return result;
	}
	
	public static boolean isAddressInNetwork(InetAddress checkedAddress, InetAddress startAddress, InetAddress netMask)
	{
		boolean result = true;
		
		byte[] maskBytes = netMask.getAddress();
		byte[] startAddressBytes = startAddress.getAddress();
		byte[]checkAddressBytes = checkedAddress.getAddress();

		for ( int i = 0; i < maskBytes.length; i++ ) 
		{
			byte startAddressByte = startAddressBytes[i];
			byte checkAddressByte = checkAddressBytes[i];
			boolean isMask;
			
			// Bytes outside the mask are compared one by one, and each must be no smaller,
			// unsigned, than the start byte; full mask bytes must match exactly.
			if (maskBytes[i] == 0)
			{
				if ((startAddressByte & 0xFF) > (checkAddressByte & 0xFF))
				{
					return false;
				}
				continue;
			}
			else if (maskBytes[i] == (byte)0xFF)
			{
				if (startAddressByte != checkAddressByte)
				{
					return false;
				}
				continue;
			}
			else
			{
				// x is a signed byte, so x >> 1 fills from the top: it runs 0x80, 0xC0, 0xE0 and
				// so on, and each step tests and compares all the top bits so far, stopping at the
				// first host bit or mismatch. A mismatch leaves result false, and the later
				// whole-byte branches do not reset it.
				byte x = (byte)0x80;//128;
				
				for (int j = 0; j < 7; j++) {
					isMask = ((x & maskBytes[i]) == x);
					if (!isMask)
					{
						break;
					}

					result = ((startAddressByte & x) == (checkAddressByte & x));
					if (!result)
					{
						break;
					}
					x = (byte)(x >> 1);
				}
			}
		}
		return result;
	}
	
	public boolean isAddressInNetwork(InetAddress checkedAddress)
	{
		boolean result = true;
		byte[] maskBytes = null;
		byte[] startAddressBytes = null;
		byte[]checkAddressBytes = null;
		try {
			// Mask and start are rebuilt from getNetmask and getFirstIP; an unresolved ip or a
			// failed lookup gives false.
			maskBytes = Inet6Address.getByName(getNetmask()).getAddress();
			startAddressBytes = ip == null ? null : Inet6Address.getByName(getFirstIP()).getAddress();
			checkAddressBytes = checkedAddress.getAddress();
		}
		catch (java.net.UnknownHostException e) {
		}

		if (maskBytes == null || startAddressBytes == null || checkAddressBytes == null)
		{
			return false;
		}
		// Same byte-wise test as the static overload, including the sign-filled x.
		for ( int i = 0; i < maskBytes.length; i++ ) 
		{
			byte startAddressByte = startAddressBytes[i];
			byte checkAddressByte = checkAddressBytes[i];
			boolean isMask;

			if (maskBytes[i] == 0)
			{
				if ((startAddressByte & 0xFF) > (checkAddressByte & 0xFF))
				{
					return false;
				}
				continue;
			}
			else if (maskBytes[i] == (byte)0xFF)
			{
				if (startAddressByte != checkAddressByte)
				{
					return false;
				}
				continue;
			}
			else
			{
				byte x = (byte)0x80;//128;

				for (int j = 0; j < 7; j++) {
					isMask = ((x & maskBytes[i]) == x);
					if (!isMask)
					{
						break;
					}

					result = ((startAddressByte & x) == (checkAddressByte & x));
					if (!result)
					{
						break;
					}
					x = (byte)(x >> 1);
				}
			}
		}
		return result;
	}
	

	}
