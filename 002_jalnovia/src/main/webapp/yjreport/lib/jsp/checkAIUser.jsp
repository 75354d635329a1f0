<%@ page contentType="text/html; charset=GBK" %>
<%@ page import="com.jalnovia.yjreport.yjreport.service.CheckAIUser" %>
<%-- Included by the report servlets: a role of the signed-in user (session roleID) must have the report's menu. --%>
<%
  if (CheckAIUser.checkAIUser((String) session.getAttribute("roleID"), request.getParameter("rptNo")) == 0) {
    throw new ServletException("没有查看报表" + request.getParameter("rptNo") + "的权限");
  }
%>
