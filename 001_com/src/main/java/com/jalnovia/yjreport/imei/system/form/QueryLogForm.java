/*
 * Struts form shared by the log and process queries. QueryLogAction hands the whole form to
 * LogQueryDB and exposes it to the result page. Several setters do not store their argument as
 * given but translate a code into a Chinese label, so callers must pass raw codes; passing a label
 * back in yields the fallback value. validate reports no errors and reset clears nothing, so
 * fields keep whatever was last set on this instance.
 */
package com.jalnovia.yjreport.imei.system.form;

import com.jalnovia.yjreport.imei.form.ImeiActionForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * Title: 日志查询和过程查询共用表单
 * </p>
 */
public class QueryLogForm extends ImeiActionForm {
	private String source_type;
	private String batch_code;
	private String data_type;
	/**
	 * quantity and the int counters below start at 0, while the string fields start as null.
	 */
	private int quantity;
	private String proposer_add;
	private String result_type;
	private String ent_date;
	private String remark;
	private String proposer;
	private String queryType;// 查询类型，即查询日志还是过程
	private String syear;
	private String smonth;
	private String admin_man;

	private int tacNum;// 批量提交导入的TAC数量
	private int terminalNum;// 批量提交导入的终端数量
	private String errorTacNum;// 无法提交的TAC数量
	private int enterTacNum;// 成功入库的TAC数量
	private String errorTerminalNum;// 无法导入的终端
	private int repTerminalNum;// 可替换的终端数量
	private int conflictTerminalNum;// 与现有数据库数据冲突的终端
	private int passNum; // 通过审批流程的终端数量
	private int notPassNum;// 未通过审批的终端数量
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

	// constructor of QueryLogForm
	public QueryLogForm() {
		// jbInit declares Exception, so the constructor catches and prints it, and the form can
		// still be created.
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returning null tells Struts there are no validation errors, so every submitted value reaches
	 * the action unchecked.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {

		return null;
	}

	/**
	 * An empty reset leaves earlier values in place; Struts population overwrites only the
	 * properties that appear in the new request.
	 */
	@Override
     public void reset(ActionMapping actionMapping,
			HttpServletRequest servletRequest) {

	}

	private void jbInit() throws Exception {

	}
	/**
	 * 添加用户的名字
	 * @param inputProposer
	 */
	public void setProposer(String inputProposer){
		// QueryLogAction.queryUserLog calls this after population with the session user name,
		// overriding any value sent with the request.
		this.proposer = inputProposer;
	}
	/**
	 * 获得用户的名字
	 * @return String
	 */
	public String getProposer(){
		return this.proposer;
	}
	/**
	 * <p>
	 * Description:获得日志表中的批次号
	 * </p>
	 * @return
	 */
	public String getBatch_code(){
		return this.batch_code;
	}
	/**
	 * <p>
	 * Description:设置日志表中的批次号
	 * </p>
	 * @param inputBatchCode
	 */
	public void setBatch_code(String inputBatchCode){
		this.batch_code = inputBatchCode;
	}

	/**
	 * <p>
	 * Description:获得进行查询的类型(日志或过程)
	 * </p>
	 * @return
	 */
	public String getQueryType(){
		return this.queryType;
	}
	/**
	 * <p>
	 * Description:设置进行查询的类型(日志或过程)
	 * </p>
	 * @param inputqueryType
	 */
	public void setQueryType(String inputqueryType){
		this.queryType = inputqueryType;
	}

	/**
	 * <p>
	 * Description:获得查询的年份
	 * </p>
	 * @return
	 */
	public String getSyear() {
		return this.syear;
	}
	/**
	 * <p>
	 * Description:设置查询的年份
	 * </p>
	 * @param inputsyear
	 */
	public void setSyear(String inputsyear) {
		this.syear = inputsyear;
	}
	/**
	 * <p>
	 * Description:获得查询的月份
	 * </p>
	 * @return
	 */
	public String getSmonth() {
		return this.smonth;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getSource_type() {
		return source_type;
	}

	public String getResult_type() {
		return result_type;
	}

	public String getData_type() {
		return data_type;
	}

	public String getEnt_date() {
		return ent_date;
	}

	public String getRemark() {
		return remark;
	}

	public String getProposer_add() {
		return proposer_add;
	}

	public String getAdmin_man() {
		return admin_man;
	}

	public int getNotPassNum() {
		return notPassNum;
	}

	public int getPassNum() {
		return passNum;
	}

	public int getRepTerminalNum() {
		return repTerminalNum;
	}

	public String getErrorTerminalNum() {
		return errorTerminalNum;
	}

	public String getErrorTacNum() {
		return errorTacNum;
	}

	public int getTerminalNum() {
		return terminalNum;
	}

	public int getTacNum() {
		return tacNum;
	}

	public int getConflictTerminalNum() {
		return conflictTerminalNum;
	}

	public int getEnterTacNum() {
		return enterTacNum;
	}

	public String getProv() {
		return prov;
	}

	/**
	 * <p>
	 * Description:设置查询的月份
	 * </p>
	 * @param inputsmonth
	 */
	public void setSmonth(String inputsmonth) {
		this.smonth = inputsmonth;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSource_type(String source_type) {
		// Null, empty and any code outside 1 to 7 all become "未知终端". For example, "3" is stored as
		// "前台单条提交新增数据", and a second call with that label would turn it into "未知终端".
		if (source_type == null || source_type.equals("")) {
			source_type = "未知终端";
		} else {// 根据终端的来源编号来确定从哪个渠道上传的终端
			if (source_type.equals("1")) {
				source_type = "信产部";
			} else if (source_type.equals("2")) {
				source_type = "定制终端";
			} else if (source_type.equals("3")) {
				source_type = "前台单条提交新增数据";
			} else if (source_type.equals("4")) {
				source_type = "前台单条提交修改数据";
			} else if (source_type.equals("5")) {
				source_type = "前台单条提交删除数据";
			} else if (source_type.equals("6")) {
				source_type = "第三方数据";
			} else if (source_type.equals("7")) {
				source_type = "前台批量提交数据";
			} else {
				source_type = "未知终端";
			}
		}
		this.source_type = source_type;
	}

	public void setResult_type(String result_type) {
		// Codes are matched case-sensitively, so "e1", any unlisted code and null all store an
		// empty string. A2 and B5 both map to "被替换数据", so the stored label cannot tell them apart.
		if (result_type != null) {
			if (result_type.equals("E1")) {
				result_type = "重要属性不全";
			} else if (result_type.equals("E2")) {
				result_type = "重要属性数据填报错误";
			} else if (result_type.equals("E3")) {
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
			} else if (result_type.equals("D1")) {
				result_type = "总数据数量";
			} else {
				result_type = "";
			}
		} else {
			result_type = "";
		}
		this.result_type = result_type;
	}

	public void setData_type(String data_type) {
		// Only "1" and "2" have labels, and anything else, including null, is stored as an empty
		// string. After this setter runs, getData_type never returns null.
		if (data_type != null) {
			if (data_type.equals("1")) {
				data_type = "TAC号和终端对应关系";
			} else if (data_type.equals("2")) {
				data_type = "终端属性信息";
			} else {
				data_type = "";
			}
		} else {
			data_type = "";
		}
		this.data_type = data_type;
	}

	public void setEnt_date(String ent_date) {
		this.ent_date = ent_date;
	}

	public void setRemark(String remark) {
		// remark, proposer_add and admin_man are stored as given here, null included, unlike the
		// matching setters in LogDBForm, which turn null into an empty string.
		this.remark = remark;
	}

	public void setProposer_add(String proposer_add) {
		this.proposer_add = proposer_add;
	}

	public void setAdmin_man(String admin_man) {
		this.admin_man = admin_man;
	}

	public void setNotPassNum(int notPassNum) {
		this.notPassNum = notPassNum;
	}

	public void setPassNum(int passNum) {
		this.passNum = passNum;
	}

	public void setRepTerminalNum(int repTerminalNum) {
		this.repTerminalNum = repTerminalNum;
	}

	/**
	 * errorTerminalNum and errorTacNum are strings while the other counters are ints, so these two
	 * are stored without any numeric check.
	 */
	public void setErrorTerminalNum(String errorTerminalNum) {
		this.errorTerminalNum = errorTerminalNum;
	}

	public void setErrorTacNum(String errorTacNum) {
		this.errorTacNum = errorTacNum;
	}

	public void setTerminalNum(int terminalNum) {
		this.terminalNum = terminalNum;
	}

	public void setTacNum(int tacNum) {
		this.tacNum = tacNum;
	}

	public void setConflictTerminalNum(int conflictTerminalNum) {
		this.conflictTerminalNum = conflictTerminalNum;
	}

	public void setEnterTacNum(int enterTacNum) {
		this.enterTacNum = enterTacNum;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public String getReplace_tac() {
		return replace_tac;
	}

	public void setReplace_tac(String replace_tac) {
		this.replace_tac = replace_tac;
	}

	public String getError_ter() {
		return error_ter;
	}

	public void setError_ter(String error_ter) {
		this.error_ter = error_ter;
	}

	public String getReplace_ter() {
		return replace_ter;
	}

	public void setReplace_ter(String replace_ter) {
		this.replace_ter = replace_ter;
	}

	public String getPass_tac() {
		return pass_tac;
	}

	public void setPass_tac(String pass_tac) {
		this.pass_tac = pass_tac;
	}

	public String getNotPass_tac() {
		return notPass_tac;
	}

	public void setNotPass_tac(String notPass_tac) {
		this.notPass_tac = notPass_tac;
	}

	public String getApprove() {
		return approve;
	}

	public void setApprove(String approve) {
		// Unlike the other translating setters, this one stores no fallback. Codes other than "1"
		// to "4", and null, leave the previous value unchanged, and a new form keeps approve as
		// null.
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

	/**
	 * replaceTacNum, passTac and notPasstac are plain string holders with no translation. They are
	 * separate from the replace_tac, pass_tac and notPass_tac fields above.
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
