/*
 * Collects shared string constants: web application and servlet paths, request parameter names,
 * attribute keys and command values. Because the interface holds only constants, code uses it by
 * naming its fields or by implementing it.
 */
package com.galmerio.netadmin.util.ui;

public interface ActionDefine {

	public static final String WEB_APP_LOCALE = "/fwk-web";
	
	public static final String WEB_APP_LOGOUT = "/netadmin";

	public static final String SERVLET_LOCALE = "/servlet/LocaleServlet";
	
	public static final String SERVLET_LOGOUT = "/servlet/LogoutServlet";

	/**
	 * command name
	 */
	public static final String CMD = "cmd";
	
	/**
	 * command parameter
	 */
	public static final String PARAM_URL = "url"; 
	public static final String PARAM_LANGUAGE = "language";
	public static final String PARAM_LEVEL = "level";
	public static final String PARAM_KEY	= "key";

	/**
	 * Attribute keys, kept separate from the request parameter names above.
	 */
	public static final String ATTR_MODULE_ID = "module_id";
	public static final String ATTR_USER_PROFILE = "userProfile";

	/**
	 * command
	 */
	public static final String CMD_REGISTER = "register";
	public static final String CMD_TRANSLATE = "translate";
	public static final String CMD_TRANSLATE_OTHER = "translate_other";
	public static final String CMD_LOGOUT = "logout";
	public static final String PARAM_CMD_LOGOUT_TIMEOUT = "logout_timeout";

}
