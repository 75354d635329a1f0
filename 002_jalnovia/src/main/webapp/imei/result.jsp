<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.query.form.TerminalPropForm" %>
<%@ taglib uri="/WEB-INF/tld/splitpage.tld" prefix="page" %>
<%
  List list = (List) request.getAttribute("list");
  TerminalPropForm model = (TerminalPropForm) request.getAttribute("model");
  String deviceType = model == null ? "" : model.getDeviceType();
  if ("queryTypeBrandOrDevice".equals(model == null ? null : model.getQueryType()))
    deviceType = deviceType == null || deviceType.equals("") ? "ffffffffffffffff" : deviceType + "##" + model.getTerminalID();
%>
<html><head><title>终端列表</title></head><body>
<%@ include file="pager.jspf" %>
<h3>终端列表</h3>
<% if (list == null) { %><p class="error">查询出错。</p><% } else { %>
<p>共 <%= model.getTotalRow() %> 个终端</p>
<table border="1">
<tr><th>终端编号</th><th>品牌</th><th>型号</th><th>厂家</th><th>操作</th></tr>
<% for (int i = 0; i < list.size(); i++) { TerminalPropForm t = (TerminalPropForm) list.get(i); %>
<tr class="terminal"><td><%= t.getTerminalID() %></td><td><%= t.getTradeMark() %></td><td><%= t.getDeviceType() %></td><td><%= t.getProducer() %></td>
<td><a href="tacList.do?action=detailprop&terminalID=<%= t.getTerminalID() %>">TAC</a>
 <a href="tacList.do?action=updateprop&terminalID=<%= t.getTerminalID() %>">修改</a>
 <a href="tacList.do?action=deleteprop&terminalID=<%= t.getTerminalID() %>">删除</a></td></tr>
<% } %>
</table>
<form name="form" method="post" action="queryList.do">
<input type="hidden" name="pageSize" value="<%= model.getPageSize() %>">
<input type="hidden" name="queryType" value="<%= model.getQueryType() %>">
<input type="hidden" name="tradeMarkID" value="<%= model.getTradeMarkID() == null ? "" : model.getTradeMarkID() %>">
<input type="hidden" name="deviceType" value="<%= deviceType %>">
<input type="hidden" name="tac" value="<%= model.getTac() == null ? "" : model.getTac() %>">
<page:splitpage curpage="<%= model.getPageNo() %>" totalpage="<%= model.getTotalPage() %>"/>
</form>
<% } %>
<p><a href="queryCondition.do">返回查询</a></p>
</body></html>
