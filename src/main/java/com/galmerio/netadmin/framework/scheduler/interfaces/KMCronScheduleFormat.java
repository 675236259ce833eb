package com.galmerio.netadmin.framework.scheduler.interfaces;

import com.galmerio.netadmin.framework.scheduler.interfaces.types.KMCronScheduleType;

/**
 * Maps a KMCronSchedule to and from a comma-separated parameter string and integer indices. Every
 * change is written straight into the wrapped schedule.
 */
public class KMCronScheduleFormat {

    private KMCronSchedule cron;

    public KMCronScheduleFormat(KMCronSchedule cron) {
        this.cron = cron;
    }

    public String formatParam() {
        KMCronScheduleType scheduleType = getScheduleType();
        return scheduleType.formatParam(cron);
    }

    /**
     * The first comma-separated value selects the schedule type, and the whole string, type
     * included, is passed to that type. A non-numeric first value throws NumberFormatException.
     */
    public void parseParam(String strParam) {
        String[] paramsArr = strParam.split(",");
        int strTypeNum = Integer.parseInt(paramsArr[0].trim());

        // Parse cron object internal representation
        KMCronScheduleType scheduleType = KMCronScheduleType.getScheduleType(strTypeNum);
        scheduleType.parseParam(cron, strParam);
    }

    /**
     * Index layout: 0-29 is day of month 1-30, 30 is the last day of the month, 31-37 is the first
     * Sunday-Saturday and 38-44 the last Sunday-Saturday. For example 40 gives day "3" with week
     * "L". Other values leave the schedule unchanged.
     */
    public void setSelectedDayInt(int day) {
        if (day >= 0 && day < 30) {
            // day of month
            cron.setSelectedDayOfMonth(String.valueOf(day + 1));
        } else if (day == 30) {
            cron.setSelectedDayOfMonth("L");
        } else if (day >= 31 && day < 45) {
            // week day
            cron.setSelectedDayOfWeek(String.valueOf((day - 31) % 7 + 1));
            cron.setSelectedWeekOfMonth(day < 38 ? "1" : "L");
        }
    }

    /**
     * Inverse of setSelectedDayInt, with "L" in day of month checked first. Day 3 in week "L"
     * gives 40. A non-numeric day of month such as "*" or "?" throws NumberFormatException.
     */
    public int getSelectedDayInt() {
        if (cron.getSelectedDayOfMonth() != null && cron.getSelectedDayOfMonth().equals("L")) {
            return 30;
        } else if (cron.getSelectedWeekOfMonth() != null && cron.getSelectedWeekOfMonth().equals("L")) {
            int weekDay = Integer.parseInt(cron.getSelectedDayOfWeek()); // starting from 1
            return 30 + 7 + weekDay;
        } else if (cron.getSelectedWeekOfMonth() != null && cron.getSelectedWeekOfMonth().equals("1")) {
            int weekDay = Integer.parseInt(cron.getSelectedDayOfWeek()); // starting from 1
            return 30 + weekDay;
        }
        return Integer.parseInt(cron.getSelectedDayOfMonth()) - 1;
    }

    public String formatLong(ILocalCronScheduleText localTexts) {
        KMCronScheduleType scheduleType = getScheduleType();
        return scheduleType.formatLong(cron, localTexts);
    }

    /**
     * Extract the first selected quarter month index (1-12 - 1 => 0), assumes that
     * the month field format is: m,m,m
     *
     * @return the quarter first month index
     */
    public int getSelectedQuarterMonthInt() {
        // For example "4,7,10,1" gives 3. A non-numeric first entry throws NumberFormatException.
        String[] selectedMon = cron.getSelectedMonth().split(",");
        return Integer.valueOf(selectedMon[0]) - 1;
    }

    public int getSelectedHourInt() {
        // Only a single hour number parses; "*" or a range throws NumberFormatException.
        return Integer.parseInt(cron.getSelectedHour());
    }

    /**
     * Extract the selected index of a week day 0-6 where Sunday is 0
     *
     * @return week day number - 1
     */
    public int getSelectedWeekDayInt() {
        // Sunday "1" gives 0. A range or "?" is rethrown as IllegalArgumentException.
        int dindex = 0;
        try {
            dindex = Integer.parseInt(cron.getSelectedDayOfWeek()) - 1;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Day of the week schould be an integer, but it is: " + cron.getSelectedDayOfWeek(), e);
        }
        return dindex;
    }

    /**
     * Extracts an integer month (0-11) from the String property (1-12)
     *
     * @return the integer representation of a year month
     */
    public int getSelectedYearMonthInt() {
        String monthStr = cron.getSelectedMonth();
        if (monthStr == null || monthStr.length() < 1) {
            throw new IllegalArgumentException("Selected month string should be not empty.");
        }

        int month = 0;
        try {
            // Only a single month parses, so a list such as "1,4" is rejected.
            month = Integer.parseInt(monthStr) - 1;
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Selected month should be an integer, but is is: " + monthStr, ex);
        }
        return month;
    }

    /**
     * Return the first month in a quarter (first entry in the field) converting
     * it to an integer (from 1-12 to 0-11)
     *
     * @return integer quarter month of the selected quarter first month
     */
    public int getSelectedQuarterMonthsInt() {
        String selectedMonths = this.cron.getSelectedMonth();
        if (selectedMonths == null || selectedMonths.length() < 1) {
            throw new IllegalArgumentException("Selected months string should be not empty; it "
                  + "should have the format 'd,d,d,d'");
        }

        String[] months = selectedMonths.split(",");
        String firstMonthStr = months[0];
        int firstMonth = 0;

        try {
            // Unlike getSelectedQuarterMonthInt, a bad value is reported as
            // IllegalArgumentException.
            firstMonth = Integer.parseInt(firstMonthStr) - 1;
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Selected months string should begin with an integer character, "
                  + "but it is : " + firstMonthStr, ex);
        }
        return firstMonth;
    }

    public KMCronScheduleType getScheduleType() {
        return KMCronScheduleType.getScheduleType(cron);
    }

}
