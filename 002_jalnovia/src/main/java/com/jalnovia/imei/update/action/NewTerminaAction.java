/*
 * Prepares the new-terminal entry page. It builds the brand list the same way as the new-TAC page,
 * taking the first TerminalPropForm of each inner list from QueryDB. It then publishes a fixed set
 * of property-code constants from ImeiConstant, the brand list and the terminal types as request
 * attributes and forwards to "newTerminal". A query failure is only printed, leaving brand null or
 * partial; a failure while setting attributes goes to "error".
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.query.QueryDB;
import com.jalnovia.imei.query.QueryManager;
import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class NewTerminaAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm actionForm, 
            HttpServletRequest request, HttpServletResponse response) {
		TerminalPropForm form  = (TerminalPropForm)actionForm;
		
		QueryManager.getInstance();
		
		QueryDB querydb  = new QueryDB();
		List brand=null;
		ArrayList trademakeDevicetype = null;
		try {
			trademakeDevicetype = querydb.QueryTrademarkDevicetypeList();
			

			brand  = new ArrayList();
			// form is overwritten with each brand entry, so the incoming action form is no longer
			// referenced after this loop.
			for(int i=0;i<trademakeDevicetype.size();i++){
				ArrayList tmparr = (ArrayList) trademakeDevicetype.get(i);
				
				form = (TerminalPropForm) tmparr.get(0);
				brand.add(form);
			}
		
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try {
			// Each constant is exposed under an attribute of the same name, so the view looks them
			// up by that name; renaming one side alone breaks the page.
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
			
			// Null here if the query above threw.
			request.setAttribute("brand", brand);
			
			request.setAttribute("terminalType",ImeiConstant.terminalType);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			return mapping.findForward("error");
		}
		return mapping.findForward("newTerminal");
	}


}
