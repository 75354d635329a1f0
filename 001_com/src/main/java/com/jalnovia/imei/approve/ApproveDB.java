/*
 * Reads pending terminal submissions from trade tables and approves them, moving them into result
 * and final tables over JDBC. The list and count methods select rows with Status_type '3' from the
 * trade profile and trade TAC sources, page them with QUALIFY RANK bounds and copy columns into
 * ApproveActionForm or TerminalPropForm objects. commitApprove and commitTrmnl first check that
 * the trade row still exists and work out an equipment id and brand code. Private helpers then
 * insert result rows, replace final rows and delete trade rows, all on one connection. Write
 * helpers take the caller's Statement only to reach its connection, and prepare and close a fresh
 * statement for each SQL text. commitApprove owns its connection and commits once at the end,
 * while commitTrmnl works inside a transaction that the caller controls.
 */
package com.jalnovia.imei.approve;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.approve.form.ApproveActionForm;
import com.jalnovia.imei.query.QueryDB;
import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.util.Utilities;
import com.belvavo.db.utils.Db;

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
     * Lazily created shared instance. The class keeps no other fields, so all state travels in the
     * form arguments and in the connections each method opens.
     */
    private static ApproveDB db = null;

    private ApproveDB() {
    }

    /**
     * Synchronized so that concurrent first calls still yield one instance. That single instance
     * is also the monitor of the synchronized commit methods, so commitApprove and commitTrmnl
     * never run at the same time through it.
     */
    public static synchronized ApproveDB getInstance() {
        if (db == null) {
            db = new ApproveDB();
        }
        return db;
    }

    /**
     * Stores in form the number of pending items as a string. The inner union takes Batch_code and
     * Serial_number pairs from status-3 trade profile rows, plus pairs from status-3 trade TAC
     * rows whose key is not among the profile keys. UNION drops duplicate pairs, so each pending
     * pair counts once.
     */
    public void setTotalRow1(ApproveActionForm form) throws Exception {
        String sql = null;
        Connection con = null;
        Statement stat = null;
        ResultSet rs = null;
        try {
            con = Db.getC3p0Con();
            stat = con.createStatement();
            // The NOT IN compares Batch_code||serial_number strings, so an item that has both
            // profile and TAC rows is counted through its profile side only.
            sql = new StringBuilder("select count(*) ").append(" from (")
                    .append("select  Batch_code,Serial_number from ").append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE)
                    .append(" where Status_type='3'").append(" union select c.Batch_code,Serial_number from ")
                    .append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN)
                    .append(" c ").append(" where c.Status_type='3' and c.Batch_code||c.serial_number not in ")
                    .append("(select distinct d.Batch_code||d.serial_number from ")
                    .append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE)
                    .append(" d where d.Status_type='3' )")

                    .append("  ) a ").toString();

            rs = stat.executeQuery(sql);
            if (rs.next()) {
                form.setTotalRow(rs.getString(1));
            }
        } catch (Exception e) {
            // Failures are printed and rethrown wrapped in a new Exception. Db.close in finally
            // receives the connection, statement and result set, any of which may still be null.
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            Db.close(con, stat, rs);
        }
    }

    /**
     * Returns one page of pending items for the approval list. It builds the union of setTotalRow1
     * with brand, style, province and source columns, tagging profile rows with datatype 2 and TAC
     * rows with datatype 1. It keeps rows whose RANK over sub_bc, brand and style lies in
     * [getBeginRow, getEndRow). RANK gives tied rows the same value, so rows sharing sub_bc, brand
     * and style land on one page together.
     */
    public List queryApproveTask(ApproveActionForm form) throws Exception {
        List list = new ArrayList();
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = null;
        try {
            conn = Db.getC3p0Con();
            stat = conn.createStatement();
            // sub_bc drops the first batch character, keeps the next 17 and appends the serial
            // cast to CHAR(2). For batch 'X12345' and serial 7 it is '12345' followed by '7'
            // padded to two characters. It drives only the sort and the rank.
            sql = new StringBuilder("select a.* ").append(" from (")
                    .append("select  trmnl_brand,trmnl_style,prov,substr(Batch_code,2,17)||cast(Serial_number as char(2)) as sub_bc,Batch_code,Source_type,Serial_number,2 as datatype")
                    .append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE)
                    .append(" where Status_type='3'")
                    .append(" union select trmnl_brand,trmnl_style,prov,substr(Batch_code,2,17)||cast(Serial_number as char(2)) as sub_bc,c.Batch_code,c.Source_type,Serial_number ,1 as datatype from ")
                    .append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN)
                    .append(" c ").append(" where c.Status_type='3' and c.Batch_code||c.serial_number not in ")
                    .append("(select distinct d.Batch_code||d.serial_number from ")
                    .append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE)
                    .append(" d where d.Status_type='3' )")

                    .append("  ) a order by sub_bc,trmnl_brand,trmnl_style ")

                    .append("qualify rank(a.sub_bc asc,a.trmnl_brand,a.trmnl_style)>=").append(
                            Utilities.getBeginRow(form.getPageSize(), form.getPageNo()))
                    .append(" and rank(a.sub_bc asc,a.trmnl_brand,a.trmnl_style)<").append(
                            Utilities.getEndRow(form.getPageSize(), form.getPageNo())).toString();

            rs = stat.executeQuery(sql);
            while (rs.next()) {
                ApproveActionForm newform = new ApproveActionForm();
                // Free-text columns (province, brand, style) go through Utilities.UnicodeToGBK,
                // while codes such as Batch_code and Source_type are stored as read.
                newform.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                newform.setBatch_code(rs.getString("Batch_code"));
                newform.setSource_type(rs.getString("Source_type"));
                // The readable name is derived from the code just stored on the new form. An
                // unknown or null code yields the default label.
                newform.setSourceTypeName(conValueToSourceTypeName(newform.getSource_type()));
                newform.setSerial_number(rs.getString("Serial_number"));
                newform.setDatatype(rs.getString("datatype"));
                newform.setDataTypeName(conValueToDataTypeName(newform.getDatatype()));
                newform.setTrmnl_brand(Utilities.UnicodeToGBK(rs.getString("trmnl_brand")));
                newform.setTrmnl_style(Utilities.UnicodeToGBK(rs.getString("trmnl_style")));

                list.add(newform);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            Db.close(conn, stat, rs);
        }
    }

    /**
     * Stores in form the count of distinct serial numbers recorded for the form's batch. It reads
     * the trade profile source when datatype is "2" and the trade TAC source for any other value,
     * null included. Unlike the list queries, it has no Status_type filter.
     */
    public void setTotalRow2(ApproveActionForm form) throws Exception {
        String sql = null;
        Connection con = null;
        Statement stat = null;
        ResultSet rs = null;
        try {
            con = Db.getC3p0Con();
            sql = "select count( a.Serial_number) from (";
            if ("2".equals(form.getDatatype())) {
                sql += "select distinct Serial_number  from "
                        + ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE + " where Batch_code=?)a";
            } else {
                sql += "select distinct Serial_number  from "
                        + ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN + " where Batch_code=?)a";
            }

            // Assigning the prepared statement to stat lets the finally block close it through
            // Db.close.
            PreparedStatement ps = con.prepareStatement(sql);
            stat = ps;
            ps.setString(1, form.getBatch_code());
            rs = ps.executeQuery();
            if (rs.next()) {
                form.setTotalRow(rs.getString(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            Db.close(con, stat, rs);
        }

    }

    /**
     * Returns one page of the items in one batch. Datatype "2" lists distinct serial, brand, style
     * and source combinations from the trade profile rows; any other datatype lists the trade TAC
     * rows with province, TAC, equipment id and remark. Both branches keep ranks over
     * Serial_number in [getBeginRow, getEndRow), so all rows of one serial number stay on the same
     * page. Neither branch filters on Status_type.
     */
    public List queryBatchDetail(ApproveActionForm form) throws Exception {
        List list = new ArrayList();
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = null;
        try {
            conn = Db.getC3p0Con();
            if ("2".equals(form.getDatatype())) {
                sql = new StringBuilder("select a.* from (")
                        .append("select distinct Serial_number, Trmnl_Brand,Trmnl_style,Source_type  from ")
                        .append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).append(" where Batch_code=?")
                        .append(")a  qualify  rank(a.Serial_number asc)>=")
                        .append(Utilities.getBeginRow(form.getPageSize(), form.getPageNo()))
                        .append(" and rank(a.Serial_number asc)<")
                        .append(Utilities.getEndRow(form.getPageSize(), form.getPageNo())).toString();
                PreparedStatement ps = conn.prepareStatement(sql);
                stat = ps;
                ps.setString(1, form.getBatch_code());
                rs = ps.executeQuery();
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
                sql = new StringBuilder("select a.*  from (")
                        .append("select  c.prov,c.Serial_number,c.TAC,c.Trmnl_Brand,c.Trmnl_style,c.Source_type,c.trmnl_eqpmt_id,c.remark from ")
                        .append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN)
                        .append(" c ").append(" where c.Batch_code=?")
                        .append(")a order by Serial_number,a.Trmnl_Brand,a.Trmnl_style ")

                        .append("qualify rank(a.Serial_number asc)>=").append(
                                Utilities.getBeginRow(form.getPageSize(), form.getPageNo()))
                        .append(" and rank(a.Serial_number asc)<").append(
                                Utilities.getEndRow(form.getPageSize(), form.getPageNo())).toString();

                PreparedStatement ps = conn.prepareStatement(sql);
                stat = ps;
                ps.setString(1, form.getBatch_code());
                rs = ps.executeQuery();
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
                    // The remark and province of each row are also copied onto the input form.
                    // After the loop it therefore holds the values of the last row read, and it
                    // stays unchanged when the page is empty.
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
            Db.close(conn, stat, rs);
        }
    }

    /**
     * Builds a TerminalPropForm for one pending profile item and adjusts the input form for
     * display. Every trade profile row of the batch and serial is passed with form2 to
     * QueryDB.setFormValue. Then the TACs of the same batch, brand and style are collected into a
     * comma-ended string and an array. Brand, style and terminal type are converted with
     * UnicodeToGBK only after the TAC query has bound the raw values.
     */
    public TerminalPropForm queryTerminalDetail(ApproveActionForm form) throws Exception {
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = null;
        TerminalPropForm form2 = new TerminalPropForm();
        try {
            conn = Db.getC3p0Con();
            // The left join attaches an enum label when attr_val matches attr_enum_val_cd and
            // attr_val_desc is not 'unknown'. Rows without a match still come back, with null
            // label columns.
            sql = new StringBuilder("select  a.*,a.attrid_id as attrid,b.attr_enum_val,b.attr_enum_val_cd from ")
                    .append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).append(" a")
                    .append(" left outer join ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE)
                    .append(" b ")
                    .append(" on a.attr_val = b.attr_enum_val_cd  and a.attr_val_desc <> 'unknown'\t")
                    .append(" where a.Batch_code=? and a.Serial_number=?").toString();
            PreparedStatement ps = conn.prepareStatement(sql);
            stat = ps;
            ps.setString(1, form.getBatch_code());
            ps.setString(2, form.getSerial_number());
            rs = ps.executeQuery();
            QueryDB db = QueryDB.getInstance();
            while (rs.next()) {
                // Province, terminal id and remark are set from every row, so the values of the
                // last row remain.
                form2.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                form2.setTerminalID(rs.getString("trmnl_eqpmt_id"));
                form2.setReason(Utilities.UnicodeToGBK(rs.getString("remark")));
                db.setFormValue(rs, form2);
            }
            // The TAC lookup reads the TB_ trade TAC table, matches trimmed brand and style, and
            // applies no Status_type filter.
            sql = new StringBuilder("select TAC from ").append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN)
                    .append(" where Batch_code=?")
                    .append("  and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?").toString();
            // The first statement is closed before the variable is reused. stat is pointed at the
            // new statement, so finally closes the second one.
            ps.close();
            ps = conn.prepareStatement(sql);
            stat = ps;
            ps.setString(1, form.getBatch_code());
            // Brand and style are bound here before they are converted further down, so the
            // lookup always uses the values as they were received.
            ps.setString(2, form.getTrmnl_brand().trim());
            ps.setString(3, form.getTrmnl_style().trim());
            rs = ps.executeQuery();
            ArrayList tac_list = new ArrayList();
            StringBuffer tacstr = new StringBuffer();
            while (rs.next()) {
                form.setTac_list(rs.getString("TAC"));
                tac_list.add(rs.getString("TAC"));
                // Each TAC is trimmed and followed by a comma, so two TACs A and B give "A,B,".
                // The trim below removes only whitespace, so the trailing comma stays.
                tacstr.append(rs.getString("TAC").trim()).append(",");
            }
            // Copies the collected TACs, untrimmed, into a String array in query order, while
            // tacstr holds the trimmed ones.
            String[] taclist = new String[tac_list.size()];
            for (int i = 0; i < tac_list.size(); i++) {
                taclist[i] = (String) tac_list.get(i);
            }
            form2.setTac(tacstr.toString().trim());
            form2.setTacArr(taclist);
            form.setTerminalType(Utilities.UnicodeToGBK(form2.getTerminalType()));
            form.setTrmnl_brand(Utilities.UnicodeToGBK(form.getTrmnl_brand()));
            form.setTrmnl_style(Utilities.UnicodeToGBK(form.getTrmnl_style()));
            // form takes the province from form2, which holds the last profile row's converted
            // province. When no profile row matched, it holds whatever a new TerminalPropForm
            // starts with.
            form.setProv(form2.getProv());
            form2.setTradeMark(form.getTrmnl_brand());
            form2.setDeviceType(form.getTrmnl_style());
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            Db.close(conn, stat, rs);
        }
        return form2;
    }

    /**
     * Fills and returns the given TerminalPropForm with the final-profile attributes of matching
     * terminals. An inner query collapses the final profile rows to one row per trmnl_eqpmt_id,
     * taking the attr_val of attribute '006010' and the attr_val_desc of attribute '006002'. Those
     * values are filtered, then all final-profile rows of the surviving ids are joined back and
     * labelled from the enum table. The last id read is used to load the TACs from the final TAC
     * table.
     */
    public TerminalPropForm queryTerminalDetail(TerminalPropForm form) throws Exception {
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = null;
        try {
            conn = Db.getC3p0Con();
            List params = new ArrayList();
            sql = new StringBuilder("select  a.*,a.attrid_id as attrid,b.attr_enum_val,b.attr_enum_val_cd  from( ")
                    .append(" select b2.* ").append(" from( ").append(" select a1.trmnl_eqpmt_id trmnl_eqpmt_id ")
                    .append(" from( ")
                    .append(" select distinct(trmnl_eqpmt_id)trmnl_eqpmt_id,")
                    .append(" max(case when attrid_id = '006010' then attr_val else null end) attr_val,")
                    .append(" max(case when attrid_id = '006002' then attr_val_desc else null end) attr_val_desc")
                    .append(" from ").append(ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE).append(" group by 1")
                    .append(" )a1 ").append("where 1=1 ").toString();

            // With queryType "queryTypeBrandOrDevice", brand id and device type each filter only
            // when non-empty, so with both empty every terminal in the final profile is returned.
            // Any other queryType matches the exact terminal id.
            if ("queryTypeBrandOrDevice".equals(form.getQueryType())) {
                String deviceType = form.getDeviceType();
                String tradeMarkID = form.getTradeMarkID();
                if ((tradeMarkID != null) && (!tradeMarkID.equals(""))) {
                    sql += " " + " and trim(attr_val) = ? ";
                    params.add(tradeMarkID);
                }
                if ((deviceType != null) && (!deviceType.equals(""))) {
                    sql += " " + "and trim(attr_val_desc) = ? ";
                    params.add(deviceType);
                }
            } else {
                sql += " " + "and trmnl_eqpmt_id = ?";
                params.add(form.getTerminalID());
            }
            sql += new StringBuilder(" )b1, ")
                    .append(ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE)
                    .append(" b2 ")
                    .append("where b2.trmnl_eqpmt_id = b1.trmnl_eqpmt_id")
                    .append(" )a left outer join ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE)
                    .append(" b ").append(" on a.attr_val = b.attr_enum_val_cd and a.attr_val_desc < > 'unknown'\t")

                    .toString();
            PreparedStatement ps = conn.prepareStatement(sql);
            stat = ps;
            // Placeholders were appended only in the branches above, in the same order as their
            // values went into params, so binding by position matches them one to one.
            for (int i = 0; i < params.size(); i++) {
                ps.setString(i + 1, (String) params.get(i));
            }
            rs = ps.executeQuery();
            QueryDB db = QueryDB.getInstance();
            while (rs.next()) {
                // The terminal id is overwritten per row, so the TAC query below uses the id of
                // the last row read. When no row matches, the form's original id stays.
                form.setTerminalID(rs.getString("trmnl_eqpmt_id"));
                db.setFormValue(rs, form);
            }

            sql = new StringBuilder("select TAC from ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
                    .append(" where trmnl_eqpmt_id=?").toString();
            ps.close();
            ps = conn.prepareStatement(sql);
            stat = ps;
            ps.setString(1, form.getTerminalID());
            rs = ps.executeQuery();
            // setOldtac is called once per TAC row, in result order.
            while (rs.next()) {
                form.setOldtac(rs.getString("TAC"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            Db.close(conn, stat, rs);
        }
        return form;
    }

    /**
     * Approves one batch and serial item in a single transaction. Returns 0 when no status-3 trade
     * row exists and nothing is written. Returns 1 after commit. Any failure is rethrown wrapped,
     * and the commit is not reached.
     */
    public synchronized int commitApprove(ApproveActionForm form) throws Exception {

        // Brand and style are read before any step can change the form. The brand is trimmed for
        // the get_eqpmt_id call and passed on to the terminal path.
        String Trmnl_Brand = form.getTrmnl_brand();
        String Trmnl_style = form.getTrmnl_style();
        Connection conn = null;
        Statement stat = null;
        String trmnl_eqpmt_id = form.getTrmnl_eqpmt_id();
        ResultSet rs = null;
        String brand_code = null;
        String isnew = null;
        try {
            conn = Db.getC3p0Con();
            // With auto-commit off, the inserts and deletes of either path are made permanent only
            // by the single commit at the end.
            conn.setAutoCommit(false);
            stat = conn.createStatement();

            // hasRecordInTrade prepares its own statement on stat's connection. Assigning the rs
            // it receives does not change the local rs here.
            if (!hasRecordInTrade(form, stat, rs))
                return 0;

            // Only a source-3, B1, datatype-2 approval gets a newly generated equipment id; every
            // other case uses the id already on the form, which may be null or empty. Source_type
            // and Result_type must be non-null, since equals is called on them.
            if (form.getSource_type().equals("3") && form.getResult_type().equals("B1")
                    && "2".equals(form.getDatatype()))
            {
                trmnl_eqpmt_id = getTrmnlEqpmtID(form, stat, rs);

                // The generated id is written back to the form because commitTrmnlTac later reads
                // it from the form, not from the local variable.
                form.setTrmnl_eqpmt_id(trmnl_eqpmt_id.trim());
            }
            // Columns 1 and 2 of the procedure's result are taken as brand code and new-brand
            // flag. When it returns no row, both stay null: no enum row is inserted, and final
            // attribute '006010' rows get a null attr_val.
            PreparedStatement cstmt = conn
                    .prepareStatement("call " + ImeiConstant.Schema_prefix + ".get_eqpmt_id(?,eqpmt_id,isnew)");
            try {
                cstmt.setString(1, Trmnl_Brand.trim());
                cstmt.executeQuery();
                rs = cstmt.getResultSet();
                if (rs.next()) {
                    brand_code = rs.getString(1);
                    isnew = rs.getString(2);
                }
            } finally {
                cstmt.close();
            }

            // Datatype "2" runs the terminal profile path and "1" the TAC path. Any other datatype
            // writes nothing, yet the method still commits and returns 1.
            if ("2".equals(form.getDatatype())) {
                doApproveTrmnl(form, Trmnl_Brand, Trmnl_style, stat, trmnl_eqpmt_id, brand_code, isnew);
            } else if ("1".equals(form.getDatatype())) {
                doApproveTac(form, stat, trmnl_eqpmt_id);
            }
            // Reached only when every step above succeeded. An exception skips it, and the
            // uncommitted connection goes to Db.close.
            conn.commit();
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            Db.close(conn, stat, rs);
        }

        return 1;
    }

    /**
     * Approves one TAC item. For source types 1, 2, 3, 6 and 7 it copies the item's status-3 trade
     * TAC rows into the result table with decision, admin, remark and timestamp. For A1 and B1 it
     * also replaces the final TAC rows of trmnl_eqpmt_id carrying those TACs, then deletes the
     * trade rows. Source types 4, 5 and any other leave every table untouched.
     */
    private void doApproveTac(ApproveActionForm form, Statement stat, String trmnl_eqpmt_id) throws Exception {
        String sql;
        String result_type = form.getResult_type();
        if (form.getSource_type().equals("1") || form.getSource_type().equals("2")
                || form.getSource_type().equals("3") || form.getSource_type().equals("6")
                || form.getSource_type().equals("7")) {
            // The result row must be inserted before the trade delete below, because it is
            // selected from the trade view.
            sql = new StringBuilder("insert into ").append(ImeiConstant.TB_IMEI_RESULT_TAC_DEVICE_RLTN)
                    .append(" (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) ")
                    .append(" select ").append("  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,?,?,?,?,prov ")

                    .append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN)
                    .append(" where Status_type='3' and Batch_code=? and Serial_number=?").toString();
            execute(stat, sql, new String[] {trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(),
                    form.getRemark(), getDealTime(), form.getBatch_code(), form.getSerial_number()});
            // Delete-then-insert: final rows of this equipment id whose TAC is among the item's
            // trade TACs are removed first, so the insert adds them once for this id. Both
            // statements select from the trade TAC rows, like the result insert above.
            if (result_type.equals("B1") || result_type.equals("A1")) {
                sql = new StringBuilder("delete from ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
                        .append(" where trmnl_eqpmt_id=? and TAC in(")
                        .append(" select ").append(" TAC").append(" from ")
                        .append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where  Status_type='3' and Batch_code=?")
                        .append(" and Serial_number=?")
                        .append(")").toString();
                execute(stat, sql, new String[] {trmnl_eqpmt_id, form.getBatch_code(), form.getSerial_number()});

                sql = new StringBuilder("insert into ")
                        .append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
                        .append(" (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,prov) ")
                        .append(" select ").append("  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,prov ")
                        .append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN)
                        .append(" where  Status_type='3' and Batch_code=? and Serial_number=?").toString();
                execute(stat, sql, new String[] {trmnl_eqpmt_id, form.getBatch_code(), form.getSerial_number()});

            }
            sql = new StringBuilder("delete from  ").append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN)
                    .append(" where  Status_type='3' and Batch_code=? and Serial_number=?").toString();
            execute(stat, sql, new String[] {form.getBatch_code(), form.getSerial_number()});
            // For a source-1 item, final TAC rows with the form's TAC but another source type are
            // then removed. Rows inserted above take their source type from the trade row, so they
            // survive when it is '1'. The filter uses form.getTac(), so a null TAC matches no row.
            if("1".equals(form.getSource_type())){
            	sql = new StringBuilder("delete from ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
            			.append(" where tac = ? and source_type <>'1'").toString();
            	execute(stat, sql, new String[] {form.getTac()});
            }
        }
    }

    /**
     * Approves one terminal profile item, always recording the result rows first. For B1 and B3 it
     * removes final profile and final TAC rows of the brand and style. For source types 1, 2, 3,
     * 4, 6 and 7 it then requires an equipment id, adds a brand code when the procedure reported a
     * new brand, copies the profile to final and moves new TACs. Finally the trade profile row is
     * deleted, plus the batch's trade TAC rows for B2 and the brand-and-style TAC rows for source
     * 5.
     */
    private void doApproveTrmnl(ApproveActionForm form, String Trmnl_Brand, String Trmnl_style,
            Statement stat, String trmnl_eqpmt_id, String brand_code, String isnew) throws Exception {
        insertTrmnlResult(form, stat, trmnl_eqpmt_id);
        if (form.getResult_type().equals("B1") || form.getResult_type().equals("B3")) {
            // With an empty trmnl_eqpmt_id these two deletes match on brand and style alone. The
            // throw below then stops commitApprove before commit.
            deleteTrmnlFinal(stat, Trmnl_Brand, Trmnl_style, trmnl_eqpmt_id);
            deleteTacFinal(stat, Trmnl_Brand, Trmnl_style, trmnl_eqpmt_id);
            if (form.getSource_type().equals("1") || form.getSource_type().equals("2")
                    || form.getSource_type().equals("3") || form.getSource_type().equals("6")
                    || form.getSource_type().equals("7") || form.getSource_type().equals("4")) {
                if (trmnl_eqpmt_id == null || "".equals(trmnl_eqpmt_id)) {
                    throw new Exception(Trmnl_Brand.trim() + " " + form.getTrmnl_style().trim()
                            + ",trmnl_eqpmt_id is null");
                }
                // An isnew value of "1" adds one enum row with attrid '006010', pairing the brand
                // code with the trimmed brand name.
                if ("1".equals(isnew)) {
                    String sql = new StringBuilder("insert into ")
                            .append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE)
                            .append("(attrid_id,attr_enum_val_cd,attr_enum_val) values (")
                            .append("'006010',?,?)").toString();
                    execute(stat, sql, new String[] {brand_code, form.getTrmnl_brand().trim()});
                }
                insertTrmnlFinal(form, stat, trmnl_eqpmt_id, brand_code);
                // Runs only on this branch, so TACs are moved to final only for B1 and B3
                // decisions on the listed source types. Other outcomes leave trade TAC rows in
                // place unless the deletes below remove them.
                commitTrmnlTac(stat, form);

            }
        }
        // The trade profile delete runs after all inserts above, which select their data from this
        // item's status-3 trade profile and TAC rows.
        deleteTrmnlTrade(form, stat);
        if ("5".equals(form.getSource_type()))
            deleteTacTrade(form, stat, Trmnl_Brand, Trmnl_style, null);
    }

    /**
     * Derives the next equipment id for the form's source type: the largest final-profile id whose
     * first character equals Source_type, plus one. With no such id the max query yields null, and
     * the result is the source type followed by fifteen digits ending in 1, e.g.
     * "3000000000000001" for source "3". After "3000000000000041" comes "3000000000000042".
     * Parsing throws NumberFormatException when the current max is not a plain decimal within long
     * range.
     */
    public String getTrmnlEqpmtID(ApproveActionForm form, Statement stat, ResultSet rs)
            throws SQLException {
        String trmnl_eqpmt_id;
        String sql = new StringBuilder("select max(trmnl_eqpmt_id) from ")
                .append(ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE).append(" where substr(trmnl_eqpmt_id,1,1)=?")
                .toString();

        PreparedStatement ps = stat.getConnection().prepareStatement(sql);
        try {
            ps.setString(1, form.getSource_type());
            // rs is only a local parameter here, so the caller's variable keeps its old reference;
            // closing ps in finally also closes this result set.
            rs = ps.executeQuery();
            if (rs.next()) {

                String current = rs.getString(1);
                if (current == null) {
                    trmnl_eqpmt_id = form.getSource_type() + "000000000000001";
                } else {
                    trmnl_eqpmt_id = String.valueOf(Long.parseLong(current) + 1);
                }
            } else {
                trmnl_eqpmt_id = form.getSource_type() + "000000000000001";
            }
        } finally {
            ps.close();
        }
        return trmnl_eqpmt_id;
    }

    /**
     * Returns true when at least one Status_type '3' row exists for the form's batch and serial.
     * It looks in the TB_ trade profile table for datatype "2" and in the TB_ trade TAC table for
     * any other value. A count always yields one row, so a zero count falls through to false.
     */
    private boolean hasRecordInTrade(ApproveActionForm form, Statement stat, ResultSet rs) throws SQLException {
        String sql;
        if ("2".equals(form.getDatatype()))
            sql = new StringBuilder("select count(*) as ccount from ")
                    .append(ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE).append(" where ")
                    .append(" Status_type='3' and Batch_code=?")
                    .append(" and Serial_number=?").toString();
        else
            sql = new StringBuilder("select count(*)as ccount from  ")
                    .append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN)
                    .append(" where  Status_type='3' and Batch_code=?")
                    .append(" and Serial_number=?").toString();
        PreparedStatement ps = stat.getConnection().prepareStatement(sql);
        try {
            ps.setString(1, form.getBatch_code());
            ps.setString(2, form.getSerial_number());
            rs = ps.executeQuery();
            if (rs.next() && rs.getInt(1) != 0) {

                return true;
            }
        } finally {
            ps.close();
        }

        return false;
    }

    /**
     * Maps Source_type codes "1" to "7" to fixed display labels. Any other value, including null,
     * keeps the default label set first.
     */
    public String conValueToSourceTypeName(String value) {
        String result = "未知";
        if ("1".equals(value)) {
            result = "工信部";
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
     * Same scheme for datatype: "1" (TAC rows) and "2" (profile rows) get labels, and anything
     * else gets the default.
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
     * Returns the current time as 14 digits in yyyyMMddHHmmss form, after blocking the thread for
     * one second. Two calls in a row in one thread are therefore at least a second apart at this
     * one-second resolution. Approving a terminal item with five new TACs calls it six times (one
     * profile result plus one per TAC), taking at least six seconds while the instance lock is
     * held.
     */
    public static String getDealTime() throws Exception {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Thread.sleep(1000);
        return bartDateFormat.format(new Date());
    }

    /**
     * Counts status-3 trade TAC rows whose batch code is any of the forms' batch codes. One
     * placeholder is built per form, so three forms give "?,?,?" once the trailing comma is cut
     * off. Repeated batch codes only repeat in the IN list. An empty array makes substring throw
     * StringIndexOutOfBoundsException before any connection is taken.
     */
    public int getTacNum(ApproveActionForm[] form) throws Exception {
        Connection conn = null;
        Statement stat = null;
        String sql = null;
        ResultSet rs = null;
        String Batch_code = "";
        int tac_num = 0;
        for (int i = 0; i < form.length; i++) {
            Batch_code += "?,";
        }
        Batch_code = Batch_code.substring(0, Batch_code.length() - 1);
        try {
            conn = Db.getC3p0Con();

            sql = new StringBuilder(" select   count(TAC)").append(" from ")
                    .append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where  Status_type='3' and Batch_code in (")
                    .append(Batch_code).append(")").toString();
            PreparedStatement ps = conn.prepareStatement(sql);
            stat = ps;
            // Batch codes are bound in array order, one per placeholder built above.
            for (int i = 0; i < form.length; i++) {
                ps.setString(i + 1, form[i].getBatch_code());
            }
            rs = ps.executeQuery();

            if (rs.next()) {
                tac_num = rs.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            Db.close(conn, stat, rs);
        }
        return tac_num;
    }

    /**
     * Deletes final TAC rows matching the form's style, equipment id, batch, TAC and serial,
     * comparing trimmed column values with the form values; only style is trimmed on the Java
     * side. It runs on the connection behind st, so it joins the caller's transaction. A
     * SQLException is printed and not rethrown, so the caller cannot tell whether the delete ran.
     * A null style throws NullPointerException before the try.
     */
    public void delFinalTac(Statement st, ApproveActionForm form) {

        String trmnl_style = form.getTrmnl_style().trim();
        String tac = form.getTac();
        String batch_code = form.getBatch_code();
        String serial_number = form.getSerial_number();
        String trmnl_eqpmt_id = form.getTrmnl_eqpmt_id();
        try {
            String sql = new StringBuilder("delete from  ").append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
                    .append(" where  trim(Trmnl_style)=? and ")
                    .append("trim(trmnl_eqpmt_id)=? and ")
                    .append("trim(Batch_code)=? ")
                    .append(" and trim(tac)=? and serial_number=?").toString();
            execute(st, sql, new String[] {trmnl_style, trmnl_eqpmt_id, batch_code, tac, serial_number});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Approves one terminal profile item inside a transaction owned by the caller: it neither
     * commits nor closes conn, and closes only the statement it creates. It returns without
     * writing when no status-3 trade row exists. Unlike commitApprove, it checks the equipment id
     * before any insert or delete. It then hands off to commitTrmnlDetail, which copies no TAC
     * rows to final. Exceptions are rethrown wrapped, without printing.
     */
    public synchronized void commitTrmnl(Connection conn, ApproveActionForm form) throws Exception {
        String Trmnl_Brand = form.getTrmnl_brand().trim();
        Statement stat = null;
        String trmnl_eqpmt_id = form.getTrmnl_eqpmt_id();
        ResultSet rs = null;
        String brand_code = null;
        String isnew = null;
        try {
            stat = conn.createStatement();

            if (!hasRecordInTrade(form, stat, rs))
                return;

            // A1 always gets a fresh id from getTrmnlEqpmtID, and so does source-3 B1 datatype-2.
            // A result type cannot equal both, so at most one of these two blocks runs.
            if (form.getResult_type().equals("A1")) {
                trmnl_eqpmt_id = getTrmnlEqpmtID(form, stat, rs);
                form.setTrmnl_eqpmt_id(trmnl_eqpmt_id.trim());
            }

            if (form.getSource_type().equals("3") && form.getResult_type().equals("B1")
                    && "2".equals(form.getDatatype())) {
                trmnl_eqpmt_id = getTrmnlEqpmtID(form, stat, rs);
                form.setTrmnl_eqpmt_id(trmnl_eqpmt_id.trim());
            }

            PreparedStatement cstmt = conn
                    .prepareStatement("call " + ImeiConstant.Schema_prefix + ".get_eqpmt_id(?,eqpmt_id,isnew)");
            try {
                cstmt.setString(1, Trmnl_Brand);
                cstmt.executeQuery();
                rs = cstmt.getResultSet();
                if (rs.next()) {
                    brand_code = rs.getString(1);
                    isnew = rs.getString(2);
                }
            } finally {
                cstmt.close();
            }
            // Checked before any insert or delete of this method, so a missing id throws before
            // this call writes anything. Earlier work of the caller on conn is left for the caller
            // to handle.
            if (trmnl_eqpmt_id == null || "".equals(trmnl_eqpmt_id)) {
                throw new Exception(Trmnl_Brand + " " + form.getTrmnl_style()
                        + ",trmnl_eqpmt_id is null");
            }
            commitTrmnlDetail(form, stat, trmnl_eqpmt_id, brand_code, isnew);
        } catch (Exception e) {
            throw new Exception(e);
        } finally {
            // Only the statement is closed here; the connection stays open for the caller.
            if (stat != null) {
                stat.close();
            }
        }

    }

    /**
     * Every result type first gets result rows and ends with the trade delete. For A1, B1 and B3
     * it also removes the final profile rows of the trimmed brand and style, and of the id when it
     * is non-empty. For source types 1, 2, 3, 4, 6 and 7 it then re-creates them from the trade
     * rows with the new id and brand code. Other result types, such as B2, record the result and
     * run only the trade deletes.
     */
    private void commitTrmnlDetail(ApproveActionForm form, Statement stat, String trmnl_eqpmt_id,
            String brand_code, String isnew)
            throws Exception {
        String Trmnl_Brand = form.getTrmnl_brand().trim();
        String Trmnl_style = form.getTrmnl_style().trim();
        String result_type = form.getResult_type().trim();

        insertTrmnlResult(form, stat, trmnl_eqpmt_id);

        if (result_type.equals("A1") || result_type.equals("B1") || result_type.equals("B3")) {
            deleteTrmnlFinal(stat, Trmnl_Brand, Trmnl_style, trmnl_eqpmt_id);
            if (form.getSource_type().equals("1") || form.getSource_type().equals("2")
                    || form.getSource_type().equals("3") || form.getSource_type().equals("6")
                    || form.getSource_type().equals("7") || form.getSource_type().equals("4")) {
                if ("1".equals(isnew)) {
                    String sql = new StringBuilder("insert into ")
                            .append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE)
                            .append("(attrid_id,attr_enum_val_cd,attr_enum_val) values (")
                            .append("'006010',?,?)").toString();
                    // Here the brand label is bound as the form holds it, without the trim that
                    // doApproveTrmnl applies.
                    execute(stat, sql, new String[] {brand_code, form.getTrmnl_brand()});
                }
                insertTrmnlFinal(form, stat, trmnl_eqpmt_id, brand_code);
            }
        }
        deleteTrmnlTrade(form, stat);
    }

    /**
     * Copies every status-3 trade profile row of the batch and serial into the final profile,
     * stamping trmnl_eqpmt_id on all of them. Only attribute '006010' rows get brand_code in place
     * of attr_val; other attributes keep their trade values. A null brand_code leaves those rows
     * with a null attr_val.
     */
    private void insertTrmnlFinal(ApproveActionForm form, Statement stat,
            String trmnl_eqpmt_id, String brand_code) throws SQLException {
        String sql;
        sql = new StringBuilder("insert into ")
                .append(ImeiConstant.TB_IMEI_FINAL_DEVICE_PROFILE)
                .append(" (Trmnl_Brand,Trmnl_style,attrid_id,trmnl_eqpmt_id,attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,prov) ")
                .append(" select Trmnl_Brand,Trmnl_style,attrid_id,?,")
                .append(" case when attrid_id ='006010' then ?")
                .append(" else attr_val end,").append("attr_val_desc,Source_type,Batch_code,Serial_number,prov")

                .append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE)
                .append(" where  Status_type='3' and Batch_code=? and Serial_number=?").toString();
        execute(stat, sql, new String[] {trmnl_eqpmt_id, brand_code, form.getBatch_code(), form.getSerial_number()});
    }

    /**
     * The equipment id narrows the delete only when it is non-null and non-empty; otherwise every
     * final TAC row of the brand and style goes, whatever its id. Columns are trimmed in SQL and
     * brand and style in Java, while the id is bound as given.
     */
    private void deleteTacFinal(Statement stat, String Trmnl_Brand, String Trmnl_style,
            String trmnl_eqpmt_id) throws SQLException {
        String sql;
        sql = new StringBuilder("delete from  ")
                .append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
                .append(" where trim(Trmnl_Brand)=? and trim(Trmnl_style)=? ").toString();
        String[] params;
        if (trmnl_eqpmt_id != null && !"".equals(trmnl_eqpmt_id)) {
            sql += " and trim(trmnl_eqpmt_id)=? ";
            params = new String[] {Trmnl_Brand.trim(), Trmnl_style.trim(), trmnl_eqpmt_id};
        } else {
            params = new String[] {Trmnl_Brand.trim(), Trmnl_style.trim()};
        }
        execute(stat, sql, params);
    }

    /**
     * Same narrowing rule as deleteTacFinal, applied to the final profile table. The delete is
     * keyed by brand and style and not by batch, so it also removes rows that other batches wrote
     * for that terminal.
     */
    private void deleteTrmnlFinal(Statement stat, String Trmnl_Brand, String Trmnl_style,
            String trmnl_eqpmt_id) throws SQLException {
        String sql;
        sql = new StringBuilder("delete from ")
                .append(ImeiConstant.TB_IMEI_FINAL_DEVICE_PROFILE)
                .append(" where trim(Trmnl_Brand)=? and trim(Trmnl_style)=? ").toString();
        String[] params;
        if (trmnl_eqpmt_id != null && !"".equals(trmnl_eqpmt_id)) {
            sql += " and trim(trmnl_eqpmt_id)=? ";
            params = new String[] {Trmnl_Brand.trim(), Trmnl_style.trim(), trmnl_eqpmt_id};
        } else {
            params = new String[] {Trmnl_Brand.trim(), Trmnl_style.trim()};
        }
        execute(stat, sql, params);
    }

    /**
     * Deletes status-3 trade TAC rows of the form's batch for the trimmed brand and style. A
     * non-null curTac restricts it to that single TAC; null removes all of them, as doApproveTrmnl
     * does for source 5.
     */
    private void deleteTacTrade(ApproveActionForm form, Statement stat, String Trmnl_Brand,
            String Trmnl_style, String curTac) throws SQLException {
        String sql;
        sql = new StringBuilder("delete from  ")
                .append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN)
                .append(" where  Status_type='3' and Batch_code=?")
                .append(" and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?").toString();
        String[] params;
        if (curTac != null) {
            sql += " and tac=?";
            params = new String[] {form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim(), curTac};
        } else {
            params = new String[] {form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim()};
        }
        execute(stat, sql, params);
    }

    /**
     * Removes the item's status-3 trade profile rows. For B2 it also removes every status-3 trade
     * TAC row of the whole batch, across all serial numbers, brands and styles.
     */
    private void deleteTrmnlTrade(ApproveActionForm form, Statement stat) throws SQLException {
        String sql = new StringBuilder("delete from ")
                .append(ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE)
                .append(" where  Status_type='3' and Batch_code=?")
                .append(" and Serial_number=?").toString();
        execute(stat, sql, new String[] {form.getBatch_code(), form.getSerial_number()});

        if (form.getResult_type().equals("B2")) {
            sql = new StringBuilder("delete from ")
                    .append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN)
                    .append(" where  Status_type='3' and Batch_code=?").toString();
            execute(stat, sql, new String[] {form.getBatch_code()});
        }
    }

    /**
     * Values come from the trade TAC rows. The id, decision, admin, remark and a fresh deal time
     * are bound in that order before the batch, brand and style filters. The optional TAC is
     * appended last, so its placeholder is the final one.
     */
    private void insertTacResult(ApproveActionForm form, Statement stat, String trmnl_eqpmt_id,
            String Trmnl_Brand, String Trmnl_style, String curTac)
            throws Exception {
        String sql = new StringBuilder("insert into ")
                .append(ImeiConstant.TB_IMEI_RESULT_TAC_DEVICE_RLTN)
                .append(" (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) ")
                .append(" select ").append("  TAC,Trmnl_Brand,Trmnl_style,?")
                .append(",Source_type,Batch_code,Serial_number,?,?,?,?,prov ")
                .append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN)
                .append(" where Status_type='3' and Batch_code=?")
                .append(" and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?").toString();
        String dealTime = getDealTime();
        String[] params;
        if (curTac != null) {
            sql += " and tac=?";
            params = new String[] {trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(), form.getRemark(),
                    dealTime, form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim(), curTac};
        } else {
            params = new String[] {trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(), form.getRemark(),
                    dealTime, form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim()};
        }
        execute(stat, sql, params);
    }

    /**
     * Writes one result row per status-3 trade profile row of the batch and serial, all with the
     * same id, decision, admin, remark and deal time. The id may be null or empty here, since
     * doApproveTrmnl checks it later.
     */
    private void insertTrmnlResult(ApproveActionForm form, Statement stat, String trmnl_eqpmt_id)
            throws Exception {
        String sql = new StringBuilder("insert into ")
                .append(ImeiConstant.TB_IMEI_RESULT_DEVICE_PROFILE)
                .append(" (Trmnl_Brand,Trmnl_style,attrid_id,trmnl_eqpmt_id,attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) ")
                .append(" select Trmnl_Brand,Trmnl_style,attrid_id,?")
                .append(", attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,?,?,?,?,prov ")
                .append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE)
                .append(" where Status_type='3' and Batch_code=?")
                .append(" and Serial_number=?").toString();
        execute(stat, sql, new String[] {trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(),
                form.getRemark(), getDealTime(), form.getBatch_code(), form.getSerial_number()});
    }

    /**
     * Moves the new TACs of one terminal from trade to final and returns how many it moved. A TAC
     * is new when it has a status-3 trade row for the trimmed brand, style and batch and no row at
     * all in the final TAC source. With trade TACs 111 and 222 and 222 already final, only 111
     * gets a result row, a final row under the form's equipment id and a trade delete. The method
     * returns 1, and 222 stays in trade.
     */
    public int commitTrmnlTac(Statement stat, ApproveActionForm form) throws Exception {
        int num = 0;
        String trmnl_brand = form.getTrmnl_brand().trim();
        String trmnl_style = form.getTrmnl_style().trim();
        String trmnl_eqpmt_id = form.getTrmnl_eqpmt_id();
        String batch_code = form.getBatch_code().trim();
        List tacs = new ArrayList();

        String getTacs = " select c.curTac  from (select a.tac curTac,b.tac repeatedTac from ("
                + "select * from " + ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN
                + " where Status_type='3' and trim(Trmnl_Brand)=? and trim(Trmnl_style)=? and trim(batch_code)=?)" + " a left join "
                + ImeiConstant.VTB_IMEI_FINAL_TAC_DEVICE_RLTN
                + " b on a.tac = b.tac ) c where c.repeatedTac is null ";
        ResultSet rs = null;
        PreparedStatement ps = stat.getConnection().prepareStatement(getTacs);
        try {
            ps.setString(1, trmnl_brand);
            ps.setString(2, trmnl_style);
            ps.setString(3, batch_code);
            rs = ps.executeQuery();
            while (rs.next()) {
                tacs.add(getValue(rs, "curTac"));
            }
        } finally {
            ps.close();
        }
        // The TAC list is read fully and its statement closed before any write in the loop.
        num = tacs.size();
        for (int j = 0; j < num; j++) {
            String tac = (String) tacs.get(j);

            // Each TAC goes through result insert, final insert and trade delete in that order.
            // The two inserts select trade TAC rows by the same batch, brand, style and TAC that
            // the delete targets.
            insertTacResult(form, stat, trmnl_eqpmt_id, trmnl_brand, trmnl_style, tac);
            insertTacFinal(batch_code, stat, trmnl_eqpmt_id, trmnl_brand, trmnl_style, tac);
            deleteTacTrade(form, stat, trmnl_brand, trmnl_style, tac);
        }

        return num;
    }

    /**
     * Copies status-3 trade TAC rows of the batch and trimmed brand and style into the final table
     * under trmnl_eqpmt_id. A non-null curTac narrows the copy to that one TAC.
     */
    private void insertTacFinal(String batch_code, Statement stat, String trmnl_eqpmt_id,
            String trmnl_brand, String trmnl_style, String curTac) throws SQLException {
        String sql = new StringBuilder("insert into ")
                .append(ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN)
                .append(" (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,prov) ")
                .append(" select ").append("  TAC,Trmnl_Brand,Trmnl_style,?")
                .append(",Source_type,Batch_code,Serial_number,prov ")
                .append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN)
                .append(" where  Status_type='3' and Batch_code=?")
                .append(" and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?").toString();
        String[] params;
        if (curTac != null) {
            sql += " and tac=?";
            params = new String[] {trmnl_eqpmt_id, batch_code, trmnl_brand.trim(), trmnl_style.trim(), curTac};
        } else {
            params = new String[] {trmnl_eqpmt_id, batch_code, trmnl_brand.trim(), trmnl_style.trim()};
        }
        execute(stat, sql, params);
    }

    /**
     * Replaces one equipment id by another. Final profile rows under cur_trmnl_eqpmt_id are
     * deleted, and final TAC rows under it move to the form's id with the form's trimmed brand and
     * style. It runs on stat's connection without committing, and a SQLException propagates.
     */
    public void delFinalTrmnl(Statement stat, ApproveActionForm form, String cur_trmnl_eqpmt_id)
            throws SQLException {
        String trmnl_brand = form.getTrmnl_brand().trim();
        String trmnl_style = form.getTrmnl_style().trim();
        String trmnl_eqpmt_id = form.getTrmnl_eqpmt_id();
        String delTrmnl = "delete from " + ImeiConstant.TB_IMEI_FINAL_DEVICE_PROFILE + " where trmnl_eqpmt_id =?";
        String updateTac = "update " + ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN
                + " set trmnl_brand=?"
                + " ,trmnl_style =? ,trmnl_eqpmt_id=?"
                + " where trmnl_eqpmt_id=?";
        execute(stat, delTrmnl, new String[] {cur_trmnl_eqpmt_id});
        execute(stat, updateTac, new String[] {trmnl_brand, trmnl_style, trmnl_eqpmt_id, cur_trmnl_eqpmt_id});
    }

    /**
     * Returns the TAC of the first trade TAC row for the batch and serial, whatever its
     * Status_type, or an empty string when there is none. The query has no ORDER BY, so which row
     * comes first is not fixed.
     */
    public String getTac(String batch_code, String serial_number) throws Exception {
        String sql = null;
        Connection con = null;
        Statement stat = null;
        ResultSet rs = null;
        try {
            con = Db.getC3p0Con();
            sql = new StringBuilder("select tac ").append(" from ").append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN)
                    .append(" where Batch_code =? and ")
                    .append("Serial_number =?").toString();
            PreparedStatement ps = con.prepareStatement(sql);
            stat = ps;
            ps.setString(1, batch_code);
            ps.setString(2, serial_number);
            rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getString("tac");
            } else {
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            Db.close(con, stat, rs);
        }
    }

    /**
     * Loads one trade TAC row by TAC, batch and serial into a new form. getValue trims each column
     * and turns nulls into empty strings. With several matching rows the last one wins; with none,
     * the form keeps its initial field values. No Status_type filter applies.
     */
    public ApproveActionForm getApprovedTac(String tac, String batch_code, String serial_number) {
        ApproveActionForm form = new ApproveActionForm();
        String sql = new StringBuilder("select *").append(" from  ")
                .append(ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where tac=?")
                .append(" and ").append("batch_code=?")
                .append(" and serial_number = ?").toString();
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            st = ps;
            ps.setString(1, tac);
            ps.setString(2, batch_code);
            ps.setString(3, serial_number);
            rs = ps.executeQuery();
            while (rs.next()) {
                form.setBatch_code(getValue(rs, "Batch_code"));
                form.setTrmnl_brand(getValue(rs, "Trmnl_Brand"));
                form.setTrmnl_style(getValue(rs, "Trmnl_style"));
                form.setSource_type(getValue(rs, "Source_type"));
                form.setTrmnl_eqpmt_id(getValue(rs, "trmnl_eqpmt_id"));
                form.setRemark(getValue(rs, "Remark"));
                form.setProv(getValue(rs, "Prov"));
                form.setTac(tac);
                form.setSerial_number(getValue(rs, "Serial_number"));
            }
            return form;
        } catch (SQLException e) {
            // On SQLException the form is returned as filled so far.
            e.printStackTrace();
            return form;
        } finally {

            Db.close(con, st, rs);
        }
    }

    /**
     * Lists pending terminal items: status-3 trade profile rows except source type 5. Rows are
     * grouped so each brand, style, id, batch, serial, province and source combination appears
     * once, then sorted by brand, source, style and id. On SQLException the rows read so far are
     * returned.
     */
    public List getTradeTerminals() {
        List result = new ArrayList();
        String sql = new StringBuilder("select trmnl_brand,trmnl_style,source_type,batch_code,serial_number, prov,trmnl_eqpmt_id  ")
                .append("from ").append(ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE).append(" where Status_type='3' and source_type <> '5' ")
                .append(" group by  trmnl_brand,trmnl_style,trmnl_eqpmt_id,")
                .append("batch_code,serial_number, prov,source_type")
                .append(" order by trmnl_brand,source_type asc,trmnl_style,trmnl_eqpmt_id").toString();
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;

        try {
            st = con.createStatement();
            rs = st.executeQuery(sql);
            while (rs.next()) {
                ApproveActionForm form = new ApproveActionForm();
                form.setBatch_code(getValue(rs, "batch_code"));
                form.setTrmnl_brand(getValue(rs, "trmnl_brand"));
                form.setTrmnl_style(getValue(rs, "trmnl_style"));
                form.setSource_type(getValue(rs, "source_type"));
                form.setTrmnl_eqpmt_id(getValue(rs, "trmnl_eqpmt_id"));
                form.setProv(getValue(rs, "prov"));
                form.setSerial_number(getValue(rs, "serial_number"));
                // Datatype "2" and result "B1" are preset because the approval methods branch on
                // these two fields.
                form.setDatatype("2");
                form.setResult_type("B1");
                result.add(form);
            }
            return result;
        } catch (SQLException e) {
            e.printStackTrace();
            return result;
        } finally {
            Db.close(con, st, rs);
        }
    }

    /**
     * Prepares sql on the connection behind stat, binds params as strings at positions 1 to n and
     * runs it. The array length must equal the number of placeholders. The statement is closed
     * even when execution fails, and the exception propagates.
     */
    private void execute(Statement stat, String sql, String[] params) throws SQLException {
        PreparedStatement ps = stat.getConnection().prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            ps.execute();
        } finally {
            ps.close();
        }
    }

    /**
     * Reads the column twice: null becomes "", and any other value is trimmed, so "86 " gives
     * "86".
     */
    private String getValue(ResultSet rs, String colName) throws SQLException {
        return rs.getString(colName) == null ? "" : rs.getString(colName).trim();
    }

    /**
     * Lists status-3 trade TAC rows whose TAC is not yet settled in the final table. A TAC is
     * dropped when some trade row with it matches a final row, unless every such match pairs a
     * source-1 trade row with a non-source-1 final row. A source-1 trade TAC whose only final row
     * has source 6 is kept; a source-6 trade TAC with any final row is dropped. Each form is
     * preset to datatype "1" and result "B1".
     */
    public List getTradeTacsNotInFinal(List conflictTerminalBatch_code) {

        List result = new ArrayList();
        String condi = "";
        // The exclusion key is trim(batch_code) followed by the trimmed serial number cast to
        // char, so batch 'B01' with serial 5 gives 'B015'. Callers pass keys in that form, one
        // placeholder each. An empty or null list adds no condition.
        if ((conflictTerminalBatch_code != null) && (conflictTerminalBatch_code.size() > 0)) {
            StringBuffer condiBuffer = new StringBuffer(" and batch_serial_num not in(");
            for (int j = 0; j < conflictTerminalBatch_code.size(); j++) {
                condiBuffer.append("?");
                if (j != (conflictTerminalBatch_code.size() - 1)) {
                    condiBuffer.append(",");
                }
            }
            condiBuffer.append(")");
            condi = condiBuffer.toString();
        }

        String sql = new StringBuilder(
                "select tac,trmnl_brand,trmnl_style,batch_code,serial_number,prov,source_type,trmnl_eqpmt_id,")
                .append("trim(batch_code)||trim(cast(serial_number as char)) batch_serial_num ").append("from ")
                .append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" where Status_type='3' and tac not in ")
                .append("(").append(" select a.tac ").append(" from ")
                .append(ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN).append(" a ,")
                .append(ImeiConstant.VTB_IMEI_FINAL_TAC_DEVICE_RLTN).append(" b").append(" where a.tac = b.tac ")
                .append("and (a.source_type <>'1' or (a.source_type ='1' and b.source_type='1')) group by a.tac) ")
                .append(condi)
                .append(" group by tac,trmnl_brand,trmnl_style,batch_code,serial_number,prov,source_type,trmnl_eqpmt_id").append(" order by trmnl_brand,source_type,tac,trmnl_style")
                .toString();
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;

        try {
            PreparedStatement ps = con.prepareStatement(sql);
            st = ps;
            // The placeholders of condi are the only ones in the statement, so positions start at
            // 1. An empty list binds nothing, matching the absent condition.
            if (conflictTerminalBatch_code != null) {
                for (int j = 0; j < conflictTerminalBatch_code.size(); j++) {
                    ps.setString(j + 1, (String) conflictTerminalBatch_code.get(j));
                }
            }
            rs = ps.executeQuery();

            while (rs.next()) {
                ApproveActionForm form = new ApproveActionForm();
                form.setTac(getValue(rs, "tac"));
                form.setBatch_code(getValue(rs, "batch_code"));
                form.setTrmnl_brand(getValue(rs, "trmnl_brand"));
                form.setTrmnl_style(getValue(rs, "trmnl_style"));
                form.setSource_type(getValue(rs, "source_type"));
                form.setProv(getValue(rs, "prov"));
                form.setSerial_number(getValue(rs, "serial_number"));
                form.setDatatype("1");
                form.setResult_type("B1");
                form.setTrmnl_eqpmt_id(getValue(rs, "trmnl_eqpmt_id"));
                result.add(form);
            }
            return result;
        } catch (SQLException e) {
            e.printStackTrace();
            return result;
        } finally {
            Db.close(con, st, rs);
        }

    }
}
