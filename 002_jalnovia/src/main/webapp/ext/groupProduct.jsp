<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,java.util.Map,java.net.URLEncoder,com.jalnovia.ext.ExtConstant,com.jalnovia.ext.groupProduct.ProductConstant" %>
<%@ page import="com.jalnovia.ext.groupProduct.model.*,com.jalnovia.ext.portlet.M2M.model.M2MStatistics" %>
<%@ include file="paging.jspf" %>
<%
  List queryData = (List) request.getAttribute("queryData");
  List list = (List) request.getAttribute("list");
  String cmd = request.getParameter("cmd") == null ? "" : request.getParameter("cmd");
  Map indus = ProductConstant.getIndusCatg();
  List indusCd = ProductConstant.getIndusCatgCd();
  Map scl = ProductConstant.getOrgScl();
  List sclCd = ProductConstant.getOrgSclCd();
  Map svc = ProductConstant.getOrgSvcTyp();
  List svcCd = ProductConstant.getOrgSvcTypCd();
  String[][] products = { { "mail", "集团邮箱" }, { "blackberry", "黑莓" }, { "spelline", "行业专线" }, { "mas", "MAS" } };
  String[][] m2m = { { "province", "按省份" }, { "industry", "按行业" }, { "groupName", "按集团名称" }, { "groupCode", "按集团编码" } };
%>
<html><head><title>集团产品使用查询</title>
<script type="text/javascript">
function encodeName(f) { f.groupName.value = encodeURIComponent(f.groupNameText.value); return true; }
</script></head>
<body>
<h3>集团产品使用查询 (账期 <%= h(request.getAttribute("curMon")) %>)</h3>
<form method="post" action="queryProduct.do" onsubmit="return encodeName(this)">
<select name="cmd"><% for (int i = 0; i < products.length; i++) { %><option value="<%= products[i][0] %>" <%= products[i][0].equals(cmd) ? "selected" : "" %>><%= products[i][1] %></option><% } %></select>
月份(yyyy-MM) <input name="queryDate" value="<%= h(request.getAttribute("queryDate")) %>">
省份 <select name="provID"><% for (int i = 0; i < ExtConstant.prov_ids.length; i++) { String p = String.valueOf(ExtConstant.prov_ids[i]); %><option value="<%= p %>" <%= p.equals(request.getAttribute("provID")) ? "selected" : "" %>><%= h(ExtConstant.getProvNameByProvID(p)) %> <%= p %></option><% } %></select>
集团编码 <input name="groupCode" value="<%= h(request.getAttribute("groupCode")) %>">
集团名称(以-分隔) <input name="groupNameText" value="<%= h(request.getAttribute("groupName")) %>"><input type="hidden" name="groupName" value=""><br>
行业 <select name="indusCd"><option value="">全部</option><% for (int i = 0; indusCd != null && i < indusCd.size(); i++) { %><option value="<%= h(indusCd.get(i)) %>"><%= h(indus.get(indusCd.get(i))) %></option><% } %></select>
规模 <select name="orgSclCd"><option value="">全部</option><% for (int i = 0; sclCd != null && i < sclCd.size(); i++) { %><option value="<%= h(sclCd.get(i)) %>"><%= h(scl.get(sclCd.get(i))) %></option><% } %></select>
业务类型 <select name="orgSvcTypCd"><option value="">全部</option><% for (int i = 0; svcCd != null && i < svcCd.size(); i++) { %><option value="<%= h(svcCd.get(i)) %>"><%= h(svc.get(svcCd.get(i))) %></option><% } %></select>
(行业专线: <%= ProductConstant.getOrgSvcTypCdForSpellline() %>)
<input type="submit" value="查询">
</form>
<h3>M2M 用户统计</h3>
<form method="post" action="queryProduct.do" onsubmit="return encodeName(this)">
<select name="cmd"><% for (int i = 0; i < m2m.length; i++) { %><option value="<%= m2m[i][0] %>" <%= m2m[i][0].equals(cmd) ? "selected" : "" %>><%= m2m[i][1] %></option><% } %></select>
开始日期(yyyy-MM-dd) <input name="beginDate" value="<%= h(request.getParameter("beginDate")) %>">
结束日期 <input name="endDate" value="<%= h(request.getParameter("endDate")) %>">
集团名称 <input name="groupNameText" value=""><input type="hidden" name="groupName" value="">
集团编码 <input name="groupCode" value="">
<input type="submit" value="统计">
</form>
<% if (queryData != null) { %>
<table border="1">
<tr><th>月份</th><th>省份</th><th>集团编码</th><th>集团名称</th>
<% if ("mail".equals(cmd)) { %><th>行业</th><th>规模</th><th>邮箱数</th><th>28元</th><th>48元</th><th>98元</th><th>148元</th><th>国内流量</th><th>国际流量</th><th>统付收入</th><th>成员收入</th>
<% } else if ("blackberry".equals(cmd)) { %><th>行业</th><th>规模</th><th>黑莓用户数</th><th>398元</th><th>498元</th><th>598元</th><th>国内流量</th><th>国际流量</th><th>统付收入</th><th>成员收入</th>
<% } else if ("spelline".equals(cmd)) { %><th>业务类型</th><th>端口数</th><th>总数</th><th>带宽</th><th>统付收入</th><th>开通日期</th>
<% } else { %><th>业务类型</th><th>统付收入</th><th>非统付收入</th><% } %></tr>
<% for (int i = 0; i < queryData.size(); i++) { Product p = (Product) queryData.get(i); %>
<tr><td><%= h(p.getMon()) %></td><td><%= h(p.getProvName()) %></td><td><%= h(p.getGroupCode()) %></td><td><%= h(p.getGroupName()) %></td>
<% if (p instanceof MailProduct) { MailProduct m = (MailProduct) p; %><td><%= h(m.getIndusCatgName()) %></td><td><%= h(m.getOrgSclName()) %></td><td><%= m.getMailOrgQty() %></td><td><%= m.getPackage28Qty() %></td><td><%= m.getPackage48Qty() %></td><td><%= m.getPackage98Qty() %></td><td><%= m.getPackage148Qty() %></td><td><%= m.getSumDomStrmAmt() %></td><td><%= m.getSumIntlStrmAmt() %></td><td><%= m.getUnitPayIncome() %></td><td><%= m.getOrgCustIncome() %></td>
<% } else if (p instanceof BlackberryProduct) { BlackberryProduct b = (BlackberryProduct) p; %><td><%= h(b.getIndusCatgName()) %></td><td><%= h(b.getOrgSclName()) %></td><td><%= b.getCustBlkBeryQty() %></td><td><%= b.getPackage398Qty() %></td><td><%= b.getPackage498Qty() %></td><td><%= b.getPackage598Qty() %></td><td><%= b.getSumDomStrmAmt() %></td><td><%= b.getSumIntlStrmAmt() %></td><td><%= b.getUnitPayIncome() %></td><td><%= b.getOrgCustMbrIncome() %></td>
<% } else if (p instanceof SpellineProduct) { SpellineProduct s = (SpellineProduct) p; %><td><%= h(svc.get(s.getOrgSvcTyp())) %> <%= h(s.getOrgSvcTyp()) %></td><td><%= s.getPortQty() %></td><td><%= s.getTotQty() %></td><td><%= s.getBdwth() %></td><td><%= s.getUnitPayIncome() %></td><td><%= h(s.getSubScrbDt()) %></td>
<% } else { MasProduct m = (MasProduct) p; %><td><%= h(svc.get(m.getOrgSvcTyp())) %> <%= h(m.getOrgSvcTyp()) %></td><td><%= m.getUnitPayIncome() %></td><td><%= m.getNonUnitPayIncome() %></td><% } %></tr>
<% } %>
</table>
<%= pages(request, "queryProduct.do") %>
<% } %>
<% if (list != null) { %>
<p>M2M <%= h(request.getAttribute("sDate")) %> - <%= h(request.getAttribute("eDate")) %></p>
<table border="1">
<tr><th><%= "industry".equals(cmd) ? "行业" : "省份" %></th><% if (cmd.startsWith("group")) { %><th>集团编码</th><th>集团名称</th><% } %><th>到达用户数</th><th>新增用户数</th><th>离网用户数</th></tr>
<% for (int i = 0; i < list.size(); i++) { M2MStatistics s = (M2MStatistics) list.get(i); %>
<tr><td><%= "industry".equals(cmd) ? h(ExtConstant.industryIDNameMap.get(s.getIndustry())) : h(ExtConstant.getProvNameByProvID(s.getProvince())) %></td><% if (cmd.startsWith("group")) { %><td><%= h(s.getGroupCode()) %></td><td><%= h(s.getGroupName()) %></td><% } %><td><%= h(s.getAllMSISDN()) %></td><td><%= h(s.getNewMSISDN()) %></td><td><%= h(s.getOffMSISDN()) %></td></tr>
<% } %>
</table>
<%= pages(request, "queryProduct.do") %>
<% } %>
</body></html>
