<%@ page contentType="text/html; charset=UTF-8" %>
<% String errorText = "The device still does not answer."; %>
<%@ include file="devicePropErr.jspf" %>
