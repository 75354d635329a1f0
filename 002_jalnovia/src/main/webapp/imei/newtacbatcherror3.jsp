<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>IMEI</title></head><body>
<p>终端文件第 <%= request.getAttribute("terminalRowNo") %> 行格式出错。</p>
<p><a href="upload.jsp">重新上传</a></p>
</body></html>
