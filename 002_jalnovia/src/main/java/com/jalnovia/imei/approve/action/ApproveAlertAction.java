/*
 * Struts dispatch action that shows one approval batch and records approval results for it.
 * batchDetail loads the batch rows through the ApproveManager singleton and forwards to a terminal
 * or TAC page depending on the form's data type. commitApproveTac and commitApproveTrmnl each
 * build an array of ApproveActionForm records plus a LogDBForm log entry, hand both to
 * commitApproveResult, and then re-run batchDetail so the refreshed batch is shown. Any exception
 * adds a message to the shared error object and forwards to "error".
 */
package com.jalnovia.imei.approve.action;

import com.jalnovia.imei.approve.ApproveManager;
import com.jalnovia.imei.approve.form.ApproveActionForm;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.bean.ReportError;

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
         * One ReportError is held by the action object, not made per request; each failure path
         * below adds its message to it and exposes it as the "error" request attribute.
         */
        ReportError error = new ReportError();

        public ApproveAlertAction() {
        }

        /**
         * Puts the batch rows under "list" and the submitted form under "model" for the page.
         */
        public ActionForward batchDetail(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request,
                        HttpServletResponse response) {
                ApproveActionForm form = (ApproveActionForm) actionForm;
                ApproveManager manager = ApproveManager.getInstance();
                List list = null;
                try {
                        list = manager.queryApproveBatchDetail(form);

                } catch (Exception ex) {
                        ex.printStackTrace();
                        error.addError("出现异常错误:" + ex.getMessage());
                        request.setAttribute("error", error);
                        return mapping.findForward("error");
                }
                request.setAttribute("list", list);
                request.setAttribute("model", form);

                // Only data type "2" goes to trm_batch; every other value, null included, goes to
                // tac_batch, because "2".equals(null) is false.
                if ("2".equals(form.getDatatype()))
                        return mapping.findForward("trm_batch");
                else
                        return mapping.findForward("tac_batch");

        }

        public ActionForward commitApproveTac(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request,
                        HttpServletResponse response) {
                HttpSession session = request.getSession();
                String userName = (String) session.getAttribute("userID");
                if (userName == null) {
                        userName = "未知";
                }
                LogDBForm logform = new LogDBForm();
                ApproveActionForm form = (ApproveActionForm) actionForm;
                // Each checked value carries five underscore-joined parts in this order: serial
                // number, brand, equipment id, source type, style. For example, "S1_B_E_3_X" gives
                // serial S1, brand B, id E, source type 3 and style X; fewer than five parts
                // throws ArrayIndexOutOfBoundsException outside the try block.
                String[] serial_number = request.getParameterValues("serial_number");
                ApproveActionForm[] newform = new ApproveActionForm[serial_number.length];

                // Batch code, data type and result type are copied from the submitted form onto
                // every record, so one submit applies one result to all checked rows.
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
                // The log entry names the session user, or the fallback name when no user ID is in
                // the session, converted with UnicodeToUTF8; proposer fields are left blank.
                logform.setAdmin_man(Utilities.UnicodeToUTF8(userName));
                logform.setBatch_code(form.getBatch_code());
                logform.setData_type(form.getDatatype());
                logform.setRemark(form.getRemark());
                logform.setProposer("");
                logform.setProposer_add("");
                logform.setResult_type(form.getResult_type());
                logform.setProv(form.getProv());
                // The log takes the source type of the last parsed record only, so with mixed
                // source types just the last one is logged.
                logform.setSource_type(newform[serial_number.length - 1].getSource_type());
                try {
                        manager.commitApproveResult(newform, logform);

                } catch (Exception ex) {
                        ex.printStackTrace();
                        error.addError("出现异常错误:" + ex.getMessage());
                        request.setAttribute("error", error);
                        return mapping.findForward("error");
                }

                // Reuses the same form, so the page re-queries and shows the batch after the
                // commit.
                return batchDetail(mapping, actionForm, request, response);
        }

        /**
         * Commits a single terminal record: the submitted form itself is the only record and
         * supplies the source type for the log.
         */
        public ActionForward commitApproveTrmnl(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request,
                        HttpServletResponse response) {
                HttpSession session = request.getSession();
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
                logform.setProposer("");
                logform.setProposer_add("");
                logform.setResult_type(form.getResult_type());
                logform.setSource_type(form.getSource_type());
                logform.setProv(form.getProv());
                // commitApproveResult takes an array, so the single form is wrapped in a
                // one-element array.
                ApproveActionForm[] newform = { form };
                try {
                        manager.commitApproveResult(newform, logform);
                } catch (Exception ex) {
                        ex.printStackTrace();
                        error.addError("出现异常错误:" + ex.getMessage());
                        request.setAttribute("error", error);
                        return mapping.findForward("error");
                }

                return batchDetail(mapping, actionForm, request, response);
        }
}
