<%@ page contentType="text/html; charset=UTF-8" %>
<% String errorText = "The device does not answer."; %>
<%@ include file="devicePropErr.jspf" %>
