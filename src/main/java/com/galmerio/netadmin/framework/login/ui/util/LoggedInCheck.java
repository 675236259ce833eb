/*
 * Runs after JSF restores each view and sends a user who is not logged in to the "logout" outcome,
 * except on the login, index, start, reset-password and restore-password pages. Before that it
 * tries a one-shot login from the request parameter "param", which packs a login name, a password
 * and a millisecond timestamp separated by underscores. The three public helpers split that
 * parameter. A timestamp older than TIME_DIFF ms, or in the future, leads to "logout_timeout"; a
 * login that LoginBean.validateLogin accepts lets the request through.
 */
package com.galmerio.netadmin.framework.login.ui.util;

import com.galmerio.netadmin.framework.login.ui.bean.LoginBean;
import com.galmerio.netadmin.util.ui.UIDefine;

import java.util.Calendar;
import java.util.TimeZone;

import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoggedInCheck implements PhaseListener, UIDefine {

	private static final Log LOG = LogFactory.getLog("Login-LoggedInCheck");

	private static final long serialVersionUID = 378056103129656570L;

	/**
	 * Public, static and not final, so an assignment from anywhere changes the window for every
	 * instance.
	 */
	public static int TIME_DIFF = 2000;


	public PhaseId getPhaseId() {
		return (PhaseId.RESTORE_VIEW);
	}


	public void beforePhase(PhaseEvent event) {
	}


	public void afterPhase(PhaseEvent event) {
		NavigationHandler nh;
		FacesContext fc = event.getFacesContext();

		// indexOf > -1 only tests that the text occurs somewhere in the view id.
		boolean loginPage = 
			fc.getViewRoot().getViewId().indexOf("login.") > -1;
		boolean startPage = fc.getViewRoot().getViewId().indexOf("index.") > -1
				|| fc.getViewRoot().getViewId().indexOf("start.") > -1;
		boolean resetPasswordPage = fc.getViewRoot().getViewId().indexOf("resetpassword.") > -1;
		boolean restorePassword = fc.getViewRoot().getViewId().indexOf("restorepassword.") > -1;
		
		if (!loginPage && !startPage && !resetPasswordPage && !restorePassword) {
			if (!LoginBean.isLoggedIn()) {
				LOG.info("afterPhase: loggedIn: false");
				// check logged in using parameters
				//-----------------------------------------------------------------
				if (fc.getExternalContext().getRequestParameterMap()
						.containsKey("param")) {
					LOG.info("afterPhase: check loggedin using parammeters from request...");
					String param = fc.getExternalContext()
							.getRequestParameterMap().get("param").toString();
					String loginName = getLoginName(param);
					String pw = getPassword(param);
					long time = getTime(param);
					
					if (time==0) {
						// bad parameter, goto to logout page
						
						LOG.info("afterPhase: check loggedin using parammeters from request: time is 0: goto logout");
						nh = fc.getApplication().getNavigationHandler();
						nh.handleNavigation(fc, null, "logout_timeout");
						return;
					}
					
					// getTimeInMillis gives epoch milliseconds, so the chosen time zone does not
					// change the comparison.
					Calendar cal = Calendar.getInstance(TimeZone.getDefault());
					
					// check time
					//---------------------
					long curTime = cal.getTimeInMillis();

					// With a stamp of 5000, current times from 5000 to 7000 pass; 4999 or 7001
					// lead to "logout_timeout".
					if (((curTime - time) < 0) 
							|| ((curTime - time) > TIME_DIFF)) {
						LOG.info("afterPhase: check loggedin using parammeters from request: time is up: goto logout");
						nh = fc.getApplication().getNavigationHandler();
						nh.handleNavigation(fc, null, "logout_timeout");
						return;
					}
						
					// validate login name and password
					//---------------------
					int nValid = LoginBean.validateLogin(loginName, pw, null);
					LOG.info("afterPhase: check loggedin using parammeters from request, nValid: " + nValid);
					
					// Any code other than ERR_NOERR, like a missing "param", falls through to the
					// "logout" outcome.
					if (nValid == ERR_NOERR) {
						return;
					}
				}
				else {
					LOG.error("afterPhase: param not found");
				}
				// goto logout page
				//-----------------------------------------------------------------
				nh = fc.getApplication().getNavigationHandler();
				nh.handleNavigation(fc, null, "logout");
			}
		}
	}


	/**
	 * For "bob_x_y_5000" the name is "bob", the password "x_y" and the time 5000. Fewer than two
	 * underscores give an empty name and password and a time of 0, which afterPhase treats as a
	 * bad parameter.
	 */
	public String getLoginName(String param) {
		int first = param.indexOf("_");

		if (first == param.lastIndexOf("_")) {
			return "";
		}

		return param.substring(0, first);
	}


	public String getPassword(String param) {
		int first = param.indexOf("_");
		int last = param.lastIndexOf("_");

		if (first == last) {
			return "";
		}

		return param.substring(first + 1, last);
	}


	public long getTime(String param) {
		int last = param.lastIndexOf("_");

		if (last == param.indexOf("_")) {
			return 0;
		}

		try {
			return Long.parseLong(param.substring(last + 1));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
