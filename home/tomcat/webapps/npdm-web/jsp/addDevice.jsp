<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%-- Add device (AddDeviceBean): an IP address, a host name or a range (from-to), the network and the
     SNMP read community; each address gives a result entry (Success, AlreadyExisting, WasUnmanaged,
     NotConnected). ?delete=1 (the Delete device tool) shows the devices selected in the console's
     list and deletes them. --%>
<% boolean delete = request.getParameter("delete") != null || request.getParameter("del:deleteButton") != null; %>
<f:view>
<html>
<head><title>Add device</title></head>
<body>
<p><a id="console" href="main.faces">Back to the console</a></p>
<% if (delete) { %>
<h2>Delete device</h2>
<h:dataTable id="selected" value="#{addDeviceBean.selectedDevices}" var="device">
	<h:column><h:outputText value="#{device.ipAddress}"/></h:column>
	<h:column><h:outputText value="#{device.displayName}"/></h:column>
</h:dataTable>
<h:form id="del">
	<h:commandButton id="deleteButton" value="Delete" action="#{addDeviceBean.deleteDevices}"/>
</h:form>
<% if (request.getParameter("del:deleteButton") != null) { %>
<p>Deleted: <h:outputText id="deleted" value="#{addDeviceBean.deleted}"/></p>
<% } %>
<% } else { %>
<h2>Add device</h2>
<h:form id="add">
	<p><h:selectOneRadio id="addressType" value="#{addDeviceBean.addressType}">
		<f:selectItem itemValue="ip" itemLabel="IP address"/><f:selectItem itemValue="host" itemLabel="host name"/>
		<f:selectItem itemValue="range" itemLabel="address range (from-to)"/>
	</h:selectOneRadio></p>
	<p>Address <h:inputText id="address" value="#{addDeviceBean.address}" required="true"/></p>
	<p>Network <h:selectOneMenu id="network" value="#{addDeviceBean.networkId}"><f:selectItems value="#{addDeviceBean.networks}"/></h:selectOneMenu></p>
	<p>SNMP read community <h:inputText id="readCommunity" value="#{addDeviceBean.readCommunity}"/></p>
	<h:commandButton id="addButton" value="Add" action="#{addDeviceBean.addDevices}"/>
	<h:messages/>
</h:form>
<h:dataTable id="results" value="#{addDeviceBean.results}" var="entry" border="1">
	<h:column><f:facet name="header"><h:outputText value="Address"/></f:facet><h:outputText value="#{entry.address}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Result"/></f:facet><h:outputText value="#{entry.result}"/></h:column>
</h:dataTable>
<% } %>
</body>
</html>
</f:view>
