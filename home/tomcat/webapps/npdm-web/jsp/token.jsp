<%@ page contentType="text/plain; charset=UTF-8" %><%--
	The session's CSRF token for the console's tree commands, as the login check of this very
	request left it (each page's check renews it, the frames' pages too).
--%><%= session.getAttribute("csrfSecurityToken") %>
