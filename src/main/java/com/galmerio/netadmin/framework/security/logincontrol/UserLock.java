/*
 * Holds one user's failed-login count and the time of the latest failure. UserLockController keeps
 * one per user id and changes it through increase and reset.
 */
package com.galmerio.netadmin.framework.security.logincontrol;

import java.util.Date;

public class UserLock {
	String userId;
	int numFailedLogin = 0;
	/**
	 * UserLockController sets this on each recorded failure before it reads it.
	 */
	Date lastFailedLogin;;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public int getNumFailedLogin() {
		return numFailedLogin;
	}
	public void setNumFailedLogin(int numFailedLogin) {
		this.numFailedLogin = numFailedLogin;
	}
	public Date getLastFailedLogin() {
		return lastFailedLogin;
	}
	public void setLastFailedLogin(Date lastFailedLogin) {
		this.lastFailedLogin = lastFailedLogin;
	}
	
	public void increaseNumFailedLogin() {
		this.numFailedLogin++;
	}
	
	public void resetNumFailedLogin() {
		this.numFailedLogin = 0;
	}
	
}
