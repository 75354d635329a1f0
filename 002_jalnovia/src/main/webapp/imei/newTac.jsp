<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.query.form.TerminalPropForm" %>
<% List brand = (List) request.getAttribute("brand"); List devicetype = (List) request.getAttribute("devicetype"); %>
<html><head><title>新增TAC</title></head><body>
<h3>新增TAC</h3>
<form method="post" action="tacAlert.do">
<input type="hidden" name="action" value="inserttac">
<p>品牌: <select name="tradeMarkID">
<% for (int i = 0; brand != null && i < brand.size(); i++) { TerminalPropForm b = (TerminalPropForm) brand.get(i); %>
  <option value="<%= b.getTradeMark() %>"><%= b.getTradeMark() %></option>
<% } %>
</select>
型号: <select name="deviceType">
<% for (int i = 0; devicetype != null && i < devicetype.size(); i++) { List g = (List) devicetype.get(i);
     for (int j = 1; j < g.size(); j++) { TerminalPropForm d = (TerminalPropForm) g.get(j); %>
  <option value="<%= d.getDeviceType() %>"><%= ((TerminalPropForm) g.get(0)).getTradeMark() %> <%= d.getDeviceType() %></option>
<% } } %>
</select></p>
<p>TAC (以逗号结尾): <input name="tac"> 原因: <input name="reason"> 省份: <input name="prov"></p>
<input type="submit" value="提交">
</form>
<h4>查看品牌型号已有的TAC</h4>
<form method="post" action="openTac.do">
<input type="hidden" name="action" value="tacnoprop">
品牌: <select name="tradeMarkID">
<% for (int i = 0; brand != null && i < brand.size(); i++) { TerminalPropForm b = (TerminalPropForm) brand.get(i); %>
  <option value="<%= b.getTradeMarkID() %><%= b.getTradeMark() %>"><%= b.getTradeMark() %></option>
<% } %>
</select>
型号: <input name="deviceType">
<input type="submit" value="查看">
</form>
</body></html>
