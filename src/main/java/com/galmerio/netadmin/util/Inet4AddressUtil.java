/*
 * Holds an IPv4 address and its mask as 32-bit ints, and derives the network, first, last, next
 * and broadcast addresses from them with bit operations. The constructor sets ip, mask and netaddr
 * once, and the instance methods compute their results from those fields. Static helpers work from
 * strings without an instance: stepping to the next address, computing a broadcast from an address
 * and a mask, a name lookup, and a prefix-based membership test.
 */
package com.galmerio.netadmin.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Inet4AddressUtil extends BaseInetAddressUtil { 
	private int ip = 0;
	private int mask = 0;
	/**
	 * Address with its host bits cleared; set once in the constructor.
	 */
	private int netaddr = 0;

	protected final Log logger = LogFactory.getLog(getClass()); 

	
	public Inet4AddressUtil(String ipstr, String netmask) throws IOException {
		try {
			ip = toInt(InetAddress.getByName(ipstr).getAddress());
			// fixNetmask cuts the mask down to its leading run of ones, so mask is always
			// contiguous.
			mask = BaseInetAddressUtil.fixNetmask(toInt(InetAddress.getByName(netmask).getAddress()));
			netaddr = ip & mask;
		} catch (UnknownHostException uhe) {
			throw new IOException("Invalid parameters passed.");
		}
	}

	public boolean addressInNetwork(String ipstr) {
		try {
			int iptmp = toInt(InetAddress.getByName(ipstr).getAddress());
			return addressInNetwork(iptmp);
		} catch (UnknownHostException e) {
			return false;
		}
	}
	
	private boolean addressInNetwork(int iptmp) {
		// True when iptmp shares netaddr's network bits and is not the network address itself.
		return ((netaddr == (iptmp & mask)) && (netaddr != iptmp) && (iptmp != (netaddr & ~mask)));		
	}	

	public String getFirstIP() {
		return toString(netaddr | (~mask & 1));
	}
	
	public String getNextIP(String ipstr) {
		try {
			int iptmp = toInt(InetAddress.getByName(ipstr).getAddress());
			if (!addressInNetwork(iptmp))
				return null;
			
			// Takes the host part and adds one: for /24 ~mask is 255, so host 253 gives .254,
			// while host 254 reaches 255 and returns null.
			iptmp = (iptmp & ~mask) + 1;			
			if (iptmp >= ~mask) {
				return null;
			} else {
				return toString(netaddr | iptmp);
			}
			
		} catch (UnknownHostException e) {
			return null;
		}
	}
	
	public String getLastIP() {
		return toString(netaddr | (~mask - 1));
	}

	public String getLastIPFix() {
		// Setting the low bit of ~mask leaves it unchanged for any prefix under 32, so /24 gives
		// .255, the broadcast address.
		int lastIP = netaddr | (~mask | 01);
		return toString(lastIP);
	}
	
	public static String getNextIP(String ipstr, String lastip) {
		try {
			int iptmp = toInt(InetAddress.getByName(ipstr).getAddress());
			int lastiptmp = toInt(InetAddress.getByName(lastip).getAddress());
			
			// stop once the last address has been reached
			if (iptmp == lastiptmp)
				return null;
			else
				return toString(iptmp +1 );
			
		} catch (UnknownHostException e) {
			return null;
		}
	}	
	
	public String getBroadcastAddress() {
		return toString(netaddr | ~mask);
	}
    
	public static String getBroadcastAddress(String netaddr, String netmask) {
		try {
			int iptmp = toInt(InetAddress.getByName(netaddr).getAddress());
			int masktmp = fixNetmask(toInt(InetAddress.getByName(netmask).getAddress()));
			// The first argument need not be a network address; its host bits are simply all set.
			return toString(iptmp | ~masktmp);
		} catch (UnknownHostException e) {
			return null;
		}
	}

	public String getNetworkAddress() {
		return toString(netaddr);
	}

	public String getNetmask() {
		return toString(mask);
	}
    
    
    public int getMaskBitlength() {
    	int newmask = mask;
		int bitlength = 0;

		// Because mask is contiguous, the count of leading ones is the prefix length.
		while ((newmask & 0x80000000) != 0) {
			newmask <<= 1;
			bitlength++;
		}
    	return bitlength;
    }
    
    public static String lookupFQN(String hostname, String domain, String ip) {
    	
    	String fqn = null;
    	if (ip == null) {
    		return null;
    	}

    	try {
    		InetAddress addr = InetAddress.getByName(ip);
    		// getCanonicalHostName gives back the literal when reverse lookup fails, hence the
    		// comparison with ip; any exception falls through to the hostname path.
    		fqn = addr.getCanonicalHostName(); 
    		if (fqn != null && fqn.trim().length() > 0 && !fqn.equals(ip)) {
    			return fqn;	
    		}    		
    	}
    	catch (Exception e) {

    	}
    	
    	if (hostname == null || hostname.trim().length() == 0) {
    		return null;
    	}

    	if (domain != null && domain.trim().length() > 0) {
    		fqn = hostname + "." + domain;
    	} else {
    		fqn = hostname;
    	}
    	
    	try {
    		// The built name is returned only if it resolves forward.
    		InetAddress.getByName(fqn);
    		return fqn;
    	}
    	catch (Exception e) {
    		return null;
    	}
    	    	
    }

    
    /**
	 * if device is belonged to the network return true
	 * @param deviceIp
	 * @param network
	 * @param netmaskstr prefix length or mask in x.x.x.x form
	 * @return true if the device address lies in the network
	 */
	public static boolean belongNetwork(String deviceIp, String network, String netmaskstr) {
		long netLong = 0;
		long compareIp = 0;
		int netmask = 0;
		
		try{
			netmask = Integer.valueOf(netmaskstr);
		}
		catch (NumberFormatException e) {
			//if the net Mask is format x.x.x.x
			String maskarr[] = netmaskstr.split("\\.");
			for(int i=0; i < maskarr.length; i++) {
				if(Integer.valueOf(maskarr[i]) != 255) {
					int bt = Integer.valueOf(maskarr[i]);
					netmask += Integer.bitCount(bt);
					break;
				}else {
					netmask += 8;
				}
			}
		}
		
		netmask   = 32 - netmask;
		
		netLong  = parseAddressToLong(network);
		long devIPLong = parseAddressToLong(deviceIp);
		compareIp = devIPLong >> netmask;
		netLong = netLong >> netmask;

		if (netLong == compareIp) {
			return true;
		}
		return false;
	}
	

	private static long parseAddressToLong(String address) {
		long longResult = 0;
		String[] strArr = address.split("\\.");
		for (int i = 0; i < strArr.length; i++) {
			try {
				// The shift runs before parsing, so a non-numeric part still takes its 8-bit slot
				// and counts as 0.
				longResult = longResult << 8;
				longResult += Integer.parseInt(strArr[i]);
			} catch (NumberFormatException e) {
				continue;
			}
		}
		return longResult;
	}

}
