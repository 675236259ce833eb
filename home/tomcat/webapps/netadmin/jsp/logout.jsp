<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.ResourceBundle" %>
<%-- LogoutServlet ends the session of /netadmin and of every console; then the login page --%>
<html>
<head><meta http-equiv="refresh" content="3; url=<%= request.getContextPath() %>/jsp/login.faces"></head>
<body><p><%= ResourceBundle.getBundle("com.galmerio.netadmin.framework.login.ui.login", request.getLocale()).getString("logout_done") %></p></body>
</html>
<% request.setAttribute("cmd", "logout"); %><jsp:include page="/servlet/LogoutServlet"/>
