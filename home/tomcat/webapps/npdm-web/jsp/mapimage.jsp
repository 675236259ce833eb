<%@ page trimDirectiveWhitespaces="true" import="java.io.File, java.nio.file.Files, com.galmerio.netadmin.device.ui.bean.MapBean" %>
<%-- A map background of <home>/maps (MapBean.MAP_BG_PATH), by its file name. --%>
<%
	File file = new File(MapBean.MAP_BG_PATH, new File(String.valueOf(request.getParameter("name"))).getName());
	if (!file.isFile()) {
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
		return;
	}
	response.setContentType(application.getMimeType(file.getName()));
	Files.copy(file.toPath(), response.getOutputStream());
%>
