/*
 * Callback interface whose update receives a KMEvent.
 */
package com.galmerio.netadmin.device.messaging.interfaces;

public interface EventObserver {
    public void update(KMEvent event);
}
