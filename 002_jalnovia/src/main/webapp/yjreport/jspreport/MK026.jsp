<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "MK026", title = "MK026 漫游通话时长"; boolean byProv = false, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListMK026(mon); %>
<%@ include file="rows.jspf" %>
