package com.galmerio.netadmin.framework.reporting.interfaces;

import java.io.Serializable;
import java.util.Map;

/**
 * Report Dictionary Value: a report definition as the reporting managers hand it to their callers.
 */
public class KMReportDictValue implements Serializable {

	/** The report dictionary ID */
	private String reportDictId;

	/** The ID of the module the report belongs to */
	private String reportModule;

	/** The not localized report name */
	private String reportName;

	/** The class name of the report job */
	private String reportClass;

	/** The report format, such as PDF, HTML, XLS... */
	private String reportFormat;

	/** The report parameters, keyed by name or by ReportParamKey */
	private Map paramMap;

	public String getReportDictId() {
		return reportDictId;
	}

	public void setReportDictId(String reportDictId) {
		this.reportDictId = reportDictId;
	}

	public String getReportModule() {
		return reportModule;
	}

	public void setReportModule(String reportModule) {
		this.reportModule = reportModule;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getReportClass() {
		return reportClass;
	}

	public void setReportClass(String reportClass) {
		this.reportClass = reportClass;
	}

	public String getReportFormat() {
		return reportFormat;
	}

	public void setReportFormat(String reportFormat) {
		this.reportFormat = reportFormat;
	}

	public Map getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map paramMap) {
		this.paramMap = paramMap;
	}
}
