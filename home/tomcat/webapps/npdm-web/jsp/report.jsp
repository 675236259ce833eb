<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.DeviceManagerReportBean, com.galmerio.netadmin.device.reporting.interfaces.NpdmReportEngine, com.galmerio.netadmin.util.ui.local.LocalizeString, javax.faces.model.SelectItem, java.util.ArrayList, java.util.Arrays, java.util.List, org.apache.commons.lang.StringEscapeUtils" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%!
	// <option>s of a multiple select: the selected items first (in their order), then the others
	static String options(List selected, List others) {
		StringBuilder s = new StringBuilder();
		for (int k = 0; k < 2; k++) {
			for (Object o : k == 0 ? selected : others) {
				SelectItem item = (SelectItem) o;
				s.append("<option value=\"").append(StringEscapeUtils.escapeHtml(String.valueOf(item.getValue()))).append('"')
						.append(k == 0 ? " selected=\"selected\">" : ">").append(StringEscapeUtils.escapeHtml(item.getLabel())).append("</option>");
			}
		}
		return s.toString();
	}
%>
<%
	// Report templates: open, save as, rename, delete; a report of the open template for a device
	// group, from ReportServlet (BIRT: HTML, PDF) or ExportXMLCSVServlet (CSV, XML). "Open" posts
	// its own form, so the loaded template is not overwritten by the settings form; "Generate"
	// posts the settings and, when the page shows no error, sends the generate form.
	DeviceManagerReportBean rep = (DeviceManagerReportBean) facesContext.getApplication().getVariableResolver()
			.resolveVariable(facesContext, "deviceManagerReportBean");
	String format = rep.getGenerateFormat();
	boolean file = "CSV".equalsIgnoreCase(format) || "XML".equalsIgnoreCase(format);
	boolean generateNow = rep.getGenerate().length() > 0 && !facesContext.getMessages().hasNext();
	rep.setGenerate("");
	String group = request.getParameter("moGroupId") != null ? request.getParameter("moGroupId") : "KMNETADMIN.ALLDEVICES";
	// the rank's name key, as NpdmReportEngine.getParams makes it: the first counter of a counter report
	String rankKey = DeviceManagerReportBean.REPORT_DEVICE_COUNTER.equals(rep.getReportType()) ? rep.getDeviceCountersS().split(";")[0]
			: new String[] { "monochrome", "color", "total_pages" }[Integer.parseInt(rep.getRankBy())];
	String[][] params = { { "reportDictId", rep.getOpenTemplate() },
			{ "reportDesigne", NpdmReportEngine.getReportDesign(Integer.parseInt(rep.getReportType()) + 1) },
			{ "__format", format }, { "rptName", rep.getReportName() }, { "deviceIdIds", rep.getDeviceIdsS() },
			{ "devicePropIds", rep.getDevicePropsS() }, { "deviceCounterIds", rep.getDeviceCountersS() },
			{ "rankBy", rep.getRankBy() }, { "rankByNameKey", rankKey }, { "errors", rep.getErrors() },
			{ "errorsNamesKeys", rep.getErrors() }, { "sortBy", rep.getSortBy() }, { "range", rep.getRange() },
			{ "rangeType", rep.getRangeType() }, { "subTotalType", rep.getSubtotalType() },
			{ "subTotal", rep.getSubtotalNum().length() > 0 ? rep.getSubtotalNum() : "1" },
			{ "endDate", "01-01-2004" }, { "rptLocale", request.getLocale().getLanguage() } };
	StringBuilder generate = new StringBuilder();
	for (int i = 0; i < params.length; i++) {
		generate.append("<input type=\"hidden\" name=\"").append(params[i][0]).append("\" value=\"")
				.append(StringEscapeUtils.escapeHtml(String.valueOf(params[i][1]))).append("\"/>");
	}
	List selErrors = new ArrayList(), otherErrors = new ArrayList();
	String[] errorNames = { "paper_jam", "cover_open", "not_connected", "needs_attention", "off_line", "add_paper", "add_toner", "low_paper", "low_toner" };
	for (String e : errorNames) {
		String label = LocalizeString.getString(DeviceManagerReportBean.BUNDLE_NPDM, e, null);
		(Arrays.asList(rep.getErrors().split(";")).contains(e) ? selErrors : otherErrors).add(new SelectItem(e, label != null ? label : e));
	}
%>
<f:view>
<html>
<head><title>Reports</title>
<script type="text/javascript">
// the multiple selects as the ";" lists the bean's setters take
function joinSelects(form) {
	var lists = { devIds: "deviceIdsS", props: "devicePropsS", counters: "deviceCountersS", errs: "errors" };
	for (var name in lists) {
		var values = [];
		for (var i = 0; i < form[name].options.length; i++) {
			if (form[name].options[i].selected) values.push(form[name].options[i].value);
		}
		form["tmpl:" + lists[name]].value = values.join(";");
	}
}
</script>
</head>
<body>
<h2>Reports</h2>
<p id="result"><h:outputText value="#{deviceManagerReportBean.saveTemp}"/></p>
<h:messages/>
<h:form id="open" onsubmit="this['open:openTemplateLocalizedName'].value=this['open:openTemplate'].options[this['open:openTemplate'].selectedIndex].text;">
	<h:inputHidden id="openTemplateLocalizedName" value="#{deviceManagerReportBean.openTemplateLocalizedName}"/>
	Template <h:selectOneMenu id="openTemplate" value="#{deviceManagerReportBean.openTemplate}">
	<f:selectItems value="#{deviceManagerReportBean.reportTemplates}"/></h:selectOneMenu>
	<h:commandButton id="openButton" value="Open"/>
</h:form>
<h:form id="tmpl" onsubmit="joinSelects(this);">
<table>
<tr><td>Report name</td><td><h:inputText id="reportName" value="#{deviceManagerReportBean.reportName}"/></td></tr>
<tr><td>Type</td><td><h:selectOneMenu id="reportType" value="#{deviceManagerReportBean.reportType}">
	<f:selectItem itemValue="0" itemLabel="Usage totals"/><f:selectItem itemValue="1" itemLabel="Device counters"/>
	<f:selectItem itemValue="2" itemLabel="Error totals"/><f:selectItem itemValue="3" itemLabel="Error rates"/>
	<f:selectItem itemValue="4" itemLabel="Device properties"/></h:selectOneMenu></td></tr>
<tr><td>Device group</td><td><input type="text" name="moGroupId" value="<%= StringEscapeUtils.escapeHtml(group) %>"/></td></tr>
<tr><td>Devices shown by</td><td><select name="devIds" multiple="multiple" size="5"><%= options(rep.getSelectedDeviceIds(), rep.getAvailDeviceIds()) %></select>
	<h:inputHidden id="deviceIdsS" value="#{deviceManagerReportBean.deviceIdsS}"/></td></tr>
<tr><td>Properties (device properties, usage totals, error reports)</td><td><select name="props" multiple="multiple" size="8"><%= options(rep.getSelectedDeviceProp(), rep.getAvailDeviceProps()) %></select>
	<h:inputHidden id="devicePropsS" value="#{deviceManagerReportBean.devicePropsS}"/></td></tr>
<tr><td>Counters (device counters)</td><td><select name="counters" multiple="multiple" size="6"><%= options(rep.getSelectedDeviceCounters(), rep.getAvailDeviceCounters()) %></select>
	<h:inputHidden id="deviceCountersS" value="#{deviceManagerReportBean.deviceCountersS}"/></td></tr>
<tr><td>Rank by</td><td><h:selectOneMenu id="rankBy" value="#{deviceManagerReportBean.rankBy}">
	<f:selectItem itemValue="0" itemLabel="Mono"/><f:selectItem itemValue="1" itemLabel="Color"/>
	<f:selectItem itemValue="2" itemLabel="Total pages"/></h:selectOneMenu></td></tr>
<tr><td>Errors (error totals, error rates)</td><td><select name="errs" multiple="multiple" size="5"><%= options(selErrors, otherErrors) %></select>
	<h:inputHidden id="errors" value="#{deviceManagerReportBean.errors}"/></td></tr>
<tr><td>Range</td><td><h:inputText id="range" value="#{deviceManagerReportBean.range}" required="true"><f:validateLongRange minimum="1"/></h:inputText>
	<h:selectOneMenu id="rangeType" value="#{deviceManagerReportBean.rangeType}">
	<f:selectItem itemValue="days" itemLabel="days"/><f:selectItem itemValue="weeks" itemLabel="weeks"/>
	<f:selectItem itemValue="months" itemLabel="months"/><f:selectItem itemValue="quarters" itemLabel="quarters"/>
	<f:selectItem itemValue="years" itemLabel="years"/></h:selectOneMenu> <h:message for="range"/></td></tr>
<tr><td>Subtotals</td><td><h:selectOneMenu id="subtotalType" value="#{deviceManagerReportBean.subtotalType}">
	<f:selectItem itemValue="none" itemLabel="none"/><f:selectItem itemValue="days" itemLabel="days"/>
	<f:selectItem itemValue="weeks" itemLabel="weeks"/><f:selectItem itemValue="months" itemLabel="months"/>
	<f:selectItem itemValue="quarters" itemLabel="quarters"/><f:selectItem itemValue="years" itemLabel="years"/></h:selectOneMenu>
	every <h:inputText id="subtotalNum" value="#{deviceManagerReportBean.subtotalNum}" size="3"><f:validateLongRange minimum="1"/></h:inputText>
	<h:message for="subtotalNum"/></td></tr>
<tr><td>Format</td><td><h:selectOneMenu id="generateFormat" value="#{deviceManagerReportBean.generateFormat}">
	<f:selectItem itemValue="HTML" itemLabel="HTML"/><f:selectItem itemValue="PDF" itemLabel="PDF"/>
	<f:selectItem itemValue="CSV" itemLabel="CSV"/><f:selectItem itemValue="XML" itemLabel="XML"/></h:selectOneMenu>
	<h:inputHidden id="generate" value="#{deviceManagerReportBean.generate}"/>
	<h:commandButton id="generateButton" value="Generate" onclick="this.form['tmpl:generate'].value='1'; this.form['tmpl:saveTemp'].value='';"/></td></tr>
<tr><td>Subscription formats</td><td><h:selectManyCheckbox id="selFormatsSubscriptions" value="#{deviceManagerReportBean.selFormatsSubscriptions}">
	<f:selectItems value="#{deviceManagerReportBean.formatsSubscriptions}"/></h:selectManyCheckbox></td></tr>
<tr><td>Save as</td><td><h:inputText id="newTemplateName" value="#{deviceManagerReportBean.newTemplateName}"/>
	<h:inputHidden id="saveTemp" value="#{deviceManagerReportBean.saveTemp}"/>
	<h:commandButton id="save" value="Save" onclick="this.form['tmpl:saveTemp'].value='save'; this.form['tmpl:generate'].value='';"/>
	<h:commandButton id="overwrite" value="Overwrite" onclick="this.form['tmpl:saveTemp'].value='overwrite'; this.form['tmpl:generate'].value='';"/></td></tr>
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
	Device group <input type="text" name="moGroupId" value="<%= StringEscapeUtils.escapeHtml(group) %>"/><%= generate %>
	<input type="submit" value="Generate the report"/>
</form>
<% if (generateNow) { %><script type="text/javascript">document.getElementById("generate").submit();</script><% } %>
</body>
</html>
</f:view>
