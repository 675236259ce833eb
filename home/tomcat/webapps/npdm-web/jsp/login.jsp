<%@ page import="javax.servlet.http.Cookie, com.galmerio.netadmin.device.ajax.servlet.EventControllerServlet, javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.util.LoginController" %>
<%-- The console's entry: the login application forwards here with the login in the request
     attributes (kmloginName, kmpw); LoginController checks it, or the session's profile or the
     remember-me cookie, and the console opens. Otherwise the user signs in through /netadmin. --%>
<%
	if (LoginController.isLoggedIn(FacesContext.getCurrentInstance())) {
		if (request.getAttribute("kmloginName") != null) {
			// forwarded from /netadmin: this application's session has the cookie of no path yet
			Cookie cookie = new Cookie(EventControllerServlet.COOKIE_NAME, session.getId());
			cookie.setPath(request.getContextPath());
			cookie.setHttpOnly(true);
			response.addCookie(cookie);
		}
		response.sendRedirect(request.getContextPath() + "/jsp/main.faces");
	} else {
		response.sendRedirect("/netadmin/jsp/login.faces");
	}
%>
