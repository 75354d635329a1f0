/*
 * Carries one log record for display, plus query inputs and per-batch counts, as a Struts form
 * bean built on ImeiActionForm. Four setters, for source_type, result_type, data_type and approve,
 * translate stored codes into Chinese display labels at the moment of setting, so their getters
 * return labels and never the raw codes. The remaining properties are plain getter/setter pairs
 * that store and return values unchanged. validate reports no errors and reset clears nothing, so
 * fields change only through setter calls.
 */
package com.jalnovia.imei.system.form;

import com.jalnovia.imei.form.ImeiActionForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class QueryLogForm extends ImeiActionForm {
    private String source_type;
    private String batch_code;
    private String data_type;
    private int quantity;
    private String proposer_add;
    private String result_type;
    private String ent_date;
    private String remark;
    private String proposer;
    private String queryType;
    private String syear;
    private String smonth;
    private String admin_man;
    /**
     * The int counters below read 0 when never set, while errorTacNum and errorTerminalNum are
     * kept as text.
     */
    private int tacNum;
    private int terminalNum;
    private String errorTacNum;
    private int enterTacNum;
    private String errorTerminalNum;
    private int repTerminalNum;
    private int conflictTerminalNum;
    private int passNum;
    private int notPassNum;
    private String prov;
    private String replace_tac;
    private String error_ter;
    private String replace_ter;
    private String pass_tac;
    private String notPass_tac;
    private String approve;
    private String replaceTacNum;
    private String passTac;
    private String notPasstac;

    public QueryLogForm() {
        // Any exception from jbInit is printed and swallowed, so construction does not fail
        // because of it.
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * validate
     *
     * @param actionMapping ActionMapping
     * @param httpServletRequest HttpServletRequest
     * @return ActionErrors
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        // A null ActionErrors means Struts finds no validation errors, so every submission passes
        // on to the action.
        return null;
    }
    /**
     * reset
     *
     * @param actionMapping ActionMapping
     * @param servletRequest HttpServletRequest
     */
    @Override
    public void reset(ActionMapping actionMapping,
                      HttpServletRequest servletRequest) {
    }

    /**
     * Empty, so the catch in the constructor is never reached.
     */
    private void jbInit() throws Exception {

    }

    public void setProposer(String inputProposer) {
        proposer = inputProposer;
    }

    public String getProposer() {
        return proposer;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public void setBatch_code(String inputBatchCode) {
        batch_code = inputBatchCode;
    }
    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String inputqueryType) {
        queryType = inputqueryType;
    }

    public String getSyear() {
        return syear;
    }

    public void setSyear(String inputsyear) {
        syear = inputsyear;
    }

    public String getSmonth() {
        return smonth;
    }


    /**
     * An int, so it reads 0 when never set.
     */
    public int getQuantity(){
        return this.quantity;
    }
    public String getSource_type(){
        return this.source_type;
        }
    public String getResult_type(){
        return this.result_type;
        }
    public String getData_type(){
        return this.data_type;
        }
    public String getEnt_date(){
        return this.ent_date;
        }
    public String getRemark(){
        return this.remark;
        }
    public String getProposer_add(){
        return this.proposer_add;
        }
    public String getAdmin_man(){
        return this.admin_man;
        }

    public int getNotPassNum(){
        return this.notPassNum;
        }

    public int getPassNum(){
        return this.passNum;
        }

    public int getRepTerminalNum(){
        return this.repTerminalNum;
        }

    public String getErrorTerminalNum(){
        return this.errorTerminalNum;
        }

    public String getErrorTacNum(){
        return this.errorTacNum;
        }

    public int getTerminalNum(){
        return this.terminalNum;
        }

    public int getTacNum(){
        return this.tacNum;
        }

    public int getConflictTerminalNum(){
        return this.conflictTerminalNum;
        }

    public int getEnterTacNum(){
        return this.enterTacNum;
        }

    public String getProv(){
        return this.prov;
        }

    public void setSmonth(String inputsmonth) {
        smonth = inputsmonth;
    }
    public void setQuantity(int quantity){
        this.quantity = quantity;
    }
//将来源表示中英文对应转化
    public void setSource_type(String source_type){
        // Null, "" and any code outside "1" to "7" all end up as the same unknown label, so
        // getSource_type cannot tell a missing value from a bad one. Matching is exact string
        // equality, so " 3" or "03" are not recognised. Passing a label back in, for example
        // copying getSource_type into another bean's setter, also yields the unknown label, since
        // labels are not codes.
        if(source_type != null && !source_type.equals("")){
            if(source_type.equals("1"))
                source_type = "信产部";
            else if(source_type.equals("2"))
                source_type = "定制终端";
            else if(source_type.equals("3"))
                source_type = "前台单条提交新增数据";
            else if(source_type.equals("4"))
                source_type = "前台单条提交修改数据";
            else if(source_type.equals("5"))
                source_type = "前台单条提交删除数据";
            else if(source_type.equals("6"))
                source_type = "第三方数据";
            else if(source_type.equals("7"))
                source_type = "前台批量提交数据";
            else
                source_type ="未知终端";
            }
            else
            source_type ="未知终端";
        // The stored value is never null.
        this.source_type = source_type;
        }
//根据数据情况将结果代码转化为中文结果
    public void setResult_type(String result_type){
        // Unlike setSource_type, unmatched or null input becomes "" rather than a label. Matching
        // is case-sensitive, so "e1" gives "". Codes A2 and B5 map to the same label, so the
        // original code cannot be recovered from getResult_type.
        if(result_type!= null){
            if(result_type.equals("E1"))
                result_type = "重要属性不全";
            else if(result_type.equals("E2"))
                result_type = "重要属性数据填报错误";
            else if(result_type.equals("E3"))
                result_type = "TAC对应终端没有属性数据";
            else if(result_type.equals("A1"))
                result_type = "替换现有数据";
            else if(result_type.equals("A2"))
                result_type = "被替换数据";
            else if(result_type.equals("A3"))
                result_type = "和现有数据冲突数据";
            else if(result_type.equals("B1"))
                result_type = "通过审批数据";
            else if(result_type.equals("B2"))
                result_type = "未通过审批数据";
            else if(result_type.equals("B3"))
                result_type = "被修改数据";
            else if(result_type.equals("B4"))
                result_type = "被删除数据";
            else if(result_type.equals("B5"))
                result_type = "被替换数据";
            else if(result_type.equals("D1"))
                result_type = "总数据数量";
            else
                result_type ="";
            }
            else
            result_type ="";
        // Always non-null: either a label or "".
        this.result_type = result_type;
        }
//根据提交的体制类型来确定体制的中文名称
    public void setData_type(String data_type){
        // Only "1" and "2" are known; anything else, null included, stores "", and a label passed
        // back in also becomes "".
        if(data_type != null){
            if(data_type.equals("1"))
                data_type = "TAC号和终端对应关系";
            else if(data_type.equals("2"))
                data_type = "终端属性信息";
            else
                data_type ="";
            }
            else
            data_type ="";
        this.data_type = data_type;
        }
    public void setEnt_date(String ent_date){
        this.ent_date = ent_date;
        }
    /**
     * Unlike the LogDBForm setters, remark, proposer_add and admin_man here store null as given,
     * so their getters may return null.
     */
    public void setRemark(String remark){
        this.remark = remark;
        }
    public void setProposer_add(String proposer_add){
        this.proposer_add = proposer_add;
        }
    public void setAdmin_man(String admin_man){
       this.admin_man = admin_man;
        }
    public void setNotPassNum(int notPassNum){
        this.notPassNum = notPassNum;
        }
    public void setPassNum(int passNum){
        this.passNum = passNum;
        }
    public void setRepTerminalNum(int repTerminalNum){
        this.repTerminalNum = repTerminalNum;
        }
    public void setErrorTerminalNum(String errorTerminalNum){
        this.errorTerminalNum = errorTerminalNum;
        }
    public void setErrorTacNum(String errorTacNum){
        this.errorTacNum = errorTacNum;
        }
    public void setTerminalNum(int terminalNum){
        this.terminalNum = terminalNum;
        }
    public void setTacNum(int tacNum){
        this.tacNum = tacNum;
        }
    public void setConflictTerminalNum(int conflictTerminalNum){
        this.conflictTerminalNum = conflictTerminalNum;
        }
    public void setEnterTacNum(int enterTacNum){
        this.enterTacNum = enterTacNum;
        }

    public void setProv(String prov){
        this.prov = prov;
        }

    /**
     * @return 返回 replace_tac。
     */
    public String getReplace_tac() {
        return replace_tac;
    }
    /**
     * @param replace_tac 要设置的 replace_tac。
     */
    public void setReplace_tac(String replace_tac) {
        this.replace_tac = replace_tac;
    }
    /**
     * @return 返回 error_ter。
     */
    public String getError_ter() {
        return error_ter;
    }
    /**
     * @param error_ter 要设置的 error_ter。
     */
    public void setError_ter(String error_ter) {
        this.error_ter = error_ter;
    }
    /**
     * @return 返回 replace_ter。
     */
    public String getReplace_ter() {
        return replace_ter;
    }
    /**
     * @param replace_ter 要设置的 replace_ter。
     */
    public void setReplace_ter(String replace_ter) {
        this.replace_ter = replace_ter;
    }
    /**
     * @return 返回 pass_tac。
     */
    public String getPass_tac() {
        return pass_tac;
    }
    /**
     * @param pass_tac 要设置的 pass_tac。
     */
    public void setPass_tac(String pass_tac) {
        this.pass_tac = pass_tac;
    }
    /**
     * @return 返回 notPass_tac。
     */
    public String getNotPass_tac() {
        return notPass_tac;
    }
    /**
     * @param notPass_tac 要设置的 notPass_tac。
     */
    public void setNotPass_tac(String notPass_tac) {
        this.notPass_tac = notPass_tac;
    }
    public String getApprove() {
        return approve;
    }
    /**
     * 将审批状态转成中文
     * @param approve 要设置的 approve。
     */
    public void setApprove(String approve) {
        // Only "1" to "4" assign a label; any other value, null included, leaves approve as it
        // was. Example: setApprove("2") then setApprove("9") keeps the label set for "2", and on a
        // fresh bean getApprove() stays null until a known code arrives. The four checks are
        // separate ifs, but the codes are distinct, so at most one fires per call.
        if( approve != null && "1".equals(approve) ) {
            this.approve = "待审批";
        }
        if( approve != null && "2".equals(approve) ) {
            this.approve = "正在审批";
        }
        if( approve != null && "3".equals(approve) ) {
            this.approve = "审批完成";
        }
        if( approve != null && "4".equals(approve) ) {
            this.approve = "未知";
        }
    }

    /**
     * replaceTacNum, passTac and notPasstac are separate fields from replace_tac, pass_tac and
     * notPass_tac; setting one of a similarly named pair leaves the other unchanged.
     */
    public String getReplaceTacNum() {
        return replaceTacNum;
    }
    public void setReplaceTacNum(String replaceTacNum) {
        this.replaceTacNum = replaceTacNum;
    }
    public String getPassTac() {
        return passTac;
    }
    public void setPassTac(String passTac) {
        this.passTac = passTac;
    }
    public String getNotPasstac() {
        return notPasstac;
    }
    public void setNotPasstac(String notPasstac) {
        this.notPasstac = notPasstac;
    }
}
