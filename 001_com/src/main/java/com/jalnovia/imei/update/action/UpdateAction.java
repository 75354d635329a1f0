/*
 * Dispatches a terminal-property form to UpdateManager by its action string and then picks the
 * result page from the same string. Before dispatch it fills a default proposer and trims the
 * trade-mark id; an exception during dispatch sends its message to the error page.
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.imei.update.UpdateManager;
import com.jalnovia.util.Utilities;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateAction extends Action {
    // 按action分派更新、删除或新增操作
    public ActionForward execute(ActionMapping actionMapping,ActionForm actionForm,HttpServletRequest request,HttpServletResponse response)
    {
        TerminalPropForm tempForm=(TerminalPropForm)actionForm;
        UpdateManager updateManager = UpdateManager.getInstance();
        HttpSession session=request.getSession();
        String proposer=(String)session.getAttribute("userName");
        String action="";
        // Without a userName in the session the proposer falls back to a fixed label converted to
        // GBK.
        if(proposer==null)
            proposer=Utilities.UnicodeToGBK("未知");
        // Every action except deleteterminal and insertterminal drops the first nine characters of
        // the trade-mark id, so "ABCDEFGHI123" becomes "123"; this runs before the try, so an id
        // shorter than nine characters throws past the error forward.
        if(tempForm.getAction().equals("deleteterminal")||tempForm.getAction().equals("insertterminal"));
        else
        { 
        String str=tempForm.getTradeMarkID().substring(9, tempForm.getTradeMarkID().length());
        tempForm.setTradeMarkID(str);
        }
        action=tempForm.getAction();
        try{
            if("updateprop".equals(action))
                updateManager.updateProp(tempForm,proposer);
	        else if("deletetac".equals(action))
                 updateManager.deleteTerminal(tempForm,proposer);
	        else if("deleteterminal".equals(action)){
	        	updateManager.deleteTerminal(tempForm,proposer);
	        }
	        else if("insertterminal".equals(action)){
	        	updateManager.updateProp(tempForm,proposer);
	        }
	        else if("inserttac".equals(action)){
	        	String devicetype=tempForm.getDeviceType();
	            // The device-type field holds the type, two characters that are dropped, then a
	            // 16-character terminal id: for a 25-character value the type is characters 0-6
	            // and the id 9-24.
	            tempForm.setDeviceType(devicetype.substring(0,devicetype.length()-18));
	            tempForm.setTerminalID(devicetype.substring(devicetype.length()-16,devicetype.length()));
	            updateManager.deleteTerminal(tempForm,proposer);
	        }
	        else if("approveupdate".equals(action))
	             updateManager.updateProp(tempForm,proposer);
	        else if("approvenewupdate".equals(action))
                updateManager.updateProp(tempForm,proposer);
        }
        catch(Exception e)
        {
            request.setAttribute("error",e.getMessage());
            return actionMapping.findForward("error");
        }
        // An action that matched no branch calls nothing on the manager and forwards to result.
        if("updateprop".equals(action)||"approveupdate".equals(action)||"approvenewupdate".equals(action))
        	return actionMapping.findForward("updateresult");
        else if("deletetac".equals(action))
        	return actionMapping.findForward("deleteTac");
        else if("deleteterminal".equals(action))
        	return actionMapping.findForward("deleteTerminal");
        else if("insertterminal".equals(action))
        	return actionMapping.findForward("insertterminal");
        else if("inserttac".equals(action))
        	return actionMapping.findForward("inserttac");
        else return actionMapping.findForward("result");
    }
}
