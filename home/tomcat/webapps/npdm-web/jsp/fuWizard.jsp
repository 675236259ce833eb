<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade, com.galmerio.netadmin.device.ui.bean.FuBean, com.galmerio.netadmin.util.ui.local.LocalizeString, java.io.File, java.nio.file.Files, org.apache.commons.lang.StringEscapeUtils" %>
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
	FuBean fu = (FuBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "fuBean");
	// an upgrade run from this page writes its result to the upgrade log, which the page shows
	if ("upgrade".equals(request.getParameter("upgrade:action"))) {
		session.setAttribute("fuRunStart", Long.valueOf(System.currentTimeMillis() / 1000 * 1000));
	}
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
	<%-- the folders above come first: they give the bean its starting folder, which the others go by --%>
	<p>Back to <h:selectOneMenu id="parents"><f:selectItems value="#{fileBrowserBean.showParentDir}"/></h:selectOneMenu>
	<h:commandButton id="back" value="Go" onclick="this.form['browse:selectedDir'].value=this.form['browse:parents'].value.replace(/^[.]+/, ''); this.form['browse:action'].value='changedir';"/>
	<h:commandButton id="up" value="Up" onclick="this.form['browse:action'].value='up';"/>
	Folder <h:outputText id="path" value="#{fileBrowserBean.showLastPath}"/></p>
	<p>Folders: <h:selectOneListbox id="dirs" size="4"><f:selectItems value="#{fileBrowserBean.showDirList}"/></h:selectOneListbox>
	<h:commandButton id="open" value="Open the folder" onclick="this.form['browse:selectedDir'].value=decodeURIComponent(this.form['browse:dirs'].value); this.form['browse:action'].value='down';"/>
	Files (one chosen is the firmware file below): <h:selectOneListbox id="files" size="4" onchange="document.getElementById('select:fmNameLoc').value=document.getElementById('browse:path').innerHTML+this.value+',1'; document.getElementById('select:browseAction').value='save';">
		<f:selectItems value="#{fileBrowserBean.showFileList}"/></h:selectOneListbox></p>
	<h:inputHidden id="selectedDir" value="#{fileBrowserBean.selectedDir}"/>
	<h:inputHidden id="action" value="#{fileBrowserBean.action}"/>
</h:form>
<h:form id="select" enctype="multipart/form-data">
	<h3>Firmware file</h3>
	<%-- a file chosen in the folder makes its folder the firmware folder, where its signature files are --%>
	<h:inputHidden id="saveFileName" value="#{fileBrowserBean.saveFileName}"/>
	<h:inputHidden id="browseAction" value="#{fileBrowserBean.action}"/>
	<h:selectOneRadio id="groupUpgrade" value="#{fuBean.groupUpgrade}">
		<f:selectItem itemValue="true" itemLabel="the devices of the group"/><f:selectItem itemValue="false" itemLabel="the selected devices"/>
	</h:selectOneRadio>
	<p>File (<%= FirmwareUpgrade.FIRMWAREPATH %>...), then ",1"; a URL, then ",3"; or a file of this computer
	<kna:upload id="file" target="firmware/"/>, its name, then ",2": <h:inputText id="fmNameLoc" value="#{fuBean.fmNameLoc}" size="60"/></p>
	<h:commandButton id="check" value="Check the file"/>
</h:form>
<%	// the fuwizard bundle's text for the check's result code, where it has one; a check with no file chosen leaves the code as it was
	String resultText = LocalizeString.getString("com.galmerio.netadmin.device.ui.fuwizard",
			"".equals(request.getParameter("select:fmNameLoc")) ? "result_no_file" : "result_" + fu.getFuvo().getResult(), null); %>
<p>Result: <h:outputText id="result" value="#{fuBean.fuvo.result}"/> <span id="resultText"><%= resultText == null ? "" : StringEscapeUtils.escapeHtml(resultText) %></span>, model <h:outputText id="model" value="#{fuBean.model}"/>,
	version <h:outputText id="version" value="#{fuBean.version}"/>, next <h:outputText id="frame" value="#{fuBean.currentFrame}"/></p>
<h:form id="signature">
	<h:inputHidden id="fmValidate" value="#{fuBean.fmValidate}"/>
	<h:commandButton id="validate" value="Check the signature" onclick="this.form['signature:fmValidate'].value='true';"/>
	<h:outputText id="verification" value="#{fuBean.verification}"/>, verified <h:outputText id="verified" value="#{fuBean.isVerified}"/>
</h:form>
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
<h3>Result of the upgrade</h3>
<pre id="runResult"><%
	Long runStart = (Long) session.getAttribute("fuRunStart");
	File[] runLogs = new File(FirmwareUpgrade.FIRMWAREPATH, "../log/FirmwareUpgrade").listFiles();
	for (int i = 0; runStart != null && runLogs != null && i < runLogs.length; i++) {
		if (runLogs[i].lastModified() >= runStart.longValue()) {
			out.print(StringEscapeUtils.escapeHtml(new String(Files.readAllBytes(runLogs[i].toPath()), "UTF-8")));
		}
	}
%></pre>
</body>
</html>
</f:view>
