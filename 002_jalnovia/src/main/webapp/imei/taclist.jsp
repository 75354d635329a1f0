<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.query.form.TerminalPropForm" %>
<% List list = (List) request.getAttribute("list"); TerminalPropForm t = (TerminalPropForm) request.getAttribute("model"); %>
<html><head><title>终端详细</title></head><body>
<h3>终端详细</h3>
<%@ include file="terminal.jspf" %>
<h4>TAC</h4>
<ul>
<% for (int i = 0; list != null && i < list.size(); i++) { %><li class="tac"><%= list.get(i) %></li><% } %>
</ul>
<p><a href="queryCondition.do">返回查询</a></p>
</body></html>
