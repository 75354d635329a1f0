<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.imei.query.form.TerminalPropForm,com.jalnovia.imei.approve.form.ApproveActionForm" %>
<% TerminalPropForm m = (TerminalPropForm) request.getAttribute("model"); %>
<html><head><title>审批：修改终端属性</title></head><body>
<h3>审批：修改终端属性</h3>
<form method="post" action="update.do">
<input type="hidden" name="action" value="approveupdate">
<p>品牌: <select name="tradeMarkID"><%= opts(request.getAttribute("propcdTradeMark"), m == null ? null : v(m.getTradeMarkID()).trim()).replaceAll("value=\"(\\d{9})\">([^<]*)<", "value=\"$1$2\">$2<").replaceAll("value=\"(\\d{9})\" selected>([^<]*)<", "value=\"$1$2\" selected>$2<") %></select>
型号: <input name="deviceType" value="<%= m == null ? "" : v(m.getDeviceType()) %>">
<input type="hidden" name="terminalID" value="<%= m == null ? "" : v(m.getTerminalID()) %>"></p>

<%@ include file="propFields.jspf" %>
<input type="submit" value="提交">
</form>
</body></html>
