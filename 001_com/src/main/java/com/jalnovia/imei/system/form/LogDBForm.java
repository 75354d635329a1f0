/*
 * Holds one log row as returned by LogQueryDB.QueryLogContent and read back by the backup action,
 * with a getter and setter per field. Three setters, for admin_man, remark and proposer_add, store
 * "" in place of null, so later trim calls on those fields succeed. Every other setter stores its
 * argument unchanged, null included.
 */
package com.jalnovia.imei.system.form;

public class LogDBForm{
    private String source_type;
    private String batch_code;
    private String data_type;
    /**
     * An int, so it stays 0 when never set and is concatenated as a number rather than trimmed.
     */
    private int quantity;
    private String proposer_add;
    private String result_type;
    private String ent_date;
    private String remark;
    private String proposer;
    private String admin_man;
    /**
     * Not part of the line the backup action writes.
     */
    private String prov;

    public LogDBForm() {
        }
    public String getResult_type(){
        return this.result_type;
        }
    public String getData_type(){
        return data_type;
        }
    public int getQuantity(){
        return quantity;
        }
    public String getEnt_date(){
        return ent_date;
        }
    public String getRemark(){
        return this.remark;
        }
    public String getProposer_add(){
        return this.proposer_add;
        }
    public String getSource_type(){
        return this.source_type;
        }
    public String getBatch_code(){
        return this.batch_code;
        }
    public String getProposer(){
        return this.proposer;
        }
    public void setAdmin_man(String admin_man){
        // Example: setAdmin_man(null) makes getAdmin_man() return "", so trimming it yields "" and
        // an empty column in the backup line.
        if(admin_man == null)
            admin_man = "";
        this.admin_man = admin_man;
       }
    public void setResult_type(String result_type){
        this.result_type = result_type;
       }
    public void setData_type(String data_type){
        this.data_type = data_type;
       }
    public void setQuantity(int quantity){
        this.quantity = quantity;
       }
    public void setEnt_date(String ent_date){
        this.ent_date = ent_date;
       }
    public void setRemark(String remark){
        if(remark == null)
            remark = "";
        this.remark = remark;
       }
    public void setProposer_add(String proposer_add){
        if(proposer_add == null)
            proposer_add = "";
        this.proposer_add = proposer_add;
       }
    public void setSource_type(String source_type){
        this.source_type = source_type;
       }
    public void setBatch_code(String batch_code){
        this.batch_code = batch_code;
       }
    public void setProposer(String proposer){
        this.proposer = proposer;
       }

    public void setProv(String prov){
        this.prov = prov;
        }

    public String getAdmin_man(){
        return this.admin_man;
        }

    public String getProv(){
        return this.prov;
        }
    }
