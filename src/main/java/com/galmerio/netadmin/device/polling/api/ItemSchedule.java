/*
 * Holds one polling schedule: a repeating interval (start, optional end, cycle duration and unit),
 * a cron expression, or both, since neither setter clears the other's fields. Two flags record
 * which of the two has been assigned. Each constructor hands off to the matching setter, so a new
 * instance always has at least one flag set.
 */
package com.galmerio.netadmin.device.polling.api;

import java.sql.Timestamp;

/**
 * Class that holds schedule information for a
 * specific polling Item implementation.
 *
 *
 */
public class ItemSchedule {
    private boolean   					intervalHasBeenSet      = false;
    private boolean   					cronHasBeenSet          = false;
    private Timestamp 					startTime               = null;
    private Timestamp 					endTime                 = null;
    private int       					cycleDuration           = 0;
    private String    					cycleUnit               = null;
    private String 						cronExpression			= null;

    
    public ItemSchedule(int duration, String unit) {
        setInterval(duration, unit);
    }

    public ItemSchedule(Timestamp start, Timestamp end, int duration, String unit) {
        setInterval(start, end, duration, unit);
    }
    
    public ItemSchedule(String cron) {
        setCronExpression(cron);
    }
    
    public void setInterval(int duration, String unit) {
        // With no explicit start the interval begins at the current wall-clock time and is
        // open-ended, because endTime is null.
        startTime = new Timestamp(System.currentTimeMillis());
        endTime = null;
        cycleDuration = duration;
        cycleUnit = unit;
        intervalHasBeenSet = true;
    }

    public void setInterval(Timestamp start, Timestamp end, int duration, String unit) {
        startTime = start;
        endTime = end;
        cycleDuration = duration;
        cycleUnit = unit;
        intervalHasBeenSet = true;
    }

    public boolean intervalHasBeenSet() {
        return intervalHasBeenSet;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public int getCycleDuration() {
        return cycleDuration;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public void setCronExpression(String cron) {
        // The flag is set even when cron is null, so cronHasBeenSet() tells only that the setter
        // ran, not that an expression exists.
        cronExpression = cron;
        cronHasBeenSet = true;
    }
    
    public String getCronExpression() {
        return cronExpression;
    }
    
    public boolean cronHasBeenSet() {
        return cronHasBeenSet;
    }
}
