/*
 * Keeps a persistent "remember me" login in a cookie. A random UUID is stored on the user and,
 * joined with an expiry time one year ahead, encrypted into the cookie "rememberMeToken". On a
 * later request, authenticateUserByRemembermeToken decrypts the cookie and finds the user by the
 * UUID. It then either logs that user in and puts the user into the session, or, when the expiry
 * has passed, clears the token on the user and deletes the cookie.
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.framework.security.delegate.AuthenticationDelegate;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import java.util.Calendar;
import java.util.UUID;

import javax.faces.context.FacesContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Valid website cookie names contain only the following characters:
 *
 * - Alphanumeric characters
 * - Any one of the following punctuation characters !#$%&'*+-.^_`|~
 * (the first character must be alphanumeric)
 *
 * Cookie values consist of one or more of the following characters:
 *
 * - Alphanumeric characters
 * - Any one of the following punctuation characters
 * !#$%&'()*+-./:<=>@[]^_`{|}~
 *
 */
public class RememberMeCookieUtils {

  private static final String USER = "userProfile";
  private static final String REMEMBER_ME_TOKEN_NAME = "rememberMeToken";
  private static final String REMEMBERME_TOKEN_SEPARATOR = "#";

  public static void processRememberMeToken(User user, HttpServletResponse response,
      UserDelegate userDelegate) {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.YEAR, 1);
    String uid = UUID.randomUUID().toString();
    // The plain token is "<uuid>#<millis>"; only the UUID part is saved on the user, so the expiry
    // lives in the cookie alone.
    String token = uid + REMEMBERME_TOKEN_SEPARATOR + calendar.getTimeInMillis();
    user.setRememberMeToken(uid);

    Cookie cookie = new Cookie(REMEMBER_ME_TOKEN_NAME, DESCrypto.encrypt(token));
    // 60*60*24*365 = 31,536,000 seconds, matching the one-year expiry inside the token.
    cookie.setMaxAge(60 * 60 * 24 * 365);
    cookie.setPath("/");
    response.addCookie(cookie);
    userDelegate.updateUser(user);
  }

  public static void removeRememberMeToken(User user, HttpServletResponse response,
      UserDelegate userDelegate) {
    user.setRememberMeToken(null);
    userDelegate.updateUser(user);
    Cookie cookie = new Cookie(REMEMBER_ME_TOKEN_NAME, "");
    // A max age of 0 makes the browser drop the cookie.
    cookie.setMaxAge(0);
    // same path as the cookie was set with, so the browser replaces it
    cookie.setPath("/");
    response.addCookie(cookie);
  }

  public static boolean isRememberMeTokenValid(String rememberMeToken) {
    // Needs a non-null token. Parts after the second are ignored; a token without "#" or with a
    // non-numeric second part is invalid.
    String tokenParts[] = rememberMeToken.split(REMEMBERME_TOKEN_SEPARATOR);
    if (tokenParts.length < 2) {
      return false;
    }
    Calendar currentTime = Calendar.getInstance();
    Calendar tokenTime = Calendar.getInstance();
    try {
      tokenTime.setTimeInMillis(Long.parseLong(tokenParts[1]));
    } catch (NumberFormatException e) {
      return false;
    }
    // Valid only while the current time is strictly before the expiry stored in the token.
    return currentTime.before(tokenTime);
  }

  public static String getRememberMeToken(HttpServletRequest request) {
    Cookie[] cookie = request.getCookies();

    String encryptedToken = null;
    if (cookie != null && cookie.length > 0) {
      for (Cookie c : cookie) {
        // The name compare ignores case and the first matching cookie wins; with no such cookie
        // the method returns null.
        if (REMEMBER_ME_TOKEN_NAME.equalsIgnoreCase(c.getName())) {
          encryptedToken = c.getValue();
          break;
        }
      }
    }

    return encryptedToken != null ? DESCrypto.decrypt(encryptedToken) : null;
  }

  public static User authenticateUserByRemembermeToken(HttpServletRequest request,
      HttpServletResponse response, UserDelegate userDelegate) {
    String rememberMeToken = getRememberMeToken(request);

    if (rememberMeToken != null) {
      // The user is looked up before the expiry check so that an expired token can still be
      // cleared from its owner.
      User userByToken = getUserByRememberMeToken(rememberMeToken);
      if (isRememberMeTokenValid(rememberMeToken)) {
        if (userByToken != null) {
          AuthenticationDelegate authenticationDelegate = DelegateManager.getAuthLoginDelegate();
          User loggedUser = authenticationDelegate.validateLoggedUser(userByToken);
          if (loggedUser != null) {
            processUpdateLoggedInUser(loggedUser, userDelegate);
          }
          // Null when validateLoggedUser rejects the user; an unknown UUID also ends in null
          // below.
          return loggedUser;
        }
      } else {
        if (userByToken != null) {
          removeRememberMeToken(userByToken, response, userDelegate);
        }
      }
    }

    return null;
  }

  public static User getUserByRememberMeToken(String rememberMeToken) {
    if (rememberMeToken != null && !"".equals(rememberMeToken)) {
      String tokenParts[] = rememberMeToken.split(REMEMBERME_TOKEN_SEPARATOR);
      AuthenticationDelegate authenticationDelegate = DelegateManager.getAuthLoginDelegate();
      // Only the UUID before "#" identifies the user.
      return authenticationDelegate.getUserByRememberMeToken(tokenParts[0]);
    }

    return null;
  }

  private static void processUpdateLoggedInUser(User user, UserDelegate userDelegate) {
    user.setLoggedIn(true);
    userDelegate.updateUser(user);
    // Needs a JSF request in progress, since the user is stored in that request's session map
    // under "userProfile".
    FacesContext fc = FacesContext.getCurrentInstance();
    fc.getExternalContext().getSessionMap().put(USER, user);
  }

}
