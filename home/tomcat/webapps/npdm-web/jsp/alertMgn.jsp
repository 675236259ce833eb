<%@ page contentType="text/html; charset=UTF-8" import="java.util.*, javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.*, com.galmerio.netadmin.util.ui.tree.KTreeNodeBase, org.apache.commons.lang.StringEscapeUtils" %>
<%-- Alert management (the tree's Alerts node): the alert sets of the alert dictionary (AlertSetList),
     the four custom alert sets, their names and alerts, the toner level alerts and the alert blocking
     (AlertBackingBean); the intervals and the mail's properties are on alertSettings.faces. The
     request's set, name, alert (repeated), tonerAdd, tonerDelete, tonerLevel and tonerRename (a level
     renamed), and blocking (on or not), blockingUnit (days or hours) with its days or hours go to the beans. --%>
<%!
	static String h(Object s) { return StringEscapeUtils.escapeHtml(String.valueOf(s)); }
%>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn");
	AlertBackingBean alerts = (AlertBackingBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "alertBackingBean");
	boolean viewOnly = alerts.isAlertMgnViewOnly();
	if ("POST".equals(request.getMethod()) && !viewOnly) {
		String set = request.getParameter("set");
		if (set != null) {
			alerts.setAction("selcusalertsets:" + set);
		}
		String name = request.getParameter("name");
		if (name != null && name.trim().length() > 0 && !name.equals(alerts.getNameCurrentAlertSet())) {
			alerts.setAction("renameset:" + name.trim());
		}
		if (request.getParameter("saveAlerts") != null) {
			String[] chosen = request.getParameterValues("alert");
			alerts.setSelectedString(chosen == null ? "" : String.join(",", chosen));
			alerts.setAction("customAlertSets");
		}
		if (request.getParameter("tonerAdd") != null && request.getParameter("tonerAdd").trim().length() > 0) {
			alerts.setTonerLevelAlertAdd(request.getParameter("tonerAdd").trim());
		}
		if (request.getParameterValues("tonerDelete") != null) {
			alerts.setTonerLevelAlertDelete(String.join(",", request.getParameterValues("tonerDelete")));
		}
		if (request.getParameter("tonerRename") != null && request.getParameter("tonerRename").trim().length() > 0) {
			alerts.setTonerLevelAlertEdit(request.getParameter("tonerLevel") + "," + request.getParameter("tonerRename").trim());
		}
		if (request.getParameter("blockingUnit") != null) {
			String unit = request.getParameter("blockingUnit");
			alerts.setAlertBlockingProperties("isEnabled=" + (request.getParameter("blocking") != null) + ";" + unit + "=" + request.getParameter(unit));
		}
	}
	alerts.reloadCustomAlertSetData();
	// the alert dictionary's sets and their alerts, as they are now
	AlertSetList sets = (AlertSetList) fc.getApplication().getVariableResolver().resolveVariable(fc, "alertSetList");
	KTreeNodeBase root = sets.getTreeData();
	String current = alerts.getSelectedCustomAlertSetKey();
	String[] keys = { "Custom 1", "Custom 2", "Custom 3", "Custom 4" };
	String[] labels = { alerts.getItemLabelCustom1(), alerts.getItemLabelCustom2(), alerts.getItemLabelCustom3(), alerts.getItemLabelCustom4() };
	String disabled = viewOnly ? " disabled" : "";
	// the alert blocking as AlertHandler reads it: isEnabled=true|false;days=<n> or hours=<n>
	String blocking = alerts.getAlertBlockingProperties(), unit = blocking.contains(";hours=") ? "hours" : "days";
	String blockingValue = blocking.substring(blocking.lastIndexOf('=') + 1);
%>
<html>
<head><title>Alerts</title></head>
<body>
<h2>Alerts</h2>
<h3>Alert sets</h3>
<table id="alertSets" border="1">
<% for (int i = 0; i < root.getChildCount(); i++) { KTreeNodeBase set = root.getChild(i); int custom = Arrays.asList(keys).indexOf(set.getDescription()); %>
<tr><td><%= h(custom >= 0 ? labels[custom] : set.getDescription()) %></td><td><% for (int j = 0; j < set.getChildCount(); j++) {
	String alert = set.getChild(j).getDescription(), text = SubscriptionLocalizeBean.getLocalizedString(alert); %><%= j > 0 ? ", " : "" %><%= h(text == null || text.length() == 0 ? alert : text) %><% } %></td></tr>
<% } %>
</table>
<h3>Custom alert sets</h3>
<form action="alertMgn.faces" method="post">
<select name="set"><% for (int i = 0; i < keys.length; i++) { %><option value="<%= keys[i] %>"<%= keys[i].equalsIgnoreCase(current) ? " selected" : "" %>><%= h(labels[i]) %></option><% } %></select>
<input type="submit" value="Open"<%= disabled %>/>
</form>
<form action="alertMgn.faces" method="post">
<input type="hidden" name="set" value="<%= h(current) %>"/>
<p>Name: <input name="name" id="name" value="<%= h(alerts.getNameCurrentAlertSet()) %>"/></p>
<p id="customAlerts"><% List<String> all = new ArrayList<String>(alerts.getSelectedAlerts()); all.addAll(alerts.getAvailableAlerts());
	for (String alert : all) { %><label><input type="checkbox" name="alert" value="<%= h(alert) %>"<%= alerts.getSelectedAlerts().contains(alert) ? " checked" : "" %>/><%= h(alert) %></label> <% } %></p>
<input type="submit" name="saveAlerts" value="Save"<%= disabled %>/>
</form>
<h3>Toner level alerts</h3>
<form action="alertMgn.faces" method="post">
<p id="tonerLevels"><% for (javax.faces.model.SelectItem level : alerts.getTonerLevelAlertItems()) { %><label><input type="checkbox" name="tonerDelete" value="<%= h(level.getValue()) %>"/><%= h(level.getLabel()) %></label> <% } %></p>
<p>New level (%): <input name="tonerAdd" size="4"/> <input type="submit" value="Add / delete the checked"<%= disabled %>/></p>
</form>
<form action="alertMgn.faces" method="post">
<p>Rename <select name="tonerLevel"><% for (javax.faces.model.SelectItem level : alerts.getTonerLevelAlertItems()) { %><option value="<%= h(level.getValue()) %>"><%= h(level.getLabel()) %></option><% } %></select>
	to (%): <input name="tonerRename" size="4"/> <input type="submit" value="Rename"<%= disabled %>/></p>
</form>
<h3>Alert blocking</h3>
<form action="alertMgn.faces" method="post">
<p><label><input type="checkbox" name="blocking" id="blocking"<%= blocking.startsWith("isEnabled=true") ? " checked" : "" %>/>Block a repeated alert of a device for</label>
<label><input type="radio" name="blockingUnit" value="days"<%= unit.equals("days") ? " checked" : "" %>/><select name="days"><% for (javax.faces.model.SelectItem day : alerts.getAlertBlockingDayItems()) { %><option<%= unit.equals("days") && blockingValue.equals(day.getValue()) ? " selected" : "" %>><%= day.getLabel() %></option><% } %></select> days</label>
<label><input type="radio" name="blockingUnit" value="hours"<%= unit.equals("hours") ? " checked" : "" %>/><select name="hours"><% for (javax.faces.model.SelectItem hour : alerts.getAlertBlockingHourItems()) { %><option<%= unit.equals("hours") && blockingValue.equals(hour.getValue()) ? " selected" : "" %>><%= hour.getLabel() %></option><% } %></select> hours</label>
<input type="submit" value="Save"<%= disabled %>/></p>
</form>
<p><a href="alertSettings.faces">Maintenance and Not Connected intervals, properties in alert mails</a></p>
</body>
</html>
