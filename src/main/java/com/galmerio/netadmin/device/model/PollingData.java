/*
 * Maps one row of npdm_polling_data: the name, description, enable flag and schedule of one
 * polling definition. The accessors only read and replace fields; nothing here checks that the
 * start lies before the end or that either a cycle or a cron expression is given.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity for npdm_polling_data: a polling definition with its schedule (start, end, cycle or
 * cron expression) and whether it is enabled ("true"/"false").
 */
@Entity
@Table(name = "npdm_polling_data")
public class PollingData extends EntityBase {

	/**
	 * No generator is declared, so the id must be assigned before the entity is saved.
	 */
	@Id
	@Column(name = "polling_id", nullable = false)
	private String id;

	@Column(name = "polling_name")
	private String name;

	@Column(name = "polling_desc")
	private String desc;

	/**
	 * The flag is held as a String rather than a boolean, so callers compare the stored text
	 * themselves.
	 */
	@Column(name = "enable")
	private String enable;

	@Column(name = "start_time")
	private Timestamp startTime;

	@Column(name = "end_time")
	private Timestamp endTime;

	/**
	 * This is a primitive int, so a new instance starts with a duration of 0 and the field can
	 * never hold null.
	 */
	@Column(name = "cycle_duration")
	private int cycleDuration;

	@Column(name = "cycle_unit")
	private String cycleUnit;

	/**
	 * The expression is stored as plain text next to the cycle fields; this class neither parses
	 * nor validates it.
	 */
	@Column(name = "cron_expression")
	private String cronExpression;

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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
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
}
