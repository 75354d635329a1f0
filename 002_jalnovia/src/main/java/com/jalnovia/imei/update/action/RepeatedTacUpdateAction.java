/*
 * Finishes an update that the user chose to continue after being warned that some TACs are already
 * in use. It takes the TerminalPropForm that TacAlertAction stored in the session and removes it.
 * The form's action then selects either updateProp or a split of the device-type field followed by
 * deleteTerminal. The forward matches the action; any other action, or a missing form, ends at
 * "error".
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

/**
 * 当点击 tac号段已经被使用提示页面中的：
 * 	继续更新 时，进入此 action
 */
public class RepeatedTacUpdateAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm actionForm, 
            HttpServletRequest request, HttpServletResponse response) {
		HttpSession session = request.getSession();
		
		// Shares the "form" session key with TacAlertAction, which stores the form before showing
		// the alert page.
		TerminalPropForm form  = (TerminalPropForm)session.getAttribute("form");
		if(form==null){
			return mapping.findForward("error");
		}
		session.removeAttribute("form");
		UpdateManager manager = UpdateManager.getInstance();
		
		String proposer=(String)session.getAttribute("userName");
		if(proposer==null){
			proposer=Utilities.UnicodeToGBK("未知");
		}		
		
		String action = form.getAction();
		try{
			if("insertterminal".equals(action)){
				manager.updateProp(form,proposer);
			}
			else if("inserttac".equals(action)){
				// deviceType holds the type, two separator characters and a 16-character terminal
				// id; for a 30-character value the type is characters 0-12 and the id 14-30.
				// Values shorter than 18 characters make substring throw.
				String terminal_id = form.getDeviceType();
				form.setDeviceType(terminal_id.substring(0,terminal_id.length()-18));
				form.setTerminalID(terminal_id.substring(terminal_id.length()-16,terminal_id.length()));
				
				manager.deleteTerminal(form,proposer);
			}
		}
		catch(Exception e){
			// The exception message goes to the error page under "error".
			request.setAttribute("error",e.getMessage());
			return mapping.findForward("error");
		}
		if("insertterminal".equals(action)){
			return mapping.findForward("insertterminal");
		}
		else if("inserttac".equals(action)){
			return mapping.findForward("inserttac");
		}
		else
			return mapping.findForward("error");
		
	}


}
