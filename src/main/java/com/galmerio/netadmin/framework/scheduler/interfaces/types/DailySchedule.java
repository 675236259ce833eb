/*
 * Daily schedule type: setFields writes cron fields that fire at minute 0 of the given hour on
 * every day of every month, and ignores its month and day arguments. formatParam and formatLong
 * read back only the hour.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces.types;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;

public class DailySchedule extends KMCronScheduleType {

	public int getTypeCode() {
		return DAILY;
	}

	public void setFields(KMCronSchedule cron, int month, int day, int hour) {
		cron.setSelectedMinute("0");
		cron.setSelectedMonth("*");
		cron.setSelectedDayOfMonth("*");
		cron.setSelectedWeekOfMonth("?");
		cron.setSelectedHour(String.valueOf(hour));
	}

	public String formatParam(KMCronSchedule cron) {
		// The month and day slots are always 0, so hour 8 gives "0,0,0,8", which parseParam in the
		// base class splits back into month 0, day 0 and hour 8.
		return String.valueOf(getTypeCode()) + ",0" + ",0" + "," + cron.getSelectedHour();  
	}
	
	public String formatLong(KMCronSchedule cron, ILocalCronScheduleText localTexts) {
		StringBuffer result = new StringBuffer();
		result.append(localTexts.getScheduleBase(getTypeCode()));
		result.append(" ").append(localTexts.getHourName(new KMCronScheduleFormat(cron).getSelectedHourInt()));
		return result.toString();
	}
}
