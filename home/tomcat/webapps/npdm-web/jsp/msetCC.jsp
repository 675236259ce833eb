<%@ page contentType="text/html; charset=UTF-8" import="com.galmerio.netadmin.device.ui.bean.multiset.MsetCCWizardBean" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%@ include file="runLog.jspf" %>
<%-- Command Center password of the devices selected in the console (MsetCCWizardBean): the old and
     the new password; change starts the run, which the page shows until it is finished. ?poll=1
     shows, once it has finished, its log (home/log/ChangeCommandCenterPassword). --%>
<%
	MsetCCWizardBean cc = (MsetCCWizardBean) facesContext.getApplication().getVariableResolver().resolveVariable(facesContext, "msetCCWizardBean");
	if ("change".equals(request.getParameter("cc:changeCCPass"))) {
		session.setAttribute("ccRunStart", runStart());
	}
%>
<f:view>
<html>
<head><title>Command Center password</title></head>
<body>
<h2>Command Center password of the selected devices</h2>
<p><a id="progress" href="?poll=1">Progress of the run and its log</a></p>
<p>Finished: <h:outputText id="finished" value="#{msetCCWizardBean.processFinished}"/>,
	error: <h:outputText id="error" value="#{msetCCWizardBean.errorOccurred}"/>,
	wrong old password: <h:outputText id="wrongOld" value="#{msetCCWizardBean.incorrectOldPassword}"/></p>
<% if (request.getParameter("poll") != null) { %>
<pre id="log"><%= cc.isProcessFinished() ? runLog("ChangeCommandCenterPassword", session.getAttribute("ccRunStart")) : "" %></pre>
<% } %>
<h:form id="cc">
	<p>Old password <h:inputSecret id="oldPass" value="#{msetCCWizardBean.oldPass}"/>
	New password <h:inputSecret id="newPass" value="#{msetCCWizardBean.newPass}"/></p>
	<h:inputHidden id="changeCCPass" value="#{msetCCWizardBean.changeCCPass}"/>
	<h:commandButton id="change" value="Change" onclick="this.form['cc:changeCCPass'].value='change';"/>
</h:form>
</body>
</html>
</f:view>
