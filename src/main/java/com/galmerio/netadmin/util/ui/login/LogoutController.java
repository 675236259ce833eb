/*
 * Ends a user's login in one of two ways. logoutKMnetAdmin stores the command and the calling
 * module id as request attributes, then forwards the same request to a logout servlet in another
 * web application through a cross-context dispatch. logoutSelf tears down the local HTTP session.
 * Both methods log and swallow exceptions, so callers get no sign of failure.
 */
package com.galmerio.netadmin.util.ui.login;

import com.galmerio.netadmin.util.ui.ActionDefine;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogoutController
    implements ActionDefine
{
    private static final Log LOG = LogFactory.getLog("LogoutController");

    public static void logoutKMnetAdmin(HttpServletRequest request,
                                        HttpServletResponse response,
                                        ServletContext context,
                                        String callingModuleId,
                                        String cmd)
    { // logout KMnetAdmin
        LOG.info("logoutAll: " + callingModuleId);

        try
        { // define cmd attribute ("logout" or "logout_timeout") for the LogoutServlet
            // The forwarded request is this same object, so the target servlet reads exactly these
            // attributes; they must be set before the forward.
            request.setAttribute(CMD, cmd);
            // pass the callingModuleId as the requester moduleID to KMnetAdmin server
            request.setAttribute(ATTR_MODULE_ID, callingModuleId);
            // getContext returns null when the container refuses cross-context access, and the
            // resulting exception ends up in the catch below.
            ServletContext resultContext = context.getContext
                ("/netadmin/servlet/LogoutServlet");
            resultContext.getRequestDispatcher(SERVLET_LOGOUT)
                         .forward(request, response);
        }
        catch (Exception e)
        {
            LOG.error("logoutAll: " + e.getMessage(), e);
        }
    }


    public static void logoutSelf(HttpServletRequest request,
                                  HttpServletResponse response,
                                  String callingModuleID)
    {
        LOG.info("logoutSelf: "+ callingModuleID);

        try
        { // get http session
            // Passing false means no session is created just to be destroyed; a null result is
            // only logged.
            HttpSession session = request.getSession(false);

            if (session != null)
            { // if have the user profile in session
                // remove the user session
                if (session.getAttribute(ATTR_USER_PROFILE )!= null)
                {
                    session.removeAttribute(ATTR_USER_PROFILE );
                }

                // do invalidate session
                LOG.info("logoutSelf: invalidate session: " + session.getId());
                // After invalidate the session object can no longer be used; a second invalidate
                // on it throws IllegalStateException, which the catch below logs.
                session.invalidate();
            }
            else
            {
                LOG.info("logoutSelf: session is NULL");
            }
        }
        catch (Exception e)
        {
            LOG.error("logoutSelf: "+ e.getMessage(), e);
        }
    }


}
