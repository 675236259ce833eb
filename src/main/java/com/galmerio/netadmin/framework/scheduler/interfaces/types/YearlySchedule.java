/*
 * Yearly schedule type: runs at minute 0 of the given hour on one day of one month each year.
 * setFields and formatParam convert between the parameter month and the cron month, which is one
 * higher. formatLong fills "[1]" with the month name and "[2]" with the day name from
 * ScheduleDayFormatter.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces.types;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;

public class YearlySchedule extends KMCronScheduleType {

	public int getTypeCode() {
		return YEARLY;
	}

	public void setFields(KMCronSchedule cron, int month, int day, int hour) {
		cron.setSelectedMinute("0");
		// For example, month 0 is stored as "1", and formatParam turns "1" back into 0. With hour
		// 8 this gives "4,0,<day>,8".
		cron.setSelectedMonth(String.valueOf(month+1));
		new KMCronScheduleFormat(cron).setSelectedDayInt(day);
		cron.setSelectedHour(String.valueOf(hour));

	}

	public String formatParam(KMCronSchedule cron) {
		StringBuffer result = new StringBuffer();
		result.append(String.valueOf(getTypeCode()));
		
		// A month that is not a single number, such as a comma list, makes Integer.valueOf throw
		// NumberFormatException.
		int yearMonth = Integer.valueOf(cron.getSelectedMonth())-1;
		result.append("," + yearMonth);
		result.append("," + new KMCronScheduleFormat(cron).getSelectedDayInt());
		result.append("," + cron.getSelectedHour());
		return result.toString();
	}

	public String formatLong(KMCronSchedule cron, ILocalCronScheduleText localTexts) {
		String temp = localTexts.getScheduleBase(getTypeCode());
		temp = temp.replaceAll("\\[1\\]", localTexts.getYearMonthName(new KMCronScheduleFormat(cron).getSelectedYearMonthInt()));
		temp = temp.replaceAll("\\[2\\]",  new ScheduleDayFormatter(cron, localTexts).getSelectedDayName());
		StringBuffer result = new StringBuffer();
		result.append(temp);
		result.append(" ").append(localTexts.getHourName(new KMCronScheduleFormat(cron).getSelectedHourInt()));
		return result.toString();
	}

}
