<%@ page contentType="text/html; charset=UTF-8" import="java.util.*, com.galmerio.netadmin.device.ui.bean.*, com.galmerio.netadmin.util.ui.menu.*, com.galmerio.netadmin.util.ui.tree.KTreeNodeBase, org.apache.commons.lang.StringEscapeUtils" %>
<%@ include file="consoleBean.jspf" %>
<%-- The Subscriptions view of the console's current group: its alert subscriptions (GroupAlertTreeBean)
     and report subscriptions (GroupReportTreeBean), each node with the menu the tree gives it
     (SubAlertMenu*.xml, SubReportMenu*.xml; the view's own menu is SubscriptionMenu.xml), read through
     MenuBackingBean. The menus' functions below open the add and modify pages or post here: inherited
     toggles the inherited subscriptions (GroupSubscriptionBean), fullPath the full group path, als with
     deleteAlert deletes alert subscriptions (AddGroupAlertBean), rdi with deleteReport report ones
     (AddGroupReportBean). --%>
<%!
	static Object bean(javax.faces.context.FacesContext fc, String name) {
		return fc.getApplication().getVariableResolver().resolveVariable(fc, name);
	}

	static String h(Object s) { return StringEscapeUtils.escapeHtml(String.valueOf(s)); }

	/** The node's subscriptions as the delete reads them: each user node's value of key, "$", its group. */
	static String pairs(KTreeNodeBase node, String key) {
		List<KTreeNodeBase> users = new ArrayList<KTreeNodeBase>();
		int depth = node.getFullID().split("\\.").length;
		if (depth == 3) users.add(node);
		for (int i = 0; depth < 3 && i < node.getChildCount(); i++) {
			if (depth == 2) users.add(node.getChild(i));
			for (int j = 0; depth == 1 && j < node.getChild(i).getChildCount(); j++) users.add(node.getChild(i).getChild(j));
		}
		StringBuilder s = new StringBuilder();
		for (KTreeNodeBase user : users) {
			String value = "", group = "";
			for (String field : String.valueOf(user.getUiAttrib()).split(";")) {
				if (field.startsWith(key + "=")) value = field.substring(key.length() + 1);
				if (field.startsWith("grpId=")) group = field.substring("grpId=".length());
			}
			s.append(s.length() > 0 ? "," : "").append(value).append('$').append(group);
		}
		return s.toString();
	}

	/** A tree down to its user nodes, each node with the items of the menu the tree names for it. */
	static void writeNode(KTreeNodeBase node, String key, Map<String, Menu> menus, JspWriter out) throws java.io.IOException {
		String id = node.getFullID();
		out.print("<li id=\"" + h(id) + "\">" + h(node.getDescription()));
		Menu menu = menus.get(node.getRmenuID());
		for (int i = 0; menu != null && i < menu.getItemList().size(); i++) {
			MenuItem item = menu.getItemList().get(i);
			out.print(" <button onclick=\"sel('" + h(StringEscapeUtils.escapeJavaScript(id)) + "','"
					+ h(StringEscapeUtils.escapeJavaScript(pairs(node, key))) + "'); " + h(item.getActionClient()) + "; return false;\">"
					+ h(item.getDescription()) + "</button>");
		}
		if (node.getChildCount() > 0) {
			out.print("<ul>");
			for (int i = 0; i < node.getChildCount(); i++) {
				KTreeNodeBase child = node.getChild(i);
				if (id.split("\\.").length < 3) {
					writeNode(child, key, menus, out);
				} else {
					out.print("<li>" + h(child.getDescription()) + "</li>");
				}
			}
			out.print("</ul>");
		}
		out.print("</li>");
	}
%>
<%
	TreeBackingBean tree = (TreeBackingBean) bean(facesContext, "treeBackingBean");
	GroupSubscriptionBean subscriptions = (GroupSubscriptionBean) bean(facesContext, "groupSubscriptionBean");
	GroupAlertTreeBean alertTree = (GroupAlertTreeBean) bean(facesContext, "groupAlertTreeBean");
	GroupReportTreeBean reportTree = (GroupReportTreeBean) bean(facesContext, "groupReportTreeBean");
	SubServerCheckBean server = (SubServerCheckBean) bean(facesContext, "subServerCheckBean");
	// the trees are of the console's current group, read afresh
	String group = tree.getCurNodeId();
	subscriptions.setCurNode(group, tree.getTreeNodeDescription(group));
	// built before the deletes, which read the nodes' subscriptions
	alertTree.getTreeData();
	reportTree.getTreeData();
	if ("POST".equals(request.getMethod())) {
		if (request.getParameter("inherited") != null) {
			subscriptions.setToggleShowInherited(true);
		}
		if (request.getParameter("fullPath") != null) {
			subscriptions.setShowFullGroupPath(request.getParameter("fullPath"));
		}
		if (request.getParameter("deleteAlert") != null) {
			AddGroupAlertBean alert = (AddGroupAlertBean) bean(facesContext, "addGroupAlertBean");
			alert.setAls(request.getParameter("als"));
			alert.setDeleteAlert(request.getParameter("deleteAlert"));
		}
		if (request.getParameter("deleteReport") != null) {
			AddGroupReportBean report = (AddGroupReportBean) bean(facesContext, "addGroupReportBean");
			report.setRdi(request.getParameter("rdi"));
			report.setDeleteReport(request.getParameter("deleteReport"));
		}
	}
	server.isServerDown();
	subscriptions.needToShowFullPath();
	Map<String, Menu> menus = new HashMap<String, Menu>();
	for (Object menu : ((MenuBackingBean) bean(facesContext, "menuBackingBean")).getMenuList()) {
		menus.put(((Menu) menu).getId(), (Menu) menu);
	}
	Menu own = menus.get("SUBSCRIPTIONMENU");
%>
<html>
<head><title>Subscriptions</title>
<script type="text/javascript">
var group = "<%= StringEscapeUtils.escapeJavaScript(group) %>", node = "", data = "";
function sel(n, d) { node = n; data = d; }
function post(name, value, name2, value2) {
	var form = document.getElementById("act");
	form[name].disabled = false;
	form[name].value = value;
	if (name2) {
		form[name2].disabled = false;
		form[name2].value = value2;
	}
	form.submit();
}
function addAlert() { location.href = "alertSubscription.faces?group=" + encodeURIComponent(group); }
function editAlert() { location.href = "alertSubscription.faces?group=" + encodeURIComponent(group) + "&node=" + encodeURIComponent(node); }
function deleteAlert() { post("deleteAlert", node, "als", data); }
function addReport() { location.href = "reportSubscription.faces?group=" + encodeURIComponent(group); }
function editReport() { location.href = "reportSubscription.faces?group=" + encodeURIComponent(group) + "&node=" + encodeURIComponent(node); }
function deleteReport() { post("deleteReport", node, "rdi", data); }
function showInherited() { post("inherited", "true"); }
function alertSubscriptions() { location.href = "alertSubscriptions.faces"; }
function alertSettings() { location.href = "alertSettings.faces"; }
function dmReport() { location.href = "report.faces"; }
</script>
</head>
<body>
<% if ("yes".equals(server.getServerDown())) { %><p id="serverDown">The alert and report services do not answer.</p><% } %>
<% for (Iterator it = facesContext.getMessages(); it.hasNext(); ) { %><p class="error"><%= h(((javax.faces.application.FacesMessage) it.next()).getSummary()) %></p><% } %>
<p id="menu"><% for (int i = 0; own != null && i < own.getItemList().size(); i++) { MenuItem item = own.getItemList().get(i); %>
<button id="<%= item.getId() %>" onclick="<%= h(item.getActionClient()) %>; return false;"><%= h(item.getDescription()) %></button><% } %>
<label><input type="checkbox" <%= subscriptions.getShowFullGroupPath() %> onclick="post('fullPath', this.checked ? 'checked' : '')"/><%= h(subscriptions.getFullPath4UI()) %></label>
<span id="showInherited"><%= subscriptions.isToggleShowInherited() ? "(inherited shown)" : "" %></span></p>
<ul id="alerts"><% writeNode((KTreeNodeBase) alertTree.getTreeData(), "als", menus, out); %></ul>
<ul id="reports"><% writeNode((KTreeNodeBase) reportTree.getTreeData(), "rdi", menus, out); %></ul>
<form id="act" action="subscriptionPane.faces" method="post">
<input type="hidden" name="inherited" disabled/><input type="hidden" name="fullPath" disabled/>
<input type="hidden" name="deleteAlert" disabled/><input type="hidden" name="als" disabled/>
<input type="hidden" name="deleteReport" disabled/><input type="hidden" name="rdi" disabled/>
</form>
</body>
</html>
