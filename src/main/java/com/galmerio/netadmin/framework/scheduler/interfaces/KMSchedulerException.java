/*
 * Checked base exception for scheduler operations. Its three constructors pass the message and
 * cause straight to Exception.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces;

public class KMSchedulerException extends Exception {
    public KMSchedulerException(String message) {
        super (message);
    }

    public KMSchedulerException(Exception cause) {
        super (cause);
    }

    public KMSchedulerException(String message, Exception cause) {
        super (message, cause);
    }
}
