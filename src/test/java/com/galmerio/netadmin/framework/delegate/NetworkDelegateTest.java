/*
 * Saves a network, with an already saved agent and two parameters, through the Spring delegates of
 * the shared test context. It then reads them back and looks in the table itself to see that the
 * password parameter is not stored as given. Finally it deletes the network. The context builds
 * the database from the scripts on first use.
 */
package com.galmerio.netadmin.framework.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.framework.model.NetworkParam;
import com.galmerio.netadmin.framework.model.NetworkParamKey;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class NetworkDelegateTest {

	/**
	 * The key pairs the network's mo id with the parameter name, and the value class marks the
	 * value as a plain string.
	 */
	private static NetworkParam param(String moId, String key, String value) {
		NetworkParam p = new NetworkParam();
		p.setKey(new NetworkParamKey(moId, key));
		p.setValue(value);
		p.setValueClass("java.lang.String");
		return p;
	}

	@Test
	public void networkWithParamsAndAgentSaveReadDeleteAndPasswordStoredEncrypted() throws Exception {
		ApplicationContext ctx = TestDatabase.context();
		NetworkDelegate networks = (NetworkDelegate) ctx.getBean("networkDelegate");
		Agent agent = new Agent();
		agent.setName("net-agent");
		agent.setAddress("127.0.0.1");
		((AgentDelegate) ctx.getBean("agentDelegate")).saveAgent(agent);
		Network n = new Network();
		n.setMoId("net1");
		n.setAddress("10.1.0.0");
		n.setNetmask("255.255.0.0");
		n.setAgent(agent);
		// The agent is saved before the network refers to it. Its id is what getAllNetworkMoIds is
		// asked with below.
		networks.setNetwork(n, Arrays.asList(param("net1", "snmp-discovery:password", "s3cret"),
				param("net1", "snmp-discovery:community", "public")));

		assertEquals("10.1.0.0", networks.getNetwork("net1").getAddress());
		assertEquals(Arrays.asList("net1"), new ArrayList<Object>(networks.getAllNetworkMoIds(agent.getId())));
		Map<String, String> read = new HashMap<String, String>();
		for (Object o : networks.getNetworkParams("net1")) {
			NetworkParam p = (NetworkParam) o;
			read.put(p.getKey().getParamKey(), p.getValue());
		}
		// Through the delegate the password comes back exactly as set, so whatever was done to it
		// on storing is undone on reading.
		assertEquals("s3cret", read.get("snmp-discovery:password"));
		assertEquals("public", read.get("snmp-discovery:community"));

		Connection c = TestDatabase.connect();
		try {
			PreparedStatement st = c.prepareStatement("select param_value from net_network_param where mo_id = ? and param_key = ?");
			st.setString(1, "net1");
			st.setString(2, "snmp-discovery:password");
			ResultSet rs = st.executeQuery();
			rs.next();
			// Read directly over JDBC, the stored value must differ from the plain password. That
			// difference is how the test sees that it is kept encrypted.
			assertNotEquals("s3cret", rs.getString(1));
		} finally {
			c.close();
		}

		networks.deleteNetwork("net1");
		// Once deleted, the network reads back as null rather than raising an error.
		assertNull(networks.getNetwork("net1"));
	}
}
