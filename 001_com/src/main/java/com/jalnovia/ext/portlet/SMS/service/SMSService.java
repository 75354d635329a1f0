/*
 * Reads SMS flow, query, port and GPRS reporting data from the database and maps the rows into
 * model beans, string lists or a map. Most public methods come in pairs: a count query that gives
 * a total for paging, and a page query that uses row_number with QUALIFY. Both halves of a pair
 * share the same SQL-building and parameter-binding helpers, so their placeholders line up. Each
 * public method takes a connection from Db.getC3p0Con, builds and binds its SQL, reads the rows,
 * and passes the resources to Db.close in finally. Database errors are logged or printed and
 * whatever was read is returned, except in getSqlResult, which rethrows. The only shared state is
 * the logger and two SUM column lists built once in the static block.
 */
package com.jalnovia.ext.portlet.SMS.service;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.portlet.SMS.model.SMSFlowBean;
import com.jalnovia.ext.portlet.SMS.model.SMSGPRS;
import com.jalnovia.ext.portlet.SMS.model.SMSIndusPort;
import com.jalnovia.ext.portlet.SMS.model.SMSLevelSeg;
import com.jalnovia.ext.portlet.SMS.model.SMSShowField;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * All members except getSqlResult are static, so callers use them without an instance;
 * getSqlResult needs one.
 */
public class SMSService
{
	private static Logger log = Logger.getLogger(SMSService.class);
	/**
	 * Holds the 31 SUM expressions for down_10100_qty through down_13100_qty in steps of 100. Each
	 * is aliased without the _qty suffix, so getSMSFlowData can read it as down_10100 and so on.
	 * The static block fills it once; after that it is only read.
	 */
	private static StringBuffer sumDownFlow = new StringBuffer();
	/**
	 * Same layout as sumDownFlow for the up_ columns, aliased up_10100 through up_13100.
	 */
	private static StringBuffer sumUpFlow = new StringBuffer();

	static {
		// Every append ends with a comma except the last, so the finished buffer is a
		// comma-separated select list. Callers put their own leading comma before it.
		sumDownFlow
				.append("sum(down_10100_qty) as down_10100,sum(down_10200_qty) as down_10200,sum(down_10300_qty) as down_10300,sum(down_10400_qty) as down_10400,sum(down_10500_qty) as down_10500,");
		sumDownFlow
				.append("sum(down_10600_qty) as down_10600,sum(down_10700_qty) as down_10700,sum(down_10800_qty) as down_10800,sum(down_10900_qty) as down_10900,sum(down_11000_qty) as down_11000,");
		sumDownFlow
				.append("sum(down_11100_qty) as down_11100,sum(down_11200_qty) as down_11200,sum(down_11300_qty) as down_11300,sum(down_11400_qty) as down_11400,sum(down_11500_qty) as down_11500,");
		sumDownFlow
				.append("sum(down_11600_qty) as down_11600,sum(down_11700_qty) as down_11700,sum(down_11800_qty) as down_11800,sum(down_11900_qty) as down_11900,sum(down_12000_qty) as down_12000,");
		sumDownFlow
				.append("sum(down_12100_qty) as down_12100,sum(down_12200_qty) as down_12200,sum(down_12300_qty) as down_12300,sum(down_12400_qty) as down_12400,sum(down_12500_qty) as down_12500,");
		sumDownFlow
				.append("sum(down_12600_qty) as down_12600,sum(down_12700_qty) as down_12700,sum(down_12800_qty) as down_12800,sum(down_12900_qty) as down_12900,sum(down_13000_qty) as down_13000,");
		sumDownFlow
				.append("sum(down_13100_qty) as down_13100");
		sumUpFlow
				.append("sum(up_10100_qty) as up_10100,sum(up_10200_qty) as up_10200,sum(up_10300_qty) as up_10300,sum(up_10400_qty) as up_10400,sum(up_10500_qty) as up_10500,");
		sumUpFlow
				.append("sum(up_10600_qty) as up_10600,sum(up_10700_qty) as up_10700,sum(up_10800_qty) as up_10800,sum(up_10900_qty) as up_10900,sum(up_11000_qty) as up_11000,");
		sumUpFlow
				.append("sum(up_11100_qty) as up_11100,sum(up_11200_qty) as up_11200,sum(up_11300_qty) as up_11300,sum(up_11400_qty) as up_11400,sum(up_11500_qty) as up_11500,");
		sumUpFlow
				.append("sum(up_11600_qty) as up_11600,sum(up_11700_qty) as up_11700,sum(up_11800_qty) as up_11800,sum(up_11900_qty) as up_11900,sum(up_12000_qty) as up_12000,");
		sumUpFlow
				.append("sum(up_12100_qty) as up_12100,sum(up_12200_qty) as up_12200,sum(up_12300_qty) as up_12300,sum(up_12400_qty) as up_12400,sum(up_12500_qty) as up_12500,");
		sumUpFlow
				.append("sum(up_12600_qty) as up_12600,sum(up_12700_qty) as up_12700,sum(up_12800_qty) as up_12800,sum(up_12900_qty) as up_12900,sum(up_13000_qty) as up_13000,");
		sumUpFlow
				.append("sum(up_13100_qty) as up_13100");
	}

	/**
	 * Reads every row of the table named by levelScheme, highest cnt_lvl_seg_cd first, into
	 * SMSLevelSeg beans. The table name is written into the SQL text as given. On SQLException the
	 * error is logged and the segments read so far are returned.
	 */
	public static List getLevelSegList(String levelScheme) {
		List levelSegs = new ArrayList();

		String segSql = new StringBuilder()
				.append("select * from ")
				.append(levelScheme)
				.append(" order by cnt_lvl_seg_cd desc ")
				.toString();
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(segSql);
			while (rs.next()) {
				// The code is read as an int and stored as its decimal string. getInt yields 0 for
				// SQL NULL, so a NULL code, min or max becomes 0.
				int segCode = rs.getInt("cnt_lvl_seg_cd");
				String segName = rs.getString("cnt_lvl_seg_nm");

				int segMin = rs.getInt("cnt_lvl_seg_min");

				int segMax = rs.getInt("cnt_lvl_seg_max");

				String segDesc = rs.getString("cnt_lvl_seg_desc");

				SMSLevelSeg level = new SMSLevelSeg();

				level.setLevelSegCode(String.valueOf(segCode));
				level.setLevelSegDesc(segDesc);
				level.setLevelSegMax(segMax);
				level.setLevelSegMin(segMin);
				level.setLevelSegName(segName);
				// Every segment starts unselected here; nothing in this class sets it to true.
				level.setSelected(false);

				levelSegs.add(level);
			}
		}
		catch (SQLException e) {
			log.error(e);
		} finally {
			// Sits in finally so the connection, statement and result set reach Db.close even when
			// the query fails.
			Db.close(con, st, rs);
		}
		return levelSegs;
	}

	/**
	 * Counts the grouped flow rows that fall in the chosen level segments; this count is used to
	 * page getSMSFlowData. The SQL is built before the try block, so a non-numeric level code
	 * throws NumberFormatException to the caller instead of being logged. An empty levelSeg throws
	 * ArrayIndexOutOfBoundsException the same way. An SQLException is logged and 0 is returned.
	 */
	public static int getSMSFlowDataSize(String prov, String[] months, String[] levelSeg, String serviceCode, SMSShowField showField)
	{
		int size = 0;
		String smsSql = getSMSFlowSizeSql(prov, months, levelSeg, showField,
				serviceCode);
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;

		try {
			st = con.prepareStatement(smsSql);
			// The count SQL has one set of province, month and service placeholders, so the
			// parameters are bound once, starting at index 1.
			bindFlowParams(st, 1, prov, months, serviceCode);
			rs = st.executeQuery();

			// The count query yields a single row; the loop keeps the last value read.
			while (rs.next()) {
				size = rs.getInt(1);
				log.info(new StringBuilder().append("data size is:").append(size).toString());
			}
		} catch (SQLException e) {
			log.error(e);
		} finally {
			Db.close(con, st, rs);
		}
		return size;
	}

	/**
	 * Returns one SMSFlowBean per row of the level-filtered union built by getSMSFlowSql.
	 * startRecord and endRecord pick the page, and both zero returns every row. showField must be
	 * the same one used to build the SQL, because the reads below touch only the columns it
	 * switched on.
	 */
	public static List getSMSFlowData(String prov, String[] months, String[] levelSeg, String serviceCode, SMSShowField showField, int startRecord, int endRecord)
	{
		List SMSFlowDatas = new ArrayList();

		String smsSql = getSMSFlowSql(prov, months, levelSeg, showField, serviceCode, startRecord, endRecord);
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;

		try {
			st = con.prepareStatement(smsSql);
			// getSMSFlowSql writes one subquery per month, and each repeats the province,
			// month-list and service placeholders. So the same values are bound once per month,
			// with the index carried from one call to the next. Example: a province, two months
			// and a service code give 1+2+1=4 placeholders per subquery, bound at indexes 1 to 4
			// and then 5 to 8.
			int paramIndex = 1;
			for (int m = 0; m < months.length; m++)
				paramIndex = bindFlowParams(st, paramIndex, prov, months, serviceCode);
			rs = st.executeQuery();

			while (rs.next()) {
				SMSFlowBean smsFlow = new SMSFlowBean();

				smsFlow.setProv(rs.getString("CMCC_prov_prvd_id"));

				smsFlow.setProvName(rs.getString("cmcc_prov_prvd_nm"));

				smsFlow.setServiceCode(rs.getString("svc_cd"));

				smsFlow.setGroupID(rs.getString("group_cust_id"));

				smsFlow.setGroupName(rs.getString("group_cust_nm"));

				// busn_cn is selected only when this flag is set. Reading an absent column throws
				// SQLException, which would end the loop.
				if (showField.isHasBusinessCode()) {
					smsFlow.setBusinessCode(rs.getString("busn_cn"));
				}
				// getInt maps SQL NULL to 0, so a missing total shows as "0" rather than null.
				if (showField.isHasAllDown())
					smsFlow.setDown19999Tot(String.valueOf(rs.getInt("down_19999")));

				if (showField.isHasAllUp())
					smsFlow.setUp19999Tot(String.valueOf(rs.getInt("up_19999")));

				// These 31 labels match the aliases produced by sumDownFlow and listed in the
				// outer select of getSMSFlowSql.
				if (showField.isHasDownFlow()) {
					smsFlow.setDown10100(String.valueOf(rs.getInt("down_10100")));

					smsFlow.setDown10200(String.valueOf(rs.getInt("down_10200")));

					smsFlow.setDown10300(String.valueOf(rs.getInt("down_10300")));

					smsFlow.setDown10400(String.valueOf(rs.getInt("down_10400")));

					smsFlow.setDown10500(String.valueOf(rs.getInt("down_10500")));

					smsFlow.setDown10600(String.valueOf(rs.getInt("down_10600")));

					smsFlow.setDown10700(String.valueOf(rs.getInt("down_10700")));

					smsFlow.setDown10800(String.valueOf(rs.getInt("down_10800")));

					smsFlow.setDown10900(String.valueOf(rs.getInt("down_10900")));

					smsFlow.setDown11000(String.valueOf(rs.getInt("down_11000")));

					smsFlow.setDown11100(String.valueOf(rs.getInt("down_11100")));

					smsFlow.setDown11200(String.valueOf(rs.getInt("down_11200")));

					smsFlow.setDown11300(String.valueOf(rs.getInt("down_11300")));

					smsFlow.setDown11400(String.valueOf(rs.getInt("down_11400")));

					smsFlow.setDown11500(String.valueOf(rs.getInt("down_11500")));

					smsFlow.setDown11600(String.valueOf(rs.getInt("down_11600")));

					smsFlow.setDown11700(String.valueOf(rs.getInt("down_11700")));

					smsFlow.setDown11800(String.valueOf(rs.getInt("down_11800")));

					smsFlow.setDown11900(String.valueOf(rs.getInt("down_11900")));

					smsFlow.setDown12000(String.valueOf(rs.getInt("down_12000")));

					smsFlow.setDown12100(String.valueOf(rs.getInt("down_12100")));

					smsFlow.setDown12200(String.valueOf(rs.getInt("down_12200")));

					smsFlow.setDown12300(String.valueOf(rs.getInt("down_12300")));

					smsFlow.setDown12400(String.valueOf(rs.getInt("down_12400")));

					smsFlow.setDown12500(String.valueOf(rs.getInt("down_12500")));

					smsFlow.setDown12600(String.valueOf(rs.getInt("down_12600")));

					smsFlow.setDown12700(String.valueOf(rs.getInt("down_12700")));

					smsFlow.setDown12800(String.valueOf(rs.getInt("down_12800")));

					smsFlow.setDown12900(String.valueOf(rs.getInt("down_12900")));

					smsFlow.setDown13000(String.valueOf(rs.getInt("down_13000")));

					smsFlow.setDown13100(String.valueOf(rs.getInt("down_13100")));
				}

				if (showField.isHasUpFlow()) {
					smsFlow.setUp10100(String.valueOf(rs.getInt("up_10100")));

					smsFlow.setUp10200(String.valueOf(rs.getInt("up_10200")));

					smsFlow.setUp10300(String.valueOf(rs.getInt("up_10300")));

					smsFlow.setUp10400(String.valueOf(rs.getInt("up_10400")));

					smsFlow.setUp10500(String.valueOf(rs.getInt("up_10500")));

					smsFlow.setUp10600(String.valueOf(rs.getInt("up_10600")));

					smsFlow.setUp10700(String.valueOf(rs.getInt("up_10700")));

					smsFlow.setUp10800(String.valueOf(rs.getInt("up_10800")));

					smsFlow.setUp10900(String.valueOf(rs.getInt("up_10900")));

					smsFlow.setUp11000(String.valueOf(rs.getInt("up_11000")));

					smsFlow.setUp11100(String.valueOf(rs.getInt("up_11100")));

					smsFlow.setUp11200(String.valueOf(rs.getInt("up_11200")));

					smsFlow.setUp11300(String.valueOf(rs.getInt("up_11300")));

					smsFlow.setUp11400(String.valueOf(rs.getInt("up_11400")));

					smsFlow.setUp11500(String.valueOf(rs.getInt("up_11500")));

					smsFlow.setUp11600(String.valueOf(rs.getInt("up_11600")));

					smsFlow.setUp11700(String.valueOf(rs.getInt("up_11700")));

					smsFlow.setUp11800(String.valueOf(rs.getInt("up_11800")));

					smsFlow.setUp11900(String.valueOf(rs.getInt("up_11900")));

					smsFlow.setUp12000(String.valueOf(rs.getInt("up_12000")));

					smsFlow.setUp12100(String.valueOf(rs.getInt("up_12100")));

					smsFlow.setUp12200(String.valueOf(rs.getInt("up_12200")));

					smsFlow.setUp12300(String.valueOf(rs.getInt("up_12300")));

					smsFlow.setUp12400(String.valueOf(rs.getInt("up_12400")));

					smsFlow.setUp12500(String.valueOf(rs.getInt("up_12500")));

					smsFlow.setUp12600(String.valueOf(rs.getInt("up_12600")));

					smsFlow.setUp12700(String.valueOf(rs.getInt("up_12700")));

					smsFlow.setUp12800(String.valueOf(rs.getInt("up_12800")));

					smsFlow.setUp12900(String.valueOf(rs.getInt("up_12900")));

					smsFlow.setUp13000(String.valueOf(rs.getInt("up_13000")));

					smsFlow.setUp13100(String.valueOf(rs.getInt("up_13100")));
				}

				SMSFlowDatas.add(smsFlow);
			}
		}
		catch (Exception e) {
			// Any exception thrown while reading, not only SQLException, is logged here, and the
			// beans mapped so far are returned.
			log.error(e);
		} finally {
			Db.close(con, st, rs);
		}
		return SMSFlowDatas;
	}

	/**
	 * Builds the count query for getSMSFlowDataSize. An inner query groups the flow table
	 * (ExtConstant.SMSFlowSchema, with no month suffix) by province, service, optional business
	 * code, customer and month, and sums down plus up totals as tot_qty. The outer count keeps
	 * only groups whose tot_qty falls inside a chosen level segment. Because mon is in the group
	 * by, a customer with data in two selected months is counted twice.
	 */
	private static String getSMSFlowSizeSql(String prov, String[] months, String[] levelSeg, SMSShowField showField, String serviceCode)
	{
		StringBuffer smsSql = new StringBuffer("select ");
		// count of a column ignores NULL values, so groups whose busn_cn, or svc_cd, is NULL are
		// not counted.
		if (showField.isHasBusinessCode())
			smsSql.append(" count(busn_cn)");
		else {
			smsSql.append(" count(svc_cd)");
		}
		smsSql.append(" from (");
		smsSql.append("select svc_cd");
		if (showField.isHasBusinessCode())
			smsSql.append(", busn_cn");
		smsSql.append(", group_cust_id");
		smsSql.append(", cmcc_prov_prvd_id");
		smsSql.append(", cmcc_prov_prvd_nm");
		smsSql.append(", group_cust_nm");
		smsSql.append(", sum(down_19999_tot_qty + up_19999_tot_qty) as tot_qty");
		smsSql.append(" from ");
		smsSql.append(ExtConstant.SMSFlowSchema);
		smsSql.append(" where 1=1 ");
		// Province 19999 adds no province filter, so every province is included. bindFlowParams
		// uses the same test, which keeps the placeholder positions aligned.
		if (!("19999".equals(prov))) {
			smsSql.append(" and CMCC_prov_prvd_id=?");
		}
		// One placeholder per month: three months give "?,?,?)".
		smsSql.append(" and mon in (");
		for (int j = 0; j < months.length - 1; j++)
			smsSql.append("?,");

		smsSql.append("?)");

		// The service filter is a prefix match; bindFlowParams appends the % when it binds the
		// value.
		if ((serviceCode != null) && (!("".equals(serviceCode)))) {
			smsSql.append(" and svc_cd like ? ");
		}

		smsSql.append(" group by cmcc_prov_prvd_id,svc_cd");
		if (showField.isHasBusinessCode())
			smsSql.append(",busn_cn");
		smsSql.append(",group_cust_id,cmcc_prov_prvd_nm,group_cust_nm,mon");
		smsSql.append(") a  inner join (select * from ");
		smsSql.append(ExtConstant.SMSLevelSegScheme);
		smsSql.append(" where cnt_lvl_seg_cd in (");
		// Level codes go into the SQL as literals after Integer.parseInt, so only integers reach
		// the text. A non-numeric code throws NumberFormatException, and an empty array throws
		// ArrayIndexOutOfBoundsException at the last element.
		for (int c = 0; c < levelSeg.length - 1; c++)
			smsSql.append(new StringBuilder().append(Integer.parseInt(levelSeg[c])).append(",").toString());

		smsSql.append(new StringBuilder().append(Integer.parseInt(levelSeg[(levelSeg.length - 1)])).append(")").toString());
		smsSql.append(" ) b on ");
		// BETWEEN includes both ends, so a group is kept when min <= tot_qty <= max for some
		// chosen segment. A group that matches two overlapping segments appears once per segment.
		smsSql.append(" tot_qty between b.cnt_lvl_seg_min and b.cnt_lvl_seg_max ");

		log.info(new StringBuilder().append("smsSql is:").append(smsSql.toString()).toString());
		return smsSql.toString();
	}

	/**
	 * Builds the page query for getSMSFlowData as a union of one grouped subquery per month. Each
	 * subquery reads its own table, named ExtConstant.SMSFlowSchema plus "_" plus the month. The
	 * union is then joined with the chosen level segments on tot_qty. The outer select and the
	 * subqueries read the same showField flags, so the optional columns listed outside always
	 * exist inside.
	 */
	private static String getSMSFlowSql(String prov, String[] months, String[] levelSeg, SMSShowField showField, String serviceCode, int startRecord, int endRecord)
	{
		StringBuffer smsSql = new StringBuffer("select cmcc_prov_prvd_id");
		smsSql.append(", svc_cd");
		if (showField.isHasBusinessCode())
			smsSql.append(", busn_cn");
		smsSql.append(", group_cust_id");
		smsSql.append(", cmcc_prov_prvd_nm");
		smsSql.append(", group_cust_nm");
		// The outer list names the aliases made in the subqueries (down_19999, up_19999 and the
		// per-code sums), not the raw _qty columns.
		if (showField.isHasAllDown())
			smsSql.append(", down_19999");
		if (showField.isHasAllUp())
			smsSql.append(", up_19999");

		if (showField.isHasDownFlow()) {
			smsSql.append(",down_10100,down_10200,down_10300,down_10400,down_10500,");

			smsSql.append("down_10600,down_10700,down_10800,down_10900,down_11000,");

			smsSql.append("down_11100,down_11200,down_11300,down_11400,down_11500,");

			smsSql.append("down_11600,down_11700,down_11800,down_11900,down_12000,");

			smsSql.append("down_12100,down_12200,down_12300,down_12400,down_12500,");

			smsSql.append("down_12600,down_12700,down_12800,down_12900,down_13000,");

			smsSql.append("down_13100");
		}

		if (showField.isHasUpFlow()) {
			smsSql.append(",up_10100,up_10200,up_10300,up_10400,up_10500,");

			smsSql.append("up_10600,up_10700,up_10800,up_10900,up_11000,");

			smsSql.append("up_11100,up_11200,up_11300,up_11400,up_11500,");

			smsSql.append("up_11600,up_11700,up_11800,up_11900,up_12000,");

			smsSql.append("up_12100,up_12200,up_12300,up_12400,up_12500,");

			smsSql.append("up_12600,up_12700,up_12800,up_12900,up_13000,");

			smsSql.append("up_13100");
		}
		smsSql.append(" from (");
		// The loop writes every month except the last, each followed by "union all"; the last
		// month is written after the loop without one. With months {a, b, c} the loop writes a and
		// b, and the tail writes c.
		for (int j = 0; j < months.length - 1; j++) {
			smsSql.append("(select svc_cd");
			if (showField.isHasBusinessCode())
				smsSql.append(", busn_cn");
			smsSql.append(", group_cust_id");
			smsSql.append(", cmcc_prov_prvd_id");
			smsSql.append(", cmcc_prov_prvd_nm");
			smsSql.append(", group_cust_nm");
			if (showField.isHasAllDown())
				smsSql.append(", sum(down_19999_tot_qty)  as  down_19999");
			if (showField.isHasAllUp()) {
				smsSql.append(", sum(up_19999_tot_qty) as up_19999");
			}
			// tot_qty is computed whatever showField says, because the level join below needs it.
			smsSql.append(", sum(down_19999_tot_qty + up_19999_tot_qty) as tot_qty");

			if (showField.isHasDownFlow()) {
				smsSql.append(",");
				smsSql.append(sumDownFlow);
			}
			if (showField.isHasUpFlow()) {
				smsSql.append(",");
				smsSql.append(sumUpFlow);
			}
			smsSql.append(" from ");
			// The month becomes part of a table name, which a placeholder can't supply. checkMonth
			// therefore limits it to word characters before it is written in.
			smsSql.append(new StringBuilder().append(ExtConstant.SMSFlowSchema).append("_").append(checkMonth(months[j])).toString());
			smsSql.append(" where 1=1 ");
			if (!("19999".equals(prov))) {
				smsSql.append(" and CMCC_prov_prvd_id=?");
			}
			// Each monthly subquery still filters on the full month list, which is why the caller
			// binds all months once per subquery.
			smsSql.append(" and mon in (");
			for (int k = 0; k < months.length - 1; k++)
				smsSql.append("?,");

			smsSql.append("?)");

			if ((serviceCode != null) && (!("".equals(serviceCode)))) {
				smsSql.append(" and svc_cd like ? ");
			}
			smsSql.append(" group by cmcc_prov_prvd_id,svc_cd");
			if (showField.isHasBusinessCode())
				smsSql.append(",busn_cn");
			smsSql.append(",group_cust_id,cmcc_prov_prvd_nm,group_cust_nm");
			smsSql.append(") union all ");
		}

		smsSql.append("(select svc_cd");
		if (showField.isHasBusinessCode())
			smsSql.append(", busn_cn");
		smsSql.append(", group_cust_id");
		smsSql.append(", cmcc_prov_prvd_id");
		smsSql.append(", cmcc_prov_prvd_nm");
		smsSql.append(", group_cust_nm");
		if (showField.isHasAllDown())
			smsSql.append(", sum(down_19999_tot_qty)  as  down_19999");
		if (showField.isHasAllUp()) {
			smsSql.append(", sum(up_19999_tot_qty) as up_19999");
		}
		smsSql.append(", sum(down_19999_tot_qty + up_19999_tot_qty) as tot_qty");

		if (showField.isHasDownFlow()) {
			smsSql.append(",");
			smsSql.append(sumDownFlow);
		}
		if (showField.isHasUpFlow()) {
			smsSql.append(",");
			smsSql.append(sumUpFlow);
		}
		smsSql.append(" from ");
		// months must not be empty: reading the last element of an empty array throws
		// ArrayIndexOutOfBoundsException before any SQL runs.
		smsSql.append(new StringBuilder().append(ExtConstant.SMSFlowSchema).append("_").append(checkMonth(months[(months.length - 1)])).toString());
		smsSql.append(" where 1=1 ");
		if (!("19999".equals(prov))) {
			smsSql.append(" and CMCC_prov_prvd_id=?");
		}
		smsSql.append(" and mon in (");
		for (int j = 0; j < months.length - 1; j++)
			smsSql.append("?,");

		smsSql.append("?)");

		if ((serviceCode != null) && (!("".equals(serviceCode)))) {
			smsSql.append(" and svc_cd like ? ");
		}

		smsSql.append(" group by cmcc_prov_prvd_id,svc_cd");
		if (showField.isHasBusinessCode())
			smsSql.append(",busn_cn");
		smsSql.append(",group_cust_id,cmcc_prov_prvd_nm,group_cust_nm");

		// The ")) a" closes both the last subquery and the parentheses wrapping the whole union.
		smsSql.append(")) a  inner join (select * from ");
		smsSql.append(ExtConstant.SMSLevelSegScheme);
		smsSql.append(" where cnt_lvl_seg_cd in (");
		for (int c = 0; c < levelSeg.length - 1; c++)
			smsSql.append(new StringBuilder().append(Integer.parseInt(levelSeg[c])).append(",").toString());

		smsSql.append(new StringBuilder().append(Integer.parseInt(levelSeg[(levelSeg.length - 1)])).append(")").toString());
		smsSql.append(" ) b on ");
		smsSql.append(" tot_qty between b.cnt_lvl_seg_min and b.cnt_lvl_seg_max ");
		// Paging applies when either bound is non-zero. row_number is 1-based, so startRecord 20
		// and endRecord 40 keep rows 21 to 40. The window orders by province, service, optional
		// business code and customer.
		if ((startRecord != 0) || (endRecord != 0)) {
			smsSql.append(" qualify row_number() over (order by cmcc_prov_prvd_id,svc_cd ");
			if (showField.isHasBusinessCode())
				smsSql.append(", busn_cn");
			smsSql.append(",group_cust_id) between ");
			smsSql.append(startRecord + 1);
			smsSql.append(" and ");
			smsSql.append(endRecord);
		}

		log.info(new StringBuilder().append("smsSql is:").append(smsSql.toString()).toString());
		return smsSql.toString();
	}

	/**
	 * Binds one block of flow-query parameters starting at index and returns the next free index,
	 * so calls can be chained. The order is the province (skipped for 19999), then every month in
	 * array order, then the service code. This must follow the placeholder order written by
	 * getSMSFlowSizeSql and getSMSFlowSql.
	 */
	private static int bindFlowParams(PreparedStatement ps, int index, String prov, String[] months, String serviceCode) throws SQLException
	{
		if (!("19999".equals(prov)))
			ps.setString(index++, prov);
		for (int j = 0; j < months.length; j++)
			ps.setString(index++, months[j]);
		if ((serviceCode != null) && (!("".equals(serviceCode))))
			ps.setString(index++, new StringBuilder().append(serviceCode).append("%").toString());
		return index;
	}

	/**
	 * Returns the month unchanged only when it is non-null and made of one or more word characters
	 * (letters, digits, underscore). Otherwise it throws IllegalArgumentException. It is called
	 * wherever a month is written into SQL text as a table suffix or a column name.
	 */
	private static String checkMonth(String month)
	{
		if ((month == null) || (!(month.matches("\\w+"))))
			throw new IllegalArgumentException(new StringBuilder().append("invalid month:").append(month).toString());
		return month;
	}

	/**
	 * Binds the parameters of getSMSQueryData and getSMSQueryDataSize in the order their SQL
	 * declares them. First the province unless it is 19999, then the group-name pattern when
	 * groupName is non-null, then the service code prefix. The service code is bound
	 * unconditionally because both queries always include the svc_cd LIKE test.
	 */
	private static void bindQueryParams(PreparedStatement ps, String prov, String serviceCode, String[] groupName) throws SQLException
	{
		int index = 1;
		if (!("19999".equals(prov)))
			ps.setString(index++, prov);
		if (groupName != null) {
			// Null entries are skipped and the rest are joined between % signs. So {"ab", null,
			// "cd"} becomes "%ab%cd%", matching names that contain ab followed later by cd. A
			// non-null empty array gives "%".
			StringBuilder pattern = new StringBuilder("%");
			for (int g = 0; g < groupName.length; g++) {
				if ((groupName[g] != null) && (groupName.length > 0)) {
					pattern.append(groupName[g]);
					pattern.append("%");
				}
			}
			ps.setString(index++, pattern.toString());
		}
		ps.setString(index, new StringBuilder().append(serviceCode).append("%").toString());
	}

	/**
	 * Lists distinct province, service and customer combinations from ExtConstant.SMSQuerySchema
	 * that have data in at least one given month column. The result is paged by startRecord and
	 * endRecord when either is non-zero. The SQL, including the month check, is built before the
	 * try block, so an invalid month throws IllegalArgumentException to the caller. Database
	 * errors are logged and the rows read so far are returned.
	 */
	public static List getSMSQueryData(String prov, String[] months, String serviceCode, String[] groupName, boolean businessCode, int startRecord, int endRecord)
	{
		List queryDatas = new ArrayList();
		StringBuffer querySql = new StringBuffer("select CMCC_prov_prvd_id,svc_cd");
		if (businessCode)
			querySql.append(",busn_cn");
		querySql.append(",group_cust_id,cmcc_prov_prvd_nm");
		querySql.append(",group_cust_nm,last_mon");
		querySql.append(" from ");
		querySql.append(ExtConstant.SMSQuerySchema);
		querySql.append(" where 1=1 ");
		if (!("19999".equals(prov))) {
			querySql.append(" and CMCC_prov_prvd_id =? ");
		}

		if (groupName != null) {
			querySql.append(" and group_cust_nm like ?");
		}

		querySql.append(" and svc_cd like ?");
		// Each month names a column. The columns are joined with || and trimmed, and a row is kept
		// when the result is not blank. With months {m1, m2} the test reads trim(m1||m2)<>''.
		querySql.append(" and trim(");
		for (int j = 0; j < months.length - 1; j++) {
			querySql.append(checkMonth(months[j]));
			querySql.append("||");
		}
		querySql.append(checkMonth(months[(months.length - 1)]));
		querySql.append(")");
		querySql.append("<>''");
		// Grouping by every selected column returns each combination once.
		querySql.append(" group by CMCC_prov_prvd_id,svc_cd");
		if (businessCode)
			querySql.append(",busn_cn");
		querySql.append(",group_cust_id,cmcc_prov_prvd_nm");
		querySql.append(",group_cust_nm,last_mon");

		// Uses the same 1-based window rule as the flow query, ordered by this select's key
		// columns.
		if ((startRecord != 0) || (endRecord != 0)) {
			querySql.append(" qualify row_number() over (order by cmcc_prov_prvd_id,svc_cd ");
			if (businessCode)
				querySql.append(", busn_cn");
			querySql.append(",group_cust_id) between ");
			querySql.append(startRecord + 1);
			querySql.append(" and ");
			querySql.append(endRecord);
		}
		log.info(new StringBuilder().append("querySql is:").append(querySql.toString()).toString());
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement(querySql.toString());
			bindQueryParams(st, prov, serviceCode, groupName);
			rs = st.executeQuery();

			while (rs.next()) {
				String provID = rs.getString("CMCC_prov_prvd_id");

				String svCode = rs.getString("svc_cd");

				// Stays an empty string when business codes aren't requested, since busn_cn is
				// absent from the select list then.
				String busnCode = "";
				if (businessCode) {
					busnCode = rs.getString("busn_cn");
				}

				String groupID = rs.getString("group_cust_id");

				String provName = rs.getString("cmcc_prov_prvd_nm");

				String gpName = rs.getString("group_cust_nm");

				String latestMonth = rs.getString("last_mon");

				SMSFlowBean queryBean = new SMSFlowBean();

				queryBean.setBusinessCode(busnCode);
				queryBean.setGroupID(groupID);
				queryBean.setGroupName(gpName);
				queryBean.setLatestMonth(latestMonth);
				queryBean.setProv(provID);
				queryBean.setProvName(provName);
				queryBean.setServiceCode(svCode);

				queryDatas.add(queryBean);
			}
		} catch (SQLException e) {
			log.error(e);
		} finally {
			Db.close(con, st, rs);
		}
		return queryDatas;
	}

	/**
	 * Counts the rows getSMSQueryData would return without paging, by wrapping the same filtered
	 * and grouped select in count(*). The two SQL texts must be kept in step, or the total and the
	 * pages will disagree.
	 */
	public static int getSMSQueryDataSize(String prov, String[] months, String serviceCode, String[] groupName, boolean businessCode)
	{
		int queryDataSize = 0;
		StringBuffer querySql = new StringBuffer("select count(*)");
		querySql.append(" from ");
		querySql.append(" (select CMCC_prov_prvd_id,svc_cd");
		if (businessCode)
			querySql.append(",busn_cn");
		querySql.append(",group_cust_id,cmcc_prov_prvd_nm");
		querySql.append(",group_cust_nm,last_mon");
		querySql.append(" from ");
		querySql.append(ExtConstant.SMSQuerySchema);
		querySql.append(" where 1=1 ");
		if (!("19999".equals(prov))) {
			querySql.append(" and CMCC_prov_prvd_id =? ");
		}

		if (groupName != null) {
			querySql.append(" and group_cust_nm like ?");
		}

		querySql.append(" and svc_cd like ?");
		querySql.append(" and trim(");
		for (int j = 0; j < months.length - 1; j++) {
			querySql.append(checkMonth(months[j]));
			querySql.append("||");
		}
		querySql.append(checkMonth(months[(months.length - 1)]));
		querySql.append(")<>''");
		querySql.append("  group by CMCC_prov_prvd_id,svc_cd");
		if (businessCode)
			querySql.append(",busn_cn");
		querySql.append(",group_cust_id,cmcc_prov_prvd_nm");
		querySql.append(",group_cust_nm,last_mon");
		querySql.append(") cur");

		log.info(new StringBuilder().append("querySql is:").append(querySql.toString()).toString());
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement(querySql.toString());
			// Uses the same binding helper as getSMSQueryData, which keeps the two statements'
			// placeholders aligned.
			bindQueryParams(st, prov, serviceCode, groupName);
			rs = st.executeQuery();

			while (rs.next())
				queryDataSize = rs.getInt(1);
		}
		catch (SQLException e) {
			log.error(e);
		} finally {
			Db.close(con, st, rs);
		}
		return queryDataSize;
	}

	/**
	 * Loads per-province, per-segment service counts for one month into a map. The key is the
	 * province ID followed directly by the segment code, and the value is the count as a string.
	 * Province "100", segment 3 and count 42 give key "1003" and value "42". On SQLException the
	 * entries read so far are returned.
	 */
	public static Map getSMSProvFlow(String month)
	{
		Map provFlow = new HashMap();

		StringBuffer provFlowSql = new StringBuffer("select CMCC_prov_prvd_id ,sms_seg_cd,svc_cd_cnt  from ");
		provFlowSql.append(ExtConstant.SMSProvFlowSchema);
		provFlowSql.append(" where mon = ?");
		// ORDER BY 1,2 sorts on province then segment, but the HashMap does not keep that order.
		provFlowSql.append(" order by 1,2");

		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement(provFlowSql.toString());
			st.setString(1, month);
			rs = st.executeQuery();

			while (rs.next()) {
				String provID = rs.getString("CMCC_prov_prvd_id");

				String segID = String.valueOf(rs.getInt("sms_seg_cd"));

				int svcCount = rs.getInt("svc_cd_cnt");

				provFlow.put(new StringBuilder().append(provID).append(segID).toString(), String.valueOf(svcCount));
			}
		}
		catch (SQLException e)
		{
			log.error(e);
		} finally {
			Db.close(con, st, rs);
		}
		return provFlow;
	}
	/**
	 * Runs the given SQL and returns a table of strings. The first list holds the column names,
	 * and each further list holds one row, with SQL NULL turned into "null" by String.valueOf.
	 * Unlike the static readers, it rethrows SQLException after passing the resources to Db.close.
	 */
	public List getSqlResult(String sql,int maxRecords) throws SQLException{
		List result = new ArrayList();
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql);
		} catch (SQLException e) {
			// A failed execute never reaches the later finally, so the resources are closed here
			// before rethrowing.
			Db.close(con, st, rs);
			throw e;
		}
		ResultSetMetaData rsmd = rs.getMetaData();
		try {
			int colCount = rsmd.getColumnCount();
			List subList = new ArrayList();
			for(int j = 1;j <= colCount;j++){
				String columnName = rsmd.getColumnName(j);
				subList.add(columnName);				
			}
			result.add(subList);
			int index = 0;
			// index counts the rows already added, and it is tested before rs.next(). Rows are
			// added while index is at most maxRecords, so maxRecords 2 admits rows at index 0, 1
			// and 2. A negative maxRecords returns only the header list.
			while (index<=maxRecords && rs.next()) {
				List dataList = new ArrayList();
				for(int k = 1;k <= colCount;k++){
					dataList.add(String.valueOf(rs.getObject(k)));
				}
				result.add(dataList);
				index++;
			}
		}catch (SQLException e) {
			e.printStackTrace();
			throw e;
		} finally {
			Db.close(con, st, rs);
		}
		return result;
	}
	/**
	 * Counts rows of ExtConstant.SMSIndusPortView that match the filters in indusPort. It uses the
	 * same condition and binding helpers as getSMSIndusPort, so the count covers what that method
	 * pages through. SQLException is printed and 0 is returned.
	 */
	public static int getSMSIndusPortSize(SMSIndusPort indusPort)
	{
		int size = 0;

		String sql = new StringBuilder().append("select count(*) from ").
				append(ExtConstant.SMSIndusPortView).
				append(getCondSql(indusPort)).toString();
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;

		try {
			st = con.prepareStatement(sql);
			bindCondParams(st, indusPort);
			rs = st.executeQuery();

			while (rs.next()) {
				size = rs.getInt(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			Db.close(con, st, rs);
		}
		return size;
	}

	/**
	 * Builds the WHERE clause for the port queries. Each field either adds a placeholder or, at
	 * its wildcard value, adds nothing: month 299912, province 19999, business type "0", or a null
	 * or empty APN ID or SI name. getMon, getProvID and getBusnType are dereferenced without null
	 * checks, so those three must be set. The order of checks must match bindCondParams exactly.
	 */
	private static String getCondSql(SMSIndusPort indusPort)
	{
		// "1=1" lets each later condition start with " and", whether or not another came before
		// it.
		String condition = " where 1=1 ";
		if (!(indusPort.getMon().equals("299912")))
			condition = new StringBuilder().append(condition).append(" and mon = ?").toString();
		if (!(indusPort.getProvID().equals("19999")))
			condition = new StringBuilder().append(condition).append(" and CMCC_prov_prvd_id =?").toString();
		if (!(indusPort.getBusnType().equals("0")))
			condition = new StringBuilder().append(condition).append(" and busn_typ = ?").toString();
		if ((indusPort.getApnNetID() != null) && (!(indusPort.getApnNetID().equals("")))) {
			// APN ID and SI name use LIKE; bindCondParams wraps the trimmed value in % signs for a
			// contains match.
			condition = new StringBuilder().append(condition).append(" and apn_net_id like ?").toString();
		}
		if ((indusPort.getSINM() != null) && (!(indusPort.getSINM().equals("")))) {
			condition = new StringBuilder().append(condition).append(" and si_nm like ?").toString();
		}
		return condition;
	}

	/**
	 * Sets the parameters for getCondSql's clause, skipping exactly the fields that getCondSql
	 * skipped, so each value lands on its own placeholder. Example: with a month set, province
	 * 19999 and business type "2", the month is bound at 1 and the type at 2.
	 */
	private static void bindCondParams(PreparedStatement ps, SMSIndusPort indusPort) throws SQLException
	{
		int index = 1;
		if (!(indusPort.getMon().equals("299912")))
			ps.setString(index++, indusPort.getMon());
		if (!(indusPort.getProvID().equals("19999")))
			ps.setString(index++, indusPort.getProvID());
		if (!(indusPort.getBusnType().equals("0")))
			ps.setString(index++, indusPort.getBusnType());
		if ((indusPort.getApnNetID() != null) && (!(indusPort.getApnNetID().equals(""))))
			ps.setString(index++, new StringBuilder().append("%").append(indusPort.getApnNetID().trim()).append("%").toString());
		if ((indusPort.getSINM() != null) && (!(indusPort.getSINM().equals(""))))
			ps.setString(index++, new StringBuilder().append("%").append(indusPort.getSINM().trim()).append("%").toString());
	}

	/**
	 * Reads the filtered port rows into new SMSIndusPort beans; the filter bean is only read. With
	 * both bounds zero it returns every match, ordered by all selected columns. Otherwise QUALIFY
	 * with row_number keeps rows startRecord+1 to endRecord under that same ordering.
	 */
	public static List getSMSIndusPort(SMSIndusPort indusPort, int startRecord, int endRecord)
	{
		List result = new ArrayList();
		StringBuffer sql = new StringBuffer(
				"select mon,cust_typ,group_cust_id,si_nm,busn_typ,indus_app_cd,apn_net_id,CMCC_prov_prvd_id,dat_rcd_dt from ");
		sql.append(new StringBuilder().append(ExtConstant.SMSIndusPortView).append(getCondSql(indusPort)).toString());
		if ((startRecord == 0) && (endRecord == 0)) {
			sql.append(" order by mon,cust_typ,group_cust_id,si_nm,busn_typ,indus_app_cd,apn_net_id,CMCC_prov_prvd_id,dat_rcd_dt");
		} else {
			sql.append(" qualify row_number() over (order by mon,cust_typ,group_cust_id,si_nm,busn_typ,indus_app_cd,apn_net_id,CMCC_prov_prvd_id,dat_rcd_dt ");
			sql.append(") between ");
			sql.append(startRecord + 1);
			sql.append(" and ");
			sql.append(endRecord);
		}

		log.info(new StringBuilder().append(" sql is:").append(sql.toString()).toString());
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement(sql.toString());
			bindCondParams(st, indusPort);
			rs = st.executeQuery();

			while (rs.next()) {
				String mon = rs.getString("mon");

				String custType = rs.getString("cust_typ");

				String groupCustID = rs.getString("group_cust_id");

				String sinm = rs.getString("si_nm");

				String busnType = rs.getString("busn_typ");

				String indusAppCD = rs.getString("indus_app_cd");

				String apnNetID = rs.getString("apn_net_id");

				String provID = rs.getString("CMCC_prov_prvd_id");

				String rcdDate = rs.getString("dat_rcd_dt");

				SMSIndusPort tmpPort = new SMSIndusPort();

				tmpPort.setApnNetID(apnNetID);
				tmpPort.setBusnType(busnType);
				tmpPort.setCustType(custType);
				tmpPort.setGroupCustID(groupCustID);
				tmpPort.setIndusAppCD(indusAppCD);
				tmpPort.setMon(mon);
				tmpPort.setProvID(provID);
				tmpPort.setRcdDate(rcdDate);
				tmpPort.setSINM(sinm);

				result.add(tmpPort);
			}
		}
		catch (Exception e) {
			// Any exception is printed, and the beans collected so far are returned.
			e.printStackTrace();
		} finally {
			Db.close(con, st, rs);
		}
		return result;
	}

	/**
	 * Reads filtered rows of ExtConstant.SMSGPRSSchema into new SMSGPRS beans, paging the same way
	 * as getSMSIndusPort. The argument type selects the SMSGPRS overloads of getCondSql and
	 * bindCondParams at compile time.
	 */
	public static List getSMSGPRS(SMSGPRS gprs, int startRecord, int endRecord)
	{
		List result = new ArrayList();
		StringBuffer sql = new StringBuffer(
				"select mon,CMCC_prov_prvd_id,group_cust_id,group_cust_nm,apn_net_id,up_dat_strm_amt,dwn_dat_strm_amt,mail_dur,user_qty from ");
		sql.append(new StringBuilder().append(ExtConstant.SMSGPRSSchema).append(getCondSql(gprs)).toString());
		if ((startRecord == 0) && (endRecord == 0)) {
			sql.append(" order by mon,CMCC_prov_prvd_id,group_cust_id,group_cust_nm,apn_net_id,up_dat_strm_amt,dwn_dat_strm_amt,mail_dur,user_qty");
		} else {
			sql.append(" qualify row_number() over (order by mon,CMCC_prov_prvd_id,group_cust_id,group_cust_nm,apn_net_id,up_dat_strm_amt,dwn_dat_strm_amt,mail_dur,user_qty ");
			sql.append(") between ");
			sql.append(startRecord + 1);
			sql.append(" and ");
			sql.append(endRecord);
		}

		log.info(new StringBuilder().append(" sql is:").append(sql.toString()).toString());
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			st = con.prepareStatement(sql.toString());
			bindCondParams(st, gprs);
			rs = st.executeQuery();

			while (rs.next()) {
				String mon = rs.getString("mon");

				// group_cust_nm is read into both the SI name and the group name. The SI name
				// filter in getCondSql also matches against group_cust_nm.
				String sinm = rs.getString("group_cust_nm");

				String apnNetID = rs.getString("apn_net_id");

				String provID = rs.getString("CMCC_prov_prvd_id");

				String group_cust_id = rs.getString("group_cust_id");

				String group_cust_nm = rs.getString("group_cust_nm");

				// The amounts, duration and user count are read as long and turned into strings,
				// so SQL NULL becomes "0".
				String up_dat_strm_amt = String.valueOf(rs
						.getLong("up_dat_strm_amt"));
				String dwn_dat_strm_amt = String.valueOf(rs
						.getLong("dwn_dat_strm_amt"));
				String mail_dur = String.valueOf(rs.getLong("mail_dur"));
				String user_qty = String.valueOf(rs.getLong("user_qty"));

				SMSGPRS tmpGPRS = new SMSGPRS();

				tmpGPRS.setApnNetID(apnNetID);
				tmpGPRS.setMon(mon);
				tmpGPRS.setProvID(provID);
				tmpGPRS.setSINM(sinm);
				tmpGPRS.setDwn_dat_strm_amt(dwn_dat_strm_amt);
				tmpGPRS.setUp_dat_strm_amt(up_dat_strm_amt);
				tmpGPRS.setMail_dur(mail_dur);
				tmpGPRS.setUser_qty(user_qty);
				tmpGPRS.setGroup_cust_id(group_cust_id);
				tmpGPRS.setGroup_cust_nm(group_cust_nm);
				result.add(tmpGPRS);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		} finally {
			Db.close(con, st, rs);
		}
		// Runs after the finally block, so after a failure it logs the size of the partial list.
		log.info(new StringBuilder().append("result.size()==").append(result.size()).toString());
		return result;
	}

	/**
	 * Counts the matching rows of ExtConstant.SMSGPRSSchema with the same filter helpers as
	 * getSMSGPRS, giving the total used to page it. SQLException is printed and 0 is returned.
	 */
	public static int getSMSGPRSSize(SMSGPRS gprs)
	{
		int size = 0;

		String sql = new StringBuilder().append("select count(*) from ").
				append(ExtConstant.SMSGPRSSchema).
				append(getCondSql(gprs)).toString();
		Connection con = Db.getC3p0Con();
		PreparedStatement st = null;
		ResultSet rs = null;

		try {
			st = con.prepareStatement(sql);
			bindCondParams(st, gprs);
			rs = st.executeQuery();

			while (rs.next()) {
				size = rs.getInt(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			Db.close(con, st, rs);
		}
		return size;
	}

	/**
	 * Uses the same wildcard values as the port overload, but has no business type filter and
	 * matches the SI name against group_cust_nm. getMon and getProvID must be non-null. The clause
	 * is logged before it is returned.
	 */
	private static String getCondSql(SMSGPRS gprs)
	{
		String condition = " where 1=1 ";
		if (!(gprs.getMon().equals("299912")))
			condition = new StringBuilder().
					append(condition).
					append(" and mon = ?").
					toString();
		if (!(gprs.getProvID().equals("19999")))
			condition = new StringBuilder().
					append(condition).
					append(" and CMCC_prov_prvd_id =?").
					toString();
		if ((gprs.getApnNetID() != null) && (!(gprs.getApnNetID().equals("")))) {
			condition = new StringBuilder().
					append(condition).
					append(" and apn_net_id like ?").
					toString();
		}
		if ((gprs.getSINM() != null) && (!(gprs.getSINM().equals("")))) {
			condition = new StringBuilder().
					append(condition).
					append(" and group_cust_nm like ?").
					toString();
		}
		log.info(new StringBuilder().append("gprs sql:").append(condition).toString());
		return condition;
	}

	/**
	 * Must skip the same fields as the SMSGPRS getCondSql, in the same order, or a value will be
	 * bound to the wrong placeholder.
	 */
	private static void bindCondParams(PreparedStatement ps, SMSGPRS gprs) throws SQLException
	{
		int index = 1;
		if (!(gprs.getMon().equals("299912")))
			ps.setString(index++, gprs.getMon());
		if (!(gprs.getProvID().equals("19999")))
			ps.setString(index++, gprs.getProvID());
		if ((gprs.getApnNetID() != null) && (!(gprs.getApnNetID().equals(""))))
			ps.setString(index++, new StringBuilder().append("%").append(gprs.getApnNetID().trim()).append("%").toString());
		if ((gprs.getSINM() != null) && (!(gprs.getSINM().equals(""))))
			ps.setString(index++, new StringBuilder().append("%").append(gprs.getSINM().trim()).append("%").toString());
	}
}
