<%-- The folder of the users' console layouts, <userId>.xml (DeviceMgnBean.saveToUserPreferences
     finds it by this page); they are not served. --%>
<% response.sendError(HttpServletResponse.SC_NOT_FOUND); %>
