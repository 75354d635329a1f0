/*
 * Completes a TAC batch insert that TacBatchAlertAction deferred after finding TACs that already
 * exist. It reads the parsed terminal rows, TAC rows, trade-mark and device-type maps and province
 * from the session keys that action stored, and removes those keys at once so they are used by
 * only one request. It then passes them, together with the proposer, to
 * UpdateManager.insertTacBatch and shows the returned count on "newtacbatch".
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.update.UpdateManager;
import com.jalnovia.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TacBatchUpdateAction extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form , HttpServletRequest request, HttpServletResponse response) {
        
        HttpSession session = request. getSession();
        Integer  errnumber = new Integer(0);
        UpdateManager manager = null;
		
        ArrayList   terminalArr = (ArrayList)session.getAttribute("terminal");
        ArrayList   tacArr = (ArrayList)session.getAttribute("tacArr");
        HashMap deviceTypeArr = (HashMap)session.getAttribute("deviceTypeArr");
        HashMap  tradeMarkArr = (HashMap) session.getAttribute("tradeMarkArr");
        String prov =(String) session.getAttribute("prov");
        session.removeAttribute("terminal");
        session.removeAttribute("tacArr");
        session.removeAttribute("tradeMarkArr");
        session.removeAttribute("deviceTypeArr");
        session.removeAttribute("prov");
        String proposer  = (String)session.getAttribute("userName");
        
        // A missing user name is replaced by a fixed placeholder converted with
        // Utilities.UnicodeToGBK.
        if ( proposer == null ) {
            proposer = Utilities.UnicodeToGBK("未知");
        }
        			
        manager = UpdateManager.getInstance();
        try{
             // Any exception from the insert is printed, and its text is put under "e" for the
             // error page.
             errnumber  = new Integer(Integer.toString(manager.insertTacBatch(terminalArr,tacArr,tradeMarkArr ,deviceTypeArr,proposer ,prov)));
        }
        catch (NumberFormatException e){
            e.printStackTrace();
            request.setAttribute("e", e.toString());
            return  mapping.findForward("error");
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("e", e.toString());
            return  mapping.findForward("error");
        }	
        // Only errnumber is set here; totalnumber is set only on the direct path in
        // TacBatchAlertAction.
        request.setAttribute("errnumber",errnumber);
	    return (mapping.findForward("newtacbatch"));
	}
}
