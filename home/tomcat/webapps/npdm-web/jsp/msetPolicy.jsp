<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.multiset.MsetPolicyWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%@ include file="runLog.jspf" %>
<%-- Multi-set policies of the console's group (MsetPolicyWizardBean, ?load=1): a policy sets a
     template of the multiset folder on the group's devices when one is added, once at a time, or
     again and again; added, or the selected one opened into the form (edit), changed and saved under its
     name or a new one; or deleted (several names, each followed by $$$). ?poll=1 shows the log of the
     policies' last run (the newest of home/log/DeviceConfiguration). --%>
<%
	MsetPolicyWizardBean policy = (MsetPolicyWizardBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "msetPolicyWizardBean");
	if (request.getParameter("load") != null) {
		policy.onLoadWizard();
	}
%>
<f:view>
<html>
<head><title>Multi-set policies</title></head>
<body>
<h2>Multi-set policies</h2>
<p><a id="progress" href="?poll=1">The log of the policies' last run</a></p>
<% if (request.getParameter("poll") != null) { %>
<pre id="log"><%= lastLog("DeviceConfiguration") %></pre>
<% } %>
<p>Result: <h:outputText id="result" value="#{msetPolicyWizardBean.execute}"/></p>
<h:dataTable id="policies" value="#{msetPolicyWizardBean.policyList}" var="item">
	<h:column><h:outputText value="#{item.name}"/></h:column>
	<h:column><h:outputText value="#{item.templateFile}"/></h:column>
</h:dataTable>
<%-- the one-time schedule's fields, which opening a policy fills, make the time the bean schedules ("HH:mm dd MM yy") --%>
<h:form id="policy" onsubmit="this['policy:wizTimeFull'].value=[this['policy:wizTime'].value, this['policy:wizDay'].value, this['policy:wizMonth'].value, this['policy:wizYear'].value].join(' ');">
	<p>Name <h:inputText id="name" value="#{msetPolicyWizardBean.policyName}"/>
	<h:selectBooleanCheckbox id="overwrite" value="#{msetPolicyWizardBean.overwrite}"/> overwrite</p>
	<p>Template <h:selectOneMenu id="template" value="#{msetPolicyWizardBean.serverTemplateFile}">
		<f:selectItems value="#{msetPolicyWizardBean.serverFiles}"/></h:selectOneMenu></p>
	<p><h:selectOneRadio id="trigger" value="#{msetPolicyWizardBean.triggerType}">
		<f:selectItem id="adding" itemValue="ADDING" itemLabel="when a device is added"/><f:selectItem id="onetime" itemValue="ONETIME" itemLabel="once at"/>
		<f:selectItem id="recurring" itemValue="RECURRING" itemLabel="again and again"/></h:selectOneRadio>
	<h:inputText id="wizTime" value="#{msetPolicyWizardBean.wizTime}" size="5"/> (HH:mm) day <h:inputText id="wizDay" value="#{msetPolicyWizardBean.wizDay}" size="2"/>
	<h:selectOneMenu id="wizMonth" value="#{msetPolicyWizardBean.wizMonth}"><f:selectItems value="#{msetPolicyWizardBean.wizMonthList}"/></h:selectOneMenu>
	<h:selectOneMenu id="wizYear" value="#{msetPolicyWizardBean.wizYear}"><f:selectItems value="#{msetPolicyWizardBean.wizYearList}"/></h:selectOneMenu>
	<h:inputHidden id="wizTimeFull" value="#{msetPolicyWizardBean.wizTimeFull}"/>
	<h:selectOneMenu id="recurringType" value="#{msetPolicyWizardBean.recurringType}"><f:selectItems value="#{msetPolicyWizardBean.recurringTypes}"/></h:selectOneMenu>
	on <h:selectOneMenu id="recurringDayW" value="#{msetPolicyWizardBean.recurringDayW}"><f:selectItems value="#{msetPolicyWizardBean.recurringDaysW}"/></h:selectOneMenu> (weekly)
	<h:selectOneMenu id="recurringDayM" value="#{msetPolicyWizardBean.recurringDayM}"><f:selectItems value="#{msetPolicyWizardBean.recurringDaysM}"/></h:selectOneMenu> (monthly)
	at <h:selectOneMenu id="recurringTime" value="#{msetPolicyWizardBean.recurringTime}"><f:selectItems value="#{msetPolicyWizardBean.recurringTimes}"/></h:selectOneMenu></p>
	<p>Selected: a policy's name (to delete several, name$$$name$$$) <h:inputText id="selectedRows" value="#{msetPolicyWizardBean.selectedRows}"/></p>
	<h:inputHidden id="policyAction" value="#{msetPolicyWizardBean.policyAction}"/>
	<h:inputHidden id="execute" value="#{msetPolicyWizardBean.execute}"/>
	<h:commandButton id="add" value="Add" onclick="this.form['policy:policyAction'].value='add'; this.form['policy:execute'].value='save';"/>
	<h:commandButton id="open" value="Open the selected" onclick="this.form['policy:policyAction'].value='edit'; this.form['policy:execute'].value='init';"/>
	<h:commandButton id="edit" value="Save the selected" onclick="this.form['policy:policyAction'].value='edit'; this.form['policy:execute'].value='save';"/>
	<h:commandButton id="delete" value="Delete the selected" onclick="this.form['policy:execute'].value='delete';"/>
</h:form>
</body>
</html>
</f:view>
