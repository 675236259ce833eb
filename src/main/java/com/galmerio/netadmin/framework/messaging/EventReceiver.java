package com.galmerio.netadmin.framework.messaging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * init passes QUEUE_RETRY_TIMEOUT as it stands at call time, so changing that public static
 * affects only receivers initialised afterwards.
 */
public class EventReceiver {

    /**  Time to retry a connection to the queue */
    public static int QUEUE_RETRY_TIMEOUT = 60000;

    private static final Log LOG = LogFactory.getLog( EventReceiver.class );

    /**
     * Name of the queue
     */
    private String queueName;

    /**
     * init method to initialize the EventReceiver object
     * @throws Exception
     */
    public void init() throws Exception {
        // connect to the queue
        connectQueue(QUEUE_RETRY_TIMEOUT);
    }

    /**
     * Connects to the queue.
     * @param retryTimeout the timeout interval between connection attempts.
     * @throws Exception
     */
    private void connectQueue(long retryTimeout)
            throws Exception {

    }
}
