/*
 * Holds an AlertHandler and a queue name; the constructor calls connectQueue with
 * QUEUE_RETRY_TIMEOUT, so any exception from that call escapes the constructor.
 */
package com.galmerio.netadmin.framework.alert;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlertReceiver {

	public static int QUEUE_RETRY_TIMEOUT = 60000;

	private static final Log LOG = LogFactory.getLog(AlertReceiver.class);	
	
	private AlertHandler handler;

	private String queueName;

	public AlertReceiver(AlertHandler handler, String queueName) throws Exception {
		this.handler = handler;
		this.queueName = queueName;
		connectQueue(QUEUE_RETRY_TIMEOUT);
	}


	private void connectQueue(long timeout) throws Exception {
	}
}
