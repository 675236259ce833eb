<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.registerdevice.RegisterDeviceBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%-- Device registration (RegisterDeviceBean): ?load=1 takes the console's selected devices that are
     unregistered, the registration server, proxy and account; start registers them through the
     agent. ?poll=1 shows whether it has finished, and then its log (which ends the wizard). --%>
<%
	RegisterDeviceBean register = (RegisterDeviceBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "registerDeviceBean");
	if (request.getParameter("load") != null) {
		register.init();
	}
%>
<f:view>
<html>
<head><title>Device registration</title></head>
<body>
<h2>Device registration</h2>
<p><a id="progress" href="?poll=1">Progress of the run and its log</a></p>
<% if (request.getParameter("poll") != null) { boolean finished = register.isProcessFinished(); %>
<p>Finished: <span id="finished"><%= finished %></span>, error: <span id="error"><%= register.isProcessError() %></span></p>
<pre id="log"><%= finished ? register.getLogCSV() : "" %></pre>
<% } %>
<h:dataTable id="devices" value="#{registerDeviceBean.targetListStr}" var="device">
	<h:column><h:outputText value="#{device}"/></h:column>
</h:dataTable>
<h:form id="register">
	<p>Registration by <h:inputText id="by" value="#{registerDeviceBean.registerDeviceRegistrationBy}"/>
	server <h:inputText id="url" value="#{registerDeviceBean.registerDeviceUrl}"/>
	access code <h:inputText id="accessCode" value="#{registerDeviceBean.registerDeviceAccessCode}"/></p>
	<p>Proxy user <h:inputText id="proxyUser" value="#{registerDeviceBean.registerDeviceProxyUsername}"/>
	password <h:inputSecret id="proxyPassword" value="#{registerDeviceBean.registerDeviceProxyPassword}"/></p>
	<p>User <h:inputText id="user" value="#{registerDeviceBean.registerDeviceUsername}"/>
	password <h:inputSecret id="password" value="#{registerDeviceBean.registerDevicePassword}"/>
	description <h:inputText id="description" value="#{registerDeviceBean.registerDeviceDescription}"/></p>
	<h:inputHidden id="action" value="#{registerDeviceBean.action}"/>
	<h:commandButton id="start" value="Register" onclick="this.form['register:action'].value='start';"/>
</h:form>
</body>
</html>
</f:view>
