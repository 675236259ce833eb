/*
 * Supplies the localized schedule wording for group reports by implementing
 * ILocalCronScheduleText. Weekday and day-position names come from ';'-separated lists in the
 * subscription property bundle. Month, quarter and hour names are passed through to LocalizeTime.
 * A schedule mode is mapped to a property key, and the text for that key is returned. Each lookup
 * rereads and resplits the property on every call, and the only state kept is the fixed bundle
 * name.
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.types.KMCronScheduleType;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.local.LocalizeTime;

/**
 * The delegate to get the localized strings of schedule for group reports
 *
 */
public class GroupReportLocalScheduleText implements ILocalCronScheduleText {

	// property file
	private String propertiesBase = "com.galmerio.netadmin.device.ui.subscription";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText
	 * #getWeekDayName(int)
	 */
	public String getWeekDayName(int weekDay) {
		// If this lookup returns null, the split below throws NullPointerException.
		String wkdays = LocalizeString.getString(propertiesBase, "sch_wkds",
				null);
		String[] wdArr = wkdays.split(";");

		// weekDay indexes the split list directly with no range check, so an index outside the
		// list throws ArrayIndexOutOfBoundsException. trim strips the spaces around separators, so
		// a value "A; B" with index 1 yields "B".
		return wdArr[weekDay].trim();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText
	 * #getFirstOrLastWeekDay(int)
	 */
	public String getFirstOrLastWeekDay(int indexOfWeekDay) {
		String daysLoc = LocalizeString.getString(propertiesBase, "sch_days",
				null);
		String[] weekDays = daysLoc.split(";");

		// The guard only catches indexes that are too large. A negative index passes it and then
		// fails on the array access with ArrayIndexOutOfBoundsException.
		if ((weekDays.length > indexOfWeekDay)) {
			return weekDays[indexOfWeekDay].trim();
		} else {
			throw new IndexOutOfBoundsException(
					"The number of defined week days in the property file is less than required; it must contain at least "
							+ indexOfWeekDay
							+ " names, but its length is "
							+ weekDays.length
							+ ". Check the property 'sch_days' in the file "
							+ propertiesBase);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText
	 * #getLastDayOfMonth()
	 */
	public String getLastDayOfMonth() {
		String daysLoc = LocalizeString.getString(propertiesBase, "sch_days",
				null);
		String[] weekDays = daysLoc.split(";");

		// Reads the same sch_days list as getFirstOrLastWeekDay and returns entry 0. The list can
		// split to no entries when the value holds only separators, because split drops trailing
		// empty strings: ";;" gives length 0.
		if (weekDays.length > 0) {
			return weekDays[0].trim();
		} else {
			throw new IndexOutOfBoundsException(
					"The defined week days in the property file are empty. Check the property 'sch_days' in the file "
							+ propertiesBase);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText
	 * #getQuarterMonthsNames(int)
	 */
	public String getQuarterMonthsNames(int quarterMonth) {
		return LocalizeTime.getMonthsOfQuarters(quarterMonth);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText
	 * #getYearMonthName(int)
	 */
	public String getYearMonthName(int yearMonth) {
		return LocalizeTime.getMonthOfYear(yearMonth);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText
	 * #getScheduleBase(int)
	 */
	public String getScheduleBase(int mode) {
		// An unsupported mode throws IllegalArgumentException inside getKeyForScheduleMode, so
		// LocalizeString is never called for it.
		String key = getKeyForScheduleMode(mode);

		return LocalizeString.getString(propertiesBase, key, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText
	 * #getHourName(int)
	 */
	public String getHourName(int hour) {
		return LocalizeTime.getHourOfDay(hour);
	}

	private String getKeyForScheduleMode(int type) {
		// The case labels only compile if the KMCronScheduleType members are int compile-time
		// constants. Each supported mode maps to its own key; for example WEEKLY maps to "wk_day",
		// whose bundle text getScheduleBase returns.
		switch (type) {
		case KMCronScheduleType.DAILY:
			return "daily";
		case KMCronScheduleType.WEEKLY:
			return "wk_day";
		case KMCronScheduleType.MONTHLY:
			return "mo_day";
		case KMCronScheduleType.QUARTERLY:
			return "quarterly";
		case KMCronScheduleType.YEARLY:
			return "yearly";
		default:
			throw new IllegalArgumentException("The schedule type " + type
					+ " is not supported.");
		}
	}
}
