/*
 * Maps npdm_report_error. Each row holds ten nullable Double counters for error kinds such as
 * paper jams, open covers and low toner. Rows are keyed by a ReportKey of monitored object id,
 * data type and start date. ReportUsage uses the same key type and columns, so one key value
 * selects matching rows in both tables. All accessors plainly get or set their fields.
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
 * モデルクラス：レポート(エラー情報)
 */
@Entity
@Table(name = "npdm_report_error")
public class ReportError extends EntityBase {

	/**
	 * @uml.property  name="key"
	 * @uml.associationEnd  
	 */
	@Id
	@AttributeOverrides( {
		// All three key columns are non-null, so each ReportKey part must be set before saving.
		@AttributeOverride(name="moId", column = @Column(name = "mo_id", nullable = false)),
		@AttributeOverride(name="dataType", column = @Column(name = "data_type", nullable = false)),
		@AttributeOverride(name="startDate", column = @Column(name = "start_date", nullable = false)),
	})
	private ReportKey key;

	/**
	 * Double wrappers let a missing figure stay null rather than turning into 0.0. Callers must
	 * handle null before doing arithmetic.
	 */
	@Column(name = "add_paper")
	private Double addPaper;

	@Column(name = "add_toner")
	private Double addToner;

	@Column(name = "add_staples")
	private Double addStaples;

	@Column(name = "paper_jam")
	private Double paperJam;

	@Column(name = "cover_open")
	private Double coverOpen;

	/**
	 * The column is off_line while the field and accessors say offline.
	 */
	@Column(name = "off_line")
	private Double offline;

	@Column(name = "needs_attention")
	private Double needsAttention;

	/**
	 * Counter for the not_connected column. Like the rest, it is null until set.
	 */
	@Column(name = "not_connected")
	private Double notConnected;

	@Column(name = "low_paper")
	private Double lowPaper;

	/**
	 * Last counter in the row. Adding another column needs a field and its accessors like these.
	 */
	@Column(name = "low_toner")
	private Double lowToner;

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

	public Double getAddPaper() {
		return addPaper;
	}

	public void setAddPaper(Double addPaper) {
		this.addPaper = addPaper;
	}

	public Double getAddToner() {
		return addToner;
	}

	public void setAddToner(Double addToner) {
		this.addToner = addToner;
	}

	public Double getAddStaples() {
		return addStaples;
	}

	public void setAddStaples(Double addStaples) {
		this.addStaples = addStaples;
	}

	public Double getPaperJam() {
		return paperJam;
	}

	public void setPaperJam(Double paperJam) {
		this.paperJam = paperJam;
	}

	public Double getCoverOpen() {
		return coverOpen;
	}

	public void setCoverOpen(Double coverOpen) {
		this.coverOpen = coverOpen;
	}

	/**
	 * @return
	 * @uml.property  name="offline"
	 */
	public Double getOffline() {
		return offline;
	}

	/**
	 * @param offline
	 * @uml.property  name="offline"
	 */
	public void setOffline(Double offline) {
		this.offline = offline;
	}

	public Double getNeedsAttention() {
		return needsAttention;
	}

	public void setNeedsAttention(Double needsAttention) {
		this.needsAttention = needsAttention;
	}

	/**
	 * @return
	 * @uml.property  name="notConnected"
	 */
	public Double getNotConnected() {
		return notConnected;
	}

	/**
	 * @param notConnected
	 * @uml.property  name="notConnected"
	 */
	public void setNotConnected(Double notConnected) {
		this.notConnected = notConnected;
	}

	public Double getLowPaper() {
		return lowPaper;
	}

	public void setLowPaper(Double lowPaper) {
		this.lowPaper = lowPaper;
	}

	public Double getLowToner() {
		return lowToner;
	}

	public void setLowToner(Double lowToner) {
		this.lowToner = lowToner;
	}

}
