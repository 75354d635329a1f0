<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS010", title = "CS010 SP投诉明细"; boolean byProv = true, excel = false; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS010(mon, prov); %>
<%@ include file="rows.jspf" %>
