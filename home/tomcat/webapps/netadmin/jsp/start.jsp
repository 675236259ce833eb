<%@ page import="com.galmerio.netadmin.framework.login.ui.bean.LoginBean, com.galmerio.netadmin.framework.login.ui.core.Console, com.galmerio.netadmin.framework.model.User" %>
<%
	// After login: the chosen console's main page, in its own web application, gets the login
	// in the request attributes its login check reads.
	LoginBean loginBean = (LoginBean) session.getAttribute("loginBean");
	User user = loginBean == null ? null : loginBean.getUserProfile();
	Console console = loginBean == null ? null : loginBean.getSelConsole();
	if (user == null || console == null) {
		response.sendRedirect(request.getContextPath() + "/jsp/login.faces");
		return;
	}
	request.setAttribute("kmloginName", user.getLoginName());
	request.setAttribute("kmpw", user.getPassword());
	String mainPage = console.getMainPage();
	application.getContext(mainPage).getRequestDispatcher(mainPage.substring(mainPage.indexOf('/', 1)))
			.forward(request, response);
%>
