/*
 * Turns "Job Management" events with sub-type MULTI_SET_POLICY into scheduler and policy changes.
 * update hands each event to a new JobManagementTask thread. run dispatches on the eventAction
 * property: SAVE schedules the named job as a one-time or cron job, DELETE removes the device
 * group policy and then its scheduler job, and DELETE_ONLY_POLICY removes only the policy. Every
 * handler reads its inputs as String properties of the event, and logs exceptions instead of
 * throwing them.
 */
package com.galmerio.netadmin.device.ui.messaging;

import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.multiset.impl.MultisetManager;
import com.galmerio.netadmin.device.multiset.policy.MsetPolicyJob;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;

import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobManagementObserver implements GEventObserver
{
	private static final Log LOG = LogFactory.getLog( "JobManagementObserver" );

	private static final String PARAM_SUB_TYPE = "eventSubType";
	private static final String PARAM_ACTION = "eventAction";

	private static final String PARAM_JOB_NAME = "jobName";
	private static final String PARAM_JOB_GROUP = "jobGroup";

	private static final String PARAM_TRIGGER_TYPE = "triggerType";
	private static final String PARAM_RECURRING_TYPE = "recurringType";
	private static final String PARAM_RECURRING_DAY_W = "recurringDayW";
	private static final String PARAM_RECURRING_DAY_M = "recurringDayM";
	private static final String PARAM_RECURRING_TIME = "recurringTime";

	private static final String PARAM_YEAR = "year";
	private static final String PARAM_MONTH = "month";
	private static final String PARAM_DATE = "date";
	private static final String PARAM_HOUROFDAY = "hourOfDay";
	private static final String PARAM_MINUTE = "minute";

	private static final String MULTI_SET_POLICY = "MULTI_SET_POLICY";

	private static final String ACTION_SAVE = "SAVE";
	private static final String ACTION_DELETE = "DELETE";
	private static final String ACTION_DELETE_ONLY_POLICY = "DELETE_ONLY_POLICY";

	private static final String TRIGGER_ONETIME = "ONETIME";
	private static final String TRIGGER_RECURRING = "RECURRING";

	private static final int RECURRING_RANGE_DAILY = 1;
	private static final int RECURRING_RANGE_WEEKLY = 2;
	private static final int RECURRING_RANGE_MONTHLY = 3;

	/**
	 * A monthly day value equal to this is not used as a day number; it selects the last day of
	 * the month instead.
	 */
	private static final int SELECTED_DAY_LAST = 31;

	/**
	 * Each event gets its own thread, so several events can be handled at once and in no fixed
	 * order.
	 */
	public void update( GEvent event )
	{
		new JobManagementTask( event ).start();
	}

	class JobManagementTask extends Thread
	{
		private GEvent event = null;

		public JobManagementTask( GEvent event )
		{
			super( "JobManagementTask-" + event.getId() );

			this.event = event;
		}

		public void run()
		{
			// Matches the type, sub-type and action case-insensitively. An event that fails any of
			// these checks is only logged and has its type cleared.
			LOG.info( "Started: " + event.getType() + ", " + event.getId() );

			// MultiSetPolicy sub-type events
			if ( event.getType().equalsIgnoreCase( "Job Management" ) &&
				 MULTI_SET_POLICY.equalsIgnoreCase( ( String )event.getProperty( PARAM_SUB_TYPE ) ) )
			{
				if ( ACTION_SAVE.equalsIgnoreCase( ( String )event.getProperty( PARAM_ACTION ) ) )
				{
					saveMultiSetPolicyJob();
				}
				else if ( ACTION_DELETE.equalsIgnoreCase( ( String )event.getProperty( PARAM_ACTION ) ) )
				{
					deleteMultiSetPolicyJob();
				}
				else if ( ACTION_DELETE_ONLY_POLICY.equalsIgnoreCase( ( String )event.getProperty( PARAM_ACTION ) ) )
				{
					deleteOnlyPolicy();
				}

			}

			// Clears the event's type once handling ends, whether or not any handler ran.
			event.setType( null );

			LOG.info( "Finished: " + event.getId() );
		}

		private void saveMultiSetPolicyJob()
		{
			LOG.info( "saveMultiSetPolicyJob: " + event.getId() );

			try
			{
				String jobName = ( String )event.getProperty( PARAM_JOB_NAME );
				String jobGroup = ( String )event.getProperty( PARAM_JOB_GROUP );
				// The stored job value is fetched once by name and group, and its parameters are
				// reused by both trigger branches. If the trigger type is neither ONETIME nor
				// RECURRING, nothing is scheduled and nothing is logged.
				KMJobValue kmJobValue = MultisetManager.getScheduler().getJobValue( jobName, jobGroup );

				if ( TRIGGER_ONETIME.equalsIgnoreCase( ( String )event.getProperty( PARAM_TRIGGER_TYPE ) ) )
				{
					KMScheduleValue kmScheduleValue = kmJobValue.getSchedule();

					// date settings
					Calendar calendar = Calendar.getInstance();

					int year = Integer.parseInt( ( String )event.getProperty( PARAM_YEAR ) );
					int month = Integer.parseInt( ( String )event.getProperty( PARAM_MONTH ) );
					int date = Integer.parseInt( ( String )event.getProperty( PARAM_DATE ) );
					int hourOfDay = Integer.parseInt( ( String )event.getProperty( PARAM_HOUROFDAY ) );
					int minute = Integer.parseInt( ( String )event.getProperty( PARAM_MINUTE ) );
					// Calendar.set takes a zero-based month, so a month property of "0" means
					// January. A property that is missing or not numeric makes parseInt throw,
					// which the outer catch logs.
					calendar.set( year, month, date, hourOfDay, minute );

					kmScheduleValue.setStartTime( calendar.getTime() );

					// schedule job
					DelegateManager.getScheduleManager().scheduleJob( jobName, jobGroup, MsetPolicyJob.class,
																	  kmJobValue.getParameters(), kmScheduleValue, true );

				}
				else if ( TRIGGER_RECURRING.equalsIgnoreCase( ( String )event.getProperty( PARAM_TRIGGER_TYPE ) ) )
				{
					KMCronSchedule cronSchedule = new KMCronSchedule();

					// repeat settings
					int recurringType = Integer.parseInt( ( String )event.getProperty( PARAM_RECURRING_TYPE ) );
					// The recurring type is 1 (daily), 2 (weekly) or 3 (monthly). A daily schedule
					// sets no day field and relies on the hour set below.
					if ( RECURRING_RANGE_DAILY == recurringType )
					{
						// default CRON schedule settings
					}
					else if ( RECURRING_RANGE_WEEKLY == recurringType )
					{
						// set day of the week
						cronSchedule.setSelectedDayOfWeek( ( String )event.getProperty( PARAM_RECURRING_DAY_W ) );
					}
					else if ( RECURRING_RANGE_MONTHLY == recurringType )
					{
						int recurringDayMnum = Integer.parseInt( ( String )event.getProperty( PARAM_RECURRING_DAY_M ) );
						// For example, recurringDayM "31" becomes the cron token "L", which means
						// the last day of the month in the day-of-month field. "15" is passed
						// through unchanged as the day.
						if ( SELECTED_DAY_LAST == recurringDayMnum )
						{
							// set last day of the month
							cronSchedule.setSelectedDayOfMonth( "L" );
						}
						else
						{
							// set day of the month
							cronSchedule.setSelectedDayOfMonth( ( String )event.getProperty( PARAM_RECURRING_DAY_M ) );
						}
					}
					else
					{
						LOG.error( "saveMultiSetPolicyJob: Illegal recurring type: " + recurringType );
						// Returns before scheduling, so an unknown recurring type leaves the job
						// unscheduled.
						return;
					}

					// set time of the day
					cronSchedule.setSelectedHour( ( String )event.getProperty( PARAM_RECURRING_TIME ) );

					// schedule CRON job
					DelegateManager.getScheduleManager().scheduleCronJob( jobName, jobGroup, MsetPolicyJob.class,
																		  kmJobValue.getParameters(), cronSchedule,
																		  true );
				}

			}
			catch ( Exception ex )
			{
				LOG.error( "saveMultiSetPolicyJob: " + ex.getMessage(), ex );
			}
		}

		private void deleteMultiSetPolicyJob()
		{
			LOG.info( "deleteMultiSetPolicyJob: " + event.getId() );

			try
			{
				// find policy job
				DeviceGroupPolicy policy = MultisetManager.getDeviceGroupPolicyDelegate().getByJobId( event.getId() );
				if ( policy == null )
				{
					LOG.error( "deleteMultiSetPolicyJob: Policy is NULL" );
					return;
				}

				// remove policy
				MultisetManager.getDeviceGroupPolicyDelegate().remove( policy );

				// delete job from scheduler
				MultisetManager.getScheduler().deleteJob( event.getId() );

			}
			catch ( Exception ex )
			{
				LOG.error( "deleteMultiSetPolicyJob: " + ex.getMessage(), ex );
			}
		}

		private void deleteOnlyPolicy()
		{
			LOG.info( "deleteOnlyPolicy: " + event.getId() );

			try
			{
				// find policy job
				DeviceGroupPolicy policy = MultisetManager.getDeviceGroupPolicyDelegate().getByJobId( event.getId() );
				if ( policy == null )
				{
					LOG.error( "deleteOnlyPolicy: Policy is NULL" );
					return;
				}

				// remove policy
				MultisetManager.getDeviceGroupPolicyDelegate().remove( policy );
			}
			catch ( Exception ex )
			{
				LOG.error( "deleteOnlyPolicy: " + ex.getMessage(), ex );
			}
		}

	}

}
