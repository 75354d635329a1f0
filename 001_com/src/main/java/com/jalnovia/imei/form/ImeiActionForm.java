/*
 * Carries list-paging state between Struts requests as strings: a total row count (empty by
 * default), the current page (default "1") and the page size (default "13"). It derives the page
 * count from the total and the size. Validation and reset both do nothing, so the fields keep
 * whatever was set before.
 */
package com.jalnovia.imei.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ImeiActionForm extends ActionForm {
    
    private String totalRow = "";
    
    private String pageNo = "1";
    
    private String pageSize = "13" ;

    /**
     * 不做校验
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // Returning null tells Struts there are no errors, so every submitted value is accepted as
        // it is.
        return null;
    }

    public void reset(ActionMapping actionMapping, HttpServletRequest servletRequest) {
    }
    
    /**
     * 取得当前页
     * @return 当前页号
     */
    public String getPageNo(){
        return pageNo;
    }
    
    /**
     * 取得每页记录数
     * @return 每页记录数
     */
    public String getPageSize(){
        return pageSize;
    }
    
    /**
     * 取得总记录数
     * @return 总记录数
     */
    public String getTotalRow(){
        return totalRow;
    }
    
    /**
     * 取得总页数
     * @return 总页数
     */    
    public String getTotalPage(){
        // Rounds up. 27 rows at size 13 gives 27/13 = 2 with remainder 1, so "3"; 26 rows gives
        // exactly "2". A blank or non-numeric total counts as 0 and yields "0". A non-numeric page
        // size throws NumberFormatException, and "0" throws ArithmeticException.
        int totalrow = 0;
        try{
            totalrow = Integer.parseInt(this.totalRow);
        }catch(Exception e){
            ;
        }
        if(totalrow%Integer.parseInt(pageSize) == 0){
            return totalrow/Integer.parseInt(pageSize)+"";
        }else{
            return (totalrow/Integer.parseInt(pageSize)+1)+"";
        }
    }
    
    /**
     * 设置总记录数
     * @param totalRow
     */
    public void setTotalRow(String totalRow){
        this.totalRow = totalRow;
    }
    
    /**
     * 设置每页记录数
     * @param pageSize
     */
    public void setPageSize(String pageSize){
        this.pageSize = pageSize;
    }
    
    /**
     * 设置当前页
     * @param pageNo
     */
    public void setPageNo(String pageNo){
        this.pageNo = pageNo;
    }
}
