<%-- The device manager signs in through the login application. --%>
<% response.sendRedirect("/netadmin/jsp/login.faces"); %>
