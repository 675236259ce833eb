package com.galmerio.netadmin.framework.reporting.interfaces;

import java.io.OutputStream;

/**
 * <p>
 * The report detail info, this bean is using to exchange the report content
 * between Report Job and Reporting Manager.
 * </p>
 */
public class KMReportDetail {
	/** Report Dictionary ID */
	private String reportDictId;

	/** Report File */
	private String reportFile;

	/** Output Format. Such as PDF, HTML, Excel, etc */
	private String reportFormat;

	/** Output stream attached to the report file, for report writing **/
	private OutputStream outputStream;

	/** The not localized report name */
	private String notLocalizedReportName;

	/** The localized report name */
	private String localizedReportName;

	/**
	 * Null means no stream was attached, and KMReportJob.execute then skips flushing and closing
	 * it. A non-null stream is closed by execute before the detail is sent.
	 */
	public OutputStream getOutputStream() {
		return outputStream;
	}

	public void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

	public String getReportDictId() {
		return reportDictId;
	}

	public void setReportDictId(String reportDictId) {
		this.reportDictId = reportDictId;
	}

	public String getReportFile() {
		return reportFile;
	}

	public void setReportFile(String reportFile) {
		this.reportFile = reportFile;
	}

	/**
	 * The format is stored apart from the file extension in requestOutput, so the two are not
	 * checked against each other.
	 */
	public String getReportFormat() {
		return reportFormat;
	}

	public void setReportFormat(String reportFormat) {
		this.reportFormat = reportFormat;
	}

	public String getNotLocalizedReportName() {
		return notLocalizedReportName;
	}

	public void setNotLocalizedReportName(String notLocalizedReportName) {
		this.notLocalizedReportName = notLocalizedReportName;
	}

	public String getLocalizedReportName() {
		return localizedReportName;
	}

	public void setLocalizedReportName(String localizedReportName) {
		this.localizedReportName = localizedReportName;
	}
}
