/*
 * Checks UserLockController's counting of failed logins: the third failure for a login locks it,
 * the lock lasts for the locking time passed to each check, and clearing ends it. "admin" is not
 * locked even after five failures. After the first failure the next login is delayed, and after
 * the second it is not.
 */
package com.galmerio.netadmin.framework.security.logincontrol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UserLockControllerTest {

	@Test
	public void theThirdFailureLocksForTheLockingTimeButNeverAdmin() throws Exception {
		UserLockController locks = new UserLockController();
		assertFalse(locks.addUserLock("jdoe", 15));
		assertFalse(locks.addUserLock("jdoe", 15));
		assertTrue(locks.addUserLock("jdoe", 15));
		assertTrue(locks.isFirstTimeLocked("jdoe"));
		assertTrue(locks.isUserLocked("jdoe", 15));
		// with a locking time of 0 minutes the lock is over a moment later
		Thread.sleep(5);
		assertFalse(locks.isUserLocked("jdoe", 0));
		locks.clearUserLock("jdoe");
		assertFalse(locks.isUserLocked("jdoe", 15));

		for (int i = 0; i < 5; i++) {
			assertFalse(locks.addUserLock("admin", 15));
		}
		assertFalse(locks.isUserLocked("admin", 15));
	}

	@Test
	public void theFirstFailureDelaysTheNextLoginBriefly() {
		UserLockController locks = new UserLockController();
		locks.addUserLock("jdoe", 15);
		assertTrue(locks.isUserLoginDelayed("jdoe"));
		locks.addUserLock("jdoe", 15);
		assertFalse(locks.isUserLoginDelayed("jdoe"));
	}
}
