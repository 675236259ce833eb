/*
 * Wraps a JAX-WS client for the agent's send-data service, which pushes a byte payload to devices
 * either over a raw TCP port or to an IPPS path. The proxy is built once in the constructor, using
 * the same null-agent fallback, endpoint override and security context pattern as the restart
 * dispatcher. Both send methods turn any failure into a ConnectException, so callers handle one
 * checked exception type. Before sending over TCP, each device's communication settings are logged
 * through logCommSettings, and maskSecret replaces credentials in that log text.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.senddata.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.senddata.ITCPSendDataService;
import com.galmerio.netadmin.device.service.stubs.senddata.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.senddata.SessionResult;
import com.galmerio.netadmin.device.service.stubs.senddata.TCPSendDataService;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;


import java.net.ConnectException;
import java.net.URL;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendDataDispatcher {

	/**
	 * Logger is named by the simple class name, not the fully qualified one.
	 */
	private static final Log logger = LogFactory.getLog(SendDataDispatcher.class.getSimpleName());

	/**
	 * Path appended to the agent's address and port to form the send-data service location.
	 */
	private static final String WS_URL = "/ws/km-device-agent/tcp-send-data/";
	private static final String SERVICE_QNAME = "TCPSendDataService";
	private static final String WSDL_LOC = "http://tempuri.org/";

	private ITCPSendDataService stub;
	private Agent agent;

	public SendDataDispatcher(Agent agent) {
		// The factory is static and takes agent as an argument, so building the proxy before
		// assigning the field is fine.
		this.stub = createSendDataServiceProxy(agent);
		this.agent = agent;
	}

	public ITCPSendDataService getSendDataService() {
		return this.stub;
	}

	/**
	 * Create ws proxy
	 *
	 * @param agent
	 *            - Agent
	 *
	 * @return ITCPSendDataService
	 */
	public static ITCPSendDataService createSendDataServiceProxy(final Agent agent) {
		// Without an agent, the service's default port is returned with no endpoint override or
		// security context.
		if (agent == null) {
			TCPSendDataService service = new TCPSendDataService();
			return service.getCustomBindingITCPSendDataService();
		}
		URL address = SecurityTools.createUrl(agent.getAddress(), agent.getPort(),
				WS_URL);
		TCPSendDataService service;
		if (address != null) {
			service = new TCPSendDataService(address, new QName(WSDL_LOC, SERVICE_QNAME));
		} else {
			service = new TCPSendDataService();
		}
		ITCPSendDataService port = service.getCustomBindingITCPSendDataService();
		// Only remote agents get an explicit endpoint address; local agents use the endpoint from
		// the service description.
		if (!agent.isLocal() && address != null) {
			Map<String, Object> req_ctx = ((BindingProvider) port).getRequestContext();
			req_ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
					address.toString());
		}
		SecurityTools.initSecurityContext(((BindingProvider) port).getRequestContext());
		return port;
	}

	/**
	 * The logging loop sits inside the try, so any exception there, such as a null
	 * communicationsParams, also surfaces as ConnectException.
	 */
	public SessionResult tcpSendData(final Map<String, String> moids,
								   final ArrayOfCommunicationInfo communicationsParams,
								   final Integer port,
								   final byte[] dataArray) throws ConnectException {
		SessionResult sessionResult = null;
		try{
			// Logs the settings of every device before the single send call that covers them all.
			for (int i = 0; i < communicationsParams.getCommunicationInfo().size(); i++) {
				CommunicationInfo commInfo = communicationsParams.getCommunicationInfo().get(i);
				logCommSettings("Send data", commInfo, logger);
			}
			long startTime = System.currentTimeMillis();
			// The result may be null; unlike ippsSendData there is no null or slow-response check,
			// and it is logged as is.
			sessionResult = this.stub.tcpSendData(communicationsParams, port, dataArray);
			long intervalTime = System.currentTimeMillis() - startTime;
			logger.info("tcpSendData: Time: " + intervalTime+" Port: "+ port + " Session: "  + sessionResult);
		}catch (Exception e){
			logger.error("tcpSendData() ERROR: " + e.getMessage() , e);
			throw new ConnectException("Agent is not connected or need upgrade.");
		}
		return sessionResult;
	}

	public SessionResult ippsSendData(Map<String, String> moids, ArrayOfCommunicationInfo communicationsParams, String pathIPPS, final byte[] dataArray) throws ConnectException {
		SessionResult sessionResult = null;
		try{
			long startTime = System.currentTimeMillis();
			sessionResult = stub.ippsSendData(communicationsParams, pathIPPS, dataArray);
			long intervalTime = System.currentTimeMillis() - startTime;
			// A response slower than 30000 ms is only logged; a null response is logged and
			// returned as null.
			if (sessionResult != null){
				if (intervalTime > 30000L){
					logger.error("Exceeded Response Time: " + intervalTime + " IPPS:" + pathIPPS);
				}
			} else {
				logger.error("Response is NULL. Time: " + intervalTime + " IPPS:" + pathIPPS);
			}
		}catch (Exception e){
			logger.error("ippsSendData() ERROR: " +e.getMessage() , e);
			throw new ConnectException("Agent is not connected or need upgrade.");
		}
		return sessionResult;
	}

	/**
	 * Builds one log record with a section each for login, additional and SNMP settings; fields
	 * within a section are separated by "|" and lines by CRLF, and each missing section gets a "No
	 * ... params." line.
	 */
	public static void logCommSettings(String header, CommunicationInfo comm, Log logger) {
		String lineBreak = "\r\n";
		StringBuilder sb = new StringBuilder();
		sb.append(lineBreak).append("Operation: ").append(header).append(lineBreak);
		sb.append("IP Address: ").append(comm.getIPAddress()).append(lineBreak);
		if (comm.getLoginParams() != null) {
			sb.append("Login params:").append(lineBreak);
			sb.append("CC password:").append(maskSecret(comm.getLoginParams().getCommandCenterPassword())).append("|");
			sb.append("Login:").append(maskSecret(comm.getLoginParams().getLogin())).append("|");
			sb.append("Password:").append(maskSecret(comm.getLoginParams().getPassword())).append("|");
			sb.append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication()).append("|");
			sb.append("SSL:").append(comm.getLoginParams().isUseSSL()).append(lineBreak);
		} else {
			sb.append("No Login params.").append(lineBreak);
		}
		if (comm.getAdditionalParams() != null) {
			sb.append("Additional params:").append(lineBreak);
			sb.append("MAC address:").append(comm.getAdditionalParams().getMacAddress()).append("|");
			sb.append("TCP/IP port:").append(comm.getAdditionalParams().getTcpIpPort()).append("|");
			sb.append("General prop supported:").append(comm.getAdditionalParams().isGeneralSupported()).append("|");
			sb.append("Login supported:").append(comm.getAdditionalParams().isLoginSupported()).append("|");
			sb.append("SSL supported:").append(comm.getAdditionalParams().isSslSupported()).append(lineBreak);
		} else {
			sb.append("No Additional params.").append(lineBreak);
		}

		if (comm.getSnmpTarget() != null) {
			sb.append("SNMP params:").append(lineBreak);
			sb.append("Timeout:").append(comm.getSnmpTarget().getTimeout()).append("|");
			sb.append("Retry:").append(comm.getSnmpTarget().getRetry()).append("|");
			sb.append("Version:").append(comm.getSnmpTarget().getProtocol().name()).append("|");
			// Any protocol other than VERSION_3 takes the community branch; version 3 logs the
			// user, the masked password and the security, encryption and hash settings instead.
			if(comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3) {
				sb.append("RC:").append(maskSecret(comm.getSnmpTarget().getReadCommunity())).append("|");
				sb.append("WC:").append(maskSecret(comm.getSnmpTarget().getWriteCommunity())).append(lineBreak);
			} else {
				sb.append("User:").append(maskSecret(comm.getSnmpTarget().getUser())).append("|");
				sb.append("Password:").append(maskSecret(comm.getSnmpTarget().getPassword())).append("|");
				sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
				sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption().name()).append("|");
				sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(lineBreak);
			}
		} else {
			sb.append("No SNMP params.").append(lineBreak);
		}
		sb.append("------------------------------------------").append(lineBreak);
		logger.info(sb.toString());
	}

	/**
	 * Maps null to "null", an empty string to "<empty>" and any other value to eight asterisks, so
	 * the logged text does not reveal the length; for example "abc" and a 40-character key both
	 * become "********".
	 */
	private static String maskSecret(String value) {
		if (value == null) {
			return "null";
		}
		return value.isEmpty() ? "<empty>" : "********";
	}
}
