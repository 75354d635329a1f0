<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.imei.approve.ApproveBatchConstant" %>
<html><head><title>全部审批</title></head><body>
<h3>全部审批</h3>
<p>状态: <span class="status"><%= request.getAttribute("status") %></span> 当前: <%= ApproveBatchConstant.getStatus() %></p>
<p><%= ApproveBatchConstant.getErrorLog() == null ? "" : ApproveBatchConstant.getErrorLog() %></p>
<p><a href="approveManage.do?method=queryTask">刷新</a></p>
</body></html>
