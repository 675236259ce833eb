/*
 * Connects the framework event bus to the dispatcher. update takes the KMEvent stored under
 * "payload" and dispatches it, and any failure is logged rather than thrown back to the bus. A
 * missing payload reaches the dispatcher as null, which it ignores. A payload of another type
 * fails the cast, and that failure is caught by the general handler.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.messaging.interfaces.MessagingException;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageReceiver implements GEventObserver {

	private EventDispatcher dispatcher;
    protected final Log logger = LogFactory.getLog(this.getClass());
    
	public MessageReceiver(EventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}
    
	public void update(GEvent event){
		try {
			// Hand the event payload to the dispatcher.
			KMEvent ke = (KMEvent) event.getProperty("payload");
			dispatcher.dispatchEvent(ke);
		} catch (MessagingException me) {
			// Messaging failures are logged by their message only, without a stack trace.
			logger.error(me.getMessage());
		} catch(Exception ex){
			logger.error ("Failed to process the event...", ex);
		}
				
	}
}
