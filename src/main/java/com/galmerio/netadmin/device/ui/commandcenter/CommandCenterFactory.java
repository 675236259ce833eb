/*
 * Keeps one proxy server thread per scheme, device port, moid and address in a concurrent map,
 * which it shares with a cleaner thread started at construction. startServer reuses a registered
 * server while its dispatcher is unchanged. Otherwise it builds an HTTP or HTTPS server, starts it
 * and polls until the server reports a bound port. Entries leave the map through terminate, a bind
 * timeout, the cleaner, or a server's own accept failure.
 */
package com.galmerio.netadmin.device.ui.commandcenter;

import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.CommandCenterDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CommandCenter server factory
 */
public class CommandCenterFactory {
	private static final Log logger = LogFactory.getLog(CommandCenterFactory.class);

	/**
	 * A concurrent map, so the cleaner can remove entries while iterating and while this factory
	 * adds them.
	 */
	private Map<String, Thread> mapServer = new ConcurrentHashMap<String, Thread>();

	/**
	 * Constructor
	 */

	public CommandCenterFactory() {
		new CommandCenterCleaner(mapServer).start();
	}

	/**
	 * start new server
	 * @param moid
	 * @param ipCommandCenter
	 * @param isSSL
	 * @param portCommandCenter
	 * @param hostKMnetAdmin
	 * @return
	 */
	public int startServer(String moid, String ipCommandCenter, boolean isSSL, int portCommandCenter, String hostKMnetAdmin) {

		// Same format as the keyServer each server builds for itself, e.g. SSL, port 443, moid m,
		// address ip gives CommandCenterServerHTTPS_443_m_ip, so a server calling
		// terminate(keyServer) removes its own entry.
		String keyServer = "CommandCenterServerHTTP" + (isSSL ? "S" : "") + "_" + String.valueOf(portCommandCenter) + "_" + moid + "_" + ipCommandCenter;

		CommandCenterDispatcher dispatcher = null;
		try {
			dispatcher = AgentClientFactory.getCachedClient(moid).getCommandCenterDispatcher();
		} catch (Exception ex) {
			logger.error("Cannot get Command Center dispather", ex);
		}

		CommandCenterServer thread = (CommandCenterServer) mapServer.get(keyServer);
		if (thread != null) {
			CommandCenterDispatcher prevDispatcher = thread.getCommandCenterDispatcher();
			// This is a reference comparison: a new dispatcher instance from the agent client
			// replaces the server, and so does null after a failed lookup.
			if (prevDispatcher != dispatcher) {
				thread.terminate();
				mapServer.remove(keyServer);				
				thread = null;
			}
		}
		
		if (thread == null) {
			if (isSSL) {
				thread = new CommandCenterServerHTTPS(this, moid, ipCommandCenter, portCommandCenter, hostKMnetAdmin, dispatcher);
			} else {
				thread = new CommandCenterServerHTTP(this, moid, ipCommandCenter, portCommandCenter, hostKMnetAdmin, dispatcher);
			}
			mapServer.put(keyServer, thread);
			thread.start();
		}

		int port = -1;
		// Waits at most 60 x 500 ms = 30 s; a server that failed to bind reports 0, which ends the
		// wait and is returned as is.
		for (int i = 0; i < 60; i++) {
			port = thread.getPort();
			if (port != -1) {
				return port;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}

		logger.error(keyServer + " " + ipCommandCenter + " TIME-OUT server port bounding");
		thread.terminate();
		mapServer.remove(keyServer);
		return port;
	}

	/**
	 * terminate server
	 * @param keyServer
	 */
	public void terminate(String keyServer) {
		CommandCenterServer thread = (CommandCenterServer) mapServer.get(keyServer);
		thread.terminate();
		mapServer.remove(keyServer);
	}
}
