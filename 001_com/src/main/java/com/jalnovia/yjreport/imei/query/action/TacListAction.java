/*
 * Struts action for a terminal's detail pages. It left-pads the terminal ID to 16 characters,
 * then, for the update action, loads the form's details and TAC string plus the ImeiConstant
 * property code tables; for any other action it fetches the TAC list. The form's action value
 * picks the forward: updateData, deleteData or taclist. A query failure forwards to error.
 */
package com.jalnovia.yjreport.imei.query.action;

import com.jalnovia.yjreport.imei.ImeiConstant;
import com.jalnovia.yjreport.imei.query.QueryManager;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
*查询明细列表对应action
*/
public class TacListAction extends Action
{
	public TacListAction()
	{
		
	}
	
	public ActionForward  execute(ActionMapping mapping,ActionForm actionForm,HttpServletRequest  request,   HttpServletResponse response)
	{
		TerminalPropForm form = (TerminalPropForm)actionForm;
		String action = form.getAction();
		String terminal = form.getTerminalID();
		int length = 0;
		if(terminal!=null)
			length = terminal.length();
		// Pads with zeros on the left, so "1234" becomes "0000000000001234"; IDs of 16 or more
		// characters are left as they are.
		if(terminal!=null && length < 16){
			for(int j=0;j<16-length;j++)
				terminal = "0" + terminal;
			form.setTerminalID(terminal);
		}
		QueryManager manager = QueryManager.getInstance();
		List list  = null;
		// For the update action the detail query writes the TAC string and array into the form
		// itself, so list stays null and the update page reads them from model.
		if(action.equals(ImeiConstant.action_updateprop)){
			try{
				manager.QueryDetail(form,action);

				// Each property code table from ImeiConstant goes on the request under its own
				// name for the update page.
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
			}
			catch(Exception ex)
			{
				ex.printStackTrace();	
				return mapping.findForward("error");
			}
		}
		else{
			try{
				list = manager.QueryDetail(form);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();	
				return mapping.findForward("error");
			}		
		}

		request.setAttribute("list",list);
		request.setAttribute("model",form);
		if(action.equals(ImeiConstant.action_updateprop)){
			return mapping.findForward("updateData");
		}
		// Delete and any other action both use the TAC list from QueryDetail; only the forward
		// differs.
		if(action.equals(ImeiConstant.action_deleteprop)){
			return mapping.findForward("deleteData");
		}
		 
		return mapping.findForward("taclist");
	}
}
