/*
 * Applies one change to a single terminal, chosen by the form's action string. "updateprop" and
 * "insertterminal" call UpdateManager.updateProp, while "deletetac", "deleteterminal" and
 * "inserttac" call deleteTerminal. The request then forwards to a view matching the action, or to
 * "error" with the exception message. An unrecognised action calls no manager method and forwards
 * to "result".
 */
package com.jalnovia.yjreport.imei.update.action;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;
import com.jalnovia.yjreport.imei.update.UpdateManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateAction extends Action {

	/**
	 * 参数：
	 * mapping
	 * actionForm
	 * request
	 * response
	 * 返回：ActionForward
	 */
	public ActionForward execute(ActionMapping mapping,
								 ActionForm form,
								 HttpServletRequest request,
								 HttpServletResponse response) {

		TerminalPropForm terminalPropForm  = (TerminalPropForm)form;

                UpdateManager manager = UpdateManager.getInstance();
                
                HttpSession session = request.getSession();
                //申请人
                String proposer = (String)session.getAttribute("userName");
                if(proposer == null){
                	proposer = Utilities.UnicodeToGBK("未知");
                }
                int opResult = 0;
                //修改来源编码
		if(terminalPropForm.getAction().equals("deleteterminal") || terminalPropForm.getAction().equals("insertterminal")){

		}else{
			// For every action except the two above, the first 9 characters of the trade mark ID
			// are dropped, so "ABCDEFGHIxyz" becomes "xyz". An ID shorter than 9 characters throws
			// here, outside the try, so it never reaches the "error" forward.
			String tradeMarkID=(terminalPropForm.getTradeMarkID()).substring(9,terminalPropForm.getTradeMarkID().length());
			terminalPropForm.setTradeMarkID(tradeMarkID);
		}

                String action = terminalPropForm.getAction();

		try {
			// 修改属性
			if( "updateprop".equals(action) ){
                manager.updateProp(terminalPropForm,proposer);
      }

      // 删除tac
      else if ("deletetac".equals(action)) {
        manager.deleteTerminal(terminalPropForm,proposer);
      }

			// 删除终端
			else if ("deleteterminal".equals(action)) {
				manager.deleteTerminal(terminalPropForm,proposer);
			}

			// 新增属性
			else if("insertterminal".equals(action) ){
		         manager.updateProp(terminalPropForm,proposer);
			}
			// 新增tac
			else if ("inserttac".equals(action)) {
			    //给新增tac加入终端ID过程
			    String terminal_id = terminalPropForm.getDeviceType();
			    // The deviceType field carries two values. The last 18 characters are cut off to
			    // leave the device type, and the last 16 become the terminal ID. For a
			    // 30-character value, characters 0-11 are the device type, 14-29 the terminal ID,
			    // and 12-13 are dropped.
			    terminalPropForm.setDeviceType(terminal_id.substring(0,terminal_id.length()-18));
			    terminalPropForm.setTerminalID(terminal_id.substring(terminal_id.length()-16,terminal_id.length()));
			    manager.deleteTerminal(terminalPropForm,proposer);
			}

    } catch (Exception ex) {
        // Only the message is passed to the error view, under the key "error".
        request.setAttribute("error", ex.getMessage());
        return mapping.findForward("error");
    }
    // 修改属性
    if( "updateprop".equals(action) ){
    	return mapping.findForward("updateresult");
    }
    // 删除tac
    else if ("deletetac".equals(action)) {
      return mapping.findForward("deleteTac");
    }

    // 删除终端
    else if ("deleteterminal".equals(action)) {
    	return mapping.findForward("deleteTerminal");
    }
    // 新增属性
    else if( "insertterminal".equals(action)){
      return mapping.findForward("insertterminal");
    }
      // 新增tac
      else if( "inserttac".equals(action)){
        return mapping.findForward("inserttac");
      }
    // Reached only when the action matches none of the five names above; in that case no manager
    // method was called.
    return mapping.findForward("result");
  }
}
