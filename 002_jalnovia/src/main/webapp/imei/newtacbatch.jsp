<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>IMEI</title></head><body>
<p>批量上传完成：终端数 <%= request.getAttribute("totalnumber") == null ? "" : request.getAttribute("totalnumber") %>，出错数 <%= request.getAttribute("errnumber") %>。</p>
<p><a href="approveManage.do?method=queryTask">审批任务</a></p>
</body></html>
