<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.CounterSnapshotBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- The counter snapshots of the list's menu: the CSV files made so far, each a link to its file
     under /snapshot/. Taking one (lv_snapshot_start, _progress, _stop) and deleting one
     (lv_snapshot_del) go to the EventControllerServlet. --%>
<f:view>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	((CounterSnapshotBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "counterSnapshotBean")).updateSnapshots();
%>
<html>
<head><title>Counter Snapshot</title></head>
<body>
<h3><h:outputText id="group" value="#{counterSnapshotBean.curTreeNodeDesc}"/></h3>
<h:dataTable id="snapshots" value="#{counterSnapshotBean.snapshots}" var="s">
	<h:column>
		<h:outputLink value="../snapshot/#{s.label}"><h:outputText value="#{s.label}"/></h:outputLink>
	</h:column>
</h:dataTable>
</body>
</html>
</f:view>
