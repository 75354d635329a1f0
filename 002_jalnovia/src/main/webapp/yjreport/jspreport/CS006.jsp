<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS006", title = "CS006 资费投诉"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS006(mon, prov); %>
<%@ include file="rows.jspf" %>
