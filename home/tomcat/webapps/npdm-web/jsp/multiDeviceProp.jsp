<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.MultiDevicePropBean, java.util.ArrayList, java.util.Arrays" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// multiDeviceProp.faces?moids=<device>;<device>... opens the settings the devices share; a
	// switch is 0 off, 1 on, 2 mixed. Apply sets them on every device and shows its result.
	if (request.getParameter("moids") != null) {
		MultiDevicePropBean multi = (MultiDevicePropBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "multiDevicePropBean");
		multi.setDeviceBasicInfo(new ArrayList<String>(Arrays.asList(request.getParameter("moids").split(";"))));
		multi.setSetDevicePropsErr(-1);
	}
%>
<f:view>
<html>
<head><title>Properties of several devices</title></head>
<body>
<h2>Properties of <h:outputText value="#{multiDevicePropBean.moIds}"/></h2>
<h:messages/>
<p><h:outputText id="applyResult" value="#{multiDevicePropBean.setDevicePropsMsg}"/>
	<h:outputText id="applied" value="The settings were applied." rendered="#{multiDevicePropBean.setDevicePropsErr == 1}"/>
	<h:outputText id="testResult" value="#{multiDevicePropBean.testSNMP}"/></p>
<h:form id="multi">
<h3>Communication</h3>
<table>
<tr><td>SNMP version</td><td><h:selectOneMenu id="snmpVersion" value="#{multiDevicePropBean.snmpVersion}">
	<f:selectItem itemValue="1" itemLabel="v1/v2c"/><f:selectItem itemValue="3" itemLabel="v3"/></h:selectOneMenu></td></tr>
<tr><td>Read community</td><td><h:inputText id="readCommunity" value="#{multiDevicePropBean.readCommunity}"/></td></tr>
<tr><td>Write community</td><td><h:inputText id="writeCommunity" value="#{multiDevicePropBean.writeCommunity}"/></td></tr>
<tr><td>Timeout (s)</td><td><h:inputText id="snmpTimeout" value="#{multiDevicePropBean.snmpTimeout}"/></td></tr>
<tr><td>Retries</td><td><h:inputText id="snmpRetries" value="#{multiDevicePropBean.snmpRetries}"/></td></tr>
</table>
<h3>Monitoring</h3>
<table>
<tr><td>Managed</td><td><h:inputText id="managed" value="#{multiDevicePropBean.managed}"/></td></tr>
<tr><td>Status polling</td><td><h:inputText id="enableStatusPolling" value="#{multiDevicePropBean.enableStatusPolling}"/>
	every <h:inputText id="statusPolling" value="#{multiDevicePropBean.statusPolling}"/>
	<h:selectOneMenu id="statusPollingUnit" value="#{multiDevicePropBean.statusPollingUnit}">
	<f:selectItems value="#{multiDevicePropBean.statusPollingUnits}"/></h:selectOneMenu></td></tr>
<tr><td>Counter polling</td><td><h:inputText id="enableCounterPolling" value="#{multiDevicePropBean.enableCounterPolling}"/>
	every <h:inputText id="counterPolling" value="#{multiDevicePropBean.counterPolling}"/>
	<h:selectOneMenu id="counterPollingUnit" value="#{multiDevicePropBean.counterPollingUnit}">
	<f:selectItems value="#{multiDevicePropBean.counterPollingUnits}"/></h:selectOneMenu></td></tr>
</table>
<h:inputHidden id="testSNMP" value="#{multiDevicePropBean.testSNMP}"/>
<h:inputHidden id="submitButton" value="#{multiDevicePropBean.submitButton}"/>
<h:commandButton id="apply" value="Apply" onclick="this.form['multi:testSNMP'].value=''; this.form['multi:submitButton'].value='apply';"/>
<h:commandButton id="test" value="Test SNMP" onclick="this.form['multi:testSNMP'].value='test'; this.form['multi:submitButton'].value='none';"/>
</h:form>
</body>
</html>
</f:view>
