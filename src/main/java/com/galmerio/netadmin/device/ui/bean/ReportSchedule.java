/*
 * Describes when a subscribed report runs: a schedule type with a time and, depending on the type,
 * a weekday or a day of the month. It can also supply the option lists a form would offer for each
 * choice. Only the no-argument constructor fills those lists; the other constructors set the
 * chosen values and leave the lists null.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.util.ui.local.LocalizeTime;

import java.util.ArrayList;

public class ReportSchedule {
    public static final String REPORT_TYPE_DAILY = "DAILY";
    public static final String REPORT_TYPE_WEEKLY = "WEEKLY";
    public static final String REPORT_TYPE_MONTHLY = "MONTHLY";

    /**
     * These start as empty strings rather than null, so fields a constructor does not set can
     * still be compared with equals.
     */
    private String scheduleType = "";
    private String scheduleTime = "";
    private String weekDay = "";
    private String monthDay = "";

    private ArrayList allTimes;
    private ArrayList allDays;
    private ArrayList allWeekDays;

    public ReportSchedule() {
        populateAllTimes();
        populateAllDays();
        populateAllWeekDays();
    }

    public ReportSchedule(String scheduleType, String scheduleTime,
            String weekDay, String monthDay) {
        this.scheduleType = scheduleType;
        this.scheduleTime = scheduleTime;
        this.weekDay = weekDay;
        this.monthDay = monthDay;
    }

    public ReportSchedule(String scheduleType, String scheduleTime,
            String weekDay) {
        this.scheduleTime = scheduleTime;
        this.weekDay = weekDay;
        this.scheduleType = scheduleType;
    }

    /**
     * Daily schedule: only a time is needed, and weekDay and monthDay keep their empty defaults.
     */
    public ReportSchedule(String scheduleTime) {
        this.scheduleTime = scheduleTime;
        this.scheduleType = REPORT_TYPE_DAILY;

    }

    /**
     * Appends the five working days, Monday through Friday. It is called only from the no-argument
     * constructor, so the entries are not added twice.
     */
    private void populateAllWeekDays() {
        if (allWeekDays == null) {
            allWeekDays = new ArrayList();
        }
        allWeekDays.add("Monday");
        allWeekDays.add("Tuesday");
        allWeekDays.add("Wednesday");
        allWeekDays.add("Thursday");
        allWeekDays.add("Friday");
    }

    private void populateAllDays() {
        if (allDays == null) {
            allDays = new ArrayList();
        }
        // Yields the strings "1" to "28"; the bound 29 is exclusive, giving 28 entries.
        for (int i = 1; i < 29; i++) {
            allDays.add(i + "");
        }
    }

    private void populateAllTimes() {
        if (allTimes == null) {
            allTimes = new ArrayList();
        }
        // Hours 8 through 18, eleven entries, each formatted by LocalizeTime.getHourOfDay.
        for(int i=8; i<19;i++){
        	allTimes.add(LocalizeTime.getHourOfDay(i));
        }
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public ArrayList getAllDays() {
        return allDays;
    }

    public void setAllDays(ArrayList allDays) {
        this.allDays = allDays;
    }

    public ArrayList getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(ArrayList allTimes) {
        this.allTimes = allTimes;
    }

    public ArrayList getAllWeekDays() {
        return allWeekDays;
    }

    public void setAllWeekDays(ArrayList allWeekDays) {
        this.allWeekDays = allWeekDays;
    }
}
