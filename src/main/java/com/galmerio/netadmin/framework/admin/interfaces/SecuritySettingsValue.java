/*
 * Serializable bean holding security settings: a protocol code for HTTP or HTTPS, a user locking
 * time and a maximum inactive interval. Both numeric settings default to 30. It also defines an
 * enum of security types.
 */
package com.galmerio.netadmin.framework.admin.interfaces;

import java.io.Serializable;

public class SecuritySettingsValue implements Serializable {

	public static final int PROTOCOL_HTTP = 1;
	public static final int PROTOCOL_HTTPS = 2;
	
	public enum SECURITY_TYPES {
		OFF("off", "Off"),
		SSL_TLS("ssl_tls", "SSL/TLS"),
		STARTTLS("starttls", "STARTTLS");
		
	    private final String securityName;       
	    private final String securityID;

	    /**
	     * Each constant pairs a lowercase ID, returned by getID, with a display name, returned by
	     * getName; the constructor takes the ID first.
	     */
	    private SECURITY_TYPES(String id, String name) {
	    	securityID = id;
	    	securityName = name;
	    }
	    
	    public String getName() {
	    	return securityName;
	    }
	    
	    public String getID() {
	    	return securityID;
	    }
	}


	private int protocol = PROTOCOL_HTTP;
	private int userLockingTime = 30;
	private int maxInactiveInterval = 30;

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public int getUserLockingTime() {
		return userLockingTime;
	}

	public void setUserLockingTime(int userLockingTime) {
		this.userLockingTime = userLockingTime;
	}

	public int getMaxInactiveInterval() {
		return maxInactiveInterval;
	}

	public void setMaxInactiveInterval(int maxInactiveInterval) {
		this.maxInactiveInterval = maxInactiveInterval;
	}
}
