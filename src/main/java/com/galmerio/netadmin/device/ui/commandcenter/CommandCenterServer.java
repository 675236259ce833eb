/*
 * Shared state and shutdown for the proxy server threads. Subclasses bind a listening socket and
 * publish its port and their accept times through volatile fields. The factory and the cleaner
 * read those fields from other threads.
 */
package com.galmerio.netadmin.device.ui.commandcenter;

import com.galmerio.netadmin.device.service.CommandCenterDispatcher;

import java.io.IOException;
import java.net.ServerSocket;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command Center server
 */

class CommandCenterServer extends Thread {
	private static final Log logger = LogFactory.getLog(CommandCenterServer.class);

	protected int startPort = 17000;
	protected int endPort = 20000;
	protected CommandCenterFactory commandCenterFactory = null;
	protected String moid = null;
	protected String ipCommandCenter = null;
	protected int portCommandCenter = -1;
	/**
	 * -1 while still binding, 0 after a failed bind, otherwise the bound port in 17000..20000.
	 */
	protected volatile int serverPort = -1;
	protected String keyServer = null;
	protected String hostKMnetAdmin = null;
	protected CommandCenterDispatcher dispatcher = null;
	protected volatile long lastAcceptTime = System.currentTimeMillis();
	protected volatile ServerSocket serverSocket = null;

	/**
	 * Constructor
	 * @param nameServer
	 */
	public CommandCenterServer(String nameServer) {
		super(nameServer);
	}

	/**
	 * get server port
	 * @return
	 */
	public int getPort() {
		return this.serverPort;
	}

	/**
	 * get time of last Accept
	 * @return
	 */
	public long getLastAcceptTime() {
		return this.lastAcceptTime;
	}

	/**
	 * clean resources
	 */
	public void terminate() {
		// Interrupting alone does not unblock accept(), so the socket is also closed, which makes
		// accept throw. The interrupt flag is already set at that point, so the accept loop ends
		// without calling back into the factory.
		interrupt();
		ServerSocket socket = serverSocket;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}
		logger.info("Try to terminate " + keyServer + " " + ipCommandCenter + ":" + serverPort);
	}

	public CommandCenterDispatcher getCommandCenterDispatcher() {
		return this.dispatcher;
	}

}
