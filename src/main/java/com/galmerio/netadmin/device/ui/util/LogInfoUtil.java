/*
 * Builds a log-ready string describing the current HTTP request and the session user, and wraps
 * its DES-encrypted form in "*-" and "-*" markers. The user comes from the JSF session map under
 * "userProfile".
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogInfoUtil {
	/**
	 * Setup a general logger
	 */
	private static final Log LOG = LogFactory.getLog(LogInfoUtil.class
			.getSimpleName());
	private static final String USERPROFILE = "userProfile";

	/**
	 * Needs an active JSF request, because FacesContext.getCurrentInstance returns null outside
	 * one, and the next line would then throw.
	 */
	public static User getUserProfile() {
		FacesContext fc = FacesContext.getCurrentInstance();
		return (User) fc.getExternalContext().getSessionMap().get(USERPROFILE);
	}

	public String getRequestInfo(HttpServletRequest request) {
		StringBuilder infoResult = new StringBuilder();
		try {
			StringBuilder infoEnc = new StringBuilder();
			// A missing user gives an empty id field, so the four '|'-separated slots stay in
			// place.
			User user = getUserProfile();
			// gather information about the request
			// ip|user id|user locale|browser user-agent name
			infoEnc.append(request.getRemoteAddr()).append('|')
					.append(user == null ? "" : user.getId()).append('|')
					.append(request.getLocale()).append('|')
					.append(request.getHeader("user-agent"));
			// encrypt information
			infoResult.append("*-")
					.append(DESCrypto.encryptLog(infoEnc.toString()))
					.append("-*");
		} catch (Exception ex) {
			LOG.error("getRequestInfo: " + ex.getMessage(), ex);
		}
		// Any failure is logged, not thrown. "*-" is appended before encryptLog runs, so a failure
		// during encryption returns "*-", while an earlier failure returns an empty string.
		return infoResult.toString();
	}

}
