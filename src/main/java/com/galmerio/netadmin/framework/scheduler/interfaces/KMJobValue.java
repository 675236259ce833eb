/*
 * Serializable description of a scheduled job: its id, name, group, job class name, parameter map
 * and optional KMScheduleValue. The id is made as "name|group" and can be split back by
 * getNameAndGroup. The listener is held only in memory.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces;

import java.io.Serializable;
import java.util.Map;

public class KMJobValue implements Serializable {
    private String jobId;
    private String jobName;
    private String jobGroup;
    private String jobClass;
    private KMScheduleValue schedule;
    private Map parameters;
    /**
     * Transient, so it is null after the object is deserialized.
     */
    private transient KMJobListener listener;

    public static enum JobGroup { Backup, Discovery, MultiSet, FirmwareUpgrade,
        Polling, Reporting, MultiSetPolicy }

    /**
     * For jobName "nightly" and jobGroup "Backup", gives "nightly|Backup".
     */
    public static String generateId(String jobName, String jobGroup) {
        return String.format("%s|%s", jobName, jobGroup);
    }

    /**
     * The brackets make "|" a literal rather than regex alternation. A name or group that itself
     * holds "|" yields more than two parts.
     */
    public static String[] getNameAndGroup(String jobId) {
        return jobId.split("[|]");
    }

    public KMJobValue(String jobName, String jobGroup) {
        this(jobName, jobGroup, null, null, null);
    }

    public KMJobValue(String jobName, String jobGroup, Class jobClass,
            Map jobMap, KMScheduleValue schedule) {

        // The id is computed only here. setJobName and setJobGroup do not update it, so use
        // setJobId to keep the three consistent.
        this.jobId = generateId(jobName, jobGroup);
        this.jobName = jobName;
        this.jobGroup = jobGroup;

        // Only the class name is stored. A null class leaves jobClass null.
        if (jobClass != null)
            this.jobClass = jobClass.getName();

        this.parameters = jobMap;
        this.schedule = schedule;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String id) {
        this.jobId = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String name) {
        this.jobName = name;
    }

    public String getJobGroup() {
        return jobGroup;
    }

    public void setJobGroup(String group) {
        this.jobGroup = group;
    }

    public String getJobClass() {
        return jobClass;
    }

    public void setJobClass(String clazz) {
        this.jobClass = clazz;
    }

    public KMScheduleValue getSchedule() {
        return this.schedule;
    }

    public void setSchedule(KMScheduleValue scheValue) {
        this.schedule = scheValue;
    }

    public Map getParameters() {
        return parameters;
    }

    public void setParameters(Map map) {
        parameters = map;
    }

    public KMJobListener getListener() {
        return listener;
    }

    public void setListener(KMJobListener listener) {
        this.listener = listener;
    }
}
