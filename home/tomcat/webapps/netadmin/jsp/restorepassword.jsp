<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- the link of the reset mail: its token (t) gives the account a new password, shown once --%>
<jsp:useBean id="restore" class="com.galmerio.netadmin.framework.login.ui.bean.LoginBean" scope="page"/>
<% request.setAttribute("newPassword", restore.resetPassword()); %>
<f:view>
<f:loadBundle basename="com.galmerio.netadmin.framework.login.ui.login" var="msg"/>
<html>
<head><title><h:outputText value="#{msg.restore_title}"/></title></head>
<body>
<h2><h:outputText value="#{msg.restore_title}"/></h2>
<p><h:outputText value="#{msg.restore_done}" rendered="#{newPassword != null}"/>
<h:outputText id="newPassword" value="#{newPassword}" style="font-weight: bold" rendered="#{newPassword != null}"/></p>
<h:outputText value="#{msg.restore_failed}" rendered="#{newPassword == null}"/>
<p><h:outputLink value="login.faces"><h:outputText value="#{msg.back_to_login}"/></h:outputLink></p>
</body>
</html>
</f:view>
