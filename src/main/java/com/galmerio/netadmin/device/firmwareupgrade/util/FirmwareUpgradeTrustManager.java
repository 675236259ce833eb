package com.galmerio.netadmin.device.firmwareupgrade.util;

/**
 * Named by FirmwareUpgrade's imports; no member of it is called, so it holds none.
 */
public class FirmwareUpgradeTrustManager {
}
