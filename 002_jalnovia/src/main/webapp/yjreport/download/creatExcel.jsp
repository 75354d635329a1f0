<%@ page contentType="application/vnd.ms-excel" trimDirectiveWhitespaces="true" import="java.io.OutputStream,com.jalnovia.yjreport.yjreport.excel.CreatExcel" %><%--
 Report rptNo of month date (yyyyMM) with header head as a workbook; with province, that province
 only; with brand, MK007 of that brand.
--%><%
  String rptNo = request.getParameter("rptNo");
  String date = request.getParameter("date");
  String head = new String(request.getParameter("head").getBytes("ISO-8859-1"), "GBK");
  String province = request.getParameter("province");
  String brand = request.getParameter("brand");
  response.setHeader("Content-Disposition", "attachment; filename=" + rptNo + ".xls");
  OutputStream os = response.getOutputStream();
  if (province != null)
    new CreatExcel().cExcel(date, rptNo, head, os, province);
  else if (brand != null)
    new CreatExcel().cExcel(date, rptNo, brand, head, os);
  else
    new CreatExcel().cExcel(date, rptNo, head, os);
  os.flush();
%>
