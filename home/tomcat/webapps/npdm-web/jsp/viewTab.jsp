<%@ page contentType="text/html; charset=UTF-8" import="java.util.List, java.util.ArrayList, javax.faces.context.FacesContext, javax.faces.model.SelectItem, com.galmerio.netadmin.device.ui.bean.*, com.galmerio.netadmin.device.ui.core.TabItem, com.galmerio.netadmin.device.ui.core.LVColumnItem" %>
<%-- The list view's tab dialog (ViewTabMgn): the request's newTabName, newTabIndex, columns (column
     ids, comma-separated or repeated, in the tab's order) and action (addok, editok, resetok...) go to
     the bean in that order; editIndex with columns (and position, the tab's new place) changes a tab,
     deleteIndex deletes a tab, importTabId takes a default tab's columns for a new tab. editDefLV.jsp
     includes it for the default list view. --%>
<%!
	/** The columns to choose, those of ids first in their order; the form sends them as the user chose them. */
	static void columns(ViewTabMgn viewTabMgn, String ids, javax.servlet.jsp.JspWriter out) throws java.io.IOException {
		viewTabMgn.setColumns(ids);
		out.print("<input type=\"hidden\" name=\"columns\" value=\"" + viewTabMgn.getColumns() + "\"/><select multiple size=\"4\" onchange=\"order(this)\">");
		for (SelectItem item : viewTabMgn.getSelColumns()) {
			out.print("<option value=\"" + item.getValue() + "\" selected>" + item.getLabel() + "</option>");
		}
		for (SelectItem item : viewTabMgn.getAvaiColumns()) {
			out.print("<option value=\"" + item.getValue() + "\">" + item.getLabel() + "</option>");
		}
		out.print("</select>");
	}
%>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	fc.getApplication().getVariableResolver().resolveVariable(fc, "treeBackingBean");
	DeviceMgnBean deviceMgn = (DeviceMgnBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn");
	ViewTabMgn viewTabMgn = (ViewTabMgn) fc.getApplication().getVariableResolver().resolveVariable(fc, "viewTabMgn");
	// the dialog opens on the current tabs and the columns of AllColumnsList.xml
	viewTabMgn.loadTabs();
	viewTabMgn.loadAvailableColumns();
	String columns = request.getParameterValues("columns") == null ? null : String.join(",", request.getParameterValues("columns"));
	boolean noColumn = (request.getParameter("editIndex") != null || String.valueOf(request.getParameter("action")).matches("(?i)add(ok|apply)"))
			&& (columns == null || columns.replace(",", "").trim().isEmpty());
	if (noColumn) {
		// a tab holds one column at least (TabItem.getColumnsString): an add or change without one is not sent to the bean
	} else if (request.getParameter("editIndex") != null) {
		// every tab id in the current order, the tab moved to its new position, then the tab's new columns
		int index = Integer.parseInt(request.getParameter("editIndex"));
		List<String> order = new ArrayList<String>();
		for (TabItem tab : viewTabMgn.getCurLVTabs()) {
			order.add(tab.getId());
		}
		if (request.getParameter("position") != null) {
			order.add(Integer.parseInt(request.getParameter("position")), order.remove(index));
		}
		viewTabMgn.editTab(String.join(",", order), columns == null ? "" : columns, index);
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
	// the default list view's tabs, whose columns a new tab may take
	SelectItem[] imports = viewTabMgn.getAvaiImportTabs();
	StringBuilder imported = new StringBuilder();
	if (request.getParameter("importTabId") != null) {
		viewTabMgn.setImportTabId(request.getParameter("importTabId"));
		for (SelectItem item : viewTabMgn.getImportTabColumns()) {
			imported.append(imported.length() > 0 ? "," : "").append(item.getValue());
		}
	}
	boolean defLV = deviceMgn.getEditDefLVMode();
%>
<html>
<head><title><%= defLV ? "Default list view" : "tabs" %></title>
<script type="text/javascript">
// the chosen columns in the user's order: those still chosen keep their places, newly chosen ones follow
function order(select) {
	var ids = select.form.columns.value.split(","), chosen = [];
	for (var i = 0; i < ids.length; i++) if (select.querySelector("option[value='" + ids[i] + "']:checked")) chosen.push(ids[i]);
	for (var i = 0; i < select.options.length; i++) if (select.options[i].selected && chosen.indexOf(select.options[i].value) < 0) chosen.push(select.options[i].value);
	select.form.columns.value = chosen.join(",");
}
</script></head>
<body>
<% if (defLV) { %><h2>Default list view</h2><% } %>
<p>A tab shows its columns in the order they were chosen; a column chosen again goes last.</p>
<% if (noColumn) { %><p id="message">Choose at least one column: a tab without columns was not saved.</p><% } %>
<% int actionErr = request.getParameter("action") == null || noColumn ? 1 : viewTabMgn.getActionErr(); %>
<% if (actionErr == 4) { %><p id="message">A tab of that name exists: the tab was not saved.</p><% } else if (actionErr == 43) { %><p id="message">No more tabs can be added.</p><% } %>
<table border="1">
<% for (int i = 0; i < viewTabMgn.getCurLVTabs().size(); i++) { TabItem tab = viewTabMgn.getCurLVTabs().get(i); %>
<tr><td><%= tab.getName() %></td><td><form action="" method="post"><input type="hidden" name="editIndex" value="<%= i %>"/>
<% columns(viewTabMgn, tab.getColumnsString().replace(';', ','), out); %>
Position <select name="position"><% for (int p = 0; p < viewTabMgn.getCurLVTabs().size(); p++) { %><option value="<%= p %>"<%= p == i ? " selected" : "" %>><%= p + 1 %></option><% } %></select>
<input type="submit" value="Change tab"/></form></td>
<td><form action="" method="post"><input type="hidden" name="deleteIndex" value="<%= i %>"/><input type="submit" value="Delete tab"/></form></td></tr>
<% } %>
</table>
<form action=""><select name="importTabId"><% for (SelectItem item : imports) { %><option value="<%= item.getValue() %>"<%= item.getValue().equals(request.getParameter("importTabId")) ? " selected" : "" %>><%= item.getLabel() %></option><% } %></select>
<input type="submit" value="Take its columns"/></form>
<form action="" method="post">
<input name="newTabName"/> <% columns(viewTabMgn, imported.toString(), out); %>
<input type="hidden" name="newTabIndex" value="<%= viewTabMgn.getCurLVTabs().size() %>"/><input type="hidden" name="action" value="addok"/><input type="submit" value="Add tab"/>
</form>
<% if (!defLV) { %><form action="" method="post"><input type="hidden" name="action" value="resetok"/><input type="submit" value="Reset to the default list view"/></form>
<p><a href="listviewPane.faces">List</a></p><% } %>
</body>
</html>
