/*
 * Quarterly schedule type: runs at minute 0 of a given hour on one day in four months spaced three
 * apart. setFields derives the month list from a 0-based month offset. formatParam reads back the
 * first quarter month and the day through KMCronScheduleFormat. formatLong fills "[1]" with the
 * quarter month names and "[2]" with the day name.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces.types;

import com.galmerio.netadmin.framework.scheduler.interfaces.ILocalCronScheduleText;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;

public class QuarterlySchedule extends KMCronScheduleType {

	public int getTypeCode() {
		return QUARTERLY;
	}

	public void setFields(KMCronSchedule cron, int month, int day, int hour) {
		cron.setSelectedMinute("0");
		//WORKS ONLY FOR MONTH < 3
		String selectedMonths = (month+1) + "," + (month+4) + "," + (month+7) + "," + (month+10);
		// For example, month 1 gives "2,5,8,11". The base class classifies this as quarterly
		// because each gap between months is three.
		cron.setSelectedMonth(selectedMonths);
		new KMCronScheduleFormat(cron).setSelectedDayInt(day);
		cron.setSelectedHour(String.valueOf(hour));
	}

	public String formatParam(KMCronSchedule cron) {
		StringBuffer result = new StringBuffer();
		result.append(String.valueOf(getTypeCode()));
		
		int firstMonth = new KMCronScheduleFormat(cron).getSelectedQuarterMonthInt();
		result.append(","+firstMonth);
		result.append("," + new KMCronScheduleFormat(cron).getSelectedDayInt());
		result.append(","+cron.getSelectedHour());
		return result.toString();
	}

	public String formatLong(KMCronSchedule cron, ILocalCronScheduleText localTexts) {
		String temp = localTexts.getScheduleBase(getTypeCode());
		// The placeholders are regex-escaped because replaceAll would otherwise read the brackets
		// as a character class.
		temp = temp.replaceAll("\\[1\\]", localTexts.getQuarterMonthsNames(new KMCronScheduleFormat(cron).getSelectedQuarterMonthsInt()));
		temp = temp.replaceAll("\\[2\\]",  new ScheduleDayFormatter(cron, localTexts).getSelectedDayName());
		StringBuffer result = new StringBuffer();
		result.append(temp);
		result.append(" ").append(localTexts.getHourName(new KMCronScheduleFormat(cron).getSelectedHourInt()));
		return result.toString();
	}

}
