<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>IMEI</title></head><body>
<p>日志表已备份。</p>
<p><a href="queryCondition.do">返回查询</a> <a href="approveManage.do?method=queryTask">审批任务</a></p>
</body></html>
