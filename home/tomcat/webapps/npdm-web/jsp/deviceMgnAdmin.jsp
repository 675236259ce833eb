<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.DeviceMgnBean, com.galmerio.netadmin.util.ui.local.LocalizeString" %>
<%-- Device Manager Administration (the tree's node of that name): the administration jobs under it, each
     with whether the user's permissions let them change it (DeviceMgnBean), and the version. --%>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	DeviceMgnBean deviceMgn = (DeviceMgnBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn");
	String common = "com.galmerio.netadmin.device.ui.common";
	String[][] jobs = { { "polling_definitions", "pollingDef.faces", String.valueOf(deviceMgn.isEditPollingDefNotAllowed()) },
			{ "alerts", "alertMgn.faces", String.valueOf(deviceMgn.isEditAlertMgnNotAllowed()) },
			{ "custom_properties", "customProp.faces", String.valueOf(deviceMgn.isEditCustomPropNotAllowed()) },
			{ "default_list_view", "editDefLV.faces", String.valueOf(deviceMgn.isEditDefaultLVNotAllowed()) } };
%>
<html>
<head><title><%= LocalizeString.getString(common, "device_manager_admin", null) %></title></head>
<body>
<h2><%= LocalizeString.getString(common, "device_manager_admin", null) %></h2>
<p id="version"><%= deviceMgn.getConsoleName() %> <%= deviceMgn.getVersion() %></p>
<p id="lastLogin"><%= deviceMgn.getLastLoginTime() %></p>
<ul id="jobs"><% for (String[] job : jobs) { %>
<li><a id="<%= job[0] %>" href="<%= job[1] %>"><%= LocalizeString.getString(common, job[0], null) %></a> (<%= "true".equals(job[2]) ? "view only" : "may be changed" %>)</li><% } %>
</ul>
</body>
</html>
