<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.optional.*" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://galmerio.com/netadmin/ui" prefix="kna" %>
<%@ include file="consoleBean.jspf" %>
<%-- Optional functions (WizardBean): the console's selected devices that support them
     (optionalWizardDeviceTable, ?load=1), an activation code a device, the function and the
     official or trial mode; ?start=1 installs them through the agent. The codes can come from
     a CSV (serial,code), or any CSV through licenseMapping.jsp. One device's functions
     (DialogBean, ?device=<moid>, the device menu's entry): a licence key or TRIAL for the given
     function ids. --%>
<%
	javax.faces.el.VariableResolver resolver = facesContext.getApplication().getVariableResolver();
	WizardDeviceTable devices = (WizardDeviceTable) resolver.resolveVariable(facesContext, "optionalWizardDeviceTable");
	WizardBean wizard = (WizardBean) resolver.resolveVariable(facesContext, "wizardBean");
	DialogBean dialog = (DialogBean) resolver.resolveVariable(facesContext, "dialogBean");
	if (request.getParameter("load") != null) {
		wizard.clearValues();
		devices.loadRowItems();
	}
	String startError = "";
	if (request.getParameter("start") != null) {
		try {
			wizard.startWizardProcess(devices);
		} catch (IllegalArgumentException unknownFunction) {
			startError = unknownFunction.getMessage();
		}
	}
	if (request.getParameter("device") != null) {
		dialog.setSelRows(request.getParameter("device"));
		dialog.loadDeviceInformation();
	}
%>
<f:view>
<html>
<head><title>Optional functions</title></head>
<body>
<h2>Optional functions</h2>
<p><a id="progress" href="optional.faces">State of the run</a></p>
<p>Finished: <h:outputText id="finished" value="#{wizardBean.processFinished}"/>,
	success: <h:outputText id="success" value="#{wizardBean.processSuccess}"/></p>
<pre><h:outputText id="log" value="#{wizardBean.logCSV}"/></pre>
<h:dataTable id="devices" value="#{optionalWizardDeviceTable.rowItems}" var="row">
	<h:column><h:outputText value="#{row.id}"/></h:column>
	<h:column><h:outputText value="#{row.ipAddress}"/></h:column>
	<h:column><h:outputText value="#{row.serialNumber}"/></h:column>
	<h:column><h:outputText value="#{row.licenseKey}"/></h:column>
</h:dataTable>
<pre><h:outputText id="keys" value="#{optionalWizardDeviceTable.exportedKeys}"/></pre>
<h:form id="code">
	<p>Device <h:inputText id="device" value="#{optionalWizardDeviceTable.selectedDeviceId}"/>
	activation code <h:inputText id="license" value="#{optionalWizardDeviceTable.selectedDeviceLicense}"/>
	<h:commandButton id="set" value="Set"/></p>
</h:form>
<h:form id="csv" enctype="multipart/form-data">
	<p>Activation codes (CSV of serial,code) <kna:upload id="file" value="#{optionalWizardDeviceTable.importCSVFile}"/>
	<h:commandButton id="import" value="Import"/> <h:outputText id="importResult" value="#{optionalWizardDeviceTable.importResult}"/>
	<a id="mapping" href="licenseMapping.faces?feature=optional-wizard">Map the columns of the CSV</a></p>
</h:form>
<h:form id="wizard">
	<p>Function <h:inputText id="function" value="#{wizardBean.functionId}"/>
	<h:selectOneRadio id="mode" value="#{wizardBean.activateMode}">
		<f:selectItem id="official" itemValue="official" itemLabel="official"/><f:selectItem id="trial" itemValue="trial" itemLabel="trial"/></h:selectOneRadio>
	<h:commandButton id="start" value="Install" onclick="this.form.action += '?start=1';"/>
	<span id="startError"><%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(startError) %></span></p>
	<p>Functions: <%= java.util.Arrays.toString(com.galmerio.netadmin.device.service.stubs.optional.OptionalFunctionType.values()) %></p>
</h:form>
<h3><h:outputText id="dialogDevice" value="#{dialogBean.deviceNameIP}"/></h3>
<p>In progress: <h:outputText id="inProgress" value="#{dialogBean.inProgress}"/>, state <h:outputText id="state" value="#{dialogBean.activateState}"/>,
	result <h:outputText id="dialogResult" value="#{dialogBean.operationResultSetting.message}"/>,
	restarting <h:outputText id="restarting" value="#{dialogBean.deviceRestarting}"/></p>
<pre><h:outputText id="dialogLog" value="#{dialogBean.logCSV}"/></pre>
<h:form id="dialog">
	<p>Functions <h:inputText id="functions" value="#{dialogBean.functionIDs}"/>
	licence key or TRIAL <h:inputText id="key" value="#{dialogBean.licenseKey}"/>
	<h:commandButton id="activate" value="Activate"/></p>
</h:form>
</body>
</html>
</f:view>
