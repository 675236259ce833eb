/*
 * Serves two commands through one handler for both GET and POST: a logout named by a request
 * attribute, answered with an empty line, and a translation lookup named by a request parameter,
 * answered with the localized string as UTF-8 text/html. The translation path builds a Locale,
 * reads the key and the fallback level, then walks the servlet's init-parameter bundles in order
 * until one resolves the key. The config kept in a field supplies those bundle names, so lookups
 * depend on init having stored it.
 */
package com.galmerio.netadmin.util.ui.servlet;

import com.galmerio.netadmin.util.ui.ActionDefine;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.login.LogoutController;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import javax.faces.context.FacesContext;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ActionServlet extends HttpServlet implements ActionDefine {

    private static final long serialVersionUID = 2170996600962988930L;

	/**
	 * Holds the config whose init parameters name the bundles; getServletConfig returns it and
	 * destroy clears it.
	 */
	private ServletConfig servletConfig = null;

	@Override
    public void destroy() {
	super.destroy();
	System.out.println("ActionServlet::destroy()");
	servletConfig = null;
    }

    @Override
	public void init() throws ServletException {
	System.out.println("ActionServlet::init()");
	servletConfig = getServletConfig();
    }

    @Override
	public void init(ServletConfig servletConfig) throws ServletException {
	super.init(servletConfig);

	System.out.println("ActionServlet::init(ServletConfig servletConfig)");
	// Must follow super.init: that call runs init(), which reads this field through the overridden
	// getter while it is still null and writes null back.
	this.servletConfig = servletConfig;
    }
    
    @Override
	public ServletConfig getServletConfig() {
    	return servletConfig;
    }
	
	@SuppressWarnings("static-access")
	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			processRequest(request, response);
		} catch (Exception ex) {
			// Every exception, ServletException included, is wrapped in a new ServletException.
			throw new ServletException(ex);
		}
	}
		
    @SuppressWarnings("static-access")
	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {	
		try {
			processRequest(request, response);
		} catch (Exception ex) {
			throw new ServletException(ex);
		}
	}
	
	private void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String attrCMD = (String) request.getAttribute(CMD);
		// The logout command is read from a request attribute, not a parameter, so it must have
		// been set by server-side code such as a filter or a forward, not by the client's query.
		if(attrCMD != null && attrCMD.equalsIgnoreCase(CMD_LOGOUT)) {
			// logout self.
			try {
				String module_id = (String) request.getAttribute(ATTR_MODULE_ID);
				LogoutController.logoutSelf(request, response, module_id);
			} catch(Exception ex) {}

			// Logout failures are discarded above, so the client gets the same empty line whether
			// or not logout worked.
			PrintWriter out = response.getWriter();
			out.println("");
			out.flush();
			out.close();
			return;
		}

		String paramCMD = request.getParameter(CMD);
		// Both translate commands are handled the same way; any other or missing command falls
		// through and this servlet writes no body.
		if(paramCMD != null && (paramCMD.equalsIgnoreCase(CMD_TRANSLATE) || paramCMD.equalsIgnoreCase(CMD_TRANSLATE_OTHER))) {
			// send translation string

			String result = "";
			try {
				result = getTranslationFromSelf(request, response);
			} catch(ServletException ex) {
				throw ex;
			} catch(IOException ex) {
				throw ex;
			} catch(Exception ex) {
				// Other exceptions, such as NumberFormatException from a non-numeric level, become
				// ServletException.
				throw new ServletException(ex);
			}

			PrintWriter out = response.getWriter();
			out.println(result);
			out.flush();
			out.close();
			return;
		}
		
	}

	private String getTranslationFromSelf(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Locale locale = null;
		String lang = request.getParameter(PARAM_LANGUAGE);
		if(lang != null && !lang.equals("")) {
			// The language splits on underscores: "en" gives Locale("en"), "en_US" gives
			// Locale("en", "US"), and a third part becomes the variant, with any later parts
			// dropped.
			if(lang.indexOf("_") < 0) {
				locale = new Locale(lang);
			} else {
				String [] langParam = lang.split("_");
				if(langParam.length == 0) {
					locale = new Locale(lang);
				} else if(langParam.length == 1) {
					locale = new Locale(langParam[0]);
				} else if(langParam.length == 2) {
					locale = new Locale(langParam[0], langParam[1]);
				} else if(langParam.length >= 3) {
					locale = new Locale(langParam[0], langParam[1], langParam[2]);
				}
			}
		} else {
			// Without a language, LocalizeString picks the locale from whatever FacesContext is
			// current on this thread.
			locale = LocalizeString.getLocale(FacesContext.getCurrentInstance());
		}

		String key = request.getParameter(PARAM_KEY);
		if(key == null || key.equals("")) {
			throw new ServletException("Parameter key must be passed...");
		}

		String levelS = request.getParameter(PARAM_LEVEL);
		int level = 0;
		if(levelS != null && levelS.length() > 0) {
			// Level defaults to 0, which means only the base bundle is tried.
			level = Integer.parseInt(levelS);
		}

		// class loader used for the bundle lookup
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if(loader == null) {
			loader = ClassLoader.getSystemClassLoader();
		}
        
        // set response type, locale and encoding
		response.setContentType("text/html");
		// Encoding is set after the locale so UTF-8 overrides any charset the locale implies, and
		// before processRequest calls getWriter, after which it would no longer apply.
		response.setLocale(locale);
		response.setCharacterEncoding("UTF-8");
        
        return getString(level, key, locale, loader);
	}  
    
    /**
     * Tries init parameter "bundle" first, then "bundle1", "bundle2" and so on up to level,
     * stopping at the first hit or the first unconfigured name. With level 2 and a miss in
     * "bundle", it tries "bundle1" then "bundle2"; if "bundle1" is not configured it stops there.
     */
    private String getString(int level, String key, Locale locale, ClassLoader loader) {
	String bundle = servletConfig.getInitParameter("bundle");
	String result = LocalizeString.getString(bundle, key, locale, loader);

	int n = 0;
	for (; result == null && n < level;) {
	    n++;

	    bundle = servletConfig.getInitParameter("bundle" + n);
	    if (bundle == null) {
		System.out.println("ActionServlet::getString(), no such bundle: bundle" + n);
		break;
	    }
	    result = LocalizeString.getString(bundle, key, locale, loader);
	}

	// An unresolved key gives an empty string, never null.
	if (result == null) return "";

	return result;
    }    
}
