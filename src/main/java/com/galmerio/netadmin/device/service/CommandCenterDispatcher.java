/*
 * Forwards requests to a command center through an agent, using the forwarding web service. The
 * proxy is built the same way as the agent status proxy: from the agent's URL, with an endpoint
 * override for remote agents and a security context, but here no timeouts are set. send relays raw
 * request bytes, and changePassword relays a batch of password changes. Both time the call, log
 * slow, empty or null replies, and swallow exceptions, returning null in that case.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.device.service.stubs.commandcenter.ArrayOfChangePasswordResult;
import com.galmerio.netadmin.device.service.stubs.commandcenter.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.commandcenter.CommandCenterForwardingService;
import com.galmerio.netadmin.device.service.stubs.commandcenter.ICommandCenterForwardingService;
import com.galmerio.netadmin.device.service.util.SecurityTools;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CommandCenterDispatcher 
{	
	private static final Log logger = LogFactory.getLog(CommandCenterDispatcher.class);	
	private static final String WS_URL = "/ws/km-device-agent/command-center-forwarding/";
	private static final String SERVICE_QNAME = "CommandCenterForwardingService";
	private static final String WSDL_LOC = "http://tempuri.org/";
	private ICommandCenterForwardingService stub;
	
	public CommandCenterDispatcher(Agent agent)
	{
		stub = createCommandCenterForwardingServiceProxy(agent);
	}
	
	public ICommandCenterForwardingService getCommandCenterForwardingService()
	{
		return stub;
	}	
	
	public static ICommandCenterForwardingService createCommandCenterForwardingServiceProxy(Agent agent) 
	{
		// A null agent yields a port with default service settings and no security context.
		if(agent == null){
			CommandCenterForwardingService service = new CommandCenterForwardingService();
			return service.getCustomBindingICommandCenterForwardingService();
		}
		
		URL address = SecurityTools.createUrl(
				agent.getAddress(),agent.getPort(),WS_URL);
		
		CommandCenterForwardingService service ;
		if(address != null){
			service = new CommandCenterForwardingService(address,new QName(WSDL_LOC,SERVICE_QNAME));
		}else{
			service = new CommandCenterForwardingService();			
		}
		ICommandCenterForwardingService port = service.getCustomBindingICommandCenterForwardingService();
		
		// Same rule as the status proxy: only a remote agent with a non-null URL gets its endpoint
		// set explicitly.
		if (!agent.isLocal() && address != null) {		
				((BindingProvider) port)
				.getRequestContext()
				.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address.toString());			
		}
		
		SecurityTools.initSecurityContext(((BindingProvider) port)
				.getRequestContext());
		
		return port;
	}
	
	/**
	 * Returns the command center's reply, or null if the call threw. moid appears only in the
	 * error log.
	 */
	public byte[] send(String moid, String ipCommandCenter, Integer port, byte[] requestArray )
	{
		byte[] responseArray = null;
		try 
		{
			long startTime = System.currentTimeMillis();
			
			// The agent is asked to forward requestArray to ipCommandCenter on the given port and
			// to return the reply bytes.
			responseArray = stub.getResponce(ipCommandCenter, port, requestArray);

			long intervalTime = System.currentTimeMillis() - startTime;

			if(responseArray != null) {

				// A reply taking more than 30000 ms, which is 30 seconds, is logged as slow.
				// Because of the else-if, a reply that is both slow and empty is logged only as
				// slow.
				if(intervalTime > 30000) { 
					logger.error("Exceeded Response Time: " + intervalTime +
							" - " + ipCommandCenter + ":" + port + " - Length: " + responseArray.length);

				} 
				else if(responseArray.length == 0) {
					logger.error("Empty Response - Time: " + intervalTime + 
							" - " + ipCommandCenter + ":" + port);
				}

			} 
			else {
				logger.error("Response is NULL - Time: " + intervalTime + 
						" - " + ipCommandCenter + ":" + port);
			}

		} 
		catch (Exception e) 
		{
			logger.error("send() " + "moid: " + moid + " " + ipCommandCenter + ":" + port + 
					" ERROR: " + e.getMessage(), e);
		}

		return responseArray;
	}
	
	/**
	 * Returns the agent's per-entry results, or null after an exception.
	 */
	public ArrayOfChangePasswordResult changePassword(ArrayOfCommunicationInfo commInfoList, String newPassword)
	{
		ArrayOfChangePasswordResult responseArray = null;
		try 
		{
			long startTime = System.currentTimeMillis();
			
			responseArray = stub.changePassword(commInfoList, newPassword);

			long intervalTime = System.currentTimeMillis() - startTime;

			if(responseArray != null) {

				// Uses the same 30-second threshold as send. A slow reply is logged only as slow.
				// Otherwise, a null or empty result list is logged as an empty response.
				if(intervalTime > 30000) {
					logger.error("Exceeded Response Time: " + intervalTime);
				} 
				else if(responseArray.getChangePasswordResult() == null || responseArray.getChangePasswordResult().size() == 0) 
				{
					logger.error("Empty Response - Time: " + intervalTime);
				}

			} 
			else 
			{
				logger.error("Response is NULL - Time: " + intervalTime);
			}

		} 
		catch (Exception e) 
		{
			logger.error("changePassword()" +
					" ERROR: " + e.getMessage(), e);
		}
		return responseArray;
	}
}
