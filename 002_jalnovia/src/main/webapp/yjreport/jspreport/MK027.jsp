<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "MK027", title = "MK027 长途漫游通话时长"; boolean byProv = false, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListMK027(mon); %>
<%@ include file="rows.jspf" %>
