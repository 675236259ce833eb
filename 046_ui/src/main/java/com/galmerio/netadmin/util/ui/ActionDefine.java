package com.galmerio.netadmin.util.ui;

/**
 * Class that defines action values
 */
public interface ActionDefine
{
    /**
     * Interface fields are implicitly public static final, so these literal strings are
     * compile-time constants that get inlined into the classes using them; changing one requires
     * recompiling those classes.
     */
    public String WEB_APP_LOCALE = "/fwk-web";
    public String WEB_APP_LOGOUT = "/netadmin";
    public String SERVLET_LOCALE = "/servlet/LocaleServlet";
    public String SERVLET_LOGOUT = "/servlet/LogoutServlet";
    public String CMD = "cmd";
    public String PARAM_URL = "url";
    public String PARAM_LANGUAGE = "language";
    public String PARAM_LEVEL = "level";
    public String PARAM_KEY = "key";
    public String ATTR_MODULE_ID = "module_id";
    public String ATTR_USER_PROFILE = "userProfile";
    public String CMD_REGISTER = "register";
    public String CMD_TRANSLATE = "translate";
    public String CMD_TRANSLATE_OTHER = "translate_other";
    public String CMD_LOGOUT = "logout";
    public String PARAM_CMD_LOGOUT_TIMEOUT = "logout_timeout";

}
