/*
 * Base for the Ajax servlets: it gives subclasses a FacesContext bound to the current request and
 * two writers that send a string body as XML or JSON. Subclasses override doGet/doPost, which do
 * nothing here. They call getFacesContext first, then pass their result to sendResponse or
 * sendJSONResponse. Both writers read the locale from the current FacesContext, so the context
 * call must come before the response is sent; otherwise the JVM default locale is used.
 */
package com.galmerio.netadmin.device.ajax.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import javax.faces.FactoryFinder;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;
import javax.faces.lifecycle.LifecycleFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @description Base servlet for processing Ajax requests
 * and managing the FacesContext.
 * 
 */
public class AjaxServlet extends HttpServlet {

	private static final Log LOG = LogFactory.getLog("NPDM-AjaxServlet");
	
	/**
	 * current servlet configuration
	 */
	protected ServletConfig servletConfig = null;
	
	/**
	 * Charset used by both writers, in the Content-Type header and in setCharacterEncoding, so the
	 * declared and actual encodings match.
	 */
	private String charsetName = "UTF-8";
	
	/**
	 * destroy
	 */
	public void destroy() {
		super.destroy();
	}

	/**
	 * init
	 */
	public void init()
		throws ServletException {
		servletConfig = getServletConfig();
	}
	
	/**
	 * init(ServletConfig)
	 */
	public void init(ServletConfig servletConfig)
		throws ServletException {

		// Stores the config without calling super.init(config). getServletConfig below returns
		// this field, and GenericServlet.getServletContext reads the config through
		// getServletConfig, so getServletContext still works for subclasses.
		this.servletConfig = servletConfig;
	}

	/**
	 * getServletConfig()
	 */
	public ServletConfig getServletConfig() {
		return servletConfig;
	}

	/**
	 * do-nothing doGet() - override by subclass to perform a different action
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{}
	
	/**
	 * do-nothing doPost() - override by subclass to perform a different action
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws	ServletException, IOException {
	}
	
	/**
	 * @description Helper Class for setting the current faces context
	 */
	private abstract static class InnerFacesContext extends FacesContext {
		/**
		 * FacesContext.setCurrentInstance is protected static, so only a subclass can call it;
		 * this abstract nested subclass exposes that call to getFacesContext.
		 */
		protected static void setFacesContextAsCurrentInstance( FacesContext facesContext ) {
			FacesContext.setCurrentInstance(facesContext);
		}
	}
		
    /**
     * @description Get or create FacesContext
     * @param request
     * @param response
     * @return the current valid FacesContext or a newly created one
     */
    protected FacesContext getFacesContext( HttpServletRequest request, HttpServletResponse response) {
        // An existing context is reused only when it still has a request and its session map can
        // be read. The size() call is a probe: if it throws, the context is dropped and rebuilt.
        FacesContext facesContext = FacesContext.getCurrentInstance();
        
        if (facesContext != null) {
            if (facesContext.getExternalContext().getRequest() != null) {
                try {
                    facesContext.getExternalContext().getSessionMap().size();
                } catch (Exception e) {
                    facesContext = null;
                    LOG.debug("#NPDM-Web::AjaxServlet# The FacesContext is not valid: " + e.getMessage());
                }
            } else {
                LOG.error("#NPDM-Web::AjaxServlet# The Request for FacesContext in NULL.");
                facesContext = null;
            }
        }
        
        // A new context is built from the JSF factories, using the default lifecycle and this
        // servlet's context, request and response.
        if (facesContext == null){
            FacesContextFactory contextFactory = (FacesContextFactory) FactoryFinder
                    .getFactory(FactoryFinder.FACES_CONTEXT_FACTORY);
            
            LifecycleFactory lifecycleFactory = (LifecycleFactory) FactoryFinder
                    .getFactory(FactoryFinder.LIFECYCLE_FACTORY);
            
            Lifecycle lifecycle = lifecycleFactory
                    .getLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE);
            
            facesContext = contextFactory.getFacesContext(getServletContext(),
                    request, response, lifecycle);
            
            if (facesContext != null) {
                try {
                    // This second probe only logs a failure; the new context is kept and used
                    // anyway.
                    facesContext.getExternalContext().getSessionMap().size();
                } catch (Exception e) {
                    LOG.error("#NPDM-Web::AjaxServlet# Second init: The FacesContext is not valid: "
                            + e.getMessage());
                }
            }
            
            // Registering it as current lets getLocale, and any other code reading
            // FacesContext.getCurrentInstance(), find it during this request.
            InnerFacesContext.setFacesContextAsCurrentInstance(facesContext);
            
            // A fresh view root is created for the fixed view id "npdm-web", so getLocale and the
            // controllers find a view root on the new context.
            UIViewRoot view = facesContext.getApplication().getViewHandler().createView(
                        facesContext, "npdm-web");
            facesContext.setViewRoot(view);
        }

        return facesContext;
    }
    
	/**
	 * @description sends the result as XML to the client side;
	 * an empty result sets the response to SC_NO_CONTENT
	 */
	protected void sendResponse(HttpServletResponse response, String result) {
		// A null or empty result sends 204 with no body and sets no other headers.
		if ((result == null) || (result.length() <= 0)) {
			LOG.debug("result is null, set response to SC_NO_CONTENT");
			response.setStatus(HttpServletResponse.SC_NO_CONTENT);
			return;
		}
		
		try {
			response.setContentType("text/xml; charset=" + charsetName);
			response.setHeader("Cache-Control", "no-cache");
			
            // setCharacterEncoding runs after setLocale so UTF-8 stays the charset even if the
            // container maps the locale to another encoding. Both run before getWriter, because
            // encoding changes made after that call have no effect.
            Locale locale = getLocale();
            if(locale != null)
                response.setLocale(locale);
            
            response.setCharacterEncoding(charsetName);
			
			PrintWriter out = response.getWriter();
			
			// println adds a line separator after the result, and the writer is closed here, so
			// nothing more can be written to this response.
			out.println(result);
			out.flush();
			out.close();

		} catch (Exception ex) {
			LOG.error("AjaxServlet::sendResponse() exception.", ex);
		}
	}
	
	/**
	 * @description it is used to send a string (usually in JSON format) and pass it to client side;
	 * an empty result sets the response to SC_NO_CONTENT
	 * 
	 * @param result
	 * */
	protected void sendJSONResponse(HttpServletResponse response, String result) {
		// Same steps as sendResponse but with application/json as the content type; an empty
		// string also yields 204.
		if ((result == null) || (result.length() <= 0)) {
			LOG.debug("result is null, set response to SC_NO_CONTENT");
			response.setStatus(HttpServletResponse.SC_NO_CONTENT);
			return;
		}
		
		try {
			response.setContentType("application/json; charset=" + charsetName);
			response.setHeader("Cache-Control", "no-cache");
			
            Locale locale = getLocale();
            if(locale != null)
                response.setLocale(locale);
            
            response.setCharacterEncoding(charsetName);
			
			PrintWriter out = response.getWriter();
			
			out.println(result);
			out.flush();
			out.close();

		} catch (Exception ex) {
			LOG.error("AjaxServlet::sendResponse() exception.", ex);
		}
	}
	
    /**
     * Takes the locale from the current view root and falls back to the JVM default, so a locale
     * is always returned.
     */
    protected Locale getLocale() {
        Locale locale = null;
        FacesContext fc = FacesContext.getCurrentInstance();
        if (fc != null) {
            UIViewRoot viewRoot = fc.getViewRoot();
            if (viewRoot != null) {
                locale = viewRoot.getLocale();
            }
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }
}
