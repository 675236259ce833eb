/*
 * Asks the agent that owns the controller's managed object to identify the device, then builds an
 * SNMPDiscoveryData from the reply with a MOID, target, address, class name and display name. The
 * MOID is derived from the serial number, or taken from the agent for GENERIC devices. Every
 * exception raised while identifying ends in the outer catch. That catch frees the controller
 * through MOClassFactory and reports the error as a ConnectException. Agent errors also record a
 * new status on both the stored and the cached agent.
 */
package com.galmerio.netadmin.device.discovery.snmp;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryData;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.AgentException;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.DiscoveryData;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AgentPrinterFilter implements SNMPDiscoveryFilter
{
	private static final Log LOG = LogFactory.getLog(AgentPrinterFilter.class);

	private static final boolean DO_LOG = false;

	@Override
	public SNMPDiscoveryData identifyDevice(SNMPTarget target, DeviceController controller) throws UnknownHostException, ConnectException
	{
		// A null controller yields null, not an exception, so callers must treat null as "not
		// identified".
		if (controller == null)
		{
			return null;
		}

		SNMPDiscoveryData deviceInfo = null;

		String address = (String) controller.getAdaptorParams().get("address"); //$NON-NLS-1$
		String moid = controller.getMoId();
		String modelName = controller.getModelName();

		MOClassFactory moclassInstance = MOClassFactory.getInstance();

		try
		{
			System.currentTimeMillis();

			DiscoveryData discoveryData = null;

			try
			{
				// The agent is found by the controller's MOID and receives the controller's whole
				// adaptor parameter map.
				discoveryData = AgentClientFactory.getCachedClient(moid).getDeviceDiscoveryDispatcher().identifyDevice(controller.getAdaptorParams());
			}
			catch (AgentException ae)
			{
				Agent agent = AgentClientFactory.getAgent(moid);

				// Authentication failures mark the agent AUTHENTICATION; any other agent error
				// marks it NOT_CONNECTED.
				if (ae.getAgentExceptionType() == AgentException.AgentExceptionType.AUTHENTICATION)
					agent.setStatus(Agent.AGENT_STATUS.AUTHENTICATION);
				else
					agent.setStatus(Agent.AGENT_STATUS.NOT_CONNECTED);

				// The new status is copied onto the cached agent instance, when one exists, before
				// the stored agent is updated, so both copies agree.
				Agent cachedAgent = AgentClientFactory.getCachedAgent(agent.getId());
				if (cachedAgent != null)
					cachedAgent.setStatus(agent.getStatus());

				AgentClientFactory.updateAgent(agent);

				moclassInstance.freeController(controller);

				throw new ConnectException("Agent connection error " + ae.getMessage() + " " + moid + " : " + modelName + " : " + address); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}

			// A null reply means the agent did not find the device at this address.
			if (discoveryData == null)
			{
				moclassInstance.freeController(controller);

				throw new ConnectException("Device was not found " + modelName + ":" + address + ":" + moid); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}

			deviceInfo = new SNMPDiscoveryData();

			String generatedMOID = null;

			// For example, moName "GENERIC" takes discoveryData.getMoId() unchanged. Any other
			// class builds the MOID from the serial number with the "PD" and "KYO" parts. A serial
			// number that is null, empty or "unknown" in any case leaves generatedMOID null.
			if (!"GENERIC".equalsIgnoreCase(discoveryData.getMoName())) //$NON-NLS-1$
			{
				String snoormac = discoveryData.getSerialNumber();

				if (snoormac != null && snoormac.length() > 0 && !"unknown".equalsIgnoreCase(snoormac)) //$NON-NLS-1$
				{
					generatedMOID = deviceInfo.makeMOID("PD", "KYO", snoormac, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			else
			{
				generatedMOID = discoveryData.getMoId();
			}

			// This ConnectException is raised inside the try, so the catch below frees the
			// controller and rewraps its message.
			if (generatedMOID == null)
			{
				throw new ConnectException("Can't retrieve DEV_SERIALNUMBER " + moid + " : " + modelName + " : " + address); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}

			deviceInfo.setMOID(generatedMOID);

			deviceInfo.setTarget(target);

			deviceInfo.setMOType("DEVICE"); //$NON-NLS-1$

			deviceInfo.setAddress(address);

			if (discoveryData.getMoName() != null) // in DiscoveryData.moName will be MO-CLASS-NAME
			{
				deviceInfo.setMOName(discoveryData.getMoName()); 
			} 
			else 				
			{
				// set the MO-CLASS-NAME e.g. GALMERIO
				deviceInfo.setMOName("GALMERIO");
			}
		
			String displayName = discoveryData.getModelName();

			deviceInfo.setDisplayName(displayName);

			return deviceInfo;
		}
		catch (Exception e)
		{
			moclassInstance.freeController(controller);

			throw new ConnectException("Agent connection error " + e.getMessage() + " " + moid + " : " + modelName + " : " + address); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
	}
}
