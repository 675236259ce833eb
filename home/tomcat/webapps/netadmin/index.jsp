<% response.sendRedirect(request.getContextPath() + "/jsp/login.faces"); %>
