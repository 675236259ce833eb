<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%-- The restore progress page: reading the backup name starts the restore that the request file
     netadmin-restore.properties of the temp folder names; the page then shows its progress. --%>
<% request.setAttribute("restoreProcess", com.galmerio.netadmin.framework.restore.ui.progress.RestoreProcess.getInstance()); %>
<f:view>
<html>
<head>
<meta http-equiv="refresh" content="3">
<title>Net Admin - Restore</title>
</head>
<body>
<h3>Restore <h:outputText id="file" value="#{progressBean.fileBackupName}"/></h3>
<p><h:outputText id="percent" value="#{restoreProcess.progressPercent}"/> %</p>
<p><h:outputText id="step" value="#{restoreProcess.progressStepDescription}"/></p>
</body>
</html>
</f:view>
