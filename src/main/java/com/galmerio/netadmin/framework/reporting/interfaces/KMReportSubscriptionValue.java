package com.galmerio.netadmin.framework.reporting.interfaces;

import java.io.Serializable;

/**
 * Report Subscription Value.
 */
public class KMReportSubscriptionValue implements Serializable {

	
	/** The report ID */
	private String reportDictId;

	/** The report schedule job ID */
	private String schJobId;

	/** Managed object group id */
	private String moGroupId;

	/** The user id */
	private String userId;

	/** The report format, such as PDF, HTML, XLS... */
	private String reportFormat;
	
	/** The notification method */
	private int notificationMethod;
	
	/**
	 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
	 * removing fields breaks reading copies serialized before the change.
	 */
	public String getMoGroupId() {
		return moGroupId;
	}

	public void setMoGroupId(String moGroupId) {
		this.moGroupId = moGroupId;
	}

	public int getNotificationMethod() {
		return notificationMethod;
	}

	public void setNotificationMethod(int notificationMethod) {
		this.notificationMethod = notificationMethod;
	}

	public String getReportDictId() {
		return reportDictId;
	}

	public void setReportDictId(String reportDictId) {
		this.reportDictId = reportDictId;
	}

	public String getReportFormat() {
		return reportFormat;
	}

	public void setReportFormat(String reportFormat) {
		this.reportFormat = reportFormat;
	}

	/**
	 * Links the subscription to its scheduler job.
	 */
	public String getSchJobId() {
		return schJobId;
	}

	public void setSchJobId(String schJobId) {
		this.schJobId = schJobId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
