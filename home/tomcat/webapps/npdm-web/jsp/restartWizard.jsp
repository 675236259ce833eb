<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.restartdeviceswizard.RestartDevicesWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// Restart of the devices selected in the console's list (RestartDevicesWizardBean): the wizard
	// opens on them (the managed, networked, restartable ones), restarts them, and shows the log
	// once the agent finished.
	RestartDevicesWizardBean wizard = (RestartDevicesWizardBean) facesContext.getApplication().getVariableResolver()
			.resolveVariable(facesContext, "restartDevicesWizardBean");
	if ("GET".equals(request.getMethod()) && request.getParameter("log") == null) {
		wizard.processDmgBeanData4LV();
	} else if (request.getParameter("log") != null && wizard.isRestartFinished()) {
		wizard.loadRestartWizardResults();
	}
%>
<f:view>
<html>
<head><title>Restart devices</title></head>
<body>
<h2>Restart devices</h2>
<h:messages/>
<p>Devices: <h:outputText id="count" value="#{restartDevicesWizardBean.devicesCount}"/></p>
<h:form id="restart">
	<h:selectOneRadio id="mode" value="#{restartDevicesWizardBean.selectedMode}">
		<f:selectItems value="#{restartDevicesWizardBean.modes}"/></h:selectOneRadio>
	<pre id="confirmation"><h:outputText value="#{restartDevicesWizardBean.confirmationText}"/></pre>
	<h:inputHidden id="action" value="#{restartDevicesWizardBean.action}"/>
	<h:commandButton id="start" value="Restart" onclick="this.form['restart:action'].value='startRestart';"/>
</h:form>
<p><a href="restartWizard.faces?log=1">The log</a></p>
<pre id="log"><h:outputText value="#{restartDevicesWizardBean.log}"/></pre>
</body>
</html>
</f:view>
