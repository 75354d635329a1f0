<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.yjreport.yjreport.bean.ReportError" %>
<% ReportError error = (ReportError) request.getAttribute("error"); %>
<html><head><title>报表错误</title></head>
<body><h3>报表错误</h3><ul>
<% for (int i = 0; error != null && i < error.size(); i++) { %>
<li><%= error.getError(i) %></li>
<% } %>
</ul></body></html>
