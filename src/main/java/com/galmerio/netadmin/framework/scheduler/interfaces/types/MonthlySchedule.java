/*
 * Monthly schedule type: runs at minute 0 of the given hour on one day of every month, with the
 * day encoding handled by KMCronScheduleFormat. The parameter string always carries month 0.
 * formatLong fills the "[1]" placeholder of the localized base text with the day name from
 * ScheduleDayFormatter, then appends the hour name.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces.types;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;

public class MonthlySchedule extends KMCronScheduleType {

	public int getTypeCode() {
		return MONTHLY;
	}

	public void setFields(KMCronSchedule cron, int month, int day, int hour) {
		cron.setSelectedMinute("0");
		cron.setSelectedMonth("*");
		new KMCronScheduleFormat(cron).setSelectedDayInt(day);
		cron.setSelectedHour(String.valueOf(hour));
	}

	public String formatParam(KMCronSchedule cron) {
		StringBuffer result = new StringBuffer();
		result.append(String.valueOf(getTypeCode()));
		int dayOfMonth = new KMCronScheduleFormat(cron).getSelectedDayInt();
		// For example, day 15 at hour 8 yields "2,0,15,8".
		result.append(",0" + "," + dayOfMonth);
		result.append("," + cron.getSelectedHour());
		return result.toString();
	}

	public String formatLong(KMCronSchedule cron, ILocalCronScheduleText localTexts) {
		String temp = localTexts.getScheduleBase(getTypeCode());
		StringBuffer result = new StringBuffer();
		result.append(temp.replaceAll("\\[1\\]", 
				new ScheduleDayFormatter(cron, localTexts).getSelectedDayName()
			));
		
		result.append(" ").append(localTexts.getHourName(new KMCronScheduleFormat(cron).getSelectedHourInt()));
		return result.toString();
	}

}
