package com.galmerio.netadmin.device.multiset.checker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.TestHome;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Which multi-set settings a model supports, from its generation and support parameters in the
 * model-support files: the MFP C450 is WC3 with a user list, the Printer P360 WC2 without one.
 */
public class CheckersTest {

	@BeforeClass
	public static void prepareHome() throws Exception {
		TestHome.prepare();
	}

	@Test
	public void theGenerationDecidesAndASupportParameterNarrows() {
		assertTrue(new NetworkSettingsChecker("MFP C450").isSupportedAsTarget());
		assertTrue(new NetworkSettingsChecker("Printer P360").isSupportedAsSource());
		assertTrue(new SystemSettingsChecker("Printer P360").isSupportedAsTarget());
		assertTrue(new UserListChecker("MFP C450").isSupportedAsTarget());
		assertFalse(new UserListChecker("Printer P360").isSupportedAsTarget());
		// no address book parameter for the model
		assertFalse(new AddressBookChecker("MFP C450").isSupportedAsSource());
		// a model the files don't know has no generation
		assertFalse(new SystemSettingsChecker("Unknown 1").isSupportedAsTarget());
	}

	@Test
	public void onlyListsMayBeOverwritten() {
		assertTrue(new UserListChecker().isOverrideSupported());
		assertTrue(new AddressBookChecker().isOverrideSupported());
		assertFalse(new SystemSettingsChecker().isOverrideSupported());
	}
}
