<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS007", title = "CS007 网络投诉"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS007(mon, prov); %>
<%@ include file="rows.jspf" %>
