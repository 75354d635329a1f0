/*
 * Handles the approval screens for terminal device records and TAC records as a Struts
 * DispatchAction: each public method returning ActionForward is one dispatch target. Each target
 * loads data through the ApproveManager and ApproveDB singletons, places the results in request
 * attributes and forwards to a named view. On an exception it stores a ReportError under "error"
 * and forwards to "error". The commit targets first build a LogDBForm from the session user and
 * the submitted values, then write the decision, then end by calling queryTask so the task list is
 * shown again. The shared status read from ApproveBatchConstant decides whether the task list may
 * be shown and whether a background batch approval may start. getConflictHtml builds the TAC
 * conflict text used by three of the detail views.
 */
package com.jalnovia.imei.approve.action;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.approve.ApproveBatchConstant;
import com.jalnovia.imei.approve.ApproveBatchDataThread;
import com.jalnovia.imei.approve.ApproveDB;
import com.jalnovia.imei.approve.ApproveManager;
import com.jalnovia.imei.approve.form.ApproveActionForm;
import com.jalnovia.imei.cache.IMEICacheData;
import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.imei.update.CheckRepeatedTac;
import com.jalnovia.imei.update.form.FinalTacDeviceForm;
import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.yjreport.bean.ReportError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * 
 * 审核通过操作。
 */

public class ApproveManageAction extends DispatchAction {

    public ApproveManageAction() {
    }

    /**
     * 根据条件检索查询操作。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward queryTask(ActionMapping mapping,
                                   ActionForm actionForm,
                                   HttpServletRequest request,
                                   HttpServletResponse response) {
        ReportError error = new ReportError();
        // 一、如果当前有审核过程，或者正在写库操作，则直接跳出
        String status = ApproveBatchConstant.getStatus();
        // While a batch approval is running, or the last one ended as failed, no task list is
        // shown; the current status is forwarded to the batchApproveStatus view instead, so this
        // gate holds until the shared status takes another value.
        if (status.equals(ApproveBatchConstant.running) ||
            status.equals(ApproveBatchConstant.failed)) {
            request.setAttribute("status", status);
            return mapping.findForward("batchApproveStatus");
        }

        // 二、查询
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();
        List list = null;
        try {
            // The form carries the search criteria, and it is also placed in the request as
            // "model" below so the list view can show the criteria that produced the list.
            list = manager.queryApproveTask(form);
        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        request.setAttribute("list", list);
        request.setAttribute("model", form);

        return mapping.findForward("tasklist");
    }

    /**
     * 查看审核任务的缺省详细操作。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward batchDetail(ActionMapping mapping,
                                     ActionForm actionForm,
                                     HttpServletRequest request,
                                     HttpServletResponse response) {
        ReportError error = new ReportError();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();
        List list = null;
        try {
            // Each element of the returned list is later cast to ApproveActionForm, so the
            // conflict step below relies on the manager returning rows of that type.
            list = manager.queryApproveBatchDetail(form);
        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        request.setAttribute("list", list);
        request.setAttribute("model", form);
        // 比较当前的审核中的 TAC字段，是否可能存在冲突 [b]
        if ("1".equals(form.getDatatype())) {
            ApproveActionForm currForm;
            ArrayList tacs = new ArrayList();
            for (int j = 0; j < list.size(); j++) {
                currForm = (ApproveActionForm)list.get(j);
                tacs.add(currForm.getTac());
            }
            request.setAttribute("conflict",
                                 getConflictHtml(request, tacs, null));
        }
        // 比较当前的审核中的 TAC字段，是否可能存在冲突[e]
        // 类型为：新增的
        if ("2".equals(form.getDatatype())) {
            return mapping.findForward("trm_batch");
        } else {
            return mapping.findForward("tac_batch");
        }
    }

    /**
     * 查看更新终端的操作。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */

    public ActionForward updateTerminalDetail(ActionMapping mapping,
                                              ActionForm actionForm,
                                              HttpServletRequest request,
                                              HttpServletResponse response) {
        ReportError error = new ReportError();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();
        TerminalPropForm prop = null;
        try {
            // prop holds the terminal data submitted for approval. The record currently stored in
            // the library is loaded separately below into old_prop so the two can be compared.
            prop = manager.queryTerminalDetail(form);

        } catch (Exception ex) {
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        ApproveDB db = ApproveDB.getInstance();
        TerminalPropForm old_prop = new TerminalPropForm();
        // Source type "4" finds the stored record by the terminal ID of the submitted data, using
        // query type "detailprop". Every other source type finds it by trademark ID and device
        // type taken from request parameters.
        if ("4".equals(form.getSource_type())) {
            old_prop.setTerminalID(prop.getTerminalID());
            old_prop.setQueryType("detailprop");
            try {
                db.queryTerminalDetail(old_prop);
            } catch (Exception ex) {
                ex.printStackTrace();
                error.addError("出现异常错误:" + ex.getMessage());
                request.setAttribute("error", error);
                return mapping.findForward("error");
            }
        } else {
            String action = request.getParameter("curCompare");
            String tradeMarkID;
            String deviceType;
            // When curCompare is "compare", the trademark and style come from the curTrademarkid
            // and curStyle parameters. Otherwise they come from tradeMarkID and deviceType, so one
            // view can compare against a different stored terminal than the default one.
            if ("compare".equals(action)) {
                tradeMarkID = request.getParameter("curTrademarkid");
                deviceType = request.getParameter("curStyle");
            } else {
                tradeMarkID = request.getParameter("tradeMarkID");
                deviceType = request.getParameter("deviceType");
            }
            old_prop.setTradeMarkID(tradeMarkID);
            old_prop.setDeviceType(deviceType);
            old_prop.setQueryType("queryTypeBrandOrDevice");
            try {
                // The return value of this query is not used; old_prop is the object that is
                // passed on to the comparison and to the view.
                db.queryTerminalDetail(old_prop);
            } catch (Exception ex) {
                ex.printStackTrace();
                error.addError("出现异常错误:" + ex.getMessage());
                request.setAttribute("error", error);
                return mapping.findForward("error");
            }
        }
        // 比较新旧的终端
        List list = manager.compareTwoTerminal(prop, old_prop);
        request.setAttribute("old_model", old_prop);
        request.setAttribute("list", list);
        request.setAttribute("model", prop);
        request.setAttribute("form", form);

        // 比较当前的审核中的 TAC字段，是否可能存在冲突 [b]
        ArrayList tacs = form.getTac_list();
        String trmnl_eqpmt_id = prop.getTerminalID();
        request.setAttribute("conflict",
                             getConflictHtml(request, tacs, trmnl_eqpmt_id));
        // 比较当前的审核中的 TAC字段，是否可能存在冲突[e]
        try {
            String trmnl_brand = form.getTrmnl_brand().trim();
            List terminis =
                CheckRepeatedTac.getRepeatedTermis(trmnl_brand, form.getTrmnl_style().trim());
            request.setAttribute("repeatedTermis", terminis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mapping.findForward("update_trmnl_detail");
    }

    /**
     * 更新审核操作。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward approvUpdateDetail(ActionMapping mapping,
                                            ActionForm actionForm,
                                            HttpServletRequest request,
                                            HttpServletResponse response) {
        ReportError error = new ReportError();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();
        TerminalPropForm prop = null;
        try {
            prop = manager.queryTerminalDetail(form);
        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        // The form is given the terminal ID of the loaded record, so the form forwarded to the
        // view identifies the same terminal as "model".
        form.setTrmnl_eqpmt_id(prop.getTerminalID());
        // Each ImeiConstant code list is exposed under a request attribute of the same name for
        // the approveupdate view. approvNewDetail sets the identical set of attributes, so a list
        // added for one view usually needs adding to the other.
        request.setAttribute("propcdNetfrequency",
                             ImeiConstant.propcdNetfrequency);
        request.setAttribute("propcdScreenPara",
                             ImeiConstant.propcdScreenPara);
        request.setAttribute("propcdColorDegree",
                             ImeiConstant.propcdColorDegree);
        request.setAttribute("propcdCarrierFrequency",
                             ImeiConstant.propcdCarrierFrequency);
        request.setAttribute("propcdIsCustomize",
                             ImeiConstant.propcdIsCustomize);
        request.setAttribute("propcdNetMode", ImeiConstant.propcdNetMode);
        request.setAttribute("propcdChordNum", ImeiConstant.propcdChordNum);
        request.setAttribute("propcdOs", ImeiConstant.propcdOs);
        request.setAttribute("propcdWap", ImeiConstant.propcdWap);
        request.setAttribute("propcdCameras", ImeiConstant.propcdCameras);
        request.setAttribute("propcdJavaVersion",
                             ImeiConstant.propcdJavaVersion);
        request.setAttribute("propcdRadio", ImeiConstant.propcdRadio);
        request.setAttribute("propcdSMediaType",
                             ImeiConstant.propcdSMediaType);
        request.setAttribute("propcdMediaFormat",
                             ImeiConstant.propcdMediaFormat);
        request.setAttribute("propcdStyle", ImeiConstant.propcdStyle);
        request.setAttribute("propcdTradeMark", ImeiConstant.propcdTradeMark);
        request.setAttribute("propcdConnectMode",
                             ImeiConstant.propcdConnectMode);
        request.setAttribute("terminalType", ImeiConstant.terminalType);
        request.setAttribute("model", prop);
        request.setAttribute("form", form);
        return mapping.findForward("approveupdate");
    }

    /**
     * 插入审核。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward approvNewDetail(ActionMapping mapping,
                                         ActionForm actionForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response) {
        ReportError error = new ReportError();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();
        TerminalPropForm prop = null;
        try {
            prop = manager.queryTerminalDetail(form);
        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        // Same preparation as approvUpdateDetail; only the forward name "approvenewupdate"
        // differs.
        form.setTrmnl_eqpmt_id(prop.getTerminalID());
        request.setAttribute("propcdNetfrequency",
                             ImeiConstant.propcdNetfrequency);
        request.setAttribute("propcdScreenPara",
                             ImeiConstant.propcdScreenPara);
        request.setAttribute("propcdColorDegree",
                             ImeiConstant.propcdColorDegree);
        request.setAttribute("propcdCarrierFrequency",
                             ImeiConstant.propcdCarrierFrequency);
        request.setAttribute("propcdIsCustomize",
                             ImeiConstant.propcdIsCustomize);
        request.setAttribute("propcdNetMode", ImeiConstant.propcdNetMode);
        request.setAttribute("propcdChordNum", ImeiConstant.propcdChordNum);
        request.setAttribute("propcdOs", ImeiConstant.propcdOs);
        request.setAttribute("propcdWap", ImeiConstant.propcdWap);
        request.setAttribute("propcdCameras", ImeiConstant.propcdCameras);
        request.setAttribute("propcdJavaVersion",
                             ImeiConstant.propcdJavaVersion);
        request.setAttribute("propcdRadio", ImeiConstant.propcdRadio);
        request.setAttribute("propcdSMediaType",
                             ImeiConstant.propcdSMediaType);
        request.setAttribute("propcdMediaFormat",
                             ImeiConstant.propcdMediaFormat);
        request.setAttribute("propcdStyle", ImeiConstant.propcdStyle);
        request.setAttribute("propcdTradeMark", ImeiConstant.propcdTradeMark);
        request.setAttribute("propcdConnectMode",
                             ImeiConstant.propcdConnectMode);
        request.setAttribute("terminalType", ImeiConstant.terminalType);
        request.setAttribute("model", prop);
        request.setAttribute("form", form);
        return mapping.findForward("approvenewupdate");
    }

    /**
     * 插入
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward insertTerminalDetail(ActionMapping mapping,
                                              ActionForm actionForm,
                                              HttpServletRequest request,
                                              HttpServletResponse response) {
        ReportError error = new ReportError();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();
        TerminalPropForm prop = null;
        try {
            // Loads the submitted terminal. Its ID is copied to the form, as in the other detail
            // targets.
            prop = manager.queryTerminalDetail(form);

        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        form.setTrmnl_eqpmt_id(prop.getTerminalID());
        TerminalPropForm terminalPropForm2 = new TerminalPropForm();
        terminalPropForm2.setQueryType("queryTypeBrandOrDevice");

        List brand = null;
        List trademakeDevicetype = null;
        try {
            // The trademark/device-type list and the brand list are read through IMEICacheData.
            // commitApproveTrmnl clears these caches after a commit, so the lists shown here
            // reflect the last approved terminals once the cache is reloaded.
            trademakeDevicetype = IMEICacheData.getTrademakeDevicetype();
            brand = IMEICacheData.getBrand();
        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        request.setAttribute("model", prop);
        request.setAttribute("form", form);
        request.setAttribute("brand", brand);
        request.setAttribute("devicetype", trademakeDevicetype);
        // 比较当前的审核中的 TAC字段，是否可能存在冲突 [b]
        ArrayList tacs = form.getTac_list();
        String trmnl_eqpmt_id = prop.getTerminalID();
        request.setAttribute("conflict",
                             getConflictHtml(request, tacs, trmnl_eqpmt_id));
        // 比较当前的审核中的 TAC字段，是否可能存在冲突[e]
        try {
            // A missing brand or style makes trim throw; the exception is printed and the page is
            // shown without "repeatedTermis".
            String trmnl_brand = form.getTrmnl_brand().trim();
            List terminis =
                CheckRepeatedTac.getRepeatedTermis(trmnl_brand, form.getTrmnl_style().trim());
            request.setAttribute("repeatedTermis", terminis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapping.findForward("insert_trmnl_detail");
    }

    /**
     * Loads the terminal under approval and forwards it with the form to the delete view. Unlike
     * the insert and update views, no conflict or repeated-terminal checks are made.
     */
    public ActionForward deleteTerminalDetail(ActionMapping mapping,
                                              ActionForm actionForm,
                                              HttpServletRequest request,
                                              HttpServletResponse response) {
        ReportError error = new ReportError();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();
        TerminalPropForm prop = null;
        try {
            prop = manager.queryTerminalDetail(form);
        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        form.setTrmnl_eqpmt_id(prop.getTerminalID());
        request.setAttribute("model", prop);
        request.setAttribute("form", form);
        return mapping.findForward("delete_trmnl_detail");
    }

    /**
     * 设备库终端审核最终通过的操作。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward commitApproveTrmnl(ActionMapping mapping,
                                            ActionForm actionForm,
                                            HttpServletRequest request,
                                            HttpServletResponse response) {
        ReportError error = new ReportError();
        HttpSession session = request.getSession();
        // The session attribute "userID" names the approver; without one, the log records the
        // fixed text "未知".
        String userName = (String)session.getAttribute("userID");
        if (userName == null)
            userName = "未知";
        LogDBForm logform = new LogDBForm();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();

        // The user name is passed through UnicodeToUTF8 before it goes into the log. The proposer
        // fields are always logged as empty strings by this target.
        logform.setAdmin_man(Utilities.UnicodeToUTF8(userName));
        logform.setBatch_code(form.getBatch_code());
        logform.setData_type(form.getDatatype());
        logform.setRemark(form.getRemark());
        logform.setProposer("");
        logform.setProposer_add("");
        logform.setResult_type(form.getResult_type());
        logform.setSource_type(form.getSource_type());
        logform.setProv(form.getProv());
        try {
            String result_type = form.getResult_type();
            // Result type "A1" means the submitted terminal coincides with a stored one. The
            // stored terminal's ID comes from the curTrmnlEqpmtid parameter and the commit goes
            // through commitRepeatedTrmnl. Any other result commits the form alone as a
            // one-element array.
            if ("A1".equals(result_type)) {
                // 终端重合的相应处理。
                String trmnl_eqpmt_id =
                        request.getParameter("curTrmnlEqpmtid");
                manager.commitRepeatedTrmnl(form, logform, trmnl_eqpmt_id);
            } else {
                // 非冲突状态的终端，正常处理。
                manager.commitApproveResult(new ApproveActionForm[] { form },
                                            logform);
            }
            // 更新终端表相关缓存
            IMEICacheData.clearTrademakeDevicetype();
            IMEICacheData.clearBrand();
            IMEICacheData.clearBrandStyles();
        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        // After a successful commit the task list is rebuilt with the same form. If a batch
        // approval is running, the status page is shown instead.
        return queryTask(mapping, actionForm, request, response);
    }

    /**
     * TAC库审核最终通过的操作。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward commitApproveTac(ActionMapping mapping,
                                          ActionForm actionForm,
                                          HttpServletRequest request,
                                          HttpServletResponse response) {
        ReportError error = new ReportError();
        HttpSession session = request.getSession();
        String userName = (String)session.getAttribute("userID");
        if (null == userName)
            userName = "未知";
        LogDBForm logform = new LogDBForm();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        // 取出所有的serial_number
        String[] serial_number = request.getParameterValues("serial_number");
        // At least one serial_number value is required. With none, getParameterValues returns null
        // and reading its length throws before the try block. A value with fewer than five parts
        // throws ArrayIndexOutOfBoundsException from the split.
        ApproveActionForm[] newform =
            new ApproveActionForm[serial_number.length];
        for (int n = 0; n < serial_number.length; n++) {
            newform[n] = new ApproveActionForm();
            newform[n].setBatch_code(form.getBatch_code());
            newform[n].setDatatype(form.getDatatype());
            newform[n].setResult_type(form.getResult_type());
            // Batch code, data type and result type are the same for every entry and come from the
            // submitted form; only the packed fields differ per entry.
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
        // A single log record covers the whole submission. Its source type is taken from the last
        // entry, so for a mixed list only that entry's source type is logged.
        logform.setSource_type(newform[serial_number.length - 1].getSource_type());
        try {
            manager.commitApproveResult(newform, logform);
        } catch (Exception ex) {
            ex.printStackTrace();
            error.addError("出现异常错误:" + ex.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        return queryTask(mapping, actionForm, request, response);
    }

    /**
     * 审核阶段时，某条TAC库冲突起作用。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward conflictDetail(ActionMapping mapping,
                                        ActionForm actionForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response) {
        ReportError error = new ReportError();
        ApproveActionForm form = (ApproveActionForm)actionForm;
        ApproveManager manager = ApproveManager.getInstance();
        try {
            // setTac runs before getTac below, so the TAC read next is whatever the form holds
            // after this call.
            manager.setTac(form);
        } catch (Exception e) {
            e.printStackTrace();
            error.addError("出现异常错误:" + e.getMessage());
            request.setAttribute("error", error);
            return mapping.findForward("error");
        }
        // 取出当前的TAC号
        String tac = form.getTac();
        String batch_code = form.getBatch_code();
        String serial_number = form.getSerial_number();
        // 取出冲突的TAC号
        List conflictTacs = CheckRepeatedTac.getRepeatedTacs(tac, null);
        // 取出当前的TAC号对应的finalTAC
        ApproveActionForm curTacForm =
            manager.getApprovedTac(tac, batch_code, serial_number);
        // 国标转换
        curTacForm.setTrmnl_brand(Utilities.UnicodeToGBK(curTacForm.getTrmnl_brand()));
        curTacForm.setTrmnl_style(Utilities.UnicodeToGBK(curTacForm.getTrmnl_style()));
        curTacForm.setProv(Utilities.UnicodeToGBK(curTacForm.getProv()));
        request.setAttribute("currTac", curTacForm);
        request.setAttribute("conflictTacs", conflictTacs);
        return mapping.findForward("conflictDetail");

    }

    /**
     * Tac库重复提交操作。
     * 
     * @param mapping
     * @param actionForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward commitRepeatedApproveTac(ActionMapping mapping,
                                                  ActionForm actionForm,
                                                  HttpServletRequest request,
                                                  HttpServletResponse response) {
        ReportError error = new ReportError();
        // Replace mode is chosen only by result type "A1"; every other result type, including a
        // missing one, approves the current TAC on its own.
        boolean replace = false;
        HttpSession session = request.getSession();
        String userName = (String)session.getAttribute("userID");
        if (null == userName)
            userName = "未知";
        LogDBForm logform = new LogDBForm();
        ApproveManager manager = ApproveManager.getInstance();

        String tac = request.getParameter("tac");
        String dataType = request.getParameter("dataType");
        String result_type = request.getParameter("result_type");
        String batch_code = request.getParameter("batch_code");
        String curserial_number = request.getParameter("curserial_number");
        if ("A1".equals(result_type)) {
            replace = true;
        }
        // The record under approval is loaded from the tac, batch_code and curserial_number
        // parameters. Its source type, remark and province are copied into the log before the data
        // type and result type are overwritten below.
        ApproveActionForm curTacForm =
            manager.getApprovedTac(tac, batch_code, curserial_number);
        String source_type = curTacForm.getSource_type();
        String remark = curTacForm.getRemark();
        String prov = curTacForm.getProv();
        // 设置数据类型与审核结果
        curTacForm.setDatatype(dataType);
        curTacForm.setResult_type(result_type);

        logform.setAdmin_man(Utilities.UnicodeToUTF8(userName));
        logform.setBatch_code(batch_code);
        logform.setData_type(dataType);
        logform.setRemark(remark);
        logform.setProposer("");
        logform.setProposer_add("");
        logform.setResult_type(result_type);
        logform.setProv(prov);
        logform.setSource_type(source_type);

        // 判断审核结果状态
        if (replace) {
            // In replace mode each serial_number value packs six "_" fields: serial number, batch
            // code, equipment ID, source type, style and TAC. For example "S9_B2_E7_1_X_T5" gives
            // serial S9, batch B2, equipment E7, source 1, style X and TAC T5. This order differs
            // from the one in commitApproveTac, where the second field is the brand.
            String[] serial_numbers =
                request.getParameterValues("serial_number");
            // No serial_number values make getParameterValues return null, and the length access
            // throws outside the try block.
            ApproveActionForm[] newform =
                new ApproveActionForm[serial_numbers.length];
            for (int n = 0; n < serial_numbers.length; n++) {
                newform[n] = new ApproveActionForm();
                newform[n].setDatatype(dataType);
                newform[n].setResult_type(result_type);
                String[] message = serial_numbers[n].split("_");
                newform[n].setSerial_number(message[0]);
                newform[n].setBatch_code(message[1]);
                newform[n].setTrmnl_eqpmt_id(message[2]);
                newform[n].setSource_type(message[3]);
                newform[n].setTrmnl_style(message[4]);
                newform[n].setTac(message[5]);
            }
            try {
                // The current TAC is approved together with the listed conflicting entries it
                // replaces, in one manager call that also receives the log.
                manager.approveAndReplaceTac(curTacForm, logform, newform);
            } catch (Exception ex) {
                ex.printStackTrace();
                error.addError("出现异常错误:" + ex.getMessage());
                request.setAttribute("error", error);
                return mapping.findForward("error");
            }
        } else {
            // 直接提交curTacForm
            try {
                manager.approveTac(curTacForm, logform);
            } catch (Exception ex) {
                ex.printStackTrace();
                error.addError("出现异常错误:" + ex.getMessage());
                request.setAttribute("error", error);
                return mapping.findForward("error");
            }

        }
        // Both branches end on the task list, subject to the same batch-status gate as queryTask.
        return queryTask(mapping, actionForm, request, response);
    }

    /**
     * Returns to the task list with a new, empty ApproveActionForm, so the criteria of the current
     * request are not reused for the query.
     */
    public ActionForward tacConflictBack(ActionMapping mapping,
                                         ActionForm actionForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response) {
        return queryTask(mapping, new ApproveActionForm(), request, response);
    }

    /**
     * 由TAC，得到冲突HTML.
     * 
     * @param request
     * @param tacs
     * @param trmnl_eqpmt_id
     *            the not-included eqpmt_id
     * @return
     */
    public String getConflictHtml(HttpServletRequest request, ArrayList tacs,
                                  String trmnl_eqpmt_id) {
        // An empty string is returned, and stored as "conflict", when none of the TACs has a
        // repeat. The header built below is then discarded.
        String conflict = "";
        // 比较当前的审核中的 TAC字段，是否可能存在冲突 [b]
        HashMap repeatedResult = new HashMap();
        String currentTac;
        int length;
        List repeatedTac;
        FinalTacDeviceForm currRepeatedTac;
        int index;

        // (char)92 is the backslash, so every line break appended here is the two characters
        // backslash and n, not a real newline.
        StringBuffer conflictHtml =
            new StringBuffer("本页面中，以下的TAC号可能存在冲突，请注意："
                             + (char)92 + "n");
        // Each entry is cast to String and trimmed, so a null entry or a non-string entry throws.
        // Duplicate TACs are searched again and appended twice, while the map keeps one key for
        // them.
        for (int j = 0; j < tacs.size(); j++) {
            currentTac = ((String)tacs.get(j)).trim();
            repeatedTac =
                    CheckRepeatedTac.getRepeatedTacs(currentTac, trmnl_eqpmt_id);
            length = repeatedTac.size();
            // Only TACs with at least one repeat add a heading, with their count, to the text.
            if (length > 0) {
                repeatedResult.put(currentTac, repeatedTac);
                conflictHtml.append(currentTac + ", 有" + length +
                                    "个TAC号与其可能冲突" + ":" + (char)92 + "n");
                // Each repeat is written as "tac | brand | style | province;", with the brand,
                // style and province converted through UnicodeToGBK. A null in any of these fields
                // makes trim throw.
                for (index = 0; index < length; index++) {
                    currRepeatedTac =
                            (FinalTacDeviceForm)repeatedTac.get(index);
                    conflictHtml.append("  ");
                    conflictHtml.append(currRepeatedTac.getTac().trim() +
                                        " | ");
                    conflictHtml.append(Utilities.UnicodeToGBK(currRepeatedTac.getTrmnl_brand().trim()) +
                                        " | ");
                    conflictHtml.append(Utilities.UnicodeToGBK(currRepeatedTac.getTrmnl_style().trim()) +
                                        " | ");
                    conflictHtml.append(Utilities.UnicodeToGBK(currRepeatedTac.getProv().trim()) +
                                        ";");
                    // A break follows every third repeat, at indexes 2, 5, 8 and so on. With five
                    // repeats, breaks come after the third one and, from the append below, after
                    // the fifth.
                    if (index % 3 == 2) {
                        conflictHtml.append((char)92 + "n");
                    }
                }
                conflictHtml.append((char)92 + "n");
            }
        }
        if (repeatedResult.size() > 0) {
            conflict = conflictHtml.toString();
        }
        // Both attributes are always set here, even when empty. Callers that also set "conflict"
        // from the return value store the same string.
        request.setAttribute("conflict", conflict);
        request.setAttribute("repeatedResult", repeatedResult);
        // 比较当前的审核中的 TAC字段，是否可能存在冲突[e]
        return conflict;
    }

    
    /**
     * Starts a background batch approval for the session user, then shows the status page.
     */
    public ActionForward allTaskApprove(ActionMapping mapping,
                                        ActionForm actionForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response){
        
        HttpSession session = request.getSession();
        String userName = (String)session.getAttribute("userID");
        if (userName == null)
            userName = "未知";
        
        // A new ApproveBatchDataThread is started only when the shared status is idle or success.
        // While it is running or failed, the request just shows the status.
        String status = ApproveBatchConstant.getStatus();
        if (status.equals(ApproveBatchConstant.idle) ||
            status.equals(ApproveBatchConstant.success)) {
            Thread thread = new Thread(new ApproveBatchDataThread(userName));
            thread.start();
        }
        // The status shown is the value read before the thread was started, so a request that
        // starts a batch still displays the earlier idle or success value.
        request.setAttribute("status", status);
        return mapping.findForward("batchApproveStatus");
    
    }
}
