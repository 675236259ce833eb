/*
 * Runs as a named background thread that keeps deleting stored alerts older than the
 * alert-blocking window. Each pass of run calls clearAlerts before sleeping twelve hours, so the
 * first cleanup happens as soon as the thread starts. clearAlerts reads the blocking settings from
 * AdminManagerDelegate and turns them into a cutoff time counted back from now. It then hands that
 * cutoff to AlertDelegate.deleteAlertsBelowDate.
 */
package com.galmerio.netadmin.framework.alert;

import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;

import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlertCleaner extends Thread {

	private static final Log LOG = LogFactory.getLog(AlertCleaner.class);	
	
	private static final long CLEANER_INTERVAL = 12 * 60 * 60 * 1000;	// 12 hours

	private AlertDelegate alertDelegate;
	private AdminManagerDelegate adminManagerDelegate;
	
	public AlertCleaner(AlertDelegate alertDelegate, AdminManagerDelegate adminManagerDelegate) {
		super("AlertCleaner");
		this.alertDelegate = alertDelegate;
		this.adminManagerDelegate = adminManagerDelegate;
	}
	
	public void run() {
		LOG.info("Started Alert Cleaner thread.");
		// The loop runs until the thread is interrupted.
		while (!Thread.currentThread().isInterrupted()) {
			clearAlerts();
			try {
				Thread.sleep(CLEANER_INTERVAL);
			} catch (InterruptedException e) {
				// Restores the interrupt flag that the InterruptedException cleared, so the while
				// condition sees it and the thread stops instead of looping again.
				Thread.currentThread().interrupt();
			}
		}
		LOG.info("Stopped Alert Cleaner thread.");
	}
	
	public void clearAlerts() {
		LOG.info("#AlertCleaner# Clear alerts...");
		
		try {
			Calendar dateBegin =  Calendar.getInstance();
			
			String valueDay = "1";
			String valueHour = "0";
			boolean isDaysValue = true;
			
			String alertBlockingProps = adminManagerDelegate.getAlertBlockingProperties();
			// Missing or empty settings fall back to blocking enabled with a one-day window.
			if (alertBlockingProps == null || alertBlockingProps.length() < 1)
				alertBlockingProps = "isEnabled=true;days=1";

			if (alertBlockingProps.indexOf("isEnabled=true") == 0) {
				String[] propsArr = alertBlockingProps.split(";");
				// Only a value of exactly two ';' parts is read: "isEnabled=true;hours=6" gives a
				// 6-hour window, while extra parts or an unknown key keep the one-day default.
				if (propsArr.length == 2) {
					String[] valueArr = propsArr[1].split("=");
					if (valueArr.length == 2) {
						if ("days".equalsIgnoreCase(valueArr[0])) {
							valueDay = valueArr[1];
							isDaysValue = true;
						} else if ("hours".equalsIgnoreCase(valueArr[0])) {
							valueHour = valueArr[1];
							isDaysValue = false;
						}
					}
				}

				if (isDaysValue) {
					int blockingDay = Integer.parseInt(valueDay);
					dateBegin.add(Calendar.DATE, -blockingDay);
				} else {
					int blockingHour = Integer.parseInt(valueHour);
					dateBegin.add(Calendar.HOUR_OF_DAY, -blockingHour);
				}
				
				// delete alerts older than dateBegin
				int numAlerts = alertDelegate.deleteAlertsBelowDate(dateBegin.getTime());
				if (numAlerts > 0)
					LOG.info("#AlertCleaner# Deleted " + numAlerts + " alerts.");
			} else
				LOG.info("#AlertCleaner# Suppressing repetitive alerts is disabled.");
		} catch (Exception ex) {
			// Any failure, including a non-numeric count from parseInt, is only logged, so the
			// thread survives and tries again next interval.
			LOG.error("clearAlerts(): " + ex.getMessage(), ex);
		}
	}
	
}
