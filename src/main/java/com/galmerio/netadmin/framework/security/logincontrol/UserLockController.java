/*
 * Counts failed logins per user id in an in-memory map and answers whether a login is delayed or
 * locked. addUserLock records each failure, and the query methods read the same entries.
 * clearUserLock drops an entry. Every method is synchronized on the instance, so calls on one
 * controller do not interleave.
 */
package com.galmerio.netadmin.framework.security.logincontrol;

import java.util.Date;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserLockController {

	private static final Log LOG = LogFactory.getLog("UserLockController");

	final static int NUM_FAILED_LOGIN_FOR_LOCK = 3;
	
	final static String ADMIN_ID = "admin";

	HashMap<String, UserLock> lockMap = new HashMap<String, UserLock>();



	public synchronized boolean isUserLoginDelayed(String userId) {
		if (lockMap.containsKey(userId)) {
			UserLock userLock = lockMap.get(userId);
			// With a lock threshold of 3, the delay applies only below 2 failures. For example, 1
			// failure blocks logins for 1000 ms after it, and 2 or more failures add no delay
			// here.
			if (userLock.getNumFailedLogin() < NUM_FAILED_LOGIN_FOR_LOCK - 1) {
				// one second of delay per failed login so far
				long loginDelayTime = userLock.getNumFailedLogin() * 1000;
				if (System.currentTimeMillis() <= userLock.getLastFailedLogin().getTime() + loginDelayTime) {
					return true;
				}
			}
		}
		return false;
	}
	
	public synchronized boolean isFirstTimeLocked(String userId) {
		if (lockMap.containsKey(userId)) {
			UserLock userLock = lockMap.get(userId);
			// True only at exactly 3 failures. A fourth failure makes this false, while
			// isUserLocked can still be true.
			if (userLock.getNumFailedLogin() == NUM_FAILED_LOGIN_FOR_LOCK) {
				return true;
			}
		}
		return false;
	}

	public synchronized boolean isUserLocked(String userId, long userLockingTime) {
		if (lockMap.containsKey(userId)) {
			UserLock userLock = lockMap.get(userId);
			// userLockingTime is given in minutes
			if (userLock.getNumFailedLogin() >= NUM_FAILED_LOGIN_FOR_LOCK
					&& System.currentTimeMillis() <= userLock.getLastFailedLogin().getTime() + userLockingTime * 60000) {
				return true;
			}
		}
		return false;
	}

	public synchronized boolean addUserLock(String userId, long userLockingTime) {
		// UserId=admin
		if (userId.equals(ADMIN_ID)) {
			return false;
		}
		
		UserLock userLock = null;
		if (lockMap.containsKey(userId)) {
			userLock = lockMap.get(userId);
			// A failure after the locking window has passed restarts the count, so it counts as
			// failure 1.
			if (System.currentTimeMillis() > 
				userLock.getLastFailedLogin().getTime() + userLockingTime * 60000) {
				userLock.resetNumFailedLogin();
			}
		} else {
			userLock = new UserLock();
			lockMap.put(userId, userLock);
		}
		userLock.setLastFailedLogin(new Date());
		userLock.increaseNumFailedLogin();
		userLock.setUserId(userId);
		
		// True on the third failure and on each later one within the window.
		if (userLock.getNumFailedLogin() >= NUM_FAILED_LOGIN_FOR_LOCK) {
			return true;
		}
		return false;
		
	}

	public synchronized void clearUserLock(String userId) {
		if (lockMap.containsKey(userId)) {
			lockMap.remove(userId);
		}
	}

}
