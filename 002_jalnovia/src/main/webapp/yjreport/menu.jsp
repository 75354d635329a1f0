<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="java.util.*,com.jalnovia.yjreport.yjreport.YJReportConstant,com.jalnovia.yjreport.yjreport.share.XmlDataRead" %>
<% List menu = new XmlDataRead().GetXMLdata(YJReportConstant.MENU_FILENAME); %>
<html><head><title>报表菜单</title></head>
<body>
<% for (int g = 0; g < menu.size(); g++) { List items = (List) menu.get(g); if (items.isEmpty()) continue; %>
<div><b><%= ((Map) items.get(0)).get("id") %></b><ul>
<% for (int i = 0; i < items.size(); i++) { Map item = (Map) items.get(i); %>
<li><a href="<%= item.get("item_Link") %>"><%= item.get("item_name") %></a></li>
<% } %>
</ul></div>
<% } %>
</body></html>
