/*
 * Maps a scheduled job row with no relations, so it keeps EntityBase's no-argument constructor.
 * Every field is a plain column the caller sets; nothing here checks that the schedule fields fit
 * together.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity for fwk_schedule_job: a job of the scheduler with its schedule (start, end, cycle or
 * cron expression) and the class that runs it. cycle_duration counts in the cycle unit.
 */
@Entity
@Table(name = "fwk_schedule_job")
public class ScheduleJob extends EntityBase {

	/**
	 * Assigned by the caller, not generated.
	 */
	@Id
	@Column(name = "sch_job_id", nullable = false)
	private String id;

	@Column(name = "sch_job_name")
	private String name;

	@Column(name = "sch_job_type")
	private String type;

	/**
	 * Kept as text rather than a boolean; the code here gives no meaning to its values.
	 */
	@Column(name = "persistent")
	private String persistent;

	/**
	 * The start and end times may be null; no order between them is enforced.
	 */
	@Column(name = "start_time")
	private Timestamp startTime;

	@Column(name = "end_time")
	private Timestamp endTime;

	/**
	 * A primitive int, so an unset duration is 0.
	 */
	@Column(name = "cycle_duration")
	private int cycleDuration;

	/**
	 * Stored as free text; the code here does not limit its values.
	 */
	@Column(name = "cycle_unit")
	private String cycleUnit;

	/**
	 * Kept as plain text; it is not parsed or checked here.
	 */
	@Column(name = "cron_expression")
	private String cronExpression;

	/**
	 * A class name held as text; it is not loaded or checked here.
	 */
	@Column(name = "job_class")
	private String jobClass;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPersistent() {
		return persistent;
	}

	public void setPersistent(String persistent) {
		this.persistent = persistent;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public int getCycleDuration() {
		return cycleDuration;
	}

	public void setCycleDuration(int cycleDuration) {
		this.cycleDuration = cycleDuration;
	}

	public String getCycleUnit() {
		return cycleUnit;
	}

	public void setCycleUnit(String cycleUnit) {
		this.cycleUnit = cycleUnit;
	}

	public String getCronExpression() {
		return cronExpression;
	}

	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}

	public String getJobClass() {
		return jobClass;
	}

	public void setJobClass(String jobClass) {
		this.jobClass = jobClass;
	}
}
