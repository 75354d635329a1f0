/*
 * Serves the terminal detail pages. It normalises the terminal id on the form first. For an update
 * action it loads the details, TAC string and TAC array into the form and exposes the property
 * code constants the edit page needs; for any other action it loads the details and takes the
 * returned TAC list. The list and form go on the request as "list" and "model", and the action
 * picks "updateData", "deleteData" or "taclist", or "error" when a lookup fails.
 */
package com.jalnovia.imei.query.action;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.query.QueryManager;
import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TacListAction extends Action {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm actionForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response){
        TerminalPropForm form = (TerminalPropForm)actionForm;
        String action = form.getAction();
        String terminal = form.getTerminalID();
    	// Left-pads the id with zeros to 16 characters: "123" becomes thirteen zeros followed by
    	// "123". Ids of 16 or more characters are left alone.
    	int length = 0;       	
    	if (terminal!=null)
        {
        	length = terminal.length();
        }
    	if(length < 16){
    		for(int j = 0; j <16-length; j++){
    			terminal = '0' +terminal;
    		}
    		// A null id would be padded onto the text "null", so the result is written back only
    		// when an id was present.
    		if (form.getTerminalID() != null) {
    			form.setTerminalID(terminal);
    		}
    	}
        QueryManager manager = QueryManager.getInstance();
        List list = null;
        if(action.equals(ImeiConstant.action_updateprop)){
        	try {
        		// On this path the TACs go into the form, so list stays null and the "list"
        		// attribute is set to null.
        		manager.QueryDetail(form,action);
				request.setAttribute("propcdNetfrequency",ImeiConstant.propcdNetfrequency);
				request.setAttribute("propcdScreenPara",ImeiConstant.propcdScreenPara);
				request.setAttribute("propcdColorDegree",ImeiConstant.propcdColorDegree);
				request.setAttribute("propcdCarrierFrequency",ImeiConstant.propcdCarrierFrequency);
				request.setAttribute("propcdIsCustomize",ImeiConstant.propcdIsCustomize);
				request.setAttribute("propcdNetMode",ImeiConstant.propcdNetMode);
				request.setAttribute("propcdChordNum",ImeiConstant.propcdChordNum);
				request.setAttribute("propcdOs",ImeiConstant.propcdOs);
				request.setAttribute("propcdWap",ImeiConstant.propcdWap);
				request.setAttribute("propcdCameras",ImeiConstant.propcdCameras);
				request.setAttribute("propcdJavaVersion",ImeiConstant.propcdJavaVersion);
				request.setAttribute("propcdRadio",ImeiConstant.propcdRadio);
				request.setAttribute("propcdSMediaType",ImeiConstant.propcdSMediaType);
				request.setAttribute("propcdMediaFormat",ImeiConstant.propcdMediaFormat);
				request.setAttribute("propcdStyle",ImeiConstant.propcdStyle);
				request.setAttribute("propcdTradeMark",ImeiConstant.propcdTradeMark);
				request.setAttribute("propcdConnectMode",ImeiConstant.propcdConnectMode);
				request.setAttribute("terminalType",ImeiConstant.terminalType);
			} catch (Exception e1) {
				e1.printStackTrace();
				// Forwarding to "error" here skips setting the list and model attributes.
				return mapping.findForward("error");
			}
        }else{
        	try {
				list = manager.QueryDetail(form);
			} catch (Exception e) {
				e.printStackTrace();
				return mapping.findForward("error");
			}
        }
      
        request.setAttribute("list",list);
        request.setAttribute("model",form);
        // Delete requests took the list path above, so the delete page gets the TAC list as well
        // as the form.
        if (action.equals(ImeiConstant.action_updateprop)){
        	return mapping.findForward("updateData");
		}else if (action.equals(ImeiConstant.action_deleteprop)){
			return mapping.findForward("deleteData");
		}else{
		    return mapping.findForward("taclist");	
		}
    }
}
