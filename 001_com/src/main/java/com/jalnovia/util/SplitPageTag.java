/*
 * Renders a JSP paging bar. The container sets curpage and totalpage as strings, and doStartTag
 * clamps the current page into range, works out the previous and next page numbers, and prints
 * links that call a client-side splitpage function, plus a select of every page that submits the
 * form on change. Nothing is printed when totalpage is exactly "1" or "0". The tag body is always
 * skipped, and doEndTag lets the rest of the page run. doStartTag writes its adjusted page back
 * into curpage, so getCurpage afterwards returns the clamped or defaulted value.
 */
package com.jalnovia.util;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>Title: 分页处理标签类</p>
 */


public class SplitPageTag extends TagSupport  {
    // 当前页码
      private String curpage;
    // 总页数
      private String totalpage;
      /**
       * Kept only for its getter and setter; doStartTag never reads it.
       */
      private String numpage; 


    public String getCurpage() {
        return curpage;
    }

    public void setCurpage(String curpage) {
        this.curpage = curpage;
    }

    public int doStartTag() throws JspException {
        int prepage = 0;
        int nextpage = 0;

        try {
            // Clamping example: curpage "5" with totalpage "3" gives curpage "3" and prepage 2,
            // and nextpage 4 is cut back to 3.
            if (Integer.parseInt(curpage) > Integer.parseInt(totalpage)) {
                curpage = totalpage;
            }
            prepage = Integer.parseInt(curpage) - 1;
            if (prepage <= 0) prepage = 1;
            nextpage = Integer.parseInt(curpage) + 1;
            if (nextpage > Integer.parseInt(totalpage)) nextpage = Integer.
                    parseInt(totalpage);
        } catch (NumberFormatException e) {
            // A non-numeric or null attribute lands here and falls back to page 1, with previous 1
            // and next 2; in this path next is not checked against the total.
            curpage = "1";
            prepage = 1;
            nextpage = 2;
        }

        // 输出分页导航，只有一页或没有数据时不输出
        JspWriter out = pageContext.getOut();
        // This is an exact string test, so a total of "01" or " 1" still renders the bar.
        if ("1".equals(totalpage) || "0".equals(totalpage)) {
            return SKIP_BODY;
        }
        try {
            StringBuffer url = new StringBuffer("");
            // The first and previous links appear only off page 1, and the next and last links
            // only when curpage differs from totalpage as text.
            if (!curpage.equals("1")) {
                url.append("<a href=# onclick=\"splitpage('1')\">\u951f\u65a4\u62f7\u9875</a>&nbsp;");
                url.append("<a href=#  onclick=\"splitpage('" +prepage+ "')\">\u951f\u65a4\u62f7\u4e00\u9875</a>&nbsp;");
            }

            if (!curpage.equals(totalpage + "")) {
                        url.append("<a href=# onclick=\"splitpage('" +nextpage+ "')\">\u951f\u65a4\u62f7\u4e00\u9875</a>&nbsp;");
                        url.append("<a href=# onclick=\"splitpage('" + totalpage + "')\">尾页</a>&nbsp;");
                    }

                url.append("<select name=\"pageNo\"  onChange=\"document.form.submit()\">");
                // parsePages gives 0 for a non-numeric total, which leaves the select with no
                // options.
                for (int i = 1; i <= parsePages(totalpage);i++)
                {
                  // An option is marked selected only when its decimal text equals curpage
                  // exactly.
                  if((i+"").equals(curpage)) url.append("<option value=\""+i+"\" selected>"+i+"</option>");
                  else url.append("<option value=\""+i+"\">"+i+"</option>");
                }
                url.append("</select>页");

                url.append("\u951f\u65a4\u62f7\u951f\u65a4\u62f7 "+curpage+"\u9875,&nbsp;");
                url.append("\u951f\u65a4\u62f7"+totalpage+"\u9875&nbsp;\u951f\u65a4\u62f7");
               out.print(url);

        } catch (IOException e) {
            throw new JspException(e.toString());
        }

        return SKIP_BODY;
    }


    /**
     * 是否继续解析标签内的内容呢？ 如果返回代表结束标签，则 SKIP_PAGE 不继续解析，返回
     * EVAL_PAGE 则继续解析。
     * @return int
     */
    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }


    /**
     * Turns unparsable text into 0 instead of throwing, so the option loop simply runs no times.
     */
    private static int parsePages(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    public String getNumpage() {
        return numpage;
    }

    public void setNumpage(String numpage) {
        this.numpage = numpage;
    }

}
