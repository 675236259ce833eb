<%@ page contentType="text/html; charset=UTF-8" import="java.util.*, javax.faces.context.FacesContext, com.galmerio.netadmin.util.ui.tree.KTreeNode, com.galmerio.netadmin.util.ui.toolbar.ToolItem, com.galmerio.netadmin.util.ui.menu.*, com.galmerio.netadmin.device.ui.bean.*" %>
<%-- The console: the tools, the group tree and the current view (the list, or the map) of the
     current group. The tree's and the views' commands go to EventControllerServlet. --%>
<%!
	static Object bean(String name) {
		FacesContext fc = FacesContext.getCurrentInstance();
		return fc.getApplication().getVariableResolver().resolveVariable(fc, name);
	}

	static void writeTools(List tools, JspWriter out) throws java.io.IOException {
		for (Iterator it = tools.iterator(); it.hasNext();) {
			ToolItem tool = (ToolItem) it.next();
			if (tool.isShow() && tool.getName() != null && tool.getName().length() > 0) {
				// a view's button opens the view it links to
				String onclick = "VIEW".equals(tool.getType()) ? "location.href='?view=" + tool.getLink() + "'" : tool.getOnclick();
				out.print("<button id=\"" + tool.getGroup() + "_" + tool.getId() + "\" onclick=\"" + onclick + "\""
						+ (tool.isEnabled() ? "" : " disabled") + ">" + tool.getName() + "</button> ");
			}
		}
	}

	/** The group tree as nested lists; a click selects the node. */
	static void writeNode(KTreeNode node, String cur, JspWriter out) throws java.io.IOException {
		String id = node.getFullID();
		out.print("<li><a href=\"#\" onclick=\"return tv('" + id + "')\"" + (id.equals(cur) ? " class=\"cur\"" : "")
				+ ">" + node.getDescription() + "</a>");
		if (node.getChildCount() > 0) {
			out.print("<ul>");
			for (Iterator it = node.getChildren().iterator(); it.hasNext();) {
				writeNode((KTreeNode) it.next(), cur, out);
			}
			out.print("</ul>");
		}
		out.print("</li>");
	}
%>
<%
	DeviceMgnBean deviceMgn = (DeviceMgnBean) bean("deviceMgn");
	TreeBackingBean tree = (TreeBackingBean) bean("treeBackingBean");
	if (request.getParameter("view") != null) {
		// the right side's view, kept in the user's layout
		deviceMgn.getRightTools().setCurDisplay(request.getParameter("view"));
	}
	KTreeNode root = tree.getTreeData();
%>
<html>
<head><title><%= deviceMgn.getConsoleName() %></title>
<style>a.cur { font-weight: bold; } #tree { float: left; width: 25%; } #right { margin-left: 26%; }</style>
<script type="text/javascript">
function cmd(params, reload) {
	var r = new XMLHttpRequest();
	r.open("POST", "../servlet/EventControllerServlet", false);
	r.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
	r.send(params);
	if (reload) location.reload();
	return false;
}
function tv(id) {
	var r = new XMLHttpRequest();
	r.open("GET", "token.faces", false);
	r.send(null);
	return cmd("cmd=tv_set_cur_node&node_id=" + encodeURIComponent(id) + "&csrfSecurityToken=" + r.responseText.trim(), true);
}
function group(act, des, grt) {
	return cmd("cmd=tv_action&value=" + encodeURIComponent("act=" + act + ";fid=<%= tree.getCurNodeId() %>;des=" + des + ";grt=" + grt), true);
}
function logout() {
	cmd("cmd=logout", false);
	location.href = "/netadmin/jsp/login.faces";
}
</script>
</head>
<body>
<h2 id="console"><%= deviceMgn.getConsoleName() %> <%= deviceMgn.getVersion() %></h2>
<p id="user"><%= deviceMgn.getUserId() %> - <span id="group"><%= deviceMgn.getCurGroupText() %></span></p>
<div id="lefttools"><% writeTools(deviceMgn.getLeftTools().getAvaiToolList(), out); %></div>
<div id="tree"><ul><% writeNode(root, tree.getCurNodeId(), out); %></ul>
<p><input id="groupName" size="12"/>
<button onclick="return group('add', document.getElementById('groupName').value, 'm')">Add group</button>
<button onclick="return group('mod', document.getElementById('groupName').value, 'm')">Rename</button>
<button onclick="return group('del', '', '')">Delete group</button></p>
<%-- the group menu, as the user's permissions leave it --%>
<ul id="groupmenu"><% for (Object item : ((Menu) ((MenuBackingBean) bean("menuBackingBean")).getMenuList().get(0)).getItemList()) { %>
<li id="<%= ((MenuItem) item).getId() %>"><%= ((MenuItem) item).getDescription() %></li><% } %></ul>
</div>
<div id="right">
<div id="righttools"><% writeTools(deviceMgn.getRightTools().getAvaiToolList(), out); %></div>
<% String view = deviceMgn.getRightTools().getCurDisplay();
	if (view.equals("listviewPane.faces")) { %><jsp:include page="listviewPane.jsp"/><% } else { %>
<iframe id="rightview" src="<%= view %>" width="100%" height="600"></iframe><% } %>
</div>
</body>
</html>
