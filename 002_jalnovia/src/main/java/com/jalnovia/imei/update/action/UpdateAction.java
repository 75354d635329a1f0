/*
 * Applies a single terminal-property edit from TerminalPropForm through UpdateManager, chosen by
 * the form's action string, and then picks a result page by the same string. The actions
 * updateprop and insertterminal call updateProp, while deletetac, deleteterminal and inserttac
 * call deleteTerminal; each call receives the proposer taken from the session. An unrecognized
 * action makes no manager call and forwards to "result", and any exception from the manager
 * forwards to "error".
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
    /**
     * Default constructor
     */
    public UpdateAction() {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        TerminalPropForm terminalPropForm = (TerminalPropForm)form;
        UpdateManager manager = UpdateManager.getInstance();
        
        HttpSession session = request. getSession();
        
        String proposer  = (String)session.getAttribute("userName");	
        // A missing user name is replaced by a fixed placeholder converted with
        // Utilities.UnicodeToGBK.
        if ( proposer == null ) {
            proposer = Utilities.UnicodeToGBK("未知");	
        }
        int opResult = 0;
        
     // For every action except deleteterminal and insertterminal, the first 9 characters of the
     // trade-mark id are dropped before the manager sees it; an id shorter than 9 characters
     // throws here, before the try below.
     if(!terminalPropForm.getAction().equals("deleteterminal")&&!terminalPropForm.getAction().equals("insertterminal")){
      
       String tradeMarkID = terminalPropForm.getTradeMarkID().substring(9,terminalPropForm.getTradeMarkID().length());
       
       terminalPropForm.setTradeMarkID(tradeMarkID);
      
      
      }

        String action = terminalPropForm.getAction();
        
        try {
            if ( "updateprop".equals(action) ) {
                manager.updateProp( terminalPropForm , proposer);
            }else if( "deletetac".equals(action) ) {
               manager.deleteTerminal( terminalPropForm , proposer);
            }else if( "deleteterminal".equals(action) ) {
              manager.deleteTerminal( terminalPropForm , proposer);
            }else if( "insertterminal".equals(action) ) {
                 manager.updateProp( terminalPropForm , proposer);
           }else if( "inserttac".equals(action) ) {
                // The device-type field carries a combined value: the last 16 characters become
                // the terminal id and everything before the last 18 becomes the device type, so
                // the 2 characters in between are dropped. For example, a 20-character value
                // yields a 2-character device type and a 16-character id, and a value under 18
                // characters throws and reaches the error forward.
                String terminal_id = terminalPropForm.getDeviceType();
                terminalPropForm.setDeviceType(terminal_id.substring(0,terminal_id.length()-18));
               terminalPropForm.setTerminalID(terminal_id.substring(terminal_id.length()-16,terminal_id.length()));
               manager.deleteTerminal( terminalPropForm , proposer);
              
            }

        } catch (Exception ex) {
            // The exception message is stored under the request key "error".
            request.setAttribute("error", ex.getMessage());
            return ( mapping.findForward("error"));
        }
        
        // Forward selection repeats the dispatch above, so each recognized action gets its own
        // result page.
        if ( "updateprop".equals(action) ) {
            return (mapping.findForward("updateresult"));
        }else if ( "deletetac".equals(action) ) {
            return (mapping.findForward("deleteTac"));
        }else if ( "deleteterminal".equals(action) ) {
                return (mapping.findForward("deleteTerminal"));
        }else if ( "insertterminal".equals(action) ) {
                return (mapping.findForward("insertterminal"));
        }else if ( "inserttac".equals(action) ) {
              return (mapping.findForward("inserttac"));
      }
        
        return (mapping.findForward("result"));
        
    }
}
