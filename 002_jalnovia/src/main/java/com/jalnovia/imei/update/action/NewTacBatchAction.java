/*
 * Handles batch upload of a terminal-configuration file and a TAC file, both fixed-width text, and
 * inserts them through UpdateManager in one call. The terminal file is parsed first into per-line
 * forms plus two maps keyed by equipment id, one for brand and one for device type, and every
 * branded equipment id must also have a device type. The TAC file is parsed next, and each line's
 * equipment id must have a brand from the first file. Only when both checks pass are the lists
 * passed to insertTacBatch; each failure kind has its own forward.
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.update.UpdateManager;
import com.jalnovia.imei.update.form.InsertTacBatchForm;
import com.jalnovia.imei.update.form.NewTacBatchActionForm;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class NewTacBatchAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm actionForm, 
            HttpServletRequest request, HttpServletResponse response) {
		
		NewTacBatchActionForm form = (NewTacBatchActionForm)actionForm;
		HttpSession session = request.getSession();
		// May be null if the session holds no user name; it is passed on unchanged.
		String proposer=(String) session.getAttribute("userName");
		
		this.servlet.getServletContext().getRealPath("/upload");
		
		FormFile tacFile = form.getTacFile();
		FormFile terminalFile = form.getTerminalFile();

		// Both files are required; if either is missing the user goes straight to "error".
		if (tacFile!=null&&terminalFile!=null) {
			
			tacFile.getFileName();
			terminalFile.getFileName();

			//终端配置表上传				
			BufferedReader tacIn = null;
			BufferedReader terminalIn = null;
			try {
				InputStream tacStreamIn = tacFile.getInputStream();
	            tacIn = new BufferedReader(new InputStreamReader(tacStreamIn));
	            
				InputStream terminalStreamIn = terminalFile.getInputStream();
	            terminalIn = new BufferedReader(new InputStreamReader(terminalStreamIn));
	            
				
				String terminalLine = terminalIn.readLine();

				ArrayList terminalArr = new ArrayList();
				ArrayList tacArr = new ArrayList();
				
				HashMap tradeMarkArr = new HashMap();//品牌信息
				HashMap deviceTypeArr = new HashMap();//品牌信息
				String terminalRowNo  = "";
				try{
				while(terminalLine != null) {
					// Appending the 9-character marker lets the free-text tail be cut with
					// length()-9, which removes exactly the marker again; a line shorter than 39
					// characters still makes the last substring throw, and the catch below reports
					// that line's row number.
					terminalLine = new StringBuffer().append(terminalLine).append("&&&###***").toString();
					InsertTacBatchForm insertTacBatchForm = new InsertTacBatchForm();
					// Column layout, half-open: 0-7 row number, 8-24 equipment id (character 7 is
					// skipped), 24-30 attribute id, 30-39 attribute value, 39 to end description.
					terminalRowNo = terminalLine.substring(0,7).trim();
					insertTacBatchForm.setTerminalRowNo(terminalRowNo);
					String trmnl_eqmnt_id = terminalLine.substring(8,24).trim();
					insertTacBatchForm.setTrmnl_eqmnt_id(trmnl_eqmnt_id);
					
					String attrid_id  = terminalLine.substring(24,30).trim();
					insertTacBatchForm.setattrid_id(attrid_id);
					
					String attr_val = terminalLine.substring(30,39).trim();
					insertTacBatchForm.setAttr_val(attr_val);
					
					String attr_val_des = terminalLine.substring(39,terminalLine.length()-9).trim();
					insertTacBatchForm.setAttr_val_des(attr_val_des);
					
					terminalArr.add(insertTacBatchForm);
					// A brand attribute with a blank description aborts the whole upload; for
					// repeated equipment ids the later line overwrites the earlier one in the map.
					if(attrid_id.equals(ImeiConstant.tradeMark.trim())){
							if ("".equals(attr_val_des.trim()))
									return mapping.findForward("newtacbatcherror1");
							else				
								tradeMarkArr.put(trmnl_eqmnt_id,attr_val_des);				
					}	
					if(attrid_id.equals(ImeiConstant.deviceTypeCdAtt.trim())){
						deviceTypeArr.put(trmnl_eqmnt_id,attr_val_des);				
					}
					terminalLine=terminalIn.readLine();
				}
				}catch(Exception readex){
					request.setAttribute("terminalRowNo", terminalRowNo);
					return mapping.findForward("newtacbatcherror3");
				}
				boolean flag = false;
				
				
            	// The first branded equipment id with no device-type line sends the user to the
            	// same error page used for a blank brand.
            	Set set = tradeMarkArr.keySet();
            	
            	for (Iterator it=set.iterator(); it.hasNext();) {	            		 
            		String trmnl_eqmnt_id=(String)it.next();
            		String devicetype_id=(String)deviceTypeArr.get(trmnl_eqmnt_id);
            		if(devicetype_id==null) {
            			flag = true;
            			break;
            		}
            	}	
            	if(flag) {
            		System.out.println("OK");
            		return mapping.findForward("newtacbatcherror1");
            	}
				String tacLine = tacIn.readLine();

				String tacRowNo = "";
				

				flag = false;

				// TAC layout: 0-7 row number, 7-17 TAC, 17 to end equipment id, so each line needs
				// at least 17 characters.
				while(tacLine != null){
					tacLine = new StringBuffer().append(tacLine).append("&&&###***").toString();
					InsertTacBatchForm insertTacBatchForm = new InsertTacBatchForm();
					tacRowNo = tacLine.substring(0,7).trim();
					insertTacBatchForm.setTacRowNo(tacRowNo);
					String imeiTac = tacLine.substring(7,17).trim();
					insertTacBatchForm.setImeitac(imeiTac);
					String trmnl_eqmnt_id = tacLine.substring(17,tacLine.length()-9).trim();
					insertTacBatchForm.setTrmnl_eqmnt_id(trmnl_eqmnt_id);
					
					tacArr.add(insertTacBatchForm);

					String tradeMarkTer = (String) tradeMarkArr.get(trmnl_eqmnt_id);
					// The loop does not stop at the first miss: every line is still parsed and
					// collected before the "newtacbatcherror2" forward.
					if(tradeMarkTer ==null){
						flag = true;
					}
					tacLine = tacIn.readLine();
				}
				if(flag) {
					return mapping.findForward("newtacbatcherror2");						
				}

				
				UpdateManager manager = UpdateManager.getInstance();
				Integer totalnumber;
				Integer errnumber;
				try {
					// totalnumber counts distinct branded equipment ids, not file lines; the
					// toString/valueOf round-trip just boxes the int.
					totalnumber =  Integer.valueOf(Integer.toString(tradeMarkArr.size()));
					
					errnumber = Integer.valueOf(Integer.toString(manager.insertTacBatch(terminalArr,tacArr,
							tradeMarkArr,deviceTypeArr, proposer,form.getProv())));
					request.setAttribute("totalnumber", totalnumber);
					request.setAttribute("errnumber", errnumber);							
				} catch (Exception ex1) {
					ex1.printStackTrace();	
					request.setAttribute("e",ex1.toString());
					return mapping.findForward("error");
				}					
			} 
			catch (FileNotFoundException ex) {
			request.setAttribute("e",ex.toString());
			return mapping.findForward("error");
			}
			catch (IOException ex) {
				request.setAttribute("e",ex.toString());
				return mapping.findForward("error");
			}
			finally {
				// Runs on every path out of the try, including the early returns for validation
				// errors.
				closeQuietly(tacIn);
				closeQuietly(terminalIn);
			}
			return mapping.findForward("newtacbatch");
		}
		else
			return mapping.findForward("error");
	}

	/**
	 * Swallows close errors so a failed close of one reader does not skip the other or replace the
	 * method's result.
	 */
	private static void closeQuietly(BufferedReader reader) {
		if (reader == null) {
			return;
		}
		try {
			reader.close();
		} catch (IOException e) {
		}
	}


	
}
