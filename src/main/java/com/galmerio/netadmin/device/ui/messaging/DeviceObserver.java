/*
 * Records when devices were last added. Events of type "Device Observer" whose ACTION property is
 * ADD (any case) overwrite a shared timestamp that getLatestAdded returns. Other actions of that
 * type start a DeviceEventTask thread, and any other event type is logged as an error and dropped.
 */
package com.galmerio.netadmin.device.ui.messaging;

import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceObserver implements GEventObserver
{
	private static final Log LOG = LogFactory.getLog( "DeviceObserver" );

	private static final String ACTION = "ACTION";
	private static final String ACTION_ADD = "ADD";

	/**
	 * Volatile, so a time written by the thread that calls update is seen by threads calling
	 * getLatestAdded; each new instance also resets it to its own creation time.
	 */
	private static volatile long LATEST_ADDED;

	public DeviceObserver()
	{
		LATEST_ADDED = System.currentTimeMillis();
	}

	public static long getLatestAdded()
	{
		return( LATEST_ADDED );
	}

	public void update( GEvent event )
	{
		if ( ! "Device Observer".equalsIgnoreCase( event.getType() ) )
		{
			LOG.error( "Invalid event type: " + event.getType() + ", id: " + event.getId() );
			return;
		}

		// check for new devices added
		if ( ACTION_ADD.equalsIgnoreCase( ( String )event.getProperty( ACTION ) ) )
		{
			LATEST_ADDED = System.currentTimeMillis();
			return;
		}

		new DeviceEventTask( event ).start();
	}

	class DeviceEventTask extends Thread
	{
		private GEvent event = null;

		public DeviceEventTask( GEvent event )
		{
			super( "DeviceEventTask-" + event.getId() );

			this.event = event;
		}

		public void run()
		{
		}

	}

}
