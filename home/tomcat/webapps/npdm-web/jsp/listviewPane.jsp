<%@ page contentType="text/html; charset=UTF-8" import="java.util.*, javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.*, com.galmerio.netadmin.device.ui.core.*" %>
<%-- The list view of the current group: tabs, status filter, search, pager and the devices of the
     page with the columns of the current tab. Its commands go to EventControllerServlet; the page
     length (displayCount), the tab (tab) and the search (searchBean) are set by request parameters. --%>
<%!
	static Object bean(String name) {
		FacesContext fc = FacesContext.getCurrentInstance();
		return fc.getApplication().getVariableResolver().resolveVariable(fc, name);
	}
%>
<%
	// the list is of the tree's current group
	bean("treeBackingBean");
	DeviceMgnBean deviceMgn = (DeviceMgnBean) bean("deviceMgn");
	DeviceList devices = deviceMgn.getDevices();
	ViewTabList tabs = deviceMgn.getViewTabs();
	if (request.getParameter("displayCount") != null) {
		devices.setDisplayCountS(request.getParameter("displayCount"));
	}
	if (request.getParameter("tab") != null) {
		// a tab the user clicks is taken also after the tab dialog changed the tabs
		tabs.setTabsUpdated(false);
		tabs.setCurViewIdx(Integer.parseInt(request.getParameter("tab")));
	}
	if (request.getParameter("property1") != null) {
		// the search form's first row: the property, its text condition and value; the result
		// becomes the current group's search filter, which the list shows
		SearchBean search = (SearchBean) bean("searchBean");
		search.setProperty1(request.getParameter("property1"));
		search.setCondition13(request.getParameter("condition13"));
		search.setValue19(request.getParameter("value19"));
		search.doSearch();
		deviceMgn.getDmCache().putSearchFilter(deviceMgn.getCurGroupId(), search);
		deviceMgn.setShowSearch("true");
	} else if (request.getParameter("endSearch") != null) {
		deviceMgn.setShowSearch("false");
	}
	if (devices.getGroupId() == null || devices.getGroupId().length() == 0) {
		deviceMgn.setCurGroupId(deviceMgn.getCurGroupId());
	}
	List<Device> rows = devices.getList();
	TabItem curTab = tabs.getCurView();
%>
<html>
<head><title>listview</title>
<script type="text/javascript">
function lvcmd(params) {
	var r = new XMLHttpRequest();
	r.open("POST", "../servlet/EventControllerServlet", false);
	r.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
	r.send(params);
	location.href = location.pathname;
	return false;
}
function selected() {
	var ids = [];
	var boxes = document.getElementsByName("sel");
	for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) ids.push(boxes[i].value);
	return ids.join(",");
}
// a checked box selects its device in the console's bean, which the wizards and reports read
function sendSelected() {
	var r = new XMLHttpRequest();
	r.open("POST", "../servlet/EventControllerServlet", false);
	r.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
	r.send("cmd=lv_sel_dev&obj_ids=" + encodeURIComponent(selected()));
}
// a device alone selected: the one its refresh or a right click on its row acts on
function selectDevice(moId) {
	var boxes = document.getElementsByName("sel");
	for (var i = 0; i < boxes.length; i++) boxes[i].checked = boxes[i].value == moId;
	sendSelected();
}
function refreshDevice(moId) {
	selectDevice(moId);
	return lvcmd("cmd=lv_ref_dev&value=true");
}
// a click on a device's row opens its properties
function openDevice(event, moId) {
	if (event.target.tagName != "INPUT" && event.target.tagName != "BUTTON") window.open("deviceProp.faces?moid=" + encodeURIComponent(moId), "npdm_page");
}
</script>
</head>
<body>
<p id="tabs"><% for (int i = 0; i < tabs.getTabs().size(); i++) { TabItem tab = tabs.getTabs().get(i); %>
<a href="?tab=<%= i %>"<%= tab == curTab ? " style=\"font-weight:bold\"" : "" %>><%= tab.getName() %></a>
<% } %></p>
<p><select id="statusFilter" onchange="return lvcmd('cmd=lv_status_filter&value=' + this.value)">
<% String[] filters = { "no_status", "ready", "warning", "critical", "not_connected", "any_alert", "printing" };
	for (String f : filters) { %><option value="<%= f %>"<%= f.equals(deviceMgn.getStatusFilter()) ? " selected" : "" %>><%= com.galmerio.netadmin.util.ui.local.LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", f, null) %></option><% } %>
</select>
<button onclick="return lvcmd('cmd=lv_show_unmanaged&value=<%= "true".equals(devices.getShowUnmanaged()) ? "false" : "true" %>')"><%= devices.getShowUnmanagedText() %></button>
<button onclick="return lvcmd('cmd=lv_sel_dev&obj_ids=' + selected())">Select</button>
<button onclick="return lvcmd('cmd=lv_del_new_dev&obj_ids=' + selected())">Not new</button>
<a href="viewTab.faces">Tabs</a> <a href="lvReport.faces?type=csv">CSV</a> <a href="lvReport.faces?type=xml">Excel XML</a></p>
<form id="searchForm" action=""><input type="hidden" name="property1" value="cmn"/><input type="hidden" name="condition13" value="contain"/>
<input name="value19"/><input type="submit" value="Search model"/> <a href="?endSearch=1">All</a></form>
<p id="pager"><a href="#" onclick="return lvcmd('cmd=lv_set_start&value=<%= Math.max(0, devices.getStart() - devices.getDisplayCount()) %>')">&lt;</a>
<span id="pagerText"><%= devices.getPagerText() %></span>
<a href="#" onclick="return lvcmd('cmd=lv_set_start&value=<%= devices.getStart() + devices.getDisplayCount() %>')">&gt;</a>
<% for (String n : new String[] { "20", "50", "All" }) { %><a href="?displayCount=<%= n %>"><%= n %></a> <% } %></p>
<table id="devices" border="1">
<tr><th></th><th></th><% for (LVColumnItem column : curTab.getColumns()) { %><th><%= column.getName() %></th><% } %></tr>
<% for (Device device : rows) { String moId = device.getDmData().getMoId(); %>
<tr id="<%= moId %>" onclick="openDevice(event, '<%= moId %>')" oncontextmenu="selectDevice('<%= moId %>'); return context(event, 'LISTVIEW_DROP_DOWN_MENU')" style="cursor:pointer"><td><input type="checkbox" name="sel" value="<%= moId %>" data-ip="<%= device.getDmData().getIpAddress() %>" onchange="sendSelected()"<%= ("," + devices.getSelectList() + ",").indexOf("," + moId + ",") >= 0 ? " checked" : "" %>/></td>
<td><button onclick="return refreshDevice('<%= moId %>')">&#8635;</button></td>
<% for (LVColumnItem column : curTab.getColumns()) { %><td><%= device.getData(column.getIdInt()) %></td><% } %></tr>
<% } %>
</table>
</body>
</html>
