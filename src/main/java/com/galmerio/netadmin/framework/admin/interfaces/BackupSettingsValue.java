/*
 * Serializable bean holding backup scheduling settings: a type, a single delay with its unit, a
 * recurring range, day and hour, plus the job name, user ID and creation time. The defaults
 * describe an immediate backup. BackupJob compares the type with TYPE_SINGLE_DELAY to decide
 * whether to cancel its schedule.
 */
package com.galmerio.netadmin.framework.admin.interfaces;

import java.io.Serializable;

public class BackupSettingsValue implements Serializable {

	public static final String DEFAULT_JOB_NAME = "?1";

	public static final int TYPE_IMMEDIATE = 1; // Doesn't require scheduling
	public static final int TYPE_SINGLE_DELAY = 2; // One time delay execution
	public static final int TYPE_RECURRING = 3; // Execute daily, weekly, monthly

	public static final int RECURRING_RANGE_DAILY = 1;
	public static final int RECURRING_RANGE_WEEKLY = 2;
	public static final int RECURRING_RANGE_MONTHLY = 3;

	public static final int DELAY_RANGE_MINUTES = 1; // in minutes
	public static final int DELAY_RANGE_HOURS = 2; // in hours

	public static final int SELECTED_DAY_LAST = 31; // Custom "Last Day" selector

	private String jobName = DEFAULT_JOB_NAME;
	private int type = TYPE_IMMEDIATE;

	/**
	 * With the defaults the delay is 30 minutes, which getDelayInSeconds turns into 1800 seconds.
	 */
	private long singleDelay = 30;
	private int singleDelayRange = DELAY_RANGE_MINUTES; // Set to default...

	/**
	 * By default a recurring backup runs monthly, on day 1 at 08:00.
	 */
	private int recurringRange = RECURRING_RANGE_MONTHLY;
	private int recurringDay = 1;
	private int recurringHour = 8; // 24 hour format

	private String userId = "";
	/**
	 * Stays 0 until a caller sets it; nothing in this class fills it in.
	 */
	private long createdTime = 0;

	public int getRecurringDay() {
		return recurringDay;
	}

	public void setRecurringDay(int recurringDay) {
		this.recurringDay = recurringDay;
	}

	public int getRecurringHour() {
		return recurringHour;
	}

	public void setRecurringHour(int recurringHour) {
		this.recurringHour = recurringHour;
	}

	public int getRecurringRange() {
		return recurringRange;
	}

	public void setRecurringRange(int recurringRange) {
		this.recurringRange = recurringRange;
	}

	public long getSingleDelay() {
		return singleDelay;
	}

	public void setSingleDelay(long singleDelay) {
		this.singleDelay = singleDelay;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSingleDelayRange() {
		return singleDelayRange;
	}

	public void setSingleDelayRange(int singleDelayRange) {
		this.singleDelayRange = singleDelayRange;
	}

	// Get the single delay converted to seconds

	public long getDelayInSeconds() {
		// Any unit other than minutes counts as hours, so a delay of 30 with DELAY_RANGE_HOURS, or
		// with an unknown unit, gives 30 * 3600 = 108000 seconds.
		if (singleDelayRange == DELAY_RANGE_MINUTES) {
			return singleDelay * 60;
		} else { // Default: hours
			return singleDelay * 3600;
		}
	}
	
	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}
}
