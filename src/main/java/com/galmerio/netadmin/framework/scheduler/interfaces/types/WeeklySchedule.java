/*
 * Weekly schedule type: runs at minute 0 of the given hour on one weekday. It writes only the
 * minute, day-of-week and hour fields. formatLong fills "[1]" of the localized base text with the
 * weekday name and appends the hour name.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces.types;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;

public class WeeklySchedule extends KMCronScheduleType {

	public int getTypeCode() {
		return WEEKLY;
	}

	public void setFields(KMCronSchedule cron, int month, int day, int hour) {
		cron.setSelectedMinute("0");
		// The parameter day is one lower than the cron field. Day 2 becomes "3", and formatParam
		// subtracts 1 again to give "1,0,2,hour".
		int selectedDay = day+1;
		cron.setSelectedDayOfWeek(String.valueOf(selectedDay));
		cron.setSelectedHour(String.valueOf(hour));
	}

	public String formatParam(KMCronSchedule cron) {
		StringBuffer result = new StringBuffer();
		result.append(String.valueOf(getTypeCode()));

		int dayOfWeek = Integer.parseInt(cron.getSelectedDayOfWeek())-1;
		result.append(",0" + "," + dayOfWeek);
		result.append("," + cron.getSelectedHour());
		return result.toString();
	}

	public String formatLong(KMCronSchedule cron, ILocalCronScheduleText localTexts) {
		String temp = localTexts.getScheduleBase(getTypeCode());
		StringBuffer result = new StringBuffer();
		
		result.append(temp.replaceAll("\\[1\\]", localTexts.getWeekDayName(new KMCronScheduleFormat(cron).getSelectedWeekDayInt())));
		result.append(" ").append(localTexts.getHourName(new KMCronScheduleFormat(cron).getSelectedHourInt()));
		return result.toString();
	}

}
