<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS008", title = "CS008 梦网投诉"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS008(mon, prov); %>
<%@ include file="rows.jspf" %>
