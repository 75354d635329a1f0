/*
 * Handles a batch upload of two fixed-width text files: a terminal attribute file and a TAC file.
 * The terminal file is parsed in full first, collecting rows plus trade-mark and device-type
 * values keyed by terminal equipment id, and then each TAC row is checked against the trade-mark
 * map. If every row resolves, each TAC is looked up for an existing record. Any repeats park the
 * parsed data in the session and forward to an alert page; otherwise UpdateManager inserts the
 * batch and the counts are shown.
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.update.CheckRepeatedTac;
import com.jalnovia.imei.update.UpdateManager;
import com.jalnovia.imei.update.form.InsertTacBatchForm;
import com.jalnovia.imei.update.form.NewTacBatchActionForm;
import com.belvavo.db.utils.Db;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class TacBatchAlertAction extends Action {
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
       NewTacBatchActionForm tempForm=(NewTacBatchActionForm)actionForm;
       HttpSession  session=request.getSession();
       String proposer=(String)session.getAttribute("userName");
       String webroot=servlet.getServletContext().getRealPath("/upload");
       FormFile tacFile=tempForm.getTacFile();
       FormFile terminalFile=tempForm.getTerminalFile();
       Integer totalnumber=new Integer(0);
       Integer errnumber=new Integer(0);
       String terminalRowNo="";
       // Both uploads are required; a missing one forwards to "error" before any stream is opened.
       if(tacFile==null || terminalFile==null){
           return actionMapping.findForward("error");
       }
       String tacname=tacFile.getFileName();
       String terminalname=terminalFile.getFileName();
       
         InputStream tacStreamIn=null;
         InputStream terminalStreamIn=null;
         try{
            tacStreamIn=tacFile.getInputStream();
            BufferedReader tacIn=new BufferedReader(new InputStreamReader(tacStreamIn));
            terminalStreamIn=terminalFile.getInputStream();
            BufferedReader terminalIn=new BufferedReader(new InputStreamReader(terminalStreamIn));
            String terminalLine=terminalIn.readLine();
            
            ArrayList terminalArr=new ArrayList();
            ArrayList tacArr=new ArrayList();
            HashMap tradeMarkArr=new HashMap();//存放trade_mark
            HashMap deviceTypeArr=new HashMap();//存放device_type
            while (terminalLine!=null){
              // The nine-character suffix lets every bound below be written from the padded
              // length; subtracting 9 recovers the raw line's end.
              terminalLine=terminalLine+"&&&###***";
                try{
                	//行太短时以整行内容作为出错行号
                	if(terminalLine.length()<48){
                		// A raw line under 39 characters cannot hold the fixed columns, so its
                		// quoted text is reported instead of a row number; raw "12" pads to length
                		// 11 and reports "\"12\"".
                		terminalRowNo="\""+terminalLine.substring(0,terminalLine.length()-9)+"\"";
                		throw new Exception(terminalRowNo);
                	}
                	// Raw columns are 0-7 row number, 8-23 equipment id, 24-29 attribute id, 30-38
                	// value, and 39 to the end description. The row number is stored first so a
                	// later failure on this line still reports it.
                	terminalRowNo=terminalLine.substring(0,8).trim();
                	String trmnl_eqmnt_id=terminalLine.substring(8,24).trim();
                	String attrid_id=terminalLine.substring(24,30).trim();
                	String attr_val=terminalLine.substring(30,39).trim();
                	// The end index 39 + (padded length - 48) equals the raw length; a
                	// 50-character raw line pads to 59 and gives substring(39, 50), excluding the
                	// suffix.
                	String attr_val_des=terminalLine.substring(39,39+(terminalLine.length()-48)).trim();
                	InsertTacBatchForm aTacBatchActionForm=new InsertTacBatchForm();
                    aTacBatchActionForm.setTerminalRowNo(terminalRowNo);
	            	aTacBatchActionForm.setTrmnl_eqmnt_id(trmnl_eqmnt_id);
	            	aTacBatchActionForm.setattrid_id(attrid_id);
	            	aTacBatchActionForm.setAttr_val(attr_val);
	            	aTacBatchActionForm.setAttr_val_des(attr_val_des);
                    terminalArr.add(aTacBatchActionForm);
                    // A trade-mark attribute with a blank description aborts the whole upload;
                    // otherwise a later line for the same id replaces the earlier description.
                    if(attrid_id.equals(ImeiConstant.tradeMark.trim()))
                    	{ 
                    	  if("".equals(attr_val_des.trim()))
                    	  {
                    		  return actionMapping.findForward("newtacbatcherror1");	  
                    	  }
                    	  tradeMarkArr.put(trmnl_eqmnt_id, attr_val_des);
                    	}
                    if(attrid_id.equals(ImeiConstant.deviceTypeCdAtt.trim()))
                    	deviceTypeArr.put(trmnl_eqmnt_id, attr_val_des);
                	  terminalLine=terminalIn.readLine();
                 
                }
                catch(Exception e){
                	// Any exception on a terminal line, including the deliberate one for short
                	// lines or a failed readLine, forwards to newtacbatcherror3 with that row
                	// number.
                	request.setAttribute("terminalRowNo",terminalRowNo);
            	    return actionMapping.findForward("newtacbatcherror3");
                }
            }
            // The total counts distinct terminal ids that carried a trade-mark attribute, not
            // lines in either file.
            totalnumber=new Integer(tradeMarkArr.size());
            Collection tradeMark = tradeMarkArr.keySet();  
            Iterator iterator = tradeMark.iterator();  
            String tradeMarkTer;
            String imeiTac;
            String trmnl_eqmnt_id;
            boolean tacflag=false;//判断tac表里的trade_mark是否都在终端属性表里
            String tacLine=tacIn.readLine();
            try{
            while (tacLine!=null){
            	// Same padding scheme: raw columns 0-7 row number, 8-16 TAC, 17 to the end
            	// equipment id. A raw line under 34 characters throws with its quoted text, which
            	// the outer handler sends to "error".
            	tacLine=tacLine+"&&&###***";
                 if( tacLine.length()<43)
            	 throw new Exception("\""+tacLine.substring(0,tacLine.length()-9)+"\"");
                 InsertTacBatchForm aTacBatchActionForm=new InsertTacBatchForm();
                 String tacRowNo=tacLine.substring(0,8).trim();
                 aTacBatchActionForm.setTacRowNo(tacRowNo);
                 imeiTac=tacLine.substring(8,17).trim();
                 aTacBatchActionForm.setImeitac(imeiTac);
                 trmnl_eqmnt_id=tacLine.substring(17,17+(tacLine.length()-26)).trim();
                 aTacBatchActionForm.setTrmnl_eqmnt_id(trmnl_eqmnt_id);
                 tacArr.add(aTacBatchActionForm);
                 
                 tradeMarkTer=(String)tradeMarkArr.get(trmnl_eqmnt_id); //取tac 表里每一行的trade_mark，能取到flag不变，否则为true
                 if (tradeMarkTer==null)//如果终端交换文件中不含tac表里的任一行的trade_mark，则数据库不能执行
                   tacflag=true;
                
                 tacLine=tacIn.readLine();
              }
                 // Any TAC row whose id has no trade mark blocks the whole batch; the full file is
                 // still read before this check.
                 if(tacflag)
                 	return actionMapping.findForward("newtacbatcherror2");
                 else
                 {
                 //在这里判断tac是否已经存在
                	 int length=tacArr.size();
                	 HashMap repeatedResult=new HashMap();
                	 List repeatedTacsList=new ArrayList();
                	 List repeatedTac=null;
                	 // The pooled connection is released in the finally block even if a repeat
                	 // check throws.
                	 Connection connection = Db.getC3p0Con();
                	 try{
                	 if(length>0){
                	 for(int j=0;j<length;j++){
                		 InsertTacBatchForm currForm =(InsertTacBatchForm)tacArr.get(j);
                		 String currTac = currForm.getImeitac().trim();
                		 
                		 // Each TAC is looked up on its own; a non-empty result is kept under that
                		 // TAC and the TAC is listed in upload order for display.
                		 repeatedTac=CheckRepeatedTac.getRepeatedTacs(currTac,null);
                 			int repeatedLength=repeatedTac.size();
                 			if(repeatedLength>0){//已经存在
                 				repeatedResult.put(currTac,repeatedTac);
                 				repeatedTacsList.add(currTac);
                 			}
                 			
                	 }
                	 }
                	 
                	 
                	 }
                	 finally{
            try{
		    	 Db.close(connection);
		     }
		     catch(Exception e)
		     {
		    	 e.printStackTrace();
		     }
                	 }
		    
                 // When any TAC already exists nothing is inserted; the parsed lists, both maps
                 // and the province go into the session, where they outlive this request.
                 if(repeatedResult.size()>0)
                 {
                	 request.setAttribute("repeatedResult",repeatedResult);
                	 request.setAttribute("repeatedTacs",repeatedTacsList);
                	 request.setAttribute("tacType","tacBatch");
                	 session.setAttribute("terminal",terminalArr);
                     session.setAttribute("tacArr",tacArr);
                     session.setAttribute("tradeMarkArr",tradeMarkArr);
                     session.setAttribute("deviceTypeArr",deviceTypeArr);
                     session.setAttribute("prov",tempForm.getProv());
                     return actionMapping.findForward("alert");
                 }
                 UpdateManager updateManager = UpdateManager.getInstance();
                 // The int from insertTacBatch is reported as errnumber next to totalnumber.
                 errnumber=new Integer(updateManager.insertTacBatch(terminalArr, tacArr,tradeMarkArr,deviceTypeArr,proposer,tempForm.getProv()));
                 }
            }
            catch(Exception e){
            	e.printStackTrace();
            	request.setAttribute("e",e.toString());
            	return actionMapping.findForward("error");
            }
        }
        catch(FileNotFoundException e)
        {   request.setAttribute("e",e.toString());  
            return actionMapping.findForward("error");
        }
        catch(IOException e)
        {   request.setAttribute("e",e.toString());  
            return actionMapping.findForward("error");
        }
        finally
        {
            closeQuietly(tacStreamIn);
            closeQuietly(terminalStreamIn);
        }
        request.setAttribute("totalnumber",totalnumber);
        request.setAttribute("errnumber",errnumber);
        return actionMapping.findForward("newtacbatch");
    }

    /**
     * Prints a close failure instead of rethrowing, so it cannot replace the forward already
     * chosen.
     */
    private static void closeQuietly(InputStream in){
        if(in!=null){
            try{
                in.close();
            }
            catch(IOException e){
                e.printStackTrace();
            }
        }
    }
}
