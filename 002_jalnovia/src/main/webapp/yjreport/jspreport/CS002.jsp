<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS002", title = "CS002 客户咨询"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) rows = new ReadReportdata().GetListCS002(mon, prov, DBAccess.getJdbcConn()); %>
<%@ include file="rows.jspf" %>
