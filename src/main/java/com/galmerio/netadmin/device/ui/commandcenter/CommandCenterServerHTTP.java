/*
 * Plain-socket variant of the proxy server. run binds the first free port from startPort upward,
 * then accepts connections until interrupted. Each connection goes to a RequestProcessing thread,
 * which forwards it to the device through the dispatcher.
 */
package com.galmerio.netadmin.device.ui.commandcenter;

import com.galmerio.netadmin.device.service.CommandCenterDispatcher;

import java.io.IOException;
import java.net.Socket;

import javax.net.ServerSocketFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command Center server for HTTP
 */

class CommandCenterServerHTTP extends CommandCenterServer {
	private static final Log logger = LogFactory.getLog(CommandCenterServerHTTP.class);

	private static final String SERVER_NAME = "CommandCenterServerHTTP";

	private ServerSocketFactory ssf = null;

	/**
	 * Constructor
	 * @param commandCenterFactory
	 * @param moid
	 * @param ipCommandCenter
	 * @param portCommandCenter
	 * @param hostKMnetAdmin
	 */
	public CommandCenterServerHTTP(CommandCenterFactory commandCenterFactory, String moid, String ipCommandCenter, int portCommandCenter, String hostKMnetAdmin, CommandCenterDispatcher dispatcher) {
		super(SERVER_NAME + "_" + moid);
		this.commandCenterFactory = commandCenterFactory;
		this.moid = moid;
		this.ipCommandCenter = ipCommandCenter;
		// Same format as the factory's map key for a non-SSL server, so the key handed back to the
		// factory on an accept failure removes this entry.
		this.keyServer = SERVER_NAME + "_" + portCommandCenter + "_" + moid + "_" + ipCommandCenter;
		this.hostKMnetAdmin = hostKMnetAdmin;
		this.portCommandCenter = portCommandCenter;
		this.dispatcher = dispatcher;
	}

	/**
	 * main method
	 */
	@Override
	public void run() {

		ssf = ServerSocketFactory.getDefault();

		// A port in use throws IOException and the next one is tried; the interrupt check before
		// each attempt stops a terminated server from scanning on.
		for (int port = startPort; port <= endPort; ++port) {

			if (isInterrupted()) {
				return;
			}

			try {
				serverSocket = ssf.createServerSocket(port);
				serverPort = port;
				break;
			} catch (IOException ex) {
				continue;
			}
		}

		if (serverSocket == null) {
			logger.error(keyServer + " " + ipCommandCenter + ":" + serverPort + " The Server Socket was not created.");
			// 0 tells the polling factory that binding failed, as distinct from -1 for not yet
			// bound.
			serverPort = 0;
			return;
		}

		logger.info("Started " + keyServer + " " + ipCommandCenter + ":" + serverPort);

		while (!isInterrupted()) {
			try {
				Socket socket = serverSocket.accept();
				// Refreshes the timestamp the cleaner compares against its thirty-minute limit.
				lastAcceptTime = System.currentTimeMillis();
				new RequestProcessing(commandCenterFactory, moid, ipCommandCenter, socket, false, portCommandCenter, hostKMnetAdmin, dispatcher);
			} catch (IOException e) {
				logger.error(keyServer + " " + ipCommandCenter + ":" + serverPort + " Socket Accept", e);
				// a socket closed by terminate (the cleaner's or the factory's) leaves the map to them
				if (!isInterrupted()) {
					commandCenterFactory.terminate(keyServer);
				}
			}
		}
	}

}
