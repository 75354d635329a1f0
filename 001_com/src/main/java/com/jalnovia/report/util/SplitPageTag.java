/*
 * JSP tag that prints pagination controls: first, previous, next and last links that call a
 * client-side splitpage function, a page-number select, and a text summary of the current and
 * total page. The container sets curpage and totalpage as decimal strings before doStartTag runs.
 * doStartTag clamps the current page, derives the previous and next page numbers and writes the
 * HTML in one piece, and the tag never evaluates a body. numpage is only stored and returned.
 */
package com.jalnovia.report.util;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class SplitPageTag extends TagSupport {

    private static final long serialVersionUID = 1L;

    /** 当前页数 **/
    private String curpage;
    /**
     * Total page count as a decimal string; "0" or "1" suppresses all output.
     */
    private String totalpage;
    private String numpage;

    /**
     * @return the curpage
     */
    public String getCurpage() {
        return curpage;
    }

    /**
     * @param curpage
     *            the curpage to set
     */
    public void setCurpage(String curpage) {
        this.curpage = curpage;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * javax.servlet.jsp.tagext.TagSupport#doStartTag()
     */
    public int doStartTag() throws JspException {
        // 上一页和下一页
        int prepage = 0;
        int nextpage = 0;
        try {
            // 当前页数不能大于总页数
            if (Integer.parseInt(this.curpage) > Integer
                    .parseInt(this.totalpage)) {
                this.curpage = this.totalpage;
            }
            prepage = Integer.parseInt(this.curpage) - 1;
            // Keeps the previous page at least 1, so on page 1 the previous link still targets
            // page 1.
            if (prepage <= 0) {
                prepage = 1;
            }
            nextpage = Integer.parseInt(this.curpage) + 1;
            if (nextpage > Integer.parseInt(this.totalpage)) {
                nextpage = Integer.parseInt(this.totalpage);
            }
        } catch (NumberFormatException e) {
            prepage = 1;
            nextpage = 2;
            this.curpage="1";
        }
        JspWriter out = this.pageContext.getOut();
        // One page or none gives no output at all.
        if (this.totalpage.equals("1") || this.totalpage.equals("0")) {
            return SKIP_BODY;
        } else {
            try {
                StringBuffer url = new StringBuffer("");
                // First and previous links appear only when the clamped current page is not "1".
                if (!this.curpage.equals("1")) {
                    url.append("<a href=# onclick=\"splitpage('1')\">首页</a>&nbsp;");
                    url
                            .append("<a href=#  onclick=\"splitpage('" + prepage
                                    + "')\">上一页</a>&nbsp;");
                }
                // Next and last links appear only when curpage differs from totalpage as strings,
                // so on the last page they are left out.
                if (!this.curpage.equals(this.totalpage + "")) {
                    url
                            .append("<a href=# onclick=\"splitpage('" + nextpage
                                    + "')\">下一页</a>&nbsp;");
                    url
                            .append("<a href=# onclick=\"splitpage('" + this.totalpage
                                    + "')\">尾页</a>&nbsp;");
                }
                // The select is named pageNo and submits document.form on change, so the page must
                // contain a form named form that reads pageNo.
                url.append("<select name=\"pageNo\"  onChange=\"document.form.submit()\">");
                // One option per page from 1 to totalpage, with the option equal to curpage marked
                // selected.
                for (int i = 1; i <= Integer.parseInt(this.totalpage); i++) {
                    if ((i+"").equals(this.curpage)) {
                        url.append("<option value=\""+i+"\" selected>"+i+"</option>");
                    } else {
                        url.append("<option value=\""+i+"\">"+i+"</option>");
                    }

                }
                url.append("</select>页");
                url.append("【第 " + this.curpage + "页,&nbsp;");
                url.append("共" + this.totalpage + "页&nbsp;】");
                out.print(url);
                return SKIP_BODY;
            } catch (IOException e) {
                // Write failures are rethrown as JspException carrying only the exception's text.
                throw new JspException(e.toString());
            }
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * javax.servlet.jsp.tagext.TagSupport#doEndTag()
     */
    public int doEndTag() throws JspException {
        // Lets the rest of the page run after the tag.
        return EVAL_PAGE;
    }

    /**
     * @return the totalpage
     */
    public String getTotalpage() {
        return totalpage;
    }

    /**
     * @param totalpage
     *            the totalpage to set
     */
    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    /**
     * @return the numpage
     */
    public String getNumpage() {
        return numpage;
    }

    /**
     * @param numpage
     *            the numpage to set
     */
    public void setNumpage(String numpage) {
        this.numpage = numpage;
    }

}
