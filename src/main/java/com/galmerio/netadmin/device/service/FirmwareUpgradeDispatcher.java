/*
 * Wraps a SOAP port for the agent's firmware-upgrade web service, built in the one-argument
 * constructor by an agent-based factory. The upgrade start and status calls turn failures into
 * AgentException: SOAP faults become AUTHENTICATION and any other exception becomes NOT_CONNECTED.
 * The remaining methods forward straight to the port, so their exceptions reach the caller
 * unchanged. The no-argument constructor leaves the port null, and cleanUpFuDispatcher sets it
 * back to null. Every forwarding method therefore needs a dispatcher built with an agent and not
 * yet cleaned up.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.FirmwareUpgradeService;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.IFirmwareUpgradeService;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.UpgradeStatus;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FirmwareUpgradeDispatcher {
	private static final Log LOG = LogFactory.getLog("FirmwareUpgradeDispatcher");

	private static final String WS_URL = "/ws/km-device-agent/firmware-upgrade/";
	private static final String SERVICE_QNAME = "FirmwareUpgradeService";
	private static final String WSDL_LOC = "http://tempuri.org/";

	private IFirmwareUpgradeService stub;
	private Agent agent;

	/**
	 * Leaves both stub and agent null, so any call that reaches the port throws
	 * NullPointerException.
	 */
	public FirmwareUpgradeDispatcher() {
	}
	
	public FirmwareUpgradeDispatcher(Agent agent) {
        this.stub = createFirmwareUpgradeServiceProxy(agent);
        this.agent = agent;
	}

	public IFirmwareUpgradeService getFirmwareUpgradeService() {
		return stub;
	}

	/**
	 * Builds the port the same way as the restart proxy: a null agent gives the default port.
	 * Otherwise the WSDL comes from the agent URL when one can be built, remote agents with a
	 * built URL get an endpoint override, and the security context is always set.
	 */
	public static IFirmwareUpgradeService createFirmwareUpgradeServiceProxy(Agent agent) {
		if (agent == null) {
			FirmwareUpgradeService service = new FirmwareUpgradeService();
			return service.getCustomBindingIFirmwareUpgradeService();
		} else {
            URL url = SecurityTools.createUrl(agent.getAddress(), agent.getPort(), WS_URL);
            FirmwareUpgradeService service;
	    	if (url != null) {
	            // The QName, with namespace WSDL_LOC and local part SERVICE_QNAME, names the
	            // service element looked up in the WSDL at that URL.
	            service = new FirmwareUpgradeService(url, new QName(WSDL_LOC, SERVICE_QNAME));
	    	} else {
	            service = new FirmwareUpgradeService();
	    	}
			IFirmwareUpgradeService port = service.getCustomBindingIFirmwareUpgradeService();
			// remote agents are reached through their own address
			if (!agent.isLocal() && url != null) {
				((BindingProvider)port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url.toString());
			}
			SecurityTools.initSecurityContext(((BindingProvider)port).getRequestContext());
			return port;
		}
	}

	/**
	 * Logs the device's model, IP, MAC, serial number and system firmware before the call. A null
	 * commInfo or null additional params throws inside the try, so that case is reported as
	 * NOT_CONNECTED. The string from the port is returned unchanged.
	 */
	public String startUpgradeDevice(CommunicationInfo commInfo, String firmwareFileFQN) throws AgentException {
		try {
			LOG.info("startUpgradeDevice: " + commInfo.getAdditionalParams().getBaseModelName()
				+ ", IP: "
				+ commInfo.getIPAddress()
				+ ", Mac: "
				+ commInfo.getAdditionalParams().getMacAddress()
				+ ", SN: "
				+ commInfo.getAdditionalParams().getSerialNumber()
				+ ", SysFW: "
				+ commInfo.getAdditionalParams().getSystemFirmware()
				+ ", FQN: "
				+ firmwareFileFQN
				);
			return stub.upgradeDevice(commInfo, firmwareFileFQN);
		} catch (SOAPFaultException ex) {
			throw new AgentException(AgentException.AgentExceptionType.AUTHENTICATION, ex.getMessage(), ex);
		} catch (Exception ex) {
			throw new AgentException(AgentException.AgentExceptionType.NOT_CONNECTED, ex.getMessage(), ex);
		}
	}

	/**
	 * Uses the same exception mapping as startUpgradeDevice: SOAP faults become AUTHENTICATION and
	 * anything else becomes NOT_CONNECTED.
	 */
	public UpgradeStatus getUpgradeStatus(String upgradeId) throws AgentException {
		try {
			return stub.getUpgradeStatus(upgradeId);
		} catch (SOAPFaultException ex) {
			throw new AgentException(AgentException.AgentExceptionType.AUTHENTICATION, ex.getMessage(), ex);
		} catch (Exception ex) {
			throw new AgentException(AgentException.AgentExceptionType.NOT_CONNECTED, ex.getMessage(), ex);
		}
	}

	/**
	 * Drops both references. After this, every method that uses the port throws
	 * NullPointerException until a new dispatcher is made.
	 */
	public void cleanUpFuDispatcher()
	{
		this.agent		= null;
		this.stub		= null;
		return;
	}
	
	/**
	 * Forwards without any exception translation, unlike the upgrade calls, so web service
	 * failures reach the caller unwrapped.
	 */
	public void startHttpServer (String serverListeningIp)
	{
		this.stub.startHttpServer (serverListeningIp);
		return;
	}
	
	public void stopHttpServer ()
	{
		this.stub.stopHttpServer ();
		return;
	}
	
	public String getServerURL ()
	{
		return stub.getServerUrl();
	}
	
	public String getServerFilePath (String serverSideFilePath)
	{
		return stub.getServerFilePath(serverSideFilePath);
	}
	
	/**
	 * Forwards file name and target host to the port as given; no check or logging happens here.
	 */
	public void downloadFiles (String fileName, String targetHostIp)
	{
		this.stub.downloadFiles(fileName, targetHostIp);
	}

	public void downloadCertFiles (String fileName, String targetHostIp)
	{
		this.stub.downloadCertFiles(fileName, targetHostIp);
	}

	/**
	 * Sends the command to the port and returns nothing; the outcome is read separately through
	 * getPrescribeResult with the same connectInfo.
	 */
	public void sendPrescribeCommand (String connectInfo, String command)
	{
		this.stub.sendPrescribeCommand(connectInfo, command);
	}
	
	public String getPrescribeResult (String connectInfo)
	{
		return this.stub.getPrescribeResult(connectInfo);
	}
	
	/**
	 * Returns the port's string response unchanged and lets exceptions propagate.
	 */
	public String ftpPutFile(String ftpPutInfo, String targetFilePath)
	{
		return this.stub.ftpPutFile(ftpPutInfo, targetFilePath);
	}
	
	public String verifySignature (String filePath)
	{
		return this.stub.verifySignature(filePath);
	}
}
