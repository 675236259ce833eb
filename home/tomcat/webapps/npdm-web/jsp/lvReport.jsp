<%@ page import="java.io.Reader, javax.faces.context.FacesContext, com.galmerio.netadmin.device.ui.bean.*" %><%--
	The list view's export (DeviceList.generateLVReport): type=csv gives the current tab's columns
	as CSV, type=xml every tab as an Excel XML workbook; the selected devices, or the whole list.
--%><%
	FacesContext fc = FacesContext.getCurrentInstance();
	DeviceMgnBean deviceMgn = (DeviceMgnBean) fc.getApplication().getVariableResolver().resolveVariable(fc, "deviceMgn");
	String type = "xml".equalsIgnoreCase(request.getParameter("type")) ? "xml" : "csv";
	String fileName = deviceMgn.getDevices().generateReportFileName("." + type);
	Reader report = deviceMgn.getDevices().generateLVReport(type, fileName);
	out.clearBuffer();
	response.setContentType(("xml".equals(type) ? "application/vnd.ms-excel" : "text/csv") + "; charset=UTF-8");
	response.setHeader("Content-Disposition", "attachment; filename=" + fileName);
	char[] buffer = new char[4096];
	for (int n; report != null && (n = report.read(buffer)) > 0;) {
		out.write(buffer, 0, n);
	}
	if (report != null) {
		report.close();
	}
%>
