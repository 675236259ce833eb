<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.CustomPropertiesBean" %>
<%-- Custom properties (the tree's Custom Properties node): the custom columns of CustColumnsList.xml
     that the list views offer. The request's selected and available names (comma-separated) go to
     the bean with action=column. --%>
<%
	FacesContext fc = FacesContext.getCurrentInstance();
	fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn");
	CustomPropertiesBean custom = (CustomPropertiesBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "customPropertiesBean");
	if (request.getParameter("action") != null) {
		custom.setSelectedString(request.getParameter("selected"));
		custom.setAvailableString(request.getParameter("available"));
		custom.setAction(request.getParameter("action"));
	}
	custom.isShowCustomProp();
%>
<html>
<head><title>custom properties</title></head>
<body>
<p>Selected: <span id="selected"><%= String.join(",", custom.getSelectedColumns()) %></span></p>
<p>Available: <span id="available"><%= String.join(",", custom.getAvailableColumns()) %></span></p>
<form action="customProp.faces" method="post">
<input name="selected" value="<%= String.join(",", custom.getSelectedColumns()) %>" size="60"/>
<input type="hidden" name="available" value="<%= String.join(",", custom.getAvailableColumns()) %>"/>
<input type="hidden" name="action" value="column"/><input type="submit" value="Apply"/>
</form>
</body>
</html>
