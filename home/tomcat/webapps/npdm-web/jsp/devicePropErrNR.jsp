<%@ page contentType="text/html; charset=UTF-8" %>
<% String errorText = "The device's host name cannot be resolved."; %>
<%@ include file="devicePropErr.jspf" %>
