/*
 * Serves a set of Struts dispatch endpoints, and each one fetches a report document from
 * FetionService and writes it back as the response body. The methods form four groups, general1
 * through general4. In each group, Step1 takes no input, Step2 takes the month request parameter
 * and Step3 takes provId. That string goes unchanged to the FetionService method of the same name,
 * or as null when the parameter is absent. Every method builds its own FetionService, so nothing
 * is shared between requests. Each one writes the document's XML text and returns null so Struts
 * performs no forward.
 */
package com.jalnovia.ziyou.action;

import com.jalnovia.ziyou.service.FetionService;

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

/**
 * 飞信
 *
 */
public class FetionAction extends DispatchAction {

	private static Log log = LogFactory.getLog(FetionAction.class);

	/**
	 * 第一步-全国
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general4Step1(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// A fresh service is made per call and nothing is kept on the action, because Struts 1
		// reuses one action instance across requests.
		FetionService service = new FetionService();
		Document xmlDom = service.general4Step1();

		try {
			// The content type is set before getWriter() so that the writer is created with the
			// utf-8 charset. The body written afterwards is the document's XML serialization.
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			// An IOException while writing is only logged, and the method still returns null, so
			// the client may receive an empty or partial body.
			log.error("general4Step1 ERROR", e);
		}
		// Returning null tells Struts the response is already complete and no view should be
		// rendered.
		return null;
	}

	/**
	 * 第二步-全国
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general4Step2(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		// getParameter returns null when month is absent, and any text is passed on without
		// checks.
		String month = request.getParameter("month");
		Document xmlDom = service.general4Step2(month);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("general4Step2 ERROR", e);
		}
		return null;
	}

	/**
	 * 第三步-全国
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general4Step3(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		// provId is forwarded as the raw request string, or as null if it is absent.
		String provId = request.getParameter("provId");
		Document xmlDom = service.general4Step3(provId);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (Exception e) {
			// This catch takes any Exception, so a runtime failure inside the try, such as a null
			// document from the service, is logged instead of reaching the container. The
			// IOException-only handlers in general4Step1 and the Step2 methods let such failures
			// propagate.
			log.error("general4Step3 ERROR", e);
		}
		return null;
	}


	/**
	 * 第一步-地州
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general3Step1(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		// This is the same flow as general4Step1, but it uses the broad Exception handler
		// described at general4Step3.
		Document xmlDom = service.general3Step1();
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (Exception e) {
			log.error("general3Step1 ERROR", e);
		}
		return null;
	}

	/**
	 * 第二步-地州
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general3Step2(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		String month = request.getParameter("month");
		// month goes unchecked to general3Step2, and only an IOException from writing is caught
		// here.
		Document xmlDom = service.general3Step2(month);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("general3Step2 ERROR", e);
		}
		return null;
	}

	/**
	 * 第三步-地州
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general3Step3(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		String provId = request.getParameter("provId");
		// The provId string is handed over as received, and this method reads no other request
		// parameter.
		Document xmlDom = service.general3Step3(provId);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (Exception e) {
			log.error("general3Step3 ERROR", e);
		}
		return null;
	}

	/**
	 * 第一步-市县
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general2Step1(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		// Step1 of the general2 group reads no request input, so the output depends only on what
		// general2Step1 returns.
		Document xmlDom = service.general2Step1();

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (Exception e) {
			log.error("general2Step1 ERROR", e);
		}
		return null;
	}

	/**
	 * 第二步-市县
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general2Step2(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		String month = request.getParameter("month");
		// A missing month parameter reaches general2Step2 as null.
		Document xmlDom = service.general2Step2(month);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("general2Step2 ERROR", e);
		}
		return null;
	}

	/**
	 * 第三步-市县
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general2Step3(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		String provId = request.getParameter("provId");
		// A failure while writing is logged under the general2Step3 label, and null is still
		// returned.
		Document xmlDom = service.general2Step3(provId);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (Exception e) {
			log.error("general2Step3 ERROR", e);
		}
		return null;
	}


	/**
	 * 第一步-基本信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general1Step1(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		// This catches any Exception, unlike its Step2 sibling, which catches only IOException.
		Document xmlDom = service.general1Step1();
		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (Exception e) {
			log.error("general1Step1 ERROR", e);
		}
		return null;
	}

	/**
	 * 第二步-基本信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general1Step2(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		String month = request.getParameter("month");
		// The flow matches the other Step2 methods: month is passed unchecked, and only write
		// errors are caught.
		Document xmlDom = service.general1Step2(month);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (IOException e) {
			log.error("general1Step2 ERROR", e);
		}
		return null;
	}

	/**
	 * 第三步-基本信息
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward general1Step3(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		FetionService service = new FetionService();
		String provId = request.getParameter("provId");
		// The provId from the request is passed to general1Step3 as is, and any exception in the
		// try is logged and swallowed.
		Document xmlDom = service.general1Step3(provId);

		try {
			response.setContentType("text/json; charset=utf-8");
			response.getWriter().print(xmlDom.asXML());
		} catch (Exception e) {
			log.error("general1Step3 ERROR", e);
		}
		return null;
	}



}
