<% request.setAttribute("cmd", "logout_timeout"); %><%@ include file="logout.jsp" %>
