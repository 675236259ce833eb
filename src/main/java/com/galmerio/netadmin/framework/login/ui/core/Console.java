/*
 * Display copy of a Module for the console list: id, name, managed flag, version, install date,
 * main page, permission prefix and action servlet. Two consoles are equal when their ids are,
 * which matches hashCode.
 */
package com.galmerio.netadmin.framework.login.ui.core;

import com.galmerio.netadmin.framework.model.Module;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Console {

	private static final Log LOG = LogFactory
			.getLog(Console.class);

	private String id;

	private String name;

	/**
	 * Stays "true" when the module gives no managed value.
	 */
	private String managed = "true";

	private String version = "";

	private String mainPage = "";

	private String prefix = "";

	private String actionServlet = "";

	private Date dateInstalled = null;


	public Console(Module value) {
		id = value.getId();
		name = value.getName();
		if (value.getManaged() != null && value.getManaged().length() > 0) {
			managed = value.getManaged();
		}
		version = value.getVersion();
		dateInstalled = value.getInstalledTime();
		mainPage = value.getMainPage();
		prefix = value.getPermissionPrefix();
		actionServlet = value.getActionServlet();
	}


	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}


	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Console other = (Console) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		}
		else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}


	public String getId() {
		return id;
	}


	public void setId(String newValue) {
		this.id = newValue;
	}


	public String getName() {
		return name;
	}


	public void setName(String newValue) {
		this.name = newValue;
	}


	public String getManaged() {
		return managed;
	}


	public void setManaged(String newValue) {
		LOG.debug("Console::setManaged(), new value: " + newValue);
		// Skips the assignment when the new value differs only in case, so the stored spelling is
		// kept.
		if (managed.equalsIgnoreCase(newValue)) {
			return;
		}
		managed = newValue;
	}


	public String getVersion() {
		return version;
	}


	public String getDateInstalledS() {
		return getTimeString(dateInstalled);

	}


	public long getDateInstalledT() {
		// 0 when no install date is known.
		return dateInstalled == null ? 0 : dateInstalled.getTime();
	}


	public String getMainPage() {
		return mainPage;
	}


	/**
	 * With no permission prefix, derives one from the main page after its first character and
	 * caches it. "/npdm-web/main.jsf" gives "npdm" (text before the first '-', which wins even
	 * over an earlier '/'). "/netadmin/start.jsf" gives "netadmin" (text before the first '/') and
	 * then "fwk". A page with neither separator gives "", which is recomputed on each call.
	 */
	public String getPrefix() {

		if (prefix != null && prefix.length() > 0) {
			return prefix;
		}

		int n;

		if (mainPage == null || mainPage.length() == 0) {
			return "";
		}

		prefix = mainPage.substring(1);
		n = prefix.indexOf("-");

		if (n > 0) {
			prefix = prefix.substring(0, n);
		}
		else {
			n = this.prefix.indexOf("/");
			if (n > 0) {
				prefix = prefix.substring(0, n);
			}
			else {
				prefix = "";
			}
		}

		if (prefix.equals("netadmin")) {
			prefix = "fwk";
		}

		return prefix;
	}


	public String getActionServlet() {
		return actionServlet;
	}


	// Formats time as below:
	// yyyy.MM.dd hh:mm:ss
	private String getTimeString(Date t) {
		// "hh" is the hour on a 12-hour clock and no AM/PM marker is printed; a missing date
		// yields "".
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");
		if (t != null) {
			return (formatter.format(t));
		}
		else
			return "";

	}

}
