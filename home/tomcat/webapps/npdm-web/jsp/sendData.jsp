<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.senddata.SendDataBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// Send data to the devices selected in the console's list (sendData.faces) or to its group
	// (?group=true) through the agent: text (0x1b for ESC) or a file of the history, over raw TCP
	// to a port or over IPPS to a path.
	SendDataBean sender = (SendDataBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "sendDataBean");
	if ("GET".equals(request.getMethod()) && request.getParameter("result") == null) {
		sender.initProps();
		sender.setGroup("true".equals(request.getParameter("group")));
	}
%>
<f:view>
<html>
<head><title>Send data</title></head>
<body>
<h2>Send data</h2>
<h:messages/>
<p>Devices: <h:outputText id="count" value="#{sendDataBean.countSelectedDevices}"/>
	<h:outputText id="none" value="None of them takes data." rendered="#{sendDataBean.noSupportedDevices}"/></p>
<p>Result: <h:outputText id="result" value="#{sendDataBean.operationResult}"/> <h:outputText id="process" value="#{sendDataBean.sessionProcessId}"/></p>
<h:form id="send">
<table>
<tr><td>Send</td><td><h:selectOneRadio id="dataType" value="#{sendDataBean.propDataType}">
	<f:selectItem itemValue="0" itemLabel="text"/><f:selectItem itemValue="1" itemLabel="a file"/><f:selectItem itemValue="01" itemLabel="text with the file"/></h:selectOneRadio></td></tr>
<tr><td>Text</td><td><h:inputTextarea id="text" value="#{sendDataBean.valueText}" rows="4" cols="60"/></td></tr>
<tr><td>File of the history</td><td><h:inputText id="file" value="#{sendDataBean.nameFile}"/></td></tr>
<tr><td>By</td><td><h:selectOneRadio id="method" value="#{sendDataBean.propTransmissionMethod}">
	<f:selectItem itemValue="0" itemLabel="raw TCP to the device's port"/><f:selectItem itemValue="1" itemLabel="raw TCP to port"/>
	<f:selectItem itemValue="2" itemLabel="IPPS to path"/></h:selectOneRadio>
	<h:inputText id="port" value="#{sendDataBean.portSpecified}"/> <h:inputText id="path" value="#{sendDataBean.pathIPPS}"/></td></tr>
</table>
<h:inputHidden id="action" value="#{sendDataBean.propAction}"/>
<h:commandButton id="doSend" value="Send" onclick="this.form['send:action'].value='send';"/>
</h:form>
</body>
</html>
</f:view>
