<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.MapBean, com.galmerio.netadmin.device.ui.bean.DeviceMgnBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- The map of the group chosen in the console's tree: its background (from <home>/maps, through
     mapimage.jsp), the devices at their places, zoomed. The map's commands (mv_set_bg, mv_set_pos,
     mv_zoom, mv_save, ...) go to the EventControllerServlet. --%>
<f:view>
<html>
<head><title>Map</title></head>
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
%>
<h:form id="mapForm">
	<h:selectOneMenu id="bg" value="#{deviceMgn.map.target}">
		<f:selectItem itemValue="none" itemLabel="-"/>
		<f:selectItems value="#{deviceMgn.map.bgFiles}"/>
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
<h:panelGroup id="map" style="position:relative;display:block;border:1px solid #888;width:#{deviceMgn.map.zoomedWidth};height:#{deviceMgn.map.zoomedHeight}">
	<h:graphicImage id="bgImage" url="/jsp/mapimage.jsp?name=#{deviceMgn.map.target}" style="#{deviceMgn.map.bgStyle}width:100%;height:100%"/>
	<h:dataTable id="devices" value="#{deviceMgn.map.list}" var="d">
		<h:column>
			<h:outputText style="position:absolute;left:#{d.posX}px;top:#{d.posY}px;background:#ffd;border:1px solid #333;padding:2px"
				value="#{d.dmData.displayName} #{d.dmData.ipAddress}" title="#{d.dmData.modelName}"/>
		</h:column>
	</h:dataTable>
	<h:dataTable id="links" value="#{deviceMgn.map.subLinks}" var="l">
		<h:column>
			<h:outputText style="position:absolute;left:#{l.posX}px;top:#{l.posY}px;text-decoration:underline" value="#{l.name}"/>
		</h:column>
	</h:dataTable>
</h:panelGroup>
</body>
</html>
</f:view>
