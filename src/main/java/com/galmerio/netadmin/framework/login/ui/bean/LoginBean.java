/*
 * Runs the web login flow as a JSF bean. validateLogin(FacesContext, ...) reads the bound inputs
 * and authenticates through the static validateLogin, which stores the User in the session under
 * USER. submitLogin then picks the console to open, using the user's roles and permissions from
 * hasPermissionGroup. The static isLoggedIn re-checks that session user, or a remember-me cookie,
 * on later requests. The bean keeps the login state and the console list between calls, so
 * validation has to run before submitLogin. Other members build password-reset mail, warn
 * administrators when an account is locked, and supply the console menu items and readme names.
 */
package com.galmerio.netadmin.framework.login.ui.bean;

import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.admin.interfaces.SecuritySettingsValue;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.login.ui.core.Console;
import com.galmerio.netadmin.framework.login.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.login.ui.util.RememberMeCookieUtils;
import com.galmerio.netadmin.framework.mail.EmailSender;
import com.galmerio.netadmin.framework.model.Module;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.framework.security.delegate.AuthenticationDelegate;
import com.galmerio.netadmin.framework.security.delegate.PermissionDelegate;
import com.galmerio.netadmin.framework.security.delegate.RoleDelegate;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.galmerio.netadmin.util.ui.UIDefine;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.faces.model.SelectItemGroup;
import javax.faces.validator.ValidatorException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The ERR_* result codes used unqualified throughout come from the implemented UIDefine interface.
 */
public class LoginBean implements UIDefine {

    /**
	 * LOG 
	  <br>Type: Log
	 */
    private static final Log LOG = LogFactory.getLog("LoginBean");


    public static String WEB_APP = "netadmin";
    public static String MODULE_ID = "netadmin";
    /**
     * Used as a role id in informAdminLock to find the users who are mailed when an account is
     * locked.
     */
    public static String ROLE_ADMINISTRATOR = "administrator";
    
    /**
     * Matched against module main pages and permission prefixes to find the standard console,
     * which submitLogin prefers when no preferred console applies.
     */
    private static String STANDARD_CONSOLE_DEF = "npdm";
    /**
     * Second-choice prefix in submitLogin, tried only when no console with STANDARD_CONSOLE_DEF
     * was chosen.
     */
    private static String STANDARD_CONSOLE = "fwk";
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    /**
     * Session-map key for the authenticated User, read by getUserProfile, hasPermissionGroup,
     * submitLogin and isLoggedIn.
     */
    private static final String USER = "userProfile";
    private static final String BUNDLE = "com.galmerio.netadmin.framework.login.ui.login"; // resource bundle name
    /**
     * Pseudo console id meaning "choose a console for me". getAllConsoles offers it, and
     * submitLogin replaces it with a real console id.
     */
    private static final String DEFAULT_CONSOLE_ID = "defcon";

    private static final String DEFAULT_README_FILE_NAME = "Readme.html";
    
    /**
     * Filled by validateLogin from loginNameInput; submitLogin clears it to "" on a successful
     * console choice.
     */
    private String loginName = null;
    private String password = null;
    private UIInput loginNameInput = null; // to retrieve input component from view tree
    private UIInput passwordInput = null;
    /**
     * Set by validateLogin, by submitLogin when no usable console is found, and by isUserLoggedIn.
     */
    private Boolean loggedIn = false;
    private String selConsoleId = DEFAULT_CONSOLE_ID;
    private String defConsoleId = "";
    private UIInput selConsoleIdInput;
    /**
     * LinkedHashSet keeps load order, so getFirstElement returns the first module loaded;
     * setConsoleList may swap in an ArrayList.
     */
    Collection<Console> consoles = new LinkedHashSet<>();
    /**
     * True when submitLogin sent the user to the console-change view instead of logging in.
     */
    private boolean changeConsole = false;
    private boolean noAccessToAnyConsole = false;
    private UIInput rememberMeInput = null;
    private boolean rememberMe = false;
    /**
     * Set only on a failed credential check, so sendResetPasswordMessage knows which account to
     * mail.
     */
    private User userByLogin = null;

    /**
     * The default constructor.
     */
    public LoginBean() {
        LOG.info("******* LoginBean *******");
    }

    /**Returns user's name from login page
     * @return String LoginName
     */
    public String getLoginName() {
        return this.loginName;
    }

    /**
     * Ignores the value; the login name is taken from the bound input.
     *
     * @param newValue
     */
    public void setLoginName(String newValue) {
    }

    /**Returns user's password from login page
     * @return String Password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * Ignores the value; the password is taken from the bound input.
     *
     * @param newValue
     */
    public void setPassword(String newValue) {
    }

    /**returns UIInput attribute, set from binding in JSF page
     * @return UIInput
     */
    public UIInput getLoginNameInput() {
        return this.loginNameInput;
    }

    /**Sets binding of login name
     * @param newValue
     */
    public void setLoginNameInput(UIInput newValue) {
        this.loginNameInput = newValue;
    }

    /**Returns binding on password. 
     * @return UIInput password binding, set from JSF page
     */
    public UIInput getPasswordInput() {
        return this.passwordInput;
    }

    /**Sets password binding
     * @param newValue
     */
    public void setPasswordInput(UIInput newValue) {
        this.passwordInput = newValue;
    }

    /**Returns LoggedIn variable
     * @return Boolean
     */
    public Boolean getLoggedIn() {
        return this.loggedIn;
    }

    /**Sets LoggedIn variable
     * @param newValue
     */
    public void setLoggedIn(Boolean newValue) {
        this.loggedIn = newValue;
    }

    /**Returns RememberMe value
     * @return boolean
     */
    public boolean isRememberMe() {
        return rememberMe;
    }

    /**Returns rememberMeInput
     * @return UIInput
     */
    public UIInput getRememberMeInput() {
        return rememberMeInput;
    }

    public User getUserByLogin() {
        return userByLogin;
    }

    public void setUserByLogin(User userByLogin) {
        this.userByLogin = userByLogin;
    }

    /**Sets UIInput for rememberMe choiceBox
     * @param newValue
     */
    public void setRememberMeInput(UIInput newValue) {
        this.rememberMeInput = newValue;
    }

    /**Sets rememberMe value
     * @param value
     */
    public void setRememberMe(boolean value) {
        this.rememberMe = value;
    }

    /**getConsoles returns console name and id
     * @return <code>SelectItem[]</code>,SelectItem(consoleId, consolesName)
     */
    public SelectItem[] getConsoles() {
        // One SelectItem per loaded console, in the collection's iteration order, with the id as
        // value and the name as label.
        ArrayList<SelectItem> consoleList = new ArrayList<SelectItem>();
        for (Console console : consoles) {
            consoleList.add(new SelectItem(console.getId(), console.getName()));
        }
        SelectItem[] consoleArr = new SelectItem[consoleList.size()];
        for (int i = 0; i < consoleList.size(); i++) {
            consoleArr[i] = consoleList.get(i);
        }
        return consoleArr;
    }

    /**Returns all consoles name and id
     * @return SelectItem[] all consoles
     */
    public SelectItem[] getAllConsoles() {
        ArrayList<SelectItem> consoleList = new ArrayList<SelectItem>();
        SelectItem optionItem = null;
        for (Console console : consoles) {
            optionItem = new SelectItem(console.getId(), console.getName());
            consoleList.add(optionItem);
        }
        // A disabled group entry acts as a visual divider that cannot be chosen, placed before the
        // localized default-console entry.
        SelectItemGroup separator = new SelectItemGroup("------------------------------");
        separator.setDisabled(true);
        consoleList.add(separator);
        SelectItem defaultConsole = new SelectItem(DEFAULT_CONSOLE_ID, LocalizeString.getString(BUNDLE, "default_console_label", null));
        consoleList.add(defaultConsole);
        return consoleList.toArray(new SelectItem[consoleList.size()]);
    }


    public Console getSelConsole() {
        // Loads every managed console with a main page when the list is empty, so this getter
        // works before any explicit load.
        if (consoles == null || consoles.size() == 0) {
            loadAvailableConsoles();
        }
        for (Console console : consoles) {
            // Matches by id, or, when the default pseudo id is selected, returns the first console
            // whose main page contains STANDARD_CONSOLE_DEF; null when neither matches.
            if (console.getId().equals(selConsoleId)||(isDefaultConsole() && console.getMainPage().indexOf(STANDARD_CONSOLE_DEF)>=0)) {
                return console;
            }
        }
        return null;
    }

    /**Returns selected console Id
     * @return String
     */
    public String getSelConsoleId() {
        return this.selConsoleId;
    }

    /**Sets selected console Id
     * @param newValue
     */
    public void setSelConsoleId(String newValue) {
        // Null or empty values are ignored, so the current selection survives a blank submit.
        if (newValue == null || newValue.length() <= 0) {
            return;
        }
        this.selConsoleId = newValue;
    }


    /**Returns binding on selected console Id
     * @return UIInput
     */
    public UIInput getSelConsoleIdInput() {
        return this.selConsoleIdInput;
    }

    /**Sets binding on selected console Id
     * @param newValue
     */
    public void setSelConsoleIdInput(UIInput newValue) {
        // Keeps the binding only when it carries a local value, and copies that value into
        // selConsoleId so the two stay in step.
        if (newValue == null || newValue.getLocalValue() == null) {
            return;
        }
        this.selConsoleIdInput = newValue;
        this.selConsoleId = this.selConsoleIdInput.getLocalValue().toString();
        LOG.info("selConsoleId = " + selConsoleId);
    }

    /**Returns default console Id
     * @return String
     */
    public String getDefConsoleId() {
        return this.defConsoleId;
    }

    /**Returns boolean if logging in different console
     * @return boolean
     */
    public boolean isChangeConsole() {
        return this.changeConsole;
    }

    /**Sets boolean for logging in different console
     * @param newValue
     */
    public void setChangeConsole(boolean newValue) {
        this.changeConsole = newValue;
    }

    /**Returns console list
     * @return Collection<Console> consoles
     */
    public Collection<Console> getConsoleList() {
        return this.consoles;
    }

    /**Sets console list
     * @param newValue
     */
    public void setConsoleList(ArrayList<Console> newValue) {
        this.consoles = newValue;
        // With exactly one console it becomes the selection, so the user is not asked to choose.
        if (consoles.size() == 1) {
            selConsoleId = getFirstElement(consoles).getId();
        }
    }

    /**
     * Returns the first element in iteration order, or null for an empty collection.
     */
    private <T> T getFirstElement(final Collection<T> collection) {
        final Iterator<T> it = collection.iterator();
        return it.hasNext() ? it.next() : null;
    }


    /**
     * Builds the message shown when the user has no access to the selected console
     *
     * @return the localized error message
     */
    public String getNoAccessRightMsg() {
        String text = "";
        // Three messages: no console at all; a single console, whose name from getSelConsole fills
        // argument 0 of the redirect text; or several consoles, asking the user to pick another.
        if (noAccessToAnyConsole) {
            text = LocalizeString.getString(BUNDLE, "err_access_any_console", null);
        } else if (consoles.size() == 1) {
            String[] s = new String[1];
            s[0] = getSelConsole().getName();
            text = LocalizeString.getString(BUNDLE, "err_no_access_right", null) + " " + LocalizeString.getString(BUNDLE, "err_redirect_another_console", s);
        } else {
            text = LocalizeString.getString(BUNDLE, "err_no_access_right", null) + " " + LocalizeString.getString(BUNDLE, "err_select_another_console", null);
        }
        return text;
    }


    public boolean isHTTPS() {
        try {
            AdminManagerDelegate adminDelegate = DelegateManager.getAdminManagerDelegate();
            SecuritySettingsValue securityValue = adminDelegate.getSecuritySettings();
            // Any protocol other than PROTOCOL_HTTPS counts as plain HTTP.
            if (securityValue.getProtocol() != SecuritySettingsValue.PROTOCOL_HTTPS) {
                return false;
            } else {
                return true;
            }
        } catch (AdminDelegateException ex) {
            LOG.error("LoginBean::isHTTPS() error.", ex);
            return false;
        }
    }

    public String getURL(String serverName) {
        if (isHTTPS())
            return "https://" + serverName + ":" + NetAdmin.getPortHTTPS();
        else
            return "http://" + serverName + ":" + NetAdmin.getPortHTTP();
    }


    /**Returns an object of logged in User profile
     * @return User(login names)
     */
    public User getUserProfile() //get user object from the session map
    {
        FacesContext fc = FacesContext.getCurrentInstance();
        // Returns null when no one has logged in during this session.
        return (User) fc.getExternalContext().getSessionMap().get(USER);
    }

    /**Returns session id
     * @return String
     */
    public String getLoginSessionId() {
        FacesContext fc = FacesContext.getCurrentInstance();
        return (String) fc.getExternalContext().getSessionMap().get("sessionId");
    }

    /**Returns loggedIn boolean
     * @return boolean
     */
    public static boolean isLoggedIn() {
        FacesContext fc = FacesContext.getCurrentInstance();
        // Outside a JSF request there is no FacesContext, so this reports false instead of
        // failing.
        return fc != null ? isLoggedIn((HttpServletRequest) fc.getExternalContext().getRequest(), (HttpServletResponse) fc.getExternalContext().getResponse()) : false;
    }


    public boolean isUserLoggedIn(HttpServletRequest request, HttpServletResponse response) {
        // Assigns and returns in one step, so the bean's loggedIn flag reflects the latest check.
        return loggedIn = isLoggedIn(request, response);
    }


    /**Checks if User is logged in
     * @param request
     * @param response
     * @return boolean
     */
    public static boolean isLoggedIn(HttpServletRequest request, HttpServletResponse response) {
        String loginName=null;
        String pw=null;
        // Credentials placed in the request attributes kmloginName and kmpw take precedence; when
        // both are present, the session and cookie are not consulted.
        if(request !=null){
            if(request.getAttribute("kmloginName")!=null){
                loginName = request.getAttribute("kmloginName").toString();
            }
            if(request.getAttribute("kmpw")!=null){
                pw = request.getAttribute("kmpw").toString();
            }
        }
        if(loginName != null && pw!=null)
        {
            int nValid = validateLogin(loginName, pw, null);
            return nValid == ERR_NOERR;
        }
        User p = null;
        // getSession(false) avoids creating a session only to look for a user.
        HttpSession session = request.getSession(false);
        if (session != null)
            p = (User) session.getAttribute(USER);

        if (p == null) {
            // If the session has no user, the remember-me cookie is tried; a match is stored in
            // the session so later calls find it directly.
            p = RememberMeCookieUtils.authenticateUserByRemembermeToken(request, response, DelegateManager.getUserDelegate());
            if (p != null) {
                addDataToSession(USER, p);
            }
        }

        if (p == null) {
            return false;
        }
        if (p.isLoggedIn()) {
            // The session user is authenticated again on every call with its stored name, password
            // and token, so locking or disabling the account takes effect on the next request.
            int nValid = validateLogin(p.getLoginName(), p.getPassword(), p.getRememberMeToken());
            return nValid == ERR_NOERR;
        } else {
            return false;
        }
    }

    /**
     * validateLogin user (real or should not be true)
     *
     * @param loginName
     * @param password
     * @return int
     */
    public static int validateLogin(String loginName, String password, String rememberMeToken) {

        // Checks run in a fixed order: no user, locked, login delayed, not logged in, disabled,
        // then success. A user who is both locked and disabled therefore gets ERR_ACCOUNT_LOCKED.
        int nValid = ERR_NOERR;
        try {
            AuthenticationDelegate authenticationDelegate = DelegateManager.getAuthenticationDelegate();
            User user = authenticationDelegate.authenticate(loginName, password, rememberMeToken);
            if (user == null) {
                nValid = ERR_ACCOUNT_INVALID;
            } else if (user.isLocked()){
                nValid = ERR_ACCOUNT_LOCKED;
                // Administrators are mailed only when the account is locked and the user's inform
                // flag is set.
                if (user.isInformAdminLock()) {
                    informAdminLock(user);
                }
            } else if (user.isLoginDelayed()){
            	nValid = ERR_ACCOUNT_LOGIN_DELAYED;
            } else if (!user.isLoggedIn()) {
                nValid = ERR_ACCOUNT_INVALID;
            } else if (user.getDisabled() != null && user.getDisabled().equalsIgnoreCase(TRUE)) { // user is disabled
                nValid = ERR_ACCOUNT_DISABLED;
            } else {
                // On success the user is saved and put into the session under USER, which
                // isLoggedIn and hasPermissionGroup rely on.
                DelegateManager.getUserDelegate().updateUser(user);
                addDataToSession(USER, user);
            }
        } catch (Exception e) {
            LOG.error("validateLogin_user: ERROR: " + e.getMessage(), e);
            nValid = ERR_ACCOUNT_INVALID;
        }
        LOG.info("validateLogin_user: nValid: " + nValid);
        return nValid;
    }

    /**
     * @param request
     * @return getLocalIP(Local HostName)
     */
    public static String GetLocalClientIP(HttpServletRequest request) {
        try {
            // Only a loopback client address is replaced by the server's own address; any other
            // client gets "", which tells logLogin to keep the remote address.
            InetAddress l_remote = InetAddress.getByName(request.getRemoteAddr());
            if (!l_remote.isLoopbackAddress()) {
                return "";
            }
            InetAddress localHost = java.net.InetAddress.getLocalHost();
            return localHost.getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes one login record with the name, the result label, the local time and the access
     * point.
     */
    private static void logLogin(final String result, final String loginName) {
        KMLogFile logFile = KMLogFile.getInstance(KMLogFile.Operation.Login, loginName);
        String logFileContent = "";
        logFileContent += "User login name : " + loginName + "\n";
        logFileContent += "Result : " + result + "\n";
        // A new SimpleDateFormat is built per call because that class is not thread-safe and must
        // not be shared.
        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        logFileContent += "Access time : " + DATE_FORMAT.format(calendar.getTime()) + "\n";
        HttpServletRequest httpServletRequest = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
                .getRequest();
        String ip = httpServletRequest.getRemoteAddr();
        String localIP = GetLocalClientIP(httpServletRequest);
        if (!"".equals(localIP)) {
            ip = localIP;
        }
        logFileContent += "Access point : " + ip;
        logFile.writeStr(logFileContent);
        logFile.finalize();
    }


    /*
     * Validate Login (login name and password)
     */
    public void validateLogin(FacesContext context, UIComponent component, Object value) {
        int nValid;
        // Acts as a JSF validator but ignores value and reads both bound inputs; failure is
        // reported by throwing ValidatorException, which stops the action and shows the message.
        try {
            // read the form values
            if (loginNameInput != null && loginNameInput.getLocalValue() != null &&
                    passwordInput != null && passwordInput.getLocalValue() != null) {

                loginName = loginNameInput.getLocalValue().toString();
                password = passwordInput.getLocalValue().toString();
                
    			// An empty name or password is rejected without calling the authentication
    			// delegate.
    			if (loginName != null && password != null && loginName.length()> 0 && password.length()>0){
    				nValid = validateLogin(loginName, password, null);
                    // The log label maps ERR_NOERR to Success and ERR_ACCOUNT_LOCKED to Locked;
                    // every other code, including disabled or delayed, becomes Failed.
                    logLogin(nValid == ERR_NOERR ? "Success" : (nValid == ERR_ACCOUNT_LOCKED ? "Locked" : "Failed"), loginName);
                    
                    try {
                    	// Authenticates again to get a fresh User, moves the last login time to
                    	// the previous one and stamps now; a failure here is only logged and the
                    	// login still counts as successful.
                    	if (nValid == ERR_NOERR) {
                            AuthenticationDelegate authenticationDelegate = DelegateManager.getAuthenticationDelegate();
                            User user = authenticationDelegate.authenticate(loginName, password, null);
                            user.setPreviousLoginTime(user.getLastLoginTime());
                            user.setLastLoginTime(new Date());
                            DelegateManager.getUserDelegate().updateUser(user);
                            addDataToSession(USER, user);
                        }
                    } catch(Exception ex) {
                        LOG.error("Fail to set last login time");
                    }
    			}
    			else {
    				nValid = ERR_ACCOUNT_INVALID;
    			}	
            } else {
                nValid = ERR_ACCOUNT_INVALID;
            }

            if (nValid == ERR_NOERR) {
                // The remember-me choice is read only after a successful check.
                if (rememberMeInput != null && rememberMeInput.getLocalValue() != null) {
                    rememberMe = TRUE.equalsIgnoreCase(rememberMeInput.getSubmittedValue().toString());
                }
            }
        } catch (Exception e) {
            LOG.error("validateLogin_context: " + e.getMessage(), e);
            nValid = ERR_ACCOUNT_INVALID;
        }
        if (nValid == ERR_NOERR) {
            loggedIn = Boolean.TRUE;
            if (rememberMe) {
                // The session user stored during validation is the one whose remember-me token is
                // processed and written to the response.
                RememberMeCookieUtils.processRememberMeToken(getUserProfile(), (HttpServletResponse) context.getExternalContext().getResponse(), DelegateManager.getUserDelegate());
            }
            // Logs the version and system details for a successful login only.
            logInformation(loginName);
            LOG.info("validateLogin_context: nValid: " + nValid);
        } else {
            loggedIn = Boolean.FALSE;

            FacesMessage message;
            if (nValid == ERR_ACCOUNT_DISABLED) {
                message = LocalizeString.getMessage(BUNDLE, "err_account_disabled", null);
            } else if (nValid == ERR_ACCOUNT_LOCKED) {
                message = LocalizeString.getMessage(BUNDLE, "err_account_locked", null);
            } else {
                message = LocalizeString.getMessage(BUNDLE, "err_name_password_invalid", null);
                AuthenticationDelegate authenticationDelegate = DelegateManager.getAuthenticationDelegate();
                userByLogin = authenticationDelegate.getUserByLoginName(loginName);
            }
            message.setSeverity(FacesMessage.SEVERITY_ERROR);
            throw new ValidatorException(message);
        }
    }


    private boolean isDefaultConsole() {
        // The comparison is case-insensitive, so "DEFCON" also selects automatic console choice.
        return DEFAULT_CONSOLE_ID.equalsIgnoreCase(getSelConsoleId());
    }
    /**Resolves the console to open after login
     * @return String
     */
    public String submitLogin() {
        // Outcome "login" opens the chosen console and "changeconsole" shows the console chooser;
        // changeConsole and noAccessToAnyConsole tell that view why it was shown.
        changeConsole = false;
        if (isDefaultConsole()) {            
            FacesContext fc = FacesContext.getCurrentInstance();
            User p = (User) fc.getExternalContext().getSessionMap().get(USER);
            try {
                UserDelegate userDelegate = DelegateManager.getUserDelegate();
                // Any exception, including a missing session user, is treated as having no
                // preferred console.
                defConsoleId = userDelegate.getPreferredConsole(p.getId());
            } catch (Exception ex) {
                defConsoleId = null;
            }
            Console c = null;
            if (defConsoleId != null && defConsoleId.length() > 0) {
                // The preferred console is kept only if it is in the loaded list, is managed, and
                // the user holds a permission starting with its prefix.
                boolean find = false;
                for (Console console : consoles) {
                    c = console;
                    if (c.getId().equals(defConsoleId)) {
                        if (c.getManaged().equalsIgnoreCase(FALSE))
                            defConsoleId = null;
                        else
                            find = true;
                        break;
                    }
                }
                if (find) {
                    if (!hasPermissionGroup(c.getPrefix()))
                        defConsoleId = null;
                } else
                    defConsoleId = null;
            }
            // First fallback: the console whose prefix is STANDARD_CONSOLE_DEF, if the user has
            // permissions in that group.
            if (defConsoleId == null || defConsoleId.length() <= 0) {
                defConsoleId = "";
                if (hasPermissionGroup(STANDARD_CONSOLE_DEF)) {
                    for (Iterator iterator = consoles.iterator(); iterator.hasNext();) {
                        c = (Console) iterator.next();
                        if (c.getPrefix().equalsIgnoreCase(STANDARD_CONSOLE_DEF) == false)
                            continue;
                        defConsoleId = c.getId();
                        break;
                    }
                }
            }
            // Second fallback: the STANDARD_CONSOLE console, tried only while no id has been
            // found.
            if (defConsoleId.length() <= 0 && hasPermissionGroup(STANDARD_CONSOLE)) {
                for (Iterator iterator = consoles.iterator(); iterator.hasNext();) {
                    c = (Console) iterator.next();
                    if (c.getPrefix().equalsIgnoreCase(STANDARD_CONSOLE) == false)
                        continue;
                    defConsoleId = c.getId();
                    break;
                }
            }

            // Last fallback: the first managed console with a non-null prefix outside the two
            // standard prefixes for which the user has a permission.
            if (defConsoleId.length() <= 0) {
                for (Iterator iterator = consoles.iterator(); iterator.hasNext();) {
                    c = (Console) iterator.next();
                    if (c.getManaged().equalsIgnoreCase(FALSE))
                        continue;
                    if (c.getPrefix() == null)
                        continue;
                    if (c.getPrefix().equalsIgnoreCase(STANDARD_CONSOLE) || c.getPrefix().equalsIgnoreCase(STANDARD_CONSOLE_DEF))
                        continue;

                    if (hasPermissionGroup(c.getPrefix()) == false)
                        continue;

                    defConsoleId = c.getId();
                    break;
                }
            }
            selConsoleId = defConsoleId;
            LOG.info("selConsoleId = " + selConsoleId);
            // With no usable console the user stays logged out, and the chooser gets the full list
            // from loadConsoles together with the no-access message.
            if (selConsoleId.length() <= 0) {
                loggedIn = Boolean.FALSE;
                noAccessToAnyConsole = true;
                selConsoleId = "";
                loadConsoles();
                changeConsole = true;
                return "changeconsole";
            } else {
                // Clearing loginName on success leaves no name in the bean once the console is
                // opened.
                loginName = "";
                changeConsole = false;
                return "login";
            }
        }else{

            // For an explicit choice, only the selected console's permission prefix is checked;
            // getSelConsole loads consoles first if the list is empty.
            if (hasPermissionGroup(getSelConsole().getPrefix()) == false) {
                loggedIn = Boolean.FALSE;
                // Narrows the list to permitted consoles. With none, the full list is reloaded and
                // flagged as no access; with one, it is preselected.
                loadValidConsoles();
                if (consoles.size() <= 0) {
                    noAccessToAnyConsole = true;
                    selConsoleId = "";
                    loadConsoles();
                } else if (consoles.size() == 1) {
                    selConsoleId = getFirstElement(consoles).getId();
                }
                changeConsole = true;
                return "changeconsole";
            } else {
                loginName = "";
                changeConsole = false;
                return "login";
            }
        }
    }

    /**Returns boolean if there is access to console
     * @return boolean
     */
    public boolean isNoAccessToAnyConsole() {
        return this.noAccessToAnyConsole;
    }

    /**Sets boolean for access to console
     * @param newValue
     */
    public void setNoAccessToAnyConsole(boolean newValue) {
        this.noAccessToAnyConsole = newValue;
    }

    /**Returns boolean for permission group
     * @param permissionIdStart
     * @return
     */
    public boolean hasPermissionGroup(String permissionIdStart) {
        // Returns true on the first permission of any of the user's roles whose id starts with the
        // prefix; an empty prefix matches any permission, and no session user gives false.
        FacesContext fc = FacesContext.getCurrentInstance();
        User u = (User) fc.getExternalContext().getSessionMap().get(USER);
        if (u == null) {
            return false;
        } else {
            RoleDelegate rd = DelegateManager.getRoleDelegate();
            PermissionDelegate pd = DelegateManager.getPermissionDelegate();
            Role r;
            Permission p;
            List<Role> roles = (List) rd.getRolesByUserId(u.getId());

            for (Iterator<Role> iterator = roles.iterator(); iterator.hasNext();) {
                r = iterator.next();
                // One permission query per role, stopping at the first match.
                List<Permission> permissions = (List) pd.getPermissionsByRoleId(r.getId());
                for (Iterator<Permission> iterator_r = permissions.iterator(); iterator_r.hasNext();) {
                    p = iterator_r.next();
                    if (p.getId().startsWith(permissionIdStart)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**loadValidConsoles get current logged in user roles and permission group ids
     * set current console prefix with permission group Id
     */
    private void loadValidConsoles() {
    	List modules = null;
        consoles.clear();
        try {
            FrameworkDelegate fwkDelegate = DelegateManager.getFrameworkDelegate();

            LOG.debug("fwkDelegate.getAllModules()...");
            modules = (List) fwkDelegate.getAllModules();
            for (Iterator it = modules.iterator(); it.hasNext();) {
                Module item = (Module) it.next();
                if (item.getMainPage() == null || item.getMainPage().length() <= 0)
                    continue;

                if (item.getManaged() != null && item.getManaged().equalsIgnoreCase(FALSE))
                    continue;

                String prefix = item.getPermissionPrefix();
                // When a module has no permission prefix, it is taken from the main page: for
                // example "/npdm-web/index.jsp" gives "npdm" at the first dash, and
                // "/fwk/main.jsp" gives "fwk" at the first slash.
                if (prefix == null || prefix.length() <= 0) {
                    // The earlier check for an empty main page means the string has at least one
                    // character here, so substring(1) cannot fail.
                    String main = item.getMainPage().substring(1);
                    int n;
                    n = main.indexOf("-");
                    if (n > 0)
                        prefix = main.substring(0, n);
                    else {
                        n = main.indexOf("/");
                        if (n > 0)
                            prefix = main.substring(0, n);
                        else
                            prefix = "";
                    }
                }

                if (hasPermissionGroup(prefix) == false)
                    continue;

                consoles.add(new Console(item));
            }
            // Selects the first permitted console, or "" when none is permitted.
            selConsoleId = consoles.size() <= 0 ? "" : getFirstElement(consoles).getId();
        } catch (Exception ex) {
            // If loading fails partway, the consoles added so far stay in the list.
            LOG.error("LoginBean::loadconsolesFromDB() fwkDelegate.getAllModules() exception.", ex);
        }
    }


    /**
     * Retrieving "modules" from datatable
     */
    public void loadConsoles() {
        // Loads every managed module with a main page, whatever the user's permissions; the
        // chooser uses this list after a failed console check.
        consoles.clear();
        try {
            FrameworkDelegate fwkDelegate = DelegateManager.getFrameworkDelegate();

            List modules = (List) fwkDelegate.getAllModules();
            for (Iterator it = modules.iterator(); it.hasNext();) {
                Module item = (Module) it.next();
                if (item.getMainPage() == null || item.getMainPage().length() <= 0)
                    continue;
                if (item.getManaged() != null && item.getManaged().equalsIgnoreCase(FALSE))
                    continue;
                consoles.add(new Console(item));

                // When any module's main page contains STANDARD_CONSOLE_DEF, both the default and
                // the selected id become the default pseudo id.
                if (item.getMainPage().indexOf(STANDARD_CONSOLE_DEF) >= 0) {
                    defConsoleId = DEFAULT_CONSOLE_ID;
                    selConsoleId = DEFAULT_CONSOLE_ID;
                }
            }
        }
        catch (Exception ex) {
            LOG.error("LoginBean::loadConsoles() fwkDelegate.getAllModules()", ex);
        }
    }

   /**loadAvailableConsoles get all specified consoles from modules datatable
     */
    public void loadAvailableConsoles() {
        // Uses the same filter as loadConsoles but leaves the selection and default ids unchanged.
        consoles.clear();
        try {
            FrameworkDelegate fwkDelegate = DelegateManager.getFrameworkDelegate();

            List modules = (List) fwkDelegate.getAllModules();
            for (Iterator it = modules.iterator(); it.hasNext();) {
                Module item = (Module) it.next();
                if (item.getMainPage() == null || item.getMainPage().length() <= 0)
                    continue;

                if (item.getManaged() != null && item.getManaged().equalsIgnoreCase(FALSE))
                    continue;

                consoles.add(new Console(item));
            }
        } catch (Exception ex) {
            LOG.error("LoginBean::loadConsoles() fwkDelegate.getAllModules()", ex);
        }
    }


    /**clean sets bean attributes
     * 
     */
    public void clean(){
        // Resets per-login input and console state; loggedIn, selConsoleId, defConsoleId and
        // userByLogin keep their values.
        loginName = null;
        password = null;
        loginNameInput = null;
        passwordInput = null;
        rememberMe = false;
        consoles.clear();
        changeConsole = false;
        noAccessToAnyConsole = false;
    }

    /**addDataToSession given specified key and value
     * @param key
     * @param value
     */
    public static void  addDataToSession(String key, Object value)
    {
        FacesContext fc = FacesContext.getCurrentInstance();
        // Writes into the current session map, which is where isLoggedIn and getUserProfile look
        // for the user.
        fc.getExternalContext().getSessionMap().put(key, value);
    }

    /**logInformation log system information
     * @param loginName
     */
    private void logInformation(String loginName) {
        try {
            Properties prop = System.getProperties();
            if (prop != null) {
                // Only the version appears in clear text; the user, locale, OS and JVM details are
                // passed through DESCrypto.encrypt before they reach the log.
                LOG.info("\n Net Admin " + getVersion() + "\n{"
                        + DESCrypto.encrypt("\n Login User: " + loginName
                        + "\n Locale Browser: " + getLocale()
                        + "\n Locale System: " + Locale.getDefault()
                        + "\n home.dir: " + NetAdmin.getString("home")
                        + "\n user.dir: " + System.getProperty("user.dir")
                        + "\n \n OS: " + prop.getProperty("os.name") + " v." + prop.getProperty("os.version")
                        + "\n architecture: " + prop.getProperty("os.arch")
                        + "\n user.name: " + prop.getProperty("user.name")
                        + "\n country: " + prop.getProperty("user.country")
                        + "\n language: " + prop.getProperty("user.language")
                        + "\n timezone: " + prop.getProperty("user.timezone")
                        + "\n file encoding: " + prop.getProperty("file.encoding")
                        + "\n \n JAVA v." + prop.getProperty("java.runtime.version")
                        + "\n runtime name: " + prop.getProperty("java.runtime.name")
                        + "\n vendor: " + prop.getProperty("java.vm.vendor")
                        + "\n class version: " + prop.getProperty("java.class.version")
                        + "\n specification version: " + prop.getProperty("java.specification.version")
                        + "\n vm specification version: " + prop.getProperty("java.vm.specification.version")
                        + "\n vm version: " + prop.getProperty("java.vm.version")
                        + "\n vm info: " + prop.getProperty("java.vm.info")) + "}");
            }
        } catch (Exception ex) {
            // Failures, including in getVersion or encryption, are only logged so that login is
            // not interrupted.
            LOG.error("#System Settings Information# " + ex.getMessage());
        }
    }

    private static void informAdminLock(User user) {
        LOG.info("informAdminLock: " + user.getLoginName());
        // The account's login name fills argument 0 of the localized notice; if the bundle yields
        // nothing, a fixed English text is used.
        Collection admins = DelegateManager.getUserDelegate().getUsersByRoleId(ROLE_ADMINISTRATOR);
        String []s= {user.getLoginName()};
        String msg = LocalizeString.getString(BUNDLE, "notif_user_locked", s);
        LOG.info("informAdminLock: message: " + msg);
        if ((msg == null) || (msg.isEmpty())) {
            msg = "User account is locked: " + user.getLoginName(); 
        }
        EmailSender emailSender = DelegateManager.getEmailSender();
        // Each administrator gets one mail, sent to the first e-mail address if it is set and
        // otherwise to the second; a failure is logged and the loop continues with the next
        // administrator.
        for (Object obj : admins) {
            User admin = (User) obj;
            String[] to = new String[1];
            try {
                if (admin.getEmailOne() != null && admin.getEmailOne().length() > 0) {
                    to[0] = admin.getEmailOne();
                    emailSender.sendEmail(to, msg, msg, null);
                } else if (admin.getEmailTwo() != null && admin.getEmailTwo().length() > 0) {
                    to[0] = admin.getEmailTwo();
                    emailSender.sendEmail(to, msg, msg, null);
                }
            } catch(Exception ex) {
                LOG.error("informAdminLock: " + ex.getMessage(), ex);
            }
        }
    }
    
   /**getVersion of netadmin from "version/netadmin.properties"
    * @return String version
    */
    private String getVersion() {
        // Reads the properties file over HTTP from this server's own HTTP port; the result is ""
        // on error, or null if the file has no version key.
        String versionFilePath = "http://localhost:" + String.valueOf(NetAdmin.getPortHTTP()) + "/fwk-web/conf/version/netadmin.properties";
        String version = "";
        try {
            URL url = new URL(versionFilePath);
            URLConnection urlConn = url.openConnection();
            try (InputStream rawStream = urlConn.getInputStream()) {
                Properties properties = new Properties();
                properties.load(rawStream);
                version = properties.getProperty("version");
            }
        }
        catch (MalformedURLException e1) {
            LOG.error("#LoginBean# getVersion() MalformedURLException: " + e1.getMessage());
        }
        catch (IOException e2) {
            LOG.error("#LoginBean# getVersion() IOException: " + e2.getMessage());
        }
        return version;
    }
    
    public static Locale getLocale() {
        FacesContext context = FacesContext.getCurrentInstance();
        Locale locale = context.getExternalContext().getRequestLocale ();
        // Falls back to the JVM default locale when the request gives none.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }
    
    public void sendResetPasswordMessage() {
        // Does nothing unless a failed login recorded userByLogin.
        if (userByLogin != null) {
            EmailSender emailSender = DelegateManager.getEmailSender();
            // A random UUID is saved on the user as the reset token; only an encrypted,
            // URL-encoded form goes into the link.
            String passwordResetToken = UUID.randomUUID().toString();
            userByLogin.setPasswordResetToken(passwordResetToken);
            DelegateManager.getUserDelegate().updateUser(userByLogin);
            FacesContext context = FacesContext.getCurrentInstance();
            String preparedToken = null;
            try {
                preparedToken = URLEncoder.encode(DESCrypto.encrypt(passwordResetToken), "UTF-8");
            } catch (Exception ex) {
            }
            // The link uses the server's local name with the protocol and port from getURL, then
            // the reset page path and the token in parameter t.
            String link = getURL(((HttpServletRequest) context.getExternalContext().getRequest()).getLocalName()) + "/netadmin/jsp/restorepassword.faces?t=" + preparedToken;
            String []s= {link};
            String subject = LocalizeString.getString(BUNDLE, "password_reset_message_subject", null);
            String content = LocalizeString.getString(BUNDLE, "password_reset_message", s);
            try {
                // Prefers the first e-mail address and falls back to the second, as
                // informAdminLock does.
                if (userByLogin.getEmailOne() != null && userByLogin.getEmailOne().length() > 0) {
                    emailSender.sendEmail(new String[]{userByLogin.getEmailOne()}, subject, content, null);
                } else if (userByLogin.getEmailTwo() != null && userByLogin.getEmailTwo().length() > 0) {
                    emailSender.sendEmail(new String[]{userByLogin.getEmailTwo()}, subject, content, null);
                }
            } catch (Exception ex) {
                LOG.error("sendResetPasswordMessage: " + ex.getMessage(), ex);
            }
        }
    }
    
    public String resetPassword() {
        FacesContext context = FacesContext.getCurrentInstance();
        // Reverses the link encoding: getParameter has already URL-decoded t, and
        // DESCrypto.decrypt recovers the token; the delegate's return string is used as the
        // navigation outcome.
        String parameter = ((HttpServletRequest) context.getExternalContext().getRequest()).getParameter("t");
        String token = DESCrypto.decrypt(parameter);
        return DelegateManager.getUserDelegate().resetUsersPassword(token);
    }

    public String getReadmeFileName(){
        // Uses the configured readme name, falling back to Readme.html when the lookup throws or
        // returns null or "".
        String readmeFileName=DEFAULT_README_FILE_NAME;
        try {
        	readmeFileName = NetAdmin.getString("application.readme.filename");
        } 
        catch (Exception e){ 
        	readmeFileName=DEFAULT_README_FILE_NAME; 
        }     
        if (readmeFileName==null || "".equals(readmeFileName)){ 
        	readmeFileName=DEFAULT_README_FILE_NAME; 
        }
        if(LocalizeString.isJapanese(FacesContext.getCurrentInstance())) {
            // For Japanese users "_jp" is inserted before the last dot, so "Readme.html" becomes
            // "Readme_jp.html".
            String fileName = readmeFileName.substring(0, readmeFileName.lastIndexOf("."));
            String extension = readmeFileName.substring(readmeFileName.lastIndexOf("."));
            readmeFileName = fileName + "_jp" + extension;
        }
        return readmeFileName;
    }

    public String getProductDescriptionString(){
        // The chosen readme file name fills argument 0 of the localized description.
        return LocalizeString.getString(BUNDLE, "about_description1", new String [] {getReadmeFileName()});
    }
}
