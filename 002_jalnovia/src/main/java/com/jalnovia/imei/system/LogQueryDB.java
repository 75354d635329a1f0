/*
 * Reads the trade report table in three ways: a flat dump of all rows, a paged per-batch summary,
 * and a count of matching batches. QueryLogList and setLogTotalRow share genSQL, so the list and
 * the total apply the same proposer and year-month filters and count the same batches. Each query
 * takes its own connection from DBAccess, builds its SQL as text, maps rows onto form objects and
 * releases resources through DBAccess.freeDB. The two query methods return new lists, while
 * setLogTotalRow writes totalRow onto the form it is given.
 */
package com.jalnovia.imei.system;

import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.imei.system.form.QueryLogForm;
import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class LogQueryDB {
    public static String TABLE_DEVICE_PROFILE = "dwPDATA.tb_imei_device_profile";

    public static String TABLE_TAC_RLTN = "dwPDATA.tb_imei_tac_device_rltn";
    // ENUM_CODE_VALUE 枚举值转换表
    public static String TABLE_DEVICE_IMEI_EMUN_CODE_VALUE = "dwPDATA.tb_imei_enum_value_code ";
    private static LogQueryDB db = new LogQueryDB();

    /**
     * Copies ten columns of each row into a new LogDBForm, with no filter, paging or ordering, so
     * the list order is whatever the database returns.
     */
    public List QueryLogContent() throws Exception {
        List result = new ArrayList();
        Connection con = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = "select * from aipmart.tb_imei_trade_report";
        try {
            con = DBAccess.getConn();
            stat = con.createStatement();
            rs = stat.executeQuery(sql);
            while (rs.next()) {
                LogDBForm form = new LogDBForm();
                form.setAdmin_man(rs.getString("Admin_man"));
                form.setBatch_code(rs.getString("batch_code"));
                form.setData_type(rs.getString("data_type"));
                form.setEnt_date(rs.getString("ent_date"));
                form.setProposer(rs.getString("proposer"));
                form.setProposer_add(rs.getString("proposer_add"));
                form.setQuantity(rs.getInt("quantity"));
                form.setRemark(rs.getString("remark"));
                form.setResult_type(rs.getString("result_type"));
                form.setSource_type(rs.getString("Source_type"));
                result.add(form);
            }

        } catch (Exception e) {
            // Every failure is rethrown wrapped in a new Exception; the finally block passes the
            // connection, statement and result set to freeDB on both paths.
            throw new Exception(e);
        } finally {
            DBAccess.freeDB(con, stat, rs);
        }
        return result;
    }

    /**
     * Builds one nested query and returns one QueryLogForm per batch on the requested page,
     * carrying per-category quantity totals and an approve code computed from them.
     */
    public ArrayList QueryLogList(QueryLogForm form) throws Exception {


        List logList = new ArrayList();
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;

        StringBuffer sqlBuffer = new StringBuffer(" select  ");
        // approve compares the classified total (errors, replacements, passes and non-passes) with
        // tacNum+terminalNum. For example, all classified sums at 0 gives '1'; a total of 10 with
        // 4 classified gives '2'; 10 with 10 classified gives '3'; only a classified total above
        // 10 reaches '4'.
        sqlBuffer.append(" case    when ((errorTacNum+replaceTacNum+errorTerminalNum+repTerminalNum+passTac +notPassTac +passNum +notPassNum )=0)  then  '1' ");
        sqlBuffer.append("  when ((tacNum+terminalNum)>(errorTacNum+replaceTacNum+errorTerminalNum+repTerminalNum+passTac +notPassTac +passNum +notPassNum )) then '2'   ");
        sqlBuffer.append("  when ((tacNum+terminalNum)=(errorTacNum+replaceTacNum+errorTerminalNum+repTerminalNum+passTac +notPassTac +passNum +notPassNum ))   then '3'  ");
        sqlBuffer.append(" else '4' end as approve , ");
        sqlBuffer.append(" prov,Batch_code ,sub_bc,Source_type,tacNum, terminalNum,  errorTacNum, replaceTacNum,errorTerminalNum,repTerminalNum,passTac ,  notPassTac ,passNum , notPassNum ");
        // The outer grouping collapses the per-result-type rows into one row per prov, source type
        // and batch by summing each category column.
        sqlBuffer.append(" from (sel distinct b.prov,b.Batch_code, substr(b.Batch_code,2,17) as sub_bc,b.Source_type,sum(total_tac) as tacNum,sum(total_ter) as terminalNum,");
        sqlBuffer.append(" sum(error_tac) as errorTacNum,sum(replace_tac) as replaceTacNum,sum(error_ter) as errorTerminalNum,sum(replace_ter) as repTerminalNum,");
        sqlBuffer.append(" sum(pass_tac) as passTac ,sum(notPass_tac) as notPassTac ,sum(pass_Num) as passNum ,sum(notPass_Num) as notPassNum ");
        sqlBuffer.append(" from (sel");
        sqlBuffer.append(" prov,Batch_code,substr(Batch_code,2,17) as sub_bc,Source_type,");
        // Each case column keeps the quantity only when Data_type and result_type match its
        // category and is 0 otherwise, so the sums never mix categories. Data_type 1 feeds the tac
        // columns and Data_type 2 feeds the ter and Num columns.
        sqlBuffer.append(" case when Data_type=1 and result_type='D1' then sum(quantity) else 0 end as total_tac,");
        sqlBuffer.append(" case when Data_type=2 and result_type='D1' then sum(quantity) else 0 end as total_ter,");
        sqlBuffer.append(" case when Data_type=1 and result_type  in('E1','E2','E3','A3') then sum(quantity) else 0 end as error_tac,");
        sqlBuffer.append(" case when Data_type=1 and result_type  in('A1') then sum(quantity) else 0 end as replace_tac,");
        sqlBuffer.append(" case when Data_type=2 and result_type  in('E1','E2','E3','A3') then sum(quantity) else 0 end as error_ter,");
        sqlBuffer.append(" case when Data_type=2 and result_type  in('A1') then sum(quantity) else 0 end as replace_ter,");
        sqlBuffer.append(" case when Data_type=1 and result_type  in('B1','B3') then sum(quantity) else 0 end as  pass_tac,");
        sqlBuffer.append(" case when Data_type=1 and result_type  in('B2') then sum(quantity) else 0 end as notPass_tac,");
        sqlBuffer.append(" case when Data_type=2 and result_type in('B1','B3') then sum(quantity) else 0 end as pass_Num,");
        sqlBuffer.append(" case when Data_type=2 and result_type ='B2' then sum(quantity) else 0 end as notPass_Num");
        sqlBuffer.append("   from  (");
        // The innermost level adds up quantity per prov, source type, batch, data type and result
        // type.
        sqlBuffer.append("      sel prov,Source_type,Batch_code,substr(Batch_code,2,17) as sub_bc,Data_type,result_type,sum(quantity) as quantity");
        sqlBuffer.append("      from AIPMART.tb_imei_trade_report ");
        // The filters select batch codes, not rows: any batch with at least one matching row is
        // summarized with all of its rows, including rows that fail the filter.
        sqlBuffer.append("      where  Batch_code in ( sel Batch_code from AIPMART.tb_imei_trade_report  ");
        sqlBuffer.append("      where 1=1  ");
        sqlBuffer.append(genSQL(form));
        sqlBuffer.append(" )  ");
        sqlBuffer.append("     group by prov,Source_type,Batch_code,sub_bc,Data_type,result_type");
        sqlBuffer.append("   ) a");
        sqlBuffer.append(" group by prov,Batch_code,Source_type,sub_bc,Data_type,result_type");
        sqlBuffer.append(" ) b group by b.prov,b.Source_type,b.Batch_code,b.sub_bc");
        sqlBuffer.append(" ) c ");
        // Paging ranks the summarized rows by batch_code and keeps the ranks from the begin row
        // (inclusive) up to the end row (exclusive), both derived by Utilities from pageSize and
        // pageNo.
        sqlBuffer.append(" qualify rank(c.batch_code)>=");
        sqlBuffer.append(Utilities.getBeginRow(form.getPageSize(), form.getPageNo()));
        sqlBuffer.append(" and rank(c.batch_code)<");
        sqlBuffer.append(Utilities.getEndRow(form.getPageSize(), form.getPageNo()));

        // Positional ordering: column 4 is sub_bc and column 5 is Source_type, both sorted
        // descending.
        sqlBuffer.append(" order by 4 desc,5 desc ");
        String sql = sqlBuffer.toString();

        QueryLogForm logForm = null;

        try {
            conn = DBAccess.getConn();
            stat = conn.createStatement();
            rs = stat.executeQuery(sql);
            while (rs.next()) {
                logForm = new QueryLogForm();
                // prov passes through UnicodeToGBK; sub_bc, the 17 characters of batch_code
                // starting at position 2, is what ends up in ent_date.
                logForm.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                logForm.setBatch_code(rs.getString("batch_code"));
                logForm.setEnt_date(rs.getString("sub_bc"));
                logForm.setSource_type(rs.getString("source_type"));
                logForm.setTacNum(rs.getInt("tacNum"));
                logForm.setTerminalNum(rs.getInt("terminalNum"));
                logForm.setApprove(rs.getString("approve"));
                logForm.setErrorTacNum(rs.getString("errorTacNum"));
                logForm.setReplace_tac(rs.getString("replaceTacNum"));
                logForm.setErrorTerminalNum(rs.getString("errorTerminalNum"));
                logForm.setReplaceTacNum(rs.getString("repTerminalNum"));
                logForm.setPass_tac(rs.getString("passTac"));
                logForm.setNotPass_tac(rs.getString("notPasstac"));
                logForm.setNotPassNum(rs.getInt("notPassNum"));
                logForm.setPassNum(rs.getInt("passNum"));

                logList.add(logForm);
            }
        } catch (Exception e) {
            throw new Exception(e);
        } finally {
            DBAccess.freeDB(conn, stat, rs);
        }
        return (ArrayList) logList;
    }

    /**
     * Returns either an empty string or clauses that each start with ' and', so both callers can
     * append it straight after 'where 1=1'.
     */
    private String genSQL(QueryLogForm form) {
        String sql = "";
        String qym = "";
        String user = Utilities.UnicodeToUTF8(form.getProposer());
        // The proposer filter matches either proposer or Admin_man and is skipped when the
        // converted value is null or empty.
        if (user != null && !user.equals("")) {
            // escape quotes so the value stays inside its SQL literal
            user = user.replace("'", "''");
            sql = (new StringBuffer()).append(sql).append(" and ( proposer='")
                .append(user).append("' or Admin_man='").append(user)
                .append("' ) ").toString();

        }
        // Only the query type 'queryLogbyYM' adds the date filter: syear followed by smonth is
        // compared with substr(Ent_date,0,7), after the same quote doubling used for the proposer
        // value.
        if ("queryLogbyYM".equals(form.getQueryType())) {
            qym = (new StringBuffer()).append(form.getSyear())
                .append(form.getSmonth()).toString();
            qym = qym.replace("'", "''");
            sql = (new StringBuffer()).append(sql)
                .append(" and  substr(Ent_date,0,7) ='").append(qym).append(
                    "' ").toString();

        }
        return sql;
    }

    /**
     * Returns the instance created at class load, building a new one only if the field is null.
     */
    public static LogQueryDB getInstance() {
        if (db == null) {
            db = new LogQueryDB();
        }
        return db;
    }

    /**
     * Counts distinct batch codes under the same genSQL filters that QueryLogList uses and stores
     * the count as a string in the given form's totalRow; the form is left unchanged if no row
     * comes back.
     */
    public void setLogTotalRow(QueryLogForm form) {
        Connection con = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = (new StringBuffer())
            .append(
                "select count(distinct batch_code) as totalRow from aipmart.tb_imei_trade_report where 1=1 ")
            .append(this.genSQL(form)).toString();
        try {
            con = DBAccess.getConn();
            stat = con.createStatement();
            rs = stat.executeQuery(sql);
            if (rs.next()) {
                form.setTotalRow(rs.getString("totalRow"));
            }
        } catch (Exception e) {
            // Unlike the other methods, failures here leave as an unchecked RuntimeException, so
            // callers are not forced to declare them.
            throw new RuntimeException(e);
        } finally {
            DBAccess.freeDB(con, stat, rs);
        }
    }

}
