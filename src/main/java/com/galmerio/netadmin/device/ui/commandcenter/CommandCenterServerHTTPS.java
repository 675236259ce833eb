/*
 * TLS variant of the proxy server. run first builds an SSLServerSocketFactory from a JKS key store
 * under the NetAdmin home. It then follows the same bind-then-accept pattern as the HTTP server,
 * passing isSSL true so requests are forwarded as SSL. Any failure while loading the store or
 * setting up the context reports port 0, so the waiting factory returns at once.
 */
package com.galmerio.netadmin.device.ui.commandcenter;

import com.galmerio.netadmin.device.service.CommandCenterDispatcher;
import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command Center server for HTTPS
 */

class CommandCenterServerHTTPS extends CommandCenterServer {
	private static final Log logger = LogFactory.getLog(CommandCenterServerHTTPS.class);

	private static final String SERVER_NAME = "CommandCenterServerHTTPS";

    /**
     * Resolved once, when the class loads: <NetAdmin home>/certificate/server.keystore, built with
     * the platform separator.
     */
    public static final String FILE_KEY_STORE = NetAdmin.getNetAdminHome() + File.separator +
			"certificate" + File.separator +
            "server.keystore";

	private SSLServerSocketFactory ssf = null;

	/**
	 * Constructor
	 * @param commandCenterFactory
	 * @param moid
	 * @param ipCommandCenter
	 * @param portCommandCenter
	 * @param hostKMnetAdmin
	 */
	public CommandCenterServerHTTPS(CommandCenterFactory commandCenterFactory, String moid, String ipCommandCenter, int portCommandCenter, String hostKMnetAdmin, CommandCenterDispatcher dispatcher) {
		super(SERVER_NAME + "_" + moid);
		this.commandCenterFactory = commandCenterFactory;
		this.moid = moid;
		this.ipCommandCenter = ipCommandCenter;
		this.keyServer = SERVER_NAME + "_" + portCommandCenter + "_" + moid + "_" + ipCommandCenter;
		this.hostKMnetAdmin = hostKMnetAdmin;
		this.portCommandCenter = portCommandCenter;
		// Matches the factory's map key for an SSL server, whose prefix is
		// CommandCenterServerHTTPS.
		this.dispatcher = dispatcher;
	}

	/**
	 * main method
	 */
	@Override
	public void run() {

		char[] ksPass = "netadminservercert".toCharArray();
		char[] ctPass = "netadminservercert".toCharArray();

		try {
        	// The first char array unlocks the store file and the second unlocks its private keys
        	// for the SunX509 key manager; passing null leaves the context with default trust
        	// managers and randomness.
        	KeyStore ks = KeyStore.getInstance ("JKS");
            FileInputStream ksStream = new FileInputStream (FILE_KEY_STORE);
            try {
                ks.load (ksStream, ksPass);
            } finally {
                ksStream.close();
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance ("SunX509");
            kmf.init (ks, ctPass);
            SSLContext sc = SSLContext.getInstance ("TLS");
            sc.init (kmf.getKeyManagers(), null, null);

	        ssf = sc.getServerSocketFactory();

        } catch (KeyStoreException e1) {
			logger.error("run(): " + keyServer + " " + ipCommandCenter  + " ERROR: " + e1.getMessage(), e1);
		} catch (CertificateException e1) {
			logger.error("run(): " + keyServer + " " + ipCommandCenter  + " ERROR: " + e1.getMessage(), e1);
		} catch (NoSuchAlgorithmException e1) {
			logger.error("run(): " + keyServer + " " + ipCommandCenter  + " ERROR: " + e1.getMessage(), e1);
		} catch (UnrecoverableKeyException e1) {
			logger.error("run(): " + keyServer + " " + ipCommandCenter  + " ERROR: " + e1.getMessage(), e1);
		} catch (KeyManagementException e1) {
			logger.error("run(): " + keyServer + " " + ipCommandCenter  + " ERROR: " + e1.getMessage(), e1);
		} catch (IOException e1) {
			logger.error("run(): " + keyServer + " " + ipCommandCenter  + " ERROR: " + e1.getMessage(), e1);
		}

		// Reporting 0 instead of leaving -1 spares the factory its 30 s wait.
		if (ssf == null) {
			serverPort = 0;
			return;
		}

		// Tries ports 17000 through 20000 inclusive, 3001 candidates, stopping at the first that
		// binds or at an interrupt.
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
			serverPort = 0;
			return;
		}

		logger.info("Started " + keyServer + " " + ipCommandCenter + ":" + serverPort);

		while (!isInterrupted()) {
			try {
				// The cast holds because a server socket from an SSLServerSocketFactory accepts
				// SSLSockets; the TLS handshake runs on the first read in RequestProcessing.
				SSLSocket socket = (SSLSocket)serverSocket.accept();
				// Updated on every accept, so an active server is not reclaimed by the cleaner.
				lastAcceptTime = System.currentTimeMillis();
				new RequestProcessing(commandCenterFactory, moid, ipCommandCenter, socket, true, portCommandCenter, hostKMnetAdmin, dispatcher);
			} catch (IOException e) {
				logger.error(keyServer + " " + ipCommandCenter + ":" + serverPort + " Socket Accept error", e);
				// a socket closed by terminate (the cleaner's or the factory's) leaves the map to them
				if (!isInterrupted()) {
					commandCenterFactory.terminate(keyServer);
				}
			}
		}
	}

}
