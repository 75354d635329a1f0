/*
 * Struts form bean for an approval screen: it carries the filter and record fields as plain
 * strings and gathers values into a list through setTac_list, while page number, size and row
 * count come from ImeiActionForm. The list is built once in the constructor and emptied in reset,
 * which Struts calls before it copies request parameters in, so values from an earlier request do
 * not carry over. getData_date is the one getter that computes its value, taking it from
 * batch_code.
 */
package com.jalnovia.imei.approve.form;

import com.jalnovia.imei.form.ImeiActionForm;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

public class ApproveActionForm extends ImeiActionForm {


    /**
     * Raw list of strings; the same instance lives as long as the form, since nothing assigns a
     * new list after the constructor and getTac_list hands out this instance itself.
     */
    private ArrayList tac_list;

    private String dataTypeName;

    private String status_type;
    private String result_type;
    private String admin;
    private String batch_code;
    private String data_date;
    private String brandName;
    private String trmnl_eqpmt_id;
    private String trmnl_style;
    private String tac;
    /**
     * 终端品牌
     */
    private String trmnl_brand;

    /**
     * 省份
     */
    private String prov;
    //数据类型
    private String datatype;

    private String source_type;
    private String remark;

    private String serial_number;

    public ApproveActionForm() {
        // The list must exist before any call to setTac_list or reset, both of which dereference
        // it; any exception here is printed and swallowed, so construction does not fail.
        try {
            tac_list = new ArrayList();
            jbInit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public String getAdmin() {
        return admin;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public String getData_date() {
          // Overwrites data_date with the 12 characters at indexes 1 to 12 of batch_code, skipping
          // the first: "A123456789012Z" gives "123456789012". A null batch_code throws
          // NullPointerException, and one shorter than 13 characters throws
          // StringIndexOutOfBoundsException.
          data_date = batch_code.substring(1,13);
        return data_date;
    }

    public String getDatatype() {
        return datatype;
    }

    public String getProv() {
        return prov;
    }

    public String getRemark() {
        return remark;
    }

    public String getResult_type() {
        return result_type;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getStatus_type() {
        return status_type;
    }

    public String getTac() {
        return tac;
    }

    public ArrayList getTac_list() {
        return tac_list;
    }

    public String getTrmnl_brand() {
        return trmnl_brand;
    }

    public String getTrmnl_eqpmt_id() {
        return trmnl_eqpmt_id;
    }

    public String getTrmnl_style() {
        return trmnl_style;
    }

    private void jbInit() throws Exception {
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult_type(String result_type) {
        this.result_type = result_type;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setStatus_type(String status_type) {
        this.status_type = status_type;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    /**
     * This adds to the list and does not replace it. The base reset does nothing, so reset below
     * clears tac_list before each request is populated.
     */
    public void setTac_list(String tac_list) {
        this.tac_list.add(tac_list);
    }

    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);
        // Only the list is cleared; the string fields keep their last values until a request sets
        // them again.
        this.tac_list.clear();
    }

    public void setTrmnl_brand(String trmnl_brand) {
        this.trmnl_brand = trmnl_brand;
    }

    public void setTrmnl_eqpmt_id(String trmnl_eqpmt_id) {
        this.trmnl_eqpmt_id = trmnl_eqpmt_id;
    }

    public void setTrmnl_style(String trmnl_style) {
        this.trmnl_style = trmnl_style;
    }

}
