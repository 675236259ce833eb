/*
 * Routes Ajax calls from the tree, list and map views, plus session commands, through one
 * processRequest reached from both doGet and doPost. It first gets the FacesContext from the base
 * class, picks the client CSRF token out of the parameters and logs a missing cookie. It then
 * chooses one branch by matching the cmd parameter case-insensitively against the EventDefs
 * constants. Session commands are handled here: LAST_ACTIVITY in the session map records the last
 * click, and the tree refresh compares it with the session timeout. Other commands go to the three
 * controller fields, whose string results the base-class writers send as XML or JSON; the request
 * then ends with responseComplete.
 */
package com.galmerio.netadmin.device.ajax.servlet;

import com.galmerio.netadmin.device.ajax.core.EventDefs;
import com.galmerio.netadmin.device.ajax.core.ListviewEventController;
import com.galmerio.netadmin.device.ajax.core.MapEventController;
import com.galmerio.netadmin.device.ajax.core.TreeEventController;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.util.ui.login.LogoutController;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * @description this is a Servlet Controller
 * for processing Ajax requests across all managed
 * components, like ListView, TreeView and Map.
 * 
 */
public class EventControllerServlet extends AjaxServlet implements EventDefs {

	private static final long serialVersionUID = 2383239380708367513L;
	
	private static Logger LOG = Logger.getLogger("NPDM-EventControllerServlet");
	
	/**
	 * Session-map key holding the millisecond time of the last click command; the tree refresh
	 * reads it to decide whether the idle limit has passed.
	 */
	public static final String LAST_ACTIVITY = "LAST_ACTIVITY";
	/**
	 * Name of the cookie whose presence is checked; a missing cookie is only logged.
	 */
	public static final String COOKIE_NAME = "KNA31";
	
	/**
	 * Each controller is created once per servlet instance and shared by every request that
	 * instance handles, including concurrent ones.
	 */
	TreeEventController tree = new TreeEventController();
	MapEventController map = new MapEventController();
	ListviewEventController lv = new ListviewEventController();
	
	/**
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
    public void doGet( HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        
        processRequest(request,response);
    }
    
	/**
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
    public void doPost( HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    	
        // Both verbs run the same dispatch, so a command behaves the same whichever method the
        // client uses.
        processRequest(request,response);
    }
    
	/**
	 * @param request
	 * @param response
	 * @param csrfSecurityToken
	 * @throws ServletException
	 * @throws IOException
	 * 
	 * @description Check server-side and client-side tokens to prevent CSRF attack
	 */
    private boolean isOperationSafe( HttpServletRequest request, HttpServletResponse response, String csrfSecurityToken)
    throws ServletException, IOException {
    	
		// getSession(false) returns null rather than creating a session; that null then fails at
		// getAttribute, and the catch turns the failure into false.
		HttpSession session = request.getSession(false);
		
		try 
		{
	    	/* Retrieve server-side token (saved in session) */
	    	String storedToken = (String) session.getAttribute("csrfSecurityToken"); 

			// The client token must be present and must equal the session's stored token exactly,
			// case included. A missing stored token throws inside the try and also yields false.
			if(csrfSecurityToken != null && storedToken.equals(csrfSecurityToken))
			{
				/* If condition is true, then operation is safe */
				LOG.info("Server-side and client-side tokens match.");
				return true;
			}
			else
			{
				/* Else condition is true (CSRF attack) */
				LOG.info("Server-side and client-side tokens do not match. Operation has been aborted.");
				return false;
			}
		}
		catch (Exception e) 
		{	
			return false;
		}
    }
    
    /**
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    public void processRequest( HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException {
    	/* Get the client-side value (command) */
        String cmd = request.getParameter(PARAM_CMD);
        
        // No session is created here, so an absent or expired session stays null and leads to the
        // logout reply below.
        HttpSession session = request.getSession(false);
        // The context is obtained before any branch, even without a session, so the controllers
        // and the session-map steps below can use it.
        FacesContext facesContext = getFacesContext(request, response);
        
		String csrfSecurityToken = null;		
		
		/* Print the request parameters and pick up the client-side token */
		Map params = request.getParameterMap();
	    // Only the first value of each parameter is read; later values of a repeated parameter are
	    // ignored.
	    for ( Iterator i = params.keySet().iterator(); i.hasNext(); )
	    {
	        String key = (String) i.next();
	        String value = (String) (((String[]) params.get(key))[0]);
	        
	        System.out.println("processRequest -> key: " + key);
	        // Every parameter is printed to standard output, with the token's value masked.
	        System.out.println("processRequest -> value: " + (key.equalsIgnoreCase("csrfSecurityToken") ? "***" : value));
	        
	        // The key is matched ignoring case; if several spellings arrive, whichever the map
	        // yields last sets the token.
	        if(key.equalsIgnoreCase("csrfSecurityToken"))
	        {
	        	csrfSecurityToken = value;
	        }
	    }
	    
        Cookie[] cookies = request.getCookies();
        
        // The cookie checks only log; a request without the cookie is still processed.
        if (cookies != null && cookies.length != 0)
        {
	        boolean isCookieFound = false;
	        
	        for (Cookie cookie : cookies) 
	        {
	            if (COOKIE_NAME.equals(cookie.getName())) 
	            {
	                isCookieFound = true;
	            }
	        }
	        
	        if (!isCookieFound) 
	        {
	        	LOG.error(cmd + ": " + COOKIE_NAME + " cookie is not exist: " + request.getRemoteAddr());    
	        }	
        }
        else
        {
        	LOG.error(cmd + ": Cookies are not exist: " + request.getRemoteAddr());
        }
        
        // Without a session, every command, whatever it is, gets the XML result "logout".
        if(session == null)
        {
        	LOG.info(cmd + ": session is not exist -> logout");

			/* no session - not logged in, or old cookie */
			StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			sb.append("logout");
			sb.append("</result>");
			sendResponse(response, sb.toString());
        }
        else if(cmd == null)
        {
        	// A session with no command gives 204 and no body.
        	response.setStatus(HttpServletResponse.SC_NO_CONTENT);
        }
        else if(cmd.equalsIgnoreCase(PARAM_CMD_CLICK))
        {
            // A click resets the idle timer that the tree refresh branch measures against, and it
            // sends no body.
            Long currentTime = System.currentTimeMillis();

            facesContext.getExternalContext().getSessionMap().put(LAST_ACTIVITY, currentTime);

        	response.setStatus(HttpServletResponse.SC_NO_CONTENT);
        }
        else if(cmd.equalsIgnoreCase(PARAM_CMD_LOGOUT))
        {
        	// logoutKMnetAdmin runs with reason "logout" before logoutSelf closes the session and
        	// deletes cookies; the "logout" result is written afterwards.
        	LOG.info(cmd + ": " + session.getId());
        		
        	//logout from KMnetAdmin
        	LogoutController.logoutKMnetAdmin(request, response, getServletContext(), DeviceMgnBean.MODULE_ID, "logout");
        	
        	//close session and delete cookies
        	LogoutController.logoutSelf(request, response, DeviceMgnBean.MODULE_ID);
        	
        	StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			sb.append("logout");
			sb.append("</result>");
			
			sendResponse(response, sb.toString());
        }
        else if(cmd.equalsIgnoreCase(PARAM_CMD_LOGOUT_TIMEOUT))
        {
        	// Same order as the plain logout, but passing "logout_timeout" as the reason and
        	// returning that word.
        	LOG.info(cmd + ": " + session.getId());
        		
        	//logout from KMnetAdmin
        	LogoutController.logoutKMnetAdmin(request, response, getServletContext(), DeviceMgnBean.MODULE_ID, "logout_timeout");
        	
        	//close session and delete cookies
        	LogoutController.logoutSelf(request, response, DeviceMgnBean.MODULE_ID);
        	
        	StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			sb.append("logout_timeout");
			sb.append("</result>");

			sendResponse(response, sb.toString());
        }
        else if(cmd.equalsIgnoreCase(PARAM_CMD_PREFERRED_CONSOLE))
        {
        	LOG.info(cmd + ": " + session.getId());
        	
        	// The preferred-console flag is set only if a deviceMgn bean is in the session; the
        	// reply is the same either way.
        	DeviceMgnBean deviceMgn = (DeviceMgnBean) facesContext.getExternalContext().getSessionMap().get("deviceMgn");
        	
        	if(deviceMgn != null)
        		deviceMgn.setPreferredConsole("true");
        	
			StringBuffer sb = new StringBuffer();
			sb.append("<result>");
			sb.append("set_preferred_console");
			sb.append("</result>");

			sendResponse(response, sb.toString());
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_TV_ACTION)) 		// hide/show pool
        {    		
        	sendResponse ( response,
        			tree.getTreeActionResult(request, response,
        					facesContext) );
        }
		else if ( cmd.equalsIgnoreCase(PARAM_CMD_TV_SET_CUR_NODE)) //node's click
        {
			System.out.println("CONDITION CMD: tv_set_cur_node");
			
			// Only this command runs the token check; on a mismatch nothing is written to the
			// response.
			if(isOperationSafe( request, response, csrfSecurityToken) == true)
			{
				//continue with the operation
				sendResponse(response, 
						tree.getTreeCurNodeIdUpdatedResult(request, response, facesContext) );
			}
        } 
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_TV_EXPAND)) //expand&collapse nodes
        {
        	sendResponse ( response,
        			tree.getTreeNodeExpandResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_SET_START)) //set page number, set items per page
        {
        	sendResponse ( response,
        			lv.getLVSetStartResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_SEL_DEV)) //devices's click
        {
        	sendResponse ( response,
        			lv.getLVSelDevicesResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_DEL_NEW_DEV)) //delete new devices
        {
        	sendResponse ( response,
        			lv.getLVDelNewDevicesResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_REF_DEV)) //refresh devices's
        {
        	// Device refreshes are logged with their value parameter and the client address.
        	LOG.info(cmd + ": value: " + request.getParameter(PARAM_VALUE) + "; IP: " + request.getRemoteAddr());
        	sendResponse ( response,
        			lv.getLVRefreshDevicesResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_STATUS_FILTER)) //refresh devices status using filter
        {
        	sendResponse ( response,
        			lv.getLVSetStatusFilterResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_SHOW_UNMANAGED)) //show/hide unmanaged items
        {
        	sendResponse ( response,
        			lv.getLVShowHideUnmanagedResult(request, response,
        					facesContext ) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_SNAPSHOT_START)) //start counters snapshot
        {
        	// Start, progress and stop share one controller method, which receives cmd to tell
        	// them apart.
        	sendResponse ( response,
        			lv.getLVCounterSnapshotResult(request, response,
        					facesContext, cmd ) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_SNAPSHOT_PROGRESS)) //snapshot progress
        {
        	sendResponse ( response,
        			lv.getLVCounterSnapshotResult(request, response,
        					facesContext, cmd ) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_SNAPSHOT_STOP)) //stop counters snapshot
        {
        	sendResponse ( response,
        			lv.getLVCounterSnapshotResult(request, response,
        					facesContext, cmd ) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_SNAPSHOT_DELETE)) //delete snapshot dialog menu
        {
        	sendResponse ( response,
	    			lv.getLVDelCounterSnapshotResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_LV_REFRESH)) 
        {
        	// The list refresh result is sent as JSON, unlike the other list commands, which use
        	// XML.
        	sendJSONResponse ( response,
        			lv.getLVRefreshResult(request, response, 
        					facesContext) );
        }
        else if (cmd.equalsIgnoreCase(PARAM_CMD_TV_REFRESH))
        {
            // Example: with a max inactive interval of 1800 s the limit is 1,800,000 ms, so a last
            // click 31 minutes ago (1,860,000 ms elapsed) gets the XML "logout_timeout" result
            // instead of the JSON refresh. The refresh itself never updates LAST_ACTIVITY, so
            // polling alone does not reset the idle time.
            Long lastActivityTime = (Long) facesContext.getExternalContext().getSessionMap().get(LAST_ACTIVITY);
            
            if(lastActivityTime == null)
            {
            	// A session with no stored time gets one now, so its idle period starts from this
            	// first refresh.
            	LOG.info(cmd + ": " + session.getId() + " last activity time was not found in session. Creating new...");

                Long currentTime = System.currentTimeMillis();
                facesContext.getExternalContext().getSessionMap().put(LAST_ACTIVITY, currentTime);
                
                sendJSONResponse (response,
                        tree.getTVRefreshResult(request, response, facesContext) );
            }
            else if(System.currentTimeMillis() - lastActivityTime > sessionTimeout(session))
            {
            	// The log converts milliseconds to minutes. With a negative interval the limit is
            	// Long.MAX_VALUE, which no elapsed time can exceed, so this branch is not taken.
            	LOG.info(cmd + ": " + session.getId() + " activity time out: " + sessionTimeout(session) / (60 * 1000) + " minutes");

				/* session timeout is expired */
				StringBuffer sb = new StringBuffer();
				sb.append("<result>");
				sb.append("logout_timeout");
				sb.append("</result>");
				sendResponse(response, sb.toString());
            }
            else
            {
                sendJSONResponse (response,
                        tree.getTVRefreshResult(request, response, facesContext) );
            }
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_SET_BG)) //map - set background
        {
        	sendResponse ( response,
        			map.getMapSetBGResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_SET_POS)) //map - set device's pos
        {
        	sendResponse ( response,
        			map.getMapSetPosResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_SEL_DEV)) //devices's click
        {
        	// These four map commands go to one controller method, which gets cmd to choose the
        	// action.
        	sendResponse ( response,
        			map.getMapDevCMDResult(request, response,
        					facesContext, cmd) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_DEL_NEW_DEV)) //delete new devices
        {
        	sendResponse ( response,
        			map.getMapDevCMDResult(request, response,
        					facesContext, cmd) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_REF_DEV)) //refresh devices's
        {
        	sendResponse ( response,
        			map.getMapDevCMDResult(request, response,
        					facesContext, cmd) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_STATUS_FILTER)) //refresh devices status using filter
        {
        	sendResponse ( response,
        			map.getMapDevCMDResult(request, response,
        					facesContext, cmd) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_DEL_LINK)) //delete link
        {
        	sendResponse ( response,
        			map.getMapLinkResult(request, response,
        					facesContext, cmd) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_ZOOM)) //zoom map
        {
        	sendResponse ( response,
        			map.getMapZoomResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_SAVE)) //menu save map
        {
        	sendResponse ( response,
    				map.getMapSaveResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_MV_SETUP)) //menu setup map
        {
        	sendResponse ( response,
    				map.getMapSetupResult(request, response, facesContext) );
        }
        else if ( cmd.equalsIgnoreCase(PARAM_CMD_KEEP_POS)) 
        {
        	sendResponse ( response,
        				map.getMapSetKeepPosResult(request, response, facesContext) );
        }

        else
        {
        	// Any unrecognized command gives 204 and no body.
        	response.setStatus(HttpServletResponse.SC_NO_CONTENT);
        }
        
        // at this point, we won't bring up an xml or any other rendering
        // result into the ViewHandler, so, we render the response here.
        // We also end it here.
        if (facesContext != null) {
        	
        	// Marks the JSF lifecycle as complete so that no view rendering follows the body
        	// already written.
        	facesContext.responseComplete();
        }

        return;
    }
    
    /**
     * Converts the session's max inactive interval from seconds to milliseconds; 1800 becomes
     * 1,800,000. A negative interval, meaning no timeout, maps to Long.MAX_VALUE. The 1000L keeps
     * the multiplication in long arithmetic.
     */
    public static long sessionTimeout(HttpSession session) 
    {
    	return session.getMaxInactiveInterval() < 0 ? Long.MAX_VALUE : session.getMaxInactiveInterval() * 1000L;
    }
}
