/*
 * Runs after JSF restores each view and, on any page other than the login, index and start pages,
 * deals with a user who is not logged in. Such a user is either sent to the "logout" outcome or
 * logged in once from the request parameter "param". That parameter packs a login name, a password
 * and a millisecond timestamp, separated by underscores, which the three private helpers split
 * apart. A valid login is recorded with LoginController.login(true); a failed one with
 * login(false) plus the "logout" outcome.
 */
package com.galmerio.netadmin.device.ui.util;

import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Check when moving from one page to the next to see if still logged in
 * 
 */

public class LoggedInCheck implements PhaseListener {
	/**
	 * Setup a general logger
	 */
	private static final Log LOG = LogFactory.getLog("NPDM-LoggedInCheck");

	/**
	 * Largest allowed age, in milliseconds, of the timestamp in "param"; a request 2500 ms after
	 * the stamp is already too late.
	 */
	private static final int TIME_DIFF = 2000;
	public static final long serialVersionUID = 1L;

	public PhaseId getPhaseId() {
		return PhaseId.RESTORE_VIEW;
	}

	public void beforePhase(PhaseEvent event) {
	}

	public void afterPhase(PhaseEvent event) {
		FacesContext fc = event.getFacesContext();

		boolean loginPage = false;
		// The test only asks whether "login." occurs anywhere in the view id, not where.
		if (fc.getViewRoot().getViewId().lastIndexOf("login.") > -1) { // if we
																		// are
																		// in
																		// login
																		// module
			loginPage = true; // set flag to true
		}
		boolean startPage = false;
		if (fc.getViewRoot().getViewId().lastIndexOf("index.") > -1
				|| fc.getViewRoot().getViewId().lastIndexOf("start.") > -1) {
			startPage = true;
		}

		if (!loginPage && !startPage) { // if we are not in login module
			if (LoginController.isLoggedIn(fc)) {
				return;
			}
			LOG.info("afterPhase: loggedIn: false");

			// the user can login from www
			if (fc.getExternalContext().getRequestParameterMap()
					.containsKey("param")) {

				LOG.info("afterPhase: check loggedin using parammeters from request...");
				String param = fc.getExternalContext()
						.getRequestParameterMap().get("param").toString();

				String loginName = getLoginName(param);
				String pw = getPassword(param);
				long time = getTime(param);

				// getTime yields 0 both for a missing and for a non-numeric timestamp, so either
				// case lands on "logout_timeout".
				if (time == 0) {
					LOG.info("afterPhase: check loggedin using parammeters from request: time is 0: goto logout");
					NavigationHandler nh = fc.getApplication()
							.getNavigationHandler();
					nh.handleNavigation(fc, null, "logout_timeout");
					return;
				}
				// compare the time with the current time
				long curTime = System.currentTimeMillis();
				// Rejects stamps from the future as well as stale ones: with a time of 5000, a
				// current time of 7000 passes and 7001 fails.
				if (curTime - time < 0 || curTime - time > TIME_DIFF) {
					LOG.info("afterPhase: check loggedin using parammeters from request: time is up: goto logout");
					NavigationHandler nh = fc.getApplication()
							.getNavigationHandler();
					nh.handleNavigation(fc, null, "logout_timeout");
					return;
				}

				// don't invalidate the session here!!!
				int nValid = LoginController.validateLogin(fc, loginName, pw,
						null);
				// Only a result of 1 counts as a valid login; any other code logs the user out.
				if (nValid == 1)
					LoginController.login(true);
				else {
					LoginController.login(false);
					fc.getApplication().getNavigationHandler().handleNavigation(fc, null, "logout");
				}

				LOG.info("afterPhase: check loggedin using parammeters from request, nValid: "
						+ nValid);
				return;
			} else {
				// With no logged-in session and no "param", the user is sent away with the
				// "logout" outcome.
				NavigationHandler nh = fc.getApplication()
						.getNavigationHandler();
				nh.handleNavigation(fc, null, "logout");
			}
		}
	}

	/**
	 * For "bob_x_y_5000" the name is "bob", the password "x_y" and the time 5000. The name ends at
	 * the first underscore, while the password may hold underscores. With fewer than two
	 * underscores the name and password are empty and the time is 0.
	 */
	private String getLoginName(String param) {

		int first = param.indexOf("_");
		if (first == param.lastIndexOf("_"))
			return "";

		return param.substring(0, first);
	}

	private String getPassword(String param) {

		int first = param.indexOf("_");
		int last = param.lastIndexOf("_");
		if (first == last)
			return "";

		return param.substring(first + 1, last);
	}

	private long getTime(String param) {

		int last = param.lastIndexOf("_");
		if (last == param.indexOf("_"))
			return 0;

		try {
			return Long.parseLong(param.substring(last + 1));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
