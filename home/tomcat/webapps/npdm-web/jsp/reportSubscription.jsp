<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.AddGroupReportBean, com.galmerio.netadmin.device.ui.bean.GroupReportTreeBean, com.galmerio.netadmin.util.ui.tree.KTreeNodeBase, org.apache.commons.lang.StringEscapeUtils" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// reportSubscription.faces?group=<group id>[&node=<subscription node id>] shows the report
	// subscriptions of a device group (GroupReportTreeBean) and adds one (AddGroupReportBean): a
	// user, which of the user's stored addresses, a report template in a format, and when. Each
	// subscription is changed (act=mod, the old one as orp=) or deleted (setRdi, setDeleteReport);
	// node selects the subscription to change, as the tree's user node id.
	GroupReportTreeBean tree = (GroupReportTreeBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "groupReportTreeBean");
	AddGroupReportBean add = (AddGroupReportBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "addGroupReportBean");
	String group = request.getParameter("group");
	if (group != null) {
		tree.setGroupNode(group, group.substring(group.lastIndexOf('.') + 1));
	}
	KTreeNodeBase root = (KTreeNodeBase) tree.getTreeData();
	StringBuilder list = new StringBuilder(), manage = new StringBuilder();
	for (int i = 0; i < root.getChildCount(); i++) {
		KTreeNodeBase set = (KTreeNodeBase) root.getChildren().get(i);
		list.append("<li>").append(StringEscapeUtils.escapeHtml(set.getDescription())).append(":");
		for (int j = 0; j < set.getChildCount(); j++) {
			KTreeNodeBase user = (KTreeNodeBase) set.getChildren().get(j);
			list.append(' ').append(StringEscapeUtils.escapeHtml(user.getDescription()));
			String id = StringEscapeUtils.escapeJavaScript(user.getFullID()), info = StringEscapeUtils.escapeJavaScript(user.getUiAttrib());
			manage.append("<tr><td>").append(StringEscapeUtils.escapeHtml(set.getDescription() + ": " + user.getDescription()))
					.append("</td><td><input type=\"button\" value=\"Change\" onclick=\"")
					.append(StringEscapeUtils.escapeHtml("changeSubscription('" + id + "', '" + info + "')")).append("\"/>")
					.append("<input type=\"button\" value=\"Delete\" onclick=\"")
					.append(StringEscapeUtils.escapeHtml("deleteSubscription('" + id + "', '" + info + "')")).append("\"/></td></tr>");
		}
		list.append("</li>");
	}
	StringBuilder templates = new StringBuilder();
	for (String t : add.getTemplates()) {
		if (t.indexOf(':') > 0) {
			String name = add.getLocalizedLabel(t.substring(t.indexOf(':') + 1));
			templates.append("<option value=\"").append(StringEscapeUtils.escapeHtml(t.substring(0, t.indexOf(':')))).append("\">")
					.append(StringEscapeUtils.escapeHtml(name != null && name.length() > 0 ? name : t.substring(t.indexOf(':') + 1))).append("</option>");
		}
	}
	String node = request.getParameter("node");
	KTreeNodeBase selected = node != null && root.findNode(node) != null && node.split("\\.").length == 3 ? root.findNode(node) : null;
%>
<f:view>
<html>
<head><title>Report subscriptions</title>
<script type="text/javascript">
// a value of a subscription as the tree keeps it: rcp=...;rdi=...;sch=...;sji=...;grpId=...
function param(info, key) {
	var parts = info.split(";");
	for (var i = 0; i < parts.length; i++) {
		if (parts[i].indexOf(key + "=") == 0) return parts[i].substring(key.length + 1).replace(/[{}]/g, "");
	}
	return "";
}
// the subscription as AddGroupReportBean reads it: act, gid, rcp={user,user:email1:,user:email2:,user:pager:}
// (which of the user's stored addresses), rdi={template:format}, sch=type,month,day,hour (type 0
// daily); a change carries the old subscription as orp=
function reportInfo(form) {
	var user = form["user"].value, rcp = user, ways = ["email1", "email2", "pager"];
	for (var i = 0; i < ways.length; i++) {
		if (form[ways[i]].checked) rcp += "," + user + ":" + ways[i] + ":";
	}
	form["sub:reportInfo"].value = (form["old"].value ? "act=mod;" : "act=add;") + "gid=" + form["group"].value + ";rcp={" + rcp
		+ "};rdi={" + form["template"].value + ":" + form["format"].value + "};sch=0,0,0," + form["hour"].value + ";"
		+ (form["old"].value ? "orp=gid=" + form["group"].value + ";" + form["old"].value : "");
}
function changeSubscription(node, info) {
	var form = document.forms["sub"], rcp = param(info, "rcp"), rdi = param(info, "rdi").split(":");
	form["user"].value = rcp.split(",")[0];
	form["email1"].checked = rcp.indexOf(":email1:") >= 0;
	form["email2"].checked = rcp.indexOf(":email2:") >= 0;
	form["pager"].checked = rcp.indexOf(":pager:") >= 0;
	form["template"].value = rdi[0];
	form["format"].value = rdi[1].toUpperCase();
	form["hour"].value = param(info, "sch").split(",")[3];
	form["old"].value = info;
	form["sub:add"].value = "Change";
}
function deleteSubscription(node, info) {
	var form = document.forms["del"];
	form["del:rdi"].value = param(info, "rdi") + "$" + param(info, "grpId");
	form["del:deleteReport"].value = node;
	form.submit();
}
</script>
</head>
<body>
<h2>Report subscriptions of <%= StringEscapeUtils.escapeHtml(((com.galmerio.netadmin.device.ui.bean.TreeBackingBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "treeBackingBean")).getTreeNodeDescription(tree.getGroupNodeId())) %></h2>
<ul id="subscriptions"><%= list %></ul>
<table id="manage"><%= manage %></table>
<h:form id="sub">
<input type="hidden" name="group" value="<%= StringEscapeUtils.escapeHtml(tree.getGroupNodeId()) %>"/>
<input type="hidden" name="old" value=""/>
<table>
<tr><td>User</td><td><input type="text" name="user" value="admin"/></td></tr>
<tr><td>Mail to</td><td><input type="checkbox" name="email1" checked="checked"/>e-mail 1 <input type="checkbox" name="email2"/>e-mail 2
	<input type="checkbox" name="pager"/>pager: the addresses stored with the user, not typed here</td></tr>
<tr><td>Template</td><td><select name="template"><%= templates %></select>
	<select name="format"><option>HTML</option><option>PDF</option><option>CSV</option><option>XML</option></select></td></tr>
<tr><td>Every day at</td><td><input type="text" name="hour" value="6"/> o'clock</td></tr>
</table>
<h:inputHidden id="reportInfo" value="#{addGroupReportBean.reportInfo}"/>
<h:commandButton id="add" value="Subscribe" onclick="reportInfo(this.form);"/>
</h:form>
<h:form id="del">
<h:inputHidden id="rdi" value="#{addGroupReportBean.rdi}"/>
<h:inputHidden id="deleteReport" value="#{addGroupReportBean.deleteReport}"/>
</h:form>
<% if (selected != null) { %><script type="text/javascript">changeSubscription('<%= StringEscapeUtils.escapeJavaScript(selected.getFullID()) %>', '<%= StringEscapeUtils.escapeJavaScript(selected.getUiAttrib()) %>');</script><% } %>
</body>
</html>
</f:view>
