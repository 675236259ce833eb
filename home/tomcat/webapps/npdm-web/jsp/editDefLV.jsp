<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.DeviceMgnBean" %>
<%-- The default list view (the tree's Default List View node): the tab dialog viewTab.jsp on the
     tabs and columns of conf/DefLVConfig.xml, which users without a layout of their own and the tab
     dialog's reset take. The console's list goes back to the user's own tabs, as they were, after each
     request. --%>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	fc.getApplication().getVariableResolver().resolveVariable(fc, "treeBackingBean");
	DeviceMgnBean deviceMgn = (DeviceMgnBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn");
	String group = deviceMgn.getCurGroupId();
	boolean lvModeChanged = deviceMgn.isLvModeChanged(), tabsUpdated = deviceMgn.getViewTabs().getTabsUpdated();
	deviceMgn.setEditDefLVMode(true);
	deviceMgn.getViewTabs().updateTabs(group);
	try {
%><jsp:include page="viewTab.jsp"/><%
	} finally {
		deviceMgn.setEditDefLVMode(false);
		deviceMgn.getViewTabs().updateTabs(group);
		deviceMgn.setLvModeChanged(lvModeChanged);
		deviceMgn.getViewTabs().setTabsUpdated(tabsUpdated);
	}
%>
