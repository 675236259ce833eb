<%@ page import="com.galmerio.netadmin.device.model.Printer, com.galmerio.netadmin.device.ui.util.DelegateManager" %>
<%-- A device's Command Center (its web page): starts the proxy that relays the page through the
     device's agent (CommandCenterFactory.startServer) and sends the browser to it. --%>
<%
	String moid = request.getParameter("moid");
	Printer printer = moid == null ? null : DelegateManager.getPDeviceDelegate().getPrinter(moid);
	int port = printer == null ? -1 : DelegateManager.getCommandCenterFactory().startServer(moid, printer.getIpAddress(),
			false, 80, request.getServerName());
	if (port <= 0) {
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
		return;
	}
	response.sendRedirect("http://" + request.getServerName() + ":" + port + "/");
%>
