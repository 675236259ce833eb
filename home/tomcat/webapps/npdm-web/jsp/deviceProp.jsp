<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.SingleDevicePropBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// deviceProp.faces?moid=<device> opens the properties of a device; an error of the connection
	// sends to its page. Refresh asks the device again, through the polling id of a refresh.
	SingleDevicePropBean prop = (SingleDevicePropBean) facesContext.getApplication().getVariableResolver()
			.resolveVariable(facesContext, "devicePropBean");
	if (request.getParameter("moid") != null) {
		prop.startCommunication(request.getParameter("moid"));
		prop.setSetDevicePropsErr(-1);
		prop.reloadDeviceProperties();
		if (!prop.getErrorPage().startsWith("deviceProp.faces")) {
			response.sendRedirect(prop.getErrorPage());
			return;
		}
	}
	if (prop.isUpdatedByRefresh()) {
		prop.refresh(SingleDevicePropBean.PID_NPDMREFRESH);
		prop.reloadDeviceProperties();
		prop.setUpdatedByRefresh(false);
	}
%>
<f:view>
<html>
<head><title>Device properties</title>
<script type="text/javascript">
// the page sends a changed field's "main" copy, which the bean applies; a field left alone sends "nochange"
function copyMain(form) {
	var inputs = form.getElementsByTagName("input");
	for (var i = 0; i < inputs.length; i++) {
		var main = document.getElementById(inputs[i].id.replace(":", ":main_"));
		if (main != null && main != inputs[i] && (inputs[i].type == "checkbox" ? inputs[i].checked != inputs[i].defaultChecked
				: inputs[i].value != inputs[i].defaultValue)) main.value = inputs[i].type == "checkbox" ? "" + inputs[i].checked : inputs[i].value;
	}
	var selects = form.getElementsByTagName("select");
	for (var i = 0; i < selects.length; i++) {
		var main = document.getElementById(selects[i].id.replace(":", ":main_"));
		if (main != null && selects[i].selectedIndex >= 0 && !selects[i].options[selects[i].selectedIndex].defaultSelected) main.value = selects[i].value;
	}
}
</script>
</head>
<body>
<h2>Device properties: <h:outputText id="title" value="#{devicePropBean.cacheDisplayName}"/></h2>
<p><h:outputText id="applyResult" value="#{devicePropBean.setDevicePropsMsg}"/> <h:outputText id="message" value="#{devicePropBean.hostNameChangedMsg}"/>
	<h:outputText id="testResult" value="#{devicePropBean.testSNMP}"/></p>
<h:messages/>
<h:form id="prop">
<h3>Device</h3>
<table>
<tr><td>Status</td><td><h:outputText id="status" value="#{devicePropBean.deviceStatus}"/></td></tr>
<tr><td>IP address</td><td><h:outputText id="ip" value="#{devicePropBean.ipAddress}"/></td></tr>
<tr><td>Model</td><td><h:outputText id="model" value="#{devicePropBean.modelName}"/></td></tr>
<tr><td>Serial number</td><td><h:outputText id="serial" value="#{devicePropBean.serialNum}"/></td></tr>
<tr><td>System firmware</td><td><h:outputText id="firmware" value="#{devicePropBean.sysFirmware}"/></td></tr>
<tr><td>Page count</td><td><h:outputText id="pages" value="#{devicePropBean.pageCount}"/></td></tr>
<tr><td>Display name</td><td><h:inputText id="DisplayName" value="#{devicePropBean.displayName}"/>
	<h:inputHidden id="main_DisplayName" value="#{devicePropBean.mainDisplayName}"/></td></tr>
<tr><td>Host name</td><td><h:inputText id="HostName" value="#{devicePropBean.hostName}"/>
	<h:inputHidden id="main_HostName" value="#{devicePropBean.mainHostName}"/></td></tr>
<tr><td>Location</td><td><h:inputText id="SysLocation" value="#{devicePropBean.sysLocation}"/>
	<h:inputHidden id="main_SysLocation" value="#{devicePropBean.mainSysLocation}"/></td></tr>
<tr><td>Asset number</td><td><h:inputText id="AssetNum" value="#{devicePropBean.assetNum}"/>
	<h:inputHidden id="main_AssetNum" value="#{devicePropBean.mainAssetNum}"/></td></tr>
<tr><td>Description</td><td><h:inputText id="Description" value="#{devicePropBean.description}"/>
	<h:inputHidden id="main_Description" value="#{devicePropBean.mainDescription}"/></td></tr>
</table>
<h3>Communication</h3>
<table>
<tr><td>SNMP version</td><td><h:selectOneMenu id="SnmpVersion" value="#{devicePropBean.snmpVersion}">
	<f:selectItem itemValue="1" itemLabel="v1/v2c"/><f:selectItem itemValue="3" itemLabel="v3"/></h:selectOneMenu>
	<h:inputHidden id="main_SnmpVersion" value="#{devicePropBean.mainSnmpVersion}"/></td></tr>
<tr><td>Read community</td><td><h:inputText id="ReadCommunity" value="#{devicePropBean.readCommunity}"/>
	<h:inputHidden id="main_ReadCommunity" value="#{devicePropBean.mainReadCommunity}"/></td></tr>
<tr><td>Write community</td><td><h:inputText id="WriteCommunity" value="#{devicePropBean.writeCommunity}"/>
	<h:inputHidden id="main_WriteCommunity" value="#{devicePropBean.mainWriteCommunity}"/></td></tr>
<tr><td>Timeout (s)</td><td><h:inputText id="SnmpTimeout" value="#{devicePropBean.snmpTimeout}"/>
	<h:inputHidden id="main_SnmpTimeout" value="#{devicePropBean.mainSnmpTimeout}"/></td></tr>
<tr><td>Retries</td><td><h:inputText id="SnmpRetries" value="#{devicePropBean.snmpRetries}"/>
	<h:inputHidden id="main_SnmpRetries" value="#{devicePropBean.mainSnmpRetries}"/></td></tr>
</table>
<h3>Monitoring</h3>
<table>
<tr><td>Managed</td><td><h:outputText value="#{devicePropBean.managedS}"/>
	<h:inputHidden id="main_ManagedS" value="#{devicePropBean.mainManagedS}"/></td></tr>
<tr><td>Status polling</td><td><h:inputText id="EnableStatusPolling" value="#{devicePropBean.enableStatusPolling}"/>
	<h:inputHidden id="main_EnableStatusPolling" value="#{devicePropBean.mainEnableStatusPolling}"/>
	every <h:inputText id="StatusPolling" value="#{devicePropBean.statusPolling}"/>
	<h:inputHidden id="main_StatusPolling" value="#{devicePropBean.mainStatusPolling}"/>
	<h:selectOneMenu id="StatusPollingUnit" value="#{devicePropBean.statusPollingUnit}">
	<f:selectItems value="#{devicePropBean.statusPollingUnits}"/></h:selectOneMenu>
	<h:inputHidden id="main_StatusPollingUnit" value="#{devicePropBean.mainStatusPollingUnit}"/></td></tr>
</table>
<h:inputHidden id="testSNMP" value="#{devicePropBean.testSNMP}"/>
<h:inputHidden id="submitButton" value="#{devicePropBean.submitButton}"/>
<h:commandButton id="apply" value="Apply" onclick="copyMain(this.form); this.form['prop:testSNMP'].value=''; this.form['prop:submitButton'].value='apply';"/>
<h:commandButton id="test" value="Test SNMP" onclick="copyMain(this.form); this.form['prop:testSNMP'].value='test'; this.form['prop:submitButton'].value='none';"/>
</h:form>
<h:form id="refreshForm">
	<h:inputHidden id="refresh" value="#{devicePropBean.refresh}"/>
	<h:commandButton id="refreshButton" value="Refresh" onclick="this.form['refreshForm:refresh'].value='device';"/>
</h:form>
<h:form id="restartForm" rendered="#{devicePropBean.restartSupported}">
	<h:inputHidden id="restart" value="#{devicePropBean.restart}"/>
	<h:commandButton id="restartButton" value="Restart the device" onclick="this.form['restartForm:restart'].value='restart';"/>
</h:form>
</body>
</html>
</f:view>
