/*
 * Reads the declaration log table three ways: a count of distinct batches for paging, one page of
 * per-batch summaries with an approval status, and every row unfiltered. The count and the page
 * share their filter through genSQL and bindParams, which must stay in step. genSQL writes one
 * placeholder per bound value and bindParams fills them in the same order, so a change to one
 * needs the same change in the other. Each call takes a pooled connection and closes it, with its
 * statement and result set, in a finally block.
 */
package com.jalnovia.imei.system;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.imei.system.form.QueryLogForm;
import com.jalnovia.util.Utilities;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/*
 * 查询日志
 * 
 */
public class LogQueryDB {
    private static LogQueryDB db = new LogQueryDB();

    private static String logReport = ImeiConstant.TB_IMEI_TRADE_REPORT;

    public static LogQueryDB getInstance() {
        if(db ==null)db = new LogQueryDB();
        return db;
    }

    /**
     * Returns only " and ..." clauses meant to follow "where 1=1". With no proposer and no
     * year-month query type it returns the empty string and the query is unfiltered.
     */
    private String genSQL(QueryLogForm form) {

        String sql = "";

        String user = Utilities.UnicodeToUTF8(form.getProposer());

        if (user != null && !user.equals("")) {
            // One user name matches either the proposer or the admin column, which is why
            // bindParams binds it twice.
            sql += " and ( proposer=? or Admin_man=? ) ";
        }

        if ("queryLogbyYM".equals(form.getQueryType())) {
            // Compared against a prefix of Ent_date taken by substr. bindParams supplies syear
            // followed directly by smonth, with no separator.
            sql += " and  substr(Ent_date,0,7) =? ";
        }
        return sql;
    }

    /**
     * Binds in the order genSQL wrote the placeholders and returns the next free index. With both
     * a user and a year-month query, starting at 1 it fills 1 and 2 with the user and 3 with year
     * plus month, then returns 4.
     */
    private int bindParams(PreparedStatement ps, QueryLogForm form, int index) throws SQLException {
        // The same conversion and emptiness test as in genSQL decide whether the user is bound, so
        // the placeholder count and the bound values agree.
        String user = Utilities.UnicodeToUTF8(form.getProposer());
        if (user != null && !user.equals("")) {
            ps.setString(index++, user);
            ps.setString(index++, user);
        }
        if ("queryLogbyYM".equals(form.getQueryType())) {
            ps.setString(index++, form.getSyear() + form.getSmonth());
        }
        return index;
    }

    public void setLogTotalRow(QueryLogForm form) {
        Connection con = null;
        Statement stat = null;
        ResultSet rs = null;
        // Counts distinct batch codes because the list shows one row per batch, which keeps the
        // page total in line with it. On failure the error is passed on to the caller.
        String sql = "select count(distinct batch_code) as totalRow from "
                + logReport + " where 1=1 " + genSQL(form);
        try {
            con = Db.getC3p0Con();
            PreparedStatement ps = con.prepareStatement(sql);
            stat = ps;
            bindParams(ps, form, 1);
            rs = ps.executeQuery();
            // If no row comes back, the form's previous total is left as it was.
            if (rs.next()) {
                form.setTotalRow(rs.getString("totalRow"));
            }
        } catch (Exception e) {
        	throw new RuntimeException(e);
        } finally {
            Db.close(con, stat, rs);
        }
    }

    /**
     * Builds the summary in layers, innermost first. It sums quantity per province, source, batch,
     * data type and result type, then splits each sum into columns by data type and result code.
     * It totals those columns per batch, and finally derives the approval status and keeps one
     * page of batches.
     */
    public ArrayList QueryLogList(QueryLogForm form) throws Exception {

        List logList = new ArrayList();

        Connection conn = null;

        Statement stat = null;

        ResultSet rs = null;

        StringBuffer sqlBuffer = new StringBuffer(" select  ");
        // 审批状态：1 未处理；2 部分处理；3 全部处理；4 其他
        sqlBuffer.append(" case    when ((errorTacNum+replaceTacNum+errorTerminalNum+repTerminalNum+passTac +notPassTac +passNum +notPassNum )=0)  then  '1' ");
        sqlBuffer.append("  when ((tacNum+terminalNum)>(errorTacNum+replaceTacNum+errorTerminalNum+repTerminalNum+passTac +notPassTac +passNum +notPassNum )) then '2'   ");
        sqlBuffer.append("  when ((tacNum+terminalNum)=(errorTacNum+replaceTacNum+errorTerminalNum+repTerminalNum+passTac +notPassTac +passNum +notPassNum ))   then '3'  ");
        sqlBuffer.append(" else '4' end as approve , ");
        
        sqlBuffer.append(" prov,Batch_code ,sub_bc,Source_type,tacNum, terminalNum,  errorTacNum, replaceTacNum,errorTerminalNum,repTerminalNum,passTac ,  notPassTac ,passNum , notPassNum ");
        sqlBuffer.append(" from (sel distinct b.prov,b.Batch_code, substr(b.Batch_code,2,17) as sub_bc,b.Source_type,sum(total_tac) as tacNum,sum(total_ter) as terminalNum,");
        
        sqlBuffer.append(" sum(error_tac) as errorTacNum,sum(replace_tac) as replaceTacNum,sum(error_ter) as errorTerminalNum,sum(replace_ter) as repTerminalNum,");
        
        sqlBuffer.append(" sum(pass_tac) as passTac ,sum(notPass_tac) as notPassTac ,sum(pass_Num) as passNum ,sum(notPass_Num) as notPassNum ");
        
        sqlBuffer.append(" from (sel");
        
        sqlBuffer.append(" prov,Batch_code,substr(Batch_code,2,17) as sub_bc,Source_type,");
        // Data type 1 feeds the tac columns and data type 2 the ter or Num columns. A row whose
        // result code is in no listed group adds to no column.
        sqlBuffer.append(" case when Data_type=1 and result_type='D1' then sum(quantity) else 0 end as total_tac,"); // 国标TAC
        sqlBuffer.append(" case when Data_type=2 and result_type='D1' then sum(quantity) else 0 end as total_ter,"); // 国标IMEI
        sqlBuffer.append(" case when Data_type=1 and result_type  in('E1','E2','E3','A3') then sum(quantity) else 0 end as error_tac,");
        sqlBuffer.append(" case when Data_type=1 and result_type  in('A1') then sum(quantity) else 0 end as replace_tac,");
        
        sqlBuffer.append(" case when Data_type=2 and result_type  in('E1','E2','E3','A3') then sum(quantity) else 0 end as error_ter,");
        sqlBuffer.append(" case when Data_type=2 and result_type  in('A1') then sum(quantity) else 0 end as replace_ter,");
        
        sqlBuffer.append(" case when Data_type=1 and result_type  in('B1','B3') then sum(quantity) else 0 end as  pass_tac,");
        sqlBuffer.append(" case when Data_type=1 and result_type  in('B2') then sum(quantity) else 0 end as notPass_tac,");

        sqlBuffer.append(" case when Data_type=2 and result_type in('B1','B3') then sum(quantity) else 0 end as pass_Num,");
        sqlBuffer.append(" case when Data_type=2 and result_type ='B2' then sum(quantity) else 0 end as notPass_Num");
        
        sqlBuffer.append("   from  (");
        
        sqlBuffer.append("      sel prov,Source_type,Batch_code,substr(Batch_code,2,17) as sub_bc,Data_type,result_type,sum(quantity) as quantity");
        
        sqlBuffer.append("      from "+logReport+" ");
        
        // The filter picks batches, not rows: every row of a batch with at least one matching row
        // is summed, so the filter does not cut down a batch's totals.
        sqlBuffer.append("      where  Batch_code in ( sel Batch_code from "+logReport+"  ");
        
        sqlBuffer.append("      where 1=1  ");
        // All placeholders come from this genSQL text, while the page bounds below are written
        // into the SQL as numbers, so binding from index 1 lines up.
        sqlBuffer.append(genSQL(form));
        sqlBuffer.append(" )  ");
        sqlBuffer.append("     group by prov,Source_type,Batch_code,sub_bc,Data_type,result_type");
        
        sqlBuffer.append("   ) a");
        
        sqlBuffer.append(" group by prov,Batch_code,Source_type,sub_bc,Data_type,result_type");
        
        sqlBuffer.append(" ) b group by b.prov,b.Source_type,b.Batch_code,b.sub_bc");
        
        sqlBuffer.append(" ) c ");
        
        // QUALIFY keeps batches whose rank lies from the begin row up to, but not including, the
        // end row that Utilities computes from page size and page number.
        sqlBuffer.append(" qualify rank(c.batch_code)>=");
        // Parsing the bounds as int before appending means a non-numeric page value fails with
        // NumberFormatException here, outside the try, before any connection is taken.
        sqlBuffer.append(Integer.parseInt(String.valueOf(Utilities.getBeginRow(form.getPageSize(), form
                .getPageNo())).trim()));
        sqlBuffer.append(" and rank(c.batch_code)<");
        sqlBuffer.append(Integer.parseInt(String.valueOf(Utilities.getEndRow(form.getPageSize(),
                form.getPageNo())).trim()));
        // Ordinals refer to the select list: column 4 is sub_bc and column 5 is Source_type, both
        // descending.
        sqlBuffer.append(" order by 4 desc,5 desc ");
        String sql = sqlBuffer.toString();

        QueryLogForm form2 = null;
        try {
            conn = Db.getC3p0Con();
            PreparedStatement ps = conn.prepareStatement(sql);
            stat = ps;
            bindParams(ps, form, 1);
            rs = ps.executeQuery();

            while (rs.next()) {
                form2 = new QueryLogForm();
                form2.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                form2.setBatch_code(rs.getString("batch_code"));
                // sub_bc, characters 2 to 18 of the batch code, is stored as the entry date.
                form2.setEnt_date(rs.getString("sub_bc"));
                form2.setSource_type(rs.getString("source_type"));
                // Counts read with getInt become 0 for a SQL NULL; the columns read as strings
                // stay null.
                form2.setTacNum(rs.getInt("tacNum"));
                form2.setTerminalNum(rs.getInt("terminalNum"));
                form2.setApprove(rs.getString("approve"));
                
                form2.setErrorTacNum(rs.getString("errorTacNum"));

                form2.setReplace_tac(rs.getString("replaceTacNum"));
                
                form2.setErrorTerminalNum(rs.getString("errorTerminalNum"));
                
                form2.setReplaceTacNum(rs.getString("repTerminalNum"));
                
                form2.setPass_tac(rs.getString("passTac"));
                
                form2.setNotPass_tac(rs.getString("notPasstac"));
                
                form2.setNotPassNum(rs.getInt("notPassNum"));
                
                form2.setPassNum(rs.getInt("passNum"));

                logList.add(form2);
            }
        } catch (Exception e) {
        	// Any failure, SQL or not, is rethrown wrapped in a plain Exception, and the finally
        	// block still closes the connection.
        	throw new Exception(e);
        } finally {
            Db.close(conn, stat, rs);
        }
        return (ArrayList) logList;
    }

    /**
     * 查询全部日志内容
     * 
     * @return
     * @throws Exception
     */
    public List QueryLogContent() throws Exception {
        // Reads the whole table with no filter or paging and builds one LogDBForm per row.
        List result = new ArrayList();
        Connection con = null;
        Statement stat = null;
        ResultSet rs = null;
        LogDBForm form = null;
        String sql = "select * from " + logReport;
        try {
            con = Db.getC3p0Con();
            stat = con.createStatement();
            rs = stat.executeQuery(sql);
            while (rs.next()) {
                form = new LogDBForm();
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
            // Errors propagate unchanged, unlike in QueryLogList, which wraps them.
            throw e;
        } finally {
            Db.close(con, stat, rs);
        }
        return result;
    }

}
