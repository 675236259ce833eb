<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.certsetup.CertWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://galmerio.com/netadmin/ui" prefix="kna" %>
<%@ include file="consoleBean.jspf" %>
<%-- Certificate wizard (CertWizardBean): ?load=1 takes the console's selected devices that hold
     certificates; the action (delete, assign, retrieve; import takes an uploaded file), the
     certificate (device or server), its subject (typed, or read from a server certificate file,
     a PKCS#12 one with the password) and protocols, the certificate file and password that import
     sends (a device certificate import: the zip of the devices' certificates and the CSV that maps
     them, one row a device: serial number, file name in the zip, password), and the settings retrieve sends to the certificate authority; start uploads the files
     and runs it through the agent.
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
<p>Certificate file <h:outputText id="certificateFileName" value="#{certWizardBean.certificateFileName}"/>,
	server certificate file <h:outputText id="serverCertFileName" value="#{certWizardBean.serverCertFileName}"/> <h:outputText id="fileSubject" value="#{certWizardBean.serverCertFileSubject}"/>,
	device certificates <h:outputText id="zipPackageFilename" value="#{certWizardBean.zipPackageFilename}"/> <h:outputText id="csvConfigFilename" value="#{certWizardBean.csvConfigFilename}"/>:
	<h:outputText id="upload" value="#{certWizardBean.uploadResult}"/></p>
<h:form id="cert" enctype="multipart/form-data">
	<p><h:selectOneRadio id="selectedAction" value="#{certWizardBean.selectedAction}">
		<f:selectItem id="import" itemValue="import" itemLabel="import"/><f:selectItem id="delete" itemValue="delete" itemLabel="delete"/>
		<f:selectItem id="assign" itemValue="assign" itemLabel="assign"/><f:selectItem id="retrieve" itemValue="retrieve" itemLabel="retrieve"/></h:selectOneRadio>
	<h:selectOneRadio id="certificateType" value="#{certWizardBean.certificateType}">
		<f:selectItem id="device" itemValue="device" itemLabel="device certificate"/><f:selectItem id="server" itemValue="server" itemLabel="server (root) certificate"/></h:selectOneRadio></p>
	<p>Subject <h:inputText id="subject" value="#{certWizardBean.serverCertSubject}"/>
	protocols (;, of <%= java.util.Arrays.toString(CertWizardBean.Protocol.values()) %>) <h:inputText id="protocols" value="#{certWizardBean.selectedProtocolsStr}"/></p>
	<p>Certificate file (import) <kna:upload id="certificateFile" value="#{certWizardBean.certificateFile}"/>
	password <h:inputSecret id="certificatePassword" value="#{certWizardBean.certificatePassword}"/>
	server certificate file (its subject) <kna:upload id="serverCertFile" value="#{certWizardBean.serverCertFile}"/></p>
	<p>Device certificates (import): zip <kna:upload id="zipPackage" value="#{certWizardBean.zipPackage}"/>
	CSV (serial number,file in the zip,password) <kna:upload id="csvConfig" value="#{certWizardBean.csvConfig}"/></p>
	<p>Retrieve: installation area <h:inputText id="installationArea" value="#{certWizardBean.selectedDeviceCertificate}"/>
	certificate authority <h:inputText id="caAddress" value="#{certWizardBean.caAddress}"/> challenge password <h:inputSecret id="caPassword" value="#{certWizardBean.caPassword}"/>
	proxy user <h:inputText id="proxyUsername" value="#{certWizardBean.proxyUsername}"/> password <h:inputSecret id="proxyPassword" value="#{certWizardBean.proxyPassword}"/></p>
	<p>Verify the server certificate <h:selectOneMenu id="serverCert" value="#{certWizardBean.serverCert}"><f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="On" itemLabel="On"/><f:selectItem itemValue="Off" itemLabel="Off"/></h:selectOneMenu>
	the device certificate <h:selectOneMenu id="deviceCert" value="#{certWizardBean.deviceCert}"><f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="On" itemLabel="On"/><f:selectItem itemValue="Off" itemLabel="Off"/></h:selectOneMenu>
	timeout <h:inputText id="timeout" value="#{certWizardBean.timeout}" size="4"/>
	auto renew <h:selectOneMenu id="autoRenew" value="#{certWizardBean.autoRenew}"><f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="On" itemLabel="On"/><f:selectItem itemValue="Off" itemLabel="Off"/></h:selectOneMenu>
	renewal period <h:inputText id="renewalPeriod" value="#{certWizardBean.renewalPeriod}" size="4"/></p>
	<p>Verification level (None, Low, Middle or High) <h:inputText id="autoCertVerLevel" value="#{certWizardBean.autoCertVerLevel}" size="6"/>
	check interval <h:inputText id="checkInterval" value="#{certWizardBean.checkInterval}" size="4"/>
	revocation check <h:selectOneMenu id="revocationType" value="#{certWizardBean.revocationType}"><f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="OCSP" itemLabel="OCSP"/><f:selectItem itemValue="CRL" itemLabel="CRL"/></h:selectOneMenu></p>
	<p>Country <h:inputText id="countryCode" value="#{certWizardBean.countryCode}" size="2"/> state <h:inputText id="state" value="#{certWizardBean.state}"/>
	locality <h:inputText id="localName" value="#{certWizardBean.localName}"/> organization <h:inputText id="orgName" value="#{certWizardBean.orgName}"/>
	unit <h:inputText id="orgUnName" value="#{certWizardBean.orgUnName}"/> common name <h:inputText id="commonName" value="#{certWizardBean.commonName}"/>
	e-mail <h:inputText id="email" value="#{certWizardBean.email}"/>
	key length <h:selectOneMenu id="keyLength" value="#{certWizardBean.keyLength}"><f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="1024 bit" itemLabel="1024 bit"/><f:selectItem itemValue="2048 bit" itemLabel="2048 bit"/></h:selectOneMenu>
	subject alternative name <h:selectOneMenu id="subjAltName" value="#{certWizardBean.subjAltName}"><f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="FQDN" itemLabel="FQDN"/><f:selectItem itemValue="EMAIL" itemLabel="e-mail"/></h:selectOneMenu></p>
	<h:inputHidden id="action" value="#{certWizardBean.action}"/>
	<h:commandButton id="start" value="Start" onclick="this.form['cert:action'].value='start';"/>
</h:form>
</body>
</html>
</f:view>
