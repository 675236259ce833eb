<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext, javax.faces.model.SelectItem, com.galmerio.netadmin.device.ui.bean.*, com.galmerio.netadmin.device.ui.core.TabItem" %>
<%-- The list view's tab dialog (ViewTabMgn): the request's newTabName, newTabIndex, columns (column
     ids, comma-separated) and action (addok, editok, resetok...) go to the bean in that order. --%>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	fc.getApplication().getVariableResolver().resolveVariable(fc, "treeBackingBean");
	fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn");
	ViewTabMgn viewTabMgn = (ViewTabMgn) fc.getApplication().getVariableResolver().resolveVariable(fc, "viewTabMgn");
	// the dialog opens on the current tabs and the columns of AllColumnsList.xml
	viewTabMgn.loadTabs();
	viewTabMgn.loadAvailableColumns();
	if (request.getParameter("newTabName") != null) {
		viewTabMgn.setNewTabName(request.getParameter("newTabName"));
	}
	if (request.getParameter("newTabIndex") != null) {
		viewTabMgn.setNewTabIndex(request.getParameter("newTabIndex"));
	}
	if (request.getParameter("columns") != null) {
		viewTabMgn.setColumns(request.getParameter("columns"));
	}
	viewTabMgn.setAction(request.getParameter("action"));
%>
<html>
<head><title>tabs</title></head>
<body>
<p id="actionErr"><%= viewTabMgn.getActionErr() %></p>
<ul id="tabs"><% for (TabItem tab : viewTabMgn.getCurLVTabs()) { %><li><%= tab.getName() %>: <%= tab.getColumnsString() %></li><% } %></ul>
<form action="viewTab.faces" method="post">
<input name="newTabName"/> <select name="columns"><% for (SelectItem item : viewTabMgn.getAvaiColumns()) { %><option value="<%= item.getValue() %>"><%= item.getLabel() %></option><% } %></select>
<input type="hidden" name="newTabIndex" value="<%= viewTabMgn.getCurLVTabs().size() %>"/><input type="hidden" name="action" value="addok"/><input type="submit" value="Add tab"/>
</form>
<p><a href="listviewPane.faces">List</a></p>
</body>
</html>
