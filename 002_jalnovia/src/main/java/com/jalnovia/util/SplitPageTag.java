/*
 * JSP tag that prints paging controls for a list. doStartTag reads the current and total page from
 * its String attributes, clamps the current page, works out the previous and next page, then
 * writes first/previous/next/last links that call a client-side splitpage(n), a pageNo drop-down,
 * and a "page X of Y" note. Nothing is written when the total is "0" or "1".
 */
package com.jalnovia.util;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class SplitPageTag extends TagSupport {
  private String curpage = null;
  private String numpage = null;
  private String totalpage = null;

  public int doEndTag() throws JspException {
    return EVAL_PAGE;
  }

  public int doStartTag() throws JspException {

    int prepage = 0;
    int nextpage = 0;
    try {
      // Example: curpage "5", totalpage "3" makes curpage "3", prepage 2, and nextpage 4 clamped
      // to 3; because curpage then equals totalpage as text, the next and last links are left out.
      if (Integer.parseInt(this.curpage) > Integer.parseInt(this.totalpage))
        this.curpage = this.totalpage;

      prepage = Integer.parseInt(this.curpage) - 1;

      // On page 1 the previous page would be 0, so it is raised to 1.
      if (prepage <= 0) prepage = 1;
      
      nextpage = Integer.parseInt(this.curpage) + 1;

      if (nextpage > Integer.parseInt(this.totalpage)) {
        nextpage = Integer.parseInt(this.totalpage);
      }
    }
    catch (NumberFormatException e) {
      // If either value is not a number, paging restarts at page 1 with previous 1 and next 2.
      this.curpage = "1";
      prepage = 1;
      nextpage = 2;
    }

    JspWriter out = this.pageContext.getOut();
    // The test is on the text itself, so only the exact strings "1" and "0" stop output.
    if (this.totalpage.equals("1") || this.totalpage.equals("0")) return SKIP_BODY;

    try {
      StringBuffer url = new StringBuffer("");

      // First and previous links appear on every page except the one whose text is exactly "1".
      if (!this.curpage.equals("1")) {
        url.append(new StringBuffer("<a href=# onclick=\"splitpage('1')\">首页</a>&nbsp;"));	
        url.append(new StringBuffer("<a href=#  onclick=\"splitpage('").append(prepage).append("')\">上一页</a>&nbsp;"));
      }
      if(!this.curpage.equals(new StringBuffer("").append(this.totalpage).toString())){
    	  url.append(new StringBuffer("<a href=# onclick=\"splitpage('").append(nextpage).append("')\">下一页</a>&nbsp;"));
    	  url.append(new StringBuffer("<a href=# onclick=\"splitpage('").append(this.totalpage).append("')\">尾页</a>&nbsp;"));
	  }
	 
      //  跳页下拉框
      url.append("<select name=\"pageNo\"  onChange=\"document.form.submit()\">");
      // One option per page from 1 to the total; an option is selected when the decimal text of i
      // equals curpage. Changing it submits the page element reached as document.form.
      for(int i=1;i<=Integer.parseInt(this.totalpage);i++){
          if((new StringBuffer("").append(i).toString()).equals(this.curpage)){
        	  url.append(new StringBuffer("<option value=\"").append(i).
        			  append("\" selected>").append(i).append("</option>"));
          }else{
        	  url.append(new StringBuffer("<option value=\"").append(i).
        			  append("\">").append(i).append("</option>"));
          }
    	  
    
      }
      url.append("</select>页");
      url.append(new StringBuffer("【第 ").append(this.curpage).append("页,&nbsp;").toString());
      url.append(new StringBuffer("共").append(this.totalpage).append("页&nbsp;】").toString());

      out.print(url);
    }
    catch (IOException e) {
      // Write failures are rethrown as JspException carrying only the IOException's message text.
      throw new JspException(e.toString());
    }
    return SKIP_BODY;
  }

  public String getCurpage()
  {
    return this.curpage;
  }

  public String getNumpage()
  {
    return this.numpage;
  }

  public String getTotalpage()
  {
    return this.totalpage;
  }

  public void setCurpage(String curpage)
  {
    this.curpage = curpage;
  }

  public void setNumpage(String numpage)
  {
    this.numpage = numpage;
  }

  public void setTotalpage(String totalpage)
  {
    this.totalpage = totalpage;
  }
}
