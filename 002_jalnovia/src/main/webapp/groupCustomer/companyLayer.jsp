<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.groupCustomer.GroupConstant,com.jalnovia.groupCustomer.bean.*" %>
<%! 
  /** One row of the tree: the unit's figures from allGroupData, indented by its level. */
  String row(Map data, String id, int level, String curDate) {
    GroupMonthResult g = data == null ? null : (GroupMonthResult) data.get(id);
    StringBuffer s = new StringBuffer("<tr class=\"layer" + level + "\"><td>");
    for (int i = 1; i < level; i++) s.append("&nbsp;&nbsp;");
    if (g == null) return s.append(id).append("</td><td colspan=\"5\"></td></tr>\n").toString();
    s.append("<a href=\"groupDetail.do?groupEntityID=").append(g.getGroupEntityID()).append("&provID=").append(g.getCmccProvPrvdID())
     .append("&curDate=").append(curDate).append("\">").append(g.getGroupName()).append("</a></td><td>")
     .append(GroupConstant.getProvNameByProvID(g.getCmccProvPrvdID())).append("</td><td>").append(g.getTotIncm()).append("</td><td>")
     .append(g.getInfoIncm()).append("</td><td>").append(g.getGroupUserCnt()).append("</td><td>").append(g.getUserOffCnt()).append("</td></tr>\n");
    return s.toString();
  }
%>
<% String ctx = request.getContextPath(); String curDate = (String) request.getAttribute("curDate");
   GroupRelationBean rel = (GroupRelationBean) request.getAttribute("gpRelationBean"); Map data = (Map) request.getAttribute("allGroupData");
   GroupMonthResult fir = rel.getFirGroup(); String firID = fir == null ? request.getParameter("firGroupID") : fir.getGroupID();
   int shown = Integer.parseInt(rel.getCurrLayer());
   List sec = rel.getSecList(); Map trd = rel.getTrdList(), four = rel.getForList(); %>
<html><head><title>集团结构</title></head>
<body>
<%@ include file="menu.jspf" %>
<h3><%= fir == null ? firID : fir.getGroupName() %> <%= curDate %></h3>
<p><a href="<%= ctx %>/servlet/DownServlet?layer=2&firGroupID=<%= firID %>&date=<%= curDate %>">下载</a>
 | <a href="groupWait.do?groupID=<%= firID %>">机构列表</a>
 | 展开到: <% for (int l = 2; l <= 4; l++) { %><a href="groupLayers.do?firGroupID=<%= firID %>&date=<%= curDate %>&layer=<%= l %>"><%= l %>级</a> <% } %></p>
<table border="1" id="layers">
<tr><th>单位</th><th>省份</th><th>整体收入</th><th>信息化收入</th><th>集团用户数</th><th>离网用户数</th></tr>
<% if (fir != null) { %><tr class="layer1"><td><%= fir.getGroupName() %></td><td><%= GroupConstant.getProvNameByProvID(fir.getCmccProvPrvdID()) %></td><td><%= fir.getTotIncm() %></td><td><%= fir.getInfoIncm() %></td><td><%= fir.getGroupUserCnt() %></td><td><%= fir.getUserOffCnt() %></td></tr><% } %>
<% for (int i = 0; sec != null && i < sec.size() && shown >= 2; i++) { String s = (String) sec.get(i); %><%= row(data, s, 2, curDate) %>
<%   List t = trd == null ? null : (List) trd.get(s);
     for (int j = 0; t != null && j < t.size() && shown >= 3; j++) { String tt = (String) t.get(j); %><%= row(data, tt, 3, curDate) %>
<%     List f = four == null ? null : (List) four.get(tt);
       for (int k = 0; f != null && k < f.size() && shown >= 4; k++) { %><%= row(data, (String) f.get(k), 4, curDate) %><% } } } %>
</table>
</body></html>
