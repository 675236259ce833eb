<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<f:loadBundle basename="com.galmerio.netadmin.framework.login.ui.login" var="msg"/>
<html>
<head><title><h:outputText value="#{msg.reset_title}"/></title></head>
<body>
<h2><h:outputText value="#{msg.reset_title}"/></h2>
<h:form id="resetForm">
	<%-- the account is the one of the last failed login --%>
	<p><h:outputText value="#{msg.reset_info}" rendered="#{loginBean.userByLogin != null && loginBean.userByLogin.passwordResetToken == null}"/>
	<h:outputText id="account" value=" #{loginBean.userByLogin.loginName}" style="font-weight: bold"
		rendered="#{loginBean.userByLogin != null && loginBean.userByLogin.passwordResetToken == null}"/></p>
	<p><h:commandButton id="send" value="#{msg.reset_send}" action="#{loginBean.sendResetPasswordMessage}"
		rendered="#{loginBean.userByLogin != null && loginBean.userByLogin.passwordResetToken == null}"/></p>
	<h:outputText id="sent" value="#{msg.reset_sent}" rendered="#{loginBean.userByLogin.passwordResetToken != null}"/>
	<h:outputText value="#{msg.reset_no_user}" rendered="#{loginBean.userByLogin == null}"/>
	<p><h:outputLink value="login.faces"><h:outputText value="#{msg.back_to_login}"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
