/*
 * Loads polling definitions from an XML configuration file, stores them as polling records, and
 * runs a scheduled pool that reads device properties through an agent and writes them to managed
 * objects. The singleton constructor parses the XML into pollTableFromXML through
 * DevicePollingHandler. initDeviceMananger then merges the stored records with the XML ones into
 * defaultRecords and creates the pool, so it has to run before any scheduling call. Scheduling
 * methods build each item's schedule from its record and pass it to the pool, and executePolling
 * performs one poll and derives a device status. submitDevice adds or updates discovered devices
 * and schedules default polling for them, while the volatile destroy flag set by stopService makes
 * most entry points return early.
 */
package com.galmerio.netadmin.device.polling;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.model.PollingData;
import com.galmerio.netadmin.device.model.PollingEntry;
import com.galmerio.netadmin.device.model.PollingProperty;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.api.ItemSchedule;
import com.galmerio.netadmin.device.polling.api.PollingItem;
import com.galmerio.netadmin.device.polling.api.PollingRecord;
import com.galmerio.netadmin.device.polling.api.PollingService;
import com.galmerio.netadmin.device.polling.delegate.PollingDelegateException;
import com.galmerio.netadmin.device.service.AgentClient;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.ArrayOfint;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.OperationResult;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.PropertyServiceResponse;
import com.galmerio.netadmin.device.service.stubs.deviceproperty.Result;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.core.PollingActivityLog;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.mw.mo.DiscoveryData;
import com.galmerio.netadmin.mw.mo.InvalidHostException;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.MOController;
import com.galmerio.netadmin.mw.mo.MOProperty;
import com.galmerio.netadmin.mw.mo.PropertyResult;
import com.galmerio.netadmin.util.CreateParser;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Process-wide singleton behind PollingService, called from several threads. The four flags are
 * volatile, and defaultRecords is locked where entries are replaced or its keys are copied.
 */
public class PollingManager implements PollingService {

	private static final Log LOG = LogFactory.getLog( "PollingManager" );
	private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
	/**
	 * Computed once when the class loads, from the NetAdmin "home" setting, so a change to that
	 * setting later does not move the file.
	 */
	private static final String POLLING_CONFIG_PATH = NetAdmin.getString( "home" ) + File.separator + "conf"
			+ File.separator + "device-polling.xml";
	/**
	 * Polling ids that must match the keys of pollTableFromXML and the stored records.
	 * submitDevice suspends and resumes all five, and schedulePollingToAll picks its per-id
	 * arguments by the last four.
	 */
	public static final String PID_NPDMREFRESH = "PID_NPDMREFRESH";
	public static final String PID_NPDMSTATUS = "PID_NPDMSTATUS";
	public static final String PID_NPDMTONER = "PID_NPDMTONER";
	public static final String PID_NPDMCOUNTER = "PID_NPDMCOUNTER";
	public static final String PID_NPDMFIRMWARE = "PID_NPDMFIRMWARE";
	/**
	 * Status texts written to DEV_STATUS. The "Needs Attention" text is compared
	 * case-insensitively and decides whether the waste toner check runs.
	 */
	private static final String STATUS_NOT_CONNECTED = "Not Connected";
	private static final String STATUS_NEEDS_ATTENTION = "Needs Attention";
	private static final String STATUS_WASTE_TONER_BOX_FULL = "Waste Toner";
	private static final String POLLING_MANAGER = "PollingManager";
	private static final String SUBMIT_DEVICE = "SUBMIT_DEVICE";
	/**
	 * Keys read from DiscoveryData.getDiscoveryParam() when credentials and the SSL setting are
	 * copied onto a device.
	 */
	private static final String SSL = "ssl";
	private static final String USER_LOGIN = "userLogin";
	private static final String USER_PASSWORD = "userPassword";
	private static final String AUTH_MODE_SWITCH = "authModeSwitch";
	/**
	 * Record cache keyed by polling id, checked first by getPollingRecord. It is null until
	 * initDeviceMananger runs and again after stopService.
	 */
	private Hashtable<String, PollingRecord> defaultRecords = null;
	/**
	 * Maps each polling-data element name from the XML to a Hashtable of its attributes, merged
	 * with the root element's. The table also holds a "properties" list of two-item rows: an
	 * Integer property id, then a Hashtable of parameters or null.
	 */
	private Hashtable pollTableFromXML = new Hashtable();
	/**
	 * Created only in initDeviceMananger and set to null in stopService. Methods that call it
	 * directly need initialisation first.
	 */
	private ScheduledPollingPool pollingPool;
	/**
	 * Default thread counts handed to the pool. The constructor's XML parse can overwrite them
	 * from the root element, and it runs before the pool is created.
	 */
	private int corePoolSizeCommon = 10;
	private int corePoolSizeStatus = 25;
	/**
	 * Set by stopService and cleared only by the two init methods. While it is set, most public
	 * methods return early or return an empty result.
	 */
	private volatile boolean destroy = false;
	/**
	 * Mirrors the state last pushed to the pool by setPollingInPause and is used to skip repeated
	 * requests.
	 */
	private volatile boolean isPollingInPause = false;
	/**
	 * While set, setPollingInPause refuses to resume, so polling stays paused for the whole
	 * discovery run.
	 */
	private volatile boolean isDiscoveryRunning = false;
	/**
	 * Set for the length of scheduleAllPollingTasks so that no other caller can resume polling
	 * while tasks are being scheduled.
	 */
	private volatile boolean isScheduleAllPollingTasksInProgress = false;

	// singleton
	private static class SingletonHolder {
		/**
		 * Holder idiom: the JVM initialises this class on the first getInstance call, so the
		 * constructor and its XML parse run once, lazily.
		 */
		static PollingManager instance = new PollingManager();
	}

	public static PollingManager getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * pollingPool is still null at this point, so the parse runs whenever the file exists. A
	 * missing file leaves pollTableFromXML empty. Any parse exception is logged and swallowed,
	 * which keeps whatever entries had already been stored.
	 */
	private PollingManager() {
		try {
			if ( pollingPool == null ) {
				DevicePollingHandler pollingHandler = new DevicePollingHandler();
				CreateParser parser = new CreateParser( pollingHandler );
				File file = new File( POLLING_CONFIG_PATH );
				if ( file.exists() ) {
					parser.parse( file );
				}
			}
		} catch ( Exception ex ) {
			// The singleton is still created after a failure, so later lookups by polling id may
			// find no XML entry.
			LOG.error( "constructor: " + ex.getMessage(), ex );
		}
	}

	/**
	 * Resets the flags only, without loading records or creating a pool, for a process that
	 * manages configuration rather than running polls.
	 */
	public void initAdministration() {
		destroy = false;
		isPollingInPause = false;
		isDiscoveryRunning = false;
		isScheduleAllPollingTasksInProgress = false;
		LOG_POLLING.info( POLLING_MANAGER, "Executed initialization for Administration console" );
	}

	/**
	 * Runs once: after the pool exists, later calls only clear destroy. Stored records are loaded
	 * first, then saveRecords adds the XML-only ones, and the pool is created last with the sizes
	 * read from the XML.
	 */
	public void initDeviceMananger() {
		destroy = false;
		if ( pollingPool != null ) {
			return;
		}
		if ( pollTableFromXML == null ) {
			LOG_POLLING.error( POLLING_MANAGER, "initDeviceMananger: NOT loaded device-polling.xml", null );
		} else {
			LOG_POLLING.info( POLLING_MANAGER, "initDeviceMananger: Loaded device-polling.xml - OK" );
		}
		// Each stored record takes its property list from the XML entry with the same id, not from
		// storage.
		defaultRecords = getPollingRecordsAsTable();
		saveRecords();
		pollingPool = new ScheduledPollingPool( corePoolSizeCommon, corePoolSizeStatus );
		LOG_POLLING.info( POLLING_MANAGER, "initDeviceMananger: Finished." );
	}

	public int getCorePoolSizeStatus() {
		return corePoolSizeStatus;
	}

	/**
	 * Adds to storage and to the cache each XML polling id that has no stored record, and leaves
	 * existing stored records untouched. Example: the XML defines A and B and storage holds A, so
	 * only B is built from the XML, saved and cached.
	 */
	private void saveRecords() {
		// add records from the XML that are not stored yet
		if ( pollTableFromXML == null ) {
			return;
		}
		Enumeration e = pollTableFromXML.keys();
		while ( e.hasMoreElements() ) {
			String pollingid = (String) e.nextElement();
			if ( defaultRecords.containsKey( pollingid ) ) {
				continue;
			}
			Hashtable attr = (Hashtable) pollTableFromXML.get( pollingid );
			PollingRecord record = makeRecord( pollingid, attr );
			// B is not in defaultRecords yet, so savePollingRecord skips its cache refresh and the
			// put on the next line adds it.
			savePollingRecord( record );
			defaultRecords.put( pollingid, record );
		}
	}

	/**
	 * true pauses the pool. false only resumes when scheduleAllPollingTasks is not running,
	 * because the flag is cleared before setPollingInPause checks it.
	 */
	public void setDiscoveryState( boolean isDiscoveryRunning ) {
		LOG_POLLING.info( POLLING_MANAGER, "Discovery running: " + isDiscoveryRunning );
		this.isDiscoveryRunning = isDiscoveryRunning;
		setPollingInPause( isDiscoveryRunning );
	}

	/**
	 * Ignores calls that match the current state, and refuses to resume while bulk scheduling or
	 * discovery runs. Example: discovery starts (paused), scheduleAllPollingTasks asks to pause
	 * (skipped) and later to resume (refused, discovery still set), and resuming waits for
	 * setDiscoveryState(false).
	 */
	private void setPollingInPause( boolean setPollingInPause ) {
		if ( isPollingInPause && setPollingInPause ) {
			LOG.info( "setPollingInPause: Polling already in pause. Skip" );
			return;
		}
		if ( ( !isPollingInPause ) && ( !setPollingInPause ) ) {
			LOG.info( "setPollingInPause: Polling already in progress. Skip" );
			return;
		}
		// Both resume guards come after the two "already" checks, so a pause request always gets
		// past them.
		if ( isScheduleAllPollingTasksInProgress && ( !setPollingInPause ) ) {
			LOG.info( "setPollingInPause: Schedule All Polling Tasks in progress. Skip the resumption of the polling" );
			return;
		}
		if ( isDiscoveryRunning && ( !setPollingInPause ) ) {
			LOG.info( "setPollingInPause: Discovery in progress. Skip the resumption of the polling" );
			return;
		}
		// set pause flag
		long memoryMax = Runtime.getRuntime().maxMemory() / 1048576;
		// The memory figures are logged in MiB, dividing bytes by 1024*1024.
		long memoryTotal = Runtime.getRuntime().totalMemory() / 1048576;
		long memoryFree = Runtime.getRuntime().freeMemory() / 1048576;
		LOG_POLLING.info( POLLING_MANAGER, "Set Polling Pause flag: " + setPollingInPause + " " + memoryFree + "/"
				+ memoryTotal + "/" + memoryMax );
		LOG.info( "Set Polling Pause flag: " + setPollingInPause + " " + memoryFree + "/" + memoryTotal + "/"
				+ memoryMax );
		// The flag changes before the event and the pool call, so a concurrent caller sees the new
		// state and skips a duplicate request.
		isPollingInPause = setPollingInPause;
		sendMultiSetPolicyPause( setPollingInPause );
		if ( setPollingInPause ) {
			// Requires a pool from initDeviceMananger; before that, or after stopService,
			// pollingPool is null here.
			pollingPool.pause();
		} else {
			pollingPool.resume();
		}
	}

	public boolean isPollingInPause() {
		return isPollingInPause;
	}

	/**
	 * Builds a record from one XML attribute table and returns null when either argument is null.
	 * Defaults: name falls back to the id, enable to true, cycle-duration to 0 and cycle-unit to
	 * SECOND. Example: {cycle-duration="5", cycle-unit="minute"} gives interval 5 in "MINUTE".
	 */
	private PollingRecord makeRecord( String pollingid, Hashtable attr ) {
		if ( pollingid == null || attr == null ) {
			return null;
		}
		// create new record from XML
		String tmpstr = (String) attr.get( "name" );
		if ( tmpstr == null ) {
			tmpstr = pollingid;
		}
		PollingRecord record = new PollingRecord( tmpstr, pollingid );
		tmpstr = (String) attr.get( "description" );
		record.setPollingDesc( tmpstr );
		tmpstr = (String) attr.get( "enable" );
		// Boolean.valueOf yields true only for "true" in any case, so any other value disables the
		// record.
		if ( tmpstr != null ) {
			record.enable( Boolean.valueOf( tmpstr ) );
		} else {
			record.enable( true );
		}
		tmpstr = (String) attr.get( "cycle-duration" );
		String cunit = (String) attr.get( "cycle-unit" );
		if ( cunit == null ) {
			cunit = "SECOND";
		}
		if ( tmpstr != null ) {
			// Integer.parseInt throws NumberFormatException for a non-numeric duration, and that
			// exception reaches the caller.
			record.setInterval( Integer.parseInt( tmpstr ), cunit.toUpperCase() );
		} else {
			record.setInterval( 0, cunit.toUpperCase() );
		}
		// Takes the parsed rows list as it is; the handler stores it under "properties" when a
		// polling-data element ends.
		List properties = (List) attr.get( "properties" );
		record.setProperties( properties );
		return record;
	}

	/**
	 * With a null moid, every matching item is handled, and then either all records (null
	 * pollingid) or the one record are enabled or disabled. With a moid, only that device's items
	 * change, and their new state is saved in both directions.
	 */
	@Override
	public void enable( String moid, String pollingid, boolean b ) {
		if ( destroy ) {
			return;
		}
		if ( moid == null ) {
			// update All records and items
			ArrayList pitems = getPollingItems( moid, pollingid );
			Iterator i = pitems.iterator();
			while ( i.hasNext() ) {
				PollingItem item = (PollingItem) i.next();
				if ( item == null ) {
					continue;
				}
				// On this branch only enabling saves the item. Disabling deletes the pool task and
				// leaves the stored item's flag unchanged.
				if ( b ) {
					item.enable( b );
					savePollingItem( item );
					// schedulePolling returns at once for a disabled item, so item.enable(b) must
					// come before this call.
					schedulePolling( item, null, null, false );
				} else {
					// disable polling
					pollingPool.deletePollingTask( item.getMoId(), item.getPollingId() );
				}
			}
			// Record-level flags are what isEnable(pollingid) reports and what
			// scheduleAndSaveDefaultPolling copies onto new devices' items.
			if ( pollingid == null ) {
				ArrayList recordArray = getPollingRecords();
				i = recordArray.iterator();
				while ( i.hasNext() ) {
					PollingRecord record = (PollingRecord) i.next();
					if ( record != null ) {
						record.enable( b );
						savePollingRecord( record );
					}
				}
			} else {
				PollingRecord record = getPollingRecord( pollingid );
				if ( record != null ) {
					record.enable( b );
					savePollingRecord( record );
				}
			}
		} else {
			ArrayList pitems = getPollingItems( moid, pollingid );
			Iterator i = pitems.iterator();
			while ( i.hasNext() ) {
				PollingItem item = (PollingItem) i.next();
				if ( item == null ) {
					continue;
				}
				// Scheduling uses the item's current enabled state, because item.enable(b) runs
				// only after this branch.
				if ( b ) {
					// start
					schedulePolling( item, null, null, false );
				} else {
					// disable polling
					pollingPool.deletePollingTask( item.getMoId(), item.getPollingId() );
				}
				item.enable( b );
				savePollingItem( item );
			}
		}
	}

	/**
	 * Returns false for null arguments and also when the lookup does not yield exactly one item.
	 */
	@Override
	public boolean isEnable( String moid, String pollingid ) {
		if ( moid == null || pollingid == null ) {
			return false;
		}
		PollingItem item = getPollingItem( moid, pollingid );
		if ( item != null ) {
			return item.isEnable();
		} else {
			return false;
		}
	}

	/**
	 * Reports the record-level flag, served from defaultRecords when the id is cached.
	 */
	@Override
	public boolean isEnable( String pollingid ) {
		if ( pollingid == null ) {
			return false;
		}
		PollingRecord record = getPollingRecord( pollingid );
		if ( record != null ) {
			return record.isEnable();
		} else {
			return false;
		}
	}

	/**
	 * Removes pool tasks only. The items and their enabled flags stay as they are, so start or
	 * restart can schedule them again.
	 */
	@Override
	public void stop( String moid, String pollingid ) {
		ArrayList pitems = getPollingItems( moid, pollingid );
		Iterator i = pitems.iterator();
		while ( i.hasNext() ) {
			PollingItem item = (PollingItem) i.next();
			if ( item != null ) {
				pollingPool.deletePollingTask( item.getMoId(), item.getPollingId() );
			}
		}
	}

	/**
	 * Deletes and then reschedules each task, so changes to the schedule or record take effect.
	 * Disabled items are deleted and not scheduled again, because schedulePolling skips them.
	 */
	@Override
	public void restart( String moid, String pollingid ) {
		ArrayList pitems = getPollingItems( moid, pollingid );
		Iterator i = pitems.iterator();
		while ( i.hasNext() ) {
			PollingItem item = (PollingItem) i.next();
			if ( item != null ) {
				pollingPool.deletePollingTask( item.getMoId(), item.getPollingId() );
				schedulePolling( item, null, null, false );
			}
		}
	}

	// All Polling received parameters and applied to all devices
	@Override
	public void applyPollingToAll( String moid, String pollingid, int cycleDurationSP, int cycleDurationCP,
			int cycleDurationTLP, int cycleDurationFWP, String cycleUnitSP, String cycleUnitCP, String cycleUnitTLP,
			String cycleUnitFWP, boolean enableDefaultSP, boolean enableDefaultCP, boolean enableDefaultTLP,
			boolean enableDefaultFWP ) {
		// Each matching task is deleted and scheduled again with the duration, unit and enabled
		// flag given for its polling id.
		ArrayList pitems = getPollingItems( moid, pollingid );
		Iterator i = pitems.iterator();
		while ( i.hasNext() ) {
			PollingItem item = (PollingItem) i.next();
			if ( item != null ) {
				pollingPool.deletePollingTask( item.getMoId(), item.getPollingId() );
				schedulePollingToAll( item, null, null, false, cycleDurationSP, cycleDurationCP, cycleDurationTLP,
						cycleDurationFWP, cycleUnitSP, cycleUnitCP, cycleUnitTLP, cycleUnitFWP, enableDefaultSP,
						enableDefaultCP, enableDefaultTLP, enableDefaultFWP );
			}
		}
	}

	// All Polling received parameters and applied to all devices
	public void schedulePollingToAll( PollingItem item, String ipAddress, String modelName, boolean isDiscovery,
			int cycleDurationSP, int cycleDurationCP, int cycleDurationTLP, int cycleDurationFWP, String cycleUnitSP,
			String cycleUnitCP, String cycleUnitTLP, String cycleUnitFWP, boolean enableDefaultSP,
			boolean enableDefaultCP, boolean enableDefaultTLP, boolean enableDefaultFWP ) {
		// Start and end times come from the record. Duration, unit and enabled flag come from the
		// arguments chosen by polling id. An item whose id matches none of the four branches keeps
		// a default schedule and its own flag, and the new enabled flag is not saved.
		if ( item == null ) {
			return;
		}

		if ( destroy ) {
			return;
		}
		PollingRecord record = getPollingRecord( item.getPollingId() );
		if ( record == null ) {
			return;
		}
		KMScheduleValue schedule = null;
		schedule = new KMScheduleValue();
		schedule.setStartTime( record.getStartTime() );
		schedule.setEndTime( record.getEndTime() );

		if ( item.getPollingId().equals( PID_NPDMSTATUS ) ) {
			schedule.setCycleDuration( cycleDurationSP );
			schedule.setCycleUnit( cycleUnitSP );
			item.enable( enableDefaultSP );
		} else if ( item.getPollingId().equals( PID_NPDMCOUNTER ) ) {
			schedule.setCycleDuration( cycleDurationCP );
			schedule.setCycleUnit( cycleUnitCP );
			item.enable( enableDefaultCP );
		} else if ( item.getPollingId().equals( PID_NPDMTONER ) ) {
			schedule.setCycleDuration( cycleDurationTLP );
			schedule.setCycleUnit( cycleUnitTLP );
			item.enable( enableDefaultTLP );
		} else if ( item.getPollingId().equals( PID_NPDMFIRMWARE ) ) {
			schedule.setCycleDuration( cycleDurationFWP );
			schedule.setCycleUnit( cycleUnitFWP );
			item.enable( enableDefaultFWP );
		}
		// A disabled item has just had its task deleted by the caller and is not scheduled again.
		if ( !item.isEnable() ) {
			return;
		}

		// load additional information if any of them is empty
		if ( ipAddress == null || ipAddress.length() < 1 || modelName == null || modelName.length() < 1 ) {
			// Any exception while reading the printer cache, including a missing printer, is only
			// logged, and scheduling goes on with the values as they are.
			try {
				Printer printer = ManagedObjectCache.getPrinter( item.getMoId() );
				String managed = printer.getManaged();
				// A device not marked managed in the cache gets no task.
				if ( !"true".equalsIgnoreCase( managed ) ) {
					// device deleted
					return;
				}
				if ( ipAddress == null || ipAddress.length() < 1 ) {
					ipAddress = printer.getIpAddress();
				}
				if ( modelName == null || modelName.length() < 1 ) {
					modelName = printer.getModelName();
				}
			} catch ( Exception ex ) {
				LOG.error( "schedulePolling: get additional info: " + ex.getMessage() );
			}
		}
		pollingPool.schedulePollingTask( ipAddress, modelName, item.getMoId(), item.getPollingId(),
				schedule.getCycleDuration(), schedule.getCycleUnit(), isDiscovery );
	}

	/**
	 * Pauses the pool, schedules every item, and in the finally block clears the progress flag and
	 * asks to resume, even when scheduling throws.
	 */
	public void scheduleAllPollingTasks( ) {
		LOG.info( "Scheduling All Polling Tasks..." );
		long timeSchedulePollingTasks = System.currentTimeMillis();
		try {
			// Set before pausing, so a concurrent setDiscoveryState(false) cannot resume polling
			// part-way through.
			isScheduleAllPollingTasksInProgress = true;
			setPollingInPause( true );
			start( null, null );
			LOG.info( "Schedule All Polling Tasks - Completed in "
					+ ( System.currentTimeMillis() - timeSchedulePollingTasks ) + " ms" );
		} catch ( Exception ex ) {
			LOG.error( "scheduleAllPollingTasks: " + ex.getMessage(), ex );
		} finally {
			// Must be cleared before the next call, or the guard in setPollingInPause would refuse
			// this resume.
			isScheduleAllPollingTasksInProgress = false;
			setPollingInPause( false );
		}
	}

	@Override
	public void start( String moid, String pollingid ) {
		ArrayList pitems = getPollingItems( moid, pollingid );
		Iterator i = pitems.iterator();
		// Logs the time taken for every 1000 scheduled items. Example: at the 2000th item it
		// reports "from 1000 to 2000" with the time since the 1000th, and then restarts the timer.
		long timeStart = System.currentTimeMillis();
		long timeEnd;
		int count = 0;
		while ( i.hasNext() ) {
			PollingItem item = (PollingItem) i.next();
			if ( item != null ) {
				// start
				schedulePolling( item, null, null, false );
				count++;
				if ( count % 1000 == 0 ) {
					timeEnd = System.currentTimeMillis();
					LOG.info( "Scheduled Polling tasks from " + ( count - 1000 ) + " to " + count + " in "
							+ ( timeEnd - timeStart ) + "ms" );
					timeStart = timeEnd;
				}
			}
		}
	}

	/**
	 * Asks the pool to pause each matching task. Items are not changed, and resume is the
	 * counterpart.
	 */
	@Override
	public void suspend( String moid, String pollingid ) {
		ArrayList pitems = getPollingItems( moid, pollingid );
		Iterator i = pitems.iterator();
		while ( i.hasNext() ) {
			PollingItem item = (PollingItem) i.next();
			if ( item != null ) {
				pollingPool.pausePollingTask( item.getMoId(), item.getPollingId() );
			}
		}
	}

	@Override
	public boolean isSuspended( String moid, String pollingid ) {
		return false;
	}

	/**
	 * Counterpart of suspend. submitDevice relies on it in its finally block.
	 */
	@Override
	public void resume( String moid, String pollingid ) {
		ArrayList pitems = getPollingItems( moid, pollingid );
		Iterator i = pitems.iterator();
		while ( i.hasNext() ) {
			PollingItem item = (PollingItem) i.next();
			if ( item != null ) {
				pollingPool.resumePollingTask( item.getMoId(), item.getPollingId() );
			}
		}
	}

	@Override
	public String refresh( String moId, String pollingId ) {
		// A null task selects the manual path in executePolling: the agent call gets true as its
		// last argument and properties are read again through doPolling.
		return executePolling( null, moId, pollingId );
	}

	private void logPerformance( String fqnOfCategoryClass, String actionName, String uid, String message,
			long timeStart ) {
	}

	/**
	 * Writes only the MOID and the Not Connected status, marks the task, if any, disconnected and
	 * returns the given error text, or "Destroy" if the service is stopping.
	 */
	private String setNotConnected( ScheduledPollingPool.PollingTask task, MOAccessor accessor, String moId,
			String errorDescription ) {
		// set new status
		if ( task != null ) {
			// The task's connected flag is cleared before the accessor writes, so it changes even
			// when destroy stops the save.
			task.setConnected( false );
		}
		// set MOID
		accessor.setProperty( MOProperty.MO_ID, null, moId );
		// device status
		accessor.setProperty( DeviceProperty.DEV_STATUS, null, STATUS_NOT_CONNECTED );
		// During shutdown the values are set on the accessor but not saved.
		if ( destroy ) {
			return "Destroy";
		}
		accessor.updateObject();
		return errorDescription;
	}

	/**
	 * Returns "" on success and an error text otherwise. Every path frees the accessor and
	 * controller in the finally block. With a task, the agent's batch results are written
	 * directly. Without one (manual refresh), each property is read through the controller.
	 */
	@Override
	public String executePolling( ScheduledPollingPool.PollingTask task, String moId, String pollingId ) {
		if ( destroy ) {
			return "Destroy";
		}
		// A null or empty moId or pollingId is rejected before any lookup or resource is taken.
		if ( moId == null || moId.length() < 1 || pollingId == null || pollingId.length() < 1 ) {
			LOG_POLLING.error( POLLING_MANAGER, "refresh(): Not valid arguments moId: " + moId + " pollingId: "
					+ pollingId, null );
			return "Not valid arguments";
		}
		long timeStartPolling = System.currentTimeMillis();
		MOController controller = null;
		MOAccessor accessor = null;
		String modelName = null;
		String address = null;
		try {
			// Builds the id array from the first column of each property row. Example: rows
			// [[5,null],[9,{...}]] give ids {5,9}.
			PollingRecord record = getPollingRecord( pollingId );
			List properties = record.getProperties();
			Integer[] ids = new Integer[properties.size()];
			for ( int i = 0; i < properties.size(); i++ ) {
				List propertyRow = (List) properties.get( i );
				ids[i] = (Integer) propertyRow.get( 0 );
			}
			try {
				long timeStartAccessor = System.currentTimeMillis();
				// An accessor that is null or fails ends the poll without a status change, because
				// setNotConnected needs the accessor.
				accessor = MOClassFactory.getInstance().getAccessor( moId, false );
				if ( accessor == null ) {
					LOG_POLLING.error( POLLING_MANAGER, pollingId, "FINISHED", moId, "Accessor is NULL", null );
					return "Accessor is NULL";
				}
				logPerformance( POLLING_MANAGER, pollingId, moId, "Accessor created", timeStartAccessor );
			} catch ( Exception ex ) {
				LOG_POLLING.error( POLLING_MANAGER, pollingId, "FINISHED", moId, "Error: " + ex.getMessage(), ex );
				return ex.getMessage();
			}

			// note: update status after getting the accessor
			try {
				long timeStartController = System.currentTimeMillis();
				// Each failure type is logged separately, and a ConnectException silently. Every
				// one leaves controller null, which the next check turns into the Not Connected
				// status.
				controller = MOClassFactory.getInstance().getController( moId, false );
				logPerformance( POLLING_MANAGER, pollingId, moId, "Controller created", timeStartController );
			} catch ( UnknownHostException uhe ) {
				LOG_POLLING.error( POLLING_MANAGER, "CONTROLLER", "GET", moId,
						"getControllerWithStatusUpdate(): UnknownHostException", null );
			} catch ( ConnectException ce ) {
				// ignore exception
			} catch ( InvalidHostException ihe ) {
				LOG_POLLING.error( POLLING_MANAGER, "CONTROLLER", "GET", moId,
						"getControllerWithStatusUpdate(): InvalidHostException", null );
			} catch ( Exception ex ) {
				LOG_POLLING.error( POLLING_MANAGER, "CONTROLLER", "GET", moId,
						"getControllerWithStatusUpdate(): " + ex.getMessage(), ex );
			}

			if ( controller == null ) {
				return setNotConnected( task, accessor, moId, "Controller is NULL" );
			}
			// The adaptor parameters supply the address for the log label, and they are passed
			// unchanged to the agent.
			Hashtable adaptorParams = controller.getAdaptorParams();
			modelName = controller.getModelName();
			address = (String) adaptorParams.get( "address" );
			String uid = '[' + address + '|' + modelName + '|' + moId + ']';
			PropertyServiceResponse response = null;
			String errorDescription = null;
			try {
				long timeStartAgent = System.currentTimeMillis();
				// Checked just before the remote call, so no request starts after shutdown begins.
				if ( destroy ) {
					return "Destroy";
				}
				// Both calls send the same ids and adaptor parameters; only the last boolean
				// differs, false for scheduled tasks and true for manual refreshes.
				if ( task != null ) {
					response = AgentClientFactory.getCachedClient( moId ).getDevicePropertyDispatcher()
							.getPropertiesEx( moId, modelName, adaptorParams, ids, false );
				} else {
					response = AgentClientFactory.getCachedClient( moId ).getDevicePropertyDispatcher()
							.getPropertiesEx( moId, modelName, adaptorParams, ids, true );
				}
				if ( response == null ) {
					errorDescription = "Response is NULL";
				}
				logPerformance( POLLING_MANAGER, pollingId, uid, "Agent Load Properties", timeStartAgent );
			} catch ( ConnectException ce ) {
				LOG_POLLING.error( POLLING_MANAGER, pollingId, "FINISHED", uid, ce.getMessage(), null );
				errorDescription = ce.getMessage();
			} catch ( Exception ex ) {
				LOG_POLLING.error( POLLING_MANAGER, pollingId, "FINISHED", uid, "Get properties: " + ex.getMessage(),
						ex );
				errorDescription = "Get properties: " + ex.getMessage();
			}
			// A response whose operation result is not OK is treated as an error, and the enum
			// name becomes the error text.
			if ( response != null && !response.getOperationResult().equals( OperationResult.OK ) ) {
				errorDescription = response.getOperationResult().name();
			}
			// Any error, whether an exception, a null response or a non-OK result, saves the
			// device as Not Connected and returns that text.
			if ( errorDescription != null ) {
				return setNotConnected( task, accessor, moId, errorDescription );
			}
			// remove status "Not Connected"
			if ( task != null ) {
				// Set only after the agent answered successfully, so a failure never marks the
				// task connected.
				task.setConnected( true );
			}
			try {
				long timeStartBlock = System.currentTimeMillis();
				// The scheduled path writes the agent's results without contacting the device
				// again. The manual path ignores them and reads each configured property through
				// the controller.
				if ( task != null ) {
					setPropertiesResults( moId, response.getResults().getResult(), controller, accessor );
				} else {
					doPolling( moId, properties, controller, accessor );
				}
				logPerformance( POLLING_MANAGER, pollingId, uid, "doPolling", timeStartBlock );
				long timeStartUpdateDB = System.currentTimeMillis();
				// Checked before the save so that nothing is written once shutdown has begun.
				if ( destroy ) {
					return "Destroy";
				}
				// A failure in writing or saving is logged and returned as "Set properties: " plus
				// the exception message, and the accessor is still freed.
				accessor.updateObject();
				logPerformance( POLLING_MANAGER, pollingId, uid, "updateObject", timeStartUpdateDB );
			} catch ( Exception ex ) {
				LOG_POLLING.error( POLLING_MANAGER, pollingId, "FINISHED", uid, "Set properties: " + ex.getMessage(),
						ex );
				return "Set properties: " + ex.getMessage();
			}
			// Clears the result list after the save so it holds no values once the poll is done.
			response.getResults().getResult().clear();
			logPerformance( POLLING_MANAGER, pollingId, uid, "Finished", timeStartPolling );
			return "";
		} catch ( Exception ex ) {
			LOG_POLLING.error( POLLING_MANAGER, pollingId, "FINISHED", moId, "UNHANDLED: " + ex.getMessage(), ex );
			return "UNHANDLED: " + ex.getMessage();
		} finally {
			// Runs on every exit, including the early returns, so pooled objects go back to the
			// factory.
			if ( accessor != null ) {
				MOClassFactory.getInstance().freeAccessor( accessor );
			}
			if ( controller != null ) {
				MOClassFactory.getInstance().freeController( controller );
			}
		}
	}

	// update PollingItem content
	@Override
	public void refresh( String moId, String pollingId, MOController controller, MOAccessor accessor ) {
		// Uses the caller's controller and accessor and does not free them, because the caller
		// owns them. The record's property list drives doPolling, and the result is saved at once.
		if ( moId == null || pollingId == null || controller == null || accessor == null ) {
			return;
		}
		if ( destroy ) {
			return;
		}
		PollingRecord record = getPollingRecord( pollingId );
		doPolling( moId, record.getProperties(), controller, accessor );
		accessor.updateObject();
	}

	@Override
	public boolean savePollingItem( PollingItem item ) {
		if ( item == null ) {
			return false;
		}
		// Returns false on a null item, during shutdown, or when the delegate fails, and logs
		// nothing in those cases.
		if ( destroy ) {
			return false;
		}
		try {
			// The item is stored as the array from toVOArray, one entry per schedule, which
			// getPollingItems merges back into one item.
			PollingManagerContext.getPollingEntryDelegate().savePollingEntry( item.toVOArray() );
			return true;
		} catch ( PollingDelegateException e ) {
			return false;
		}
	}

	/**
	 * Returns a list of items. All null forces to get all items.
	 */
	@Override
	public ArrayList<PollingItem> getPollingItems( String moid, String pollingid ) {
		// On shutdown or delegate failure it returns a new empty list. Null arguments widen the
		// query, as the javadoc says.
		if ( destroy ) {
			return new ArrayList<PollingItem>();
		}
		Collection<PollingEntry> pevArray = null;
		try {
			pevArray = PollingManagerContext.getPollingEntryDelegate().getPollingEntry( moid, pollingid );
		} catch ( PollingDelegateException pde ) {
			LOG.error( "Exception caught getting polling items.", pde );
			return new ArrayList<PollingItem>();
		}

		// make a HashMap for the PollingItems
		HashMap<String, PollingItem> itemMap = new HashMap<String, PollingItem>();
		// Stored entries are grouped by "moid:pollingid": the first entry creates the item and
		// later ones add their schedule to it. Example: three entries for M1:P1 give one item with
		// three schedules.
		for ( PollingEntry pev : pevArray ) {
			PollingItem item = itemMap.get( pev.getKey().getMoId() + ":" + pev.getKey().getPollingId() );

			if ( item == null ) {
				item = new PollingItem( pev );
				itemMap.put( pev.getKey().getMoId() + ":" + pev.getKey().getPollingId(), item );
			} else {
				item.setSchedule( pev );
			}
		}

		// The order comes from the HashMap and is not defined, so callers must not rely on it.
		return new ArrayList(itemMap.values());
	}

	/**
	 * Returns null for null arguments, during shutdown, or unless exactly one item matches.
	 */
	@Override
	public PollingItem getPollingItem( String moid, String pollingid ) {
		if ( moid == null || pollingid == null ) {
			return null;
		}
		if ( destroy ) {
			return null;
		}
		ArrayList<PollingItem> itemArray = getPollingItems( moid, pollingid );
		if ( itemArray != null && itemArray.size() == 1 ) {
			return itemArray.get( 0 );
		} else {
			return null;
		}
	}

	/**
	 * Saves the record data, and replaces the stored property rows (delete, then save) only when
	 * properties were set on the record. The return value says whether the store accepted it.
	 */
	@Override
	public boolean savePollingRecord( PollingRecord record ) {
		if ( record == null ) {
			return false;
		}
		if ( destroy ) {
			return false;
		}
		LOG.info( "savePollingRecord, recordID:" + record.getPollingId() );
		try {
			PollingManagerContext.getPollingDataDelegate().savePollingData( record.getDataVO() );
			if ( record.propertyHasBeenSet() ) {
				// The delete comes first, so rows the new list no longer holds do not stay in
				// storage.
				PollingManagerContext.getPollingPropertyDelegate().deletePollingProperty( record.getPollingId() );
				PollingManagerContext.getPollingPropertyDelegate().savePollingProperty( record.getPropertiesVO() );
			}
		} catch ( PollingDelegateException pde ) {
			LOG.warn( "Cannot save PollingRecord, recordID:" + record.getPollingId() );
			return false;
		}
		// update default records
		if ( defaultRecords != null && defaultRecords.containsKey( record.getPollingId() ) ) {
			// remove old record
			synchronized ( defaultRecords ) {
				// The entry has to be removed before the reload below, or getPollingRecord would
				// return this cached copy instead of reading storage.
				defaultRecords.remove( record.getPollingId() );
			}
			// get updated record
			PollingRecord newrecord = getPollingRecord( record.getPollingId() );
			// put new record if it is not empty
			synchronized ( defaultRecords ) {
				// A reload that returns null leaves the id out of the cache, so later lookups go
				// to storage.
				if ( newrecord != null ) {
					defaultRecords.put( record.getPollingId(), newrecord );
				}
			}
		}
		return true;
	}

	/**
	 * Returns an array list of PollingRecords.
	 */
	private ArrayList<PollingRecord> getPollingRecords( ) {
		// Returns null during shutdown or when the XML table is missing, and an empty list on
		// delegate failure. Each stored record is paired with the property list of the XML entry
		// that has the same id.
		if ( destroy ) {
			return null;
		}
		Collection<PollingData> pdvArray = null;
		try {
			pdvArray = PollingManagerContext.getPollingDataDelegate().getPollingDataList();
		} catch ( PollingDelegateException e ) {
			LOG.error( "getPollingRecords: " + e.getMessage(), e );
			return new ArrayList<PollingRecord>();
		}

		ArrayList<PollingRecord> recordArray = new ArrayList();
		Iterator<PollingData> i = pdvArray.iterator();
		while ( i.hasNext() ) {
			PollingData pdv = null;
			PollingRecord record = null;
			pdv = i.next();
			Collection<PollingProperty> ppvArrayXML = null;
			if ( pollTableFromXML == null ) {
				LOG.error( "getPollingRecords: pollTableFromXML is NULL" );
				return null;
			}
			// Properties always come from the XML, so property rows saved by savePollingRecord are
			// not used by this method.
			Hashtable recordXMLAttr = (Hashtable) pollTableFromXML.get( pdv.getId() );
			PollingRecord recordXML = makeRecord( pdv.getId(), recordXMLAttr );
			ppvArrayXML = recordXML.getPropertiesVO();
			record = new PollingRecord( pdv, ppvArrayXML );
			recordArray.add( record );
		}
		return recordArray;
	}

	/**
	 * Same construction as getPollingRecords, keyed by polling id. It also returns null when the
	 * delegate fails, so initDeviceMananger gets null in that case.
	 */
	private Hashtable<String, PollingRecord> getPollingRecordsAsTable( ) {
		if ( destroy ) {
			return null;
		}
		Collection<PollingData> pdvArray = null;
		try {
			pdvArray = PollingManagerContext.getPollingDataDelegate().getPollingDataList();
		} catch ( PollingDelegateException pde ) {
			return null;
		}

		Hashtable<String, PollingRecord> recordTable = new Hashtable();
		Iterator<PollingData> i = pdvArray.iterator();
		while ( i.hasNext() ) {
			PollingData pdv = null;
			PollingRecord record = null;
			pdv = i.next();
			Collection<PollingProperty> ppvArrayXML = null;
			if ( pollTableFromXML == null ) {
				LOG.error( "getPollingRecords: pollTableFromXML is NULL" );
				return null;
			}
			Hashtable recordXMLAttr = (Hashtable) pollTableFromXML.get( pdv.getId() );
			PollingRecord recordXML = makeRecord( pdv.getId(), recordXMLAttr );
			ppvArrayXML = recordXML.getPropertiesVO();
			record = new PollingRecord( pdv, ppvArrayXML );
			recordTable.put( pdv.getId(), record );
		}
		return recordTable;
	}

	/**
	 * Looks in defaultRecords first, then reads storage and attaches the XML property list. During
	 * shutdown, or when the delegate fails, it returns null.
	 */
	@Override
	public PollingRecord getPollingRecord( String pollingid ) {
		if ( pollingid == null ) {
			return null;
		}
		if ( destroy ) {
			return null;
		}
		// try to return default record
		PollingRecord record = null;
		if ( defaultRecords != null ) {
			record = defaultRecords.get( pollingid );
			if ( record != null ) {
				return record;
			}
		}
		PollingData pdv = null;
		try {
			pdv = PollingManagerContext.getPollingDataDelegate().getPollingData( pollingid );
		} catch ( PollingDelegateException pde ) {
			return null;
		}

		Collection<PollingProperty> ppvArrayXML = null;
		// A stored record built this way is returned but not cached. Only savePollingRecord
		// refreshes cached entries.
		if ( pollTableFromXML != null ) {
			Hashtable recordXMLAttr = (Hashtable) pollTableFromXML.get( pdv.getId() );
			PollingRecord recordXML = makeRecord( pdv.getId(), recordXMLAttr );
			ppvArrayXML = recordXML.getPropertiesVO();
			record = new PollingRecord( pdv, ppvArrayXML );
			return record;
		} else {
			LOG.error( "getPollingRecords: pollTableFromXML is NULL" );
			return null;
		}
	}

	/**
	 * Copies the discovery parameters and then overwrites moid, address, address_mac,
	 * based_modelname and serialnumber. Null values become "" and are logged. submitDevice uses
	 * the table as the adaptor parameters for both the agent call and DeviceController, and clears
	 * it in its finally block.
	 */
	private Hashtable getDiscoveryDataCommunicationInfo( String deviceName, DiscoveryData ddata ) {
		Hashtable hashtable = new Hashtable();
		hashtable.putAll( ddata.getDiscoveryParam() );
		String stemp = null;
		stemp = ddata.getMOID();
		if ( stemp == null ) {
			stemp = "";
			LOG.error( "getDiscoveryDataCommunicationInfo: MOID is NULL" );
		}
		hashtable.put( "moid", stemp );
		stemp = ddata.getTarget().getHostAddress();
		if ( stemp == null ) {
			stemp = "";
			LOG.error( "getDiscoveryDataCommunicationInfo: HostAddress is NULL" );
		}
		hashtable.put( "address", stemp );
		// MAC Address
		stemp = ddata.getMacAddress();
		if ( stemp == null ) {
			stemp = "";
			LOG.error( "getDiscoveryDataCommunicationInfo: MacAddress is NULL" );
		}
		hashtable.put( "address_mac", stemp );
		// BasedModelName
		hashtable.put( "based_modelname", deviceName );
		// Serial Number
		stemp = ddata.getSerialNumber();
		if ( stemp == null ) {
			stemp = "";
			LOG.error( "getDiscoveryDataCommunicationInfo: SerialNumber is NULL" );
		}
		hashtable.put( "serialnumber", stemp );
		return hashtable;
	}

	/**
	 * Same as the two-argument form with needUpdateDmo false.
	 */
	@Override
	public int submitDevice( DiscoveryData ddata ) throws UnknownHostException, ConnectException, Exception {
		return submitDevice( ddata, false );
	}

	/**
	 * Copies each field of the discovery result into the agent's Result type. The index list is
	 * copied into a new ArrayOfint only when it is present, and is left unset otherwise.
	 */
	public Result convertToDevicePropertyResult( PropertyResult propertyResult ) {
		Result result = new Result();
		result.setError( propertyResult.getError() );
		result.setErrorString( propertyResult.getErrorString() );
		result.setExceptionType( propertyResult.getExceptionType() );
		if ( propertyResult.getIndex() != null ) {
			ArrayOfint arrayOfint = new ArrayOfint();
			List<Integer> listInt = arrayOfint.getInt();
			listInt.addAll( propertyResult.getIndex() );
			result.setIndex( arrayOfint );
		}
		result.setPropertyId( propertyResult.getPropertyId() );
		result.setType( propertyResult.getType() );
		result.setValue( propertyResult.getValue() );
		return result;
	}

	// return 0 - new device
	// return 1 - managed device
	// return 2 - unmanaged device
	// return 3 - device should be updated and managed
	@Override
	public int submitDevice( DiscoveryData ddata, boolean needUpdateDmo ) throws Exception {
		// -1 means nothing was stored: shutdown, null data, no usable name, no accessor, or a new
		// device without a network.
		if ( destroy ) {
			LOG.info( "### DESTROY --> Destroy submitting device" );
			return -1;
		}
		if ( ddata == null ) {
			LOG_POLLING.error( POLLING_MANAGER, SUBMIT_DEVICE, "", "", "DiscoveryData is NULL", null );
			return -1;
		}
		// get real device name
		String realDeviceName = ddata.getMOName();
		// An explicit MO name wins. Otherwise getDeviceName tries the based model name, then the
		// model name, then the display name.
		if ( realDeviceName == null || realDeviceName.length() < 1 ) {
			// get device name from list
			String nameDevice = getDeviceName( ddata.getBasedModelName(), ddata.getModelName(), ddata.getDisplayName() );
			if ( nameDevice == null || nameDevice.length() < 1 ) {
				LOG_POLLING.error(
						POLLING_MANAGER,
						SUBMIT_DEVICE,
						"",
						"[" + ddata.getTargetInfo().get( "address" ) + '|' + ddata.getMOID() + ']',
						"Device Name is NULL or empty. Device will not be added.", null );
				return -1;
			}
			
			realDeviceName = nameDevice;
		}
		// Log label in the form [address|name|moid], reused in every message below.
		String uid = '[' + (String) ddata.getTargetInfo().get( "address" ) + '|' + realDeviceName + '|'
				+ ddata.getMOID() + ']';
		String devHostName = null;
		String devSysName = null;
		List<Result> listResult = new ArrayList<Result>();
		Hashtable discoveryDataCommunicationInfo = getDiscoveryDataCommunicationInfo( realDeviceName, ddata );
		// Results carried by the discovery data are used as they are; otherwise the properties of
		// the PID_NPDMINIT record are fetched from the agent for the device's network. Either way
		// the host name and sysname are taken out for setDevNetProperties.
		if ( ddata.getPropertiesResults() != null && !ddata.getPropertiesResults().isEmpty() ) {
			// can convert propertiesResults into DevicePropertyResult
			for ( PropertyResult propResult : ddata.getPropertiesResults() ) {
				if ( DeviceProperty.DEV_HOSTNAME == propResult.getPropertyId() ) {
					devHostName = propResult.getValue();
				} else
					if ( DeviceProperty.DEV_SYSNAME == propResult.getPropertyId() ) {
						devSysName = propResult.getValue();
					}
				listResult.add( convertToDevicePropertyResult( propResult ) );
			}
		} else {
			// init properties for new devices
			try {
				LOG.info( "submitDevice: " + uid + " - Load initialization data" );
				// defaultRecords must be loaded by initDeviceMananger before this point. Without a
				// PID_NPDMINIT record, the device is submitted with no initial properties.
				PollingRecord initRecord = defaultRecords.get( "PID_NPDMINIT" );
				if ( initRecord != null ) {
					Integer[] ids = initRecord.getPropertiesIDs();
					AgentClient agentClient = AgentClientFactory.getCachedClient( AgentClientFactory
							.getCachedAgentByNetworkId( ddata.getNetHandle() ) );
					PropertyServiceResponse response = agentClient.getDevicePropertyDispatcher().getPropertiesEx(
							ddata.getMOID(), realDeviceName, discoveryDataCommunicationInfo, ids, false );
					if ( response != null ) {
						if ( response.getResults().getResult().isEmpty() ) {
							LOG.error( "submitDevice: " + uid + " - Results is Empty" );
						} else {
							LOG.info( "submitDevice: " + uid + " - Results size: "
									+ response.getResults().getResult().size() );
							listResult.addAll( response.getResults().getResult() );
							// The loop scans the whole list, which on this branch holds only the
							// agent's results.
							for ( Result result : listResult ) {
								if ( DeviceProperty.DEV_HOSTNAME == result.getPropertyId() ) {
									devHostName = result.getValue();
								} else
									if ( DeviceProperty.DEV_SYSNAME == result.getPropertyId() ) {
										devSysName = result.getValue();
									}
							}
						}
					} else {
						LOG.error( "submitDevice: " + uid + " - Response is NULL" );
					}
				}
			} catch ( Exception ex ) {
				// A failed initial fetch is only logged, and the device is still submitted with
				// whatever results were gathered.
				LOG.error( "submitDevice: " + uid + " - " + ex.getMessage(), ex );
			}
		}
		boolean isNewDevice = false;
		boolean isWasManaged = true;
		String managed = null;
		MOAccessor accessor = null;
		// new MAC address
		String mac = ddata.getMacAddress();
		// Becomes true only for a known device whose stored MAC list already holds the discovered
		// MAC, and it then limits which network settings are rewritten.
		boolean macexist = false;
		Object oldNetwork = null;
		// if there is no printer associated, we will get a null object
		Printer printer = ManagedObjectCache.getPrinter( ddata.getMOID() );
		// A device missing from the printer cache is treated as new, and gets an accessor by type
		// and name rather than by MOID.
		if ( printer == null ) {
			isNewDevice = true;
			accessor = MOClassFactory.getInstance().getAccessor( ddata.getMOType(), realDeviceName );
		} else {
			accessor = MOClassFactory.getInstance().getAccessor( ddata.getMOID(), true );
		}

		if ( accessor == null ) {
			LOG_POLLING.error( POLLING_MANAGER, SUBMIT_DEVICE, "", uid, "Unable to get accessor.", null );
			return -1;
		}
		// Reads the current state before anything is overwritten: the stored MAC list (command
		// "list"), the managed flag and the network.
		if ( !isNewDevice ) {
			Hashtable<String, String> idparam = new Hashtable<String, String>( 1 );
			idparam.put( "command", "list" );
			Vector macvector = (Vector) accessor.getProperty( DeviceProperty.DEV_MACADDRESS, idparam );
			if ( macvector != null ) {
				macexist = macvector.contains( mac );
			}
			managed = (String) accessor.getProperty( MOProperty.MO_MANAGED, null );
			oldNetwork = accessor.getProperty( DeviceProperty.DB_NETWORK, null );
			LOG.info( "submitDevice: " + uid + " OLD device, needUpdateDmo: " + needUpdateDmo + ", managed: "
					+ managed + ", oldNetwork: " + oldNetwork );
		}
		// Built from the discovery communication table and used only to turn the agent Results
		// into typed values.
		DeviceController controller = new DeviceController( ddata.getMOID(), realDeviceName, discoveryDataCommunicationInfo );
		try {
			// common properties for New and OLD Devices
			accessor.setProperty( MOProperty.MO_ID, null, ddata.getMOID() );
			// These identity fields are rewritten for new and known devices alike.
			accessor.setProperty( DeviceProperty.DEV_SERIALNUMBER, null, ddata.getSerialNumber() );
			accessor.setProperty( DeviceProperty.DEV_MODELNAME, null, ddata.getModelName() );
			accessor.setProperty( DeviceProperty.DEV_BRANDNAME, null, ddata.getBrandName() );
			// IPAddress
			accessor.setProperty( DeviceProperty.DB_IPADDRESS, null, ddata.getTarget().getHostAddress() );
			// New device: credentials, communication settings and results are set, and the device
			// is marked managed and new, then added and given default polling. A missing network
			// aborts with -1 before the add.
			if ( isNewDevice ) {
				// ---------- New Device ---------
				long timeStartNew = System.currentTimeMillis();
				
				accessor.setProperty( DeviceProperty.DB_SSL, null, ddata.getDiscoveryParam().get( SSL ) );
				accessor.setProperty( DeviceProperty.DB_LOGINUSERNAME, null, ddata.getDiscoveryParam().get( USER_LOGIN ) );
				accessor.setProperty( DeviceProperty.DB_LOGINPASSWORD, null, ddata.getDiscoveryParam().get( USER_PASSWORD ) );
				accessor.setProperty( DeviceProperty.DB_AUTHMODESWITCH, null, ddata.getDiscoveryParam().get( AUTH_MODE_SWITCH ) );
				
				// true rewrites the communication target, netmask and domain, which a new device
				// needs.
				setDevNetProperties( accessor, ddata, true, devHostName, devSysName );

				// Setup the real device name
				accessor.setProperty( DeviceProperty.DEV_BASEDMODELNAME, null, realDeviceName );
				setPropertiesResults( ddata.getMOID(), listResult, controller, accessor );
				// Setup the object type
				accessor.setProperty( MOProperty.MO_TYPE, null, ddata.getMOType() );
				// mark device as managed
				accessor.setProperty( MOProperty.MO_MANAGED, null, "true" );
				// mark device with new status
				accessor.setProperty( MOProperty.MO_STATUS, null, new Integer( 1 ) );
				accessor.setProperty( MOProperty.MO_DISPLAYNAME, null, ddata.getDisplayName() );
				accessor.setProperty( DeviceProperty.DB_ISNEWDEVICE, null, "true" );
				accessor.setProperty( DeviceProperty.DEV_MACADDRESS, null, ddata.getMacAddress() );

				Network network = ddata.getNetwork();
				if ( network == null ) {
					LOG.error( "submitDevice: " + uid + " - Network is NULL" );
					LOG_POLLING.error( POLLING_MANAGER, SUBMIT_DEVICE, "", uid, "Network is NULL.", null );
					// The finally block below still clears the discovery data and cleans the
					// accessor's memory.
					return -1;
				}
				// setup network
				accessor.setProperty( DeviceProperty.DB_NETWORK, null, network );

				// When no brand is given, a model name starting with the product prefix gets the
				// matching brand name; other models keep the brand already set.
				String brandName = ddata.getBrandName();
				if ( brandName == null || brandName.length() == 0 ) {
					String modelName = ddata.getModelName();
					if ( modelName != null ) {
						if ( modelName.startsWith( "Galmerio" ) ) {
							accessor.setProperty( DeviceProperty.DEV_BRANDNAME, null, "GALMERIO" );
						}
					}
				}

				// save device in the database
				long timeStartAddObj = System.currentTimeMillis();
				// The object is added first; polling is then scheduled with the discovery address
				// and model, and both events are sent.
				accessor.addObject();
				logPerformance( POLLING_MANAGER, SUBMIT_DEVICE, uid, "addObject", timeStartAddObj );
				scheduleAndSaveDefaultPolling( ddata );
				// inform observer
				sendDeviceEvent( ddata.getMOID(), "ADD" );
				checkMultiSetPolicy( ddata.getMOID(), ddata.getSerialNumber() );
				logPerformance( POLLING_MANAGER, SUBMIT_DEVICE, uid, "Finished New", timeStartNew );
			} else {

				// ---------- OLD Device ---------
				long timeStartManaged = System.currentTimeMillis();
				// Known device: its five polling tasks are suspended during the update, and the
				// finally block resumes them even when the update throws.
				LOG_POLLING.info( POLLING_MANAGER, SUBMIT_DEVICE, "UPDATE", uid, "OLD device" );
				try {
					LOG_POLLING.info( POLLING_MANAGER, SUBMIT_DEVICE, "UPDATE", uid, "Suspend polling" );
					suspend( ddata.getMOID(), PID_NPDMREFRESH );
					suspend( ddata.getMOID(), PID_NPDMSTATUS );
					suspend( ddata.getMOID(), PID_NPDMTONER );
					suspend( ddata.getMOID(), PID_NPDMCOUNTER );
					suspend( ddata.getMOID(), PID_NPDMFIRMWARE );
					// With a known MAC only the FQN is rewritten. With a new MAC the communication
					// target, netmask and domain are also replaced.
					if ( macexist ) {
						setDevNetProperties( accessor, ddata, false, devHostName, devSysName );
					} else {
						setDevNetProperties( accessor, ddata, true, devHostName, devSysName );
					}
					// Add Primary Mac Address
					accessor.setProperty( DeviceProperty.DEV_MACADDRESS, null, mac );
					// setup the real device name
					accessor.setProperty( DeviceProperty.DEV_BASEDMODELNAME, null, realDeviceName );
					// If the caller asks for an update but the device is already managed, no
					// update is needed; if it is not managed, the flag stays set. Example:
					// needUpdateDmo true, managed "false", network present gives 3; needUpdateDmo
					// false gives 1.
					if ( needUpdateDmo ) {
						if ( "true".equals( managed ) ) {
							needUpdateDmo = false;
							isWasManaged = true;
						} else {
							isWasManaged = false;
						}
					}
					// A device without a network gets the new network id, communication settings
					// and results, and is forced to need an update, so it becomes managed and
					// scheduled and returns 3.
					if ( oldNetwork == null ) {
						// device hasn't network - should be updated and managed
						LOG_POLLING.warn( POLLING_MANAGER, SUBMIT_DEVICE, "UPDATE", uid,
								"Device hasn't network, should be updated and managed." );
						// update new network ID
						accessor.setProperty( DeviceProperty.DB_NETWORK, new Boolean( false ),
								ddata.getNetHandle() );
						// The same target information is written for SNMP here, and
						// setDevNetProperties also writes it for FTP when the MAC is new.
						accessor.setProperty( DeviceProperty.DB_SNMPTARGET, null, ddata.getTargetInfo() );
						accessor.setProperty( DeviceProperty.DB_SSL, null, ddata.getDiscoveryParam().get( SSL ) );
						accessor.setProperty( DeviceProperty.DB_LOGINUSERNAME, null, ddata.getDiscoveryParam().get( USER_LOGIN ) );
						accessor.setProperty( DeviceProperty.DB_LOGINPASSWORD, null, ddata.getDiscoveryParam().get( USER_PASSWORD ) );
						accessor.setProperty( DeviceProperty.DB_AUTHMODESWITCH, null, ddata.getDiscoveryParam().get( AUTH_MODE_SWITCH ) );
						setPropertiesResults( ddata.getMOID(), listResult, controller, accessor );
						// Overrides the earlier decision, so the result is 3 even when the device
						// was already managed.
						needUpdateDmo = true;
					} else if ( oldNetwork instanceof Network ) {
						Network oNetwork = (Network) oldNetwork;
						String networkID = oNetwork.getMoId();
						// changed network
						if ( networkID != null && ddata.getNetHandle() != null
								&& !networkID.equalsIgnoreCase( ddata.getNetHandle() ) ) {
							// A device found through another network or agent gets the new network
							// id and credentials. Its cached agent client is dropped so the next
							// call uses the new agent. needUpdateDmo is not changed.
							LOG.warn( "Device is found by other network/agent, network ID should be updated." );
							// update new network ID
							accessor.setProperty( DeviceProperty.DB_NETWORK, new Boolean( false ),
									ddata.getNetHandle() );
							// Setup or update the snmp settings(communication info)
							LOG.debug( "#SubmitDevice# Setup new Discovery Data SNMP settings to the unmanaged device." );
							accessor.setProperty( DeviceProperty.DB_SNMPTARGET, null, ddata.getTargetInfo() );
							accessor.setProperty( DeviceProperty.DB_SSL, null, ddata.getDiscoveryParam().get( SSL ) );
							accessor.setProperty( DeviceProperty.DB_LOGINUSERNAME, null, ddata.getDiscoveryParam().get( USER_LOGIN ) );
							accessor.setProperty( DeviceProperty.DB_LOGINPASSWORD, null, ddata.getDiscoveryParam().get( USER_PASSWORD ) );
							accessor.setProperty( DeviceProperty.DB_AUTHMODESWITCH, null, ddata.getDiscoveryParam().get( AUTH_MODE_SWITCH ) );
							// clear cache and create new agent now
							AgentClientFactory.getInstance().removeMoIdFromCache( ddata.getMOID() );
							// Load Properties
							setPropertiesResults( ddata.getMOID(), listResult, controller, accessor );
						}
					}
					// save in the database
					accessor.updateObject();
					// Clean Accessor
					accessor.clean();
					// set MANAGED to TRUE only when the device is update and managed
					if ( needUpdateDmo ) {
						// The accessor was cleaned after the first save, so only the values set
						// from here on go into the second save.
						accessor.setProperty( MOProperty.MO_MANAGED, null, "true" );
					}
					// recover MOID
					accessor.setProperty( MOProperty.MO_ID, null, ddata.getMOID() );
					// set new primary mac address
					Hashtable<String, String> idparam = new Hashtable<String, String>( 1 );
					// Command "primary" marks the discovered MAC as primary; the earlier "list"
					// read tested membership.
					idparam.put( "command", "primary" );
					accessor.setProperty( DeviceProperty.DEV_MACADDRESS, idparam, mac );
					accessor.updateObject();
					// device to be managed again: schedule and save default polling items
					if ( needUpdateDmo ) {
						// Default polling and the multi-set event are issued only when the device
						// is being managed again.
						scheduleAndSaveDefaultPolling( ddata );
						LOG.info( "submitDevice: " + uid + " OLD device: checkMultiSetPolicy..." );
						checkMultiSetPolicy( ddata.getMOID(), ddata.getSerialNumber() );
					}
				} finally {
					// always resume polling
					resume( ddata.getMOID(), PID_NPDMREFRESH );
					// Resumes happen in the same order as the suspends, in the finally block.
					resume( ddata.getMOID(), PID_NPDMSTATUS );
					resume( ddata.getMOID(), PID_NPDMTONER );
					resume( ddata.getMOID(), PID_NPDMCOUNTER );
					resume( ddata.getMOID(), PID_NPDMFIRMWARE );
					LOG_POLLING.info( POLLING_MANAGER, SUBMIT_DEVICE, "UPDATE", uid, "Resumed polling" );
				}
				logPerformance( POLLING_MANAGER, SUBMIT_DEVICE, uid, "Finished Managed", timeStartManaged );
			}
		} catch ( Exception ex ) {
			// Rethrown as it is, after the finally block has cleared the shared data and released
			// the accessor.
			throw ex;
		} finally {
			// The finally block also clears the caller's DiscoveryData property results, so they
			// cannot be read again after this call.
			if ( listResult != null ) {
				listResult.clear();
			}
			if ( ddata != null && ddata.getPropertiesResults() != null ) {
				ddata.getPropertiesResults().clear();
			}
			if ( discoveryDataCommunicationInfo != null ) {
				discoveryDataCommunicationInfo.clear();
			}
			// Clean memory
			if ( isNewDevice ) {
				// A new device's accessor did not come from the MOID-based pool, so it is cleaned
				// here, while a known device's accessor is returned to the factory.
				if ( accessor != null ) {
					accessor.cleanMemory();
				}
			} else {
				MOClassFactory.getInstance().freeAccessor( accessor );
			}
		}
		// returns the result
		if ( isNewDevice ) {
			// Return codes follow the comment above the method; a new device is reported before
			// any update flag is considered.
			return 0;
		} else if ( needUpdateDmo ) {
			return 3;
		} else if ( isWasManaged ) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * Sends a "Multi-Set Policy Add Device" event carrying the MOID and serial number. Errors are
	 * logged and not passed on, so submitDevice continues.
	 */
	private void checkMultiSetPolicy( String moid, String serial ) {
		try {
			GEvent ge = new GEvent();
			ge.setId( moid );
			ge.setType( "Multi-Set Policy Add Device" );
			ge.setProperty( "serial", serial );
			EventHandler.handleEvent( ge );
		} catch ( Exception ex ) {
			LOG.error( "checkMultiSetPolicy: " + ex.getMessage(), ex );
		}
	}

	/**
	 * Tells device observers about a change through an event. The action text, such as "ADD", goes
	 * in the ACTION property. Failures are only logged.
	 */
	private void sendDeviceEvent( String moid, String action ) {
		try {
			GEvent ge = new GEvent();
			ge.setId( moid );
			ge.setType( "Device Observer" );
			ge.setProperty( "ACTION", action );
			EventHandler.handleEvent( ge );
		} catch ( Exception ex ) {
			LOG.error( "sendDeviceEvent: " + ex.getMessage(), ex );
		}
	}

	/**
	 * Uses the same event type as checkMultiSetPolicy, with POLLING_PAUSE or POLLING_RESUME as the
	 * id and no serial number.
	 */
	private void sendMultiSetPolicyPause( boolean isPollingInPause ) {
		try {
			GEvent ge = new GEvent();
			ge.setId( isPollingInPause ? "POLLING_PAUSE" : "POLLING_RESUME" );
			ge.setType( "Multi-Set Policy Add Device" );
			EventHandler.handleEvent( ge );
		} catch ( Exception ex ) {
			LOG.error( "checkMultiSetPolicy: " + ex.getMessage(), ex );
		}
	}

	/**
	 * Returns the first non-empty name of the three, or the display name even when it is null or
	 * empty. Example: ("", "X", "Y") gives "X".
	 */
	private String getDeviceName( String basedModelName, String modelName, String displayName ) {
		String nameDevice = basedModelName;

		if ( nameDevice == null || nameDevice.length() < 1 ) {
			// can't get from the "BasedModelName" try "ModelName"
			nameDevice = modelName;
			if ( nameDevice == null || nameDevice.length() < 1 ) {
				// Get any name
				nameDevice = displayName;
			}
		}
		return nameDevice;
	}

	/**
	 * Creates, saves and schedules one item per cached record with a positive cycle, for a newly
	 * managed device. Example: STATUS at 60 and FIRMWARE at 0 give only a STATUS item.
	 */
	private void scheduleAndSaveDefaultPolling( DiscoveryData ddata ) {
		if ( destroy ) {
			return;
		}
		Object[] keys = null;
		int recordInterval = 0;
		boolean recordEnable = false;
		// Keys are copied under the lock, so the loop runs while other threads replace entries.
		synchronized ( defaultRecords ) {
			Set keyset = defaultRecords.keySet();
			keys = keyset.toArray();
		}
		for ( int i = 0; i < keys.length; i++ ) {
			String pollingid = (String) keys[i];
			// savePollingRecord may have removed this id between its remove and put, and the null
			// check skips it in that window.
			PollingRecord record = defaultRecords.get( pollingid );
			if ( record == null ) {
				continue;
			}
			// Duration and flag are read together under the record's lock, so they belong to the
			// same version of the record.
			synchronized ( record ) {
				recordInterval = record.getCycleDuration();
				recordEnable = record.isEnable();
			}
			if ( recordInterval > 0 ) {
				// start
				PollingItem pitem = new PollingItem( ddata.getMOID(), pollingid );
				// A disabled record still produces a saved item, but schedulePolling then skips
				// it.
				pitem.enable( recordEnable );
				// The item stores its own copy of the record's schedule, so later record changes
				// reach it only where updateScheduleWithUpdatedValue falls back to the record.
				pitem.setUseDefaultSchedule( false );
				pitem.setSchedule(
						0,
						new ItemSchedule( record.getStartTime(), record.getEndTime(), record.getCycleDuration(),
								record.getCycleUnit() ) );
				savePollingItem( pitem );
				// Falls back to the MO name so the task is not started with an empty model name.
				String modelName = ddata.getModelName();
				if ( modelName == null || modelName.length() < 1 ) {
					modelName = ddata.getMOName();
				}
				schedulePolling( pitem, (String) ddata.getTargetInfo().get( "address" ), modelName, true );
			}
		}
	}

	/**
	 * Schedules one enabled item. The schedule comes either from the record or from the item with
	 * the record as fallback. A missing address or model is read from the printer cache, and
	 * devices that are not managed are skipped.
	 */
	public void schedulePolling( PollingItem item, String ipAddress, String modelName, boolean isDiscovery ) {
		if ( item == null ) {
			return;
		}
		if ( destroy ) {
			return;
		}
		// Disabled items never reach the pool; enable, restart and start all depend on this check.
		if ( !item.isEnable() ) {
			return;
		}
		// Get the schedule
		PollingRecord record = getPollingRecord( item.getPollingId() );
		// An item whose polling id has no record is ignored without logging.
		if ( record == null ) {
			return;
		}
		KMScheduleValue schedule = null;
		// check whether we use default schedule
		if ( item.getUseDefaultSchedule() ) {
			// Default schedules read the record on every call, so record changes apply at the next
			// reschedule.
			schedule = new KMScheduleValue();
			schedule.setStartTime( record.getStartTime() );
			schedule.setEndTime( record.getEndTime() );
			schedule.setCycleDuration( record.getCycleDuration() );
			schedule.setCycleUnit( record.getCycleUnit() );
		} else {
			schedule = updateScheduleWithUpdatedValue( item, record );
		}
		if ( schedule == null ) {
			LOG.error( "schedulePolling: KMScheduleValue is NULL " + item.getMoId() + '_' + item.getPollingId() );
			return;
		}
		// load additional information if any of them is empty
		if ( ipAddress == null || ipAddress.length() < 1 || modelName == null || modelName.length() < 1 ) {
			// Cache read errors, including a missing printer, are only logged, and the task is
			// scheduled with the values as they are.
			try {
				Printer printer = ManagedObjectCache.getPrinter( item.getMoId() );
				String managed = printer.getManaged();
				// A device marked unmanaged in the cache gets no task.
				if ( !"true".equalsIgnoreCase( managed ) ) {
					// device deleted
					return;
				}
				if ( ipAddress == null || ipAddress.length() < 1 ) {
					ipAddress = printer.getIpAddress();
				}
				if ( modelName == null || modelName.length() < 1 ) {
					modelName = printer.getModelName();
				}
			} catch ( Exception ex ) {
				LOG.error( "schedulePolling: get additional info: " + ex.getMessage() );
			}
		}
		pollingPool.schedulePollingTask( ipAddress, modelName, item.getMoId(), item.getPollingId(),
				schedule.getCycleDuration(), schedule.getCycleUnit(), isDiscovery );
	}

	// update schedule with values entered by user
	private KMScheduleValue updateScheduleWithUpdatedValue( PollingItem item, PollingRecord record ) {
		// Builds the schedule field by field, falling back to the record where the item leaves a
		// field unset. getSchedule(0) must return a schedule. Example: item duration 0 and unit
		// "MINUTE" with record 300 SECOND gives 300 MINUTE.
		KMScheduleValue schedule = new KMScheduleValue();
		ItemSchedule itemsched = item.getSchedule( 0 );
		if ( itemsched.getStartTime() == null ) {
			schedule.setStartTime( record.getStartTime() );
		} else {
			schedule.setStartTime( itemsched.getStartTime() );
		}
		if ( itemsched.getEndTime() == null ) {
			schedule.setEndTime( record.getEndTime() );
		} else {
			schedule.setEndTime( itemsched.getEndTime() );
		}
		// A duration of 0 counts as unset, so an item cannot store 0 to override the record.
		if ( itemsched.getCycleDuration() == 0 ) {
			schedule.setCycleDuration( record.getCycleDuration() );
		} else {
			schedule.setCycleDuration( itemsched.getCycleDuration() );
		}
		if ( itemsched.getCycleUnit() == null ) {
			schedule.setCycleUnit( record.getCycleUnit() );
		} else {
			schedule.setCycleUnit( itemsched.getCycleUnit() );
		}
		return schedule;
	}

	/**
	 * Writes agent results to the accessor, each under its own property id, with the controller
	 * converting them to typed values. A timeout, or a controller error on the status property,
	 * sets Not Connected. DEV_STATUS is always written at the end, as null when no status came
	 * back.
	 */
	private void setPropertiesResults( String moid, List<Result> resultList, MOController controller,
			MOAccessor accessor ) {
		if ( destroy ) {
			return;
		}
		if ( resultList == null || accessor == null || controller == null ) {
			return;
		}
		int propertyID = -1;
		boolean isStatusError = false;
		String deviceStatus = null;
		RequestResult tonerLevelResult = null;
		for ( Result stubResult : resultList ) {
			propertyID = stubResult.getPropertyId();
			try {
				// A controller that is not a DeviceController throws ClassCastException, which the
				// generic catch logs separately for every property.
				RequestResult requestResult = ((DeviceController)controller).createRequestResult( propertyID, stubResult );
				if ( requestResult == null ) {
					LOG.error( "setPropertiesResults: Result Polling property is NULL " + moid + ":" + propertyID );
					continue;
				}
				// Error code 8002 is written with a null value; any other error skips the property
				// and leaves its old value in place.
				if ( requestResult.isError() ) {
					// unsupported error: keep the property with an empty value
					if ( requestResult.getError() == 8002 ) {
						requestResult.setValue( null );
					} else {
						continue;
					}
				}
				// Status and toner level are only recorded here, for the status decision after the
				// loop.
				switch ( propertyID ) {
					// device status
					case DeviceProperty.DEV_STATUS:
						deviceStatus = (String) requestResult.getValue();
						break;
					// toner current level
					case DeviceProperty.DEV_TONERCURRENTLEVEL:
						tonerLevelResult = requestResult;
						break;
					default:
						break;
				}
				accessor.setProperty( propertyID, null, requestResult.getValue() );
			} catch ( DeviceControllerTimeoutException dcte ) {
				// Any timeout marks the device Not Connected, whichever property timed out.
				isStatusError = true;
				LOG_POLLING.error( POLLING_MANAGER, "SET_PROP", "TIMEOUT",
						'[' + controller.getModelName() + '|' + moid + ']', "Prop: " + propertyID, null );
			} catch ( DeviceControllerException dce ) {
				// if error for status property then save new status
				if ( propertyID == DeviceProperty.DEV_STATUS ) {
					isStatusError = true;
					LOG.error( "setPropertiesResults: DeviceControllerException: " + moid + " for STATUS" );
				}
			} catch ( Exception ex ) {
				LOG.error( "setPropertiesResults: " + moid + " - " + propertyID + ": " + ex.getMessage(), ex );
			}
		} // - End For create the RequestResult
		// set status
		if ( isStatusError ) {
			// Not Connected overrides any status the device reported.
			deviceStatus = STATUS_NOT_CONNECTED;
		} else if ( STATUS_NEEDS_ATTENTION.equalsIgnoreCase( deviceStatus ) ) {
			// verify if Waste Toner Box Full
			String statusWTB = loadStatusWTB( tonerLevelResult, controller );
			// The waste toner check can only change a "Needs Attention" status.
			if ( statusWTB != null ) {
				deviceStatus = statusWTB;
			}
		}
		accessor.setProperty( DeviceProperty.DEV_STATUS, null, deviceStatus );
	}

	/**
	 * propertyData is list of property information.
	 */
	private void doPolling( String moid, List propertyData, MOController controller, MOAccessor accessor ) {
		// Reads each configured property from the device through the controller and writes it to
		// the accessor. propertyData is the record's own list, shared with other threads, so the
		// size and each row are read under its lock.
		if ( propertyData == null || controller == null || accessor == null ) {
			return;
		}
		if ( destroy ) {
			return;
		}
		// The size is taken once, so rows added during the loop are not polled.
		int sizeProp = 0;
		synchronized ( propertyData ) {
			sizeProp = propertyData.size();
		}
		Hashtable param = null;
		Integer[] accessorIdArray = null;
		Object[] accessorIdParamArray = null;
		Object accessorIdParam = null;
		Hashtable controllerIdParam = null;
		int propertyID = 0;
		boolean isStatusError = false;
		String deviceStatus = null;
		RequestResult tonerLevelResult = null;
		// Each row holds a property id and an optional parameter table. The table may send one
		// value to several accessor ids, with a matching parameter array and a controller
		// parameter.
		for ( int i = 0; i < sizeProp; i++ ) {
			param = null;
			synchronized ( propertyData ) {
				// get propertyID
				List propRow = (List) propertyData.get( i );
				propertyID = (Integer) propRow.get( 0 );
				// get accessor ids
				param = (Hashtable) propRow.get( 1 );
			}
			accessorIdArray = null;
			accessorIdParamArray = null;
			controllerIdParam = null;
			// set accessor id and its parameters and get controller id parameter
			if ( param != null ) {
				// Slots left null by propertyAttr for unknown names are skipped in the loop below.
				accessorIdArray = (Integer[]) param.get( "accessor-id" );
				// if parameter array is provided get it too
				accessorIdParamArray = (Object[]) param.get( "accessor-id-param" );
				// controller id parameter
				controllerIdParam = (Hashtable) param.get( "controller-id-param" );
			}
			try {
				// Here receive the property from Agent and add into RequestResult.
				RequestResult result = (RequestResult)((DeviceController) controller).getProperty( propertyID , controllerIdParam );
				// A null result is logged and the property is skipped; its stored value stays as
				// it was.
				if ( result == null ) {
					LOG.error( "doPolling: Result Polling property is NULL " + moid + ":" + propertyID );
					continue;
				}
				// Same rule as setPropertiesResults: error code 8002 keeps the property with a
				// null value and other errors skip it.
				if ( result.isError() ) {
					// unsupported error: keep the property with an empty value
					if ( result.getError() == 8002 ) {
						result.setValue( null );
					} else {
						continue;
					}
				}
				// Status and toner values are kept for the status decision. The other cases only
				// log missing or empty values, and all are still written below.
				switch ( propertyID ) {
					// device status
					case DeviceProperty.DEV_STATUS:
						deviceStatus = (String) result.getValue();
						break;
					// toner current level
					case DeviceProperty.DEV_TONERCURRENTLEVEL:
						tonerLevelResult = result;
						break;
					case DeviceProperty.DEV_MODELNAME:
						if ( result.getValue() == null ) {
							LOG.error( "doPolling: MODELNAME is NULL: " + moid );
						}
						break;
					case DeviceProperty.DEV_BASEDMODELNAME:
						if ( result.getValue() == null ) {
							LOG.info( "doPolling: BASEDMODELNAME is NULL: " + moid );
						}
						break;
					case DeviceProperty.KMWS_SERIAL_NUMBER_SUBUNITS:
						if ( result.getValue() == null ) {
							LOG.info( "doPolling: Serial Number Subunits is EMPTY: " + moid );
						}
						break;
					case DeviceProperty.DEV_HOSTNAME:
						if ( result.getValue() == null || ((String) result.getValue()).isEmpty() ) {
							LOG.info( "doPolling: HOSTNAME is EMPTY: " + moid );
						}
						break;
					case DeviceProperty.DEV_SYSNAME:
						if ( result.getValue() == null || ((String) result.getValue()).isEmpty() ) {
							LOG.info( "doPolling: SYSNAME is EMPTY: " + moid );
						}
						break;
					case DeviceProperty.KMWS_AVAILABLE_BOX_TYPE:
						if ( result.getValue() == null || ((String) result.getValue()).isEmpty() ) {
							LOG.info( "doPolling: AVAILABLE BOX TYPE is EMPTY: " + moid );
						} else {
							LOG.info( "doPolling: AVAILABLE BOX TYPE is : " + (String) result.getValue() );
						}
						break;
					default:
						break;
				}
				// Add to Device Property
				if ( accessorIdArray != null ) {
					// Example: accessor-id {A,B} with parameters {p0,null} writes A with p0 and B
					// with null. The reset after each write keeps a parameter from carrying over
					// to a later row that has no parameter array.
					for ( int j = 0; j < accessorIdArray.length; j++ ) {
						if ( accessorIdArray[j] != null ) {
							// if accessor parameter array is provided for all accessors put each
							if ( accessorIdParamArray != null ) {
								accessorIdParam = accessorIdParamArray[j];
							}
							// set property
							accessor.setProperty( accessorIdArray[j], accessorIdParam, result.getValue() );
							// reset the param
							accessorIdParam = null;
						}
					}
				} else {
					// Without accessor-id, the value is stored under the property's own id, with
					// the controller parameter table passed as the accessor parameter.
					accessor.setProperty( propertyID, controllerIdParam, result.getValue() );
				}
			} catch ( DeviceControllerTimeoutException dcte ) {
				// Unlike setPropertiesResults, unknown-host and connect failures on any property
				// also make the device Not Connected.
				isStatusError = true;
				LOG.error( "doPolling: TIMEOUT: " + moid + " - " + propertyID );
			} catch ( UnknownHostException uhe ) {
				isStatusError = true;
				LOG.error( "doPolling: UnknownHostException: " + moid + " - " + propertyID );
			} catch ( DeviceControllerException dce ) {
				// if error for status property then save new status
				if ( propertyID == DeviceProperty.DEV_STATUS ) {
					isStatusError = true;
					LOG.error( "doPolling: DeviceControllerException: " + moid + " for STATUS" );
				}
			} catch ( ConnectException dcte ) {
				isStatusError = true;
				LOG.error( "doPolling: ConnectException: " + moid + " - " + propertyID );
			} catch ( Exception ex ) {
				LOG.error( "doPolling: " + moid + " - " + propertyID + ": " + ex.getMessage(), ex );
			}
		}
		// set status
		if ( isStatusError ) {
			// The final status follows the same rules as in setPropertiesResults and is always
			// written, possibly as null.
			deviceStatus = STATUS_NOT_CONNECTED;
		} else if ( STATUS_NEEDS_ATTENTION.equalsIgnoreCase( deviceStatus ) ) {
			// verify if Waste Toner Box Full
			String statusWTB = loadStatusWTB( tonerLevelResult, controller );
			if ( statusWTB != null ) {
				deviceStatus = statusWTB;
			}
		}
		accessor.setProperty( DeviceProperty.DEV_STATUS, null, deviceStatus );
	}

	/**
	 * Returns "Waste Toner" only when the toner vector has at least two entries and its last
	 * element is 0. A String element is parsed first. Example: ["80","45","0"] gives the waste
	 * status, and a last value of "3" gives null. Exceptions other than the four caught here reach
	 * the caller.
	 */
	private String loadStatusWTB( RequestResult tonerLevelResult, MOController controller ) {
		try {
			// When the poll did not include the toner level, it is fetched once from the device
			// here.
			if ( tonerLevelResult == null ) {
				tonerLevelResult = (RequestResult)((DeviceController) controller).getProperty( DeviceProperty.DEV_TONERCURRENTLEVEL,
						null );
			}
			if ( tonerLevelResult == null ) {
				LOG.error( "loadStatusWTB: DEV_TONERCURRENTLEVEL: RequestResult is NULL: " + controller.getMoId() );
				return null;
			}

			if ( tonerLevelResult.getValue() == null ) {
				return null;
			}

			Vector listToner = (Vector) tonerLevelResult.getValue();
			int listSize = listToner.size();
			// A list with one element or none gives null, so a single toner value is never taken
			// as the waste toner level.
			if ( listSize <= 1 ) {
				return null;
			}
			Object obj = listToner.get( listSize - 1 );
			int wasteTonerLevel = -3;
			if ( obj instanceof String ) {
				wasteTonerLevel = Integer.valueOf( (String) obj );
			} else {
				wasteTonerLevel = (Integer) obj;
			}
			if ( wasteTonerLevel != 0 ) {
				return null;
			}
			return STATUS_WASTE_TONER_BOX_FULL;
		} catch ( DeviceControllerTimeoutException dcte ) {
			LOG.error( "loadStatusWTB: TIMEOUT: DEV_TONERCURRENTLEVEL: " + controller.getMoId() );
			return null;
		} catch ( UnknownHostException uhe ) {
			LOG.error( "loadStatusWTB: UnknownHostException: DEV_TONERCURRENTLEVEL: " + controller.getMoId() );
			return null;
		} catch ( DeviceControllerException dce ) {
			LOG.error( "loadStatusWTB: DeviceControllerException: DEV_TONERCURRENTLEVEL: " + controller.getMoId() );
			return null;
		} catch ( ConnectException dcte ) {
			LOG.error( "loadStatusWTB: ConnectException: DEV_TONERCURRENTLEVEL: " + controller.getMoId() );
			return null;
		}
	}

	/**
	 * With isNewMAC, the SNMP and FTP targets both get the discovery target information, and the
	 * netmask and domain are replaced. The FQN is written in every call that gets past the null
	 * check.
	 */
	private void setDevNetProperties( MOAccessor accessor, DiscoveryData ddata, boolean isNewMAC, String devHostName,
			String devSysName ) {
		if ( accessor == null || ddata == null ) {
			LOG.error( "setDevNetProperties: NULL Accessor: " + accessor + " or DData: " + ddata );
			return;
		}
		// New MAC Address
		if ( isNewMAC ) {
			// Setup or update the snmp settings(communication info)
			accessor.setProperty( DeviceProperty.DB_SNMPTARGET, null, ddata.getTargetInfo() );
			accessor.setProperty( DeviceProperty.DB_FTPTARGET, null, ddata.getTargetInfo() );
			accessor.setProperty( DeviceProperty.DB_NETMASK, null, ddata.getTarget().getNetmask() );
			accessor.setProperty( DeviceProperty.DB_DOMAIN, null, ddata.getTarget().getDomain() );
		}
		// if Host Name is NULL then try to assign SysName
		if ( devHostName == null || devHostName.isEmpty() ) {
			// The sysname replaces an empty host name, so the FQN can still be null when both are
			// missing.
			devHostName = devSysName;
		}
		accessor.setProperty( DeviceProperty.DB_FQN, null, devHostName );
	}

	/**
	 * Runs once: destroy is set before the pool is destroyed, so concurrent calls stop early.
	 * Clearing the pool and cache makes a later initDeviceMananger reload records and build a new
	 * pool.
	 */
	public void stopService( ) {
		if ( destroy ) {
			return;
		}
		LOG.info( "### POLLING ### DESTROY starting..." );
		LOG_POLLING.info( POLLING_MANAGER, "STOP_SERVICE", "STARTED", "", "" );
		destroy = true;
		if ( pollingPool != null ) {
			pollingPool.destroy();
		}
		pollingPool = null;
		defaultRecords = null;
		LOG_POLLING.info( POLLING_MANAGER, "STOP_SERVICE", "FINISHED", "", "" );
	}

	// xml parser
	public class DevicePollingHandler extends DefaultHandler {

		/**
		 * SAX state machine over three levels: the root "device-polling" element, polling-data
		 * elements whose names become pollTableFromXML keys, and property elements whose names are
		 * DeviceProperty constant fields. The handler writes the outer class's pool sizes and XML
		 * table directly.
		 */
		private static final int STATE_NONE = 0;
		private static final int STATE_DEVICE_POLLING = 1;
		private static final int STATE_POLLING_DATA = 2;
		private static final int STATE_POLLING_PROPERTY = 3;
		private static final int STATE_POLLING_PROPERTY_PARAM = 4;

		/**
		 * Moves one level down on each start and back up on each end, so the element depth decides
		 * what an element means.
		 */
		private int readState = STATE_NONE;

		/**
		 * Each pushed table is the parent's attributes overlaid with the element's own. Example:
		 * root a="1" and child a="2" b="3" give the child {a:"2", b:"3"} plus any other root
		 * attributes.
		 */
		private Stack attrStack = new Stack();

		/**
		 * Holds element names: polling-data names are popped as table keys and property names are
		 * popped to look up their id.
		 */
		private Stack nameStack = new Stack();

		/**
		 * Attribute table of the polling-data element being read; it is stored and reset when that
		 * element ends.
		 */
		private Hashtable pollData = null;

		/**
		 * Rows collected for the current polling-data element and attached under "properties" when
		 * it ends.
		 */
		private List pollProperties = null;

		/**
		 * Parameters of the current property element, reset to null after its row is added.
		 */
		private Hashtable propertyParam = null;

		// instance used to look up property ids by field name
		DevicePropertyDummy dpInstance = new DevicePropertyDummy();

		/**
		 * Returns null when there are no attributes or no accessor-id. Otherwise each
		 * comma-separated, trimmed name is resolved by reflection to a DeviceProperty constant,
		 * and unknown names leave a null slot with a log entry. Example: "DEV_STATUS, FOO" gives
		 * {DEV_STATUS's value, null}.
		 */
		private Hashtable propertyAttr( Attributes attr ) {
			if ( attr.getLength() <= 0 ) {
				return null;
			}
			Hashtable propAttr = null;
			// accessor.id parsing
			String accessorid = attr.getValue( "accessor-id" );
			if ( accessorid == null ) {
				return propAttr;
			}
			String idstr[] = accessorid.split( "," );
			if ( idstr != null ) {
				Integer[] idint = new Integer[idstr.length];
				int idcount = 0;
				Class dpClass = dpInstance.getClass();
				Field f = null;
				// accessor id
				for ( int i = 0; i < idstr.length; i++ ) {
					try {
						// getField searches public fields, including constants inherited from the
						// implemented interface, and get ignores the instance for static fields.
						f = dpClass.getField( idstr[i].trim() );
						idint[idcount] = (Integer) f.get( dpInstance );
					} catch ( Exception e ) {
						idint[idcount] = null;
						LOG.error( "propertyAttr(): Error reading property id " + idstr[i].trim() );
					}
					idcount++;
				}
				if ( idcount > 0 ) {
					if ( propAttr == null ) {
						propAttr = new Hashtable();
					}
					propAttr.put( "accessor-id", idint );
				}
			}
			return propAttr;
		}

		/**
		 * Skips attributes with a null name or value. The result is pushed even when the element
		 * has no attributes, so every push is matched by a pop in endElement.
		 */
		private void updateAttr( Attributes attr ) {
			Hashtable pollingAttr = null;
			if ( attrStack.empty() ) {
				pollingAttr = new Hashtable();
			} else {
				pollingAttr = new Hashtable( (Hashtable) attrStack.peek() );
			}
			int attrcnt = attr.getLength();
			String attrname = null;
			String attrvalue = null;
			for ( int i = 0; i < attrcnt; i++ ) {
				attrname = attr.getQName( i );
				attrvalue = attr.getValue( i );
				if ( attrname == null || attrvalue == null ) {
					continue;
				}
				pollingAttr.put( attrname, attrvalue );
			}
			attrStack.push( pollingAttr );
		}

		/**
		 * Elements are matched by their local name argument, not by qName.
		 */
		@Override
		public void startElement( String uri, String name, String qName, Attributes attr ) throws SAXException {
			switch ( readState ) {
				case STATE_NONE:
					// Any other root element throws, which aborts the parse; the constructor logs
					// the failure.
					if ( "device-polling".equals( name ) ) {
						String polling_core_pool_size_common = attr.getValue( "polling_core_pool_size_common" );
						if ( polling_core_pool_size_common != null
								&& polling_core_pool_size_common.trim().length() > 0 ) {
							try {
								// An unparsable value is logged and the default pool size stays in
								// place.
								corePoolSizeCommon = Integer.parseInt( polling_core_pool_size_common );
							} catch ( Exception ex ) {
								LOG.error( "CorePoolSize Common parsing error " + ex.getMessage() );
							}
						} else {
							LOG.error( "CorePoolSize Common is not valid." );
						}
						LOG.info( "CorePoolSize Common is " + corePoolSizeCommon );
						String polling_core_pool_size_status = attr.getValue( "polling_core_pool_size_status" );
						if ( polling_core_pool_size_status != null
								&& polling_core_pool_size_status.trim().length() > 0 ) {
							try {
								corePoolSizeStatus = Integer.parseInt( polling_core_pool_size_status );
							} catch ( Exception ex ) {
								LOG.error( "CorePoolSize Status parsing error " + ex.getMessage() );
							}
						} else {
							LOG.error( "CorePoolSize Status is not valid." );
						}
						LOG.info( "CorePoolSize Status is " + corePoolSizeStatus );
						updateAttr( attr );
						nameStack.push( name );
						readState = STATE_DEVICE_POLLING;
					} else {
						throw new SAXException( "Invalid entry in XML file: " + name );
					}
					break;
				// Any second-level element starts a polling-data entry: its merged attributes are
				// copied, so later pushes cannot change them, and a new row list is started.
				case STATE_DEVICE_POLLING:
					updateAttr( attr );
					nameStack.push( name );
					pollData = new Hashtable( (Hashtable) attrStack.peek() );
					pollProperties = new ArrayList();
					readState = STATE_POLLING_DATA;
					break;
				// A property element pushes its name but no attributes, so at its end only the
				// name stack is popped.
				case STATE_POLLING_DATA:
					if ( pollData == null || pollProperties == null ) {
						throw new SAXException( "Invalid XML read state." );
					}
					propertyParam = propertyAttr( attr );
					nameStack.push( name );
					// if propertyParam == null, getting property with no parameter.
					readState = STATE_POLLING_PROPERTY;
					break;
				default:
					break;
			}
		}

		/**
		 * Text content is not used; definitions are carried by element names and attributes only.
		 */
		@Override
		public void characters( char[] ch, int start, int length ) throws SAXException {
			switch ( readState ) {
				case STATE_POLLING_PROPERTY:
				case STATE_POLLING_PROPERTY_PARAM:
					break;
			}
		}

		@Override
		public void endElement( String uri, String name, String qName ) throws SAXException {
			// Each end moves up one level. An end at STATE_NONE means more ends than starts, and
			// the parse aborts.
			switch ( readState ) {
				case STATE_NONE:
					throw new SAXException( "Invalid XML read state." );
				case STATE_DEVICE_POLLING:
					// Closing the root pops its attribute table, so both stacks are empty again.
					nameStack.pop();
					attrStack.pop();
					readState = STATE_NONE;
					break;
				case STATE_POLLING_DATA:
					if ( pollData == null || pollProperties == null ) {
						throw new SAXException( "Invalid XML read state." );
					}
					pollData.put( "properties", pollProperties );
					// The key is the polling-data element name. A later element with the same name
					// replaces the earlier entry.
					pollTableFromXML.put( nameStack.pop(), pollData );
					pollProperties = null;
					pollData = null;
					attrStack.pop();
					readState = STATE_DEVICE_POLLING;
					break;
				case STATE_POLLING_PROPERTY:
					if ( pollProperties == null ) {
						throw new SAXException( "Invalid XML read state." );
					}
					// get property id
					String propertyName = (String) nameStack.pop();
					try {
						Class dpClass = dpInstance.getClass();
						// The element name must match a public DeviceProperty constant exactly. An
						// unknown name is logged and dropped without adding a row.
						Field f = dpClass.getField( propertyName );
						List propertyRow = new ArrayList();
						// Rows have the form [Integer id, Hashtable-or-null], the layout doPolling
						// and executePolling read.
						propertyRow.add( (Integer) f.get( dpInstance ) );
						propertyRow.add( propertyParam );
						pollProperties.add( propertyRow );
						f = null;
					} catch ( Exception e ) {
						LOG.info( "Invalid property entry in device-polling.xml: " + propertyName );
					}
					// Cleared so the next property element does not inherit these parameters.
					propertyParam = null;
					readState = STATE_POLLING_DATA;
					break;
				case STATE_POLLING_PROPERTY_PARAM:
					break;
			}
		}
	}

	// instance type used to read the property id constants
	class DevicePropertyDummy implements DeviceProperty {
	}
}
