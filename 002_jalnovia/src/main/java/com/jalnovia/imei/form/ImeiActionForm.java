/*
 * Base form for paged queries: it holds page number, page size and total row count as strings and
 * derives the page count from them. New forms start on page 1 with 13 rows per page. reset does
 * nothing and validate reports no errors, so subclasses decide what to clear.
 */
package com.jalnovia.imei.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ImeiActionForm extends ActionForm {

    private String pageNo;
    private String pageSize;
    /**
     * Empty until a count is set; getTotalPage reads empty or non-numeric text as 0 rows and
     * returns "0".
     */
    private String totalRow = "";

    public ImeiActionForm() {
        this.pageNo = "1";
        this.pageSize = "13";
    }

    /**
     * getPageNo:
     *
     * @return String
     */
    public String getPageNo() {
        return pageNo;
    }
    /**
     * getPageSize:
     *
     * @return String
     */
    public String getPageSize() {
        return pageSize;
    }
    /**
     * getTotalPage:
     *
     * @return String
     */
    public String getTotalPage() {
        int totalrow = 0;
        try {
            totalrow = Integer.parseInt(this.totalRow);
        } catch (Exception ex) {
        }
        // Ceiling division: 27 rows at 13 per page gives 27 / 13 = 2 with remainder 1, so "3",
        // while 26 rows gives "2". A non-numeric pageSize throws NumberFormatException and "0"
        // throws ArithmeticException.
        if (totalrow % Integer.parseInt(this.pageSize) == 0)
            return totalrow / Integer.parseInt(this.pageSize) + "";
        else
            return totalrow / Integer.parseInt(this.pageSize) + 1 + "";
    }
    /**
     * getTotalRow:
     *
     * @return String
     */
    public String getTotalRow() {
        return totalRow;
    }
    /**
     * reset:
     *
     * @param actionMapping ActionMapping
     * @param httpServletRequest HttpServletRequest
     */
    public void reset(ActionMapping actionMapping,
                      HttpServletRequest httpServletRequest) {
    }
    /**
     * setPageNo:
     *
     * @param pageNo String
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
    /**
     * setPageSize:
     *
     * @param pageSize String
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
    /**
     * setTotalRow:
     *
     * @param totalRow String
     */
    public void setTotalRow(String totalRow) {
        this.totalRow = totalRow;
    }
    /**
     * validate:
     *
     * @param actionMapping ActionMapping
     * @param httpServletRequest HttpServletRequest
     * @return ActionErrors
     */
    public ActionErrors validate(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        // Returning null tells Struts no errors were found.
        return null;
    }
}
