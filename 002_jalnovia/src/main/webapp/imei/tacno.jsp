<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.query.form.TerminalPropForm" %>
<% List list = (List) request.getAttribute("list"); TerminalPropForm t = (TerminalPropForm) request.getAttribute("model"); %>
<html><head><title>品牌型号的TAC</title></head><body>
<h3>品牌 <%= t.getTradeMarkID() %> 型号 <%= t.getDeviceType() %> 的TAC</h3>
<ul>
<% for (int i = 0; list != null && i < list.size(); i++) { %><li class="tac"><%= list.get(i) %></li><% } %>
</ul>
</body></html>
