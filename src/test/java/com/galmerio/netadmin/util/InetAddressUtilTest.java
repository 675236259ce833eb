/*
 * Checks the address-range arithmetic of Inet4AddressUtil, Inet6AddressUtil and
 * BaseInetAddressUtil on documentation address blocks. It covers network, first and last address,
 * broadcast, mask lengths, membership, and stepping to the next address within a range.
 */
package com.galmerio.netadmin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.Test;

/**
 * The range maths DeleteDevice and discovery walk networks with.
 */
public class InetAddressUtilTest {

	@Test
	public void ipv4RangeOfANetwork() throws Exception {
		Inet4AddressUtil net = new Inet4AddressUtil("192.0.2.77", "255.255.255.192");
		assertEquals("192.0.2.64", net.getNetworkAddress());
		assertEquals("192.0.2.65", net.getFirstIP());
		assertEquals("192.0.2.126", net.getLastIP());
		assertEquals("192.0.2.127", net.getLastIPFix());
		assertEquals("192.0.2.127", net.getBroadcastAddress());
		assertEquals(26, net.getMaskBitlength());
		assertTrue(net.addressInNetwork("192.0.2.100"));
		// The network address itself is not counted as a member.
		assertFalse(net.addressInNetwork("192.0.2.64"));
		assertFalse(net.addressInNetwork("192.0.2.128"));
		assertEquals("192.0.2.126", net.getNextIP("192.0.2.125"));
		// Past the last host there is no next address, so null.
		assertNull(net.getNextIP("192.0.2.126"));
		// Stepping from .255 carries into the third octet; null comes once the current address
		// equals the end.
		assertEquals("192.0.3.0", BaseInetAddressUtil.getNextIP("192.0.2.255", "192.0.3.5"));
		assertNull(BaseInetAddressUtil.getNextIP("192.0.3.5", "192.0.3.5"));
		assertTrue(Inet4AddressUtil.belongNetwork("192.0.2.77", "192.0.2.64", "26"));
		assertTrue(Inet4AddressUtil.belongNetwork("192.0.3.1", "192.0.2.0", "255.255.254.0"));
		assertFalse(Inet4AddressUtil.belongNetwork("192.0.4.1", "192.0.2.0", "255.255.254.0"));
	}

	@Test
	public void ipv6RangeOfAPrefix() {
		// 120 bits leave the last 8 free, and 0x2c3 AND 0xff00 is 0x200, so the range runs from
		// ...1:200 to ...1:2ff. Unlike the IPv4 case, the first address is the network address
		// itself.
		Inet6AddressUtil net = new Inet6AddressUtil("2001:db8::1:2c3", 120);
		assertEquals("ffff:ffff:ffff:ffff:ffff:ffff:ffff:ff00", net.getNetmask());
		assertEquals("2001:db8:0:0:0:0:1:200", net.getFirstIP());
		assertEquals("2001:db8:0:0:0:0:1:2ff", net.getLastIP());
		// At 124 bits only the last 4 are free: 2c0 to 2cf.
		assertEquals("2001:db8:0:0:0:0:1:2c0", new Inet6AddressUtil("2001:db8::1:2c3", 124).getFirstIP());
		assertEquals("2001:db8:0:0:0:0:1:2cf", new Inet6AddressUtil("2001:db8::1:2c3", 124).getLastIP());
		assertEquals("2001:db8:0:0:0:0:1:300", BaseInetAddressUtil.getNextIP("2001:db8::1:2ff", "2001:db8::1:3ff"));
		assertNull(BaseInetAddressUtil.getNextIP("2001:db8::1:3ff", "2001:db8::1:3ff"));
		assertEquals(120, Inet6AddressUtil.getBitsNetMask("ffff:ffff:ffff:ffff:ffff:ffff:ffff:ff00"));
		// ff00 gives 112 + 8 = 120 bits, and 8000 gives 112 + 1 = 113.
		assertEquals(113, Inet6AddressUtil.getBitsNetMask("ffff:ffff:ffff:ffff:ffff:ffff:ffff:8000"));
		// A /128 prefix holds one address and no broadcast address, so null.
		assertNull(new Inet6AddressUtil("2001:db8::1", 128).getBroadcastAddress());
	}

	@Test
	public void ipv6MembershipChecksTheWholePrefixFromANodeAddress() throws Exception {
		Inet6AddressUtil net = new Inet6AddressUtil("2001:db8::1:2c3", 120);
		assertTrue(net.isAddressInNetwork(InetAddress.getByName("2001:db8::1:210")));
		assertFalse(net.isAddressInNetwork(InetAddress.getByName("2001:db8::1:310")));
		// A /127 from ::4 holds ::4 and ::5 only.
		assertFalse(new Inet6AddressUtil("2001:db8::4", 127).isAddressInNetwork(InetAddress.getByName("2001:db8::6")));
	}
}
