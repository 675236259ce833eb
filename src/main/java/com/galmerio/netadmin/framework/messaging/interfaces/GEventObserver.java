package com.galmerio.netadmin.framework.messaging.interfaces;

/**
 * This class defines the interface for a GEventObserver.  Classes wishing to receive updates
 * when events are handled should implement this interface.
 * 
 *
 */
public interface GEventObserver {
	
	/**
	 * Notifies the observer that an accepted event has occured
	 * @param event The event that has occured
	 */
	public void update(GEvent event);

}
