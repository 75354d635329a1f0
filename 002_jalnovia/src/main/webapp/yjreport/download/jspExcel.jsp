<%@ page contentType="application/vnd.ms-excel" trimDirectiveWhitespaces="true" import="java.io.OutputStream,com.jalnovia.yjreport.yjreport.excel.JspExcel" %><%--
 JSP report rep (CC001..SD001) of month mon as a workbook: JspExcel.get<rep>(mon, out).
--%><%
  String rep = request.getParameter("rep");
  response.setHeader("Content-Disposition", "attachment; filename=" + rep + ".xls");
  OutputStream os = response.getOutputStream();
  JspExcel.class.getMethod("get" + rep, String.class, OutputStream.class).invoke(new JspExcel(), request.getParameter("mon"), os);
  os.flush();
%>
