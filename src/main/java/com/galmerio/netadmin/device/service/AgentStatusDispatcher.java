/*
 * Wraps one agent's status web service. The constructor builds a JAX-WS port for the agent once,
 * and each public call forwards to that port, catching transport errors, SOAP faults and other
 * exceptions. Only agentAlive lets an error escape: it turns a SOAP fault into an authentication
 * AgentException. The other calls log the error and return a fallback value. updateModelSupport
 * first loads the archive file into memory through readArchiveData and then sends all of its bytes
 * in one call.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.agentstatus.AgentStatusService;
import com.galmerio.netadmin.device.service.stubs.agentstatus.IAgentStatusService;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.core.PollingActivityLog;
import com.galmerio.netadmin.framework.model.Agent;
import com.sun.xml.ws.client.ClientTransportException;
import com.sun.xml.ws.developer.JAXWSProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AgentStatusDispatcher 
{	
	private static final Log LOG = LogFactory.getLog("AgentStatusDispatcher");
	private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
	private static final String AGENT_STATUS_DISPATCHER = "AgentStatusDispatcher";
	private static final String WS_URL = "/ws/km-device-agent/agent-status/";
	private static final String SERVICE_QNAME = "AgentStatusService";
	private static final String WSDL_LOC = "http://tempuri.org/";
	/**
	 * Built once in the constructor and reused by every call made on this instance.
	 */
	private IAgentStatusService stub;
	/**
	 * Used here only to put the agent's address and name into log lines.
	 */
	private Agent agent = null;
	
	public AgentStatusDispatcher(Agent agent)
	{
		stub = createAgentStatusServiceProxy(agent);
		this.agent = agent;
	}
	
	public IAgentStatusService getAgentStatusService()
	{
		return stub;
	}	
	
	/**
	 * A null agent gets a port with the service's default settings: no endpoint override, no
	 * timeouts and no security context.
	 */
	public static IAgentStatusService createAgentStatusServiceProxy(Agent agent) 
	{
		if(agent == null){
			AgentStatusService service = new AgentStatusService();
			return service.getCustomBindingIAgentStatusService();
		}
		
		// When createUrl gives null, the service falls back to its default constructor below.
		URL address = SecurityTools.createUrl(
				agent.getAddress(),agent.getPort(),WS_URL);	
		AgentStatusService service ;
		if(address != null){
			// The built URL serves as the WSDL location, and the QName pairs the namespace with
			// the service name.
			service = new AgentStatusService(address,new QName(WSDL_LOC,SERVICE_QNAME));
		}else{
			service = new AgentStatusService();			
		}	
		IAgentStatusService port = service.getCustomBindingIAgentStatusService();
		// Local agents, and agents whose URL is null, keep the endpoint from the WSDL. A remote
		// agent with a URL is pointed at that URL explicitly.
		if (!agent.isLocal() && address != null) {		
			((BindingProvider) port)
			.getRequestContext()
			.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address.toString());			
		}
		
		((BindingProvider) port)
					.getRequestContext()
					.put(JAXWSProperties.CONNECT_TIMEOUT, 180000);
		
		((BindingProvider) port)
					.getRequestContext()
					.put(JAXWSProperties.REQUEST_TIMEOUT, 180000);
		
		// The connect and request timeouts put into the context just above are both 180000 ms,
		// which is three minutes. The security context is added last, on the same request context.
		SecurityTools.initSecurityContext(((BindingProvider) port)
				.getRequestContext());
		
		return port;
	}
	
	/**
	 * Returns true only when the agent itself answers true. Transport failures and other
	 * exceptions are logged and give false. A SOAP fault is treated as failed authentication and
	 * rethrown as an AgentException.
	 */
	public boolean agentAlive() throws AgentException {
		try 
		{
			return stub.agentAlive();
		}
		catch (ClientTransportException ex) 
		{
			LOG.error("agentAlive: " + agent.getAddress() + " | " + agent.getName() + " ::" + " ClientTransportException: "+ ex.getMessage());				 
			// Of the failures here, only a transport failure is also written to the polling
			// activity log, as the agent not being connected.
			LOG_POLLING.error(AGENT_STATUS_DISPATCHER,"AgentAlive", "ClientTransportException", "[" + agent.getName() + "|" + agent.getAddress() + "]"," Agent is Not Connected", null);
		} 
		catch (SOAPFaultException ex) 
		{
		    LOG.error("agentAlive: " + agent.getAddress() + " | " + agent.getName() + " ::" + " SOAPFaultException: "+ ex.getMessage());
  		    LOG_POLLING.error(AGENT_STATUS_DISPATCHER,"AgentAlive", "SOAPFaultException", "[" + agent.getName() + "|" + agent.getAddress() + "]"," Authentication Failed", null);
 		    throw new AgentException(AgentException.AgentExceptionType.AUTHENTICATION, ex.getMessage(), ex);
		} 
		catch(Exception ex) 
		{
			// A ConnectException logs only its message; any other exception is logged with its
			// stack trace.
			if (ex instanceof ConnectException ) 
			{					
				LOG.error("agentAlive: " + agent.getAddress() + " | " + agent.getName() + " ::"  + " ConnectException: " + ex.getMessage());
			} 
			else 
			{
				LOG.error("agentAlive: " + agent.getAddress() + " | " + agent.getName() + " :: "  + ex.getMessage(), ex);
			}
		}

		return false;
	}

	public Integer getModelSupportRevision() 
	{
		// Stays -1 when the call fails for any reason, so callers can tell a failure apart from a
		// revision the agent reported.
		Integer revision = -1;
		try 
		{
			revision = stub.getModelSupportRevision();
		} 
		catch (ClientTransportException ex) 
		{
			LOG.error("getModelSupportRevision: " + agent.getAddress() + " | " + agent.getName() + " ::" + " ClientTransportException: "+ ex.getMessage());	
		}
		catch (SOAPFaultException ex) 
		{
			LOG.error("getModelSupportRevision: " + agent.getAddress() + " | " + agent.getName() + " ::" + " SOAPFaultException: "+ ex.getMessage());	
		}
		catch(Exception ex) 
		{
			if (ex instanceof ConnectException) 
			{
				LOG.error("getModelSupportRevision: " + agent.getAddress() + " | " + agent.getName() + " ::" + " ConnectException: " + ex.getMessage());	
			} 
			else 
			{
				LOG.error("getModelSupportRevision: " + agent.getAddress() + " | " + agent.getName() + " :: " + ex.getMessage(), ex);
			}	
		}
		return revision;
	}
	
	public String getAgentVersion() 
	{
		// Stays empty when the call fails, and that empty string is what callers get back after
		// any error.
		String version = "";
		try 
		{
			version = stub.getAgentVersion();
		} 
		catch (ClientTransportException ex) 
		{
			LOG.error("getAgentVersion: " + agent.getAddress() + " | " + agent.getName() + " ::" + " ClientTransportException: "+ ex.getMessage());	
		}
		catch (SOAPFaultException ex) 
		{
			LOG.error("getAgentVersion: " + agent.getAddress() + " | " + agent.getName() + " ::" + " SOAPFaultException: "+ ex.getMessage());	
		}
		catch(Exception ex) 
		{
			if (ex instanceof ConnectException) 
			{
				LOG.error("getAgentVersion: " + agent.getAddress() + " | " + agent.getName() + " ::" + " ConnectException: " + ex.getMessage());	
			} 
			else 
			{
				LOG.error("getAgentVersion: " + agent.getAddress() + " | " + agent.getName() + " :: " + ex.getMessage(), ex);
			}	
		}
		return version;
	}

	public boolean updateModelSupport(File modelSupportArchive) 
	{
		boolean updated = false;

		// A null result means the file is missing, is not a regular file or was not fully read,
		// and in those cases nothing is sent.
		byte[] data = readArchiveData(modelSupportArchive);
		
		if (data == null) 
		{
			LOG.error("updateModelSupport: Problem reading the update archive data.");
			return false;
		}

		try {
			// The whole archive travels as one byte array. Any exception leaves updated false.
			updated = stub.updateModelSupport(data);
		} 
		catch (ClientTransportException ex) 
		{
			LOG.error("updateModelSupport: " + agent.getAddress() + " | " + agent.getName() + " ::" + " ClientTransportException: "+ ex.getMessage());	
		}
		catch (SOAPFaultException ex) 
		{
			LOG.error("updateModelSupport: " + agent.getAddress() + " | " + agent.getName() + " ::" + " SOAPFaultException: "+ ex.getMessage());	
		}
		catch(Exception ex) 
		{
			if (ex instanceof ConnectException) 
			{
				LOG.error("updateModelSupport: " + agent.getAddress() + " | " + agent.getName() + " ::" + " ConnectException: " + ex.getMessage());	
			} 
			else 
			{
				LOG.error("updateModelSupport: " + agent.getAddress() + " | " + agent.getName() + " :: " + ex.getMessage(), ex);
			}	
		}
		return updated;
	}

	/**
	 * Returns null when the path does not exist or is not a regular file, for example a directory.
	 * After a read error, or when fewer bytes than the file size are read, null is also returned.
	 */
	private byte[] readArchiveData(File modelSupportArchive) 
	{
		byte[] data = null;

		if (modelSupportArchive.exists() && modelSupportArchive.isFile()) 
		{
			// The whole file is buffered in memory. An empty file gives a zero-length array: the
			// loop never runs, count equals size, and that empty array is returned rather than
			// null.
			int size = (int) modelSupportArchive.length();
			data = new byte[size];

			FileInputStream stream = null;
			try 
			{
				stream = new FileInputStream(modelSupportArchive);

				int count = 0;
				int n;
				// read may return fewer bytes than asked for, so the loop keeps asking for the
				// rest at offset count. For example, with size 10, reads of 6 and then 4 end with
				// count 10. The loop stops early when read returns -1 at the end of the stream.
				while (count < size && (n = stream.read(data, count, size - count)) > 0) {
					count += n;
				}

				if (count != size) {
					LOG.warn("File size and amount read do not match.");
					data = null;
				}
			} 
			catch (FileNotFoundException e) 
			{
				LOG.error("Model support update archive file not found.", e);
				data = null;
			} 
			catch (IOException e) 
			{
				LOG.error("Input error while reading the model support update archive.", e);
				data = null;
			} 
			finally 
			{
				if (stream != null) 
				{
					try 
					{
						// A failure to close is ignored, so it cannot replace the result already
						// held in data.
						stream.close();
					} 
					catch (IOException e) {
					}
				}
			}
		}

		return data;
	}
}
