<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.multiset.MsetPolicyWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%-- Multi-set policies of the console's group (MsetPolicyWizardBean, ?load=1): a policy sets a
     template of the multiset folder on the group's devices when one is added, once at a time, or
     again and again; added, or the selected one opened into the form (edit), changed and saved under its
     name or a new one; or deleted (several names, each followed by $$$). --%>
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
<p>Result: <h:outputText id="result" value="#{msetPolicyWizardBean.execute}"/></p>
<h:dataTable id="policies" value="#{msetPolicyWizardBean.policyList}" var="item">
	<h:column><h:outputText value="#{item.name}"/></h:column>
	<h:column><h:outputText value="#{item.templateFile}"/></h:column>
</h:dataTable>
<h:form id="policy">
	<p>Name <h:inputText id="name" value="#{msetPolicyWizardBean.policyName}"/>
	<h:selectBooleanCheckbox id="overwrite" value="#{msetPolicyWizardBean.overwrite}"/> overwrite</p>
	<p>Template <h:selectOneMenu id="template" value="#{msetPolicyWizardBean.serverTemplateFile}">
		<f:selectItems value="#{msetPolicyWizardBean.serverFiles}"/></h:selectOneMenu></p>
	<p><h:selectOneRadio id="trigger" value="#{msetPolicyWizardBean.triggerType}">
		<f:selectItem id="adding" itemValue="ADDING" itemLabel="when a device is added"/><f:selectItem id="onetime" itemValue="ONETIME" itemLabel="once at"/>
		<f:selectItem id="recurring" itemValue="RECURRING" itemLabel="again and again"/></h:selectOneRadio>
	<h:inputText id="wizTimeFull" value="#{msetPolicyWizardBean.wizTimeFull}"/> (HH:mm dd MM yy)
	<h:selectOneMenu id="recurringType" value="#{msetPolicyWizardBean.recurringType}"><f:selectItems value="#{msetPolicyWizardBean.recurringTypes}"/></h:selectOneMenu>
	<h:selectOneMenu id="recurringTime" value="#{msetPolicyWizardBean.recurringTime}"><f:selectItems value="#{msetPolicyWizardBean.recurringTimes}"/></h:selectOneMenu></p>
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
