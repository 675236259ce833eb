<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.registerdevice.RegisterDeviceBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// Registration of the devices selected in the console's list (the unregistered, managed,
	// networked ones) with the registration service, through the agent; the log once finished.
	if ("GET".equals(request.getMethod()) && request.getParameter("log") == null) {
		((RegisterDeviceBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "registerDeviceBean")).init();
	}
%>
<f:view>
<html>
<head><title>Register devices</title></head>
<body>
<h2>Register devices</h2>
<h:messages/>
<ul id="targets"><%
	for (String target : ((RegisterDeviceBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "registerDeviceBean")).getTargetListStr()) {
		out.print("<li>" + org.apache.commons.lang.StringEscapeUtils.escapeHtml(target) + "</li>");
	} %></ul>
<h:form id="register">
<table>
<tr><td>Registration by</td><td><h:inputText id="by" value="#{registerDeviceBean.registerDeviceRegistrationBy}"/></td></tr>
<tr><td>Service URL</td><td><h:inputText id="url" value="#{registerDeviceBean.registerDeviceUrl}" size="50"/></td></tr>
<tr><td>Proxy user, password</td><td><h:inputText id="proxyUser" value="#{registerDeviceBean.registerDeviceProxyUsername}"/>
	<h:inputSecret id="proxyPassword" value="#{registerDeviceBean.registerDeviceProxyPassword}"/></td></tr>
<tr><td>Access code</td><td><h:inputText id="accessCode" value="#{registerDeviceBean.registerDeviceAccessCode}"/></td></tr>
<tr><td>User, password</td><td><h:inputText id="user" value="#{registerDeviceBean.registerDeviceUsername}"/>
	<h:inputSecret id="password" value="#{registerDeviceBean.registerDevicePassword}"/></td></tr>
<tr><td>Description</td><td><h:inputText id="description" value="#{registerDeviceBean.registerDeviceDescription}"/></td></tr>
</table>
<h:inputHidden id="action" value="#{registerDeviceBean.action}"/>
<h:commandButton id="start" value="Register" onclick="this.form['register:action'].value='start';"/>
</h:form>
<p><a href="registerDevice.faces?log=1">The log</a></p>
<%	// the log, once the registration finished (reading it ends the wizard's run)
	RegisterDeviceBean registration = (RegisterDeviceBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "registerDeviceBean");
	if (request.getParameter("log") != null && registration.isProcessFinished()) { %>
<pre id="log"><%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(registration.getLogCSV()) %></pre>
<%	} %>
</body>
</html>
</f:view>
