<%@ page contentType="text/html; charset=UTF-8" import="java.io.File, javax.faces.context.FacesContext, javax.faces.model.SelectItem, com.galmerio.netadmin.device.ui.bean.MapBean, com.galmerio.netadmin.device.ui.bean.DeviceMgnBean, com.galmerio.netadmin.device.ui.core.*" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- The map of the group chosen in the console's tree: its background (from <home>/maps, through
     mapimage.jsp), the devices at their places, zoomed. The map's commands (mv_set_bg, mv_set_pos,
     mv_zoom, mv_save, ...) go to the EventControllerServlet. A device or link is selected by a
     click and moved by dragging; the console's map tools call this page's functions. --%>
<f:view>
<html>
<head><title>Map</title>
<style>.dev, .link { position: absolute; cursor: move; } .dev { background: #ffd; border: 1px solid #333; padding: 2px; } .sel { outline: 2px solid #06c; }</style>
<script type="text/javascript">
function cmd(params) {
	var r = new XMLHttpRequest();
	r.open("POST", "../servlet/EventControllerServlet", false);
	r.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
	r.send(params);
	return r.responseText;
}
function items(cls, attr) {
	var ids = [], els = document.querySelectorAll("." + cls + ".sel");
	for (var i = 0; i < els.length; i++) ids.push(els[i].getAttribute(attr));
	return ids;
}
function selected() { return items("dev", "data-id"); }
function selectedIps() { return items("dev", "data-ip"); }
function sendSelected() { cmd("cmd=mv_sel_dev&obj_ids=" + encodeURIComponent(selected().join(","))); }
function selectAll() {
	var els = document.querySelectorAll(".dev");
	for (var i = 0; i < els.length; i++) els[i].className = "dev sel";
	sendSelected();
	return false;
}
function background() {
	document.getElementById("mapForm:bg").focus();
	return false;
}
function setBackground(bg) {
	// the devices and links keep their places on the new background, also on none (which the map
	// would lay out in rows again): the places are set back and saved
	var pos = [], els = document.querySelectorAll(".dev, .link");
	for (var i = 0; i < els.length; i++) pos.push(position(els[i]));
	cmd("cmd=mv_set_bg&bg=" + encodeURIComponent(bg) + "&def_map=false&keep_pos=true&autofit=false");
	cmd("cmd=mv_set_pos&pos=" + encodeURIComponent(pos.join(";")));
	cmd("cmd=mv_save&save=true");
	location.href = "map.faces";
}
// the map keeps the places at 100 % (zoom, below): shown zoomed as the background is, stored back unzoomed
function position(el) {
	return el.getAttribute("data-id") + (el.className.split(" ")[0] == "link" ? "_link" : "") + ":" + Math.round(el.offsetLeft / zoom) + "," + Math.round(el.offsetTop / zoom);
}
window.onload = function() {
	var els = document.querySelectorAll(".dev, .link");
	for (var i = 0; i < els.length; i++) {
		els[i].style.left = Math.round(parseInt(els[i].style.left) * zoom) + "px";
		els[i].style.top = Math.round(parseInt(els[i].style.top) * zoom) + "px";
	}
};
function createLink() {
	document.getElementById("linkForm:linkName").focus();
	return false;
}
function deleteLink() {
	var ids = items("link", "data-id");
	if (ids.length == 0) { alert("Select a link on the map."); return false; }
	cmd("cmd=mv_del_link&obj_ids=" + encodeURIComponent(ids.join(",")));
	location.href = "map.faces";
	return false;
}
// a right click opens the console's map menu, or on a device the device menu
document.oncontextmenu = function(event) {
	var el = event.target, box = window.frameElement.getBoundingClientRect();
	if (el.className.split(" ")[0] == "dev" && el.className.indexOf("sel") < 0) {
		el.className = "dev sel";
		sendSelected();
	}
	return parent.context(event, el.className.split(" ")[0] == "dev" ? "MAPVIEW_DEVICE_MENU" : "MAPVIEW_DROP_DOWN_MENU", box.left, box.top);
};
// a click selects (with Ctrl adds to the selection); a drag moves the device or link to its new place
var drag = null;
function down(event, el) {
	if (event.button != 0) return true;
	drag = { el: el, x: event.clientX - el.offsetLeft, y: event.clientY - el.offsetTop, moved: false };
	return false;
}
document.onmousemove = function(event) {
	if (!drag) return;
	drag.moved = true;
	drag.el.style.left = Math.max(0, event.clientX - drag.x) + "px";
	drag.el.style.top = Math.max(0, event.clientY - drag.y) + "px";
};
document.onmouseup = function(event) {
	if (!drag) return;
	var el = drag.el, cls = el.className.split(" ")[0];
	if (drag.moved) {
		cmd("cmd=mv_set_pos&pos=" + encodeURIComponent(position(el)));
	} else {
		if (!event.ctrlKey) {
			var all = document.querySelectorAll(".sel");
			for (var i = 0; i < all.length; i++) if (all[i] != el) all[i].className = all[i].className.split(" ")[0];
		}
		// a plain click selects the item; a click with Ctrl adds it to the selection or takes it out
		el.className = event.ctrlKey && el.className.indexOf("sel") > 0 ? cls : cls + " sel";
		if (cls == "dev") sendSelected();
	}
	drag = null;
};
</script>
</head>
<body>
<%
	// a map opened for another group, or the first time, reads the group's saved map
	FacesContext fc = FacesContext.getCurrentInstance();
	fc.getApplication().getVariableResolver().resolveVariable(fc, "treeBackingBean");
	MapBean map = ((DeviceMgnBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn")).getMap();
	if ("true".equals(map.getReloadNeeded()) || map.getGroupId().length() == 0) {
		map.reloadAllData();
		map.setReloadNeeded("false");
	}
	map.InitMapBean();
	// the backgrounds by file name, the form the map keeps its background in
	SelectItem[] files = map.getBgFiles();
	SelectItem[] names = new SelectItem[files.length];
	for (int i = 0; i < files.length; i++) {
		names[i] = new SelectItem(new File(String.valueOf(files[i].getValue())).getName(), files[i].getLabel());
	}
	request.setAttribute("bgNames", names);
	String target = map.getTarget();
%>
<script type="text/javascript">var zoom = <%= map.getZoom() %> / 100;</script>
<h:form id="mapForm">
	<h:selectOneMenu id="bg" value="#{deviceMgn.map.target}" onchange="setBackground(this.value)">
		<f:selectItem itemValue="none" itemLabel="-"/>
		<f:selectItems value="#{bgNames}"/>
	</h:selectOneMenu>
	<h:commandButton id="setBg" value="OK"/>
	<h:outputText id="zoom" value=" #{deviceMgn.map.zoomCur} %"/>
</h:form>
<%-- a link to a subgroup: the group's id and name and the link's name go to subLinkString --%>
<h:form id="linkForm">
	<h:selectOneMenu id="linkGroup" value="#{deviceMgn.map.linkGroup}">
		<f:selectItems value="#{deviceMgn.map.subGroups}"/>
	</h:selectOneMenu>
	<h:inputText id="linkName" value="#{deviceMgn.map.linkName}"/>
	<h:inputHidden id="subLink" value="#{deviceMgn.map.subLinkString}"/>
	<h:commandButton id="addLink" value="+" onclick="var f = this.form, g = f['linkForm:linkGroup'];
		f['linkForm:subLink'].value = g.value + ',' + g.options[g.selectedIndex].text + ',' + f['linkForm:linkName'].value;"/>
</h:form>
<h:panelGroup id="map" style="position:relative;display:block;border:1px solid #888;min-height:400px;width:#{deviceMgn.map.zoomedWidth};height:#{deviceMgn.map.zoomedHeight}">
	<%-- without a background there is no image to ask for; the image is zoomed as the places are, not stretched to the map --%>
	<h:graphicImage id="bgImage" url="/jsp/mapimage.jsp?name=#{deviceMgn.map.target}" style="#{deviceMgn.map.bgStyle}width:#{deviceMgn.map.zoomedWidth};height:#{deviceMgn.map.zoomedHeight}"
		rendered="#{deviceMgn.map.target != 'none' && deviceMgn.map.target != ''}"/>
	<f:verbatim>
<%	// devices and links the map has no place for yet stand in rows, not on one point
	int unplaced = 0;
	for (Object o : map.getList()) {
		MapDevice d = (MapDevice) o;
		int x = d.getPosX(), y = d.getPosY();
		if (x < 0 || y < 0) {
			x = 10 + (unplaced % 5) * 170;
			y = 10 + (unplaced / 5) * 40;
			unplaced++;
		}
%><span class="<%= ("," + map.getSelectList() + ",").indexOf("," + d.getDmData().getMoId() + ",") >= 0 ? "dev sel" : "dev" %>" data-id="<%= d.getDmData().getMoId() %>" data-ip="<%= d.getDmData().getIpAddress() %>" onmousedown="return down(event, this)"
	ondblclick="window.open('deviceProp.faces?moid=' + encodeURIComponent(this.getAttribute('data-id')), 'npdm_page')"
	style="left:<%= x %>px;top:<%= y %>px" title="<%= d.getDmData().getModelName() %>"><%= d.getDmData().getDisplayName() %> <%= d.getDmData().getIpAddress() %></span>
<%	}
	for (Object o : map.getSubLinks()) {
		MapLink l = (MapLink) o;
		int x = l.getPosX(), y = l.getPosY();
		if (x < 0 || y < 0) {
			x = 10 + (unplaced % 5) * 170;
			y = 10 + (unplaced / 5) * 40;
			unplaced++;
		}
%><span class="link" data-id="<%= l.getId() %>" onmousedown="return down(event, this)" style="left:<%= x %>px;top:<%= y %>px;text-decoration:underline"><%= l.getName() %></span>
<%	} %>
	</f:verbatim>
</h:panelGroup>
</body>
</html>
</f:view>
