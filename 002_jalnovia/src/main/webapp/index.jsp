<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<html><head><title>经营分析门户</title></head>
<body>
<p>用户: <%= session.getAttribute("userName") == null ? "" : session.getAttribute("userName") %>
 <a href="<%= request.getContextPath() %>/signin">登录</a></p>
<ul>
</ul>
</body></html>
