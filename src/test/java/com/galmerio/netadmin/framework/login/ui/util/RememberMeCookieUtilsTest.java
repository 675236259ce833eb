/*
 * Checks remember-me tokens in the login package and in the device package's own copy. A token
 * needs a numeric expiry after a '#', and it is valid only until that moment.
 */
package com.galmerio.netadmin.framework.login.ui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RememberMeCookieUtilsTest {

	@Test
	public void aTokenWithoutItsTimeIsNotValidInTheLoginAndTheConsole() {
		assertFalse(RememberMeCookieUtils.isRememberMeTokenValid("key"));
		// Text after '#' that is not a number is refused in the same way as a missing part.
		assertFalse(RememberMeCookieUtils.isRememberMeTokenValid("key#soon"));
		assertFalse(com.galmerio.netadmin.device.ui.util.RememberMeCookieUtils.isRememberMeTokenValid("key"));
		assertFalse(com.galmerio.netadmin.device.ui.util.RememberMeCookieUtils.isRememberMeTokenValid("key#soon"));
	}

	@Test
	public void aNewTokenHoldsForAYearAndAnExpiredOneNoMore() {
		long now = System.currentTimeMillis();
		String token = RememberMeCookieUtils.TokenContainer.getNewInstance().toString();
		long expiry = Long.parseLong(token.split("#")[1]);
		// The expiry must fall between 364 and 367 days from now. That range allows for a leap
		// year and for the time the call takes.
		assertTrue(expiry > now + 364L * 24 * 3600 * 1000 && expiry < now + 367L * 24 * 3600 * 1000);
		assertTrue(RememberMeCookieUtils.isRememberMeTokenValid(token));
		assertFalse(RememberMeCookieUtils.isRememberMeTokenValid("key#" + (now - 1000)));
	}
}
