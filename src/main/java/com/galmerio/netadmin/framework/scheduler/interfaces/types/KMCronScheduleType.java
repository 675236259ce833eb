/*
 * Base class for the schedule kinds, plus the factory that picks one. getScheduleType maps a
 * KMCronSchedule's minute, hour, month, day-of-month, day-of-week and week-of-month strings to a
 * type code and builds the matching subclass. Each subclass converts between those cron fields and
 * a "type,month,day,hour" parameter string: parseParam feeds setFields, and formatParam produces
 * the string. Each subclass also renders localized text through formatLong. Instances hold no
 * fields, so a new one is created per lookup.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces.types;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;

import java.util.Arrays;

public abstract class KMCronScheduleType {

	public abstract int getTypeCode();

	public abstract void setFields(KMCronSchedule cron, int month, int day, int hour);

	public abstract String formatParam(KMCronSchedule cron);

	/**
	 * These codes are the first field of the parameter string and are passed to the localized text
	 * lookups. UNDEFINED is the fallback when no cron pattern matches.
	 */
	public static final int DAILY = 0;
	public static final int WEEKLY = 1;
	public static final int MONTHLY = 2;
	public static final int QUARTERLY = 3;
	public static final int YEARLY = 4;
	public static final int UNDEFINED = 100;

	public abstract String formatLong(KMCronSchedule cron, ILocalCronScheduleText localTexts);

	/**
	 * Returns CronSchedule type object for specified cron string.
	 */
	public static KMCronScheduleType getScheduleType(KMCronSchedule cron) {
		int typeCode = getScheduleTypeCode(cron);
		return getScheduleType(typeCode);
	}
		
	public static KMCronScheduleType getScheduleType(int typeCode) {
		switch (typeCode) {
			case DAILY: return new DailySchedule();
			case WEEKLY: return new WeeklySchedule();
			case MONTHLY: return new MonthlySchedule();
			case QUARTERLY: return new QuarterlySchedule();
			case YEARLY: return new YearlySchedule();
			default: return new UndefinedSchedule();
		}
	}
		

	public void parseParam(KMCronSchedule cron, String scheduleParam) {
		// Field 0, the type code, is not read, so the receiving subclass alone decides the
		// meaning. For example, "2,0,15,8" gives month 0, day 15, hour 8. Fewer than four fields
		// throw ArrayIndexOutOfBoundsException, and non-numeric fields throw
		// NumberFormatException.
		String[] sch = scheduleParam.split(",");
		int month = Integer.parseInt(sch[1]);
		int day = Integer.parseInt(sch[2]);
		int hour = Integer.parseInt(sch[3]);
		setFields(cron, month, day, hour);
	}

	/**
	 * Returns integer type code.
	 */
	private static int getScheduleTypeCode(KMCronSchedule cron) {
		if (!timeInFormat(cron))
			return UNDEFINED;
		
		// Two shapes count as daily: month and day-of-month "*" with day-of-week and week "?", or
		// day-of-month "?" with day-of-week and week "*".
		if ((selectedAllDaysOfAllMonths(cron) 
			&& unspecifiedAllWeekdaysOfAllWeeks(cron))
		|| (unspecifiedDayOfMonth(cron) 
			&& selectedAllWeekdaysOfAllWeeks(cron))) { 
			return DAILY;
		}
		
		// This is checked after daily, so a "*" day-of-week never reaches it. It needs a numeric
		// day-of-week such as "3" with week "*" or "?".
		if (unspecifiedDayOfMonth(cron)
		 && selectedAllMonths(cron)
		 && (selectedAllWeeks(cron) || unspecifiedWeek(cron))
		 && isInteger(cron.getSelectedDayOfWeek())) {
			return WEEKLY;
		}
		// A numeric weekday with week "1" or "L" fails the weekly test above and lands here as a
		// monthly first or last weekday.
		if (selectedAllMonths(cron)
		 && selectedSingleDayInFormat(cron)) {
			return MONTHLY;
		}
		if (selectedQuarterMonths(cron)
		 && selectedSingleDayInFormat(cron)) {
			return QUARTERLY;
		}
		// A single numeric month such as "3" with a single day counts as yearly.
		if (isInteger(cron.getSelectedMonth())
		 && selectedSingleDayInFormat(cron)) {
			return YEARLY;
		}
		return UNDEFINED;
	}

	private static boolean unspecifiedWeek(KMCronSchedule cron) {
		return cron.getSelectedWeekOfMonth().equals("?");
	}
	
	private static boolean timeInFormat(KMCronSchedule cron) {
		String selectedMinute = cron.getSelectedMinute();
		if (!selectedMinute.trim().equals("0"))
			return false;
		return isInteger(cron.getSelectedHour());
	}

	private static boolean selectedSingleWeekDay(KMCronSchedule cron) {
		return unspecifiedDayOfMonth(cron)
		 && isInteger(cron.getSelectedDayOfWeek())
		 && (cron.getSelectedWeekOfMonth().equals("L") 
				 || cron.getSelectedWeekOfMonth().equals("1"));
	}

	private static boolean selectedSingleMonthDay(KMCronSchedule cron) {
		return "L".equals(cron.getSelectedDayOfMonth()) 
		|| (isInteger(cron.getSelectedDayOfMonth())
		 && cron.getSelectedDayOfWeek().equals("?")
		 && cron.getSelectedWeekOfMonth().equals("?"));
	}

	private static boolean selectedSingleDayInFormat(KMCronSchedule cron) {
		return selectedSingleMonthDay(cron) || selectedSingleWeekDay(cron);
	}

	private static boolean isInteger(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static boolean selectedQuarterMonths(KMCronSchedule cron) {
		String months = cron.getSelectedMonth();
		String[] monthsStrArr = months.split(",");
		if (monthsStrArr.length != 4) {
			return false;
		}
		int[] monthArr = new int[monthsStrArr.length];
		for (int i = 0; i < monthArr.length; i++){
			monthArr[i] = Integer.parseInt(monthsStrArr[i].trim());
		}
		Arrays.sort(monthArr);
		// After sorting, the months must be spaced by multiples of three. For example, "11,2,5,8"
		// sorts to 2,5,8,11 and passes. A non-numeric entry propagates NumberFormatException from
		// Integer.parseInt.
		return (monthArr[1]-monthArr[0]) % 3 == 0
			&& (monthArr[2]-monthArr[1]) % 3 == 0
			&& (monthArr[3]-monthArr[2]) % 3 == 0;
	}

	private static boolean selectedAllDaysOfAllMonths(KMCronSchedule cron) {
		return cron.getSelectedMonth().equals("*") 
		&& cron.getSelectedDayOfMonth().equals("*");
	}

	private static boolean selectedAllWeekdaysOfAllWeeks(KMCronSchedule cron) {
		return cron.getSelectedDayOfWeek().equals("*") 
		&& cron.getSelectedWeekOfMonth().equals("*");
	}

	private static boolean unspecifiedAllWeekdaysOfAllWeeks(KMCronSchedule cron) {
		return cron.getSelectedDayOfWeek().equals("?") 
		&& cron.getSelectedWeekOfMonth().equals("?");
	}

	private static boolean unspecifiedDayOfMonth(KMCronSchedule cron) {
		return cron.getSelectedDayOfMonth().equals("?");
	}

	private static boolean selectedAllWeeks(KMCronSchedule cron) {
		return cron.getSelectedWeekOfMonth().equals("*");
	}

	private static boolean selectedAllMonths(KMCronSchedule cron) {
		return cron.getSelectedMonth().equals("*");
	}

}
