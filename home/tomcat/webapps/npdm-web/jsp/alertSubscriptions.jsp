<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.AlertSubscriptionList, com.galmerio.netadmin.util.ui.tree.KTreeNodeBase, org.apache.commons.lang.StringEscapeUtils" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// alertSubscriptions.faces: the alert subscriptions of the console's current group
	// (AlertSubscriptionList), each alert set with its users and their e-mail destinations, and those
	// inherited from the groups above (the group named after the user); adds, changes and deletes them.
	AlertSubscriptionList subs = (AlertSubscriptionList) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "alertSubscriptions");
	subs.getSelectedMoid();
	KTreeNodeBase root = (KTreeNodeBase) subs.getTreeData();
	StringBuilder list = new StringBuilder();
	for (int i = 0; i < root.getChildCount(); i++) {
		KTreeNodeBase set = root.getChild(i);
		list.append("<li>").append(StringEscapeUtils.escapeHtml(set.getDescription())).append(":");
		for (int j = 0; j < set.getChildCount(); j++) {
			KTreeNodeBase user = set.getChild(j);
			list.append(' ').append(StringEscapeUtils.escapeHtml(user.getDescription())).append(" [");
			for (int k = 0; k < user.getChildCount(); k++) {
				list.append(k > 0 ? " " : "").append(StringEscapeUtils.escapeHtml(user.getChild(k).getDescription()));
			}
			list.append("]");
		}
		list.append("</li>");
	}
	StringBuilder sets = new StringBuilder();
	for (Object set : subs.getAlertDicts()) {
		sets.append("<option>").append(StringEscapeUtils.escapeHtml((String) set)).append("</option>");
	}
%>
<f:view>
<html>
<head><title>Alert subscriptions</title>
<script type="text/javascript">
// the fields as AlertSubscriptionList reads them: hidden "set~user~email1~email2" ("a" for no),
// selectedNode the alert set (the user for deleteuser), selectedUser, subscriptionAlert the alert set
function act(form, action) {
	var set = form["set"].value, user = form["user"].value;
	form["sub:hidden"].value = set + "~" + user + "~" + (form["email1"].checked ? "y" : "a") + "~" + (form["email2"].checked ? "y" : "a");
	form["sub:selectedNode"].value = action == "deleteuser" ? user : set;
	form["sub:selectedUser"].value = user;
	form["sub:subscriptionAlert"].value = set;
	form["sub:actionCall"].value = action;
}
</script>
</head>
<body>
<h2><%= StringEscapeUtils.escapeHtml(root.getDescription()) %></h2>
<ul id="subscriptions"><%= list %></ul>
<h:form id="sub">
<table>
<tr><td>Alert set</td><td><select name="set"><%= sets %></select></td></tr>
<tr><td>User</td><td><input type="text" name="user" value="admin"/></td></tr>
<tr><td>Send to</td><td><input type="checkbox" name="email1" checked="checked"/>E-mail 1 <input type="checkbox" name="email2"/>E-mail 2</td></tr>
<tr><td>Inherited subscriptions</td><td><h:selectOneMenu id="status" value="#{alertSubscriptions.status}">
	<f:selectItem itemValue="true" itemLabel="shown"/><f:selectItem itemValue="false" itemLabel="hidden"/></h:selectOneMenu></td></tr>
</table>
<h:inputHidden id="hidden" value="#{alertSubscriptions.hidden}"/>
<h:inputHidden id="selectedNode" value="#{alertSubscriptions.selectedNode}"/>
<h:inputHidden id="selectedUser" value="#{alertSubscriptions.selectedUser}"/>
<h:inputHidden id="subscriptionAlert" value="#{alertSubscriptions.subscriptionAlert}"/>
<%-- last: its setter runs the action on the values above --%>
<h:inputHidden id="actionCall" value="#{alertSubscriptions.actionCall}"/>
<h:commandButton id="create" value="Subscribe" onclick="act(this.form, 'create');"/>
<h:commandButton id="editUser" value="Change the user's e-mails" onclick="act(this.form, 'editUser');"/>
<h:commandButton id="deleteemail1" value="Remove e-mail 1" onclick="act(this.form, 'deleteemail1');"/>
<h:commandButton id="deleteemail2" value="Remove e-mail 2" onclick="act(this.form, 'deleteemail2');"/>
<h:commandButton id="deleteuser" value="Unsubscribe the user" onclick="act(this.form, 'deleteuser');"/>
<h:commandButton id="deleteit" value="Delete the alert set" onclick="act(this.form, 'deleteit');"/>
<h:commandButton id="deleteroot" value="Delete all" onclick="act(this.form, 'deleteroot');"/>
<h:commandButton id="show" value="Show" onclick="act(this.form, '');"/>
</h:form>
</body>
</html>
</f:view>
