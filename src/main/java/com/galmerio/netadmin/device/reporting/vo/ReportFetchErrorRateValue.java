/*
 * For one device, identified by moId, over a date range, keeps one Vector of values per error kind
 * plus a Vector for the error sum. All fields are reached only through plain get/set pairs, and
 * the class keeps no rule linking the lists' lengths or positions to each other.
 */
package com.galmerio.netadmin.device.reporting.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
* This is a JavaBean defined in the Model layer.
* It holds error data for a device between a start and an end date.
* For each error type, and for the error sum, it keeps a
* list of values.
*/
public class ReportFetchErrorRateValue implements Serializable {

	private String moId;
	/**
	 * Both dates start as null, and neither is checked against the other, so startDate may fall
	 * after endDate.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * These are raw Vectors, so any object can be added; serializing the bean also serializes each
	 * element, which must then itself be Serializable.
	 */
	private Vector addPaperList;
	private Vector addTonerList;
	private Vector addStaplesList;
 	private Vector paperJamList;
 	private Vector coverOpenList;
 	private Vector offLineList;
 	private Vector needsAttentionList;
 	private Vector notConnectedList;
 	private Vector lowPaperList;
 	private Vector lowTonerList;
 	private Vector errorSumList;
 	
 	/**
 	 * Every list starts empty rather than null, so a new bean can be read or appended to at once;
 	 * moId and the dates stay null until set.
 	 */
 	public ReportFetchErrorRateValue(){
		addPaperList = new Vector();
		addTonerList = new Vector();
		addStaplesList = new Vector();
	 	paperJamList = new Vector();
	 	coverOpenList = new Vector();
	 	offLineList = new Vector();
	 	needsAttentionList = new Vector();
	 	notConnectedList = new Vector();
	 	lowPaperList = new Vector();
	 	lowTonerList = new Vector();
	 	errorSumList = new Vector();
 		
 	}
 	
	/**
	 * Returns the live Vector, not a copy, so adding to the result changes this bean; every Vector
	 * getter here works the same way.
	 */
	public Vector getAddPaperList() {
		return addPaperList;
	}
	/**
	 * Stores the caller's reference as given; passing null replaces the constructor's empty
	 * default, and the getter then returns null.
	 */
	public void setAddPaperList(Vector addPaperList) {
		this.addPaperList = addPaperList;
	}
	public Vector getAddStaplesList() {
		return addStaplesList;
	}
	public void setAddStaplesList(Vector addStaplesList) {
		this.addStaplesList = addStaplesList;
	}
	public Vector getAddTonerList() {
		return addTonerList;
	}
	public void setAddTonerList(Vector addTonerList) {
		this.addTonerList = addTonerList;
	}
	public Vector getCoverOpenList() {
		return coverOpenList;
	}
	public void setCoverOpenList(Vector coverOpenList) {
		this.coverOpenList = coverOpenList;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public Vector getErrorSumList() {
		return errorSumList;
	}
	/**
	 * errorSumList is never recomputed from the per-kind lists, so replacing one of them leaves
	 * this list as it was.
	 */
	public void setErrorSumList(Vector errorSumList) {
		this.errorSumList = errorSumList;
	}
	public Vector getLowPaperList() {
		return lowPaperList;
	}
	public void setLowPaperList(Vector lowPaperList) {
		this.lowPaperList = lowPaperList;
	}
	public Vector getLowTonerList() {
		return lowTonerList;
	}
	public void setLowTonerList(Vector lowTonerList) {
		this.lowTonerList = lowTonerList;
	}
	public String getMoId() {
		return moId;
	}
	public void setMoId(String moId) {
		this.moId = moId;
	}
	public Vector getNeedsAttentionList() {
		return needsAttentionList;
	}
	public void setNeedsAttentionList(Vector needsAttentionList) {
		this.needsAttentionList = needsAttentionList;
	}
	public Vector getNotConnectedList() {
		return notConnectedList;
	}
	public void setNotConnectedList(Vector notConnectedList) {
		this.notConnectedList = notConnectedList;
	}
	public Vector getOffLineList() {
		return offLineList;
	}
	public void setOffLineList(Vector offLineList) {
		this.offLineList = offLineList;
	}
	public Vector getPaperJamList() {
		return paperJamList;
	}
	public void setPaperJamList(Vector paperJamList) {
		this.paperJamList = paperJamList;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
}
