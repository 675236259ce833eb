/*
 * Composite id for ScheduleJobParam: a scheduled job id and a parameter name, written to
 * sch_job_id and param_key through the owner's attribute overrides.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

@Embeddable
public class ScheduleJobParamKey extends EntityBase {

	private String scheduleJobId;
	
	private String paramKey;
	
	public ScheduleJobParamKey() {
		
	}
	
	/**
	 * Keeps both values as given; no null or empty check happens.
	 */
	public ScheduleJobParamKey(String scheduleJobId, String paramKey) {
		this.scheduleJobId = scheduleJobId;
		this.paramKey = paramKey;
	}
	
	public String getScheduleJobId() {
		return scheduleJobId;
	}

	public void setScheduleJobId(String scheduleJobId) {
		this.scheduleJobId = scheduleJobId;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}
	
}
