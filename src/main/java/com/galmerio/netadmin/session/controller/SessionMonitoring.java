/*
 * Mutable holder pairing a session id with a user name; SessionController compares records by the
 * session id alone when adding them to its lists.
 */
package com.galmerio.netadmin.session.controller;

public class SessionMonitoring {

	private String sesId;
	private String userName;

	public SessionMonitoring(String sesId, String userName)
	{
		this.sesId = sesId;
		this.userName = userName;
	}
	

	public String getSesId() {
		return this.sesId;
	}

	public void setSesId(String sesId) {
		this.sesId = sesId;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
