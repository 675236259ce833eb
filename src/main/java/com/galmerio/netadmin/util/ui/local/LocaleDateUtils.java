/*
 * Formats a date, or a date with a time, in a given locale. Its four-value style enum is mapped
 * onto the java.text.DateFormat style constants, and DateFormat supplies a locale-specific
 * instance. The overloads without a style use SHORT for every part.
 */
package com.galmerio.netadmin.util.ui.local;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class is used for localizing the date and time
 *
 */
public class LocaleDateUtils {
	public enum LocaleDateFormat 
	{
		SHORT,		
		MEDIUM,
		LONG,
		FULL		
	}
	
	public static String dateToString(Date date, Locale locale) 
	{
		return dateToString(date, locale, LocaleDateFormat.SHORT);
	}
	
	public static String dateToString(Date date, Locale locale, LocaleDateFormat dateFormat)
	{
		// A new formatter is created on every call. getDateInstance is the static DateFormat
		// factory, reached here through SimpleDateFormat.
		DateFormat sdf = SimpleDateFormat.getDateInstance(getDateFormat(dateFormat), locale);
		
		return sdf.format(date);
	}
	
	public static String dateAndTimeToString(Date date, Locale locale, LocaleDateFormat dateFormat, LocaleDateFormat timeFormat)
	{
		int formatOfDate = getDateFormat(dateFormat);
		int formatOfTime = getDateFormat(timeFormat);
		
		// The date and time styles are chosen independently. For example, SHORT date with MEDIUM
		// time is what LocalizeUtil.convertTimeToString asks for.
		DateFormat sdf = DateFormat.getDateTimeInstance(formatOfDate, formatOfTime, locale);
		
		return sdf.format(date);
	}
	
	public static String dateAndTimeToString(Date date, Locale locale)
	{
		return dateAndTimeToString(date, locale, LocaleDateFormat.SHORT, LocaleDateFormat.SHORT);
	}
	private static int getDateFormat(LocaleDateFormat dateFormat)
	{
		int dateFormatVal;
		
		// Switching on a null style throws NullPointerException. The default branch can only be
		// reached by an enum constant beyond the four handled here.
		switch (dateFormat) 
		{
		case SHORT:
			dateFormatVal = DateFormat.SHORT;
			break;
		case MEDIUM:
			dateFormatVal = DateFormat.MEDIUM;
			break;
		case LONG:
			dateFormatVal = DateFormat.LONG;
			break;
		case FULL:
			dateFormatVal = DateFormat.FULL;
			break;
		default:
			throw new IllegalArgumentException("Not supported date format");
		}
		
		return dateFormatVal;
	}
}
