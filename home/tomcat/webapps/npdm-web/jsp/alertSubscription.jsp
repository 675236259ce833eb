<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.GroupAlertTreeBean, com.galmerio.netadmin.device.ui.bean.AddGroupAlertBean, com.galmerio.netadmin.device.ui.util.DelegateManager, com.galmerio.netadmin.framework.model.User, com.galmerio.netadmin.util.ui.tree.KTreeNodeBase, org.apache.commons.lang.StringEscapeUtils" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// alertSubscription.faces?group=<group id> shows the alert subscriptions of a device group
	// (GroupAlertTreeBean) and adds one (AddGroupAlertBean): a user, how to reach them, alert sets.
	// With node=<node id of the tree> it changes the subscriptions of that node instead (act=mod).
	GroupAlertTreeBean tree = (GroupAlertTreeBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "groupAlertTreeBean");
	String group = request.getParameter("group");
	if (group != null) {
		// the group's name as the console's tree shows it
		tree.setGroupNode(group, ((com.galmerio.netadmin.device.ui.bean.TreeBackingBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "treeBackingBean")).getTreeNodeDescription(group));
	}
	KTreeNodeBase root = (KTreeNodeBase) tree.getTreeData();
	String old = "", sets = "";
	if (request.getParameter("node") != null) {
		tree.setCurNodeId(request.getParameter("node"));
		// the node's subscriptions as the bean reads them: gid=..;rcp={user,..};als={set,..}
		old = ((AddGroupAlertBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "addGroupAlertBean")).getAlertInfo();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("als=\\{([^}]*)\\}").matcher(old);
		if (m.find()) {
			sets = "," + m.group(1) + ",";
		}
	}
	// the users and the addresses they have, each address as the bean reads it: user:email1:address
	StringBuilder rcp = new StringBuilder();
	for (Object o : DelegateManager.getUserDelegate().getUsers()) {
		User user = (User) o;
		String[][] addresses = { { "email1", user.getEmailOne() }, { "email2", user.getEmailTwo() } };
		rcp.append("<li>").append(StringEscapeUtils.escapeHtml(user.getName() != null && user.getName().length() > 0 ? user.getName() : user.getLoginName()));
		for (String[] address : addresses) {
			if (address[1] == null || address[1].length() == 0) continue;
			String value = user.getId() + ":" + address[0] + ":" + address[1];
			rcp.append(" <label><input type=\"checkbox\" name=\"rcp\" value=\"").append(StringEscapeUtils.escapeHtml(value)).append('"')
					.append(old.contains("," + value) ? " checked" : "").append("/>").append(StringEscapeUtils.escapeHtml(address[1])).append("</label>");
		}
		rcp.append("</li>");
	}
	StringBuilder list = new StringBuilder();
	for (int i = 0; i < root.getChildCount(); i++) {
		KTreeNodeBase set = (KTreeNodeBase) root.getChildren().get(i);
		list.append("<li>").append(StringEscapeUtils.escapeHtml(set.getDescription())).append(":");
		for (int j = 0; j < set.getChildCount(); j++) {
			list.append(' ').append(StringEscapeUtils.escapeHtml(((KTreeNodeBase) set.getChildren().get(j)).getDescription()));
		}
		list.append("</li>");
	}
%>
<f:view>
<html>
<head><title>Alert subscriptions</title>
<script type="text/javascript">
// the subscription as AddGroupAlertBean reads it: act, gid, rcp={user,user:email1:address,..}, als={set,set},
// and for a change oal= the subscriptions it replaces
function alertInfo(form) {
	var rcp = [], sets = [], old = form["old"].value;
	for (var i = 0; i < form["rcp"].length; i++) {
		if (!form["rcp"][i].checked) continue;
		var user = form["rcp"][i].value.split(":")[0];
		if (rcp.indexOf(user) < 0) rcp.push(user);
		rcp.push(form["rcp"][i].value);
	}
	for (var i = 0; i < form["set"].length; i++) if (form["set"][i].checked) sets.push(form["set"][i].value);
	form["sub:alertInfo"].value = (old ? "act=mod;" : "act=add;") + "gid=" + form["group"].value + ";rcp={" + rcp.join(",")
		+ "};als={" + sets.join(",") + "};" + (old ? "oal=" + old : "");
}
</script>
</head>
<body>
<h2>Alert subscriptions of <%= StringEscapeUtils.escapeHtml(((com.galmerio.netadmin.device.ui.bean.TreeBackingBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "treeBackingBean")).getTreeNodeDescription(tree.getGroupNodeId())) %></h2>
<ul id="subscriptions"><%= list %></ul>
<h:form id="sub">
<input type="hidden" name="group" value="<%= StringEscapeUtils.escapeHtml(tree.getGroupNodeId()) %>"/>
<input type="hidden" name="old" value="<%= StringEscapeUtils.escapeHtml(old) %>"/>
<table>
<tr><td>Send to</td><td><ul id="recipients"><%= rcp %></ul><input type="checkbox" name="rcp" value="" disabled style="display:none"/></td></tr>
<tr><td>Reply to</td><td><h:inputText id="replyTo" value="#{addGroupAlertBean.alertReplyTo}"/></td></tr>
<tr><td>Alert sets</td><td><% for (String set : new String[] { "Paper", "Toner", "Staples", "All Supplies", "Maintenance", "All Critical",
		"Non-supplies Critical", "All Alerts", "Custom 1", "Custom 2", "Custom 3", "Custom 4" }) { %><input type="checkbox" name="set" value="<%= set %>"<%= sets.contains("," + set + ",") ? " checked" : "" %>/><%= StringEscapeUtils.escapeHtml(tree.getCustomAlertSetNameFromFile(set)) %> <% } %></td></tr>
</table>
<h:inputHidden id="alertInfo" value="#{addGroupAlertBean.alertInfo}"/>
<h:commandButton id="add" value="Save" onclick="alertInfo(this.form);"/>
</h:form>
</body>
</html>
</f:view>
