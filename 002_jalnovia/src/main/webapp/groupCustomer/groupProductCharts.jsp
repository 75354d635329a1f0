<%@ page contentType="text/html; charset=GBK" %>
<% String ctx = request.getContextPath(); %>
<html><head><title>集团产品</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3>集团产品</h3>
<p>图表数据 (FusionCharts XML):</p>
<ul>
<li><a href="<%= ctx %>/groupProduct/index.do?method=queryMobile400">移动400</a></li>
<li><a href="<%= ctx %>/groupProduct/index.do?method=queryM2MWeekly">M2M周报</a></li>
<li><a href="<%= ctx %>/groupProduct/index.do?method=queryM2MMonthly">M2M月报</a></li>
<li><a href="<%= ctx %>/groupProduct/index.do?method=queryWlan">WLAN用户数</a></li>
</ul>
</body></html>
