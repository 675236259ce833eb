/*
 * Offers an init() hook that only writes one info log message, and also holds a FirmwareUpgrade
 * service field.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Activator
{
	private static final Log logger = LogFactory.getLog(Activator.class);
	private FirmwareUpgrade firmwareUpgradeService;

	public void init() {
		logger.info("FirwareUpgrade activator init() called	");
	}
}
