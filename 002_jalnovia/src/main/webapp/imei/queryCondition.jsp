<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,com.jalnovia.imei.ImeiConstant,com.jalnovia.imei.cache.IMEICacheData,com.jalnovia.imei.query.form.TerminalPropForm,org.apache.struts.util.LabelValueBean" %>
<%
  List brand = (List) request.getAttribute("brand");
  List devicetype = (List) request.getAttribute("devicetype");
  if (devicetype == null) { // QueryConditionAction: the cached lists
    devicetype = IMEICacheData.getTrademakeDevicetype();
    brand = IMEICacheData.getBrand();
  }
%>
<html><head><title>终端库查询</title></head><body>
<h3>终端库查询</h3>
<p><a href="refreshCondition.do">刷新品牌型号</a> <a href="newTerminal.do">新增终端</a> <a href="queryNewTac.do">新增TAC</a></p>
<form name="form" method="post" action="queryList.do">
<p>查询方式: <select name="queryType">
  <option value="queryTypeBrandOrDevice">按品牌型号</option>
  <option value="queryTypeTacOrImei">按TAC/IMEI</option>
  <option value="queryTypeTerminalProp">按终端属性</option>
  <option value="all">全部</option>
</select></p>
<p>品牌: <select name="tradeMarkID"><option value="">全部</option>
<% for (int i = 0; brand != null && i < brand.size(); i++) { TerminalPropForm b = (TerminalPropForm) brand.get(i); %>
  <option value="<%= b.getTradeMarkID() %>"><%= b.getTradeMark() %></option>
<% } %>
</select>
型号: <select name="deviceType"><option value="ffffffffffffffff">全部</option>
<% for (int i = 0; devicetype != null && i < devicetype.size(); i++) { List g = (List) devicetype.get(i);
     for (int j = 1; j < g.size(); j++) { TerminalPropForm d = (TerminalPropForm) g.get(j); %>
  <option value="<%= d.getDeviceType() %>"><%= ((TerminalPropForm) g.get(0)).getTradeMark() %> <%= d.getDeviceType().substring(0, d.getDeviceType().lastIndexOf("##")) %></option>
<% } } %>
</select></p>
<p>TAC/IMEI: <input name="tac"></p>
<p>终端属性:<br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.pocCdAtt %>">POC <input type="radio" name="poc" value="是">是<input type="radio" name="poc" value="否">否<br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.gprsCdAtt %>">GPRS <input type="radio" name="gprs" value="是">是<input type="radio" name="gprs" value="否">否<br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.ussdCdAtt %>">USSD <input type="radio" name="ussd" value="是">是<input type="radio" name="ussd" value="否">否<br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.streamMediaCdAtt %>">流媒体 <input type="radio" name="streamMedia" value="是">是<input type="radio" name="streamMedia" value="否">否<br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.mmsCdAtt %>">彩信 <input type="radio" name="mms" value="是">是<input type="radio" name="mms" value="否">否<br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.impsCdAtt %>">IMPS <input type="radio" name="imps" value="是">是<input type="radio" name="imps" value="否">否<br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.wapCdAtt %>">WAP <select name="wapCdArr" multiple>
<% for (int i = 0; i < ImeiConstant.propcdWap.size(); i++) { LabelValueBean o = (LabelValueBean) ImeiConstant.propcdWap.get(i); %>
  <option value="<%= o.getValue() %>"><%= o.getLabel() %></option>
<% } %>
</select><br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.edgeCdAtt %>">EDGE <input name="edge"><br>
<input type="checkbox" name="queryTypecheck" value="<%= ImeiConstant.gpsCdAtt %>">GPS <input name="gps"></p>
<input type="submit" value="查询">
</form>
</body></html>
