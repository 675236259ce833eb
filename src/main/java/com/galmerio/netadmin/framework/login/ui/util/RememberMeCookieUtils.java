/*
 * Issues, reads, checks and clears the remember-me cookie for a user. processRememberMeToken makes
 * a random key that expires one year ahead, saves only the key on the user and sets a cookie
 * holding DESCrypto.encrypt of "key#expiryMillis". authenticateUserByRemembermeToken reads that
 * cookie back through getRememberMeToken and finds the user by the key. While the expiry lies
 * ahead, it validates that user and puts them in the JSF session. Once it has passed, it clears
 * both the stored key and the cookie.
 */
package com.galmerio.netadmin.framework.login.ui.util;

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

public class RememberMeCookieUtils{

    /**
     * Splits the key from the expiry millis; String.split reads it as a regex, but "#" has no
     * special meaning there.
     */
    protected static final String REMEMBERME_TOKEN_SEPARATOR = "#";
    protected static final String REMEMBER_ME_TOKEN_NAME = "rememberMeToken";
    protected static final String USER = "userProfile";
    
    /**
     * Holds one new token, a key and an expiry time as text, until it is written to the user and
     * the cookie.
     */
    protected static class TokenContainer{
    	
    	private String key;
    	private String timeStamp;
    	
		private TokenContainer(String key, String timeStamp) {
			super();
			this.key = key;
			this.timeStamp = timeStamp;
		}
		
		/**
		 * The expiry is the current time plus one calendar year, in epoch milliseconds, and the
		 * key is a random UUID.
		 */
		public static TokenContainer getNewInstance() {
			
	        Calendar calendar = Calendar.getInstance();
	        calendar.add(Calendar.YEAR, 1);
			
			String key = UUID.randomUUID().toString();
			return new TokenContainer(key, Long.toString(calendar.getTimeInMillis()));
		}
    	
		public String getKey() {
			return key;
		}

		public String getTimeStamp() {
			return timeStamp;
		}
    	
		@Override
		public String toString() {
			return key+REMEMBERME_TOKEN_SEPARATOR+timeStamp;
		}
    }

	public static void processRememberMeToken(User user, HttpServletResponse response, UserDelegate delegate)
	{
		
		TokenContainer token = TokenContainer.getNewInstance();

		// Only the key is saved on the user; the expiry exists only inside the cookie value.
		user.setRememberMeToken(token.getKey());
		Cookie cookie = new Cookie(REMEMBER_ME_TOKEN_NAME, DESCrypto.encrypt(token.toString()));

		// 365 days of 86,400 seconds each gives 31,536,000 seconds. This can differ by a day from
		// the calendar year used for the expiry.
		cookie.setMaxAge(365*24*60*60);
		// Path "/" sends the cookie with every request; removeRememberMeToken must use the same
		// name and path to replace it.
		cookie.setPath("/");
		response.addCookie(cookie);
		
		delegate.updateUser(user);
	}
	
	public static void removeRememberMeToken(User user, HttpServletResponse response, UserDelegate delegate)
	{

		// With the key cleared, an old cookie no longer finds this user in
		// getUserByRememberMeToken.
		user.setRememberMeToken(null);
		delegate.updateUser(user);

		Cookie cookie = new Cookie(REMEMBER_ME_TOKEN_NAME, "");

		// A max age of 0 asks the browser to delete the cookie.
		cookie.setMaxAge(0);
		cookie.setPath("/");

		response.addCookie(cookie);
	}
	
	/**
	 * Expects the decrypted form "key#millis" and throws on a null token. "abc" and "abc#" give
	 * fewer than two parts, since split drops trailing empty strings, and return false. "abc#x"
	 * fails to parse and returns false. "abc#5000" is valid only while the clock reads below 5000
	 * ms. Any parts after the second are ignored.
	 */
	public static boolean isRememberMeTokenValid(String token)
	{
			
		String[] parts = token.split(REMEMBERME_TOKEN_SEPARATOR);
		if (parts.length < 2)
		{
			return false;
		}
		Calendar currentTime = Calendar.getInstance();

		Calendar tokenTime = Calendar.getInstance();
		try
		{
			tokenTime.setTimeInMillis(Long.parseLong(parts[1]));
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		
		return currentTime.before(tokenTime);
	}
	
	/**
	 * Takes the first cookie whose name matches ignoring case. It returns null when there is none,
	 * and otherwise the DESCrypto.decrypt result, including for an empty value left by removal.
	 */
	public static String getRememberMeToken(HttpServletRequest request)
	{
		Cookie [] cookie = request.getCookies();
		String token = null;
		if (cookie != null && cookie.length > 0)
		{
			for (Cookie c : cookie)
			{
				if (REMEMBER_ME_TOKEN_NAME.equalsIgnoreCase(c.getName()))
				{
					token = c.getValue();
					break;
				}
			}
		}
		
		return token != null ? DESCrypto.decrypt(token) : null ;
	}
	
	/**
	 * Returns null for a null or empty token; otherwise it looks the user up by the text before
	 * the first "#".
	 */
	public static User getUserByRememberMeToken(String token){
		
		if (token != null && !"".equals(token)){
			String[] parts = token.split(REMEMBERME_TOKEN_SEPARATOR);
			AuthenticationDelegate authenticationDelegate = DelegateManager.getAuthenticationDelegate();
			return authenticationDelegate.getUserByRememberMeToken(parts[0]);

		}
		
		return null;
	}
	
	/**
	 * Returns null when there is no cookie, the token has expired, no user has the key, or
	 * validateLoggedUser returns null.
	 */
	public static User authenticateUserByRemembermeToken(HttpServletRequest request,
														 HttpServletResponse response,
														 UserDelegate delegate)
	{
		User result = null;
		String token = getRememberMeToken(request);
		
		if (token != null)
		{
			// Looked up before the expiry check, so an expired token can still clear the stored
			// key below.
			User userByToken = getUserByRememberMeToken(token);
			
			if (isRememberMeTokenValid(token))
			{
				if (userByToken != null)
				{
					AuthenticationDelegate authenticationDelegate = DelegateManager.getAuthenticationDelegate();
					result = authenticationDelegate.validateLoggedUser(userByToken);
					if (result != null)
					{
						processUpdateLoggedInUser(result, delegate);
					}
				}
			}
			else {
				if (userByToken != null) {
					removeRememberMeToken(userByToken, response, delegate);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Needs a current FacesContext; outside a JSF request getCurrentInstance returns null and this
	 * call fails. The user is stored under "userProfile".
	 */
	private static void processUpdateLoggedInUser(User user, UserDelegate delegate)
	{
		user.setLoggedIn(true);
		delegate.updateUser(user);
		FacesContext fc = FacesContext.getCurrentInstance();
		fc.getExternalContext().getSessionMap().put(USER, user);
	}
}
