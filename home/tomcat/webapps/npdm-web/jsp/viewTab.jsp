<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, java.util.ArrayList, javax.faces.context.FacesContext, javax.faces.model.SelectItem, com.galmerio.netadmin.device.ui.bean.*, com.galmerio.netadmin.device.ui.core.TabItem, com.galmerio.netadmin.device.ui.core.LVColumnItem" %>
<%-- The list view's tab dialog (ViewTabMgn): the request's newTabName, newTabIndex, columns (column
     ids, comma-separated or repeated) and action (addok, editok, resetok...) go to the bean in that
     order; editIndex with columns changes a tab's columns, deleteIndex deletes a tab. editDefLV.jsp
     includes it for the default list view. --%>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	fc.getApplication().getVariableResolver().resolveVariable(fc, "treeBackingBean");
	DeviceMgnBean deviceMgn = (DeviceMgnBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn");
	ViewTabMgn viewTabMgn = (ViewTabMgn) fc.getApplication().getVariableResolver().resolveVariable(fc, "viewTabMgn");
	// the dialog opens on the current tabs and the columns of AllColumnsList.xml
	viewTabMgn.loadTabs();
	viewTabMgn.loadAvailableColumns();
	String columns = request.getParameterValues("columns") == null ? null : String.join(",", request.getParameterValues("columns"));
	if (request.getParameter("editIndex") != null) {
		// every tab id in the current order, then the tab's new columns
		StringBuilder order = new StringBuilder();
		for (TabItem tab : viewTabMgn.getCurLVTabs()) {
			order.append(order.length() > 0 ? "," : "").append(tab.getId());
		}
		viewTabMgn.editTab(order.toString(), columns == null ? "" : columns, Integer.parseInt(request.getParameter("editIndex")));
	} else if (request.getParameter("deleteIndex") != null) {
		viewTabMgn.deleteTab(Integer.parseInt(request.getParameter("deleteIndex")));
	} else {
		if (request.getParameter("newTabName") != null) {
			viewTabMgn.setNewTabName(request.getParameter("newTabName"));
		}
		if (request.getParameter("newTabIndex") != null) {
			viewTabMgn.setNewTabIndex(request.getParameter("newTabIndex"));
		}
		if (columns != null) {
			viewTabMgn.setColumns(columns);
		}
		viewTabMgn.setAction(request.getParameter("action"));
	}
	viewTabMgn.loadTabs();
	List<SelectItem> all = new ArrayList<SelectItem>(viewTabMgn.getAvaiColumns());
	all.addAll(viewTabMgn.getSelColumns());
	boolean defLV = deviceMgn.getEditDefLVMode();
%>
<html>
<head><title><%= defLV ? "Default list view" : "tabs" %></title></head>
<body>
<% if (defLV) { %><h2>Default list view</h2><% } %>
<p id="actionErr"><%= viewTabMgn.getActionErr() %></p>
<ul id="tabs"><% for (TabItem tab : viewTabMgn.getCurLVTabs()) { %><li><%= tab.getName() %>: <%= tab.getColumnsString() %></li><% } %></ul>
<table border="1">
<% for (int i = 0; i < viewTabMgn.getCurLVTabs().size(); i++) { TabItem tab = viewTabMgn.getCurLVTabs().get(i); String cols = "," + tab.getColumnsString().replace(';', ',') + ","; %>
<tr><td><%= tab.getName() %></td><td><form action="" method="post"><input type="hidden" name="editIndex" value="<%= i %>"/>
<select name="columns" multiple size="4"><% for (SelectItem item : all) { %><option value="<%= item.getValue() %>"<%= cols.contains("," + item.getValue() + ",") ? " selected" : "" %>><%= item.getLabel() %></option><% } %></select>
<input type="submit" value="Change columns"/></form></td>
<td><form action="" method="post"><input type="hidden" name="deleteIndex" value="<%= i %>"/><input type="submit" value="Delete tab"/></form></td></tr>
<% } %>
</table>
<form action="" method="post">
<input name="newTabName"/> <select name="columns" multiple size="4"><% for (SelectItem item : all) { %><option value="<%= item.getValue() %>"><%= item.getLabel() %></option><% } %></select>
<input type="hidden" name="newTabIndex" value="<%= viewTabMgn.getCurLVTabs().size() %>"/><input type="hidden" name="action" value="addok"/><input type="submit" value="Add tab"/>
</form>
<% if (!defLV) { %><form action="" method="post"><input type="hidden" name="action" value="resetok"/><input type="submit" value="Reset to the default list view"/></form>
<p><a href="listviewPane.faces">List</a></p><% } %>
</body>
</html>
