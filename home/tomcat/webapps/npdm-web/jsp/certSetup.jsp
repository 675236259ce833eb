<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.certsetup.CertWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%-- Certificate wizard (CertWizardBean): ?load=1 takes the console's selected devices that hold
     certificates; the action (delete, assign, retrieve; import takes an uploaded file), the
     certificate (device or server), its subject and protocols; start runs it through the agent.
     ?poll=1 shows whether it has finished, and then its log (which ends the wizard). --%>
<%
	CertWizardBean cert = (CertWizardBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "certWizardBean");
	if (request.getParameter("load") != null) {
		cert.init();
	}
%>
<f:view>
<html>
<head><title>Certificates</title></head>
<body>
<h2>Certificates</h2>
<p><a id="progress" href="?poll=1">Progress of the run and its log</a></p>
<p>Devices: <h:outputText id="count" value="#{certWizardBean.numberOfTargetDevices}"/></p>
<% if (request.getParameter("poll") != null) { boolean finished = cert.isProcessFinished(); %>
<p>Finished: <span id="finished"><%= finished %></span>, error: <span id="error"><%= cert.isProcessError() %></span></p>
<pre id="log"><%= finished ? cert.getLogCSV() : "" %></pre>
<% } %>
<h:form id="cert">
	<p><h:selectOneRadio id="selectedAction" value="#{certWizardBean.selectedAction}">
		<f:selectItem id="import" itemValue="import" itemLabel="import"/><f:selectItem id="delete" itemValue="delete" itemLabel="delete"/>
		<f:selectItem id="assign" itemValue="assign" itemLabel="assign"/><f:selectItem id="retrieve" itemValue="retrieve" itemLabel="retrieve"/></h:selectOneRadio>
	<h:selectOneRadio id="certificateType" value="#{certWizardBean.certificateType}">
		<f:selectItem id="device" itemValue="device" itemLabel="device certificate"/><f:selectItem id="server" itemValue="server" itemLabel="server (root) certificate"/></h:selectOneRadio></p>
	<p>Subject <h:inputText id="subject" value="#{certWizardBean.serverCertSubject}"/>
	protocols (;, of <%= java.util.Arrays.toString(CertWizardBean.Protocol.values()) %>) <h:inputText id="protocols" value="#{certWizardBean.selectedProtocolsStr}"/></p>
	<h:inputHidden id="action" value="#{certWizardBean.action}"/>
	<h:commandButton id="start" value="Start" onclick="this.form['cert:action'].value='start';"/>
</h:form>
</body>
</html>
</f:view>
