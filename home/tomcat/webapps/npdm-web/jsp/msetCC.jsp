<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ include file="consoleBean.jspf" %>
<%-- The Command Center password of the devices selected in the console's list (MsetCCWizardBean,
     MsetCCThread): the old one checked, the new one set; the page shows when it finished. --%>
<f:view>
<html>
<head><title>Command Center password</title></head>
<body>
<h2>Command Center password</h2>
<h:messages/>
<p id="state"><h:outputText value="running" rendered="#{!msetCCWizardBean.processFinished}"/>
	<h:outputText value="finished" rendered="#{msetCCWizardBean.processFinished}"/>
	<h:outputText value=", with errors" rendered="#{msetCCWizardBean.errorOccurred}"/>
	<h:outputText value=", the old password is not right" rendered="#{msetCCWizardBean.incorrectOldPassword}"/></p>
<h:form id="cc">
	<p>Old password <h:inputSecret id="oldPass" value="#{msetCCWizardBean.oldPass}"/>
	new password <h:inputSecret id="newPass" value="#{msetCCWizardBean.newPass}"/></p>
	<h:inputHidden id="change" value="#{msetCCWizardBean.changeCCPass}"/>
	<h:commandButton id="doChange" value="Change" onclick="this.form['cc:change'].value='change';"/>
</h:form>
</body>
</html>
</f:view>
