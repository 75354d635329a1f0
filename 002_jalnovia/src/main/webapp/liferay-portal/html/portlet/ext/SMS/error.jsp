<%@ page contentType="text/html; charset=GBK" %>
<%-- The page SMSDownServlet sends the browser to when a download has more than 60000 rows. --%>
<html><head><title>数据太多</title></head>
<body>
<p>数据太多，不能下载，请联系相关人员手动下载！</p>
<p><a href="javascript:history.go(-1)">返回</a></p>
</body></html>
