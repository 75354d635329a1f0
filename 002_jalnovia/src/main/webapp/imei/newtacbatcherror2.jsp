<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>IMEI</title></head><body>
<p>TAC文件出错：TAC所属终端在终端文件中没有品牌。</p>
<p><a href="queryCondition.do">返回查询</a> <a href="approveManage.do?method=queryTask">审批任务</a></p>
</body></html>
