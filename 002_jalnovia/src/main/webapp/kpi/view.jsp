<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>KPI</title></head>
<body>
<% if (request.getAttribute("fileName") != null && !"".equals(request.getAttribute("fileName"))) { %>
<img src="<%= request.getContextPath() %>/servlet/DisplayChart?filename=<%= request.getAttribute("fileName") %>" width="600" height="500">
<% } %>
<table border="1" id="content">
<%= request.getAttribute("table") == null ? "" : request.getAttribute("table") %>
</table>
</body></html>
