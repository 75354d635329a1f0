<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS009", title = "CS009 SP投诉汇总"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS009(mon, prov); %>
<%@ include file="rows.jspf" %>
