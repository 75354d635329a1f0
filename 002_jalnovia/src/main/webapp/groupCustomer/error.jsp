<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>错误</title></head>
<body>
<%@ include file="menu.jspf" %>
<p class="error">没有得到产品信息，请从产品列表选择产品。</p>
</body></html>
