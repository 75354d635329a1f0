/*
 * Form bean that adds eight text fields to ImeiActionForm, including row numbers kept as Strings;
 * every accessor stores or returns its field as given, with no parsing or validation.
 */
package com.jalnovia.yjreport.imei.update.form;

import com.jalnovia.yjreport.imei.form.ImeiActionForm;

public class InsertTacBatchForm extends ImeiActionForm {

	/**
	 * Row numbers are Strings, so callers must parse them and handle null or non-numeric values
	 * themselves.
	 */
	private String terminalRowNo; 
	private String  trmnl_eqmnt_id;
	private String  attrid_id;
	private String attr_val ;
	private String attr_val_des;
	private String  imeitac;
	private String tacRowNo;
	
	private String prov;
	
	public String getTerminalRowNo()
	{
		return terminalRowNo;
	}
	
	public void setTerminalRowNo(String terminalRowNo)
	{
		this.terminalRowNo = terminalRowNo;
	}
	
	public String getTrmnl_eqmnt_id()
	{
		return trmnl_eqmnt_id;
	}
	
	public void setTrmnl_eqmnt_id(String trmnl_eqmnt_id)
	{
		this.trmnl_eqmnt_id = trmnl_eqmnt_id;
	}
	
	/**
	 * This getter and setter are spelled in lower case after get/set; both share that spelling, so
	 * renaming only one would break the pair.
	 */
	public String getattrid_id()
	{
		return attrid_id;
	}
	public void setattrid_id(String attrid_id){
		this.attrid_id=attrid_id;
	}
	public String getAttr_val()
	{
		return attr_val;
	}
	
	public void setAttr_val(String attr_val)
	{
		this.attr_val = attr_val;
	}
	
	public String getAttr_val_des(){
		return attr_val_des;
	}
	
	public void setAttr_val_des(String attr_val_des){
		this.attr_val_des = attr_val_des;
	}
	
	public String getImeitac()
	{
		return this.imeitac;
	}
	
	public void setImeitac(String imeitac)
	{
		this.imeitac=imeitac;
		
	}
	
	public  String getTacRowNo(){
		return tacRowNo;
	}
	
	public void setTacRowNo(String tacRowNo){
		this.tacRowNo=tacRowNo;
	}
	
	public String getProv(){
		return this.prov;
	}
	
	public void setProv(String prov){
		this.prov=prov;
	}

}
