/*
 * Maps one generated report row with a caller-assigned id, its creation time and its dictionary
 * entry, which is loaded eagerly.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity for fwk_report: one generated report of a report dictionary entry.
 */
@Entity
@Table(name = "fwk_report")
public class Report extends EntityBase {

	/**
	 * Assigned by the caller, not generated.
	 */
	@Id
	@Column(name = "report_id", nullable = false)
	private String id;

	/**
	 * Set by the caller; nothing here fills it in.
	 */
	@Column(name = "create_time")
	private Timestamp createTime;

	/**
	 * Loaded together with every Report through report_dict_id.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "report_dict_id")
	private ReportDict reportDict;

	public Report() {
		// "reportDict" must match the relation field's name if that field is renamed.
		super(new String[] {"reportDict"});
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public ReportDict getReportDict() {
		return reportDict;
	}

	public void setReportDict(ReportDict reportDict) {
		this.reportDict = reportDict;
	}
}
