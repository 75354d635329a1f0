<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "SD001", title = "SD001 国际漫游日报"; boolean byProv = false, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListSD001(mon); %>
<%@ include file="rows.jspf" %>
