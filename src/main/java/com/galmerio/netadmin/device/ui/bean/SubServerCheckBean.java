package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;

/**
 * Checks whether the alert and reporting servers can be reached and
 * exposes the result through serverDown.
 */
public class SubServerCheckBean {

	AlertDelegate asDelegate = null;
	ReportSubscriptionManager rmDelegate = null;

	/**
	 * Stays " " until isServerDown runs; only then does it become "yes" or "no".
	 */
	String serverDown = " ";

	/**
	 * constructor attempts to get delegates
	 */
	public SubServerCheckBean() {

		try {
			asDelegate = DelegateManager.getAlertDelegate();
			rmDelegate = DelegateManager.getReportSubscriptionManager();
		} catch (Exception e) {
			System.out
					.println("Failed to get the instance of AlertSession/ReportingManager Delegate");
		}

	}

	/**
	 * check if server is down and set serverDown variable to yes if it is,
	 * otherwise to no
	 */
	public void isServerDown() {
		try {
			asDelegate = DelegateManager.getAlertDelegate();
			rmDelegate = DelegateManager.getReportSubscriptionManager();
			// Both servers must answer for "no". Any exception, including one from a null
			// delegate, gives "yes".
			asDelegate.getAllAlertDicts();
			rmDelegate.getAllReportDicts();
			serverDown = "no";
		} catch (Exception e) {
			System.out
					.println("Failed to connect to AlertSession/ReportingManager Delegate");
			serverDown = "yes";
		}

	}

	/**
	 * @return the serverDown
	 */
	public String getServerDown() {
		return serverDown;
	}

	/**
	 * @param s
	 *            the serverDown to set
	 */
	public void setServerDown(String s) {
		serverDown = s;
	}

}
