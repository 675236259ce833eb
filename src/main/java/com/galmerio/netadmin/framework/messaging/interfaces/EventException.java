package com.galmerio.netadmin.framework.messaging.interfaces;

/**
 * EventException is used when a problem occurs while handling events.
 *
 */
public class EventException extends Exception {

    /**
     * Creates a new event exception.
     *
     * @param message Message describing the exception
     */
    public EventException(String message) {
        super(message);
    }

    /**
     * Creates a new event exception wrapping another exception.
     *
     * @param e Exception to pass up
     */
    public EventException(Exception e) {
        // Throwable sets the message to the wrapped exception's toString(), so getMessage() shows
        // that exception's class and message.
        super(e);
    }

    /**
     * Creates a new event exception.
     *
     * @param message Message describing the exception
     * @param e Exception
     */
    public EventException(String message, Exception e) {
        super(message, e);
    }

}
