/*
 * A per-network thread that polls an agent's discovery dispatcher while the agent reports
 * discovery active for that network. Each batch of DiscoveryData is converted to SNMPDiscoveryData
 * and handed to the DiscoveryQueue. run waits first, loops on isDiscoveryActive and collects one
 * last batch after discovery ends. It then notifies the ProcessorListener. kill and destroy set
 * volatile flags from other threads, which the loop and collectDiscoveryData read. Old-generation
 * memory use is logged around each non-empty batch.
 */
package com.galmerio.netadmin.device.discovery.snmp;

import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryData;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceDiscoveryDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.DiscoveryData;
import com.galmerio.netadmin.device.service.stubs.devicediscovery.Result;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.core.PollingActivityLog;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;
import com.galmerio.netadmin.mw.mo.PropertyResult;

import java.lang.management.MemoryUsage;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceProcessor extends Thread
{
	private static final Log LOG = LogFactory.getLog(DeviceProcessor.class.getSimpleName());
	private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();

	private static final String SSL = "ssl";
	private static final String USER_LOGIN = "userLogin";
	private static final String USER_PASSWORD = "userPassword";
	private static final String AUTH_MODE_SWITCH = "authModeSwitch";

	private long initDelay = 0;

	private Hashtable discoveryParam = null;
	private Network network = null;
	private ProcessorListener processorListener = null;
	private DiscoveryQueue discoveryQueue;

	private volatile boolean killProcessor = false;
	private volatile boolean destroyProcessor = false;

	/**
	 * Running count across all batches, written only by this thread and reported when discovery
	 * finishes.
	 */
	int totalDevices = 0;

	public DeviceProcessor(Hashtable discoveryParam, Network network, ProcessorListener processorListener, DiscoveryQueue discoveryQueue)
	{
		super("DeviceProcessor-" + network.getMoId());

		this.discoveryParam = discoveryParam;
		this.network = network;
		this.processorListener = processorListener;
		this.discoveryQueue = discoveryQueue;

		setName("DeviceProcessor-" + network.getMoId());

		if (discoveryParam != null)
		{
			// A non-null discoveryParam must hold SNMP_INIT_DELAY as a Long; a missing entry
			// throws NullPointerException on unboxing.
			initDelay = (Long) discoveryParam.get(SNMPDiscovery.SNMP_INIT_DELAY);
		}
	}
	
	public Hashtable getDiscoveryParam(){
		return this.discoveryParam;
	}

	/**
	 * Each message goes to both the class log and the polling activity log, tagged with the
	 * network MOID.
	 */
	private void LOG_INFO(String actionName, String actionState, String message)
	{
		LOG.info("[" + network.getMoId() + "] " + actionName + ": " + actionState + " - " + message);
		LOG_POLLING.info("DeviceProcessor", actionName, actionState, network.getMoId(), message);
	}

	private void LOG_ERROR(String actionName, String actionState, String message, Throwable throwable)
	{
		LOG.error("[" + network.getMoId() + "] " + actionName + ": " + actionState + " - " + message, throwable);
		LOG_POLLING.error("DeviceProcessor", actionName, actionState, network.getMoId(), message, throwable);
	}

	@Override
	public void run()
	{
		LOG_INFO("Discovery", "STARTED", "...");

		try
		{
			// A fixed 10-second pause before the first poll; an interrupt only ends the wait
			// early.
			Thread.sleep(10000);
		}
		catch (InterruptedException e)
		{
		}

		if (discoveryQueue == null)
		{
			LOG_ERROR("Discovery", "", "DiscoveryQueue is NULL - Exit", null);
			return;
		}

		try
		{
			// The dispatcher belongs to the agent cached for this network's MOID. Failures here or
			// while polling are caught below.
			DeviceDiscoveryDispatcher dispatcher = AgentClientFactory.getCachedClient(AgentClientFactory.getCachedAgentByNetworkId(network.getMoId()))
					.getDeviceDiscoveryDispatcher();

			while (dispatcher.isDiscoveryActive(network.getMoId()))
			{
				// After kill, iterations skip both collection and the sleep, so the loop only
				// re-checks isDiscoveryActive until discovery ends.
				if (!killProcessor)
				{
					LOG_INFO("Discovery", "", "IN PROGRESS");

					NetAdmin.waitFreeingOldGen(5, 30, 10000);

					collectDiscoveryData(dispatcher);
					try
					{
						Thread.sleep(5000);
					}
					catch (Exception e)
					{
					}
				}
			}
			LOG_INFO("Discovery", "", "FINISHED");

			// A final collection picks up devices reported after the last poll. It runs even after
			// kill, and only destroy turns it into a no-op.
			collectDiscoveryData(dispatcher);

			LOG_INFO("Discovery", "RESULT", "Total found: " + totalDevices);
		}
		catch (Exception ex)
		{
			LOG_ERROR("Discovery", "Exception", "" + ex.getMessage(), ex);
		}
		finally
		{
			// The listener is told on normal and exceptional exit from the try, but not after the
			// early return for a null queue.
			if (processorListener != null)
			{
				LOG_INFO("Processor listener", "Stopping", "...");

				processorListener.onProcessorStop(network.getMoId());
			}
		}
	}	

	private void collectDiscoveryData(DeviceDiscoveryDispatcher dispatcher)
	{
		if (destroyProcessor)
			return;

		// -1 marks sizes that could not be read. Sizes are whole MiB by integer division, so
		// 157286400 bytes is logged as 150.
		long memoryUsedBefore = -1;
		long memoryCommittedBefore = -1;
		if (NetAdmin.getOldGenPool() != null)
		{
			MemoryUsage memoryUsage = NetAdmin.getOldGenPool().getUsage();
			if (memoryUsage != null)
			{
				memoryUsedBefore = memoryUsage.getUsed() / (1024 * 1024);
				memoryCommittedBefore = memoryUsage.getCommitted() / (1024 * 1024);
			}
		}

		List<DiscoveryData> devices = dispatcher.collectDiscoveryData(network.getMoId());

		if (devices != null)
		{
			totalDevices += devices.size();

			StringBuilder sb = new StringBuilder();
			sb.append("Found: ").append(devices.size());
			sb.append(" Total: ").append(totalDevices);

			if (devices.size() > 0)
			{
				if (NetAdmin.getOldGenPool() != null)
				{
					MemoryUsage memoryUsage = NetAdmin.getOldGenPool().getUsage();
					if (memoryUsage != null)
					{
						sb.append(" Memory Used ").append(memoryUsedBefore).append("->").append(memoryUsage.getUsed() / (1024 * 1024));
						sb.append(" Committed: ").append(memoryCommittedBefore).append("->").append(memoryUsage.getCommitted() / (1024 * 1024));
					}
				}
			}

			LOG_INFO("CollectDiscoveryData", "", sb.toString());

			// Null entries and failed conversions are logged and skipped. Every other device is
			// tagged with this network and queued in batch order.
			for (DiscoveryData discoveryData : devices)
			{
				if (discoveryData == null)
				{
					LOG_ERROR("CollectDiscoveryData", "", "DiscoveryData is NULL", null);
					continue;
				}

				SNMPDiscoveryData discData = convertData(discoveryData, network.getMoId());

				if (discData == null)
				{
					LOG_ERROR("CollectDiscoveryData", "", "SNMPDiscoveryData is NULL", null);
					continue;
				}

				discData.setNetwork(network);

				discoveryQueue.processDevice(discData);
			}
		}
	}

	/**
	 * Copies one agent record. Target parameters come from convertSnmpInfo plus ssl, login,
	 * password and auth mode from discoveryParam. When discoveryParam is non-null it must hold all
	 * four keys, because Hashtable rejects null values.
	 */
	private SNMPDiscoveryData convertData(DiscoveryData data, String netHandle)
	{
		SNMPDiscoveryData result = null;

		if (data != null)
		{
			result = new SNMPDiscoveryData();
			result.setMOID(data.getMoId());
			result.setMOType(data.getMoType());
			result.setMOName(data.getMoName());
			result.setDisplayName(data.getModelName());
			result.setNetHandle(netHandle);
			result.setSerialNumber(data.getSerialNumber());
			result.setMacAddress(data.getMacAddress());
			result.setBasedModelName(data.getBaseModelName());
			result.setBrandName(data.getBrandName());
			result.setModelName(data.getModelName());
			// The agent's SnmpDiscoveryInfo must be non-null; it is read here and converted below.
			result.setAddress(data.getSnmpDiscoveryInfo().getAddress());

			Hashtable<String, Object> params = BasicUtil.convertSnmpInfo(data.getSnmpDiscoveryInfo(), netHandle);

			if (discoveryParam != null)
			{
				params.put(SSL, discoveryParam.get(SSL));
				params.put(USER_LOGIN, discoveryParam.get(USER_LOGIN));
				params.put(USER_PASSWORD, discoveryParam.get(USER_PASSWORD));
				params.put(AUTH_MODE_SWITCH, discoveryParam.get(AUTH_MODE_SWITCH));
			}

			SNMPTarget target = null;
			try
			{
				// An unresolvable host is only logged; the device is still returned, with a null
				// target.
				target = new SNMPTarget(params);
			}
			catch (UnknownHostException e)
			{
				LOG_ERROR("convertData", "", e.getMessage(), e);
			}
			result.setTarget(target);

			result.setDiscoveryParam(params);

			List<PropertyResult> propertiesResults = new ArrayList<PropertyResult>();

			// data.getProperties() must be non-null; each result is copied field by field into a
			// PropertyResult.
			for (Result discPropResult : data.getProperties().getResult())
			{
				PropertyResult propertyResult = new PropertyResult();

				propertyResult.setError(discPropResult.getError());
				propertyResult.setErrorString(discPropResult.getErrorString());
				propertyResult.setExceptionType(discPropResult.getExceptionType());

				List<Integer> index = new ArrayList<Integer>();

				// A result without an index leaves the PropertyResult index unset rather than set
				// to an empty list.
				if (discPropResult.getIndex() != null)
				{
					index.addAll(discPropResult.getIndex().getInt());
					propertyResult.setIndex(index);
				}

				propertyResult.setPropertyId(discPropResult.getPropertyId());
				propertyResult.setType(discPropResult.getType());
				propertyResult.setValue(discPropResult.getValue());

				propertiesResults.add(propertyResult);
			}

			result.setPropertiesResults(propertiesResults);
		}

		return result;
	}

	/**
	 * The check and set run under the lock, so repeated calls log once. Only the loop in run reads
	 * the flag.
	 */
	public synchronized void kill()
	{
		if (killProcessor)
			return;

		killProcessor = true;

		LOG_INFO("KILL", "", "command received");
	}

	@Override
	public synchronized void destroy()
	{
		if (destroyProcessor)
			return;

		destroyProcessor = true;

		LOG_INFO("DESTROY", "", "command received");
	}
}
