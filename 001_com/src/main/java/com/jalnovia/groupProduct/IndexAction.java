/*
 * Runs four Struts dispatch handlers that each build a dom4j document from the request through a
 * new GroupProductService and write its XML text straight into the HTTP response. DispatchAction
 * picks the handler from the request parameter named on the action mapping, and the handlers share
 * only the static logger.
 */
package com.jalnovia.groupProduct;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.dom4j.Document;

public class IndexAction extends DispatchAction{
	private static final Log log = LogFactory.getLog(IndexAction.class);
	
	public ActionForward queryMobile400(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response){
		GroupProductService s = new GroupProductService();
		Document xmlDom = s.createColumn400Mobile(request);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("dlInfoNation ERROR", e);
		}
		
		// Returning null tells Struts the response is already written, so no forward is followed.
		return null;
	}
	public ActionForward queryM2MWeekly(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
	    
	    // Same write-and-return-null pattern as queryMobile400, using the weekly M2M document.
	    GroupProductService s = new GroupProductService();
        Document xmlDom = s.createM2M(request);

        try {
            response.setContentType("text/json; charset=utf-8");
            response.getWriter().print(xmlDom.asXML());
        } catch (IOException e) {
            log.error("dlInfoNation ERROR", e);
        }
	    return null;
	}
	public ActionForward queryM2MMonthly(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
         
        // Same pattern again, with the monthly M2M document from createM2MMonthly.
        GroupProductService s = new GroupProductService();
        Document xmlDom = s.createM2MMonthly(request);

        try {
            response.setContentType("text/json; charset=utf-8");
            response.getWriter().print(xmlDom.asXML());
        } catch (IOException e) {
            log.error("dlInfoNation ERROR", e);
        }
        return null;
    }
	
	public ActionForward queryWlan(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        GroupProductService s = new GroupProductService();
        // The WLAN document goes out with the same content type and error handling as the other
        // handlers.
        Document xmlDom = s.createWlan(request);

        try {
            response.setContentType("text/json; charset=utf-8");
            response.getWriter().print(xmlDom.asXML());
        } catch (IOException e) {
            log.error("dlInfoNation ERROR", e);
        }
        return null;
    }
	
}
