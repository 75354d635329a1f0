/*
 * Base Struts form that holds paging state as strings: total row count (empty by default), current
 * page ("1" by default) and page size ("13" by default). validate returns null and reset does
 * nothing, so neither checks nor clears input; getTotalPage derives the page count from the row
 * count and page size.
 */
package com.jalnovia.yjreport.imei.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ImeiActionForm extends ActionForm {
	//总记录数
	private String totalRow = "";
	//第几页
	private String pageNo = "1";
	//每页几行
	private String pageSize = "13";
	
	public ImeiActionForm() {
		super();
	}

	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		return null;
	}

	public void reset(ActionMapping actionMapping, HttpServletRequest servletRequest) {
	}
	
	public String getPageNo(){
		return pageNo;
	}
	
	public String getPageSize(){
		return pageSize;
	}
	
	public String getTotalRow(){
		return totalRow;
	}
	
	/**
	 * Rounds up: with totalRow "27" and pageSize "13", 27 % 13 is 1, so it returns 2 + 1 = "3". An
	 * empty or non-numeric totalRow is treated as 0 and gives "0".
	 */
	public String getTotalPage(){
		int totalrow = 0;
		try{
			totalrow = Integer.parseInt(totalRow);
		}catch(Exception e){
			
		}	
		if(totalrow % Integer.parseInt(pageSize)==0)
			return totalrow/Integer.parseInt(pageSize)+"";
		else
			return totalrow/Integer.parseInt(pageSize)+1+"";
	}
	
	public void setTotalRow(String totalRow){
		this.totalRow = totalRow;
	}
	
	public void setPageSize(String pageSize){
		this.pageSize=pageSize;
	}
	
	public void setPageNo(String pageNo){
		this.pageNo=pageNo;
	}

}
