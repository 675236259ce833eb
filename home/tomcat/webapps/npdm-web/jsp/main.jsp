<%@ page contentType="text/html; charset=UTF-8" import="java.util.*, javax.faces.context.FacesContext, com.galmerio.netadmin.util.ui.tree.KTreeNode, com.galmerio.netadmin.util.ui.toolbar.ToolItem, com.galmerio.netadmin.util.ui.menu.*, com.galmerio.netadmin.device.ui.bean.*, com.galmerio.netadmin.device.ui.core.Console" %>
<%-- The console: the tools, the group tree and the current view (the list, or the map) of the
     current group. The tree's and the views' commands go to EventControllerServlet. A MENU tool
     (and the console's combo) opens the menu of MenuBackingBean's list at its DROPINDEX; an entry
     runs its item's client action, or menu(id), which acts by the item's id. --%>
<%!
	static Object bean(String name) {
		FacesContext fc = FacesContext.getCurrentInstance();
		return fc.getApplication().getVariableResolver().resolveVariable(fc, name);
	}

	static void writeTools(List tools, List menus, String zoom, JspWriter out) throws java.io.IOException {
		for (Iterator it = tools.iterator(); it.hasNext();) {
			ToolItem tool = (ToolItem) it.next();
			if ("DROP_DOWN".equals(tool.getId()) && tool.getDropIndex().length() > 0) {
				// a view's drop-down menu, which a right click opens
				writeMenu((Menu) menus.get(Integer.parseInt(tool.getDropIndex())), tool.getGroup() + "_DROP_DOWN_MENU", out);
				continue;
			}
			// no help pages are shipped; the list shows its own pager
			if (tool.isShow() && tool.getName() != null && tool.getName().length() > 0 && !"HELP".equals(tool.getId()) && !"PAGER".equals(tool.getType())) {
				String id = tool.getGroup() + "_" + tool.getId();
				// a view's button opens the view it links to
				String onclick = "VIEW".equals(tool.getType()) ? "location.href='?view=" + tool.getLink() + "'" : tool.getOnclick();
				boolean menu = tool.getDropIndex() != null && tool.getDropIndex().length() > 0;
				if (menu) {
					onclick = "return drop('" + id + "_MENU')";
				}
				if ("COMBO".equals(tool.getType()) && !menu) {
					out.print("<select id=\"" + id + "\" onchange=\"" + onclick + "\"" + (tool.isEnabled() ? "" : " disabled") + ">");
					for (Object o : tool.getOptionsArr()) {
						javax.faces.model.SelectItem option = (javax.faces.model.SelectItem) o;
						out.print("<option value=\"" + option.getValue() + "\"" + (String.valueOf(option.getValue()).equals(zoom) ? " selected" : "") + ">"
								+ option.getLabel() + "</option>");
					}
					out.print("</select> ");
					continue;
				}
				out.print("<span class=\"tool\"><button id=\"" + id + "\" onclick=\"" + onclick + "\""
						+ (tool.isEnabled() ? "" : " disabled") + ">" + tool.getName() + "</button>");
				if (menu) {
					writeMenu((Menu) menus.get(Integer.parseInt(tool.getDropIndex())), id + "_MENU", out);
				}
				out.print("</span> ");
			}
		}
	}

	/** Entries no page or command of this console serves: help, the panel view, icon setup. */
	static final List<String> NO_PAGE = Arrays.asList("help", "PANEL_VIEW", "ICON_SETUP");

	/** A menu as a list hidden until its tool opens it; separators are rules, sub menus nested lists. */
	static void writeMenu(Menu menu, String id, JspWriter out) throws java.io.IOException {
		out.print("<ul class=\"menu\" id=\"" + id + "\">");
		String last = "separator";
		for (MenuItem item : menu.getItemList()) {
			if ("separator".equals(item.getId())) {
				if (!last.equals(item.getId())) {
					out.print("<li><hr/></li>");
				}
				last = item.getId();
			} else if (!NO_PAGE.contains(item.getId())) {
				last = item.getId();
				String onclick = item.getActionClient() != null && item.getActionClient().length() > 0 ? item.getActionClient() : "menu('" + item.getId() + "')";
				out.print("<li id=\"" + id + "_" + item.getId() + "\"><a href=\"#\" onclick=\"drop(''); " + onclick + "; return false\">" + item.getDescription() + "</a>");
				if (item.getSubMenuExist()) {
					writeMenu(item.getSubMenu(), id + "_" + item.getId(), out);
				}
				out.print("</li>");
			}
		}
		out.print("</ul>");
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

	static String js(String s) {
		return s == null ? "" : s.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\x22").replace("<", "\\x3c");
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
	List menus = ((MenuBackingBean) bean("menuBackingBean")).getMenuList();
	com.galmerio.netadmin.util.ui.tree.KTreeNodeBase curNode = tree.getTreeNode(tree.getCurNodeId());
%>
<html>
<head><title><%= deviceMgn.getConsoleName() %></title>
<style>a.cur { font-weight: bold; } #tree { float: left; width: 25%; } #right { margin-left: 26%; }
span.tool { position: relative; } ul.menu { display: none; position: absolute; left: 0; top: 1.6em; z-index: 9; margin: 0; padding: 2px 0;
	list-style: none; background: #fff; border: 1px solid #888; white-space: nowrap; } ul.menu.open { display: block; }
ul.menu li { position: relative; padding: 2px 8px; } ul.menu li:hover > ul.menu { display: block; left: 100%; top: 0; }</style>
<script type="text/javascript">
// the other consoles of the console menu: their pages
var consoles = {<% for (Object o : deviceMgn.getConsoleList()) { Console c = (Console) o; %>'<%= js(c.getId()) %>': '<%= js(c.getMainPage()) %>', <% } %>};
// the current group: its node information (fid, ngn: a new sub group's name, des, cri) and type
var nodeInfo = '<%= js(tree.getCurNodeInfo()) %>';
var isMap = <%= "map.faces".equals(deviceMgn.getRightTools().getCurDisplay()) %>;
var nodeType = '<%= curNode != null && curNode.getUiAttrib() != null && curNode.getUiAttrib().indexOf("type=m") >= 0 ? "m" : "d" %>';
function cmd(params, reload) {
	var r = new XMLHttpRequest();
	r.open("POST", "../servlet/EventControllerServlet", false);
	r.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
	r.send(params);
	// the console afresh, without the parameters of its last request (a view, tab or search it set)
	if (reload) location.href = location.pathname;
	return false;
}
function tv(id) {
	var r = new XMLHttpRequest();
	r.open("GET", "token.faces", false);
	r.send(null);
	return cmd("cmd=tv_set_cur_node&node_id=" + encodeURIComponent(id) + "&csrfSecurityToken=" + r.responseText.trim(), true);
}
function info(key) {
	var m = new RegExp("(^|;)" + key + "=([^;]*)").exec(nodeInfo);
	return m ? m[2] : "";
}
function criteria() {
	var i = nodeInfo.indexOf("cri=");
	return i < 0 ? "" : nodeInfo.substring(i + 5, nodeInfo.length - 1);
}
// a group action, then the tree's current group (the new one after "add") is selected again, so
// that the list shows its devices as the rebuilt tree groups them
function group(act, des, grt, cri) {
	cmd("cmd=tv_action&value=" + encodeURIComponent("act=" + act + ";fid=" + info("fid") + ";des=" + des + ";grt=" + grt
			+ (cri == null ? "" : ";cri=\u00f3" + cri + "\u00f2")), false);
	var r = new XMLHttpRequest();
	r.open("GET", "main.faces", false);
	r.send(null);
	var cur = /tv\('([^']+)'\)" class="cur"/.exec(r.responseText);
	return cur ? tv(cur[1]) : location.reload();
}
// a right click opens the view's drop-down menu where it was clicked
function context(event, id, dx, dy) {
	drop(id);
	var menu = document.getElementById(id);
	if (menu) {
		menu.style.position = "fixed";
		menu.style.left = (event.clientX + (dx || 0)) + "px";
		// kept inside the window, so its lower entries stay within reach
		menu.style.top = Math.max(0, Math.min(event.clientY + (dy || 0), window.innerHeight - menu.offsetHeight)) + "px";
	}
	return false;
}
function drop(id) {
	var menus = document.querySelectorAll("ul.menu.open");
	for (var i = 0; i < menus.length; i++) if (menus[i].id != id) menus[i].className = "menu";
	var menu = document.getElementById(id);
	if (menu) menu.className = menu.className == "menu" ? "menu open" : "menu";
	return false;
}
// the devices selected in the list, or on the map; each selection is sent to the console's bean
function selectedIds() {
	if (isMap) return frames["rightview"].selected();
	var ids = [], boxes = document.getElementsByName("sel");
	for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) ids.push(boxes[i].value);
	return ids;
}
function selectedIps() {
	if (isMap) return frames["rightview"].selectedIps();
	var ips = [], boxes = document.getElementsByName("sel");
	for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) ips.push(boxes[i].getAttribute("data-ip"));
	return ips;
}
function selectAll() {
	var ids = [], boxes = document.getElementsByName("sel");
	for (var i = 0; i < boxes.length; i++) { boxes[i].checked = true; ids.push(boxes[i].value); }
	return cmd("cmd=lv_sel_dev&obj_ids=" + encodeURIComponent(ids.join(",")), false);
}
// a page of its own, in the console's second window
function openPage(url) {
	window.open(url, "npdm_page");
	return false;
}
function properties() {
	var ids = selectedIds();
	if (ids.length == 0) { alert("Select a device."); return false; }
	return openPage(ids.length == 1 ? "deviceProp.faces?moid=" + encodeURIComponent(ids[0]) : "multiDeviceProp.faces?moids=" + encodeURIComponent(ids.join(";")));
}
function commandCenter() {
	var ids = selectedIds();
	if (ids.length != 1) { alert("Select one device."); return false; }
	return openPage("commandcenter.faces?moid=" + encodeURIComponent(ids[0]));
}
// the list's search form
function search() {
	document.getElementById("searchForm").value19.focus();
	return false;
}
function showUnmanaged() {
	return cmd("cmd=lv_show_unmanaged&value=<%= !"true".equals(deviceMgn.getDevices().getShowUnmanaged()) %>", true);
}
function snapshot() {
	return openPage("counterSnapshot.faces");
}
function mapCmd(params) {
	cmd(params, false);
	return mapReload();
}
function mapReload() {
	if (frames["rightview"]) frames["rightview"].location.href = "map.faces";
	return false;
}
function map(fn) {
	var map = frames["rightview"];
	return map && map[fn] ? map[fn]() : false;
}
function zoom(value) {
	return mapCmd("cmd=mv_zoom&zoom=" + encodeURIComponent("<%= deviceMgn.getMap().getZoomCur() %>," + value) + "&zoom_changed=true&autofit=false&showDeviceIcons=true");
}
function setasPreferredConsole() {
	return cmd("cmd=set_preferred_console", true);
}
function logout() {
	cmd("cmd=logout", false);
	location.href = "/netadmin/jsp/login.faces";
}
// the entries of MenuBackingBean's menus, by item id
var pages = { BATCH_CONFIG: "msetWizard.faces?load=1", MULTISET_POLICY: "msetPolicy.faces?load=1", MANAGE_OPT_FUNC: "optional.faces?load=1",
	DEVICE_RESTART: "restartDevices.faces?load=1", FW_UPGRADE: "fuWizard.faces", SEND_DATA: "sendData.faces", MULTISET_CC_PASS: "msetCC.faces",
	MANAGE_APPLICATIONS: "manageApps.faces?load=1", CERT_SETUP: "certSetup.faces?load=1", REGISTER_DEVICE: "registerDevice.faces?load=1",
	DM_REPORT: "report.faces", LV_REPORT: "lvReport.faces?type=csv", LV_REPORT_CSV: "lvReport.faces?type=csv", LV_REPORT_XML: "lvReport.faces?type=xml",
	SNAPSHOT: "counterSnapshot.faces", ADD_TAB: "viewTab.faces", EDIT_TAB: "viewTab.faces", DELETE_TAB: "viewTab.faces" };
// the preferences are the administration nodes of the tree, which open their pages
var nodes = { POLLING_DEFAULTS: "KMNETADMIN.DEVICEMGN.POLLINGDEF", ALERT_MANAGEMENT: "KMNETADMIN.DEVICEMGN.ALERTMGN",
	CUSTOM_PROPERTIES: "KMNETADMIN.DEVICEMGN.CUSPROP", EDIT_DEF_LV: "KMNETADMIN.DEVICEMGN.DEFLV" };
var filters = { NO_STATUS: 1, READY: 1, WARNING: 1, CRITICAL: 1, NOT_CONNECTED: 1, ANY_ALERT: 1 };
function menu(id) {
	var name;
	if (consoles[id] != null) {
		if (consoles[id].length > 0) location.href = consoles[id];
	} else if (pages[id]) {
		openPage(pages[id]);
	} else if (nodes[id]) {
		tv(nodes[id]);
	} else if (filters[id]) {
		if (isMap) mapCmd("cmd=mv_status_filter&value=" + id.toLowerCase());
		else cmd("cmd=lv_status_filter&value=" + id.toLowerCase(), true);
	} else if (id == "ADD_GROUP") {
		if ((name = prompt("Name of the new group", info("ngn"))) != null) {
			// a manual group holds the selected devices, a dynamic one lists the devices its criteria match
			var grt = confirm("A dynamic group, of the devices its criteria match? (Cancel: a manual group of the selected devices)") ? "d" : "m";
			var cri = selectedIps().length > 0 ? "cip=" + selectedIps().join(";cip=") : null;
			if (grt == "m" || (cri = prompt("Criteria of the group (such as cip=10.0.0.1;cip=10.0.0.2)", cri || "")) != null) group("add", name, grt, cri);
		}
	} else if (id == "EDIT_GROUP") {
		if ((name = prompt("Name of the group", info("des"))) != null) {
			var cri = prompt("Criteria of the group (such as cip=10.0.0.1;cip=10.0.0.2)", criteria());
			if (cri != null) group("mod", name, nodeType, cri);
		}
	} else if (id == "CONVERT_GROUP") {
		if (confirm("Convert " + info("des") + " to a manual group of its devices?")) group("cnv", "", "m");
	} else if (id == "DELETE_GROUP") {
		if (confirm("Delete the group " + info("des") + "?")) group("del", "", "");
	} else if (id == "REMOVE_DEVICE") {
		if (selectedIps().length == 0) alert("Select the devices to remove from the group.");
		else group("rem", "", "", selectedIps().join(","));
	} else if (id == "PROPERTIES") {
		properties();
	} else if (id == "ADD_DEVICE" || id == "DELETE_DEVICE") {
		var tool = document.getElementById("LISTVIEW_" + id) || document.getElementById("MAPVIEW_" + id);
		if (tool) tool.click();
		// the map view has no such tools: the page takes the map's selection
		else location.assign(id == "ADD_DEVICE" ? "addDevice.faces" : "addDevice.faces?delete=1");
	} else if (id == "BACKGROUND" || id == "CREATE_LINK" || id == "DELETE_LINK") {
		map({ BACKGROUND: "background", CREATE_LINK: "createLink", DELETE_LINK: "deleteLink" }[id]);
	} else if (id == "SAVE_MAP") {
		mapCmd("cmd=mv_save&save=true");
	} else if (id == "SET_PAGE_LEN") {
		if ((name = prompt("Devices a page (a number, or All)", "20")) != null) location.href = "main.faces?displayCount=" + encodeURIComponent(name);
	}
	return false;
}
</script>
</head>
<body>
<h2 id="console"><%= deviceMgn.getConsoleName() %> <%= deviceMgn.getVersion() %></h2>
<p id="user"><%= deviceMgn.getUserId() %> - <span id="group"><%= deviceMgn.getCurGroupText() %></span></p>
<div id="lefttools"><% writeTools(deviceMgn.getLeftTools().getAvaiToolList(), menus, null, out); %></div>
<div id="tree" oncontextmenu="return context(event, 'MAIN_DROP_DOWN_MENU')"><ul><% writeNode(root, tree.getCurNodeId(), out); %></ul>
</div>
<div id="right">
<div id="righttools"><% writeTools(deviceMgn.getRightTools().getAvaiToolList(), menus, deviceMgn.getMap().getZoomCur(), out);
	// the map's device menu, which a right click on a device opens
	writeMenu((Menu) menus.get(8), "MAPVIEW_DEVICE_MENU", out); %></div>
<% String view = deviceMgn.getRightTools().getCurDisplay();
	if (view.equals("listviewPane.faces")) { %><jsp:include page="listviewPane.jsp"/><% } else { %>
<iframe id="rightview" src="<%= view %>" name="rightview" width="100%" height="600"></iframe><% } %>
</div>
</body>
</html>
