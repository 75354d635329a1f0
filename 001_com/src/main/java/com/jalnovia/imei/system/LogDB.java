/*
 * Writes rows to the declaration log table through one shared instance. The main insertLog checks
 * the form's required fields, binds all eleven columns into a parameterised insert and runs it on
 * a connection the caller supplies. The connection is neither committed nor closed here, so its
 * transaction and lifetime stay with the caller.
 */
package com.jalnovia.imei.system;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.system.form.LogDBForm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/*
 * 设备入网申报日志
 * 
 */
public class LogDB {

    private static LogDB db = new LogDB();

    /**
     * The table name is read once from ImeiConstant when the class loads.
     */
    private static String LogTableName = ImeiConstant.TB_IMEI_TRADE_REPORT;

    private Connection con;

    private Statement st;

    public static LogDB getInstance() {
        if (db == null) {
            db = new LogDB();
        }
        return db;
    }

    public void insertLog(Connection conn) {

    }

    public void updateLog(Connection conn,String batchCode) {
    }

    /**
     * 写入一条申报日志
     * 
     * @param form
     * @param con
     * @return 是否写入成功
     * @throws Exception
     */
    public boolean insertLog(LogDBForm form,Connection con) throws Exception {
        boolean insert = false;
        String ent_date = form.getEnt_date();
        String source_type = form.getSource_type();
        String batch_code = form.getBatch_code();
        String data_type = form.getData_type();
        int quantity = form.getQuantity();
        String proposer = form.getProposer();
        String proposer_add = form.getProposer_add();
        String result_type = form.getResult_type();
        String admin_man = form.getAdmin_man();
        String remark = form.getRemark();
        String prov = form.getProv();
        // The entry date is checked first: a null or empty one raises "数据入库时间不能为空！" before any
        // other field is looked at.
        if (ent_date != null && !ent_date.equals("")){
            // Source type, batch code, data type, proposer and result type must be non-null,
            // though empty strings pass. Address, admin, remark and province may be null.
            if (source_type == null
                    || batch_code == null || data_type == null
                    || proposer == null
                    || result_type == null) {
                throw new Exception("字段不能为空！");
            } else {
            	StringBuffer sqlBuffer = new StringBuffer();
            	sqlBuffer.append("insert into ");
            	sqlBuffer.append(LogTableName);
            	sqlBuffer.append("(Source_type,Batch_code,Data_type,quantity,proposer,Proposer_add,result_type,Ent_date,Admin_man,remark,prov) values(?,?,?,?,?,?,?,?,?,?,?)");
                String insertSql = sqlBuffer.toString();
                PreparedStatement ps = null;
                try {
                    ps = con.prepareStatement(insertSql);
                    st = ps;
                    // String.valueOf on a null String stores the four-letter text "null", so
                    // optional columns receive "null" rather than SQL NULL.
                    ps.setString(1, String.valueOf(source_type));
                    ps.setString(2, String.valueOf(batch_code));
                    ps.setString(3, String.valueOf(data_type));
                    // Quantity is a primitive int, so it always has a value and is bound as a
                    // number.
                    ps.setInt(4, quantity);
                    ps.setString(5, String.valueOf(proposer));
                    ps.setString(6, String.valueOf(proposer_add));
                    ps.setString(7, String.valueOf(result_type));
                    ps.setString(8, String.valueOf(ent_date));
                    ps.setString(9, String.valueOf(admin_man));
                    ps.setString(10, String.valueOf(remark));
                    ps.setString(11, String.valueOf(prov));
                    ps.execute();
                    insert = true;
                } catch (SQLException ex) {
                	ex.printStackTrace();
                	System.out.println("logDb");
                    // SQL errors are wrapped in a plain Exception, and the finally block closes
                    // the statement whether or not execute succeeded.
                    throw new Exception(ex);
                } finally {
                    if (ps != null) {
                        ps.close();
                    }
                }
            }
        } else {
            throw new Exception("数据入库时间不能为空！");
        }
        // Every failure throws, so the method either returns true or throws and never returns
        // false.
        return insert;
    }

}
