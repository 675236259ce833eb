/*
 * Holds one count per error kind, plus an errorSum total, for a device identified by moId over a
 * date range, using plain get/set pairs. The counts are primitive longs, so an unset count reads
 * as 0 rather than null.
 */
package com.galmerio.netadmin.device.reporting.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * This is a JavaBean VO defined in the model layer.
 * It holds the error counts of a device, identified by its moId,
 * between a start and an end date.
 */
public class ReportFetchErrorValue implements Serializable 
{
	private String moId;
	/**
	 * Dates are stored by reference, so a caller that later changes the Date it passed also
	 * changes this bean's range.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * No setter rejects negative values; each count is kept exactly as passed.
	 */
	private long addPaper;
	private long addToner;
	private long addStaples;
 	private long paperJam;
 	private long coverOpen;
 	private long offLine;
 	private long needsAttention;
 	private long notConnected;
 	private long lowPaper;
 	private long lowToner;
	/**
	 * errorSum is not derived from the other counts: after setPaperJam(3) and setCoverOpen(2), it
	 * still reads 0 until setErrorSum(5) is called.
	 */
	private long errorSum;
 	
	public long getErrorSum() {
		return errorSum;
	}
	
	public void setErrorSum(long errorSum) {
		this.errorSum = errorSum;
	}
	
	public long getAddPaper() {
		return addPaper;
	}
	
	public void setAddPaper(long addPaper) {
		this.addPaper = addPaper;
	}
	
	public long getAddStaples() {
		return addStaples;
	}
	
	public void setAddStaples(long addStaples) {
		this.addStaples = addStaples;
	}
	
	public long getAddToner() {
		return addToner;
	}
		
	public void setAddToner(long addToner) {
		this.addToner = addToner;
	}
		
	public long getCoverOpen() {
		return coverOpen;
	}
		
	public void setCoverOpen(long coverOpen) {
		this.coverOpen = coverOpen;
	}
		
	public Date getEndDate() {
		return endDate;
	}
		
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
		
	public long getLowPaper() {
		return lowPaper;
	}
		
	public void setLowPaper(long lowPaper) {
		this.lowPaper = lowPaper;
	}
		
	public long getLowToner() {
		return lowToner;
	}
		
	public void setLowToner(long lowToner) {
		this.lowToner = lowToner;
	}
	

	/**
	 * moId is the only identifying field and may be null; nothing here checks that it is set
	 * before use.
	 */
	public String getMoId() {
		return moId;
	}
	
	public void setMoId(String moId) {
		this.moId = moId;
	}
	
	public long getNeedsAttention() {
		return needsAttention;
	}
	
	public void setNeedsAttention(long needsAttention) {
		this.needsAttention = needsAttention;
	}
	
	public long getNotConnected() {
		return notConnected;
	}
	
	public void setNotConnected(long notConnected) {
		this.notConnected = notConnected;
	}
	
	public long getOffLine() {
		return offLine;
	}
	
	public void setOffLine(long offLine) {
		this.offLine = offLine;
	}
	
	public long getPaperJam() {
		return paperJam;
	}
	
	public void setPaperJam(long paperJam) {
		this.paperJam = paperJam;
	}
	
	public Date getStartDate() {
		return startDate;
	}
	
	/**
	 * No check that the start precedes endDate; an inverted range is kept as given.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
 	
}
