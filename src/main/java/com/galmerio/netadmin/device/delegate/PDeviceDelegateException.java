/*
 * Checked exception for the device delegate layer that carries a message, a cause, or both. When
 * given only a cause, its message becomes the cause's toString().
 */
package com.galmerio.netadmin.device.delegate;

public class PDeviceDelegateException extends Exception {

    public PDeviceDelegateException(String message) {
        super(message);
    }

    public PDeviceDelegateException(Exception ex) {
        super(ex);
    }

    public PDeviceDelegateException(String message, Exception ex) {
        super(message, ex);
    }




}
