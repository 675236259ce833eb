/*
 * Holds one report subscription entry: an id whose lower-cased form is looked up as a localized
 * display name, an output format defaulting to HTML, and a schedule kept in two forms, the
 * combined text "type,day,time" and its three separate parts. Setting the combined text splits it
 * into the parts, and setting any part rebuilds the combined text, so the two stay in step as long
 * as the text has exactly three comma-separated fields. The string constants list the values
 * expected for id, format and schedule type.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.util.ui.local.LocalizeString;

public class ReportBean {

    public static final String USAGE = "USAGE";
    public static final String INVENTORY = "INVENTORY";
    public static final String ERRORLOGS = "ERRORLOGS";
    public static final String CONFIGCHANGES = "CONFIGCHANGES";

    public static final String HTML = "HTML";
    public static final String CSV = "CSV";
    public static final String PDF = "PDF";
    public static final String TEXT = "TEXT";

    public static final String DAILY = "DAILY";
    public static final String WEEKLY = "WEEKLY";
    public static final String MONTHLY = "MONTHLY";
    public static final String LASTDAT = "LASTDAT";

    private String id;
    private String name;

    /**
     * Only the single-argument constructor leaves this default in place; the other constructors
     * assign the format they are given, even null.
     */
    private String format = HTML;
    private String scheduleType;
    private String scheduleDay;
    private String scheduleTime;

    //schedule has format: scheduleType,scheduleDay,scheduleTime
    private String schedule;

    /**
     * The id must be non-null because it is lower-cased for the name lookup; the schedule text and
     * its three parts stay null until a setter is called.
     */
    public ReportBean(String id) {
        this.id = id;
        name = LocalizeString.getString("com.galmerio.netadmin.device.ui.subscription", id.toLowerCase(), null);
    }

    public ReportBean(String id, String format) {
        this.id = id;
        name = LocalizeString.getString("com.galmerio.netadmin.device.ui.subscription", id.toLowerCase(), null);
        this.format = format;
        schedule = scheduleType + "," + scheduleDay + "," + scheduleTime;
    }

    public ReportBean(String id, String format, String schedule) {
        this.id = id;
        name = LocalizeString.getString("com.galmerio.netadmin.device.ui.subscription", id.toLowerCase(), null);
        this.format = format;
        this.schedule = schedule;
        // Splits the given text into type, day and time; a null schedule makes split throw a
        // NullPointerException.
        updateScheduleItem();
    }

    public ReportBean(String id, String format, String scheduleType, String scheduleDay, String scheduleTime) {
        this.id = id;
        name = LocalizeString.getString("com.galmerio.netadmin.device.ui.subscription", id.toLowerCase(), null);
        this.format = format;
        this.scheduleType = scheduleType;
        this.scheduleDay = scheduleDay;
        this.scheduleTime = scheduleTime;
        updateSchedule();
    }

    public String getId() {
        return id;
    }

    public void setId(String newValue) {
        id = newValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String newValue) {
        name = newValue;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String newValue) {
        format = newValue;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String newValue) {
        schedule = newValue;
        updateScheduleItem();
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String newValue) {
        scheduleType = newValue;
        updateSchedule();
    }

    public String getScheduleDay() {
        return scheduleDay;
    }

    public void setScheduleDay(String newValue) {
        scheduleDay = newValue;
        updateSchedule();
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String newValue) {
        scheduleTime = newValue;
        updateSchedule();
    }

    /**
     * Joins the three parts with commas, and a null part appears as the text null, e.g. type
     * DAILY, day null and time 9 give "DAILY,null,9".
     */
    private void updateSchedule() {
        schedule = scheduleType + "," + scheduleDay + "," + scheduleTime;
    }

    /**
     * Example: "WEEKLY,Monday,9" sets type WEEKLY, day Monday and time 9. split drops trailing
     * empty fields, so "DAILY,1," yields only two fields. Any count other than three just logs to
     * standard error and keeps the previous parts, while schedule keeps the new text.
     */
    private void updateScheduleItem() {
        String[] scheduleArr = schedule.split(",");
        if (scheduleArr.length == 3) {
            this.scheduleType = scheduleArr[0];
            this.scheduleDay = scheduleArr[1];
            this.scheduleTime = scheduleArr[2];
        } else {
            System.err.println("ReportBean: schedule format is wrong: " + schedule);
        }
    }

}
