/*
 * Maps one named parameter of a scheduled job in fwk_schedule_job_param: a string value, its value
 * class name and a lazy link to the job, keyed by job id plus parameter name.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "fwk_schedule_job_param")
public class ScheduleJobParam extends EntityBase {

	@Id
	@AttributeOverrides({
		// scheduleJobId supplies sch_job_id, the same column the scheduleJob join reads, so the
		// key is the only writer of the link.
		@AttributeOverride(name = "scheduleJobId", column = @Column(name = "sch_job_id", nullable = false)),
		@AttributeOverride(name = "paramKey", column = @Column(name = "param_key", nullable = false))
	})
	private ScheduleJobParamKey key;

	@Column(name = "param_value")
	private String value;
	
	@Column(name = "param_value_class")
	private String valueClass;

	/**
	 * Persist, merge and refresh cascade up to the job, so saving a new parameter also saves a new
	 * job it points to; changing this field alone never moves the row to another job.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH})
	@JoinColumn(name = "sch_job_id", updatable = false, insertable=false)
	private ScheduleJob scheduleJob;
	
	public ScheduleJobParam() {
		super(new String[]{"scheduleJob"});
	}
		
	public ScheduleJobParamKey getKey() {
		return key;
	}

	public void setKey(ScheduleJobParamKey key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueClass() {
		return valueClass;
	}

	public void setValueClass(String valueClass) {
		this.valueClass = valueClass;
	}

	public ScheduleJob getScheduleJob() {
		return scheduleJob;
	}

	public void setScheduleJob(ScheduleJob scheduleJob) {
		this.scheduleJob = scheduleJob;
	}

}
