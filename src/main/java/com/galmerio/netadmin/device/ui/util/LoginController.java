package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.bean.TreeBackingBean;
import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.delegate.AuthenticationDelegate;

import java.security.SecureRandom;

import javax.faces.context.FacesContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * this class encapsulates all the login logic
 * 
 */

public class LoginController {
	/**
	 * Setup a general logger
	 */
	private static final Log LOG = LogFactory.getLog("NPDM-LoginController");
	public static final String USER_PROFILE = "userProfile";
	private static Boolean loggedIn = false;

	public Boolean getLoggedIn() {
		return LoginController.loggedIn;
	}

	public void setLoggedIn(Boolean newValue) {
		LoginController.loggedIn = newValue;
	}

	/**
	 * check if https is selected as a protocol
	 * 
	 * @return boolean
	 */
	public boolean isHTTPS() {
		try {
			AdminManagerDelegate adminDelegate = DelegateManager
					.getAdminManagerDelegate();
			SecuritySettingsValue securityValue = adminDelegate
					.getSecuritySettings();
			// protocol 2 is https
			if (securityValue.getProtocol() != SecuritySettingsValue.PROTOCOL_HTTPS)
				return false;
			else
				return true;
		} catch (AdminDelegateException ex) {
			LOG.error("isHTTPS: ", ex);
			return false;
		}
	}

	public String getURL(String scheme, String serverName) {
		LOG.info("getURL: " + serverName);
		if (this.isHTTPS())
			return "https://" + serverName + ":" + NetAdmin.getPortHTTPS();
		else
			return "http://" + serverName + ":" + NetAdmin.getPortHTTP();
	}
	

	/**
	 * @param fc
	 *            the current faces context
	 * @return true if the user is logged in
	 */
	public static boolean isLoggedIn(FacesContext fc) {

		boolean loggedIn = false;
		String loginName = null, pw = null;
		// check if we have attributes in the request with kmloginName and kmpw
		ServletRequest request = ((ServletRequest) fc.getExternalContext()
				.getRequest());
		if (request != null){
			if(request.getAttribute("kmloginName") != null)
				loginName = request.getAttribute("kmloginName").toString();
			if(request.getAttribute("kmpw") != null)
				pw = request.getAttribute("kmpw").toString();
		}
		if (loginName != null && pw != null) {
			int nValid = LoginController.validateLogin(fc, loginName, pw, null);
			LOG.info("isLoggedIn: validateLogin via attributes: " + nValid);
			loggedIn = (nValid == 1) ? true : false;
		}
		if (!loggedIn) {
			User userProfile = (User) fc.getExternalContext().getSessionMap()
					.get(USER_PROFILE);
			if (userProfile == null) {
				LOG
						.info("isLoggedIn: cannot find User in session");
				loggedIn = false;
			} else {
				if (userProfile.isLoggedIn()) {

					int nValid = LoginController.validateLogin(fc, userProfile
							.getLoginName(), userProfile.getPassword(), null);
					loggedIn = (nValid == 1) ? true : false;
				} else {
					LOG
							.info("isLoggedIn: user is not logged in");
					loggedIn = false;
				}
			}
		}
		
		// check again using the remember me token
		if (!loggedIn) {
			User user = RememberMeCookieUtils.authenticateUserByRemembermeToken(
					(HttpServletRequest) fc.getExternalContext().getRequest(),
					(HttpServletResponse) fc.getExternalContext().getResponse(),
					DelegateManager.getUserDelegate());
			if (user != null) {
				int nValid = LoginController.validateLogin(fc, user
						.getLoginName(), null, user.getRememberMeToken());
				LOG.info("isLoggedIn: validateLogin via cookies: " + nValid);
				loggedIn = (nValid == 1) ? true : false;
			}
		}	
		return loggedIn;
	}

	/**
	 * set the user as logged in
	 * @param loggedIn
	 */
	public static void login(boolean loggedIn) {
		FacesContext fc = FacesContext.getCurrentInstance();
		User p = (User) fc.getExternalContext().getSessionMap()
				.get(USER_PROFILE);
		if (p != null)
			p.setLoggedIn(loggedIn);
	}

	/**
	 * Generate a CSRF Security Token
	 * It will be placed in the session
	 * @return generated token
	 */
	public static String generateCSRFSecurityToken(){
		  String characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	      int length = 21;
	      SecureRandom rnd = new SecureRandom();

	      StringBuilder sb = new StringBuilder( length );
	      for( int i = 0; i < length; i++ ) 
	         sb.append( characters.charAt( rnd.nextInt(characters.length()) ) );
	      return sb.toString();
	}

	// Initial validate
	/**
	 * validate the user through the delegate class.
	 * @param fc
	 *            the current faces context
	 * @param loginName
	 *            the user has entered
	 * @param password
	 *            the password has entered
	 * @param rememberMeToken
	 *            the token from cookies             
	 * @return 1 if valid, 200 if the login is invalid, 201 if the user is disabled
	 */
	public static int validateLogin(FacesContext fc,
			String loginName, String password, String rememberMeToken) {
		int nValid = 1;
				
		User p = null;
		System.out.println("NPDM-LoginControlller");
		try {
			AuthenticationDelegate login = DelegateManager
					.getAuthLoginDelegate();
			p = login.authenticate(loginName, password, rememberMeToken);
			if (p == null)
				nValid = 200;
			else {
				if (!p.isLoggedIn())
					nValid = 200;
				else if (p.getDisabled() != null
						&& p.getDisabled().equalsIgnoreCase("true"))
					nValid = 201;
				else {
					// check if user, role.id are the same in the session and in
					// the profile
					boolean reload = false;
					if (fc.getExternalContext().getSessionMap().containsKey(
							USER_PROFILE)) {
						User pOld = (User) fc.getExternalContext().getSessionMap().get(USER_PROFILE);

						if (!pOld.getId().equals(p.getId())) {
							reload = true;
						}
						String roleOld = pOld.getRoles().iterator().next().getId();
						String role = p.getRoles().iterator().next().getId();
						if (!roleOld.equals(role)) {
							reload = true;
						}
					}

					// Add the user to the session
					fc.getExternalContext().getSessionMap().put(USER_PROFILE, p);
					String genTokenStr = generateCSRFSecurityToken();
					fc.getExternalContext().getSessionMap().put("csrfSecurityToken", genTokenStr);
					if (!fc.getExternalContext().getSessionMap().containsKey(
							USER_PROFILE))
						LOG.error("validateLogin: the new user cannot be added");

					if (reload)
						DeviceMgnBean.reloadUIByPermission();
					else {
						// clear the tree
						TreeBackingBean tree = (TreeBackingBean) DeviceMgnBean
								.findBeanInSession("treeBackingBean");
						if (tree != null)
							tree.clearTree();
					}					
				}
			}
		} catch (Exception ex) {
			LOG.error("validateLogin: " + ex.getMessage(), ex);
			nValid = 200;
		}

		return nValid;
	}

	

}
