<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.ext.ExtConstant,com.jalnovia.ext.KPI.KPIObj" %>
<%
  String ctx = request.getContextPath();
  Map result = (Map) request.getAttribute("KPIResult");
  String[] provs = (String[]) request.getAttribute("sortProvs");
  String[] dates = (String[]) request.getAttribute("dates");
  String kpiName = request.getAttribute("kpiName") == null ? "" : (String) request.getAttribute("kpiName");
  String sortType = request.getAttribute("sortType") == null ? "0" : (String) request.getAttribute("sortType");
  Map lenged = (Map) request.getAttribute("lengedMap");
  String kpiNo = request.getParameter("kpiNo") == null ? "" : request.getParameter("kpiNo");
  StringBuffer proportion = new StringBuffer();
  StringBuffer comvalues = new StringBuffer();
  for (int i = 0; i <= 4; i++) {
    if (lenged.containsKey(String.valueOf(i))) {
      proportion.append("-").append(i);
      comvalues.append("&comvalue=").append(i);
    }
  }
  String query = "kpiNo=" + kpiNo + "&kpiName=" + java.net.URLEncoder.encode(kpiName, "GBK") + comvalues;
  String[] fields = { "begin_year", "begin_month", "end_year", "end_month", "proId" };
  for (int i = 0; i < fields.length; i++)
    if (request.getParameter(fields[i]) != null) query += "&" + fields[i] + "=" + request.getParameter(fields[i]);
%>
<html><head><title><%= kpiName %></title>
<script type="text/javascript">
function redraw() {
  var p = "";
  var boxes = document.getElementsByName("comvalue");
  for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) p += "-" + boxes[i].value;
  var xhr = new XMLHttpRequest();
  xhr.open("GET", "<%= ctx %>/servlet/ChartChangeServlet?proportion=" + p, true);
  xhr.onreadystatechange = function() {
    if (xhr.readyState == 4 && xhr.status == 200) document.getElementById("chart").src = xhr.responseText;
  };
  xhr.send(null);
  document.getElementById("down").href = document.getElementById("down").href.replace(/proportion=.*/, "proportion=" + p);
}
</script>
</head>
<body>
<h3><%= kpiName %></h3>
<% if (request.getAttribute("fileName") != null) { %>
<img id="chart" src="<%= ctx %>/servlet/DisplayChart?filename=<%= request.getAttribute("fileName") %>" width="600" height="300">
<% } %>
<p>
<% for (int i = 0; i <= 4; i++) { %>
<input type="checkbox" name="comvalue" value="<%= i %>" onclick="redraw()" <%= lenged.containsKey(String.valueOf(i)) ? "checked" : "" %>><%= i == 0 ? ExtConstant.Compl_value : (String) ExtConstant.KPILenged.get(String.valueOf(i)) %>
<% } %>
<% String sorted = request.getAttribute("condition") == null || "null".equals(request.getAttribute("condition")) ? ""
     : "&condition=" + request.getAttribute("condition") + "&curDate=" + request.getParameter("curDate") + "&sortType=" + sortType; %>
<a id="down" href="<%= ctx %>/servlet/DownKPIServlet?<%= query %><%= sorted %>&proportion=<%= proportion %>">下载Excel</a>
</p>
<% if (result != null && provs != null && dates != null) { %>
<table border="1" id="kpiTable">
<tr><th rowspan="2">省份</th>
<% for (int j = 1; j < dates.length; j++) { %><th colspan="4"><%= dates[j].substring(0, 6) %></th><% } %>
</tr>
<tr>
<% for (int j = 1; j < dates.length; j++) { String sort = ctx + "/viewKPI.do?" + query + "&sortType=" + sortType + "&curDate=" + dates[j].substring(0, 6) + "&condition="; %>
<th><a href="<%= sort %>comValue"><%= ExtConstant.Compl_value %></a></th>
<th><a href="<%= sort %>planValue">计划值</a></th>
<th><a href="<%= sort %>percent"><%= ExtConstant.Compl_percent %>(%)</a></th>
<th><a href="<%= sort %>monPercent"><%= ExtConstant.Compare_percent %>(%)</a></th>
<% } %>
</tr>
<% for (int i = 0; i < provs.length; i++) { %>
<tr><td><%= ExtConstant.getProvNameByProvID(provs[i]) %></td>
<% for (int j = 1; j < dates.length; j++) { KPIObj o = (KPIObj) result.get(dates[j].substring(0, 6) + "_" + provs[i]); %>
<% if (o == null) { %><td></td><td></td><td></td><td></td><% } else { %>
<td><%= o.getComValue() %><%= o.getUnit() %></td><td><%= o.getPlanValue() %></td><td><%= o.getPercent() %></td><td><%= o.getMonthPercent() %></td>
<% } %>
<% } %>
</tr>
<% } %>
</table>
<% } %>
</body></html>
