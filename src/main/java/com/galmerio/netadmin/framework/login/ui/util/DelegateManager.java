/*
 * Keeps the Spring ApplicationContext in a static field once the container calls
 * setApplicationContext, so code without injection can fetch beans by name through static methods.
 * Each typed getter looks up one fixed bean name and casts the result to the expected delegate or
 * sender type. All getters depend on the context having been set first.
 */
package com.galmerio.netadmin.framework.login.ui.util;

import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.mail.EmailSender;
import com.galmerio.netadmin.framework.security.delegate.AuthenticationDelegate;
import com.galmerio.netadmin.framework.security.delegate.PermissionDelegate;
import com.galmerio.netadmin.framework.security.delegate.RoleDelegate;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class DelegateManager implements ApplicationContextAware {
	private static final Log LOG = LogFactory.getLog(DelegateManager.class);

	/**
	 * Static and public, so every instance and caller shares one context, and each call of
	 * setApplicationContext replaces it.
	 */
	public static ApplicationContext context = null;
	
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// An instance method writing a static field, so the container configuring any single
		// instance enables all the static getters.
		context = applicationContext;
	}
	
	public static Object getBean(String name) {
		// Throws NullPointerException while context is still null, and Spring throws
		// NoSuchBeanDefinitionException for a name it does not know.
		return context.getBean(name);
	}
	
	public static AdminManagerDelegate getAdminManagerDelegate() {
		// The cast throws ClassCastException if the bean registered under this name has another
		// type; the same holds for each getter below.
		return (AdminManagerDelegate) getBean("adminManagerDelegate");
	}
	
	public static UserDelegate getUserDelegate() {
		return (UserDelegate) getBean("userDelegate");
	}
	
	public static RoleDelegate getRoleDelegate() {
		return (RoleDelegate) getBean("roleDelegate");
	}
	
	public static PermissionDelegate getPermissionDelegate() {
		return (PermissionDelegate) getBean("permissionDelegate");
	}
	
	public static FrameworkDelegate getFrameworkDelegate() {
		return (FrameworkDelegate) getBean("frameworkDelegate");
	}
	
	public static AuthenticationDelegate getAuthenticationDelegate() {
		return (AuthenticationDelegate) getBean("authenticationDelegate");
	}
	
	public static EmailSender getEmailSender() {
		return (EmailSender) getBean("emailSender");
	}

	/**
	 * Only logs; the static context is still referenced afterwards.
	 */
	public static void destroy() {
		LOG.info("##### Destroyed FWK-LogingWeb context #####");
	}
	
}
