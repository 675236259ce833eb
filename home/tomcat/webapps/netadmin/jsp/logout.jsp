<%@ page import="java.io.PrintWriter, java.io.StringWriter, javax.servlet.http.HttpServletResponseWrapper" %>
<%
	// LogoutServlet ends the session of /netadmin and of every console. Its empty answer is not
	// shown: the login page follows.
	if (request.getAttribute("cmd") == null) {
		request.setAttribute("cmd", "logout");
	}
	final PrintWriter discarded = new PrintWriter(new StringWriter());
	application.getNamedDispatcher("LogoutServlet").include(request, new HttpServletResponseWrapper(response) {
		public PrintWriter getWriter() {
			return discarded;
		}
	});
	response.sendRedirect(request.getContextPath() + "/jsp/login.faces");
%>
