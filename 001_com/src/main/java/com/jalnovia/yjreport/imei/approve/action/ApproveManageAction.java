/*
 * Serves the approval screens: listing pending tasks, showing a batch's rows, preparing update,
 * insert and delete views for one terminal, and committing approval results. Each method casts the
 * incoming form to ApproveActionForm and fetches data from the ApproveManager singleton, plus
 * ApproveDB or QueryDB for some views. It then places results on the request as attributes such as
 * "list" and "model" and returns a named forward. Both commit methods finish through batchDetail.
 * TAC batches and the insert view also receive a text summary, built by getConflictHtml, of TACs
 * that CheckRepeatedTac reports as conflicting.
 */
package com.jalnovia.yjreport.imei.approve.action;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.imei.approve.ApproveDB;
import com.jalnovia.yjreport.imei.approve.ApproveManager;
import com.jalnovia.yjreport.imei.approve.form.ApproveActionForm;
import com.jalnovia.yjreport.imei.query.QueryDB;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;
import com.jalnovia.yjreport.imei.system.form.LogDBForm;
import com.jalnovia.yjreport.imei.update.CheckRepeatedTac;
import com.jalnovia.yjreport.imei.update.form.FinalTacDeviceForm;
import com.jalnovia.yjreport.yjreport.bean.ReportError;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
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
 * approve管理Action类
 */

public class ApproveManageAction
    extends DispatchAction {
  ReportError error = new ReportError();

  /**
   * 查询审批任务操作
   * 
   * @param mapping
   * @param actionForm
   * @param request
   * @param response
   * @return
   */
  public ActionForward queryTask(ActionMapping mapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    // A new ReportError is created per call and shadows the field of the same name, so messages
    // from one request stay out of the next.
    ReportError error = new ReportError();
    ApproveActionForm form = (ApproveActionForm) actionForm;
    ApproveManager manager = ApproveManager.getInstance();

    List list = null;
    try {
      list = manager.queryApproveTask(form);
    }
    catch (Exception ex) {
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
   * 批次详情操作
   * 
   * @param mapping
   * @param actionForm
   * @param request
   * @param response
   * @return
   */
  public ActionForward batchDetail(ActionMapping mapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    ReportError error = new ReportError();
    ApproveActionForm form = (ApproveActionForm) actionForm;
    ApproveManager manager = ApproveManager.getInstance();

    List list = null;
    try {
      list = manager.queryApproveBatchDetail(form);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      error.addError("出现异常错误:" + ex.getMessage());
      request.setAttribute("error", error);
      return mapping.findForward("error");
    }
    request.setAttribute("list", list);
    request.setAttribute("model", form);
    // Only TAC batches (data type "1") get a conflict summary, built from the TAC of each returned
    // row in list order. Each row is cast to ApproveActionForm.
    if ("1".equals(form.getDatatype())) {
      ArrayList tacs = new ArrayList();
      for (int j = 0; j < list.size(); j++) {
        ApproveActionForm currForm = (ApproveActionForm) list.get(j);
        tacs.add(currForm.getTac());
      }
      request.setAttribute("conflict", getConflictHtml(tacs));
    }
    // Data type "1" still goes to the TAC batch view; only "2" selects the terminal view.
    if ("2".equals(form.getDatatype())) {
      return mapping.findForward("trm_batch");
    }
    return mapping.findForward("tac_batch");
  }

  /**
   * 更新操作
   * 
   * @param mapping
   * @param actionForm
   * @param request
   * @param response
   * @return
   */
  public ActionForward updateTerminalDetail(ActionMapping mapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    ReportError error = new ReportError();
    ApproveActionForm form = (ApproveActionForm) actionForm;
    ApproveManager manager = ApproveManager.getInstance();
    TerminalPropForm prop = null;

    try {
      // Loads the submitted terminal's proposed properties. They become "model" and the first
      // argument of the comparison below.
      prop = manager.queryTerminalDetail(form);
    }
    catch (Exception ex) {
      error.addError("出现异常错误:" + ex.getMessage());
      request.setAttribute("error", error);
      return mapping.findForward("error");
    }
    ApproveDB db = ApproveDB.getInstance();
    TerminalPropForm old_prop = new TerminalPropForm();
    // Source type "4" finds the existing record by the proposed terminal's id. Every other source
    // type finds it by the tradeMarkID and deviceType request parameters.
    if ("4".equals(form.getSource_type())) {
      old_prop.setTerminalID(prop.getTerminalID());
      old_prop.setQueryType("detailprop");
      try {
        db.queryTerminalDetail(old_prop);
      }
      catch (Exception ex) {
        ex.printStackTrace();
        error.addError("出现异常错误:" + ex.getMessage());
        request.setAttribute("error", error);
        return mapping.findForward("error");
      }
    }
    else {
      String tradeMarkID = request.getParameter("tradeMarkID");
      String deviceType = request.getParameter("deviceType");
      old_prop.setTradeMarkID(tradeMarkID);
      old_prop.setDeviceType(deviceType);
      old_prop.setQueryType("queryTypeBrandOrDevice");
      try {
        db.queryTerminalDetail(old_prop);
      }
      catch (Exception ex) {
        ex.printStackTrace();
        error.addError("出现异常错误:" + ex.getMessage());
        request.setAttribute("error", error);
        return mapping.findForward("error");
      }
    }
    // compareTwoTerminal takes the proposed properties first and the existing ones second. Both
    // records are also exposed on their own as "model" and "old_model".
    List list = manager.compareTwoTerminal(prop, old_prop);
    request.setAttribute("old_model", old_prop);
    request.setAttribute("list", list);
    request.setAttribute("model", prop);
    request.setAttribute("form", form);
    return mapping.findForward("update_trmnl_detail");
  }

  /**
   * 插入操作
   * 
   * @param mapping
   * @param actionForm
   * @param request
   * @param response
   * @return
   */
  public ActionForward insertTerminalDetail(ActionMapping mapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    ReportError error = new ReportError();
    ApproveActionForm form = (ApproveActionForm) actionForm;
    ApproveManager manager = ApproveManager.getInstance();

    TerminalPropForm prop = null;
    try {
      prop = manager.queryTerminalDetail(form);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      error.addError("出现异常错误:" + ex.getMessage());
      request.setAttribute("error", error);
      return mapping.findForward("error");
    }
    // Overwrites whatever equipment id the form arrived with, using the terminal id from the
    // looked-up properties.
    form.setTrmnl_eqpmt_id(prop.getTerminalID());
    TerminalPropForm terminalPropForm = new TerminalPropForm();
    terminalPropForm.setQueryType("queryTypeBrandOrDevice");
    QueryDB querydb = new QueryDB();
    List brand = null;
    ArrayList trademakeDevicetype = null;
    try {
      // QueryTrademarkDevicetypeList yields a list of lists. The first element of each inner list
      // goes into "brand", and the whole nested list is exposed as "devicetype".
      trademakeDevicetype = querydb.QueryTrademarkDevicetypeList();
      brand = new ArrayList();
      for (int i = 0; i < trademakeDevicetype.size(); i++) {
        ArrayList tmparr = (ArrayList) trademakeDevicetype.get(i);
        terminalPropForm = (TerminalPropForm) tmparr.get(0);
        brand.add(terminalPropForm);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      error.addError("出现异常错误:" + ex.getMessage());
      request.setAttribute("error", error);
      return mapping.findForward("error");
    }
    request.setAttribute("model", prop);
    request.setAttribute("form", form);
    request.setAttribute("brand", brand);
    request.setAttribute("devicetype", trademakeDevicetype);
    // The insert view's conflict text comes from the form's own tac_list, not from batch rows.
    ArrayList tacs = form.getTac_list();
    request.setAttribute("conflict", getConflictHtml(tacs));
    return mapping.findForward("insert_trmnl_detail");
  }

  /**
   * 删除操作
   * 
   * @param mapping
   * @param actionForm
   * @param request
   * @param response
   * @return
   */
  public ActionForward deleteTerminalDetail(ActionMapping mapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    ReportError error = new ReportError();
    ApproveActionForm form = (ApproveActionForm) actionForm;
    ApproveManager manager = ApproveManager.getInstance();

    TerminalPropForm prop = null;
    try {
      prop = manager.queryTerminalDetail(form);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      error.addError("出现异常错误:" + ex.getMessage());
      request.setAttribute("error", error);
      return mapping.findForward("error");
    }
    // As in the insert view, the form's equipment id is replaced with the looked-up terminal id
    // before rendering.
    form.setTrmnl_eqpmt_id(prop.getTerminalID());
    request.setAttribute("model", prop);
    request.setAttribute("form", form);
    return mapping.findForward("delete_trmnl_detail");
  }

  /**
   * 提交approve操作
   * 
   * @param mapping
   * @param actionForm
   * @param request
   * @param response
   * @return
   */
  public ActionForward commitApproveTrmnl(ActionMapping mapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    ReportError error = new ReportError();
    HttpSession session = request.getSession();
    // Falls back to the fixed placeholder name when the session has no userID, so the log never
    // gets a null operator.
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
    try {
      // The single form is committed as a one-element array.
      manager.commitApproveResult(new ApproveActionForm[] {
        form
      }, logform);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      error.addError("出现异常错误:" + ex.getMessage());
      request.setAttribute("error", error);
      return mapping.findForward("error");
    }
    // Returning through batchDetail also rebuilds the conflict summary when the data type is "1".
    return batchDetail(mapping, actionForm, request, response);
  }

  /**
   * 提交approve操作
   * 
   * @param mapping
   * @param actionForm
   * @param request
   * @param response
   * @return
   */
  public ActionForward commitApproveTac(ActionMapping mapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    ReportError error = new ReportError();
    HttpSession session = request.getSession();
    String userName = (String) session.getAttribute("userID");
    if (userName == null) {
      userName = "未知";
    }
    LogDBForm logform = new LogDBForm();
    ApproveActionForm form = (ApproveActionForm) actionForm;
    String serial_number[] = request.getParameterValues("serial_number");
    ApproveActionForm newform[] = new ApproveActionForm[serial_number.length];
    for (int n = 0; n < serial_number.length; n++) {
      newform[n] = new ApproveActionForm();
      newform[n].setBatch_code(form.getBatch_code());
      newform[n].setDatatype(form.getDatatype());
      newform[n].setResult_type(form.getResult_type());
      // Each value splits on underscores into five positional fields. For example, "12_B_7_4_S"
      // gives serial "12", brand "B", equipment id "7", source type "4" and style "S".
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
    // The log's source type comes from the last parsed row, so with mixed rows only the last one's
    // type is logged.
    logform.setSource_type(newform[serial_number.length - 1].getSource_type());
    try {
      manager.commitApproveResult(newform, logform);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      error.addError("出现异常错误:" + ex.getMessage());
      request.setAttribute("error", error);
      return mapping.findForward("error");
    }
    return batchDetail(mapping, actionForm, request, response);
  }

  /**
   * 汇总给定TAC号的冲突信息，无冲突时返回空串
   * 
   * @param tacs
   * @return
   */
  public String getConflictHtml(ArrayList tacs) {
    // Returns "" unless at least one TAC has a conflict, so the header line alone is never
    // returned.
    String conflict = "";
    // One connection serves every CheckRepeatedTac lookup and is closed once in the finally block.
    // A lookup exception still reaches the caller after the close.
    Connection conn = DBAccess.getConn();
    // Maps each conflicting TAC to its conflicting rows. Only its size is read afterward, to tell
    // whether any conflict was found.
    HashMap repeatedResult = new HashMap();
    // The "\\n" in these literals is the two characters backslash and n, not a line break, so the
    // returned text carries escaped breaks.
    StringBuffer conflictHtml = new StringBuffer("本页面中，以下的TAC号存在冲突：\\n");
    try {
    for (int j = 0; j < tacs.size(); j++) {
      // The TAC is trimmed before both the lookup and the output.
      String currentTac = ((String) tacs.get(j)).trim();
      List repeatedTac = CheckRepeatedTac.getRepeatedTacs(conn, currentTac);
      int length = repeatedTac.size();
      if (length > 0) {
        repeatedResult.put(currentTac, repeatedTac);
        conflictHtml.append(currentTac + ", 有" + length + "个TAC号与其产生冲突" + ":\\n");
        for (int index = 0; index < length; index++) {
          FinalTacDeviceForm currForm = (FinalTacDeviceForm) repeatedTac.get(index);
          conflictHtml.append("  ");
          conflictHtml.append(currForm.getTac().trim() + " | ");
          // Brand, style and province go through UnicodeToGBK; the TAC is only trimmed. Fields are
          // separated by " | " and each entry ends with ";".
          conflictHtml.append(Utilities.UnicodeToGBK(currForm.getTrmnl_brand().trim()) + " | ");
          conflictHtml.append(Utilities.UnicodeToGBK(currForm.getTrmnl_style().trim()) + " | ");
          conflictHtml.append(Utilities.UnicodeToGBK(currForm.getProv().trim()) + ";");
          // Breaks after every third entry. With four conflicts, a break follows index 2, and the
          // closing break after the loop ends the line holding index 3.
          if (index % 3 == 2) {
            conflictHtml.append("\\n");
          }
        }
        // Ends each TAC's block. With exactly three conflicts, two breaks occur in a row: one from
        // the index check and one here.
        conflictHtml.append("\\n");
      }
    }
    }
    finally {
      try {
        if (conn != null) {
          conn.close();
        }
      }
      catch (Exception ex) {
        // A failed close is printed and swallowed, so the summary is still returned.
        ex.printStackTrace();
      }
    }
    if (repeatedResult.size() > 0) {
      conflict = conflictHtml.toString();
    }
    return conflict;
  }
}
