<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.PollingDefBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// The polling defaults of new devices, read from the polling server when the page opens; Apply
	// stores them, and with "apply to all" sets them on every device.
	if ("GET".equals(request.getMethod())) {
		((PollingDefBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "pollingDefBean")).init();
	}
%>
<f:view>
<html>
<head><title>Polling defaults</title></head>
<body>
<h2>Polling defaults</h2>
<h:messages/>
<p id="serverDown"><h:outputText value="The polling server does not answer." rendered="#{pollingDefBean.serverDown == 'yes'}"/>
	<h:outputText value="Polling is paused." rendered="#{pollingDefBean.pollingInPause}"/></p>
<h:form id="polling">
<table>
<tr><td>Status</td><td><h:selectBooleanCheckbox id="enableDefaultSP" value="#{pollingDefBean.enableDefaultSP}"/>
	<h:inputText id="cycleDurationSP" value="#{pollingDefBean.cycleDurationSP}"/>
	<h:selectOneMenu id="cycleUnitSP" value="#{pollingDefBean.cycleUnitSP}">
	<f:selectItem itemValue="SECOND" itemLabel="seconds"/><f:selectItem itemValue="MINUTE" itemLabel="minutes"/></h:selectOneMenu></td></tr>
<tr><td>Counters</td><td><h:selectBooleanCheckbox id="enableDefaultCP" value="#{pollingDefBean.enableDefaultCP}"/>
	<h:inputText id="cycleDurationCP" value="#{pollingDefBean.cycleDurationCP}"/>
	<h:selectOneMenu id="cycleUnitCP" value="#{pollingDefBean.cycleUnitCP}">
	<f:selectItem itemValue="MINUTE" itemLabel="minutes"/><f:selectItem itemValue="HOUR" itemLabel="hours"/></h:selectOneMenu></td></tr>
<tr><td>Toner</td><td><h:selectBooleanCheckbox id="enableDefaultTLP" value="#{pollingDefBean.enableDefaultTLP}"/>
	<h:inputText id="cycleDurationTLP" value="#{pollingDefBean.cycleDurationTLP}"/>
	<h:selectOneMenu id="cycleUnitTLP" value="#{pollingDefBean.cycleUnitTLP}">
	<f:selectItem itemValue="MINUTE" itemLabel="minutes"/><f:selectItem itemValue="HOUR" itemLabel="hours"/></h:selectOneMenu></td></tr>
<tr><td>Firmware</td><td><h:selectBooleanCheckbox id="enableDefaultFWP" value="#{pollingDefBean.enableDefaultFWP}"/>
	<h:inputText id="cycleDurationFWP" value="#{pollingDefBean.cycleDurationFWP}"/>
	<h:selectOneMenu id="cycleUnitFWP" value="#{pollingDefBean.cycleUnitFWP}">
	<f:selectItem itemValue="MINUTE" itemLabel="minutes"/><f:selectItem itemValue="HOUR" itemLabel="hours"/></h:selectOneMenu></td></tr>
<tr><td>Apply to all devices</td><td><h:selectBooleanCheckbox id="enableApplyToAll" value="#{pollingDefBean.enableApplyToAll}"/></td></tr>
</table>
<h:inputHidden id="submit" value="#{pollingDefBean.submit}"/>
<h:commandButton id="apply" value="Apply" onclick="this.form['polling:submit'].value='true';" rendered="#{!pollingDefBean.pollingDefViewOnly}"/>
</h:form>
</body>
</html>
</f:view>
