<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.GroupReportTreeBean, com.galmerio.netadmin.util.ui.tree.KTreeNodeBase, org.apache.commons.lang.StringEscapeUtils" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%
	// alertSubscription.faces?group=<group id> shows the report subscriptions of a device group
	// (GroupReportTreeBean) and adds one (AddGroupReportBean): a user, how to reach them, report
	// templates in a format, and when.
	GroupReportTreeBean tree = (GroupReportTreeBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "groupReportTreeBean");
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
<head><title>Report subscriptions</title>
<script type="text/javascript">
// the subscription as AddGroupReportBean reads it: act, gid, rcp={user,user:email1:address},
// rdi={template:format}, sch=type,month,day,hour (type 0 daily, 1 weekly, 2 monthly...)
function reportInfo(form) {
	var user = form["user"].value;
	form["sub:reportInfo"].value = "act=add;gid=" + form["group"].value + ";rcp={" + user + "," + user + ":email1:" + form["email"].value
		+ "};rdi={" + form["template"].value + ":" + form["format"].value + "};sch=0,0,0," + form["hour"].value + ";";
}
</script>
</head>
<body>
<h2>Report subscriptions of <%= StringEscapeUtils.escapeHtml(tree.getGroupNodeId()) %></h2>
<ul id="subscriptions"><%= list %></ul>
<h:form id="sub">
<input type="hidden" name="group" value="<%= StringEscapeUtils.escapeHtml(tree.getGroupNodeId()) %>"/>
<table>
<tr><td>User</td><td><input type="text" name="user" value="admin"/></td></tr>
<tr><td>E-mail</td><td><input type="text" name="email"/></td></tr>
<tr><td>Template</td><td><select name="template"><option value="NPDM.report.usage_totals_last_1_month">Usage totals</option>
	<option value="NPDM.report.inventory">Device properties</option></select>
	<select name="format"><option>HTML</option><option>PDF</option><option>CSV</option><option>XML</option></select></td></tr>
<tr><td>Every day at</td><td><input type="text" name="hour" value="6"/> o'clock</td></tr>
</table>
<h:inputHidden id="reportInfo" value="#{addGroupReportBean.reportInfo}"/>
<h:commandButton id="add" value="Subscribe" onclick="reportInfo(this.form);"/>
</h:form>
</body>
</html>
</f:view>
