<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.approve.form.ApproveActionForm" %>
<%@ taglib uri="/WEB-INF/tld/splitpage.tld" prefix="page" %>
<% List list = (List) request.getAttribute("list"); ApproveActionForm model = (ApproveActionForm) request.getAttribute("model"); %>
<html><head><title>审批任务</title></head><body>
<%@ include file="pager.jspf" %>
<h3>审批任务</h3>
<table border="1">
<tr><th>批次</th><th>省份</th><th>来源</th><th>数据类型</th><th>品牌</th><th>型号</th><th>序号</th></tr>
<% for (int i = 0; list != null && i < list.size(); i++) { ApproveActionForm a = (ApproveActionForm) list.get(i); %>
<tr class="task"><td><a href="approveManage.do?method=batchDetail&batch_code=<%= a.getBatch_code() %>&datatype=<%= a.getDatatype() %>"><%= a.getBatch_code() %></a></td><td><%= a.getProv() %></td><td><%= a.getSourceTypeName() %></td><td><%= a.getDataTypeName() %></td><td><%= a.getTrmnl_brand() %></td><td><%= a.getTrmnl_style() %></td><td><%= a.getSerial_number() %></td></tr>
<% } %>
</table>
<form name="form" method="post" action="approveManage.do">
<input type="hidden" name="method" value="queryTask">
<page:splitpage curpage="<%= model.getPageNo() %>" totalpage="<%= model.getTotalPage() %>"/>
</form>
<p><a href="approveManage.do?method=allTaskApprove">全部自动审批</a></p>
</body></html>
