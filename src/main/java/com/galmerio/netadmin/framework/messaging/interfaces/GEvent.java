package com.galmerio.netadmin.framework.messaging.interfaces;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An event handed to the EventHandler, which delivers it to the observers registered for its
 * type. The id names the event; the properties carry its data ("payload", "ACTION", ...).
 */
public class GEvent implements Serializable {

	private String id;

	private String type;

	private Map properties = new HashMap();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	@SuppressWarnings("unchecked")
	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public void setProperties(Map properties) {
		this.properties = properties == null ? new HashMap() : properties;
	}
}
