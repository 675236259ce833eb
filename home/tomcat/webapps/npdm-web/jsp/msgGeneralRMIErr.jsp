<%@ page contentType="text/html; charset=UTF-8" %>
<%-- A service of the device manager did not answer; plugname names the page that asked. --%>
<html>
<head><title>Service error</title></head>
<body>
<p id="error">The device manager's service does not answer: <%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(request.getParameter("plugname"))) %></p>
</body>
</html>
