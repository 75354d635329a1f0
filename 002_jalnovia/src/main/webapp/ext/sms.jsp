<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.List,java.util.Map,com.jalnovia.ext.ExtConstant" %>
<%@ page import="com.jalnovia.ext.portlet.SMS.model.*" %>
<%@ include file="paging.jspf" %>
<%!
  /** Hidden fields pre+to holding the values of this request's parameter from (values without other than ASCII text). */
  static String copy(javax.servlet.http.HttpServletRequest r, String pre, String from, String to) {
    String[] v = r.getParameterValues(from);
    StringBuffer b = new StringBuffer();
    for (int i = 0; v != null && i < v.length; i++)
      b.append("<input type=\"hidden\" name=\"").append(pre).append(to).append("\" value=\"").append(h(v[i])).append("\">");
    return b.toString();
  }
  static Object get(Object bean, String getter) throws Exception { return bean.getClass().getMethod(getter).invoke(bean); }
%>
<%
  String cmd = request.getParameter("cmd") == null ? "" : request.getParameter("cmd");
  Map provFlow = (Map) request.getAttribute("provFlow");
  List segs = ExtConstant.SMSLevelSegList;
  int[] provs = ExtConstant.prov_ids;
  String[][] fields = { { "province", "省份" }, { "groupName", "集团客户名称" }, { "serviceCode", "服务代码" }, { "allDown", "全国下行总和" }, { "allUp", "全国上行总和" }, { "downFlow", "各省下行" }, { "upFlow", "各省上行" } };
%>
<html><head><title>集团短信网关</title>
<script type="text/javascript">
function encodeSINM(f) { f.SINM.value = encodeURIComponent(f.SINMText.value); return true; }
</script></head>
<body>
<h3>集团短信网关 (<%= h(request.getAttribute("curMon")) %> 各省服务代码数)</h3>
<% if (provFlow != null) { %>
<table border="1"><tr><th>省份</th><% for (int s = 0; s < segs.size(); s++) { %><th><%= h(((SMSLevelSeg) segs.get(s)).getLevelSegName()) %></th><% } %></tr>
<% for (int p = 0; p < provs.length; p++) { String id = String.valueOf(provs[p]); boolean any = false;
     for (int s = 0; s < segs.size(); s++) any |= provFlow.get(id + ((SMSLevelSeg) segs.get(s)).getLevelSegCode()) != null;
     if (!any) continue; %>
<tr><td><%= h(ExtConstant.getProvNameByProvID(id)) %></td><% for (int s = 0; s < segs.size(); s++) { Object v = provFlow.get(id + ((SMSLevelSeg) segs.get(s)).getLevelSegCode()); %><td><%= v == null ? "0" : h(v) %></td><% } %></tr>
<% } %></table>
<% } %>

<h3>集团短信流量查询</h3>
<form method="post" action="querySMS.do">
<input type="hidden" name="cmd" value="SMSFlow"><input type="hidden" name="totalPage" value="null">
从(yyyy-MM) <input name="beginDate" value="<%= "SMSFlow".equals(cmd) ? h(request.getParameter("beginDate")) : "" %>"> 到 <input name="endDate" value="<%= "SMSFlow".equals(cmd) ? h(request.getParameter("endDate")) : "" %>">
省份 <select name="provID"><% for (int p = 0; p < provs.length; p++) { %><option value="<%= provs[p] %>"><%= h(ExtConstant.getProvNameByProvID(String.valueOf(provs[p]))) %> <%= provs[p] %></option><% } %></select>
服务代码 <input name="serviceCode"> <input type="checkbox" name="bsnCode" value="1">业务代码<br>
流量段 <% for (int s = 0; s < segs.size(); s++) { SMSLevelSeg seg = (SMSLevelSeg) segs.get(s); %><input type="checkbox" name="levelSeg" value="<%= h(seg.getLevelSegCode()) %>" checked><%= h(seg.getLevelSegName()) %> <% } %><br>
显示 <% for (int f = 0; f < fields.length; f++) { %><input type="checkbox" name="showField" value="<%= fields[f][0] %>" checked><%= fields[f][1] %> <% } %>
<input type="submit" value="查询">
</form>
<% List flow = (List) request.getAttribute("SMSFlowDatas"); SMSShowField show = (SMSShowField) request.getAttribute("showField");
   if (flow != null && show != null) { %>
<table border="1"><tr><% if (show.isHasProvince()) { %><th>省份</th><% } %><% if (show.isHasGroupName()) { %><th>集团客户名称</th><% } %><% if (show.isHasServiceCode()) { %><th>服务代码</th><% } %><% if (show.isHasBusinessCode()) { %><th>业务代码</th><% } %><% if (show.isHasAllDown()) { %><th>全国下行总和</th><% } %><% if (show.isHasAllUp()) { %><th>全国上行总和</th><% } %><% for (int p = 1; p < provs.length; p++) { if (show.isHasDownFlow()) { %><th><%= h(ExtConstant.getProvNameByProvID(String.valueOf(provs[p]))) %>下行</th><% } if (show.isHasUpFlow()) { %><th><%= h(ExtConstant.getProvNameByProvID(String.valueOf(provs[p]))) %>上行</th><% } } %></tr>
<% for (int i = 0; i < flow.size(); i++) { SMSFlowBean b = (SMSFlowBean) flow.get(i); %>
<tr><% if (show.isHasProvince()) { %><td><%= h(b.getProvName()) %></td><% } %><% if (show.isHasGroupName()) { %><td><%= h(b.getGroupName()) %></td><% } %><% if (show.isHasServiceCode()) { %><td><%= h(b.getServiceCode()) %></td><% } %><% if (show.isHasBusinessCode()) { %><td><%= h(b.getBusinessCode()) %></td><% } %><% if (show.isHasAllDown()) { %><td><%= h(b.getDown19999Tot()) %></td><% } %><% if (show.isHasAllUp()) { %><td><%= h(b.getUp19999Tot()) %></td><% } %><% for (int p = 1; p < provs.length; p++) { if (show.isHasDownFlow()) { %><td><%= h(get(b, "getDown" + provs[p])) %></td><% } if (show.isHasUpFlow()) { %><td><%= h(get(b, "getUp" + provs[p])) %></td><% } } %></tr>
<% } %></table>
<%= pages(request, "querySMS.do") %>
<form method="post" action="<%= request.getContextPath() %>/servlet/SMSDownServlet">
<input type="hidden" name="pre" value="f_"><input type="hidden" name="f_cmd" value="SMSFlow">
<%= copy(request, "f_", "beginDate", "beginDate") %><%= copy(request, "f_", "endDate", "endDate") %><%= copy(request, "f_", "provID", "provID") %><%= copy(request, "f_", "levelSeg", "levelSeg") %><%= copy(request, "f_", "serviceCode", "serviceCode") %><%= copy(request, "f_", "bsnCode", "businessCode") %><%= copy(request, "f_", "showField", "showField") %>
<input type="submit" value="下载Excel">
</form>
<% } %>

<h3>集团业务开通情况查询</h3>
<form method="post" action="querySMS.do" accept-charset="UTF-8">
<input type="hidden" name="cmd" value="openingQuery"><input type="hidden" name="totalPage" value="null">
从(yyyy-MM) <input name="beginDate"> 到 <input name="endDate">
省份 <select name="provID"><% for (int p = 0; p < provs.length; p++) { %><option value="<%= provs[p] %>"><%= provs[p] %></option><% } %></select>
服务代码 <input name="serviceCode"> <input type="checkbox" name="businessCode" value="true">业务代码
集团名称(以-分隔) <input name="groupName">
<input type="submit" value="查询">
</form>
<% List opening = (List) request.getAttribute("queryData"); boolean busn = "true".equals(request.getAttribute("businessCode"));
   if (opening != null) { %>
<table border="1"><tr><th>省份</th><th>服务代码</th><% if (busn) { %><th>业务代码</th><% } %><th>集团客户标识</th><th>集团客户名称</th><th>最后有流量的月份</th></tr>
<% for (int i = 0; i < opening.size(); i++) { SMSFlowBean b = (SMSFlowBean) opening.get(i); %>
<tr><td><%= h(b.getProvName()) %></td><td><%= h(b.getServiceCode()) %></td><% if (busn) { %><td><%= h(b.getBusinessCode()) %></td><% } %><td><%= h(b.getGroupID()) %></td><td><%= h(b.getGroupName()) %></td><td><%= h(b.getLatestMonth()) %></td></tr>
<% } %></table>
<%= pages(request, "querySMS.do") %>
<form method="post" action="<%= request.getContextPath() %>/servlet/SMSDownServlet" accept-charset="UTF-8">
<input type="hidden" name="pre" value="o_"><input type="hidden" name="o_cmd" value="openingQuery">
<%= copy(request, "o_", "beginDate", "beginDate") %><%= copy(request, "o_", "endDate", "endDate") %><%= copy(request, "o_", "provID", "provID") %><%= copy(request, "o_", "serviceCode", "serviceCode") %>
<% if (busn) { %><input type="hidden" name="o_businessCode" value="true"><% } %>
<input type="hidden" name="o_groupName" value="<%= h(request.getAttribute("groupName")) %>">
<input type="submit" value="下载Excel">
</form>
<% } %>

<h3>SQL语句查询</h3>
<form method="post" action="querySMS.do">
<input type="hidden" name="cmd" value="SQLQuery">
<textarea name="sqlContent" rows="4" cols="80"><%= h(request.getAttribute("sqlContent")) %></textarea><br>
最多记录数 <input name="recordNum" value="<%= request.getAttribute("recordNum") == null ? "100" : h(request.getAttribute("recordNum")) %>">
<input type="submit" value="查询">
</form>
<% if (request.getAttribute("errorMsg") != null && !"".equals(request.getAttribute("errorMsg"))) { %><p class="error"><%= h(request.getAttribute("errorMsg")) %></p><% } %>
<% List result = (List) request.getAttribute("result");
   if (result != null) { %>
<table border="1"><% for (int i = 0; i < result.size(); i++) { List row = (List) result.get(i); %><tr><% for (int k = 0; k < row.size(); k++) { %><<%= i == 0 ? "th" : "td" %>><%= h(row.get(k)) %></<%= i == 0 ? "th" : "td" %>><% } %></tr><% } %></table>
<% } %>

<h3>行业应用端口</h3>
<form method="post" action="querySMS.do" onsubmit="return encodeSINM(this)">
<input type="hidden" name="cmd" value="indusPort"><input type="hidden" name="totalPage" value="null">
省份 <select name="provID"><% for (int p = 0; p < provs.length; p++) { %><option value="<%= provs[p] %>"><%= provs[p] %></option><% } %></select>
月份(yyyyMM, 299912为全部) <input name="mon" value="299912">
业务类型 <select name="busnType"><option value="0">全部</option><option value="1">1</option><option value="2">2</option><option value="3">3</option></select>
APN <input name="apnNetID"> SI名称 <input name="SINMText"><input type="hidden" name="SINM" value="">
<input type="submit" value="查询">
</form>
<% List ports = (List) request.getAttribute("indusPortResult"); SMSIndusPort port = (SMSIndusPort) request.getAttribute("indusPort");
   if (ports != null) { %>
<table border="1"><tr><th>月份</th><th>客户类型</th><th>集团客户标识</th><th>SI名称</th><th>业务类型</th><th>行业应用代码</th><th>APN</th><th>省份</th><th>入库日期</th></tr>
<% for (int i = 0; i < ports.size(); i++) { SMSIndusPort b = (SMSIndusPort) ports.get(i); %>
<tr><td><%= h(b.getMon()) %></td><td><%= h(b.getCustType()) %></td><td><%= h(b.getGroupCustID()) %></td><td><%= h(b.getSINM()) %></td><td><%= h(b.getBusnType()) %></td><td><%= h(b.getIndusAppCD()) %></td><td><%= h(b.getApnNetID()) %></td><td><%= h(b.getProvID()) %></td><td><%= h(b.getRcdDate()) %></td></tr>
<% } %></table>
<%= pages(request, "querySMS.do") %>
<form method="post" action="<%= request.getContextPath() %>/servlet/SMSDownServlet" accept-charset="UTF-8">
<input type="hidden" name="pre" value="p_"><input type="hidden" name="p_cmd" value="indusPort">
<input type="hidden" name="p_provID" value="<%= h(port.getProvID()) %>"><input type="hidden" name="p_mon" value="<%= h(port.getMon()) %>"><input type="hidden" name="p_busnType" value="<%= h(port.getBusnType()) %>"><input type="hidden" name="p_apnNetID" value="<%= h(port.getApnNetID()) %>"><input type="hidden" name="p_SINM" value="<%= h(port.getSINM()) %>">
<input type="submit" value="下载Excel">
</form>
<% } %>

<h3>GPRS数据业务</h3>
<form method="post" action="querySMS.do" onsubmit="return encodeSINM(this)">
<input type="hidden" name="cmd" value="GPRS"><input type="hidden" name="totalPage" value="null">
省份 <select name="provID"><% for (int p = 0; p < provs.length; p++) { %><option value="<%= provs[p] %>"><%= provs[p] %></option><% } %></select>
月份(yyyyMM, 299912为全部) <input name="mon" value="299912">
APN <input name="apnNetID"> 集团名称 <input name="SINMText"><input type="hidden" name="SINM" value="">
<input type="submit" value="查询">
</form>
<% List gprs = (List) request.getAttribute("gprsResult");
   if (gprs != null) { %>
<table border="1"><tr><th>月份</th><th>省份</th><th>集团客户标识</th><th>集团客户名称</th><th>APN</th><th>上行流量(字节)</th><th>下行流量(字节)</th><th>通话时长（秒）</th><th>用户数</th></tr>
<% for (int i = 0; i < gprs.size(); i++) { SMSGPRS b = (SMSGPRS) gprs.get(i); %>
<tr><td><%= h(b.getMon()) %></td><td><%= h(b.getProvID()) %></td><td><%= h(b.getGroup_cust_id()) %></td><td><%= h(b.getGroup_cust_nm()) %></td><td><%= h(b.getApnNetID()) %></td><td><%= h(b.getUp_dat_strm_amt()) %></td><td><%= h(b.getDwn_dat_strm_amt()) %></td><td><%= h(b.getMail_dur()) %></td><td><%= h(b.getUser_qty()) %></td></tr>
<% } %></table>
<%= pages(request, "querySMS.do") %>
<form method="post" action="<%= request.getContextPath() %>/servlet/SMSDownServlet">
<input type="hidden" name="pre" value="g_"><input type="hidden" name="g_cmd" value="GPRS">
<%= copy(request, "g_", "provID", "provID") %><%= copy(request, "g_", "mon", "mon") %><%= copy(request, "g_", "apnNetID", "apnNetID") %><%= copy(request, "g_", "SINM", "SINM") %>
<input type="submit" value="下载Excel">
</form>
<% } %>
</body></html>
