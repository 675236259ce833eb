/*
 * Handles one accepted client connection on its own thread. It reads the request line and headers
 * up to a blank line, then a body of Content-Length bytes, and forwards the rebuilt request to the
 * device through the dispatcher. The reply is written back to the client and the socket is closed.
 * For plain HTTP, a 302 redirect to https makes it ask the factory for an HTTPS server and rewrite
 * the redirect to point at that server.
 */
package com.galmerio.netadmin.device.ui.commandcenter;

import com.galmerio.netadmin.device.service.CommandCenterDispatcher;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Request processing HTTP(S)
 */
class RequestProcessing extends Thread {

	private static final Log LOG = LogFactory.getLog(RequestProcessing.class.getSimpleName());

	private static final int HTTP_PORT = 80;
	private static final int HTTPS_PORT = 443;
	/**
	 * Header lines are rejoined with this separator, which falls back to CRLF only when the
	 * property is absent.
	 */
	private static final String EOL = System.getProperty("line.separator", "\r\n");

	private CommandCenterFactory commandCenterFactory;
	private String moid;
	private String ipCommandCenter;
	private Socket socketAccept;
	private boolean isSSL = false;
	private int portCommandCenter = HTTP_PORT;
	private String hostNetAdmin;// KMnetAdmin
	private CommandCenterDispatcher dispatcher;

	/**
	 * Constructor
	 * @param commandCenterFactory
	 * @param moid
	 * @param ipCommandCenter
	 * @param socketAccept
	 * @param isSSL
	 * @param customPort
	 * @param hostNetAdmin
	 */
	public RequestProcessing(CommandCenterFactory commandCenterFactory, String moid, String ipCommandCenter, Socket socketAccept, boolean isSSL, int customPort, String hostNetAdmin,
		CommandCenterDispatcher dispatcher) {
		// Construction alone starts the thread, because Init ends with start(); callers only
		// create the object.
		super("RequestProcessing_" + moid);
		Init(commandCenterFactory, moid, ipCommandCenter, socketAccept, isSSL, customPort, hostNetAdmin, dispatcher);
	}

	/**
	 * initialization
	 * @param commandCenterFactory
	 * @param moid
	 * @param ipCommandCenter
	 * @param socketAccept
	 * @param isSSL
	 * @param customPort
	 * @param hostNetAdmin
	 */
	public void Init(CommandCenterFactory commandCenterFactory, String moid, String ipCommandCenter, Socket socketAccept, boolean isSSL, int customPort, String hostNetAdmin,
		CommandCenterDispatcher dispatcher) {
		this.commandCenterFactory = commandCenterFactory;
		this.moid = moid;
		this.ipCommandCenter = ipCommandCenter;
		this.socketAccept = socketAccept;
		this.portCommandCenter = customPort;
		this.isSSL = isSSL;
		// A port of 0 or below selects the scheme default, e.g. SSL with 0 gives 443 and plain
		// with -1 gives 80.
		if (this.portCommandCenter <= 0) {
			this.portCommandCenter = this.isSSL ? HTTPS_PORT : HTTP_PORT;
		}
		this.hostNetAdmin = hostNetAdmin;
		this.dispatcher = dispatcher;
		start();
	}

	@Override
	public void run() {
		BufferedReader readerStream = null;
		BufferedOutputStream outputStream = null;
		try {
			readerStream = new BufferedReader(new InputStreamReader(socketAccept.getInputStream()));
			outputStream = new BufferedOutputStream(socketAccept.getOutputStream());

			StringBuilder sbRequest = new StringBuilder();

			int contentLength = 0;
			int count = 0;
			boolean isGETorPOST = false;

			String requestLine;
			// Stops at end of stream or at the empty line that closes the headers; that blank line
			// is not appended here.
			while ((requestLine = readerStream.readLine()) != null && requestLine.length() != 0) {
				sbRequest.append(requestLine).append(EOL);
				if (requestLine.startsWith("GET ") || requestLine.startsWith("POST ")) {
					isGETorPOST = true;
				} else if (requestLine.startsWith("Content-Length: ")) {
					// A malformed number throws NumberFormatException, which is caught below and
					// drops the request.
					contentLength = Integer.parseInt(requestLine.substring("Content-Length: ".length()));
					LOG.info("REQUEST content length: " + contentLength);
				}
				// The 21st header line aborts the request without any reply.
				if (++count > 20) {
					LOG.error("Request header is too long: " + moid + ": " + ipCommandCenter + ":" + portCommandCenter + "\n" + sbRequest.toString());
					return;
				}
			}

			// Catches a connection closed before any line arrived, which leaves the builder empty.
			if (sbRequest.length() < 3) {
				LOG.error("BAD REQUEST LENGHT: " + moid + ": " + ipCommandCenter + ":" + portCommandCenter + "\n" + sbRequest.toString());
				return;
			}
			if (!isGETorPOST) {
				LOG.error("BAD REQUEST TYPE: " + moid + ": " + ipCommandCenter + ":" + portCommandCenter + "\n" + sbRequest.toString());
				return;
			}

			// Restores the blank line between headers and body.
			sbRequest.append(EOL);
			int counted = sbRequest.length();
			int bodyBytes = 0;
			int c;
			// Content-Length counts bytes but the reader yields chars, so each char is re-encoded
			// with the default charset to measure it; under UTF-8 an 'é' adds 2. A high surrogate
			// waits for its low half so the pair is encoded together, and counted marks where the
			// unmeasured text starts.
			while (bodyBytes < contentLength && (c = readerStream.read()) != -1) {
				sbRequest.append((char) c);
				if (!Character.isHighSurrogate((char) c)) {
					bodyBytes += sbRequest.substring(counted).getBytes().length;
					counted = sbRequest.length();
				}
			}

			// The whole request, body included, is re-encoded with the default charset, so the
			// forwarded bytes follow that charset rather than the bytes the client sent.
			byte[] responseArray = send(ipCommandCenter, portCommandCenter, sbRequest.toString().getBytes());
			if (responseArray == null) {
				LOG.error("Response is NULL: " + moid + ": " + ipCommandCenter + ":" + portCommandCenter);
				return;
			}
			outputStream.write(responseArray);
			outputStream.flush();

		} catch (Exception ex) {
			LOG.error("run: " + moid + ": " + ipCommandCenter + ":" + portCommandCenter + " - " + ex.getMessage(), ex);
		} finally {
			// The socket and both streams are closed in every outcome, early returns included, and
			// each close error is ignored.
			if (socketAccept != null) {
				try {
					socketAccept.close();
				} catch (IOException e) {
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
				}
			}
			if (readerStream != null) {
				try {
					readerStream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * send request via Agent
	 * @param ipCommandCenter
	 * @param portCommandCenter
	 * @param requestArray
	 * @return
	 */
	private byte[] send(String ipCommandCenter, Integer portCommandCenter, byte[] requestArray) {

		byte[] responseArray = null;

		try {
			if (isSSL) {
				// Only SSL requests reach the dispatcher with this bit set, e.g. 443 | 0x10000000
				// = 268435899; the log lines below show the flagged value.
				portCommandCenter |= 0x10000000;
			}

			responseArray = dispatcher.send(moid, ipCommandCenter, portCommandCenter, requestArray);

			if (responseArray == null) {
				LOG.error("send: dispatcher: " + moid + ": " + ipCommandCenter + ":" + portCommandCenter + " - response is NULL");
				return null;
			}
		} catch (Exception ex) {
			LOG.error("send: dispatcher: " + moid + ": " + ipCommandCenter + ":" + portCommandCenter + " - " + ex.getMessage(), ex);
			return null;
		}

		// Only plain responses are parsed; SSL responses are returned byte for byte.
		if (!isSSL) {
			ResponseHTTP responseHTTP = new ResponseHTTP(responseArray);
			if (responseHTTP.getResponseCode() == 302 && responseHTTP.getLocation().indexOf("https") > -1) {
				// HTTP response redirects to HTTPS: start an HTTPS server and redirect the client to it
				LOG.info("send: Move 302 and HTTPS: " + responseHTTP.getLocation());
				// The device port passed is 443 whatever port the plain request used; the local
				// port returned, which is -1 or 0 on failure, goes straight into the Location
				// header.
				int portSSL = commandCenterFactory.startServer(moid, ipCommandCenter, true, HTTPS_PORT, hostNetAdmin);
				String response = "HTTP/1.1 302 Movtmp\r\n" + "Content-Type: text/html\r\n" + "Location: https://" + hostNetAdmin + ":" + portSSL
					+ "/\r\n" + "Connection: close\r\n" + "\r\n";
				responseArray = response.getBytes();
			} else {
				// Plain responses that are not redirects are sent as ResponseHTTP serialises them,
				// not as the raw dispatcher bytes.
				responseArray = responseHTTP.getBytes();
			}
		}
		return responseArray;
	}

	/**
	 * send request to printer directly
	 * @param ipCommandCenter
	 * @param commandCenterPort
	 * @param requestArray
	 * @return
	 */
	private byte[] sendInner(String ipCommandCenter, int commandCenterPort, byte[] requestArray) {

		// Opens a direct socket to the device, writes the request and reads the reply with
		// UtilityHTTP.httpStreamToArray. It returns null for an empty request or on an
		// IOException, and logs the elapsed time either way.
		SocketFactory sf = null;
		Socket siteSocket = null;
		byte[] responseArray = null;

		if (requestArray == null || requestArray.length < 1) {
			return null;
		}

		long startTime = System.currentTimeMillis();

		LOG.info("REQUEST Length: " + requestArray.length);
		try {
			sf = SocketFactory.getDefault();

			siteSocket = sf.createSocket();
			siteSocket.connect(new InetSocketAddress(ipCommandCenter, commandCenterPort));

			BufferedInputStream siteIs = new BufferedInputStream(siteSocket.getInputStream());
			OutputStream siteOs = siteSocket.getOutputStream();

			siteOs.write(requestArray);
			responseArray = UtilityHTTP.httpStreamToArray(siteIs);

			siteSocket.close();
			siteSocket = null;
			siteIs = null;
			siteOs = null;
		} catch (IOException e) {
			LOG.error("send(): ", e);
		}
		if (responseArray == null) {
			LOG.info("RESPONSE Time: " + (System.currentTimeMillis() - startTime) + " Array is NULL");
		} else {
			LOG.info("RESPONSE Time: " + (System.currentTimeMillis() - startTime) + " Length: " + responseArray.length);
		}
		return responseArray;
	}
}
