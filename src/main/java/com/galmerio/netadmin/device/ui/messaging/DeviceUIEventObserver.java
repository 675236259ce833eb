/*
 * Removes a user's stored UI preferences file in response to user events. update gives each event
 * its own DeviceUIEventTask thread, so the caller never waits on file work. The thread deletes the
 * preferences file for the event's userId when the type is USER_ADD or USER_DELETE, and ignores
 * other types.
 */
package com.galmerio.netadmin.device.ui.messaging;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceUIEventObserver implements GEventObserver
{
	private static final Log LOG = LogFactory.getLog( DeviceUIEventObserver.class.getSimpleName() );

	public void update( GEvent event )
	{
		new DeviceUIEventTask( event ).start();
	}

	class DeviceUIEventTask extends Thread
	{
		private GEvent event = null;

		public DeviceUIEventTask( GEvent event )
		{
			// The thread name carries the event type, so the Started and Finished log lines show
			// which event a run belongs to.
			super( "DeviceUIEventTask-" + event.getType() );
			this.event = event;
		}

		public void run()
		{
			LOG.info( "Started: " + this.getName() );

			// find user preferences associated with this user
			if ( event.getType().equalsIgnoreCase( "USER_ADD" ) || event.getType().equalsIgnoreCase( "USER_DELETE" ) )
			{
				deleteUserPreferences( ( String )event.getProperty( "userId" ) );
			}

			LOG.info( "Finished: " + this.getName() );
		}

		/**
		 * Builds the path from the NetAdmin home plus
		 * tomcat/webapps/npdm-web/preferences/<userId>.xml, so userId "u1" gives
		 * ".../preferences/u1.xml". Both the id and the path go through DESCrypto.encryptLog
		 * before they are logged.
		 */
		public void deleteUserPreferences( String userId )
		{
			LOG.info( "deleteUserPreferences: " + DESCrypto.encryptLog( userId ) );
			String path = NetAdmin.getNetAdminHome() + File.separator +
						  "tomcat" 								  + File.separator + "webapps" + File.separator +
						  "npdm-web"							  + File.separator + "preferences" + File.separator +
						  userId + ".xml";

			LOG.info( "deleteUserPreferences: " + DESCrypto.encryptLog( path ) );

			try
			{
				File file = new File( path );
				// File.delete reports failure through its boolean result rather than an exception,
				// so an absent file raises nothing here; the second block then logs whether the
				// file still exists.
				file.delete();
				file = null;
			}
			catch ( Exception ex )
			{
				LOG.error( "deleteUserPreferences: " + ex.getMessage() );
			}
			
			try
			{
				File fileCheck = new File( path );
				LOG.error( "deleteUserPreferences: Exists: " + fileCheck.exists() );
				fileCheck = null;
			}
			catch ( Exception ex )
			{
				LOG.error( "deleteUserPreferences: file check: " + ex.getMessage() );
			}
		}

	}

}
