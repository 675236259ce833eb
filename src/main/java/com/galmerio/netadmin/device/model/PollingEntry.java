/*
 * Maps npdm_polling_entry, one row per combination of polling id, monitored object id and schedule
 * index. Each row holds an enable flag, a default-schedule flag, a time window, a cycle given as
 * duration plus unit, a cron expression and the last polling time. No constructor is declared, so
 * the implicit one calls EntityBase's no-argument constructor. Every accessor is a plain get or
 * set with no defaults or conversion.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * モデルクラス：監視エントリ
 */
@Entity
@Table(name = "npdm_polling_entry")
public class PollingEntry extends EntityBase {

	/**
	 * @uml.property  name="key"
	 * @uml.associationEnd  
	 */
	@Id
    @AttributeOverrides( {
    	// Three-column composite key. All three key properties map to non-null columns, so each
    	// must be set before a row is saved.
    	@AttributeOverride(name="pollingId", column = @Column(name = "polling_id", nullable = false)),
    	@AttributeOverride(name="moId", column = @Column(name = "mo_id", nullable = false)),
    	@AttributeOverride(name="scheduleIndex", column = @Column(name = "schedule_index", nullable = false)),
    })
	private PollingEntryKey key;

	/**
	 * Held as a string rather than a boolean, so its values are whatever text the callers store.
	 */
	@Column(name = "use_default_schedule")
	private String useDefaultSchedule;

	/**
	 * The TIMESTAMP mapping keeps both the date and the time of day.
	 */
	@Column(name = "last_polling")
    @Temporal(TemporalType.TIMESTAMP)
	private Date lastPolling;

	/**
	 * Another text flag, compared as a string.
	 */
	@Column(name = "enable")
	private String enable;

	/**
	 * The start and end times bound the schedule window. Both are TIMESTAMP columns and either may
	 * be null.
	 */
	@Column(name = "start_time")
    @Temporal(TemporalType.TIMESTAMP)
	private Date startTime;

	@Column(name = "end_time")
    @Temporal(TemporalType.TIMESTAMP)
	private Date endTime;

	/**
	 * Read together with cycleUnit: the duration is a count and the unit is text naming its
	 * measure.
	 */
	@Column(name = "cycle_duration")
	private Integer cycleDuration;

	@Column(name = "cycle_unit")
	private String cycleUnit;

	/**
	 * Stored and returned unchanged. Nothing in this class parses or validates it.
	 */
	@Column(name = "cron_expression")
	private String cronExpression;

	/**
	 * @return
	 * @uml.property  name="key"
	 */
	public PollingEntryKey getKey() {
		return key;
	}

	/**
	 * @param key
	 * @uml.property  name="key"
	 */
	public void setKey(PollingEntryKey key) {
		this.key = key;
	}

	public String getUseDefaultSchedule() {
		return useDefaultSchedule;
	}

	public void setUseDefaultSchedule(String useDefaultSchedule) {
		this.useDefaultSchedule = useDefaultSchedule;
	}

	/**
	 * @return
	 * @uml.property  name="lastPolling"
	 */
	public Date getLastPolling() {
		// Returns the stored Date object itself, so a caller that mutates it changes this entity.
		return lastPolling;
	}

	/**
	 * @param lastPolling
	 * @uml.property  name="lastPolling"
	 */
	public void setLastPolling(Date lastPolling) {
		this.lastPolling = lastPolling;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	/**
	 * @return
	 * @uml.property  name="startTime"
	 */
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime
	 * @uml.property  name="startTime"
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return
	 * @uml.property  name="endTime"
	 */
	public Date getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime
	 * @uml.property  name="endTime"
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Integer getCycleDuration() {
		return cycleDuration;
	}

	public void setCycleDuration(Integer cycleDuration) {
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
