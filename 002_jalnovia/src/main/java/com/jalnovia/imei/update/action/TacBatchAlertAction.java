/*
 * Checks an uploaded pair of fixed-width text files, a terminal-attribute file and a TAC file, and
 * then either inserts them as one batch or holds them for confirmation. The terminal file is
 * parsed first into row forms and into two maps keyed by terminal equipment id, one for trade
 * marks and one for device types. The TAC file is parsed next, and every TAC row must name an
 * equipment id that has a trade mark. Each TAC is then looked up through CheckRepeatedTac: if any
 * already exist, the parsed data is stored in the session under keys that TacBatchUpdateAction
 * reads back, and the request forwards to "alert"; otherwise UpdateManager.insertTacBatch runs at
 * once.
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.update.CheckRepeatedTac;
import com.jalnovia.imei.update.UpdateManager;
import com.jalnovia.imei.update.form.InsertTacBatchForm;
import com.jalnovia.imei.update.form.NewTacBatchActionForm;
import com.jalnovia.yjreport.database.DBAccess;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class TacBatchAlertAction extends Action {
  
public ActionForward execute(ActionMapping mapping, ActionForm form , HttpServletRequest request, HttpServletResponse response) {
        
	NewTacBatchActionForm tacBatchForm = (NewTacBatchActionForm)form ;
	HttpSession session = request. getSession();
    String proposer  = (String)session.getAttribute("userName");
    String tacPath = servlet.getServletContext().getRealPath("/upload");
    	FormFile  tacFile = tacBatchForm.getTacFile();
    	FormFile  terminalFile = tacBatchForm.getTerminalFile();
    	
        String tacFileName = "";
        String terminalFileName = "";
        // Both uploads are required; if either one is missing, the request goes straight to the
        // "error" forward.
        if ( tacFile!=null && terminalFile!=null ){
        	tacFileName = tacFile.getFileName();
        	terminalFileName = terminalFile.getFileName();
        }
        else{
        	return  mapping.findForward("error");
        }
        
        // These are left unassigned: only the normal parse-and-insert path sets both, and every
        // other path returns early, so both are set by the time they are written to the request at
        // the end.
        Integer  totalnumber;
        Integer  errnumber;
        BufferedReader tacIn = null;
        BufferedReader terminalIn = null;
        Connection conn = null;
        
        try {
        	InputStream  tacStreamIn = tacFile.getInputStream();
        	tacIn = new BufferedReader(new InputStreamReader(tacStreamIn));
        	
        	InputStream terminalStreamIn = terminalFile.getInputStream();
        	terminalIn = new BufferedReader(new InputStreamReader(terminalStreamIn));
        	String terminalLine = null;
        	terminalLine = terminalIn.readLine();
        	
        	ArrayList terminalArr = new ArrayList();
        	ArrayList tacArr = new ArrayList();
        	HashMap tradeMarkArr = new HashMap();
        	HashMap deviceTypeArr = new HashMap();
        	
        	String terminalRowNo = "";
        	try{
        		while( terminalLine!=null ){
        			// A 9-character sentinel is appended so every substring below stays in bounds
        			// and the last field can be cut at length()-9; the threshold of 48 therefore
        			// means the raw line must be at least 39 characters long.
        			terminalLine =terminalLine + "&&&###***";
        			if( terminalLine.length()<48) {
        				// For a short line, the reported value is the whole raw line in quotes
        				// rather than a row number; the throw lands in the catch below, which
        				// reports terminalRowNo.
        				terminalRowNo = "\""+terminalLine.substring(0,terminalLine.length()-9) +"\"";
        				throw(new Exception(terminalRowNo));
        			}
            		InsertTacBatchForm insertTacBatchForm = new InsertTacBatchForm();
                	
            		// The raw line has fixed columns: 0–8 row number, 8–24 equipment id, 24–30
            		// attribute id, 30–39 attribute value, and 39 to the end description; each
            		// field is trimmed.
            		terminalRowNo = terminalLine.substring(0,8).trim();
            		insertTacBatchForm.setTerminalRowNo(terminalRowNo);
            		String trmnl_eqmnt_id = terminalLine.substring(8,24).trim();
            		insertTacBatchForm.setTrmnl_eqmnt_id(trmnl_eqmnt_id);
            		String attrid_id = terminalLine.substring(24,30).trim();
            		insertTacBatchForm.setattrid_id(attrid_id);
            		String attr_val = terminalLine.substring(30,39).trim();
            		insertTacBatchForm.setAttr_val(attr_val);
            		String  attr_val_des = terminalLine.substring(39,terminalLine.length()-9).trim();
            		insertTacBatchForm.setAttr_val_des(attr_val_des);
            		
            		terminalArr.add(insertTacBatchForm);
            		// A trade-mark row must carry a description. The map is keyed by equipment id,
            		// so a repeated id keeps the last value.
            		if(attrid_id.equals(ImeiConstant.tradeMark.trim())){
                    	 if("".equals(attr_val_des.trim())) return  mapping.findForward("newtacbatcherror1");
                         tradeMarkArr.put(trmnl_eqmnt_id ,attr_val_des);
                    }
            		if(attrid_id.equals(ImeiConstant.deviceTypeCdAtt.trim())){
            			deviceTypeArr.put(trmnl_eqmnt_id ,attr_val_des);
                    }
            		terminalLine = terminalIn.readLine();
            	}
        		// totalnumber counts distinct equipment ids that have a trade-mark row, not lines
        		// read; for example, three lines for one id with one trade-mark row give 1.
        		totalnumber = new Integer(Integer.toString(tradeMarkArr.size()));
        	}
        	catch(Exception readex){
            	request.setAttribute("terminalRowNo",terminalRowNo);
       	 		return  mapping.findForward("newtacbatcherror3");
            }
        	
//        	 checkTrandeMark
        	Set tradeMarkSet = tradeMarkArr.keySet();
        	Iterator it = tradeMarkSet.iterator();
        	boolean tacflag = false;
        	String tacLine = null;
        	tacLine = tacIn.readLine();
        	// Exceptions in this block, including the short-line throw whose message is the quoted
        	// line, fall through to the outer catch and the generic "error" forward.
        	try{
        		while( tacLine!=null ){
            		tacLine =tacLine + "&&&###***";
            		// After the sentinel, 43 means at least 34 raw characters: 0–8 row number,
            		// 8–17 TAC, and 17 to the end equipment id.
            		if( tacLine.length()<43) throw(new Exception("\""+tacLine.substring(0,tacLine.length()-9) +"\""));
            		InsertTacBatchForm insertTacBatchForm = new InsertTacBatchForm();
                	
            		String tacRowNo = tacLine.substring(0,8).trim();
            		insertTacBatchForm.setTacRowNo(tacRowNo);
            		String  imeiTac = tacLine.substring(8,17).trim();
            		insertTacBatchForm.setImeitac(imeiTac);
            		String trmnl_eqmnt_id = tacLine.substring(17,tacLine.length()-9).trim();
            		insertTacBatchForm.setTrmnl_eqmnt_id(trmnl_eqmnt_id);
            	
            		tacArr.add(insertTacBatchForm);
            		
            		// A TAC row whose equipment id has no trade-mark entry sets the flag, but the
            		// whole file is still read before the batch is rejected with
            		// "newtacbatcherror2".
            		String tradeMarkTer  = (String) tradeMarkArr.get(trmnl_eqmnt_id);
            	 	if(tradeMarkTer ==null ){
            	 		tacflag = true;
            	 	}
            		tacLine = tacIn.readLine();
            	}
        		
            	if(tacflag)
            		return  mapping.findForward("newtacbatcherror2");
        	
            	int length = tacArr.size();
            	HashMap repeatedResult = new HashMap(); 
            	List repeatedTString = new ArrayList();
            	// This connection serves only the repeated-TAC lookups and is freed in the finally
            	// block.
            	conn = DBAccess.getConn();
            	
            	if( length>0){
            		for(int j=0;j<length;j++){
                		InsertTacBatchForm currForm = (InsertTacBatchForm) tacArr.get(j);
                		String currTac = currForm.getImeitac().trim() ;
                		// Each TAC is queried separately, so a TAC that appears twice in the file
                		// is queried twice, overwrites its map entry and is listed twice in
                		// repeatedTString.
                		List repeatedTac = CheckRepeatedTac.getRepeatedTacs(conn,currTac);
                		int  repeatedLength = repeatedTac.size();
                		if(repeatedLength >0){
                			repeatedResult.put(currTac,repeatedTac);
                			repeatedTString.add(currTac);
                		}
                	}
            	}
            	// Any existing TAC stops the insert: the matches go to the request for display,
            	// and the parsed data goes to the session for the confirming request.
            	if(repeatedResult.size()>0){
            		request.setAttribute("repeatedResult",repeatedResult);
                	request.setAttribute("repeatedTacs",repeatedTString);
                	request.setAttribute("tacType","tacBatch");
    				session.setAttribute("terminal",terminalArr);
            		session.setAttribute("tacArr",tacArr);
            		session.setAttribute("tradeMarkArr",tradeMarkArr);
            		session.setAttribute("deviceTypeArr",deviceTypeArr);
            		session.setAttribute("prov",tacBatchForm.getProv());
            		return mapping.findForward("alert");
            	}
            	UpdateManager manager = UpdateManager.getInstance();
            	// With no repeats, the batch is inserted directly and the manager's int result
            	// becomes errnumber.
            	errnumber = new Integer(Integer.toString(manager.insertTacBatch(terminalArr,tacArr,tradeMarkArr ,deviceTypeArr,proposer ,tacBatchForm.getProv())));
        	}
        	catch(Exception ex1) {
        		ex1.printStackTrace();
        		request.setAttribute("e", ex1.toString());
        		return  mapping.findForward("error");
        	}
        }
        catch(FileNotFoundException ex) {
        	request.setAttribute("e", ex.toString());
        	return  mapping.findForward("error");
        }	
        catch(IOException ex) {
        	request.setAttribute("e", ex.toString());
        	return  mapping.findForward("error");
        }
        finally {
        	try { if (tacIn != null) tacIn.close(); } catch (IOException closeEx) {}
        	try { if (terminalIn != null) terminalIn.close(); } catch (IOException closeEx) {}
        	DBAccess.freeConnection(conn);
        }
        
        request.setAttribute("totalnumber",totalnumber);
        request.setAttribute("errnumber",errnumber);
        return mapping.findForward("newtacbatch");
    }

}
