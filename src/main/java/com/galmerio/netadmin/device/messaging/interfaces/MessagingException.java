/*
 * Checked exception for the messaging operations, built from a message, a cause, or both.
 */
package com.galmerio.netadmin.device.messaging.interfaces;

public class MessagingException extends Exception {

    public MessagingException(String message) {
        super(message);
    }

    public MessagingException(Exception e) {
        super(e);
    }

    public MessagingException(String message, Exception e) {
        super(message, e);

    }
}
