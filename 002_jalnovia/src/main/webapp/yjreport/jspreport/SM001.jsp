<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "SM001", title = "SM001 业务运营指标"; boolean byProv = false, excel = false; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListSM001(mon); %>
<%@ include file="rows.jspf" %>
