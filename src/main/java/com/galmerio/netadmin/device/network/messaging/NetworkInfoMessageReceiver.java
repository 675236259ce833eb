package com.galmerio.netadmin.device.network.messaging;

import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;
import com.galmerio.netadmin.network.manager.NetworkManager;
import com.galmerio.netadmin.network.manager.interfaces.NetworkDTO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Receives the NETWORK.ADD/UPDATE/DELETE events of the NetworkManager, for which
 * NetActionProvider registers it, and queues them for the consoles' tree views
 * (UpdateNetworkQueue, read by the tv_refresh command).
 */
public class NetworkInfoMessageReceiver implements GEventObserver {

	private static final Log LOG = LogFactory.getLog(NetworkInfoMessageReceiver.class);

	public void update(GEvent event) {
		try {
			NetworkDTO dto = (NetworkDTO) event.getProperty(NetworkManager.NETWORK_DTO_KEY);
			LOG.info("update: " + event.getType() + ": " + (dto == null ? null : dto.getMoId()));
			UpdateNetworkQueue.getInstance().addUpdate(event.getType(), dto);
		} catch (Exception ex) {
			LOG.error("Failed to process the network event...", ex);
		}
	}
}
