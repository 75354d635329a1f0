<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.query.form.TerminalPropForm" %>
<% List list = (List) request.getAttribute("list"); TerminalPropForm t = (TerminalPropForm) request.getAttribute("model"); %>
<html><head><title>删除终端或TAC</title></head><body>
<h3>删除终端或TAC</h3>
<%@ include file="terminal.jspf" %>
<h4>删除终端</h4>
<form method="post" action="update.do">
<input type="hidden" name="action" value="deleteterminal">
<input type="hidden" name="tradeMarkID" value="<%= t.getTradeMark() %>">
<input type="hidden" name="deviceType" value="<%= t.getDeviceType() %>">
<input type="hidden" name="terminalID" value="<%= t.getTerminalID() %>">
原因: <input name="reason"> 省份: <input name="prov">
<input type="submit" value="删除终端">
</form>
<h4>删除TAC</h4>
<form method="post" action="update.do">
<input type="hidden" name="action" value="deletetac">
<input type="hidden" name="tradeMarkID" value="<%= t.getTradeMarkID() %><%= t.getTradeMark() %>">
<input type="hidden" name="deviceType" value="<%= t.getDeviceType() %>">
<input type="hidden" name="terminalID" value="<%= t.getTerminalID() %>">
TAC (以逗号结尾): <input name="tac" value="<% for (int i = 0; list != null && i < list.size(); i++) { %><%= list.get(i) %>,<% } %>">
原因: <input name="reason"> 省份: <input name="prov">
<input type="submit" value="删除TAC">
</form>
</body></html>
