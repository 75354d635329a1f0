/*
 * Plain holder for one backup log row, as BackupLogAction reads it from LogQueryDB.QueryLogContent
 * and writes it out field by field. Values are stored as given, except that three setters replace
 * null with an empty string.
 */
package com.jalnovia.imei.system.form;

/**
 * <p>Title: 备份日志表</p>
 *
 * <p>Description: 备份日志表</p>
 */
public class LogDBForm {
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
     * prov has a getter and setter but is not part of the line BackupLogAction writes.
     */
    private String prov;


    /**
     * Every String field starts out null and quantity starts at 0 until the setters run.
     */
    public LogDBForm() {
    }

    public String getAdmin_man() {
        return admin_man;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public String getData_type() {
        return data_type;
    }

    public String getEnt_date() {
        return ent_date;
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

    /**
     * quantity is an int, so a row whose quantity was never set reports 0 and is written as "0".
     */
    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getResult_type() {
        return result_type;
    }

    public String getSource_type() {
        return source_type;
    }

    /**
     * admin_man, proposer_add and remark turn null into "", so their trim() in BackupLogAction
     * cannot fail on a null passed here. The other String setters keep null as given.
     */
    public void setAdmin_man(String admin_man) {
    	if (admin_man==null) admin_man="";
        this.admin_man = admin_man;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setEnt_date(String ent_date) {
        this.ent_date = ent_date;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public void setProposer_add(String proposer_add) {
    	if (proposer_add==null) proposer_add="";
        this.proposer_add = proposer_add;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
    	if (remark==null) remark="";
        this.remark = remark;
    }

    public void setResult_type(String result_type) {
        this.result_type = result_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

}
