<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.licensemapping.LicenseMappingBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%-- Licence key mapping (LicenseMappingBean): the CSV last imported in the optional functions
     (?feature=optional-wizard) or applications wizard (?feature=manageapps), its columns; the
     serial and key columns chosen set each device's key, or are exported as serial,key lines.
     Each wizard links here. --%>
<%
	LicenseMappingBean mapping = (LicenseMappingBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "licenseMappingBean");
	if (request.getParameter("feature") != null) {
		mapping.init(request.getParameter("feature"));
	}
%>
<f:view>
<html>
<head><title>Licence key mapping</title></head>
<body>
<h2>Licence key mapping</h2>
<p>Back to <a id="optional" href="optional.faces">Optional functions</a>, <a id="apps" href="manageApps.faces">Applications</a></p>
<p>Columns: <h:outputText id="columns" value="#{licenseMappingBean.selectOptionsData}"/></p>
<p>Result: <h:outputText id="result" value="#{licenseMappingBean.actionResult}"/></p>
<pre id="export"><%= "exportToFileWithoutImportToDevice".equals(mapping.getActionResult()) ? mapping.exportToFileWithoutImportToDevice() : "" %></pre>
<h:form id="mapping">
	<p>Serial column <h:inputText id="serial" value="#{licenseMappingBean.mappingSerialColumn}"/>
	key column <h:inputText id="key" value="#{licenseMappingBean.mappingKeyColumn}"/>
	<h:selectBooleanCheckbox id="headers" value="#{licenseMappingBean.fileHasHeaders}"/> first line is a header</p>
	<h:inputHidden id="action" value="#{licenseMappingBean.actionMapping}"/>
	<h:commandButton id="import" value="Set the keys" onclick="this.form['mapping:action'].value='importMappingResults';"/>
	<h:commandButton id="export" value="Export" onclick="this.form['mapping:action'].value='exportToFileWithoutImportToDevice';"/>
</h:form>
</body>
</html>
</f:view>
