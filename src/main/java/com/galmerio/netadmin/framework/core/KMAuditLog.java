/*
 * Appends timestamped audit lines to audit-log-activity.log under the NetAdmin home's log folder,
 * each shaped as time, user, action and text separated by spaces. audit builds the line and hands
 * it to appendLine, which creates the file if needed and then opens, appends to and closes it on
 * every call.
 */
package com.galmerio.netadmin.framework.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KMAuditLog {

	private static final Log LOG = LogFactory.getLog(KMAuditLog.class);

	/**
	 * Resolved once at class load from the NetAdmin home.
	 */
	private static final String auditLogFilePath = NetAdmin.getNetAdminHome() + File.separator + "log" + File.separator + "audit-log-activity.log";
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	static {
		dateFormat.setTimeZone(TimeZone.getDefault());
	}

	
	/**
	 * Writes audit message to the log file.
	 *
	 * @param user
	 * @param action
	 * @param text
	 */
	public static void audit( String user, String action, String text )	{
		String timestamp;
		// The shared SimpleDateFormat keeps mutable state, so concurrent callers format under its
		// lock.
		synchronized (dateFormat) {
			timestamp = dateFormat.format(new Date(System.currentTimeMillis()));
		}
		text = timestamp + " " + user + " " + action + " " + text;
		appendLine(text);
	}

	
	/**
	 * Appends a line to the file.
	 *
	 * @param text - is text of message
	 */
	public static void appendLine( String text ) {
    	File auditLogFile = new File(auditLogFilePath);
    	
    	// When the file is missing and can't be created, the line is dropped after logging.
    	if (false == auditLogFile.exists()) {
			try {
				if (false == auditLogFile.createNewFile()){
					LOG.error("Unable to create file: audit-log-activity.log");
					return;
				}
			} catch (IOException e) {
				LOG.error("IOException on creating file: audit-log-activity.log");
				return;
			}
		}
		
    	FileWriter writer = null;
		
		try {
	    	writer = new FileWriter(auditLogFile, true);
			writer.append(text);
			writer.append(LINE_SEPARATOR);
			writer.close();
			// Nulling after a successful close leaves the finally block to close the writer only
			// when appending failed.
			writer = null;
		} catch (IOException e) {
			LOG.error("writeLine(): IOException on writing to the file: audit-log-activity.log");
			
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					//nothing to do here
				}
			}
		}        
	}

}
