package com.galmerio.netadmin.device.network.messaging;

import com.galmerio.netadmin.network.manager.interfaces.NetworkDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Network changes waiting for each console session. A session is known from its first
 * getUpdates call on and forgotten when its session ends; each change reaches every known
 * session once.
 */
public class UpdateNetworkQueue implements HttpSessionListener {

	private static final UpdateNetworkQueue INSTANCE = new UpdateNetworkQueue();

	private final Map<String, List<String>> pending = new HashMap<String, List<String>>();

	public static UpdateNetworkQueue getInstance() {
		return INSTANCE;
	}

	public synchronized void addUpdate(String type, NetworkDTO dto) {
		StringBuilder sb = new StringBuilder("{ \"type\" : \"").append(type).append("\"");
		if (dto != null) {
			sb.append(", \"network\" : \"").append(dto.getMoId()).append("\"");
			sb.append(", \"alias\" : \"").append(quote(dto.getNetworkAlias())).append("\"");
		}
		String update = sb.append(" }").toString();
		for (List<String> list : pending.values()) {
			list.add(update);
		}
	}

	/**
	 * Takes the session's pending changes as { "events" : [...] }, or "" when there is none.
	 */
	public synchronized String getUpdates(String sessionId) {
		List<String> list = pending.put(sessionId, new ArrayList<String>());
		if (list == null || list.isEmpty()) {
			return "";
		}
		return "{ \"events\" : [" + String.join(",", list) + "] }";
	}

	public void sessionCreated(HttpSessionEvent event) {
	}

	public void sessionDestroyed(HttpSessionEvent event) {
		synchronized (INSTANCE) {
			INSTANCE.pending.remove(event.getSession().getId());
		}
	}

	private static String quote(String s) {
		return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
