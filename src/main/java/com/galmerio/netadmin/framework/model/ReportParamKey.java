/*
 * Composite id for ReportParam, pairing a report definition id with a parameter name; the owner's
 * overrides map both to columns.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

@Embeddable
public class ReportParamKey extends EntityBase {

	private String reportDictId;
	
	private String paramKey;
	
	public ReportParamKey() {
		
	}
	
	/**
	 * Stores both parts as given, with no null or empty check.
	 */
	public ReportParamKey(String reportDictId, String paramKey) {
		this.reportDictId = reportDictId;
		this.paramKey = paramKey;
	}
	
	public String getReportDictId() {
		return reportDictId;
	}

	public void setReportDictId(String reportDictId) {
		this.reportDictId = reportDictId;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}
}
