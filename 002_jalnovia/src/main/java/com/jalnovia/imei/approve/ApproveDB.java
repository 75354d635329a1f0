/*
 * Data access for the approval workflow of terminal records. It lists batches waiting for review,
 * which are rows with Status_type '3' in the trade views, and pages through a batch's serials and
 * terminal details. It also commits a reviewer's decision: commitApprove copies a pending batch
 * and serial into the result tables, may rebuild the final tables, and then deletes the pending
 * rows, all on a connection the caller supplies. The query methods open their own connection
 * through DBAccess and release it with freeDB. setTotalRow1 and setTotalRow2 count the batches and
 * serials that queryApproveTask and queryBatchDetail page through, storing the count in the form's
 * totalRow.
 */
package com.jalnovia.imei.approve;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.approve.form.ApproveActionForm;
import com.jalnovia.imei.query.QueryDB;
import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApproveDB {
    /**
     * The single shared instance, created on first use by getInstance; the class keeps no other
     * state.
     */
    private static ApproveDB db = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private ApproveDB() {
    }

    /**
     * 功能：提交审核结果
     * @param form
     * @param conn
     * @return
     * @throws Exception
     */
    public synchronized int commitApprove(ApproveActionForm form, Connection conn) throws Exception {
        // Brand and style are trimmed further down without a null check, so both must be set on
        // the form before calling.
        String Trmnl_Brand = form.getTrmnl_brand();
        String Trmnl_style = form.getTrmnl_style();

        PreparedStatement stat = null;
        // Defaults to the id already on the form; only the datatype 2, source 3, result B1 path
        // replaces it with a newly generated id.
        String trmnl_eqpmt_id = form.getTrmnl_eqpmt_id();
        String sql = null;
        ResultSet rs = null;
        String brand_code = null;
        String isnew = null;
        // No commit or rollback happens here, so the statements below take effect according to the
        // caller's connection settings.
        try {
            // Datatype "2" means terminal attribute data and anything else means TAC-to-terminal
            // relations; the same switch picks the tables for every later step.
            if ("2".equals(form.getDatatype())) {
                sql = new StringBuffer().append("select count(*) as ccount from ").append(ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE).append(" where  Status_type='3' and Batch_code=?")
                        .append(" and Serial_number=?").toString();
            } else {
                sql = new StringBuffer().append("select count(*)as ccount from  ").append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where  Status_type='3' and Batch_code=?")
                        .append(" and Serial_number=?").toString();
            }
            stat = prepare(conn, sql, new String[] { form.getBatch_code(), form.getSerial_number() });
            rs = stat.executeQuery();
            if (rs.next()) {
                // A zero count means no pending rows exist for this batch and serial, so nothing
                // is written and 0 is returned to signal the commit failed.
                if (0 == rs.getInt(1)) {
                    //ERROR   COMMIT FAIL
                    return 0;
                }
            }
            // Source type and result type are compared with equals on the form value itself, so
            // both must be non-null here.
            if (form.getSource_type().equals("3") && form.getResult_type().equals("B1") && "2".equals(form.getDatatype())) {
                // A new terminal id is the largest existing id for this source type plus one, read
                // from the final profile view.
                sql = new StringBuffer().append("select max(trmnl_eqpmt_id) from ").append(ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE).append(" where Source_type=?")
                        .toString();
                stat.close();
                stat = prepare(conn, sql, new String[] { form.getSource_type() });
                rs = stat.executeQuery();
                if (rs.next()) {
                    String current = rs.getString(1);
                    if (current == null) {
                        // With no existing id the source type is prefixed to fifteen digits ending
                        // in 1; for source "3" this gives "3000000000000001", and a later call
                        // with that as the maximum parses it as a long and yields
                        // "3000000000000002".
                        trmnl_eqpmt_id = new StringBuffer().append(form.getSource_type()).append("000000000000001").toString();
                    } else {
                        trmnl_eqpmt_id = String.valueOf(Long.parseLong(current) + 1);
                    }
                } else {
                    trmnl_eqpmt_id = new StringBuffer().append(form.getSource_type()).append("000000000000001").toString();
                }

            }
            // Closes the previous statement before the variable is reused for the procedure call.
            stat.close();
            // The procedure receives the trimmed brand; the first row of its result set gives
            // column 1 as brand_code and column 2 as isnew. If no row comes back, both stay null,
            // so no enum row is added and attribute 006010 is written as null in the final profile
            // insert.
            PreparedStatement cstmt = conn.prepareStatement(new StringBuffer().append("call aipmart.get_eqpmt_id(?,eqpmt_id,isnew)").toString());
            // Assigned to stat so the finally block closes the procedure statement as well.
            stat = cstmt;
            cstmt.setString(1, Trmnl_Brand.trim());

            cstmt.executeQuery();
            rs = cstmt.getResultSet();
            if (rs.next()) {
                brand_code = rs.getString(1);
                isnew = rs.getString(2);
            }

            // Attribute path: archive into the result tables first, optionally rebuild the final
            // tables, and delete the pending rows last, because every INSERT ... SELECT here reads
            // those pending rows through the trade views.
            if ("2".equals(form.getDatatype())) {
                // The result row also records the result type, admin, remark and a yyyyMMddHHmmss
                // deal time spliced into the SQL as a literal.
                sql = new StringBuffer().append("insert into ").append(ImeiConstant.TB_IMEI_RESULT_DEVICE_PROFILE).append(
                        " (Trmnl_Brand,Trmnl_style,attrid_id,trmnl_eqpmt_id,attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) ").append(
                        " select Trmnl_Brand,Trmnl_style,attrid_id,?, attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,?,?,?,'").append(getDealTime()).append("',prov ").append(
                        " from ").append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).append(" where Status_type='3' and Batch_code=?").append(
                        " and Serial_number=?").toString();
                execute(conn, sql, new String[] { trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(), form.getRemark(), form.getBatch_code(), form.getSerial_number() });

                // TAC relation rows are selected by batch plus trimmed brand and style rather than
                // by serial number.
                sql = new StringBuffer().append("insert into ").append(ImeiConstant.TB_IMEI_RESULT_TAC_DEVICE_RLTN).append(
                        " (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) ").append(
                        " select ").append("  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,?,?,?,'").append(getDealTime()).append("',prov ").append(
                        " from ").append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where Status_type='3' and Batch_code=?").append(
                        " and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?").toString();
                execute(conn, sql, new String[] { trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(), form.getRemark(), form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim() });
                // Only results B1 and B3 touch the final tables, and both first delete every final
                // profile and TAC row for this brand and style.
                if (form.getResult_type().equals("B1") || form.getResult_type().equals("B3")) {
                    sql = new StringBuffer().append("delete from ").append(ImeiConstant.TB_IMEI_FINAL_DEVICE_PROFILE).append(" where trim(Trmnl_Brand)=?").append(
                            " and trim(Trmnl_style)=? ").toString();
                    execute(conn, sql, new String[] { Trmnl_Brand.trim(), Trmnl_style.trim() });
                    sql = new StringBuffer().append("delete from  ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN).append(" where trim(Trmnl_Brand)=?").append(
                            " and trim(Trmnl_style)=? ").toString();
                    execute(conn, sql, new String[] { Trmnl_Brand.trim(), Trmnl_style.trim() });
                    // Source types 1, 2, 3, 4, 6 and 7 repopulate the final tables; for any other
                    // source the brand and style rows stay deleted.
                    if (form.getSource_type().equals("1") || form.getSource_type().equals("2") || form.getSource_type().equals("3") || form.getSource_type().equals("6") || form.getSource_type().equals("7") || form.getSource_type().equals("4")) {
                        //添加一个新的品牌
                        if ("1".equals(isnew)) {
                            sql = new StringBuffer().append("insert into ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE).append("(attrid,attr_enum_val_cd,attr_enum_val) values (").append("'006010',?")
                                    .append(",?)").toString();
                            execute(conn, sql, new String[] { brand_code, form.getTrmnl_brand() });
                        }
                        // Copies the pending attributes into the final profile, replacing the
                        // value of attribute 006010 with the procedure's brand_code and stamping
                        // every row with trmnl_eqpmt_id.
                        sql = new StringBuffer().append("insert into ").append(ImeiConstant.TB_IMEI_FINAL_DEVICE_PROFILE).append(
                                " (Trmnl_Brand,Trmnl_style,attrid_id,trmnl_eqpmt_id,attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,prov) ").append(
                                " select Trmnl_Brand,Trmnl_style,attrid_id,?, case when attrid_id ='006010' then ?").append(
                                " else attr_val end,attr_val_desc,Source_type,Batch_code,Serial_number,prov").append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).append(
                                " where  Status_type='3' and Batch_code=? and Serial_number=?").toString();
                        execute(conn, sql, new String[] { trmnl_eqpmt_id, brand_code, form.getBatch_code(), form.getSerial_number() });
                        sql = new StringBuffer().append("insert into ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN).append(
                                " (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,prov) ").append(" select ").append(
                                "  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,prov ").append(" from ").append(
                                ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where  Status_type='3' and Batch_code=?").append(
                                " and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?").toString();
                        execute(conn, sql, new String[] { trmnl_eqpmt_id, form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim() });
                    }
                }
                // Pending profile rows are removed by batch and serial, but pending TAC rows are
                // removed by batch, brand and style, matching how they were selected above.
                sql = new StringBuffer().append("delete from ").append(ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE).append(" where  Status_type='3' and Batch_code=?").append(
                        " and Serial_number=?").toString();
                execute(conn, sql, new String[] { form.getBatch_code(), form.getSerial_number() });

                sql = new StringBuffer().append("delete from  ").append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where  Status_type='3' and Batch_code=?").append(
                        " and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?").toString();
                execute(conn, sql, new String[] { form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim() });
            } else {
                // Relation path runs only for datatype "1" with sources 1, 2, 3, 6 or 7; other
                // combinations write nothing but still return 1.
                if ("1".equals(form.getDatatype()) && (form.getSource_type().equals("1") || form.getSource_type().equals("2") || form.getSource_type().equals("3") || form.getSource_type().equals("6") || form.getSource_type().equals("7"))) {
                    // Here TAC rows are matched by batch and serial number, unlike the attribute
                    // path.
                    sql = new StringBuffer().append("insert into ").append(ImeiConstant.TB_IMEI_RESULT_TAC_DEVICE_RLTN).append(
                            " (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) ").append(" select ").append(
                            "  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,?,?,?,'").append(getDealTime()).append("',prov ").append(" from ").append(
                            ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where Status_type='3' and Batch_code=? and Serial_number=?").toString();
                    execute(conn, sql, new String[] { trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(), form.getRemark(), form.getBatch_code(), form.getSerial_number() });
                    if (form.getResult_type().equals("B1")) {
                        // For B1, final TAC rows with this terminal id whose TAC is among the
                        // pending ones are deleted first, so the insert that follows does not add
                        // a second copy.
                        sql = new StringBuffer().append("delete from ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN).append(" where trmnl_eqpmt_id=?").append(
                                " and TAC in(").append(" select ").append(" TAC").append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(
                                " where  Status_type='3' and Batch_code=? and Serial_number=?").append(")").toString();
                        execute(conn, sql, new String[] { trmnl_eqpmt_id, form.getBatch_code(), form.getSerial_number() });
                        sql = new StringBuffer().append("insert into ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN).append(
                                " (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,prov) ").append(" select ").append(
                                "  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,prov ").append(" from ").append(
                                ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where  Status_type='3' and Batch_code=?").append(
                                " and Serial_number=?").toString();
                        execute(conn, sql, new String[] { trmnl_eqpmt_id, form.getBatch_code(), form.getSerial_number() });
                    }
                    // Deleted last, because the result insert and the final insert both read these
                    // pending rows through the view.
                    sql = new StringBuffer().append("delete from  ").append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where  Status_type='3' and Batch_code=?").append(
                            " and Serial_number=?").toString();
                    execute(conn, sql, new String[] { form.getBatch_code(), form.getSerial_number() });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Wraps the failure so callers receive an Exception whose cause is the original one.
            throw new Exception(e);
        } finally {
            if (stat != null) {
                // Closes only the statement currently held; statements run through execute close
                // themselves.
                stat.close();
            }
        }
        // Returns 1 whenever the count check passed, even when the datatype and source combination
        // wrote nothing.
        return 1;
    }

    /**
     * Maps the datatype code "1" or "2" to its display label; any other value, including null,
     * gives "未知".
     */
    public String conValueToDataTypeName(String value) {
        String result = "未知";
        if ("1".equals(value)) {
            result = "TAC号和终端对应关系";
        } else if ("2".equals(value)) {
            result = "终端属性信息";
        }
        return result;
    }

    /**
     * Maps source type codes "1" to "7" to display labels; other values, including null, give
     * "未知".
     */
    public String conValueToSourceTypeName(String value) {
        String result = "未知";
        if ("1".equals(value)) {
            result = "信产部";
        } else if ("2".equals(value)) {
            result = "定制终端";
        } else if ("3".equals(value)) {
            result = "前台单条提交新增数据";
        } else if ("4".equals(value)) {
            result = "前台单条提交修改数据";
        } else if ("5".equals(value)) {
            result = "前台单条提交删除数据";
        } else if ("6".equals(value)) {
            result = "第三方数据";
        } else if ("7".equals(value)) {
            result = "前台批量提交数据";
        }

        return result;
    }

    /**
     * A new formatter on each call, so the shared static method keeps no formatter state between
     * threads; the output is 14 digits, year first, down to seconds.
     */
    public static String getDealTime() {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        return bartDateFormat.format(date);
    }

    /**
     * Binds each parameter as a string in order, so params[0] fills placeholder 1; the caller must
     * close the returned statement.
     */
    private static PreparedStatement prepare(Connection conn, String sql, String[] params) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
        return ps;
    }

    /**
     * Runs a statement that returns no rows and closes it even when execution throws.
     */
    private static void execute(Connection conn, String sql, String[] params) throws SQLException {
        PreparedStatement ps = prepare(conn, sql, params);
        try {
            ps.execute();
        } finally {
            ps.close();
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ApproveDB getInstance() {
        if (db == null) {
            db = new ApproveDB();

        }
        return db;
    }

    /**
     * Counts the TAC values in pending relation rows for all the given batches together.
     */
    public int getTacNum(ApproveActionForm[] form, Connection conn) throws Exception {
        PreparedStatement stat = null;
        String sql = null;
        ResultSet rs = null;
        String Batch_code = "";
        int tac_num = 0;
        String[] batchCodes = new String[form.length];
        for (int i = 0; i < form.length; i++) {
            // Adds one placeholder per form, so three forms build "?,?,?," and the trailing comma
            // is cut below to give "?,?,?".
            Batch_code = new StringBuffer().append(Batch_code).append("?,").toString();
            batchCodes[i] = form[i].getBatch_code();
        }
        // The array must hold at least one form; with none the string is empty and substring(0,
        // -1) throws before any query runs.
        Batch_code = Batch_code.substring(0, Batch_code.length() - 1);
        try {
            // count(TAC) counts only rows whose TAC is non-null.
            sql = new StringBuffer().append(" select   count(TAC) from ").append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where  Status_type='3' and Batch_code in (").append(Batch_code).append(")").toString();
            stat = prepare(conn, sql, batchCodes);
            rs = stat.executeQuery();
            if (rs.next()) {
                tac_num = rs.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            stat.close();
        }
        return tac_num;
    }

    public List queryApproveTask(ApproveActionForm form) throws Exception {
        List list = new ArrayList();
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = null;
        try {
            conn = DBAccess.getConn();
            stat = conn.createStatement();
            // Attribute batches (datatype 2) are combined with relation batches (datatype 1) that
            // have no pending attribute rows, each grouped by province, batch and source with its
            // count of distinct serials. Rows are ordered by the batch code without its first
            // character, and QUALIFY keeps ranks from the begin row up to, but not including, the
            // end row computed by Utilities.
            sql = new StringBuffer()
            .append("select a.*  from (select  prov,substr(Batch_code,2,17) as sub_bc,Batch_code,Source_type,count(distinct Serial_number) as Serial_number,2 as datatype from ")
            .append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE)
            .append(" where Status_type='3' group by prov,Batch_code,Source_type")
            .append(" union select prov,substr(Batch_code,2,17) as sub_bc,c.Batch_code,c.Source_type,count(distinct Serial_number) as Serial_number ,1 as datatype from ")
            .append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" c ")
            .append(" where c.Status_type='3' and c.Batch_code not in ")
            .append("(select distinct d.Batch_code from ")
            .append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).append(" d where d.Status_type='3' )")
            .append("  group by c.prov,c.Batch_code,c.Source_type) a order by sub_bc qualify rank(a.sub_bc asc)>=")
            .append(Utilities.getBeginRow(form.getPageSize(), form.getPageNo()))
            .append(" and rank(a.sub_bc asc)<")
            .append(Utilities.getEndRow(form.getPageSize(), form.getPageNo())).toString();
            // A plain Statement is used because the only values spliced in are the row bounds from
            // Utilities.
            rs = stat.executeQuery(sql);
            while (rs.next()) {
                ApproveActionForm newform = new ApproveActionForm();
                newform.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                newform.setBatch_code(rs.getString("Batch_code"));
                // The returned forms carry the source type label, not its code.
                newform.setSource_type(conValueToSourceTypeName(rs.getString("Source_type")));
                newform.setSerial_number(rs.getString("Serial_number"));
                // The literal 1 or 2 from the union says which table the batch came from and is
                // passed back as the datatype for later detail and commit calls.
                newform.setDatatype(rs.getString("datatype"));
                newform.setDataTypeName(conValueToDataTypeName(newform.getDatatype()));
                list.add(newform);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            DBAccess.freeDB(conn, stat, rs);
        }

    }

    public List queryBatchDetail(ApproveActionForm form) throws Exception {
        List list = new ArrayList();
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        String sql = null;
        try {
            conn = DBAccess.getConn();
            // Datatype "2" lists the distinct serials of the batch in the attribute view; neither
            // branch filters on Status_type.
            if ("2".equals(form.getDatatype())) {
                // Paging uses the rank of Serial_number, so rows that share a serial share a rank
                // and a page can hold more rows than pageSize.
                sql = new StringBuffer().append("select a.* from (select distinct Serial_number, Trmnl_Brand,Trmnl_style,Source_type  from ").append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE)
                        .append(" where Batch_code=?").append(")a  qualify  rank(a.Serial_number asc)>=").append(
                                Utilities.getBeginRow(form.getPageSize(), form.getPageNo())).append(" and rank(a.Serial_number asc)<").append(
                                Utilities.getEndRow(form.getPageSize(), form.getPageNo())).toString();

                stat = prepare(conn, sql, new String[] { form.getBatch_code() });
                rs = stat.executeQuery();
                while (rs.next()) {
                    ApproveActionForm newform = new ApproveActionForm();
                    newform.setTrmnl_style(Utilities.UnicodeToGBK(rs.getString("Trmnl_style")));
                    newform.setTrmnl_brand(Utilities.UnicodeToGBK(rs.getString("Trmnl_Brand")));
                    newform.setSource_type(rs.getString("Source_type"));
                    newform.setSerial_number(rs.getString("Serial_number"));
                    list.add(newform);
                }
                return list;
            } else {
                // The relation branch returns one row per TAC and also reads the province,
                // terminal id and remark.
                sql = new StringBuffer().append("select a.*  from (select  c.prov,c.Serial_number,c.TAC,c.Trmnl_Brand,c.Trmnl_style,c.Source_type,c.trmnl_eqpmt_id,c.remark from ").append(
                        ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" c ").
                        append(" where c.Batch_code=?").append(")a order by Serial_number,a.Trmnl_Brand,a.Trmnl_style qualify rank(a.Serial_number asc)>=").append(
                                Utilities.getBeginRow(form.getPageSize(), form.getPageNo())).append(" and rank(a.Serial_number asc)<").append(
                                        Utilities.getEndRow(form.getPageSize(), form.getPageNo())).toString();

                stat = prepare(conn, sql, new String[] { form.getBatch_code() });
                rs = stat.executeQuery();
                while (rs.next()) {
                    ApproveActionForm newform = new ApproveActionForm();
                    newform.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                    newform.setTac(rs.getString("TAC"));
                    newform.setTrmnl_style(Utilities.UnicodeToGBK(rs.getString("Trmnl_style")));
                    newform.setTrmnl_brand(Utilities.UnicodeToGBK(rs.getString("Trmnl_Brand")));
                    newform.setSource_type(rs.getString("Source_type"));
                    newform.setSerial_number(rs.getString("Serial_number"));
                    newform.setTrmnl_eqpmt_id(rs.getString("trmnl_eqpmt_id"));
                    newform.setRemark(Utilities.UnicodeToGBK(rs.getString("remark")));
                    // The caller's form is overwritten on every row, so afterwards it holds the
                    // last row's remark and province; an empty batch leaves it unchanged.
                    form.setRemark(newform.getRemark());
                    form.setProv(newform.getProv());
                    list.add(newform);
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            DBAccess.freeDB(conn, stat, rs);
        }

    }

    public TerminalPropForm queryTerminalDetail(TerminalPropForm form) throws Exception {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        String sql = null;
        try {
            conn = DBAccess.getConn();

            // The inner query groups the final profile by terminal id (group by 1 is the first
            // column) and puts attribute 006010's attr_val and attribute 006002's attr_val_desc on
            // one row so the filters below can test them.
            sql = new StringBuffer().append("select  a.*,").
            append("a.attrid_id as attrid,b.attr_enum_val,b.attr_enum_val_cd ").
            append(" from(").append("  select b2.*").append("  from(").append("  select a1.trmnl_eqpmt_id trmnl_eqpmt_id ").append(" from(").append("  select distinct(trmnl_eqpmt_id)trmnl_eqpmt_id,").append(" max(case when attrid_id = '006010' then attr_val else null end) attr_val,").append(" max(case when attrid_id = '006002' then attr_val_desc else null end) attr_val_desc").append(" from ").append(ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE).append(" group by 1").append(" )a1 where 1=1 ").toString();

            // Parameter values are collected in the same order as the placeholders are appended.
            List params = new ArrayList();
            // Brand and model filters are each skipped when null or empty; with both empty the
            // query matches every terminal in the final profile.
            if ("queryTypeBrandOrDevice".equals(form.getQueryType())) {
                String deviceType = form.getDeviceType();
                String tradeMarkID = form.getTradeMarkID();
                if ((tradeMarkID != null) && (!tradeMarkID.equals(""))) {
                    sql = new StringBuffer().append(sql).append("  and trim(attr_val) = ? ").toString();
                    params.add(tradeMarkID);
                }
                if ((deviceType != null) && (!deviceType.equals(""))) {
                    sql = new StringBuffer().append(sql).append(" and trim(attr_val_desc) = ? ").toString();
                    params.add(deviceType);
                }
            } else {
                // Any other query type looks up one terminal by its id.
                sql = new StringBuffer().append(sql).append(" and trmnl_eqpmt_id = ?").toString();
                params.add(form.getTerminalID());
            }
            // Joins the matching ids back to all their attribute rows and left-joins the enum
            // table, so attributes without an enum code still appear with null enum columns.
            sql = new StringBuffer().append(sql).append(" )b1, ").append(ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE).append(" b2 where b2.trmnl_eqpmt_id = b1.trmnl_eqpmt_id").append(" )a ").append("left outer join AIPDATA.tb_imei_enum_value_code b ").append(
                    " on a.attr_val = b.attr_enum_val_cd and a.attr_val_desc < > 'unknown'\t").toString();
            stat = prepare(conn, sql, (String[]) params.toArray(new String[params.size()]));
            rs = stat.executeQuery();
            QueryDB db = QueryDB.getInstance();
            while (rs.next()) {

                // Each row sets the terminal id before QueryDB fills the form from it, so after
                // the loop the form holds the last row's id.
                form.setTerminalID(rs.getString("trmnl_eqpmt_id"));
                db.setFormValue(rs, form);
            }

            // Uses the terminal id left by the loop above, or the caller's own id when no row
            // matched.
            sql = new StringBuffer().append("select TAC from ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN).append(" where trmnl_eqpmt_id=?").toString();
            // Closes the first statement before reuse; the finally block closes only the second
            // one.
            stat.close();
            stat = prepare(conn, sql, new String[] { form.getTerminalID() });
            rs = stat.executeQuery();

            while (rs.next()) {
                // setOldtac is called once per TAC row found for the terminal.
                form.setOldtac(rs.getString("TAC"));
            }

            return form;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            DBAccess.freeDB(conn, stat, rs);
        }

    }

    //queryTerminalDetail(ApproveActionForm form) 返回TerminalPropForm
    public TerminalPropForm queryTerminalDetail(ApproveActionForm form) throws Exception {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        String sql = null;
        // Returned even when no rows match, in which case it carries only the trade mark and
        // device type set at the end.
        TerminalPropForm form2 = new TerminalPropForm();
        try {
            conn = DBAccess.getConn();
            // Reads the pending attribute rows for one batch and serial, with the enum value for
            // each attribute code where one exists.
            sql = new StringBuffer().
            append("select  a.*,").
            append("a.attrid_id as attrid,b.attr_enum_val,b.attr_enum_val_cd ").
            append("from ").
            append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).
            append(" a").append(" left outer join ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE).append(" b ").
            append(" on a.attr_val = b.attr_enum_val_cd  and a.attr_val_desc <> 'unknown'\t").append(" where a.Batch_code=?").
            append(" and a.Serial_number=?").
            append("").toString();

            stat = prepare(conn, sql, new String[] { form.getBatch_code(), form.getSerial_number() });
            rs = stat.executeQuery();

            QueryDB db = QueryDB.getInstance();

            while (rs.next()) {
                // Province, terminal id and remark are taken on every row, so the last row's
                // values remain.
                form2.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                form2.setTerminalID(rs.getString("trmnl_eqpmt_id"));
                form2.setReason(Utilities.UnicodeToGBK(rs.getString("remark")));
                db.setFormValue(rs, form2);
            }

            // TAC rows are matched by batch and trimmed brand and style, the same key
            // commitApprove uses to move them; brand and style on the form must be non-null.
            sql = new StringBuffer().append("select TAC from ").append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where Batch_code=?").
            append("  and trim(Trmnl_Brand)=?")
            .append(" and trim(Trmnl_style)=?").toString();
            stat.close();
            stat = prepare(conn, sql, new String[] { form.getBatch_code(), form.getTrmnl_brand().trim(), form.getTrmnl_style().trim() });
            rs = stat.executeQuery();
            while (rs.next()) {
                // setTac_list is called once per matching TAC.
                form.setTac_list(rs.getString("TAC"));
            }
            //form 里面的值已经输入进去
            form.setTrmnl_brand(Utilities.UnicodeToGBK(form.getTrmnl_brand()));
            form.setTrmnl_style(Utilities.UnicodeToGBK(form.getTrmnl_style()));
            // Copies the province onto the caller's form and the converted brand and style onto
            // the returned form.
            form.setProv(form2.getProv());
            form2.setTradeMark(form.getTrmnl_brand());
            form2.setDeviceType(form.getTrmnl_style());

            return form2;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            DBAccess.freeDB(conn, stat, rs);
        }
    }
    /**
	 * 给TotalRow赋值
	 * @param form
	 * @throws Exception
	 */
	public void setTotalRow1(ApproveActionForm  form) throws Exception{
		String sql=null;
		Connection con = null;
		Statement stat = null;
		ResultSet rs = null;
		try {
			con = DBAccess.getConn();
			stat = con.createStatement();
			// Counts the distinct batch codes from the same union as queryApproveTask: pending
			// attribute batches plus relation batches with no pending attribute rows.
			sql=new StringBuffer().
			append("select count(a.Batch_code) from (").
			append("select distinct Batch_code from ").
			append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).
			append(" where  Status_type='3' ").
			append( "union  select distinct c.Batch_code from ").
			append( ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).
			append(" c ").
			append("where  c.Status_type='3' and c.Batch_code not in ").
			append("(select distinct d.Batch_code from ").
			append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).
			append(" d where d.Status_type='3' )  ")
			.append(")a ").toString();
			rs=stat.executeQuery(sql);
			if (rs.next()){
				// The count is stored as a string; when the query returns no row totalRow is left
				// as it was.
				form.setTotalRow(rs.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			DBAccess.freeDB(con,stat,rs);
		}
	}
	/**
	 * 给TotalRow赋值
	 * @param form
	 * @throws Exception
	 */
	public void setTotalRow2(ApproveActionForm  form) throws Exception{
		String sql=null;
		Connection con = null;
		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			con = DBAccess.getConn();
			// Counts distinct serials in the batch from the same view queryBatchDetail reads for
			// this datatype, with no Status_type filter.
			sql="select count( a.Serial_number) from (";
			if ("2".equals(form.getDatatype())){
				sql=new StringBuffer().append(sql).
				append("select distinct Serial_number  from ").
				append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).
				append(" where Batch_code=?").
				append(")a").toString();
			}else{
				sql=new StringBuffer().append(sql).
				append("select distinct Serial_number  from ").
				append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).
				append(" where Batch_code=?").
				append(")a").toString();
			}
			stat=prepare(con, sql, new String[] { form.getBatch_code() });
			rs=stat.executeQuery();
			if (rs.next()){
				form.setTotalRow(rs.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			DBAccess.freeDB(con,stat,rs);
		}
	}

}
