<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.DeviceManagerReportBean, com.galmerio.netadmin.device.reporting.interfaces.NpdmReportEngine, java.net.URLEncoder" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// Report templates: open, save as, rename, delete; a report of the open template for a device
	// group, from ReportServlet (BIRT: HTML, PDF) or ExportXMLCSVServlet (CSV, XML).
	DeviceManagerReportBean rep = (DeviceManagerReportBean) facesContext.getApplication().getVariableResolver()
			.resolveVariable(facesContext, "deviceManagerReportBean");
	String format = rep.getGenerateFormat();
	boolean file = "CSV".equalsIgnoreCase(format) || "XML".equalsIgnoreCase(format);
	String[][] params = { { "reportDictId", rep.getOpenTemplate() },
			{ "reportDesigne", NpdmReportEngine.getReportDesign(Integer.parseInt(rep.getReportType()) + 1) },
			{ "__format", format }, { "rptName", rep.getReportName() }, { "deviceIdIds", rep.getDeviceIdsS() },
			{ "devicePropIds", rep.getDevicePropsS() }, { "deviceCounterIds", rep.getDeviceCountersS() },
			{ "rankBy", rep.getRankBy() }, { "rankByNameKey", rep.getRankBy() }, { "errors", rep.getErrors() },
			{ "errorsNamesKeys", rep.getErrors() }, { "sortBy", rep.getSortBy() }, { "range", rep.getRange() },
			{ "rangeType", rep.getRangeType() }, { "subTotalType", rep.getSubtotalType() },
			{ "subTotal", rep.getSubtotalNum().length() > 0 ? rep.getSubtotalNum() : "1" },
			{ "endDate", "01-01-2004" }, { "rptLocale", request.getLocale().getLanguage() } };
	StringBuilder generate = new StringBuilder();
	for (int i = 0; i < params.length; i++) {
		generate.append("<input type=\"hidden\" name=\"").append(params[i][0]).append("\" value=\"")
				.append(org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(params[i][1]))).append("\"/>");
	}
%>
<f:view>
<html>
<head><title>Reports</title></head>
<body>
<h2>Reports</h2>
<p id="result"><h:outputText value="#{deviceManagerReportBean.saveTemp}"/></p>
<h:messages/>
<h:form id="tmpl">
<table>
<tr><td>Template</td><td><h:selectOneMenu id="openTemplate" value="#{deviceManagerReportBean.openTemplate}">
	<f:selectItems value="#{deviceManagerReportBean.reportTemplates}"/></h:selectOneMenu>
	<h:commandButton id="open" value="Open"/></td></tr>
<tr><td>Report name</td><td><h:inputText id="reportName" value="#{deviceManagerReportBean.reportName}"/></td></tr>
<tr><td>Type</td><td><h:selectOneMenu id="reportType" value="#{deviceManagerReportBean.reportType}">
	<f:selectItem itemValue="0" itemLabel="Usage totals"/><f:selectItem itemValue="1" itemLabel="Device counters"/>
	<f:selectItem itemValue="2" itemLabel="Error totals"/><f:selectItem itemValue="3" itemLabel="Error rates"/>
	<f:selectItem itemValue="4" itemLabel="Device properties"/></h:selectOneMenu></td></tr>
<tr><td>Range</td><td><h:inputText id="range" value="#{deviceManagerReportBean.range}"/>
	<h:selectOneMenu id="rangeType" value="#{deviceManagerReportBean.rangeType}">
	<f:selectItem itemValue="days" itemLabel="days"/><f:selectItem itemValue="weeks" itemLabel="weeks"/>
	<f:selectItem itemValue="months" itemLabel="months"/><f:selectItem itemValue="quarters" itemLabel="quarters"/>
	<f:selectItem itemValue="years" itemLabel="years"/></h:selectOneMenu></td></tr>
<tr><td>Format</td><td><h:selectOneMenu id="generateFormat" value="#{deviceManagerReportBean.generateFormat}">
	<f:selectItem itemValue="HTML" itemLabel="HTML"/><f:selectItem itemValue="PDF" itemLabel="PDF"/>
	<f:selectItem itemValue="CSV" itemLabel="CSV"/><f:selectItem itemValue="XML" itemLabel="XML"/></h:selectOneMenu></td></tr>
<tr><td>Save as</td><td><h:inputText id="newTemplateName" value="#{deviceManagerReportBean.newTemplateName}"/>
	<h:inputHidden id="saveTemp" value="#{deviceManagerReportBean.saveTemp}"/>
	<h:commandButton id="save" value="Save" onclick="this.form['tmpl:saveTemp'].value='save';"/>
	<h:commandButton id="overwrite" value="Overwrite" onclick="this.form['tmpl:saveTemp'].value='overwrite';"/></td></tr>
</table>
</h:form>
<h:form id="edit">
	<h:selectOneMenu id="template"><f:selectItems value="#{deviceManagerReportBean.nonDefReportTemplates}"/></h:selectOneMenu>
	<input type="text" id="newName" name="newName"/>
	<h:inputHidden id="renamed" value="#{deviceManagerReportBean.rename}"/>
	<h:inputHidden id="delete" value="#{deviceManagerReportBean.delete}"/>
	<h:commandButton id="renameButton" value="Rename" onclick="this.form['edit:renamed'].value=this.form['edit:template'].value+';'+this.form['newName'].value; this.form['edit:delete'].value='';"/>
	<h:commandButton id="deleteButton" value="Delete" onclick="this.form['edit:delete'].value=this.form['edit:template'].value; this.form['edit:renamed'].value='';"/>
</h:form>
<form id="generate" method="get" action="<%= request.getContextPath() + (file ? "/servlet/ExportXMLCSVServlet" : "/servlet/ReportServlet") %>">
	Device group <input type="text" name="moGroupId" value="KMNETADMIN.ALLDEVICES"/><%= generate %>
	<input type="submit" value="Generate the report"/>
</form>
</body>
</html>
</f:view>
