<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>提示</title></head>
<body>
<p><%= session.getAttribute("info") == null ? "" : session.getAttribute("info") %></p>
<p><a href="<%= request.getContextPath() %>/signin">登录</a></p>
</body></html>
