/*
 * Holds one user's subscription to a report: the report type, delivery folder, file name,
 * credentials, a ReportSchedule, the chosen formats and a Destination. The get...Selected methods
 * compare a candidate value with the stored choice and return the strings "true" or "false", so a
 * form can mark the matching option as selected. The schedule-based ones read from the
 * ReportSchedule and need it set first.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;

public class ReportSubscriptionBean {
	
	public static final String KYO_GENERATED = "KYO_GENERATED";
	
	public static final String REPORT_FORMAT_HTML = "HTML";
	public static final String REPORT_FORMAT_CSV = "CSV";
	public static final String REPORT_FORMAT_PDF = "PDF";
	public static final String REPORT_FORMAT_TEXT = "Text";
	
	public static final String REPORT_TYPE_USAGE = "Usage";
	public static final String REPORT_TYPE_INVENTORY = "Inventory";
	public static final String REPORT_TYPE_ERRORLOGS = "Error Logs";
	
	/**
	 * user and folder start empty and the file name starts as KYO_GENERATED; credentials,
	 * password, reportType, schedule, formats and destination start null.
	 */
	String user="";
	String folder="";
	String filename=KYO_GENERATED;
	String credentials;
	String password;
	String reportType;
	ReportSchedule schedule;
	ArrayList formats;
	Destination destination;

	
	public ReportSubscriptionBean() {

	}

	/**
	 * Only folder is normalised, with null becoming an empty string; every other argument is
	 * stored as given, including null.
	 */
	public ReportSubscriptionBean(String reportType,String user, String folder,
			String filename, String credentials, String password,
			ReportSchedule schedule,
			ArrayList formats,
			Destination dest) {
		this.reportType = reportType;
		this.user = user;
		if (folder == null) {
			this.folder = "";
		}
		else {
			this.folder=folder;
		}
		this.filename = filename;
		this.credentials = credentials;
		this.password = password;
		
		this.schedule = schedule;
		this.formats = formats;
		this.destination = dest;
		
	}

	/**
	 * Sets only user, turning null into an empty string; every other field keeps its default.
	 */
	public ReportSubscriptionBean(
			String user,
			ReportBean report) {
		if (user == null) {
			this.user = "";
		}
		else {
			this.user=user;
		}

	}
	
	public ReportSubscriptionBean(
			String folder,
			String filename,
			String credentials,
			String password,
			ReportBean report) {
		if (folder == null) {
			this.folder = "";
		}
		else {
			this.folder=folder;
		}
		this.filename = filename;
		this.credentials = credentials;
		this.password = password;
		
	}
	
	/**
	 * Both user and folder map null to an empty string; schedule, formats, reportType and
	 * destination stay null.
	 */
	public ReportSubscriptionBean(
			String user,
			String folder,
			String filename,
			String credentials,
			String password,
			ReportBean report) {
		if (user == null) {
			this.user = "";
		}
		else {
			this.user=user;
		}
		if (folder == null) {
			this.folder = "";
		}
		else {
			this.folder=folder;
		}
		this.filename = filename;
		this.credentials = credentials;
		this.password = password;
		
	}

	/**
	 * Scans the stored formats in order with exact, case-sensitive equals and stops at the first
	 * match. For example, formats [HTML, PDF] with PDF give "true", and with pdf give "false".
	 * formats must be set, or size() throws a NullPointerException. Each call also prints two
	 * lines to standard output.
	 */
	public String getFormatSelected(String formatName){
		System.out.println("Inside getFormatSelected");
		String ret = "false";
		for(int i=0;i<formats.size();i++){
			if(formats.get(i).equals(formatName)){
				ret = "true";
				break;
			}
		}
		System.out.println("returning:"+ret);
		return ret;
	}
	/**
	 * The argument must be non-null because equals is called on it; a null stored reportType
	 * simply gives "false".
	 */
	public String getReportTypeSelected(String reportTypeName){
		String ret = "false";
		if(reportTypeName.equals(reportType)){
			ret = "true";
		}
		
		return ret;
	}
	/**
	 * Needs a non-null schedule whose type is set. ReportSchedule fields default to empty strings,
	 * so a value no one assigned gives "false" rather than an exception.
	 */
	public String getScheduleTypeSelected(String scheduleType){
		String ret = "false";
		if(schedule.getScheduleType().equals(scheduleType)){
			ret = "true";
		}
		
		return ret;
	}
	public String getScheduleTimeSelected(String scheduleTime){
		String ret = "false";
		if(schedule.getScheduleTime().equals(scheduleTime)){
			ret = "true";
		}		
		return ret;
	}
	public String getWeekDaySelected(String weekDay){
		String ret = "false";
		if(schedule.getWeekDay().equals(weekDay)){
			ret = "true";
		}		
		return ret;
	}
	public String getMonthDaySelected(String monthDay){
		String ret = "false";
		if(schedule.getMonthDay().equals(monthDay)){
			ret = "true";
		}
		return ret;
	}
	public String getUser() {
		return this.user;
	}

	/**
	 * @param newValue new value of field.
	 */
	public void setUser(String newValue) {
		this.user = newValue;
	}

	/**
	 * @return the value of field.
	 */
	public String getFolder() {
		return this.folder;
	}

	/**
	 * @param newValue new value of field.
	 */
	public void setFolder(String newValue) {
		this.folder = newValue;
	}

	/**
	 * @return the value of field.
	 */
	public String getFilename() {
		return this.filename;
	}

	/**
	 * @param newValue new value of field.
	 */
	public void setFilename(String newValue) {
		this.filename = newValue;
	}

	/**
	 * @return the value of field.
	 */
	public String getCredentials() {
		return this.credentials;
	}

	/**
	 * @param newValue new value of field.
	 */
	public void setCredentials(String newValue) {
		this.credentials = newValue;
	}
	/**
	 * @return the value of field.
	 */
	public String getPassword() {
		return this.password;
	}

	/**
	 * @param newValue new value of field.
	 */
	public void setPassword(String newValue) {
		this.password = newValue;
	}
	public String getReportType() {
		return reportType;
	}
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
	public ReportSchedule getSchedule() {
		return schedule;
	}
	public void setSchedule(ReportSchedule schedule) {
		this.schedule = schedule;
	}
	public ArrayList getFormats() {
		return formats;
	}
	public void setFormats(ArrayList formats) {
		this.formats = formats;
	}
	public Destination getDestination() {
		return destination;
	}
	public void setDestination(Destination destination) {
		this.destination = destination;
	}




}
