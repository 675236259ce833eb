/*
 * Serializable check whose passThrough answers yes or no per KMEvent.
 */
package com.galmerio.netadmin.device.messaging.interfaces;

import java.io.Serializable;

public interface EventFilter extends Serializable {
    boolean passThrough(KMEvent event);
}
