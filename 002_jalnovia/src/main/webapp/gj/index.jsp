<%@ page contentType="text/html; charset=GBK" %>
<%
  String ctx = request.getContextPath();
  String[][] files = { { "customerColumn1", "customerColumn3" },
      { "BusinessLine1", "BusinessLine2", "businessColumn2", "businessColumn3" },
      { "Pie3D", "incomeColumn2", "incomeColumn3" } };
  String[] titles = { "客户数", "业务量", "收入" };
%>
<html><head><title>国际业务</title>
<script type="text/javascript">
/* The servlet writes the chart files of the type; then the page shows them. */
function load(type) {
  var xhr = new XMLHttpRequest();
  var mon = document.getElementById("mon").value;
  xhr.open("GET", "<%= ctx %>/servlet/GjIndexServlet?type=" + type + (mon == "" ? "" : "&mon=" + mon), true);
  xhr.onreadystatechange = function() {
    if (xhr.readyState == 4 && xhr.status == 200) {
      document.getElementById("files" + type).style.display = "";
      if (type == 3) document.getElementById("income").innerHTML = xhr.responseText;
    }
  };
  xhr.send(null);
}
</script>
</head>
<body>
<h3>国际业务</h3>
月份(yyyymm): <input id="mon">
<% for (int t = 0; t < files.length; t++) { %>
<h4><%= titles[t] %> <input type="button" value="生成" onclick="load(<%= t + 1 %>)"></h4>
<% if (t == 2) { %><p>总收入(万元): <span id="income"></span></p><% } %>
<ul id="files<%= t + 1 %>">
<% for (int i = 0; i < files[t].length; i++) { %><li><a href="../data/gj/<%= files[t][i] %>.xml"><%= files[t][i] %>.xml</a></li><% } %>
</ul>
<% } %>
</body></html>
