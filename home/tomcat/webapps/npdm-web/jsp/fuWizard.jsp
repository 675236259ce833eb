<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://galmerio.com/netadmin/ui" prefix="kna" %>
<%@ include file="consoleBean.jspf" %>
<%
	// Firmware upgrade: the firmware folder browsed (FileBrowserBean), a file of it checked against
	// the devices of the console's group (FuBean), the upgrade run now or scheduled, or cancelled.
	// A file of this computer is uploaded to the application's firmware folder, which the check reads.
	new java.io.File(application.getRealPath("/firmware")).mkdir();
	facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "fileBrowserBean");
	facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "treeBackingBean");
%>
<f:view>
<html>
<head><title>Firmware upgrade</title></head>
<body>
<h2>Firmware upgrade</h2>
<h:messages/>
<p>Status: <h:outputText id="status" value="#{fuBean.upgradeStatus}"/></p>
<h:form id="browse">
	<h3>Firmware folder</h3>
	<p>Folders: <h:selectOneListbox id="selectedDir" value="#{fileBrowserBean.selectedDir}" size="4">
		<f:selectItems value="#{fileBrowserBean.showDirList}"/></h:selectOneListbox>
	Files: <h:outputText id="files" value="#{fileBrowserBean.showFileList}"/></p>
	<h:inputHidden id="action" value="#{fileBrowserBean.action}"/>
	<h:commandButton id="open" value="Open the folder" onclick="this.form['browse:action'].value='changedir';"/>
	<h:commandButton id="up" value="Up" onclick="this.form['browse:action'].value='up';"/>
</h:form>
<h:form id="select" enctype="multipart/form-data">
	<h3>Firmware file</h3>
	<h:selectOneRadio id="groupUpgrade" value="#{fuBean.groupUpgrade}">
		<f:selectItem itemValue="true" itemLabel="the devices of the group"/><f:selectItem itemValue="false" itemLabel="the selected devices"/>
	</h:selectOneRadio>
	<p>File (<%= FirmwareUpgrade.FIRMWAREPATH %>...), then ",1"; a URL, then ",3"; or a file of this computer
	<kna:upload id="file" target="firmware/"/>, its name, then ",2": <h:inputText id="fmNameLoc" value="#{fuBean.fmNameLoc}" size="60"/></p>
	<h:commandButton id="check" value="Check the file"/>
</h:form>
<p>Result: <h:outputText id="result" value="#{fuBean.fuvo.result}"/>, model <h:outputText id="model" value="#{fuBean.model}"/>,
	version <h:outputText id="version" value="#{fuBean.version}"/>, next <h:outputText id="frame" value="#{fuBean.currentFrame}"/></p>
<h:dataTable id="devices" value="#{fuBean.fuvo.deviceList}" var="device">
	<h:column><h:outputText value="#{device.ipAddress}"/></h:column>
	<h:column><h:outputText value="#{device.modelName}"/></h:column>
	<h:column><h:outputText value="#{device.systemFirmware}"/></h:column>
</h:dataTable>
<h:form id="files" enctype="multipart/form-data">
	<h3>The files the firmware file names</h3>
	<p><h:outputText id="fmFileNames" value="#{fuBean.fmFileNames}"/>: <kna:upload id="file1" target="firmware/"/> <kna:upload id="file2" target="firmware/"/>
	<kna:upload id="file3" target="firmware/"/> <kna:upload id="file4" target="firmware/"/> <kna:upload id="file5" target="firmware/"/></p>
	<h:inputHidden id="action" value="#{fuBean.action}"/>
	<h:commandButton id="multiUp" value="Upload" onclick="this.form['files:action'].value='multiUp';"/>
</h:form>
<h:form id="auth">
	<h3>Site authentication</h3>
	<p>User <h:inputText id="user" value="#{fuBean.fuvo.authUserName}"/> password <h:inputSecret id="password" value="#{fuBean.fuvo.authUserPassword}"/>
	<h:outputText id="siteAuthMsg" value="#{fuBean.siteAuthMsgId}"/></p>
	<h:inputHidden id="action" value="#{fuBean.action}"/>
	<h:commandButton id="siteAuth" value="Log in to the site" onclick="this.form['auth:action'].value='siteAuth';"/>
</h:form>
<h:form id="upgrade">
	<h:selectOneRadio id="selectSchedule" value="#{fuBean.selectSchedule}">
		<f:selectItem id="now" itemValue="now" itemLabel="now"/><f:selectItem id="later" itemValue="later" itemLabel="at"/></h:selectOneRadio>
	<h:inputText id="wizTimeFull" value="#{fuBean.wizTimeFull}"/> (HH:mm dd MM yy)
	<p>Devices at once <h:inputText id="maxthread" value="#{fuBean.maxthread}"/> port <h:inputText id="portNo" value="#{fuBean.portNo}"/>
	retries <h:inputText id="retryNo" value="#{fuBean.retryNo}"/> every <h:inputText id="retryInterval" value="#{fuBean.retryInterval}"/> minutes</p>
	<h:inputHidden id="action" value="#{fuBean.action}"/>
	<h:commandButton id="doUpgrade" value="Upgrade" onclick="this.form['upgrade:action'].value='upgrade';"/>
	<h:commandButton id="doCancel" value="Cancel the upgrade" onclick="this.form['upgrade:action'].value='cancel';"/>
</h:form>
</body>
</html>
</f:view>
