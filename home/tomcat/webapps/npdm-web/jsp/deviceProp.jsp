<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.SingleDevicePropBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// deviceProp.faces?moid=<device> opens the properties of a device; an error of the connection
	// sends to its page. Refresh asks the device again, through the polling id of a refresh, and
	// opens the tab it was sent from (the bean's selectedTabId, where the page opens).
	SingleDevicePropBean prop = (SingleDevicePropBean) facesContext.getApplication().getVariableResolver()
			.resolveVariable(facesContext, "devicePropBean");
	boolean toTab = request.getParameter("moid") != null;
	if (toTab) {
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
		prop.setSetDevicePropsErr(-1);
		toTab = true;
	}
%>
<f:view>
<html>
<head><title>Device properties</title>
<script type="text/javascript">
// the tab the page opens at, which Refresh sends when no other is shown
var selectedTab = "<%= prop.getSelectedTabId() %>";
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
<body onload="<%= toTab ? "location.hash = '" + prop.getSelectedTabId() + "';" : "" %>">
<h2>Device properties: <h:outputText id="title" value="#{devicePropBean.cacheDisplayName}"/></h2>
<p><h:outputText id="applyResult" value="#{devicePropBean.setDevicePropsMsg}"/>
	<h:outputText id="applied" value="The settings were applied." rendered="#{devicePropBean.setDevicePropsErr == 1}"/>
	<h:outputText id="message" value="#{devicePropBean.hostNameChangedMsg}"/>
	<h:outputText id="testResult" value="#{devicePropBean.testSNMP}"/></p>
<h:messages/>
<%-- the bean's tabs (SingleDevicePropBean.*_TAB); Refresh asks the device again and opens the tab shown --%>
<p id="tabs"><a href="#supplies">Supplies</a> <a href="#device">Device</a> <a href="#troubleshooting">Troubleshooting</a>
	<a href="#mornitoring">Monitoring</a> <a href="#snmp">SNMP</a> <a href="#advanced">Advanced</a> <a href="#communication">Communication</a>
	<a href="#detailed_counters">Detailed counters</a></p>
<h:form id="prop">
<h3 id="supplies">Supplies</h3>
<table>
<tr><td>Black toner</td><td><h:outputText id="tonerBlack" value="#{devicePropBean.tonerBlackS}"/></td>
	<td><h:outputText id="tonerNameBlack" value="#{devicePropBean.tonerContainerNameBlack}"/></td></tr>
<tr><td>Cyan toner</td><td><h:outputText id="tonerCyan" value="#{devicePropBean.tonerCyanS}"/></td>
	<td><h:outputText id="tonerNameCyan" value="#{devicePropBean.tonerContainerNameCyan}"/></td></tr>
<tr><td>Magenta toner</td><td><h:outputText id="tonerMagenta" value="#{devicePropBean.tonerMagentaS}"/></td>
	<td><h:outputText id="tonerNameMagenta" value="#{devicePropBean.tonerContainerNameMagenta}"/></td></tr>
<tr><td>Yellow toner</td><td><h:outputText id="tonerYellow" value="#{devicePropBean.tonerYellowS}"/></td>
	<td><h:outputText id="tonerNameYellow" value="#{devicePropBean.tonerContainerNameYellow}"/></td></tr>
<tr><td>Stapler</td><td><h:outputText id="stapler" value="#{devicePropBean.staplerStatus}"/></td></tr>
</table>
<h:dataTable id="trays" value="#{devicePropBean.mediaInputs}" var="tray">
	<h:column><f:facet name="header"><h:outputText value="Paper source"/></f:facet><h:outputText value="#{tray.name}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Size"/></f:facet><h:outputText value="#{tray.size}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Type"/></f:facet><h:outputText value="#{tray.type}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Level"/></f:facet><h:outputText value="#{tray.levelS}"/>
		<h:panelGroup style="display:inline-block;height:8px;width:#{tray.leftLevel};background:black"/><h:panelGroup style="display:inline-block;height:8px;width:#{tray.rightLevel};background:silver"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Capacity"/></f:facet><h:outputText value="#{tray.maxS}"/></h:column>
</h:dataTable>
<h3 id="device">Device</h3>
<table>
<tr><td>Status</td><td><h:outputText id="status" value="#{devicePropBean.deviceStatus}"/></td></tr>
<tr><td>IP address</td><td><h:outputText id="ip" value="#{devicePropBean.ipAddress}"/></td></tr>
<tr><td>Model</td><td><h:outputText id="model" value="#{devicePropBean.modelName}"/></td></tr>
<tr><td>Serial number</td><td><h:outputText id="serial" value="#{devicePropBean.serialNum}"/></td></tr>
<tr><td>System firmware</td><td><h:outputText id="firmware" value="#{devicePropBean.sysFirmware}"/></td></tr>
<tr><td>Engine firmware</td><td><h:outputText id="engineFirmware" value="#{devicePropBean.engineFirmware}"/></td></tr>
<tr><td>NIC firmware</td><td><h:outputText id="nicFirmware" value="#{devicePropBean.nicFirmware}"/></td></tr>
<tr><td>Panel firmware</td><td><h:outputText id="panelFirmware" value="#{devicePropBean.panelFirmware}"/></td></tr>
<tr><td>Browser firmware</td><td><h:outputText id="browserFirmware" value="#{devicePropBean.browserFirmware}"/></td></tr>
<tr><td>Scanner firmware</td><td><h:outputText id="scannerFirmware" value="#{devicePropBean.scannerFirmware}"/></td></tr>
<tr><td>Fax port 1 and 2 firmware</td><td><h:outputText id="faxFirmware" value="#{devicePropBean.faxPort1Firmware} #{devicePropBean.faxPort2Firmware}"/></td></tr>
<tr><td>Embedded API</td><td><h:outputText id="hypasEmbApi" value="#{devicePropBean.hypasEmbApi}"/></td></tr>
<tr><td>Package version</td><td><h:outputText id="packageVersion" value="#{devicePropBean.packageVersionFirmware}"/></td></tr>
<tr><td>Platform firmware</td><td><h:outputText id="platformFirmware" value="#{devicePropBean.productLinePlatformFirmware} #{devicePropBean.extensionServicePlatformFirmware}"/></td></tr>
<tr><td>Application firmware</td><td><h:outputText id="appFirmware" value="#{devicePropBean.commonBasicAppFirmware} #{devicePropBean.systemSetAppFirmware} #{devicePropBean.maintenaceAppFirmware} #{devicePropBean.copyAppFirmware} #{devicePropBean.printAppFirmware} #{devicePropBean.sendAppFirmware} #{devicePropBean.boxAppFirmware} #{devicePropBean.faxAppFirmware} #{devicePropBean.webpageAppFirmware} #{devicePropBean.authAppFirmware} #{devicePropBean.externalPrintAppFirmware} #{devicePropBean.serviceCooperationAppFirmware} #{devicePropBean.panelControlAppFirmware} #{devicePropBean.homeAppFirmware}"/></td></tr>
<tr><td>Connection mode</td><td><h:outputText id="connectionMode" value="#{devicePropBean.connectionMode}"/></td></tr>
<tr><td>Registration status</td><td><h:outputText id="registration" value="#{devicePropBean.deviceRegistrationStatus}"/></td></tr>
<tr><td>Remote services</td><td><h:outputText id="remoteServices" value="#{devicePropBean.remoteServicesEnabled}"/></td></tr>
<tr><td>Up time</td><td><h:outputText id="upTime" value="#{devicePropBean.sysUpTime}"/></td></tr>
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
<h3 id="troubleshooting">Troubleshooting</h3>
<table>
<tr><td>3D view</td><td><h:outputText id="troubleshootingAvailable" value="#{devicePropBean.troubleShootingAvailable}"/>
	<h:graphicImage id="troubleshootingImage" value="#{devicePropBean.image}" rendered="#{devicePropBean.troubleShootingAvailable}"/></td></tr>
<tr><td>Troubles</td><td><h:outputText id="troubleshootingCount" value="#{devicePropBean.troubleshootingCount}"/></td></tr>
<tr><td>Error</td><td><h:outputText id="troubleshootingErr" value="#{devicePropBean.curTroubleshootingErr}"/></td></tr>
<tr><td>Advice</td><td><h:outputText id="troubleshootingAdvice" value="#{devicePropBean.curTroubleshootingAdvice}"/></td></tr>
</table>
<h3 id="mornitoring">Monitoring</h3>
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
<h3 id="snmp">SNMP</h3>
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
<tr><td>v3 user</td><td><h:inputText id="Username" value="#{devicePropBean.username}"/>
	<h:inputHidden id="main_Username" value="#{devicePropBean.mainUsername}"/></td></tr>
<tr><td>v3 password</td><td><h:inputSecret id="Password" value="#{devicePropBean.password}"/>
	<h:inputHidden id="main_Password" value="#{devicePropBean.mainPassword}"/></td></tr>
<tr><td>v3 security level</td><td><h:selectOneMenu id="SecurityLevel" value="#{devicePropBean.securityLevel}">
	<f:selectItem itemValue="0" itemLabel="noAuthNoPriv"/><f:selectItem itemValue="1" itemLabel="authNoPriv"/><f:selectItem itemValue="2" itemLabel="authPriv"/></h:selectOneMenu>
	<h:inputHidden id="main_SecurityLevel" value="#{devicePropBean.mainSecurityLevel}"/></td></tr>
<tr><td>v3 authentication</td><td><h:selectOneMenu id="Hash" value="#{devicePropBean.hash}">
	<f:selectItem itemValue="MD5" itemLabel="MD5"/><f:selectItem itemValue="SHA" itemLabel="SHA"/></h:selectOneMenu>
	<h:inputHidden id="main_Hash" value="#{devicePropBean.mainHash}"/></td></tr>
<tr><td>v3 encryption</td><td><h:selectOneMenu id="Encryption" value="#{devicePropBean.encryption}">
	<f:selectItem itemValue="DES" itemLabel="DES"/><f:selectItem itemValue="AES" itemLabel="AES"/></h:selectOneMenu>
	<h:inputHidden id="main_Encryption" value="#{devicePropBean.mainEncryption}"/></td></tr>
</table>
<h3 id="advanced">Advanced</h3>
<table>
<tr><td>TCP/IP port</td><td><h:inputText id="TcpipPort" value="#{devicePropBean.tcpipPort}"/>
	<h:inputHidden id="main_TcpipPort" value="#{devicePropBean.mainTcpipPort}"/></td></tr>
<tr><td><h:outputText value="SSL" rendered="#{devicePropBean.sslSupported}"/></td><td><h:selectBooleanCheckbox rendered="#{devicePropBean.sslSupported}" id="Ssl" value="#{devicePropBean.ssl}"/>
	<h:inputHidden rendered="#{devicePropBean.sslSupported}" id="main_Ssl" value="#{devicePropBean.mainSsl}"/></td></tr>
<tr><td><h:outputText value="Command Center admin password" rendered="#{devicePropBean.commandCenterAdminLoginSupported}"/></td><td><h:inputSecret rendered="#{devicePropBean.commandCenterAdminLoginSupported}" id="CommandCenterAdminLogin" value="#{devicePropBean.commandCenterAdminLogin}"/>
	<h:inputHidden rendered="#{devicePropBean.commandCenterAdminLoginSupported}" id="main_CommandCenterAdminLogin" value="#{devicePropBean.mainCommandCenterAdminLogin}"/></td></tr>
<tr><td><h:outputText value="Login user name" rendered="#{devicePropBean.loginSupported}"/></td><td><h:inputText rendered="#{devicePropBean.loginSupported}" id="LoginUserName" value="#{devicePropBean.loginUserName}"/>
	<h:inputHidden rendered="#{devicePropBean.loginSupported}" id="main_LoginUserName" value="#{devicePropBean.mainLoginUserName}"/></td></tr>
<tr><td><h:outputText value="Login password" rendered="#{devicePropBean.loginSupported}"/></td><td><h:inputSecret rendered="#{devicePropBean.loginSupported}" id="LoginPassword" value="#{devicePropBean.loginPassword}"/>
	<h:inputHidden rendered="#{devicePropBean.loginSupported}" id="main_LoginPassword" value="#{devicePropBean.mainLoginPassword}"/></td></tr>
<tr><td><h:outputText value="Authentication" rendered="#{devicePropBean.authSwitchSupported}"/></td><td><h:selectOneMenu rendered="#{devicePropBean.authSwitchSupported}" id="AuthModeSwitch" value="#{devicePropBean.authModeSwitch}">
	<f:selectItem itemValue="1" itemLabel="local"/><f:selectItem itemValue="2" itemLabel="network"/></h:selectOneMenu>
	<h:inputHidden rendered="#{devicePropBean.authSwitchSupported}" id="main_AuthModeSwitch" value="#{devicePropBean.mainAuthModeSwitch}"/></td></tr>
</table>
<h3 id="communication">Communication</h3>
<table>
<tr><td>Network</td><td><h:outputText id="network" value="#{devicePropBean.localizedNetworkName}"/></td></tr>
<tr><td>Agent</td><td><h:outputText id="agent" value="#{devicePropBean.localizedAgentName} (#{devicePropBean.agentAddress})"/></td></tr>
<tr><td>Last connected</td><td><h:outputText id="lastConnected" value="#{devicePropBean.lastConnected}"/></td></tr>
</table>
<h3 id="detailed_counters">Detailed counters</h3>
<table>
<tr><td>Printed: printer, copier, fax, duplex</td><td><h:outputText id="printed" value="#{devicePropBean.counterPrintedPrinterTotal}, #{devicePropBean.counterPrintedCopierTotal}, #{devicePropBean.counterPrintedFaxTotal}, #{devicePropBean.counterPrintedDuplexTotal}"/></td></tr>
<tr><td>Black and white, single color, full color</td><td><h:outputText id="colors" value="#{devicePropBean.monoPageCount}, #{devicePropBean.singleColorPageCount}, #{devicePropBean.fullColorPageCount}"/></td></tr>
<tr><td>Scanned: total, copier, fax, other</td><td><h:outputText id="scanned" value="#{devicePropBean.counterScannedTotal}, #{devicePropBean.counterScannedCopier}, #{devicePropBean.counterScannedFax}, #{devicePropBean.counterScannedOther}"/></td></tr>
</table>
<h:dataTable id="byFunction" value="#{devicePropBean.detailedCountersByFunction}" var="row" rendered="#{devicePropBean.detailedCountersSupported}">
	<h:column><h:outputText value="#{row.key}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Black and white"/></f:facet><h:outputText value="#{row.blackWhite}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Full color"/></f:facet><h:outputText value="#{row.fullColor}" rendered="#{!devicePropBean.detailedFullColorSupported}"/>
		<h:outputText value="#{row.fullColorL1} / #{row.fullColorL2} / #{row.fullColorL3}" rendered="#{devicePropBean.detailedFullColorSupported}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Single color"/></f:facet><h:outputText value="#{row.singleColor}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Total"/></f:facet><h:outputText value="#{row.total}"/></h:column>
</h:dataTable>
<h:dataTable id="byPaperSize" value="#{devicePropBean.detailedCountersByPaperSize}" var="row" rendered="#{devicePropBean.detailedCountersByPaperSize != null}">
	<h:column><h:outputText value="#{row.key}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Black and white"/></f:facet><h:outputText value="#{row.blackWhite}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Full color"/></f:facet><h:outputText value="#{row.fullColor}" rendered="#{!devicePropBean.detailedFullColorSupported}"/>
		<h:outputText value="#{row.fullColorL1} / #{row.fullColorL2} / #{row.fullColorL3}" rendered="#{devicePropBean.detailedFullColorSupported}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Single color"/></f:facet><h:outputText value="#{row.singleColor}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Total"/></f:facet><h:outputText value="#{row.total}"/></h:column>
</h:dataTable>
<h:inputHidden id="testSNMP" value="#{devicePropBean.testSNMP}"/>
<h:inputHidden id="submitButton" value="#{devicePropBean.submitButton}"/>
<h:commandButton id="apply" value="Apply" onclick="copyMain(this.form); this.form['prop:testSNMP'].value=''; this.form['prop:submitButton'].value='apply';"/>
<h:commandButton id="test" value="Test SNMP" onclick="copyMain(this.form); this.form['prop:testSNMP'].value='test'; this.form['prop:submitButton'].value='none';"/>
</h:form>
<h:form id="refreshForm">
	<h:inputHidden id="refresh" value="#{devicePropBean.refresh}"/>
	<h:commandButton id="refreshButton" value="Refresh" onclick="this.form['refreshForm:refresh'].value=location.hash ? location.hash.substring(1) : selectedTab;"/>
</h:form>
<h:form id="restartForm" rendered="#{devicePropBean.restartSupported}">
	<h:inputHidden id="restart" value="#{devicePropBean.restart}"/>
	<h:commandButton id="restartButton" value="Restart the device" onclick="this.form['restartForm:restart'].value='restart';"/>
</h:form>
</body>
</html>
</f:view>
