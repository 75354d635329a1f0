/*
 * Handles approval submissions through Struts dispatch: DispatchAction picks commitApproveTrmnl,
 * commitApproveTac or batchDetail by the request parameter that the mapping names. Both commit
 * methods build a LogDBForm from the session user and the posted form, pass an array of
 * ApproveActionForm to ApproveManager.commitApproveResult, and on success fall through to
 * batchDetail. batchDetail re-queries the batch and renders it in a view chosen by data type. On
 * any exception, a message is added to the error field, stored as the request attribute "error",
 * and the "error" forward is returned.
 */
package com.jalnovia.imei.approve.action;

import com.jalnovia.imei.approve.ApproveManager;
import com.jalnovia.imei.approve.form.ApproveActionForm;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.yjreport.bean.ReportError;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class ApproveAlertAction extends DispatchAction {
	/**
	 * Collects error messages that are exposed to the error view under the request attribute
	 * "error".
	 */
	ReportError error = new ReportError();

	/**
	 * 提交单个终端的审批结果
	 */
	public ActionForward commitApproveTrmnl(ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		HttpSession session = request.getSession();
		// The session attribute "userID" becomes the logged admin, with a fixed placeholder when
		// it is absent.
		String userName = (String) session.getAttribute("userID");
		if (userName == null) {
			userName = "未知";
		}
		LogDBForm logform = new LogDBForm();
		ApproveActionForm form = (ApproveActionForm) actionForm;
		ApproveManager manager = ApproveManager.getInstance();
		logform.setAdmin_man(Utilities.UnicodeToUTF8(userName));
		logform.setBatch_code(form.getBatch_code());
		logform.setData_type(form.getDatatype());
		logform.setRemark(form.getRemark());
		// The proposer fields are set to empty strings rather than left unset.
		logform.setProposer("");
		logform.setProposer_add("");
		logform.setResult_type(form.getResult_type());
		logform.setSource_type(form.getSource_type());
		logform.setProv(form.getProv());
		try {
			// The single form is wrapped in a one-element array so that single and multiple
			// commits share the same manager call.
			manager.commitApproveResult(new ApproveActionForm[]{form}, logform);
		} catch (Exception ex) {
			ex.printStackTrace();
			error.addError("出现异常错误:"+ex.getMessage());
			request.setAttribute("error",error);
            return mapping.findForward("error");
		}
		// The same form is reused to re-query the batch, so the page shows the state after the
		// commit.
		return batchDetail(mapping, actionForm, request, response);
	}

	/**
	 * 提交多个TAC的审批结果
	 */
	public ActionForward commitApproveTac(ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		HttpSession session = request.getSession();
		String userName = (String) session.getAttribute("userID");
		if (userName == null) {
			userName = "未知";
		}
		LogDBForm logform = new LogDBForm();
		ApproveActionForm form = (ApproveActionForm) actionForm;
		// 每个值的格式: 序号_品牌_终端ID_来源类型_型号
		String[] serial_number = request.getParameterValues("serial_number");
		// Builds one form per posted value. Batch code, data type and result type are copied from
		// the posted form, and the other fields are split out of the value. For example,
		// "7_B_T1_3_S" gives serial 7, brand B, id T1, source 3 and style S. Each value needs at
		// least five "_"-separated parts.
		ApproveActionForm[] newform = new ApproveActionForm[serial_number.length];
		for (int n = 0; n < serial_number.length; n++) {
			newform[n] = new ApproveActionForm();
			newform[n].setBatch_code(form.getBatch_code());
			newform[n].setDatatype(form.getDatatype());
			newform[n].setResult_type(form.getResult_type());
			newform[n].setSerial_number(serial_number[n].split("_")[0]);
			newform[n].setTrmnl_brand(serial_number[n].split("_")[1]);
			newform[n].setTrmnl_eqpmt_id(serial_number[n].split("_")[2]);
			newform[n].setSource_type(serial_number[n].split("_")[3]);
			newform[n].setTrmnl_style(serial_number[n].split("_")[4]);
		}
		ApproveManager manager = ApproveManager.getInstance();
		logform.setAdmin_man(Utilities.UnicodeToUTF8(userName));
		logform.setBatch_code(form.getBatch_code());
		logform.setData_type(form.getDatatype());
		logform.setRemark(form.getRemark());
		logform.setProposer("");
		logform.setProposer_add("");
		logform.setResult_type(form.getResult_type());
		logform.setProv(form.getProv());
		// The logged source type comes from the last parsed entry only.
		logform.setSource_type(newform[serial_number.length - 1]
				.getSource_type());
		try {
			manager.commitApproveResult(newform, logform);
		} catch (Exception ex) {
			ex.printStackTrace();
			error.addError("出现异常错误:"+ex.getMessage());
			request.setAttribute("error",error);
            return mapping.findForward("error");
		}
		return batchDetail(mapping, actionForm, request, response);
	}

	/**
	 * 批次详细信息
	 */
	public ActionForward batchDetail(ActionMapping mapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		ApproveActionForm form = (ApproveActionForm) actionForm;
		ApproveManager manager = ApproveManager.getInstance();
		List list = null;
		try {
			list = manager.queryApproveBatchDetail(form);
		} catch (Exception ex) {
			ex.printStackTrace();
			error.addError("出现异常错误:"+ex.getMessage());
			request.setAttribute("error",error);
            return mapping.findForward("error");
		}
		request.setAttribute("list", list);
		request.setAttribute("model", form);
		// Data type "2" selects "trm_batch". Any other value, including null, selects "tac_batch".
		if ("2".equals(form.getDatatype())) {
			return mapping.findForward("trm_batch");
		} else {
			return mapping.findForward("tac_batch");
		}
	}
}
