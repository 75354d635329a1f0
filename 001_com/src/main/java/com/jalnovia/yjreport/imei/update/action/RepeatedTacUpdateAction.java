/*
 * Completes a pending TAC or terminal change that was stored in the session as "form". The form's
 * action field selects either a property update through UpdateManager.updateProp or a terminal
 * deletion through UpdateManager.deleteTerminal. The request is then forwarded under the same
 * action name. A missing form, an unknown action or any exception ends on the error page.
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

/**
 * 相同TAC删除操作Action 1.更新和插入TAC号,或者更新属性 2.删除相同TAC号
 * */
public class RepeatedTacUpdateAction extends Action {

	public ActionForward execute(ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		HttpSession session = request.getSession();
		// The form is removed from the session once read, so it serves only one request; a
		// repeated request finds no form and ends on the error page.
		TerminalPropForm form = (TerminalPropForm) session
				.getAttribute("form");
		if (form == null) {
			return mapping.findForward("error");
		}
		session.removeAttribute("form");

		UpdateManager manager = UpdateManager.getInstance();
		String proposer = (String) session.getAttribute("userName");
		if (proposer == null) {
			// A missing user name falls back to a fixed placeholder.
			proposer = Utilities.UnicodeToGBK("未知");
		}
		String action = form.getAction();
		try {
			if ("insertterminal".equals(action)) { // 插入新的TAC,更新属性
				manager.updateProp(form, proposer);
			} else if ("inserttac".equals(action)) { // 删除相同TAC号
				// For this action the device-type field carries the type, two more characters, and
				// a 16-character terminal ID; for a 21-character value the type is chars 0–3,
				// chars 3–5 are dropped and the ID is chars 5–21.
				String terminal_id = form.getDeviceType();
				form.setDeviceType(terminal_id.substring(0, terminal_id
						.length() - 18));
				form.setTerminalID(terminal_id.substring(terminal_id.length() - 16,
						terminal_id.length()));
				
				manager.deleteTerminal(form, proposer);

			}

		} catch (Exception e) {
			request.setAttribute("error", e.getMessage());
			return mapping.findForward("error");
		}
		// An unknown action skips both calls and still reaches the error page.
		if("insertterminal".equals(action))
			return mapping.findForward("insertterminal");
		else if("inserttac".equals(action))
			return mapping.findForward("inserttac");
		else
			return mapping.findForward("error");
	}
}
