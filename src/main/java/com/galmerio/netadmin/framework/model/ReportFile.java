/*
 * Maps one report file row: the file and its format as text, linked lazily to its report, with the
 * relation name passed to EntityBase.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity for fwk_report_file: a file, in one format, of a generated report.
 */
@Entity
@Table(name = "fwk_report_file")
public class ReportFile extends EntityBase {

	/**
	 * Generated by the database on insert; null until then.
	 */
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/**
	 * Kept as a plain string; the file itself is not stored in this row.
	 */
	@Column(name = "report_file")
	private String file;

	@Column(name = "report_format")
	private String format;

	/**
	 * Lazy: the report is loaded on first access, which needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "report_id")
	private Report report;

	public ReportFile() {
		// "report" must match the relation field's name if that field is renamed.
		super(new String[] {"report"});
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Report getReport() {
		return report;
	}

	public void setReport(Report report) {
		this.report = report;
	}
}
