<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.data.*,com.jalnovia.ext.ExtConstant" %>
<%!
  /** Request parameters arrive decoded as ISO-8859-1 from GBK pages. */
  static String gbk(String s) throws java.io.UnsupportedEncodingException {
    return s == null ? "" : new String(s.getBytes("ISO-8859-1"), "GBK");
  }
%>
<%
  String kpiNo = request.getParameter("kpiNo") == null ? "" : request.getParameter("kpiNo");
  String kpiName = gbk(request.getParameter("kpiName"));
  String provID = (String) session.getAttribute("provID");
  String curDate = request.getParameter("curDate");
  if (curDate == null || curDate.length() == 0)
    curDate = com.jalnovia.util.DateUtil.getLastDayOfMonth(com.belvavo.db.utils.DateUtil.makLastMonth(-1));
  String month = curDate.length() >= 6 ? curDate.substring(0, 6) : curDate;
  Map value = KPIDataUtil.getKPIValue(provID, curDate, new String[] { kpiNo });
  List five = KPIDataUtil.getFiveKpiResult(curDate, kpiNo);
  List until = KPIDataUtil.getKPIVaueUntilCurDate(kpiNo, curDate, provID);
  String ratio = "";
  if (until.size() > 1) {
    try {
      ratio = KPIDataUtil.getKPIRatio(String.valueOf(((KPIBean) until.get(until.size() - 2)).getValue()),
          String.valueOf(((KPIBean) until.get(until.size() - 1)).getValue()));
    } catch (ArithmeticException e) {
      ratio = "-";
    }
  }
  List incm = KPIDataSource.getIncmData(month);
  List bar = KPIDataSource.getBarData(month, kpiNo);
%>
<html><head><title><%= kpiName %></title></head>
<body>
<h3><%= kpiName %> (<%= kpiNo %>)</h3>

<form name="kpiForm" method="post" action="<%= request.getContextPath() %>/viewKPI.do">
<input type="hidden" name="kpiNo" value="<%= kpiNo %>">
<input type="hidden" name="kpiName" value="<%= kpiName %>">
省份(用-分隔): <input name="proId" value="<%= provID == null ? "19999" : provID %>">
从 <input name="begin_year" size="4">年 <input name="begin_month" size="2">月
到 <input name="end_year" size="4">年 <input name="end_month" size="2">月<br>
<input type="checkbox" name="comvalue" value="0" checked><%= ExtConstant.Compl_value %>
<% for (int i = 1; i <= 4; i++) { %>
<input type="checkbox" name="comvalue" value="<%= i %>" <%= i == 1 ? "checked" : "" %>><%= ExtConstant.KPILenged.get(String.valueOf(i)) %>
<% } %>
<input type="submit" value="查询">
</form>

<form name="contentForm" method="post" action="<%= request.getContextPath() %>/viewContent.do">
<input type="hidden" name="kpiNo" value="<%= kpiNo %>">
<input type="hidden" name="kpiName" value="<%= kpiName %>">
省份(用-分隔): <input name="proId" value="<%= provID == null ? "19999" : provID %>">
从 <input name="begin_year" size="4">年 <input name="begin_month" size="2">月
到 <input name="end_year" size="4">年 <input name="end_month" size="2">月
图形: <select name="chartType">
<% for (Iterator it = KPIConstant.chartType.entrySet().iterator(); it.hasNext();) { Map.Entry e = (Map.Entry) it.next(); %>
<option value="<%= e.getKey() %>"><%= e.getValue() %></option>
<% } %>
</select>
统计日期: <select name="dateTime">
<% for (Iterator it = KPIConstant.monthDates.entrySet().iterator(); it.hasNext();) { Map.Entry e = (Map.Entry) it.next(); %>
<option value="<%= e.getKey() %>"><%= e.getValue() %></option>
<% } %>
</select>
<input type="submit" value="显示">
</form>

<form method="get" action="kpiFrame.jsp">
<input type="hidden" name="kpiNo" value="<%= kpiNo %>">
<input type="hidden" name="kpiName" value="<%= kpiName %>">
日期(yyyymmdd): <input name="curDate" value="<%= curDate %>"> <input type="submit" value="刷新">
</form>
<table border="1" id="kpiValue">
<tr><th>本省<%= curDate %>指标值</th><td><%= value.get(kpiNo) == null ? "" : value.get(kpiNo) %></td></tr>
<tr><th>环比</th><td><%= ratio %></td></tr>
</table>
<table border="1" id="until"><tr><th>日期</th><th>值</th></tr>
<% for (int i = 0; i < until.size(); i++) { KPIBean b = (KPIBean) until.get(i); %>
<tr><td><%= b.getDate() %></td><td><%= b.getValue() %></td></tr>
<% } %>
</table>
<table border="1" id="five"><tr><th>最低5省</th><th>值</th></tr>
<% for (int i = 0; i < five.size(); i++) { KPIBean b = (KPIBean) five.get(i); %>
<tr><td><%= ExtConstant.getProvNameByProvID(b.getProvID()) %></td><td><%= b.getValue() %></td></tr>
<% } %>
</table>
<table border="1" id="bar"><tr><th>前5省</th><th>值</th></tr>
<% if (bar.size() == 2) for (int i = 0; i < ((List) bar.get(0)).size(); i++) { %>
<tr><td><%= ((List) bar.get(0)).get(i) %></td><td><%= ((List) bar.get(1)).get(i) %></td></tr>
<% } %>
</table>
<table border="1" id="incm"><tr><th><%= month %>收入</th>
<% for (int i = 0; i < incm.size(); i++) { %><td><%= incm.get(i) %></td><% } %>
</tr></table>
</body></html>
