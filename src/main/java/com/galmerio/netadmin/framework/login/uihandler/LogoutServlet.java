/*
 * Logs a user out of every module console and then resets the HTTP session. doGet and doPost both
 * call processRequest, which acts only when the request attribute "cmd" is logout or
 * logout_timeout. It first includes each other module's action servlet on the same request and
 * response, overwriting the cmd and module_id attributes for each one. It then clears the
 * remember-me token, invalidates the session, opens a new one, and writes an empty line as the
 * body.
 */
package com.galmerio.netadmin.framework.login.uihandler;

import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.login.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.login.ui.util.RememberMeCookieUtils;
import com.galmerio.netadmin.framework.model.Module;
import com.galmerio.netadmin.framework.model.User;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogoutServlet extends HttpServlet 
{
	private static final long serialVersionUID = -2970369131442852604L;

    private static final Log LOG = LogFactory.getLog ("LogoutServlet"); 
    
    /**
     * These are request attribute keys, not request parameter names; processRequest reads and
     * writes them with get/setAttribute.
     */
    private String PARAM_CMD = "cmd";
    private String CMD_LOGOUT = "logout";
    private final String PARAM_CMD_LOGOUT_TIMEOUT = "logout_timeout";

    private String PARAM_MODULE_ID = "module_id";
    
    private ServletConfig servletConfig = null;
    
    public LogoutServlet()
    {
        super();
    }

    @Override
    public void destroy()
    {
        super.destroy();
        servletConfig = null;
    }

    @Override
    public void init() throws ServletException
    {
        servletConfig = this.getServletConfig();
    }

    /**
     * Overrides the GenericServlet version so this class keeps its own config field, which the
     * overridden getServletConfig returns.
     */
    public void init (ServletConfig servletConfig) throws ServletException
    {
        super.init (servletConfig);
        // Assigned after super.init because super.init calls init(), which copies this field
        // through the overridden getter; setting it last keeps the passed config.
        this.servletConfig = servletConfig;
    }

    /**
     * Returns the servlet config object
     * @return An instance of the servlet config object.
     */
    @Override
    public ServletConfig getServletConfig()
    {
        return servletConfig; 
    }
    
    /**
     * Executes doGet
     * @param request The servlet request.
     * @param response The servlet response.
     */
    public void doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException,java.io.IOException 
    {
        processRequest(request, response);
    }

    /**
    * Executes doPost 
    * @param request The servlet request.
     * @param response The servlet response.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        processRequest(request, response);
    }
    
    private void processRequest(HttpServletRequest request,HttpServletResponse response) throws ServletException,java.io.IOException 
    {
        String attrCMD = (String) request.getAttribute(PARAM_CMD);
        String callingModule = (String) request.getAttribute(PARAM_MODULE_ID);
        LOG.info("processRequest: " + callingModule + " -> " + attrCMD);

        // A missing or unknown command returns with no body written and the session untouched; the
        // match ignores case, so "LOGOUT" counts.
        if (attrCMD == null || 
                (!attrCMD.equalsIgnoreCase(CMD_LOGOUT) && !attrCMD.equalsIgnoreCase(PARAM_CMD_LOGOUT_TIMEOUT))){
            return;
        }
        
        try {
            // The key is the literal "PARAM_CMD", separate from "cmd", so the original command
            // survives logoutAllConsoles overwriting "cmd" per module.
            request.setAttribute("PARAM_CMD", attrCMD);
            logoutAllConsoles(request, response, callingModule);
            
            // logoutAllConsoles has already called getSession(), which creates a session when none
            // exists, so this lookup normally finds one.
            HttpSession session = request.getSession(false);
            if (session != null) {
                // The user is looked up from the remember-me token in the request, and the
                // response is passed so the token can be removed from the client as well as the
                // store.
                String token = RememberMeCookieUtils.getRememberMeToken(request);
                User user = RememberMeCookieUtils.getUserByRememberMeToken(token);
                if (user != null) {
                    RememberMeCookieUtils.removeRememberMeToken(user, response, DelegateManager.getUserDelegate());
                }
                LOG.info("processRequest: invalidate session: " + session.getId());
                session.invalidate();
            } else {
                LOG.info("processRequest: session is NULL");
            }
        } catch (Exception ex) {
            LOG.error("processRequest: " + ex.getMessage(), ex);
        }
        // create a new session
        try {
            // A fresh session is opened after invalidation; failures here are logged without a
            // stack trace and the empty response is still written.
            request.getSession(true);
            LOG.info("processRequest: SESSION NEW: CREATED - OK");
        } catch (Exception ex) {
            LOG.error("processRequest: SESSION NEW: " + ex.getMessage());
        }
        
        PrintWriter out = response.getWriter();
        out.println("");
        out.flush();
        out.close();
    }
    
    public void logoutAllConsoles (HttpServletRequest request,HttpServletResponse response, String callingModule)
    {
        try {
            FrameworkDelegate fwkDelegate = DelegateManager.getFrameworkDelegate();
            HttpSession session = request.getSession();
            User user = (User) session.getAttribute("userProfile");
            String attrCMD = (String) request.getAttribute (PARAM_CMD);
            
            // The modules come back untyped and are cast one by one; a non-Module element throws
            // into the outer catch and ends the loop.
            for (Object o : fwkDelegate.getAllModules()) {
                Module item = (Module) o;
                
                // skip the calling module, i.e.. because it has already be logout
                if (callingModule != null && item.getId().equals(callingModule)) {
                    continue;
                }

                LOG.info("logoutAllConsoles: " + item.getId() + ": started");
                try {
                    // We need to include the hosting servlet
                    // with the proper attributes including the user profile
                    // and command logout
                    // Also the leading context path needs to be stripped
                    // so it can point at the right servlet
                    if (attrCMD == null) {
                        attrCMD = CMD_LOGOUT;
                    }
                    request.setAttribute(PARAM_CMD, attrCMD);
                    request.setAttribute(PARAM_MODULE_ID, item.getId());
                    // The saved profile is put back before each include, in case an earlier
                    // module's logout removed it; a null user clears the attribute.
                    request.getSession().setAttribute("userProfile", user);
    
                    String forwardServlet = item.getActionServlet();
                    // Example: "/admin/servlet/Logout" drops its first character to give
                    // "admin/servlet/Logout", the first slash is at 5, and path becomes
                    // "/servlet/Logout". A value with no slash after its first character makes
                    // indexOf return -1 and substring throw, which the per-module catch logs.
                    if (forwardServlet != null && forwardServlet.length() >= 1) {
                        String path = forwardServlet.substring(1);
                        int n = path.indexOf("/");
                        path = path.substring(n);
    
                        // The context is found from the full servlet path. The container returns
                        // null when that context is not reachable from this one, and the module is
                        // then skipped.
                        ServletContext context = this.getServletContext().getContext(forwardServlet);
                        if (context == null) {
                            LOG.error("logoutAllConsoles: " + item.getId() + ": context is NULL for " + forwardServlet);
                            continue;
                        }
                        RequestDispatcher dispatcher = context.getRequestDispatcher(path);
                        if (dispatcher == null) {
                            LOG.error("logoutAllConsoles: " + item.getId() + ": dispatcher is NULL for " + path);
                            continue;
                        }
                        // The include writes into this response, so each module's output comes
                        // before the final empty line.
                        dispatcher.include(request, response);
                        LOG.info("logoutAllConsoles: " + item.getId() + ": completed");
                    } else {
                        LOG.error("logoutAllConsoles: " + item.getId() + ": ActionServlet: " + forwardServlet);
                    }
                } catch (Exception exm) {
                    // One module's failure is logged and the loop moves on to the next; the outer
                    // catch covers failures getting the delegate, the session or the module list.
                    LOG.error("logoutAllConsoles: " + item.getId() + ": Logout FAILED " + exm.getMessage(), exm);
                }
            }
        } catch (Exception ex) {
            LOG.error("logoutAllConsoles: FAILED: " + ex.getMessage(), ex);
        }
    }
}
