/*
 * Declares a manager holding observers and name-keyed filters, told about added, updated and
 * deleted objects; every operation may throw MessagingException.
 */
package com.galmerio.netadmin.device.messaging.interfaces;

public interface IMessagingManager {
    public void registerEventObserver(EventObserver observer) throws MessagingException;

    public void removeEventObserver(EventObserver observer) throws MessagingException;

    /**
     * Filters are keyed by name, so removal needs only the name.
     */
    public void registerEventFilter(String filterName, EventFilter filter) throws MessagingException;

    public void removeEventFilter(String filterName) throws MessagingException;

    public void objectAdded(Object object) throws MessagingException;

    public void objectUpdated(Object oldObject, Object newObject) throws MessagingException;

    public void objectDeleted(Object object) throws MessagingException;

}
