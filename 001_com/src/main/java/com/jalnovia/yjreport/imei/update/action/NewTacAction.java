/*
 * Prepares the new-TAC page by loading the trademark/device-type list from QueryDB. It also
 * derives a brand list from the first TerminalPropForm of each group. Both lists go into the
 * request before forwarding to "newTac". A failed query is only printed, so the page still renders
 * with whatever was collected.
 */
package com.jalnovia.yjreport.imei.update.action;

import com.jalnovia.yjreport.imei.query.QueryDB;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 新增Tac
 */
public class NewTacAction extends Action {

	public ActionForward execute(ActionMapping Mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {
		TerminalPropForm form = (TerminalPropForm) actionForm;
		QueryDB querydb = new QueryDB();
		List brand = null;
		ArrayList trademakeDevicetype = null;
		try {
			 trademakeDevicetype = querydb.QueryTrademarkDevicetypeList();
			 brand = new ArrayList();
			// Each element is itself an ArrayList whose first item is taken as that group's brand
			// entry.
			for(int i = 0;i<trademakeDevicetype.size();i++){
			    ArrayList tmparr = (ArrayList)trademakeDevicetype.get(i);
			    // Overwrites the incoming action form variable; it is not used afterwards.
			    form = (TerminalPropForm)tmparr.get(0);  
			    brand.add(form);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// brand is null if the query threw before it was created, and partial if it threw during
		// the loop.
		request.setAttribute("brand",brand);
		request.setAttribute("devicetype",trademakeDevicetype );
		return Mapping.findForward("newTac");
	}
}
