/*
 * Checked exception declared by the device group delegates, built from a message, a cause, or
 * both.
 */
package com.galmerio.netadmin.device.group.delegate;

public class DeviceGroupDelegateException extends Exception {
    public DeviceGroupDelegateException(String message) {
        super(message);
    }

    public DeviceGroupDelegateException(Exception cause) {
        super(cause);
    }

    public DeviceGroupDelegateException(String message, Exception cause) {
        super(message, cause);
    }
}
