<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="javax.faces.context.FacesContext, com.galmerio.netadmin.framework.login.ui.bean.LoginBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%
	// a remember-me cookie logs the user in at once
	FacesContext fc = FacesContext.getCurrentInstance();
	LoginBean loginBean = (LoginBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "loginBean");
	if ("GET".equals(request.getMethod()) && loginBean.isUserLoggedIn(request, response)) {
%><jsp:forward page="start.jsp"/><%
		return;
	}
%>
<f:view>
<f:loadBundle basename="com.galmerio.netadmin.framework.login.ui.login" var="msg"/>
<html>
<head><title><h:outputText value="#{msg.title}"/></title></head>
<body>
<h2><h:outputText value="#{msg.title}"/> <h:outputText value="#{loginBean.selConsole.name}"/></h2>
<h:form id="loginForm">
	<h:panelGrid columns="2">
		<h:outputLabel for="loginName" value="#{msg.login_name}"/>
		<h:inputText id="loginName" binding="#{loginBean.loginNameInput}"/>
		<h:outputLabel for="password" value="#{msg.password}"/>
		<h:inputSecret id="password" binding="#{loginBean.passwordInput}"/>
		<h:outputLabel for="console" value="#{msg.console}"/>
		<h:selectOneMenu id="console" value="#{loginBean.selConsoleId}">
			<f:selectItems value="#{loginBean.allConsoles}"/>
		</h:selectOneMenu>
		<h:outputLabel for="rememberMe" value="#{msg.remember_me}"/>
		<%-- last input: validateLogin reads the inputs above, then this box's submitted value --%>
		<h:selectBooleanCheckbox id="rememberMe" binding="#{loginBean.rememberMeInput}" value="false"
			validator="#{loginBean.validateLogin}"/>
	</h:panelGrid>
	<h:commandButton id="login" value="#{msg.login}" action="#{loginBean.submitLogin}"/>
	<h:messages id="messages" style="color: red"/>
	<h:outputText id="noAccess" value="#{loginBean.noAccessRightMsg}" rendered="#{loginBean.changeConsole}" style="color: red"/>
	<p><h:outputLink id="forgot" value="resetpassword.faces"><h:outputText value="#{msg.forgot_password}"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
