<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.imei.query.form.TerminalPropForm,com.jalnovia.imei.approve.form.ApproveActionForm" %>
<% TerminalPropForm m = (TerminalPropForm) request.getAttribute("model"); %>
<html><head><title>新增终端</title></head><body>
<h3>新增终端</h3>
<form method="post" action="tacAlert.do">
<input type="hidden" name="action" value="insertterminal">
<p>品牌: <select name="tradeMarkID"><%= opts(request.getAttribute("propcdTradeMark"), null).replaceAll("value=\"\\d{9}\">([^<]*)<", "value=\"$1\">$1<") %></select>
型号: <input name="deviceType"> 终端编号: <input name="terminalID"></p>

<%@ include file="propFields.jspf" %>
<input type="submit" value="提交">
</form>
</body></html>
