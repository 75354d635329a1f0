<%@ page contentType="text/html; charset=GBK" %>
<%
  String ctx = request.getContextPath();
  String[] kpis = { "重点集团客户数", "分支集团客户数", "信息化收入", "总收入", "集团成员到达数", "成员离网数" };
  String[] wholeKpis = { "集团客户数", "信息化收入", "总收入", "成员离网数", "集团成员到达数" };
  String[] groups = { "商贸服务", "政府", "建筑", "IT", "制造", "交通物流", "能源化工", "金融" };
%>
<html><head><title>重点客户</title>
<script type="text/javascript">
function v(id) { return document.getElementById(id).value; }
function enc(s) { return encodeURIComponent(encodeURIComponent(s)); }
/* Asks a servlet; when it answers, show(text) puts the result on the page. */
function call(url, show) {
  var xhr = new XMLHttpRequest();
  xhr.open("GET", "<%= ctx %>" + url, true);
  xhr.onreadystatechange = function() { if (xhr.readyState == 4 && xhr.status == 200) show(xhr.responseText); };
  xhr.send(null);
}
function chart(id, file) {
  return function(text) { if (text == "success") document.getElementById(id).innerHTML = "<a href='" + file + "?t=" + new Date().getTime() + "'>" + file + "</a>"; };
}
function industry(flag, id, file) {
  call("/servlet/IndustryBasedServlet?flag=" + flag + "&mon=" + v("mon") + "&kpiName=" + enc(v("kpiName" + flag)) + "&group1=" + enc(v("group1")), chart(id, file));
}
function groupLine() {
  call("/servlet/IndustryBasedServlet?flag=4&groupValue=" + enc(v("groupValue")) + "&monSt=" + v("monSt") + "&monEnd=" + v("monEnd") + "&zhibiao=" + enc(v("zhibiao")), chart("line", "../data/gj/GroupLine.xml"));
}
function groupPrefixed(id) { return "00" + (v(id) == "" ? "Null" : v(id)); }
function directList(page) {
  call("/servlet/DirectManagedCustServlet?flag=1&searchDate552=" + v("searchDate552") + "&group1=" + enc(groupPrefixed("g1")) + "&group2=" + enc(groupPrefixed("g2"))
      + "&name=" + enc(v("name")) + "&page=" + page, function(text) {
    var r = eval("(" + text + ")"), html = "<caption>" + r.reportName552 + "</caption><tr><th>集团</th><th>分支集团数</th><th>成员数</th><th>总收入</th><th>信息化收入</th><th>成员离网数</th></tr>";
    for (var i = 0; i < r.ps.items.length; i++) {
      var c = r.ps.items[i];
      html += "<tr><td><a href='<%= ctx %>/servlet/DirectManagedCustServlet?flag=2&searchDate552=" + v("searchDate552") + "&name=" + enc(c.groupNm) + "'>" + c.groupNm + "</a></td><td>"
          + c.idCnt + "</td><td>" + c.orgMembQty + "</td><td>" + c.totInc + "</td><td>" + c.infoInc + "</td><td>" + c.memberOffCnt + "</td></tr>";
    }
    document.getElementById("direct").innerHTML = html;
    document.getElementById("pages").innerHTML = "共" + r.pages + "页";
  });
}
</script>
</head>
<body>
<h3>重点客户</h3>
月份(yyyymm): <input id="mon">

<h4>集团大客户指标表</h4>
<input type="button" value="查询" onclick="call('/servlet/IndustryBasedServlet?flag=1&mon=' + v('mon'), function(t) { document.getElementById('table').innerHTML = t; })">
<div id="table"></div>

<h4>前20%集团占比</h4>
<select id="kpiName2"><% for (int i = 0; i < kpis.length; i++) { %><option><%= kpis[i] %></option><% } %></select>
<input type="button" value="生成" onclick="industry(2, 'percent20', '../data/importantCust/percent20.xml')">
<span id="percent20"><a href="../data/importantCust/percent20.xml">percent20.xml</a></span>

<h4>组别二指标比较</h4>
组别一: <select id="group1"><% for (int i = 0; i < groups.length; i++) { %><option><%= groups[i] %></option><% } %></select>
<select id="kpiName3"><% for (int i = 0; i < kpis.length; i++) { %><option><%= kpis[i] %></option><% } %></select>
<input type="button" value="生成" onclick="industry(3, 'comparKPI', '../data/importantCust/comparKPI.xml')">
<span id="comparKPI"><a href="../data/importantCust/comparKPI.xml">comparKPI.xml</a></span>

<h4>重点集团客户与全网集团客户</h4>
<select id="kpiName0"><% for (int i = 0; i < wholeKpis.length; i++) { %><option><%= wholeKpis[i] %></option><% } %></select>
<input type="button" value="生成" onclick="industry(0, 'important', '../data/importantCust/percentCustomer552Important.xml')">
<span id="important"><a href="../data/importantCust/percentCustomer552Important.xml">percentCustomer552Important.xml</a></span>

<h4>行业趋势</h4>
行业(空格分隔): <input id="groupValue" value="">
从 <input id="monSt" size="6"> 到 <input id="monEnd" size="6">
<select id="zhibiao"><% for (int i = 0; i < kpis.length; i++) { %><option><%= kpis[i] %></option><% } %></select>
<input type="button" value="生成" onclick="groupLine()">
<span id="line"><a href="../data/gj/GroupLine.xml">GroupLine.xml</a></span>

<h4>总部集团直管客户</h4>
月份: <input id="searchDate552" size="6"> 组别一: <input id="g1"> 组别二: <input id="g2"> 集团名称: <input id="name">
<input type="button" value="查询" onclick="directList(1)">
<table border="1" id="direct"></table><span id="pages"></span>
<form method="post" action="<%= ctx %>/importantCustBased.do">
月份: <input name="searchDate552" size="6">
组别一: <select name="group1"><option value="00Null">全部</option><% for (int i = 0; i < groups.length; i++) { %><option value="00<%= groups[i] %>"><%= groups[i] %></option><% } %></select>
组别二: <select name="group2"><option value="00Null">全部</option></select>
<input type="hidden" name="name" value=""><input type="submit" value="列表">
</form>

<h4>首页</h4>
<input type="button" value="KPI柱图" onclick="call('/servlet/IndexServlet?flag=1', function(t) { document.getElementById('kpiColumn').innerHTML = t; })">
<span id="kpiColumn"></span> <a href="../data/kpi/kpiColumn1.xml">kpiColumn1.xml</a><br>
省份: <input id="chartProv" value="19999">
<input type="button" value="百万计划" onclick="call('/servlet/IndexServlet?flag=2&chartProv=' + v('chartProv'), function(t) { document.getElementById('million').src = '<%= ctx %>/servlet/DisplayChart?filename=' + eval('(' + t + ')').fileName1; })">
<img id="million"><br>
<input type="button" value="集团月数据" onclick="call('/servlet/IndexServlet?flag=3', function(t) { document.getElementById('monthData').innerHTML = t; })">
<div id="monthData"></div>
</body></html>
