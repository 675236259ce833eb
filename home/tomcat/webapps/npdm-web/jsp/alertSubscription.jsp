<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.GroupAlertTreeBean, com.galmerio.netadmin.util.ui.tree.KTreeNodeBase, org.apache.commons.lang.StringEscapeUtils" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// alertSubscription.faces?group=<group id> shows the alert subscriptions of a device group
	// (GroupAlertTreeBean) and adds one (AddGroupAlertBean): a user, how to reach them, alert sets.
	GroupAlertTreeBean tree = (GroupAlertTreeBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "groupAlertTreeBean");
	String group = request.getParameter("group");
	if (group != null) {
		tree.setGroupNode(group, group.substring(group.lastIndexOf('.') + 1));
	}
	KTreeNodeBase root = (KTreeNodeBase) tree.getTreeData();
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
// the subscription as AddGroupAlertBean reads it: act, gid, rcp={user,user:email1:address}, als={set,set}
function alertInfo(form) {
	var user = form["user"].value, sets = [];
	for (var i = 0; i < form["set"].length; i++) if (form["set"][i].checked) sets.push(form["set"][i].value);
	form["sub:alertInfo"].value = "act=add;gid=" + form["group"].value + ";rcp={" + user + "," + user + ":email1:" + form["email"].value + "};als={" + sets.join(",") + "};";
}
</script>
</head>
<body>
<h2>Alert subscriptions of <%= StringEscapeUtils.escapeHtml(tree.getGroupNodeId()) %></h2>
<ul id="subscriptions"><%= list %></ul>
<h:form id="sub">
<input type="hidden" name="group" value="<%= StringEscapeUtils.escapeHtml(tree.getGroupNodeId()) %>"/>
<table>
<tr><td>User</td><td><input type="text" name="user" value="admin"/></td></tr>
<tr><td>E-mail</td><td><input type="text" name="email"/></td></tr>
<tr><td>Reply to</td><td><h:inputText id="replyTo" value="#{addGroupAlertBean.alertReplyTo}"/></td></tr>
<tr><td>Alert sets</td><td><input type="checkbox" name="set" value="Paper"/>Paper <input type="checkbox" name="set" value="Toner"/>Toner
	<input type="checkbox" name="set" value="All Critical"/>All Critical <input type="checkbox" name="set" value="All Alerts"/>All Alerts</td></tr>
</table>
<h:inputHidden id="alertInfo" value="#{addGroupAlertBean.alertInfo}"/>
<h:commandButton id="add" value="Subscribe" onclick="alertInfo(this.form);"/>
</h:form>
</body>
</html>
</f:view>
