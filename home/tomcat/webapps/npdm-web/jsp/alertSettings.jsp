<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ page import="com.galmerio.netadmin.device.ui.bean.AlertBackingBean" %>
<%@ include file="consoleBean.jspf" %>
<%
	// Alert settings (AlertBackingBean): the maintenance and Not Connected intervals, and the device
	// properties an alert mail names, read from the alert dictionary service when the page opens.
	if ("GET".equals(request.getMethod())) {
		((AlertBackingBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "alertBackingBean")).populateSelectedProps();
	}
%>
<f:view>
<html>
<head><title>Alert settings</title></head>
<body>
<h2>Alert settings</h2>
<h:messages/>
<h:form id="intervals">
<h3>Maintenance alerts (pages)</h3>
<table>
<tr><td>Minor</td><td><h:inputText id="minorMaint" value="#{alertBackingBean.minorMaint}" required="true"/></td></tr>
<tr><td>Medium</td><td><h:inputText id="mediumMaint" value="#{alertBackingBean.mediumMaint}" required="true"/></td></tr>
<tr><td>Major</td><td><h:inputText id="majorMaint" value="#{alertBackingBean.majorMaint}" required="true"/></td></tr>
</table>
<h3>Not Connected alerts</h3>
<table>
<tr><td>Days (first, last)</td><td><h:inputText id="day1" value="#{alertBackingBean.day1}"/> <h:inputText id="day2" value="#{alertBackingBean.day2}"/></td></tr>
<tr><td>Hours (from, to)</td><td><h:inputText id="time1" value="#{alertBackingBean.time1}"/> <h:inputText id="time2" value="#{alertBackingBean.time2}"/></td></tr>
<%	// rbVal is a number, 2 = always (specialalerts.properties); the choices are numbers too, so the stored one is shown
	application.setAttribute("whenItems", new javax.faces.model.SelectItem[] { new javax.faces.model.SelectItem(Integer.valueOf(2), "always"),
			new javax.faces.model.SelectItem(Integer.valueOf(1), "in these days and hours") }); %>
<tr><td>When</td><td><h:selectOneMenu id="rbVal" value="#{alertBackingBean.rbVal}"><f:converter converterId="javax.faces.Integer"/>
	<f:selectItems value="#{whenItems}"/></h:selectOneMenu></td></tr>
<tr><td>The other alerts too</td><td><h:selectBooleanCheckbox id="otherAlerts" value="#{alertBackingBean.otherAlerts}"/></td></tr>
</table>
<h:commandButton id="saveIntervals" value="Save" action="#{alertBackingBean.saveSpecialAlerts}"/>
</h:form>
<h:form id="props">
<h3>Device properties in alert mails</h3>
<p>Available: <h:outputText id="available" value="#{alertBackingBean.availableProps}"/></p>
<p>In the mails now: <h:outputText id="selected" value="#{alertBackingBean.selectedProps}"/></p>
<p>In the mails (comma separated): <h:inputText id="selectedString" value="#{alertBackingBean.selectedString}" size="80"/>
	<h:inputHidden id="availableString" value="#{alertBackingBean.availableString}"/></p>
<h:commandButton id="saveProps" value="Save" action="#{alertBackingBean.saveAlertNotifProps}"/>
</h:form>
<p><a href="alertMgn.faces">Alert sets, toner level alerts, alert blocking</a></p>
</body>
</html>
</f:view>
