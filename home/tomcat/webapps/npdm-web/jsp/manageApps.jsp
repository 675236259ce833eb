<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.manageapps.AppsWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://galmerio.com/netadmin/ui" prefix="kna" %>
<%@ include file="consoleBean.jspf" %>
<%-- Applications (appsWizBean): ?load=1 takes the console's selected devices that run
     applications; an application package uploaded (the agent reads it), the action and each
     device's licence key (moid=key,...; or a CSV of serial,key); start runs it through the agent.
     ?poll=1 shows whether it has finished, and then its log; the targets and the package stay for
     the next action. The keys' CSV of any columns is mapped on licenseMapping.faces. --%>
<%
	AppsWizardBean apps = (AppsWizardBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "appsWizBean");
	if (request.getParameter("load") != null) {
		apps.init();
	}
%>
<f:view>
<html>
<head><title>Applications</title></head>
<body>
<h2>Applications</h2>
<p><a id="progress" href="?poll=1">Progress of the run and its log</a></p>
<% if (request.getParameter("poll") != null) { boolean finished = apps.isProcessFinished(); %>
<p>Finished: <span id="finished"><%= finished %></span>, error: <span id="error"><%= apps.isProcessError() %></span></p>
<pre id="log"><%= finished ? apps.getLogCSV() : "" %></pre>
<% } %>
<p>Package <h:outputText id="package" value="#{appsWizBean.pckgFileName}"/>: <h:outputText id="upload" value="#{appsWizBean.uploadResult}"/>,
	import <h:outputText id="import" value="#{appsWizBean.importResult}"/></p>
<h:dataTable id="devices" value="#{appsWizBean.targetList}" var="device">
	<h:column><h:outputText value="#{device.moId}"/></h:column>
	<h:column><h:outputText value="#{device.ipAddress}"/></h:column>
	<h:column><h:outputText value="#{device.serialNumber}"/></h:column>
	<h:column><h:outputText value="#{device.licenseKey}"/></h:column>
</h:dataTable>
<h:form id="files" enctype="multipart/form-data">
	<p>Package <kna:upload id="pckg" value="#{appsWizBean.localPckgFile}"/>
	licence keys (CSV) <kna:upload id="csv" value="#{appsWizBean.importCSVFile}"/>
	<h:commandButton id="send" value="Upload"/> <a id="mapping" href="licenseMapping.faces?feature=manageapps">Map the columns of the CSV</a></p>
</h:form>
<h:form id="apps">
	<p><h:selectOneRadio id="selectedAction" value="#{appsWizBean.selectedAction}">
		<f:selectItem id="install" itemValue="install" itemLabel="install"/><f:selectItem id="activate" itemValue="activate" itemLabel="activate"/>
		<f:selectItem id="deactivate" itemValue="deactivate" itemLabel="deactivate"/><f:selectItem id="uninstall" itemValue="uninstall" itemLabel="uninstall"/>
	</h:selectOneRadio>
	<h:selectBooleanCheckbox id="activateAfterInstall" value="#{appsWizBean.activateAfterInstall}"/> activate after the install</p>
	<p>Licence keys <h:inputText id="keys" value="#{appsWizBean.licenseKeysStr}" size="80"/></p>
	<%-- every action needs the uploaded package's application id: without a package (fileSelected) no start is taken --%>
	<h:inputHidden id="action" value="#{appsWizBean.action}" rendered="#{appsWizBean.fileSelected}"/>
	<h:commandButton id="start" value="Start" onclick="this.form['apps:action'].value='start';" disabled="#{!appsWizBean.fileSelected}"/>
	<h:outputText id="nopackage" value="Upload a package first: every action needs its application." rendered="#{!appsWizBean.fileSelected}"/>
</h:form>
</body>
</html>
</f:view>
