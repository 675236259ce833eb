/*
 * Maps a report definition row in fwk_report_dict: id, name, format and creation class name, its
 * owning module, and three child sets of reports, parameters and subscriptions. Each add method
 * sets the child's reportDict field before adding, since every set is the inverse side of that
 * field. Parameters load with the definition and follow it through every entity operation; reports
 * and subscriptions load lazily and get no cascade, so they must be persisted or removed on their
 * own. Getters hand out read-only views.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="fwk_report_dict")
public class ReportDict extends EntityBase {

	/**
	 * Same column name that ReportParam uses for its key and join column, so a parameter's key id
	 * holds this id.
	 */
	private static final String REPORT_DICT_ID = "report_dict_id";

	/**
	 * The ReportDict's id.
	 */
	@Id
	@Column(name=REPORT_DICT_ID, nullable=false)
	private String id;

	/**
	 * The ReportDict's name.
	 */
	@Column(name = "report_name", nullable=false)
	private String reportName;

	/**
	 * The report's format.
	 */
	@Column(name = "report_format")
	private String reportFormat;

	/**
	 * The report's creation class.
	 */
	@Column(name = "report_class")
	private String reportClass;
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "reportDict")
	private Set<Report> reports;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "reportDict")
	private Set<ReportParam> reportParams;
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "reportDict")
	private Set<ReportSubscription> reportSubscriptions;

	/**
	 * Owning side of Module.reportDicts, fetched eagerly, so loading a definition also loads its
	 * module.
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "report_module_id")
	private Module module;
	
	public ReportDict() {
		// Lists the four relation fields for EntityBase and starts the three sets empty.
		super(new String[]{"reports", "reportParams", "reportSubscriptions", "module"});
		this.reports = new HashSet<Report>();
		this.reportParams = new HashSet<ReportParam>();
		this.reportSubscriptions = new HashSet<ReportSubscription>();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getReportFormat() {
		return reportFormat;
	}

	public void setReportFormat(String reportFormat) {
		this.reportFormat = reportFormat;
	}

	public String getReportClass() {
		return reportClass;
	}

	public void setReportClass(String reportClass) {
		this.reportClass = reportClass;
	}

	public Set<Report> getReports() {
		return Collections.unmodifiableSet(reports);
	}

	public void setReports(Set<Report> reports) {
		this.reports = reports;
	}

	public void addReport(Report report) {
		if (report == null) {
			throw new IllegalArgumentException("The Report cannot be null.");
		}

		// Without this the report's own field stays unset, and since that field owns the link,
		// nothing ties the report to this definition when it is saved.
		report.setReportDict(this);
		this.reports.add(report);
	}

	public Set<ReportParam> getReportParams() {
		return Collections.unmodifiableSet(reportParams);
	}

	public void setReportParams(Set<ReportParam> reportParams) {
		this.reportParams = reportParams;
	}

	public void addReportParam(ReportParam reportParam) {
		if (reportParam == null) {
			throw new IllegalArgumentException("The ReportParam cannot be null.");
		}

		// The back-reference alone does not give the parameter its report_dict_id; that comes from
		// its key's reportDictId, which must match this id.
		reportParam.setReportDict(this);
		this.reportParams.add(reportParam);
	}

	public Set<ReportSubscription> getReportSubscriptions() {
		return Collections.unmodifiableSet(reportSubscriptions);
	}

	public void setReportSubscriptions(Set<ReportSubscription> reportSubscriptions) {
		this.reportSubscriptions = reportSubscriptions;
	}

	public void addReportSubscription(ReportSubscription reportSubscription) {
		if (reportSubscription == null) {
			throw new IllegalArgumentException("The Report Subscription cannot be null.");
		}

		reportSubscription.setReportDict(this);
		this.reportSubscriptions.add(reportSubscription);
	}
	
	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}
}
