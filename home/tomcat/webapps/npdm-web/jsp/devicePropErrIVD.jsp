<%@ page contentType="text/html; charset=UTF-8" %>
<% String errorText = "The device's IP address is not valid."; %>
<%@ include file="devicePropErr.jspf" %>
