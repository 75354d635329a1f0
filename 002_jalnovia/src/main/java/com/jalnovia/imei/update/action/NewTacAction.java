/*
 * Prepares the page for adding a new TAC. It loads the nested brand/device-type list from QueryDB,
 * takes the first TerminalPropForm of each inner list as a brand entry, and exposes both the brand
 * list and the full nested list as request attributes before forwarding to "newTac". If the query
 * fails the error is only printed and brand is null or partial, yet the page is still shown.
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.query.QueryDB;
import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class NewTacAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm actionForm, 
            HttpServletRequest request, HttpServletResponse response) {
		TerminalPropForm terminalPropForm =  (TerminalPropForm)actionForm;
		QueryDB querydb  = new QueryDB();
		List brand=null;
		ArrayList trademakeDevicetype = null;
		try {
			trademakeDevicetype = querydb.QueryTrademarkDevicetypeList();
			

			brand  = new ArrayList();
			for(int i=0;i<trademakeDevicetype.size();i++){
				// Each element is itself a list whose first entry stands for the brand; the action
				// form variable is overwritten here.
				ArrayList tmparr = (ArrayList) trademakeDevicetype.get(i);
				
				terminalPropForm = (TerminalPropForm) tmparr.get(0);
				brand.add(terminalPropForm);
			}
		
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		request.setAttribute("brand", brand);
		request.setAttribute("devicetype", trademakeDevicetype);
		return mapping.findForward("newTac");
	}
}
