/*
 * Writes one log file per job, placed under the NetAdmin log folder in a subfolder named after the
 * operation. A getInstance overload creates that folder, copies the user and serial number into
 * the new object and then calls init, which fixes the file name and opens a UTF-8 log4j
 * FileAppender on it. write, info and error prefix each message with the current time, while
 * writeStr writes it unchanged. The appender is closed only by finalize, and the setters change
 * fields without renaming or reopening the file.
 */
package com.galmerio.netadmin.framework.core;

import java.io.File;
import java.io.IOException;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Category;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.spi.LoggingEvent;

public class KMLogFile {

	/**
	 * Serial numbers longer than this are shortened before they enter the file name.
	 */
	public static final int MAX_SERIAL_NUMBER_LENGTH = 50;
	public static final String SERIAL_NUMBER_SEPARATOR = " ";

	private static final Log LOG =  LogFactory.getLog(KMLogFile.class.getSimpleName());

	private static final String dirLog = NetAdmin.getNetAdminHome() + File.separator + "log" + File.separator;
	// Shared by the job threads of every operation: each format call holds the format's lock.
	public static SimpleDateFormat DATE_FORMAT = lockedFormat("yyyy-MM-dd,HH:mm:ss");
	/**
	 * Uses hyphens in the time part so the result can sit inside a file name.
	 */
	public static SimpleDateFormat FILE_NAME_DATE_FORMAT = lockedFormat("yyyy-MM-dd,HH-mm-ss");
	
	public enum Operation {Restore, Backup, MultiSet, FirmwareUpgrade, SendData, ModelSupportUpdate, AgentsUpgrade, ChangeCommandCenterPassword, ManageApplications, Login, UserManagement, RoleManagement, DatabaseCleanup, DeviceRegistration}
	
	static {
		DATE_FORMAT.setTimeZone(TimeZone.getDefault());
		FILE_NAME_DATE_FORMAT.setTimeZone(TimeZone.getDefault());
	}

	/**
	 * Only the three-argument format is locked; DateFormat.format(Date), which this class calls,
	 * routes through it.
	 */
	private static SimpleDateFormat lockedFormat(String pattern) {
		return new SimpleDateFormat(pattern) {
			@Override
			public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
				return super.format(date, toAppendTo, pos);
			}
		};
	}

	private FileAppender appender;
	private String logFileName = "";
	private Operation operation = null;
	private String user = null;
	private String deviceSerialNumber = null;
	private Calendar calendar;
	

	private static KMLogFile makeKMLogFile(Operation operation) {
		KMLogFile logFile = new KMLogFile();
		
		File dir = new File(dirLog + operation.toString());
		if (false == dir.exists()) {
			dir.mkdirs();
		}
		
		logFile.operation = operation;
		
		return logFile;
	}

	
	public static KMLogFile getInstance(Operation operation) {
		KMLogFile logFile = makeKMLogFile(operation);
		logFile.init();
		
		return logFile;
	}

	public static KMLogFile getInstance(Operation operation, String user) {
		KMLogFile logFile = makeKMLogFile(operation);
		logFile.user = user;
		logFile.init();
		
		return logFile;
	}
	
	public static KMLogFile getInstance(Operation operation, String user, String deviceSerialNumber) {
		KMLogFile logFile = makeKMLogFile(operation);
		logFile.user = user;
		logFile.deviceSerialNumber = deviceSerialNumber;
		
		// Example: a 60-character serial is cut to 50; if the last space in that cut is at index
		// 40, the name keeps the first 40 characters plus "...". With no space past index 0 the
		// 50-character cut stays as is.
		if (null != logFile.deviceSerialNumber
				&& logFile.deviceSerialNumber.length() > MAX_SERIAL_NUMBER_LENGTH) {
			logFile.deviceSerialNumber = logFile.deviceSerialNumber.substring(0, MAX_SERIAL_NUMBER_LENGTH);
			
			int pos = logFile.deviceSerialNumber.lastIndexOf(SERIAL_NUMBER_SEPARATOR);
			
			if (pos > 0) {
				logFile.deviceSerialNumber = logFile.deviceSerialNumber.substring(0, pos) + "...";
			}
		}
		
		logFile.init();
		
		return logFile;
	}

	
	private void init() 
	{
		calendar = Calendar.getInstance(TimeZone.getDefault());
		
		StringBuilder fileName = new StringBuilder(FILE_NAME_DATE_FORMAT.format(calendar.getTime()));

		long nanoTime = System.nanoTime();
		// The hex nanoTime keeps names apart when two files for the same operation and user start
		// within the same second; a negative nanoTime prints as 16 hex digits.
		String hexLogId = Long.toHexString(nanoTime);
		
		// Name shape: <date>,<time>,id@<hex>,op@<Operation>[,user@<user>][,sn@<serial>].log.
		fileName.append(',').append("id@").append(hexLogId); //Adds log id
		fileName.append(',').append("op@").append(operation.toString()); //Adds operation
		
		if (null != user)
			fileName.append(',').append("user@").append(user);
		
		if (null != deviceSerialNumber) {
			fileName.append(',').append("sn@").append(deviceSerialNumber);
		}
		
		fileName.append(".log");
		
		logFileName = fileName.toString();
		
		PatternLayout layout = new PatternLayout();
		
		try {
			appender = new FileAppender(layout, dirLog + operation.toString() + File.separator + logFileName);
			appender.setEncoding("UTF-8");
			// The encoding has to be set before activateOptions opens the file.
			appender.activateOptions();
		}
		catch (IOException e) {
			// appender stays null, so every write is skipped and getFilePath returns null.
			LOG.error("FileAppender was not created: " + e.getMessage(), e);
		}
	}

	
	public String getFilePath() {
		if (null != appender)
			return appender.getFile();
		else
			return null;
	}

	
	//without log4j mask
	public void writeStr(String text) 
	{
		if (null != appender)
		{
			// No timestamp is added; the default PatternLayout writes just the message and a line
			// break.
			LoggingEvent event = new LoggingEvent(null,  Category.getInstance("logfile"), Priority.INFO, text, null);
			appender.append(event);
		}
	
	}
	
	
	public void write(Priority priority, String text) 
	{
		if (null != appender)
		{
			// A fresh time is taken per call, which also replaces the creation time kept in
			// calendar.
			calendar = Calendar.getInstance(TimeZone.getDefault());
			text = DATE_FORMAT.format(calendar.getTime()) + " " + text;

			LoggingEvent event = new LoggingEvent(null,  Category.getInstance("logfile"), priority, text, null);
			appender.append(event);
		}
	}

	
	public void write(Priority priority, byte[] bytes) 
	{
		if (null != appender)
		{
			calendar = Calendar.getInstance(TimeZone.getDefault());
			// Bytes appear as signed decimals, e.g. {1, -2} becomes "[1, -2]".
			String text = DATE_FORMAT.format(calendar.getTime()) + " " + Arrays.toString(bytes);

			LoggingEvent event = new LoggingEvent(null, Category.getInstance("logfile"), priority, text, null);
			appender.append(event);
		}
	}

	
	public void info(String text) 
	{
		write(Priority.INFO, text);
	}

	
	public void error(String text) 
	{
		write(Priority.ERROR, text);
	}

	
	/**
	 * Runs only when the garbage collector reclaims the object, so the file stays open until then.
	 */
	@Override
	public void finalize() 
	{
		if (null != appender) {
			appender.close();
			appender = null;		
			LOG.info("Appender was closed: " + logFileName);
		}
	}

	
	public Operation getOperation() {
		return operation;
	}

	/**
	 * Changing the operation after creation doesn't move the file, which init already named and
	 * opened.
	 */
	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}
	
}
