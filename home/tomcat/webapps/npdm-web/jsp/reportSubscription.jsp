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
	// the schedule's choices as KMCronScheduleType parses them: each option's value is its index
	String[][] lists = { add.getSchedules(), add.getScheduleWeekDays(), add.getScheduleDays(), add.getScheduleQuarterMonths(), add.getScheduleYearMonths(), add.getScheduleTimes() };
	StringBuilder[] options = new StringBuilder[lists.length];
	for (int i = 0; i < lists.length; i++) {
		options[i] = new StringBuilder();
		for (int j = 0; j < lists[i].length; j++) {
			options[i].append("<option value=\"").append(j).append("\">").append(StringEscapeUtils.escapeHtml(lists[i][j])).append("</option>");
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
// daily, 1 weekly: day is the week day, 2 monthly: day, 3 quarterly: month of the quarter and day,
// 4 yearly: month and day); a change carries the old subscription as orp=
function reportInfo(form) {
	var user = form["user"].value, rcp = user, ways = ["email1", "email2", "pager"], type = form["schedule"].value;
	var month = type == "3" ? form["quarterMonth"].value : type == "4" ? form["yearMonth"].value : "0";
	var day = type == "1" ? form["weekDay"].value : type > 1 ? form["day"].value : "0";
	for (var i = 0; i < ways.length; i++) {
		if (form[ways[i]].checked) rcp += "," + user + ":" + ways[i] + ":";
	}
	form["sub:reportInfo"].value = (form["old"].value ? "act=mod;" : "act=add;") + "gid=" + form["group"].value + ";rcp={" + rcp
		+ "};rdi={" + form["template"].value + ":" + form["format"].value + "};sch=" + type + "," + month + "," + day + "," + form["hour"].value + ";"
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
	var sch = param(info, "sch").split(",");
	form["schedule"].value = sch[0];
	form[sch[0] == "1" ? "weekDay" : "day"].value = sch[2];
	form[sch[0] == "3" ? "quarterMonth" : "yearMonth"].value = sch[1];
	form["hour"].value = sch[3];
	showSchedule(form);
	form["old"].value = info;
	form["sub:add"].value = "Change";
}
// shows the fields of the chosen schedule type
function showSchedule(form) {
	var rows = { weekDay: "1", day: "234", quarterMonth: "3", yearMonth: "4" };
	for (var row in rows) {
		document.getElementById(row + "Row").style.display = rows[row].indexOf(form["schedule"].value) >= 0 ? "" : "none";
	}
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
<h:messages/>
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
<tr><td>Schedule</td><td><select name="schedule" onchange="showSchedule(this.form);"><%= options[0] %></select></td></tr>
<tr id="weekDayRow"><td>Week day</td><td><select name="weekDay"><%= options[1] %></select></td></tr>
<tr id="quarterMonthRow"><td>Months</td><td><select name="quarterMonth"><%= options[3] %></select></td></tr>
<tr id="yearMonthRow"><td>Month</td><td><select name="yearMonth"><%= options[4] %></select></td></tr>
<tr id="dayRow"><td>Day</td><td><select name="day"><%= options[2] %></select></td></tr>
<tr><td>At</td><td><select name="hour"><%= options[5] %></select></td></tr>
</table>
<h:inputHidden id="reportInfo" value="#{addGroupReportBean.reportInfo}"/>
<h:commandButton id="add" value="Subscribe" onclick="reportInfo(this.form);"/>
</h:form>
<h:form id="del">
<h:inputHidden id="rdi" value="#{addGroupReportBean.rdi}"/>
<h:inputHidden id="deleteReport" value="#{addGroupReportBean.deleteReport}"/>
</h:form>
<script type="text/javascript">document.forms["sub"]["hour"].value = "6"; showSchedule(document.forms["sub"]);</script>
<% if (selected != null) { %><script type="text/javascript">changeSubscription('<%= StringEscapeUtils.escapeJavaScript(selected.getFullID()) %>', '<%= StringEscapeUtils.escapeJavaScript(selected.getUiAttrib()) %>');</script><% } %>
</body>
</html>
</f:view>
