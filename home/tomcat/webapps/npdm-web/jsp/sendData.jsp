<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.senddata.SendDataBean, com.galmerio.netadmin.device.ui.senddata.SendDataProcess" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%@ include file="runLog.jspf" %>
<%-- Send data (SendDataBean) to the console's selected devices or its group: text (0x1b for ESC), a
     file of the history folder (home/senddata/filehistory; a PDF goes in its PJL job) or text with
     the file at {#FILE#}, over TCP to port 9100 or a given port, or IPPS; the agent sends it.
     ?poll=1 shows, once the sending has ended, its log (home/log/SendData). --%>
<%
	SendDataBean sendData = (SendDataBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "sendDataBean");
%>
<f:view>
<html>
<head><title>Send data</title></head>
<body>
<h2>Send data</h2>
<p><a id="progress" href="?poll=1">State of the sending and its log</a></p>
<p><h:outputText id="selected" value="#{sendDataBean.messageSelectedDevice}"/></p>
<p>Result: <h:outputText id="result" value="#{sendDataBean.operationResult}"/>
<% if (sendData.getSessionProcessId() != null) { %>, process <span id="process"><%= sendData.getResultOfProcess(sendData.getSessionProcessId()) %></span><% } %></p>
<% if (request.getParameter("poll") != null && sendData.getSessionProcessId() != null
		&& sendData.getResultOfProcess(sendData.getSessionProcessId()) != SendDataProcess.Result.INPROCESS) { %>
<pre id="log"><%= runLog("SendData", Long.valueOf(sendData.getSessionProcessId()) / 1000 * 1000) %></pre>
<% } %>
<h:form id="send">
	<p><h:selectOneRadio id="group" value="#{sendDataBean.group}">
		<f:selectItem itemValue="false" itemLabel="the selected devices"/><f:selectItem itemValue="true" itemLabel="the devices of the group"/>
	</h:selectOneRadio></p>
	<p><h:selectOneRadio id="dataType" value="#{sendDataBean.propDataType}">
		<f:selectItem itemValue="0" itemLabel="text"/><f:selectItem itemValue="1" itemLabel="file"/><f:selectItem itemValue="01" itemLabel="text and file"/>
	</h:selectOneRadio></p>
	<p>Text <h:inputTextarea id="text" value="#{sendDataBean.valueText}" rows="4" cols="60"/></p>
	<p>File <h:inputText id="file" value="#{sendDataBean.nameFile}"/> <h:inputHidden id="history" value="#{sendDataBean.propFileLocalHistory}"/></p>
	<p><h:selectOneRadio id="method" value="#{sendDataBean.propTransmissionMethod}">
		<f:selectItem itemValue="0" itemLabel="TCP 9100"/><f:selectItem itemValue="1" itemLabel="TCP port"/><f:selectItem itemValue="2" itemLabel="IPPS"/>
	</h:selectOneRadio>
	port <h:inputText id="port" value="#{sendDataBean.portSpecified}"/> IPPS path <h:inputText id="path" value="#{sendDataBean.pathIPPS}"/></p>
	<h:inputHidden id="action" value="#{sendDataBean.propAction}"/>
	<h:commandButton id="sendButton" value="Send" onclick="this.form['send:action'].value='send';"/>
</h:form>
<script type="text/javascript">// the selected devices unless the group is chosen (the bean reads no choice as an error)
var g = document.getElementsByName("send:group"); if (!g[0].checked && !g[1].checked) g[0].checked = true;</script>
</body>
</html>
</f:view>
