/*
 * Struts form bound to the TAC batch upload page, carrying the two uploaded files, the proposer
 * and the province; the batch action reads both files and the province from it.
 */
package com.jalnovia.imei.update.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class NewTacBatchActionForm extends ActionForm
{
    private FormFile tacFile;
    private FormFile terminalFile;
    private String proposer;
    private String prov;
    
	public FormFile getTacFile()
    {
    return tacFile;
    }
    public void setTacFile(FormFile file)
    {
    tacFile= file;
    }
    public FormFile getTerminalFile(){
        return terminalFile;
    }
    public void setTerminalFile(FormFile terminalFile){
        this.terminalFile= terminalFile;
    }
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest){
               // Returning null reports no errors, so Struts always passes the request to the
               // action, which checks for missing files itself.
               return null;
    }
    
    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest){
    
    }
	public String getProposer() {
		return proposer;
	}
	public void setProposer(String proposer) {
		this.proposer = proposer;
	}
	public String getProv() {
		return prov;
	}
	public void setProv(String prov) {
		this.prov = prov;
	}
}
