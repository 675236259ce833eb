<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.CounterSnapshotBean, com.galmerio.netadmin.device.ui.bean.TreeBackingBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- The counter snapshots of the list's menu: the CSV files made so far, each a link to its file
     under /snapshot/. Taking one (lv_snapshot_start, _progress, _stop) and deleting one
     (lv_snapshot_del) go to the EventControllerServlet. --%>
<f:view>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	((CounterSnapshotBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "counterSnapshotBean")).updateSnapshots();
	String groupId = ((TreeBackingBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "treeBackingBean")).getCurNodeId();
%>
<html>
<head><title>Counter Snapshot</title>
<script type="text/javascript">
// a stop saves the file of a snapshot being taken; with none, there is no file to save
var taking = false;
var group = "<%= groupId.replace("\\", "\\\\").replace("\"", "\\\"") %>";
function cmd(params) {
	var r = new XMLHttpRequest();
	r.open("POST", "../servlet/EventControllerServlet", false);
	r.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
	r.send(params + "&group_id=" + encodeURIComponent(group));
	var progress = /<progress_msg>([^<]*)</.exec(r.responseText) || /<error_msg>([^<]*)</.exec(r.responseText);
	document.getElementById("progress").textContent = progress ? progress[1] : "";
	return r.responseText;
}
// a snapshot of the group is taken, its progress shown until its file is written
function take() {
	taking = true;
	var result = cmd("cmd=lv_snapshot_start");
	var poll = function() {
		if (/<lv_file>|<error_code>|-1%/.test(result)) location.href = location.pathname;
		else { result = cmd("cmd=lv_snapshot_progress"); setTimeout(poll, 1000); }
	};
	setTimeout(poll, 1000);
	return false;
}
function stop() {
	cmd("cmd=lv_snapshot_stop&savefile=" + taking);
	location.href = location.pathname;
	return false;
}
function del(name) {
	if (confirm("Delete " + name + "?")) {
		cmd("cmd=lv_snapshot_del&idx=" + encodeURIComponent(name));
		location.href = location.pathname;
	}
	return false;
}
</script>
</head>
<body>
<h3><h:outputText id="group" value="#{counterSnapshotBean.curTreeNodeDesc}"/></h3>
<p><button id="take" onclick="return take()">Take a snapshot</button> <button id="stop" onclick="return stop()">Stop</button> <span id="progress"></span></p>
<h:dataTable id="snapshots" value="#{counterSnapshotBean.snapshots}" var="s">
	<h:column>
		<h:outputLink value="../snapshot/#{s.label}"><h:outputText value="#{s.label}"/></h:outputLink>
	</h:column>
	<h:column>
		<h:outputLink value="#" onclick="return del(this.parentNode.previousElementSibling.textContent)"><h:outputText value="Delete"/></h:outputLink>
	</h:column>
</h:dataTable>
</body>
</html>
</f:view>
