/*
 * Struts form that carries two uploaded files plus province and proposer text into an action; it
 * does no validation and clears nothing between requests.
 */
package com.jalnovia.yjreport.imei.update.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class NewTacBatchActionForm  extends ActionForm{

	private FormFile	tacFile;
	
	private FormFile terminalFile;
	
	private String                prov;
	public FormFile getTacFile()
	{
		return tacFile;
	}
	
	public void setTacFile(FormFile tacFile)
	{
		this.tacFile = tacFile;
	}
	public FormFile getTerminalFile() {
		return terminalFile;
	}

	public void setTerminalFile(FormFile terminalFile) {
		this.terminalFile = terminalFile;
	}

	/**
	 * Returning null tells Struts there are no errors, so any submission, including one with a
	 * missing file, reaches the action.
	 */
	public ActionErrors validate(
        ActionMapping actionMapping,
        HttpServletRequest httpServletRequest) {
		
		return null;

    }

	/**
	 * Empty, so fields keep their earlier values when Struts reuses this instance.
	 */
	public void reset(
			ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {

	}
	
	private String proposer;

	public String getProposer() {
		return proposer;
	}

	public void setProposer(String proposer) {
		this.proposer = proposer;
	}

	public String getProv(){
		return prov;
	}
	
	public void setProv(String prov){
		this.prov=prov;
	}
}
