<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.multiset.MsetWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%-- Multi-set wizard (MsetWizardBean), step by step: ?load=1 groups the console's selected devices
     by model group; a group, then the mode and settings (quick takes them all) and the sources;
     the source device, whose settings are read (with the device's login, which is then kept for it,
     when it asks for one); run now or at a time (checks whether the targets
     restart), then start. ?poll=1 shows whether the run has finished, and then its log. --%>
<%
	MsetWizardBean mset = (MsetWizardBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "msetWizardBean");
	if (request.getParameter("load") != null) {
		mset.processDmgBeanData4LV();
	}
%>
<f:view>
<html>
<head><title>Multi-set</title></head>
<body>
<h2>Multi-set</h2>
<p><a id="progress" href="?poll=1">Progress of the run and its log</a></p>
<% if (request.getParameter("poll") != null) { boolean finished = mset.isMultisetFinished(); %>
<p>Finished: <span id="finished"><%= finished %></span>, error: <span id="error"><%= mset.isMultisetError() %></span></p>
<pre id="log"><%= finished ? mset.getCSVLog() : "" %></pre>
<% } %>
<p>Result: <h:outputText id="result" value="#{msetWizardBean.actionResult}"/>, targets <h:outputText id="targets" value="#{msetWizardBean.targetList}"/></p>
<h:form id="group">
	<p>Model group <h:selectManyListbox id="groups" value="#{msetWizardBean.selectedGroups}" size="3">
		<f:selectItems value="#{msetWizardBean.groups}"/></h:selectManyListbox>
	<h:commandButton id="select" value="Next"/></p>
</h:form>
<h:form id="settings">
	<p><h:selectOneRadio id="mode" value="#{msetWizardBean.selectedMode}"><f:selectItems value="#{msetWizardBean.modes}"/></h:selectOneRadio>
	<h:selectManyCheckbox id="features" value="#{msetWizardBean.selectedFeatures}"><f:selectItems value="#{msetWizardBean.features}"/></h:selectManyCheckbox>
	copied from <h:selectOneRadio id="source" value="#{msetWizardBean.source}"><f:selectItem id="device" itemValue="device" itemLabel="a source device"/></h:selectOneRadio></p>
	<h:inputHidden id="action" value="#{msetWizardBean.action}"/>
	<h:commandButton id="quick" value="Quick" onclick="this.form['settings:action'].value='skipStepsForQuickMode';"/>
	<h:commandButton id="sources" value="Sources" onclick="this.form['settings:action'].value='loadSrcDevices';"/>
</h:form>
<h:dataTable id="sourceDevices" value="#{msetWizardBean.devicesList}" var="device">
	<h:column><h:outputText value="#{device.moId}"/></h:column>
	<h:column><h:outputText value="#{device.ipAddress}"/></h:column>
	<h:column><h:outputText value="#{device.modelName}"/></h:column>
</h:dataTable>
<h:form id="source">
	<p>Source device (id$$$address$$$name) <h:inputText id="srcDeviceId" value="#{msetWizardBean.srcDeviceId}" size="60"/>:
	<h:outputText id="sourceInfo" value="#{msetWizardBean.sourceInfo}"/></p>
<% for (com.galmerio.netadmin.device.model.Printer d : mset.getDevicesList()) {
	String id = d.getMoId() + "$$$" + d.getIpAddress() + "$$$" + d.getModelName(); %>
	<label><input type="radio" name="source:pick" value="<%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(id) %>" onclick="this.form['source:srcDeviceId'].value=this.value;"/>
	<%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(d.getModelName() + " (" + d.getIpAddress() + ")") %></label><br/>
<% } %>
	<p>Its login, when it asks for one (failAuth): user <h:inputText id="adminLogin" value="#{msetWizardBean.adminLogin}"/>
	password <h:inputSecret id="adminPass" value="#{msetWizardBean.adminPass}"/>;
	or its Command Center password (failAuthCC) <h:inputSecret id="adminCCPass" value="#{msetWizardBean.adminCCPass}"/></p>
	<h:inputHidden id="action" value="#{msetWizardBean.action}"/>
	<h:commandButton id="read" value="Read its settings" onclick="this.form['source:action'].value='loadMSetSettings';"/>
	<h:commandButton id="readAuth" value="Read them with the login" onclick="this.form['source:action'].value='loadMSetSettingsAuth';"/>
	<h:commandButton id="readAuthCC" value="Read them with the Command Center password" onclick="this.form['source:action'].value='loadMSetSettingsAuthCC';"/>
</h:form>
<h:form id="run">
	<p><h:selectOneRadio id="schedule" value="#{msetWizardBean.selectSchedule}">
		<f:selectItem id="now" itemValue="now" itemLabel="now"/><f:selectItem id="later" itemValue="later" itemLabel="at"/></h:selectOneRadio>
	<h:inputText id="wizTimeFull" value="#{msetWizardBean.wizTimeFull}"/> (HH:mm dd MM yy)</p>
	<h:inputHidden id="action" value="#{msetWizardBean.action}"/>
	<h:commandButton id="check" value="Check" onclick="this.form['run:action'].value='checkReboot';"/>
	<h:commandButton id="start" value="Start" onclick="this.form['run:action'].value='startMultiset';"/>
	<h:commandButton id="startReboot" value="Start and restart" onclick="this.form['run:action'].value='startMultiset.reboot';"/>
</h:form>
</body>
</html>
</f:view>
