/*
 * Builds pipe-separated descriptions of a servlet request for logging, adding the session user
 * stored under "userProfile" with its id passed through DESCrypto.encryptLog. Both builders
 * swallow any exception and return whatever was appended before it.
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

public class RequestLog {

  private static final String USERPROFILE = "userProfile";

  private static User getUserProfile() {
    // Get a reference to the faces context for the current session
    FacesContext fc = FacesContext.getCurrentInstance();

    return (User) fc.getExternalContext().getSessionMap().get(USERPROFILE);
  }

  public static String getFullInfo(HttpServletRequest req) {
    StringBuilder info = new StringBuilder();
    try {
      // The user is fetched before anything is appended, so a failure here yields an empty string,
      // while a null user only leaves the second field empty.
      User user = getUserProfile();
      info.append(req.getRemoteAddr()).append('|').
        append(user == null ? "" : DESCrypto.encryptLog(user.getId())).append('|').
        append(req.getLocale()).append('|').
        append(req.getHeader("user-agent")).append('|').
        append(req.getRequestedSessionId());
    } catch (Exception e) { }
    return info.toString();
  }
  public static String getAddrInfo(HttpServletRequest req) {
    StringBuilder info = new StringBuilder();
    try {
      // The address and the separator are appended before the user lookup runs, so with no session
      // user the failure leaves "addr|" as the result.
      info.append(req.getRemoteAddr()).append('|').
        append(DESCrypto.encryptLog(getUserProfile().getId()));
    } catch (Exception e) { }
    return info.toString();
  }
}
