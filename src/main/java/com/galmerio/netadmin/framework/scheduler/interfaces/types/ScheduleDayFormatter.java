/*
 * Turns the day part of a cron into localized text for the monthly, quarterly and yearly
 * formatters. The result is a weekday-in-week name, the last-day-of-month text, or the literal
 * day-of-month value.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces.types;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;

public class ScheduleDayFormatter {
	private KMCronSchedule cron;
	private ILocalCronScheduleText localTexts;

	public ScheduleDayFormatter(KMCronSchedule cron, ILocalCronScheduleText localTexts) {
		this.cron = cron;
		this.localTexts = localTexts;
	}

	public String getSelectedDayName() {
		String weekDay = "";
		// "?" means the day is given by day-of-week and week, and "L" means the last day. Anything
		// else, such as "15", is returned unchanged.
		if (cron.getSelectedDayOfMonth().equals("?")) {
			int indexOfWeekDay = getIndexOfSelectedWeekDay();
			weekDay = localTexts.getFirstOrLastWeekDay(indexOfWeekDay);
		} else if (cron.getSelectedDayOfMonth().equals("L")) {
			weekDay = localTexts.getLastDayOfMonth();
		} else {
			weekDay = cron.getSelectedDayOfMonth();
		}
		return weekDay;
	}

	/**
	 * Returns the selected day of the week, shifted by 7 when the last week of the month is selected.
	 */
	private int getIndexOfSelectedWeekDay() {
		// The starting value 1 is always overwritten by the parse or abandoned by the exception.
		int indexOfWeekDay = 1;
		try {
			indexOfWeekDay = Integer.parseInt(cron.getSelectedDayOfWeek());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Day of the week should be an integer, but it is: "
					+ cron.getSelectedDayOfWeek(), e);
		}
		// Last-week weekdays are shifted so first and last occurrences use separate indexes. For
		// example, day-of-week "2" with week "L" gives 9, while week "1" keeps 2.
		if (cron.getSelectedWeekOfMonth().equals("L"))
			indexOfWeekDay += 7;
		return indexOfWeekDay;
	}

}
