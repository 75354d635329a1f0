<%@ page contentType="text/html; charset=GBK" %>
<% String rep = "CS002", title = "CS002 客户咨询"; boolean byProv = true, excel = true; %>
<%@ include file="form.jspf" %>
<% if (mon != null) { java.sql.Connection cn = DBAccess.getJdbcConn(); rows = new ReadReportdata().GetListCS002(mon, prov, cn); DBAccess.freeConnection(cn); } %>
<%@ include file="rows.jspf" %>
