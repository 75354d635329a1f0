/*
 * Handles a two-file batch upload of terminals and TACs. It parses both fixed-width text files
 * line by line into InsertTacBatchForm rows, checks them against each other, and then hands
 * everything to UpdateManager.insertTacBatch. The terminal file is read first. Its trademark and
 * device-type rows fill two maps keyed by terminal ID. Those maps are then used to validate every
 * TAC line. Each kind of failure forwards to its own error mapping. On success, the number of
 * distinct terminals with a trademark and the count returned by the manager go into the request.
 */
package com.jalnovia.yjreport.imei.update.action;

import com.jalnovia.yjreport.imei.ImeiConstant;
import com.jalnovia.yjreport.imei.update.UpdateManager;
import com.jalnovia.yjreport.imei.update.form.InsertTacBatchForm;
import com.jalnovia.yjreport.imei.update.form.NewTacBatchActionForm;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * TAC批导入
 * */
public class NewTacBatchAction extends Action{
	public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {
		
		NewTacBatchActionForm form = (NewTacBatchActionForm) actionForm;
		
		HttpSession session=request.getSession();
		String proposer=(String) session.getAttribute("userName");

		String savePath = servlet.getServletContext().getRealPath("/upload");
		FormFile tacFile = form.getTacFile();
		FormFile terminalFile = form.getTerminalFile();
		
		if(	null==tacFile||null==terminalFile){
			return mapping.findForward("error");
		}
		
		String tacFileName = tacFile.getFileName();
		String terminalFileName = terminalFile.getFileName();
		
		BufferedReader tacIn = null;
		BufferedReader terminalIn = null;
		try{
			 InputStream tacStreamIn = tacFile.getInputStream();
			 // InputStreamReader without a charset decodes the upload with the platform default
			 // encoding.
			 tacIn = new BufferedReader(new InputStreamReader(tacStreamIn));
			 
			 InputStream terminalStreamIn = terminalFile.getInputStream();
			 terminalIn = new BufferedReader(new InputStreamReader(terminalStreamIn));
				 
			 String terminalLine = terminalIn.readLine();
			 Integer totalnumber;
			 ArrayList terminalArr = new ArrayList();
			 ArrayList tacArr = new ArrayList();
			 HashMap  tradeMarkArr = new HashMap();
			 HashMap  deviceTypeArr = new HashMap();
			 String terminalRowNo = "";
			 
			 
			 //terminal文件内容校验
			 try {
				while(terminalLine != null)
				{
					// The nine-character marker is appended so that the last column can run to
					// length-9 even when the line has nothing after the fixed columns.
					terminalLine = terminalLine + "&&&###***";
					// 48 with the marker means at least 39 raw characters, exactly the fixed
					// columns up to the description; a 39-character line gives an empty
					// description, substring(39,39).
					if(terminalLine.length() < 48){
						// On a short line the quoted raw line replaces the row number, so the
						// error page shows the offending text.
						terminalRowNo = "\""+terminalLine.substring(0,terminalLine.length()-9) + "\"";
						throw new Exception(terminalRowNo);
					}
					InsertTacBatchForm form2 = new InsertTacBatchForm();
					// Fixed columns: 0–8 row number, 8–24 terminal ID, 24–30 attribute ID, 30–39
					// attribute value, 39 to the end description.
					terminalRowNo = terminalLine.substring(0,8).trim();
					form2.setTerminalRowNo(terminalRowNo);//终端导入批次信息
					
					String trmnl_eqmnt_id = terminalLine.substring(8,24).trim();
					form2.setTrmnl_eqmnt_id(trmnl_eqmnt_id);
					
					String attrid_id = terminalLine.substring(24,30).trim();
					form2.setattrid_id(attrid_id);
					
					String attr_val = terminalLine.substring(30,39).trim();
					form2.setAttr_val(attr_val);
					
					String attr_val_des = terminalLine.substring(39,terminalLine.length()-9).trim();
					form2.setAttr_val_des(attr_val_des);	
					
					terminalArr.add(form2);
					
					//把属性id为tradeMark的放入MAP，作为TAC校验用
					if(attrid_id.equals(ImeiConstant.tradeMark.trim())){
						//品牌不能为空
						if("".equals(attr_val_des.trim())){
							// Any trademark row with a blank description rejects the whole upload
							// before anything is written.
							return mapping.findForward("newtacbatcherror1");
						}
						// Keyed by terminal ID, so a repeated trademark row for the same terminal
						// overwrites the earlier one.
						tradeMarkArr.put(trmnl_eqmnt_id,attr_val_des);
					}					
					if(attrid_id.equals(ImeiConstant.deviceTypeCdAtt.trim())){
						deviceTypeArr.put(trmnl_eqmnt_id,attr_val_des);
					}
					
					terminalLine = terminalIn.readLine();
				}

				 // Counts distinct terminal IDs that have a trademark, not lines in the file.
				 totalnumber = Integer.valueOf(Integer.toString(tradeMarkArr.size()));
			} catch (Exception e) {
				// Any exception in the terminal loop lands here; terminalRowNo holds either the
				// quoted short line or the last row number parsed.
				request.setAttribute("terminalRowNo", terminalRowNo);
				return mapping.findForward("newtacbatcherror3");
			}
			
			
			Iterator it = tradeMarkArr.keySet().iterator();
			String tradeMarkTer; 
			String deviceTypeTer;
			// Every terminal that has a trademark must also have a device-type row, otherwise the
			// upload is rejected.
			while(it.hasNext()){
				
				String key = (String)it.next();
				deviceTypeTer = (String)deviceTypeArr.get(key);
				if(deviceTypeTer==null){
					return mapping.findForward("newtacbatcherror1");
				}
			}
			 
			 //tac
			 String tacLine = tacIn.readLine();
			 boolean tacflag = false;
			 Integer errnumber;
			 try 
			 {
			 	while(tacLine != null){
			 		
				 	tacLine = tacLine + "&&&###***";
				 	
				 	// 43 with the marker means at least 34 raw characters: 0–8 row number, 8–17
				 	// TAC, 17 to the end terminal ID.
				 	if(tacLine.length() < 43){
				 		throw new Exception("\"" + tacLine.substring(0, tacLine.length() - 9)
	 							+ "\"");
				 	}
				 	
			 		InsertTacBatchForm form2 = new InsertTacBatchForm();
					String tacRowNo = tacLine.substring(0,8).trim();
					form2.setTacRowNo(tacRowNo);//tac导入批次信息
					
					String imeiTac = tacLine.substring(8,17).trim();
					form2.setImeitac(imeiTac);
					
					String trmnl_eqmnt_id = tacLine.substring(17,tacLine.length()-9).trim();
					form2.setTrmnl_eqmnt_id(trmnl_eqmnt_id);		
					tacArr.add(form2);

					tradeMarkTer = (String)tradeMarkArr.get(trmnl_eqmnt_id);
					// A TAC whose terminal has no trademark in the terminal file is only flagged,
					// so the whole file is still parsed before rejecting.
					if(tradeMarkTer==null){
						tacflag = true;
					}
					tacLine = tacIn.readLine();
			 	}
			 	if(tacflag){
			 		return mapping.findForward("newtacbatcherror2");
			 	}
				 
			 	//将arraylist、tradeMarkArr传递给manager处理
			 	UpdateManager manager = UpdateManager.getInstance();
			 	// Reached only when both files passed every check; the manager writes them in one
			 	// transaction.
			 	errnumber = Integer.valueOf(Integer.toString(manager.insertTacBatch(terminalArr,tacArr,tradeMarkArr,deviceTypeArr,proposer,form.getProv())));
			 } catch (Exception ex1) {
				ex1.printStackTrace();
				request.setAttribute("e", ex1.toString());
				return mapping.findForward("error");
			}
			 
			request.setAttribute("totalnumber", totalnumber);
			request.setAttribute("errnumber", errnumber);
			return mapping.findForward("newtacbatch");
			
		}catch(FileNotFoundException ex){
            request.setAttribute("e", ex.toString());
            return  mapping.findForward("error");
        }catch(IOException ex){
        	request.setAttribute("e", ex.toString());
        	return  mapping.findForward("error");
        }finally{
        	try{ if(tacIn!=null) tacIn.close(); }catch(IOException ex){}
        	try{ if(terminalIn!=null) terminalIn.close(); }catch(IOException ex){}
        }
	
	}
	
	

}
