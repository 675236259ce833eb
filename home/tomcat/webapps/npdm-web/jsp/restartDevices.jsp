<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.restartdeviceswizard.RestartDevicesWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%-- Restart wizard (RestartDevicesWizardBean): ?load=1 takes the console's selected devices that can
     restart, the mode (device or network) confirmed starts it through the agent; ?results=1 reads
     the log once it has finished, and a device that refused the login is asked for another. --%>
<%
	RestartDevicesWizardBean restart = (RestartDevicesWizardBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "restartDevicesWizardBean");
	if (request.getParameter("load") != null) {
		restart.processDmgBeanData4LV();
	}
	if (request.getParameter("results") != null && restart.isRestartFinished()) {
		restart.loadRestartWizardResults();
	}
%>
<f:view>
<html>
<head><title>Restart devices</title></head>
<body>
<h2>Restart devices</h2>
<p><a id="progress" href="?results=1">Results of the run</a></p>
<p>Devices: <h:outputText id="count" value="#{restartDevicesWizardBean.devicesCount}"/>,
	finished: <h:outputText id="finished" value="#{restartDevicesWizardBean.restartFinished}"/>,
	step: <h:outputText id="result" value="#{restartDevicesWizardBean.actionResult}"/></p>
<pre><h:outputText id="confirm" value="#{restartDevicesWizardBean.confirmationText}"/></pre>
<pre><h:outputText id="log" value="#{restartDevicesWizardBean.log}"/></pre>
<h:form id="restart">
	<h:selectOneRadio id="mode" value="#{restartDevicesWizardBean.selectedMode}">
		<f:selectItems value="#{restartDevicesWizardBean.modes}"/></h:selectOneRadio>
	<h:inputHidden id="action" value="#{restartDevicesWizardBean.action}"/>
	<h:commandButton id="start" value="Restart" onclick="this.form['restart:action'].value='startRestart';"/>
</h:form>
<% if (restart.getAuthError()) { %>
<h:form id="auth" rendered="#{restartDevicesWizardBean.authError}">
	<p>Login refused by <h:outputText id="failedModel" value="#{restartDevicesWizardBean.failedModelName}"/>
	(<h:outputText id="failedIp" value="#{restartDevicesWizardBean.failedModelIp}"/>):
	login <h:inputText id="login" value="#{restartDevicesWizardBean.failedLogin}"/>
	password <h:inputSecret id="password" value="#{restartDevicesWizardBean.failedPassword}"/></p>
	<h:inputHidden id="action" value="#{restartDevicesWizardBean.action}"/>
	<h:commandButton id="next" value="Next" onclick="this.form['auth:action'].value='startAuthChange';"/>
	<h:commandButton id="skip" value="Skip" onclick="this.form['auth:action'].value='processNextDeviceAuthChange';"/>
</h:form>
<% } %>
</body>
</html>
</f:view>
