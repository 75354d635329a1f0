/*
 * Struts form for the backup log search and its result page, carrying query criteria and counters.
 * Several setters translate stored codes into Chinese display labels at the moment they are
 * called. QueryLogAction fills proposer, hands the form to LogQueryDB, then puts it in the request
 * as "model". Because translation happens in the setter, the getter returns the label rather than
 * the code, and a label passed back in is not recognised again: setData_type with its own label
 * yields "". reset and validate do nothing, so Struts neither clears nor checks any field.
 */
package com.jalnovia.imei.system.form;

import com.jalnovia.imei.form.ImeiActionForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: 按条件综合查询备份日志</p>
 *
 * <p>Description: 按条件综合查询备份日志</p>
 */
public class QueryLogForm
    extends ImeiActionForm {
    /**
     * 批次编码
     */
    private String batch_code;
    /**
     * 数据类型
     */
    private String data_type;
    /**
     * 数量
     */
    private int quantity;
    /**
     * 申请人
     */
    private String proposer;
    /**
     * 申请单位
     */
    private String proposer_add;
    /**
     * 处理结果
     */
    private String result_type;
    /**
     * 入库日期
     */
    private String ent_date;
    /**
     * 录入管理员
     */
    private String admin_man;
    /**
     * 来源
     */
    private String source_type;
    /**
     * 备注
     */
    private String remark;
    /**
     * The fields from here to notPass_tac have plain setters that store the value unchanged, with
     * no code mapping.
     */
    private String prov;
    private String queryType;
    private String smonth;
    private String syear;
    private String pass_tac;
    private String replace_tac;
    private String replace_ter;
    private String error_ter;
    private String notPass_tac;
    /**
     * 审批状态
     */
    private String approve;
    /**
     * Look-alike pairs such as passTac and pass_tac, or notPasstac and notPass_tac, are separate
     * fields with separate accessors. Setting one does not change the other.
     */
    private String passTac;
    private String replaceTacNum;
    private String errorTacNum;
    private String errorTerminalNum;
    /**
     * enterTacNum is an int, unlike the neighbouring String count fields, so it reads 0 when never
     * set.
     */
    private int enterTacNum;
    private String notPasstac;

	    /**
	     * These int counters default to 0 and have plain setters that store the value unchanged.
	     */
	    private int terminalNum;
	    private int tacNum;
	    private int conflictTerminalNum;
	    private int passNum;
	    private int repTerminalNum;
	    private int notPassNum;


    /**
     * jbInit has an empty body but declares Exception, so the constructor wraps the call and only
     * prints a stack trace. Construction cannot fail through it.
     */
    public QueryLogForm() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getAdmin_man() {
        return admin_man;
    }

    public String getApprove() {
        return approve;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public int getConflictTerminalNum() {
        return conflictTerminalNum;
    }

    public String getData_type() {
        return data_type;
    }

    public String getEnt_date() {
        return ent_date;
    }

    public int getEnterTacNum() {
        return enterTacNum;
    }

    public String getErrorTacNum() {
        return errorTacNum;
    }

    public String getErrorTerminalNum() {
        return errorTerminalNum;
    }

    public String getError_ter() {
        return error_ter;
    }

    public int getNotPassNum() {
        return notPassNum;
    }

    public String getNotPass_tac() {
        return notPass_tac;
    }

    public String getNotPasstac() {
        return notPasstac;
    }

    public int getPassNum() {
        return passNum;
    }

    public String getPassTac() {
        return passTac;
    }

    public String getPass_tac() {
        return pass_tac;
    }

    public String getProposer() {
        return proposer;
    }

    public String getProposer_add() {
        return proposer_add;
    }

    public String getProv() {
        return prov;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getRemark() {
        return remark;
    }

    public int getRepTerminalNum() {
        return repTerminalNum;
    }

    public String getReplaceTacNum() {
        return replaceTacNum;
    }

    public String getReplace_tac() {
        return replace_tac;
    }

    public String getReplace_ter() {
        return replace_ter;
    }

    public String getResult_type() {
        return result_type;
    }

    public String getSmonth() {
        return smonth;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getSyear() {
        return syear;
    }

    public int getTacNum() {
        return tacNum;
    }

    public int getTerminalNum() {
        return terminalNum;
    }

    /**
     *
     * @param actionMapping ActionMapping
     * @param servletRequest HttpServletRequest
     */
    public void reset(ActionMapping actionMapping,
                      HttpServletRequest servletRequest) {
    }

    public void setAdmin_man(String admin_man) {
        this.admin_man = admin_man;
    }

    public void setApprove(String approve) {
        // Codes "1" to "4" become labels for pending, in progress, finished and unknown approval.
        // Any other value, null included, leaves the previous approve untouched rather than
        // clearing it, unlike the other translating setters.
        if (approve != null && "1".equals(approve)) {
            this.approve = "待审批";
        }
        if (approve != null && "2".equals(approve)) {
            this.approve = "正在审批";
        }
        if (approve != null && "3".equals(approve)) {
            this.approve = "审批完成";
        }
        if (approve != null && "4".equals(approve)) {
            this.approve = "未知";
        }
    }

    public void setBatch_code(String inputBatchCode) {
        batch_code = inputBatchCode;
    }

    public void setConflictTerminalNum(int conflictTerminalNum) {
        this.conflictTerminalNum = conflictTerminalNum;
    }

    public void setData_type(String data_type) {
        // Only "1" and "2" are recognised; anything else, including null, is stored as "".
        // Example: after setData_type("2"), getData_type() returns "终端属性信息".
        if (data_type != null) {
            if (data_type.equals("1")) {
                data_type = "TAC号和终端对应关系";
            }
            else if (data_type.equals("2")) {
                data_type = "终端属性信息";
            }
            else {
                data_type = "";
            }
        }
        else {
            data_type = "";
        }

        this.data_type = data_type;
    }

    public void setEnt_date(String ent_date) {
        this.ent_date = ent_date;
    }

    public void setEnterTacNum(int enterTacNum) {
        this.enterTacNum = enterTacNum;
    }

    public void setErrorTacNum(String errorTacNum) {
        this.errorTacNum = errorTacNum;
    }

    public void setErrorTerminalNum(String errorTerminalNum) {
        this.errorTerminalNum = errorTerminalNum;
    }

    public void setError_ter(String error_ter) {
        this.error_ter = error_ter;
    }

    public void setNotPassNum(int notPassNum) {
        this.notPassNum = notPassNum;
    }

    public void setNotPass_tac(String notPass_tac) {
        this.notPass_tac = notPass_tac;
    }

    public void setNotPasstac(String notPasstac) {
        this.notPasstac = notPasstac;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public void setPassTac(String passTac) {
        this.passTac = passTac;
    }

    public void setPass_tac(String pass_tac) {
        this.pass_tac = pass_tac;
    }

    /**
     * QueryLogAction passes either the converted typed name or the session's userName here, and
     * the value is stored unchanged.
     */
    public void setProposer(String inputProposer) {
        proposer = inputProposer;
    }

    public void setProposer_add(String proposer_add) {
        this.proposer_add = proposer_add;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setQueryType(String inputqueryType) {
        queryType = inputqueryType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepTerminalNum(int repTerminalNum) {
        this.repTerminalNum = repTerminalNum;
    }

    public void setReplaceTacNum(String replaceTacNum) {
        this.replaceTacNum = replaceTacNum;
    }

    public void setReplace_tac(String replace_tac) {
        this.replace_tac = replace_tac;
    }

    public void setReplace_ter(String replace_ter) {
        this.replace_ter = replace_ter;
    }

    public void setResult_type(String result_type) {
        // Maps the E1-E3, A1-A3, B1-B5 and D1 result codes to labels; unknown codes and null
        // become "". A2 and B5 both give "被替换数据", so the code cannot be recovered from the label.
        if (result_type != null) {
            if (result_type.equals("E1")) {
                result_type = "重要属性不全";
            }
            else if (result_type.equals("E2")) {
                result_type = "重要属性数据填报错误";
            }
            else if (result_type.equals("E3")) {
                result_type = "TAC对应终端没有属性数据";
            } else if (result_type.equals("A1")) {
                result_type = "替换现有数据";
            } else if (result_type.equals("A2")) {
                result_type = "被替换数据";
            } else if (result_type.equals("A3")) {
                result_type = "和现有数据冲突数据";
            } else if (result_type.equals("B1")) {
                result_type = "通过审批数据";
            } else if (result_type.equals("B2")) {
                result_type = "未通过审批数据";
            } else if (result_type.equals("B3")) {
                result_type = "被修改数据";
            } else if (result_type.equals("B4")) {
                result_type = "被删除数据";
            } else if (result_type.equals("B5")) {
                result_type = "被替换数据";
            }else if (result_type.equals("D1")){
            	result_type="总数据数量";
            }
            else {
                // Covers any unlisted code, such as lowercase "e1", since equals is
                // case-sensitive.
                result_type = "";
            }
        }
        else {
            result_type = "";
        }

        // The assignment runs on every call, so a later unknown code overwrites an earlier valid
        // label with "".
        this.result_type = result_type;
    }

    public void setSmonth(String inputsmonth) {
        smonth = inputsmonth;
    }

    public void setSource_type(String source_type) {
        // Null, empty, or any code other than "1" to "7" all give the label "未知终端", so this field
        // is never null after a call. For example, "9" and "" store the same label.
        if (source_type != null&&!source_type.equals("")) {
            if (source_type.equals("1")) {
                source_type = "信产部";
            }
            else if (source_type.equals("2")) {
                source_type = "定制终端";
            }
            else if (source_type.equals("3")) {
                source_type = "前台单条提交新增数据";
            }
            else if (source_type.equals("4")) {
                source_type = "前台单条提交修改数据";
            }
            else if (source_type.equals("5")) {
            	source_type = "前台单条提交删除数据";
            }
            else if (source_type.equals("6")) {
            	source_type = "第三方数据";
            }
            else if (source_type.equals("7")) {
                source_type = "前台批量提交数据";
            }
            else {
                source_type = "未知终端";
            }
        }
        else {
            source_type = "未知终端";
        }
        this.source_type = source_type;
    }

    public void setSyear(String inputsyear) {
        syear = inputsyear;
    }

    public void setTacNum(int tacNum) {
        this.tacNum = tacNum;
    }

    public void setTerminalNum(int terminalNum) {
        this.terminalNum = terminalNum;
    }

    /**
     * Empty, and called only from the constructor.
     */
    private void jbInit() throws Exception {
    }

    /**
     *
     * @param actionMapping ActionMapping
     * @param httpServletRequest HttpServletRequest
     * @return ActionErrors
     */
    public ActionErrors validate(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        // Returning null tells Struts there are no validation errors, so every submitted value
        // reaches the action unchecked.
        return null;
    }
}
