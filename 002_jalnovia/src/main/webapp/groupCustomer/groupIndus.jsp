<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.groupCustomer.GroupConstant,com.jalnovia.groupCustomer.bean.GroupIndusBean" %>
<% String ctx = request.getContextPath(); List rows = (List) request.getAttribute("indusData");
   String curDate = (String) request.getAttribute("curDate"); String sortType = (String) request.getAttribute("sortType");
   boolean income = "income".equals(request.getAttribute("income")), user = "user".equals(request.getAttribute("user"));
   if (!income && !user) income = true;
   String[] sorts = { GroupConstant.INDUSTRY, GroupConstant.totIncm, GroupConstant.infoIncm, GroupConstant.MASIncm, GroupConstant.ADCIncm,
       GroupConstant.orgMmsInfoIncm, GroupConstant.orgSmsInfoIncm, GroupConstant.blackBerryInfoIncm }; %>
<html><head><title>行业信息</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3>按行业集团客户 <%= curDate %></h3>
<form action="groupIndus.do" method="post">
月份 <input name="date" value="<%= curDate %>">
<select name="sortType"><% for (int i = 0; i < sorts.length; i++) { %><option value="<%= sorts[i] %>"<%= sorts[i].equals(sortType) ? " selected" : "" %>><%= GroupConstant.sortTypeMap.get(sorts[i]) %></option><% } %></select>
<input type="checkbox" name="condition" value="income"<%= income ? " checked" : "" %>>收入
<input type="checkbox" name="condition" value="user"<%= user ? " checked" : "" %>>用户
<input type="submit" value="查询">
<a href="<%= ctx %>/servlet/DownServlet?downMark=industry&date=<%= curDate %>">下载</a>
</form>
<table border="1" id="indus">
<tr><th>行业</th><% if (income) { %><th>整体收入</th><th>信息化收入</th><th>MAS总收入</th><th>ADC总收入</th><th>集团彩信信息化收入</th><th>集团短信信息化收入</th><th>BLACKBERRY信息化收入</th><% } %>
<% if (user) { %><th>离网用户数</th><th>离网率(%)</th><% } %></tr>
<% for (int i = 0; i < rows.size(); i++) { GroupIndusBean b = (GroupIndusBean) rows.get(i); %>
<tr><td><a href="indusDetail.do?indusid=<%= b.getIndusId() %>&date=<%= curDate %>"><%= b.getIndusName() %></a></td>
<% if (income) { %><td><%= b.getTotIncm() %></td><td><%= b.getInfoIncm() %></td><td><%= b.getMASIncm() %></td><td><%= b.getADCIncm() %></td><td><%= b.getOrgMmsInfoIncm() %></td><td><%= b.getOrgSmsInfoIncm() %></td><td><%= b.getBlackBerryInfoIncm() %></td><% } %>
<% if (user) { %><td><%= b.getUserOffCnt() %></td><td><%= b.getUserOffRate() %></td><% } %></tr>
<% } %>
</table>
</body></html>
