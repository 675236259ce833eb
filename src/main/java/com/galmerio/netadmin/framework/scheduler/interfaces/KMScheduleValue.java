/*
 * Serializable schedule settings: start and end time, a repeat cycle given as a duration with a
 * unit, and an optional cron schedule. The fields are set through setters after the no-argument
 * constructor.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces;

import java.io.Serializable;
import java.util.Date;

public class KMScheduleValue implements Serializable{
    private Date startTime;
    private Date endTime;
    private int cycleDuration;
    private String cycleUnit;
    private KMCronSchedule cronSchedule;

    public KMScheduleValue() {
        super();
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date date) {
        this.startTime = date;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date date) {
        this.endTime = date;
    }

    public int getCycleDuration() {
        return cycleDuration;
    }

    public void setCycleDuration(int duration) {
        this.cycleDuration = duration;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public void setCycleUnit(String unit) {
        this.cycleUnit = unit;
    }

    /**
     * Returns null when no cron schedule is set. Otherwise it returns the KMCronSchedule rendered
     * as text; a default one gives "0 0 * * * ?".
     */
    public String getCronExpression() {
        if (cronSchedule == null)
            return null;
    
        return cronSchedule.toString();
    }

    public KMCronSchedule getCronSchedule() {
        return cronSchedule;
    }

    public void setCronSchedule(KMCronSchedule cron) {
        cronSchedule = cron;
    }
}
