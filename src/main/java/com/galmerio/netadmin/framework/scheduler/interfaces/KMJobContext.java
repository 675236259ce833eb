/*
 * Wraps a Quartz JobExecutionContext and reads the running job's data map, name and group from its
 * JobDetail. The job id is built from name and group the same way KMJobValue builds it.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces;

import java.util.Map;

import org.quartz.JobExecutionContext;

public class KMJobContext {

    private JobExecutionContext quartzContext;

    public KMJobContext(JobExecutionContext quartzContext) {
        this.quartzContext = quartzContext;
    }

    public Object get(Object key) {
        return quartzContext.getJobDetail().getJobDataMap().get(key);
    }

    public Map getWrappedMap() {
        return quartzContext.getJobDetail().getJobDataMap().getWrappedMap();
    }

    public String getJobName() {
        return quartzContext.getJobDetail().getKey().getName();
    }

    public String getJobGroup() {
        return quartzContext.getJobDetail().getKey().getGroup();
    }

    /**
     * Same "name|group" format as KMJobValue.generateId, so the result matches the ids stored in
     * KMJobValue.
     */
    public String getJobId() {
        return KMJobValue.generateId(getJobName(), getJobGroup());
    }
}
