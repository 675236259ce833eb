/*
 * Produces localized labels for hours, months and quarter month groups. Each label is built by
 * setting a Calendar to the wanted field and formatting it. The overloads without a locale use the
 * request locale from the current FacesContext, falling back to the JVM default. getHoursList
 * parses a comma-separated hour list through the same hour formatter.
 */
package com.galmerio.netadmin.util.ui.local;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.faces.context.FacesContext;

public class LocalizeTime {
	
	public static String getHourOfDay(int hour) {
		Locale locale = getLocale();
		
		return getHourOfDay(hour, locale);
	}
	
	public static String getMonthOfYear(int month) {
		Locale locale = getLocale();
		
		return getMonthOfYear(month, locale);
	}
	
	public static String getMonthsOfQuarters(int month) {
		Locale locale = getLocale();
		
		return getMonthsOfQuarters(month, locale);
	}

	public static String getMonthsOfQuarters(int month, Locale locale) {
		// month is the position within a quarter, so 0 to 2 are accepted. The loop then formats
		// month, month+3, month+6 and month+9. For month 0 in English, the result is
		// "Jan-Apr-Jul-Oct".
		if (month < 0 || month >= 3) {
			throw new IllegalArgumentException("The month should be between 0 and 2");
		}
		
		StringBuffer result = new StringBuffer();
		SimpleDateFormat formatter = new SimpleDateFormat("MMM", locale);		
		Calendar calendar = Calendar.getInstance();
		
		for (int i = 0; i < 4; i++) {
			// The day is set to 1 before the month, so a current day of 31 cannot roll a shorter
			// month, such as April, over into the next one.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.MONTH, i*3 + month);
			result.append(formatter.format(calendar.getTime()) + "-");			
		}
		
		// This drops the dash left after the fourth month.
		result.delete(result.length()-1, result.length());
		
		return result.toString();
	}
	
	public static String getHourOfDay(int hour, Locale locale) {
		if (hour < 0 || hour >= 24) {
			throw new IllegalArgumentException("The hour should be between 0 and 23");
		}
		
		// The SHORT time style shows only the hour and the zeroed minute. For example, hour 14 in
		// en_US gives "2:00 PM".
		DateFormat formatter = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		
		return formatter.format(calendar.getTime());
	}

	public static String getMonthOfYear(int month, Locale locale) {
		if (month < 0 || month >= 12) {
			throw new IllegalArgumentException("The month should be between 0 and 11");
		}
		
		SimpleDateFormat  formatter = new SimpleDateFormat ("MMMM", locale);
		Calendar calendar = Calendar.getInstance();
		// The day is reset to 1 for the same reason as above. On the 31st, setting month 1
		// (February) would otherwise yield March.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, month);
		
		return formatter.format(calendar.getTime());
	}
	
	private static Locale getLocale() {
		FacesContext context = FacesContext.getCurrentInstance();
		Locale locale = null;
		
		if (context == null) {
			locale = Locale.getDefault();
		} else {
			// The request's preferred locale is used here, not the view root's locale that
			// LocalizeString.getLocale reads.
			locale = context.getExternalContext().getRequestLocale();
			if (locale == null) {
				locale = Locale.getDefault();
			}
		}  
		
		return locale;
	}
	
	public static String getHoursList(String timesStr) {
		// An empty string splits to one empty element, which fails parsing and throws
		// IllegalArgumentException. Hours outside 0 to 23 throw from getHourOfDay. In en_US, "9,
		// 17" gives "9:00 AM, 5:00 PM".
		String[] times = timesStr.split(",");
		StringBuffer result = new StringBuffer();
		
		if (times != null) {
			for (String time : times) {
				try {
					int hour = Integer.parseInt(time.trim());					
					result.append(getHourOfDay(hour) + ", ");
				} catch (NumberFormatException ex) {
					throw new IllegalArgumentException("The time should be an integer, but it is: " + time);
				}
			}
			
			if (result.length() > 0) {
				// This removes the ", " appended after the last hour.
				result.delete(result.length()-2, result.length());
			}
		}
		
		return result.toString();
	}
}
