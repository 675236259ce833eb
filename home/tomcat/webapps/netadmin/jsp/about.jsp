<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<f:loadBundle basename="com.galmerio.netadmin.framework.login.ui.login" var="msg"/>
<html>
<head><title><h:outputText value="#{msg.about_title}"/></title></head>
<body>
<h2><h:outputText value="#{msg.about_title}"/></h2>
<p><h:outputText id="description" value="#{loginBean.productDescriptionString}"/></p>
<p><h:outputText value="#{loginBean.userProfile.loginName}"/> -
	<h:outputLink id="logout" value="logout.faces"><h:outputText value="#{msg.logout}"/></h:outputLink></p>
</body>
</html>
</f:view>
