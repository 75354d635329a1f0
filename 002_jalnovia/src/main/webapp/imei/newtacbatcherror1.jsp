<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>IMEI</title></head><body>
<p>终端文件出错：品牌名称为空，或终端缺少机型。</p>
<p><a href="queryCondition.do">返回查询</a> <a href="approveManage.do?method=queryTask">审批任务</a></p>
</body></html>
