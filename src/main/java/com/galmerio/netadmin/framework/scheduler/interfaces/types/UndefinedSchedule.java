/*
 * Fallback type for cron fields that no other type recognises. formatLong reports the raw cron,
 * formatParam returns a fixed string, and setFields leaves the cron untouched, so parseParam has
 * no effect.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces.types;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;

public class UndefinedSchedule extends KMCronScheduleType {

	public String formatLong(KMCronSchedule cron, ILocalCronScheduleText texts) {
		return "Undefined schedule format: " + cron.toString();
	}

	public String formatParam(KMCronSchedule cron) {
		return "0,0,0,0";
	}

	public int getTypeCode() {
		return UNDEFINED;
	}

	public void setFields(KMCronSchedule cron, int month, int day, int hour) {
		//nothing;
	}

}
