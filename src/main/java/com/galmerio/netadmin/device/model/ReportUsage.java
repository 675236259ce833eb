/*
 * Maps npdm_report_usage, which holds a monochrome counter and a color counter per ReportKey. The
 * key uses the same monitored object id, data type and start date columns as the error report
 * table.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * モデルクラス:レポート(使用状況)
 */
@Entity
@Table(name = "npdm_report_usage")
public class ReportUsage extends EntityBase {

	/**
	 * @uml.property  name="key"
	 * @uml.associationEnd  
	 */
	@Id
	@AttributeOverrides( {
		// The three key parts map to non-null columns and must all be set before persisting.
		@AttributeOverride(name="moId", column = @Column(name = "mo_id", nullable = false)),
		@AttributeOverride(name="dataType", column = @Column(name = "data_type", nullable = false)),
		@AttributeOverride(name="startDate", column = @Column(name = "start_date", nullable = false)),
	})
	private ReportKey key;

	/**
	 * Nullable Double, so an absent count stays null instead of 0.0.
	 */
	@Column(name = "mono_counter")
	private Double monoCounter;

	/**
	 * Color count, stored independently of the mono count. Either may be null.
	 */
	@Column(name = "color_counter")
	private Double colorCounter;

	/**
	 * @return
	 * @uml.property  name="key"
	 */
	public ReportKey getKey() {
		return key;
	}

	/**
	 * @param key
	 * @uml.property  name="key"
	 */
	public void setKey(ReportKey key) {
		this.key = key;
	}

	public Double getMonoCounter() {
		return monoCounter;
	}

	public void setMonoCounter(Double monoCounter) {
		this.monoCounter = monoCounter;
	}

	public Double getColorCounter() {
		return colorCounter;
	}

	public void setColorCounter(Double colorCounter) {
		this.colorCounter = colorCounter;
	}

}
