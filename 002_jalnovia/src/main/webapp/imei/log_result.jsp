<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.system.form.QueryLogForm" %>
<%@ taglib uri="/WEB-INF/tld/splitpage.tld" prefix="page" %>
<% List list = (List) request.getAttribute("rstlog"); QueryLogForm model = (QueryLogForm) request.getAttribute("model"); %>
<html><head><title>提交日志</title></head><body>
<%@ include file="pager.jspf" %>
<h3>提交日志</h3>
<form name="form" method="post" action="queryLog.do">
<input type="hidden" name="method" value="queryLog">
提交人/审批人: <input name="proposer" value="<%= model.getProposer() == null ? "" : model.getProposer() %>">
<input type="checkbox" name="queryType" value="queryLogbyYM"<%= "queryLogbyYM".equals(model.getQueryType()) ? " checked" : "" %>>按年月
<input name="syear" size="4" value="<%= model.getSyear() == null ? "" : model.getSyear() %>">年 <input name="smonth" size="2" value="<%= model.getSmonth() == null ? "" : model.getSmonth() %>">月
<input type="submit" value="查询" onclick="document.form.pageNo.value=1">
<page:splitpage curpage="<%= model.getPageNo() %>" totalpage="<%= model.getTotalPage() %>"/>
</form>
<table border="1">
<tr><th>省份</th><th>批次</th><th>提交时间</th><th>来源</th><th>TAC数</th><th>终端数</th><th>审批</th><th>出错TAC</th><th>替换TAC</th><th>出错终端</th><th>替换终端</th><th>通过TAC</th><th>未通过TAC</th><th>通过终端</th><th>未通过终端</th></tr>
<% for (int i = 0; list != null && i < list.size(); i++) { QueryLogForm l = (QueryLogForm) list.get(i); %>
<tr class="log"><td><%= l.getProv() %></td><td><%= l.getBatch_code() %></td><td><%= l.getEnt_date() %></td><td><%= l.getSource_type() %></td><td><%= l.getTacNum() %></td><td><%= l.getTerminalNum() %></td><td><%= l.getApprove() %></td><td><%= l.getErrorTacNum() %></td><td><%= l.getReplace_tac() %></td><td><%= l.getErrorTerminalNum() %></td><td><%= l.getReplaceTacNum() %></td><td><%= l.getPass_tac() %></td><td><%= l.getNotPass_tac() %></td><td><%= l.getPassNum() %></td><td><%= l.getNotPassNum() %></td></tr>
<% } %>
</table>
</body></html>
