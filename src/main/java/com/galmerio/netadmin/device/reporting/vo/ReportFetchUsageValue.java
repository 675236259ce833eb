package com.galmerio.netadmin.device.reporting.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * This is a JavaBean VO defined in the model layer.  It holds the mono and color usage
 * of a device between a start and an end date.
 */
public class ReportFetchUsageValue implements Serializable 
{
	
	/**
	 * moId and both dates stay null until set, and nothing checks that the start date comes before
	 * the end date.
	 */
	private String moId; 
	private Date startDate;
	private Date endDate;
	/**
	 * Both usage counts default to 0, so a value that was never set cannot be told apart from zero
	 * usage.
	 */
	private long monoUsage;
 	private long colorUsage;
 	
	public long getColorUsage() {
		return colorUsage;
	}
	
	public void setColorUsage(long colorUsage) {
		this.colorUsage = colorUsage;
	}
	
	public Date getEndDate() {
		return endDate;
	}
		
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	public String getMoId() {
		return moId;
	}
	
	public void setMoId(String moId) {
		this.moId = moId;
	}
	
	public long getMonoUsage() {
		return monoUsage;
	}
	
	public void setMonoUsage(long monoUsage) {
		this.monoUsage = monoUsage;
	}
	
	public Date getStartDate() {
		return startDate;
	}
	
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

}
