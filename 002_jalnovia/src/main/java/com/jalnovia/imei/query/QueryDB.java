/*
 * Builds Teradata SQL strings (using sel and qualify) over a device-profile table that stores one
 * row per terminal per attribute id. It maps the returned rows into TerminalPropForm objects for
 * terminal detail, paged terminal lists, TAC lists, brand and device-type pickers, and row counts.
 * genSQL supplies the filter shared by the paged list, the detail query and setTotalRow, so a list
 * page and its total count select the same terminals. Paged queries keep the terminals whose rank
 * lies from Utilities.getBeginRow up to, but not including, Utilities.getEndRow, then join back to
 * every attribute row of those terminals. setFormValue turns one attribute row into form fields,
 * and callers fold many rows into one form per terminal.
 */
package com.jalnovia.imei.query;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-call state. Each method builds its SQL from the form it receives, opens its own
 * connection from DBAccess, and releases it in a finally block.
 */
public class QueryDB {
	/**
	 * Created when the class loads; getInstance hands out this object.
	 */
	private static QueryDB db = new QueryDB();

	// Doubles single quotes so a value can be embedded in an SQL string literal
	private static String escapeSql(String value) {
		// A null value stays null, and a StringBuffer that appends it writes the four letters null
		// into the SQL text.
		if (value == null)
			return null;
		// Example: O'Neil becomes O''Neil, which the database reads back as O'Neil inside the
		// quoted literal.
		return value.replace("'", "''");
	}

	/**
	 * Loads the attribute rows of the terminals that pass genSQL, normally one terminal ID under
	 * the detail, delete or update actions, and writes them into the given form. Each row
	 * overwrites the terminal ID and fills the field for its attribute. If the page holds several
	 * terminals, the ID from the last row remains and the fields of all of them are merged.
	 */
	public void QueryDetail(TerminalPropForm form) throws Exception {
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		// Derived table t is every attribute row joined to its enumeration text when attr_val
		// equals a code and the description is not 'unknown'. Because the join is a left outer
		// join, unmatched rows are kept with a null attr_enum_val. Derived table d is the set of
		// terminal IDs that pass genSQL, grouped to one row each and cut to the page by rank. tt
		// copies attr_val for the attribute matching the padded id literal and holds a fixed
		// string for every other row.
		String sql = (new StringBuffer())
				.append(" sel t.* from  (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd,case  ").append(
						"when a.attrid_id='006010          ' then  a.attr_val else '9999999999999999' end tt from ").append(
						ImeiConstant.TABLE_DEVICE_PROFILE).append("  a left outer join ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE)
				.append(" b ").append(" on a.attr_val = b.attr_enum_val_cd  and a.attr_val_desc <> 'unknown' ) t ,").append(
						" ( select  trmnl_eqpmt_id  from (select trmnl_eqpmt_id  from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
				.append(" where 1= 1 ").append(genSQL(form)).append(" group by trmnl_eqpmt_id ) a qualify   rank(a.trmnl_eqpmt_id)>=").append(
						Utilities.getBeginRow(form.getPageSize(), form.getPageNo())).append(" and rank(a.trmnl_eqpmt_id)< ").append(
						Utilities.getEndRow(form.getPageSize(), form.getPageNo())).append(" ) d ").append(" where  t. trmnl_eqpmt_id =d. trmnl_eqpmt_id  ")
				.toString();

		try {
			conn = DBAccess.getConn();
			stat = conn.createStatement();
			// This query has no ORDER BY, so rows arrive in no set order.
			rs = stat.executeQuery(sql);
			while (rs.next()) {
				form.setTerminalID(rs.getString("trmnl_eqpmt_id"));
				// setFormValue fills the same object and returns it, so form keeps referring to
				// the caller's instance.
				form = setFormValue(rs, form);
			}

		} catch (Exception e) {
			// Any failure, including SQL errors, is rethrown as a plain Exception with the
			// original as its cause.
			throw new Exception(e);
		} finally {
			// Runs on both success and failure, handing back whichever of the three resources were
			// opened; the rest are still null at this point.
			DBAccess.freeDB(conn, stat, rs);
		}
	}
	/**
	 * Returns the trimmed TAC strings linked to terminals. For the detail and delete actions, it
	 * looks up one terminal ID. For the TAC-number and update actions, it takes every terminal
	 * whose brand code equals the form's brand ID and, when one is given, whose device type also
	 * matches.
	 */
	public List QueryTacList(TerminalPropForm form) throws Exception {
		
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql = "";

		// getAction must be non-null here, because equals is called on its result.
		if (form.getAction().equals("detailprop") || form.getAction().equals("deleteprop")) {
			sql = (new StringBuffer()).append("select * from ").append(ImeiConstant.TABLE_TAC_RLTN).append(" where trmnl_eqpmt_id='").append
					(escapeSql(form.getTerminalID())).append("'").toString();
		} else if (form.getAction().equals("tacnoprop") || form.getAction().equals("updateprop")) {
			// The inner query pivots the per-attribute rows into one row per terminal, holding its
			// brand code and device-type text. The literal opened after trademarkid=' is not
			// closed in this statement: the device-type clause or the final append starts with the
			// quote that closes it.
			sql = (new StringBuffer()).append(" select b.* from ").append(ImeiConstant.TABLE_TAC_RLTN).append(" b, ").append(" (select  a.trmnl_eqpmt_id from (select trmnl_eqpmt_id , ").append(
								" max(case attrid_id when 006010 then attr_val else null end) trademarkid , ").append(
								" max(case attrid_id when 006002 then attr_val_desc else null end) devicetype ").append(" from ").append(
										ImeiConstant.TABLE_DEVICE_PROFILE).append(" group by 1 ) a ").append(" where a.trademarkid='").append(
												escapeSql(form.getTradeMarkID())).toString();

				// Example: brand ID 12 with device type X gives a.trademarkid='12' and devicetype
				// = 'X' ) c; without a device type, it gives a.trademarkid='12' ) c.
				if ((form.getDeviceType() != null) && !form.getDeviceType().equals("")) {
					sql = (new StringBuffer()).append(sql).append("' and devicetype = '").append(escapeSql(form.getDeviceType())).toString();
				}
				// order by 1 sorts on the first column selected from the TAC relation table.
				sql = (new StringBuffer()).append(sql)
							.append("' ) c  where c.trmnl_eqpmt_id = b.trmnl_eqpmt_id  order by 1;").toString();
		}

		List list = new ArrayList();
		try {
			conn = DBAccess.getConn();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);
			
			while (rs.next()) {
				String imei_tac = rs.getString("tac");
				// Null or empty tac values are skipped, and the rest are trimmed so surrounding
				// blanks do not reach the caller.
				if (((imei_tac != null) && !imei_tac.equals(""))) {					
					list.add(imei_tac.trim());
				}
			}
			return list;
		} catch (Exception e) {
			// The list is never returned on this path, so clearing it only drops the rows gathered
			// so far.
			list.clear();
			throw new Exception(e);
		} finally {
			DBAccess.freeDB(conn, stat, rs);
		}
	}

	/**
	 * Returns one TerminalPropForm per terminal on the requested page, in order of each terminal's
	 * first row. The query type picks the filter and ranking: brand/device filters through genSQL
	 * over pivoted columns, terminal-property checks through an intersect of per-attribute
	 * subqueries, and any other type through genSQL applied to the raw profile rows.
	 */
	public List QueryTerminalList(TerminalPropForm form) throws Exception {
		List list = new ArrayList();
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql = "";

		// Ranks terminals by device-type text, then brand code, then ID, keeps the page window,
		// and sorts the output by tt ascending, then orderr descending. genSQL's trim(attr_val)
		// and trim(attr_val_desc) conditions sit over derived table b here, so they compare the
		// pivoted brand code and device-type text rather than raw attribute rows.
		if (form.getQueryType() != null && form.getQueryType().equals("queryTypeBrandOrDevice")) {
			sql = (new StringBuffer())
					.append(sql)
					.append(
							" sel t.*,d.orderr  from  (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd,  case  when a.attrid_id='006010          ' then  a.attr_val else '9999999999999999' end tt  from ")
					.append(ImeiConstant.TABLE_DEVICE_PROFILE).append("  a left outer join ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE)
					.append(" b ").append(" on a.attr_val = b.attr_enum_val_cd  and a.attr_val_desc <> 'unknown' ) t ,").append(
							" ( select  trmnl_eqpmt_id,attr_val, rank(attr_val_desc) orderr  from (select trmnl_eqpmt_id,attr_val, attr_val_desc from (select distinct(trmnl_eqpmt_id),").append(" max(case attrid_id when 006010 then attr_val else null end)  attr_val,").append(" max(case attrid_id when 006002 then attr_val_desc else null end) attr_val_desc ").append("  from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append("  group by 1 ) b ").append(" where 1= 1 ").append(genSQL(form))
					.append(" ) a qualify   rank(a.attr_val_desc ASC,a.attr_val,a.trmnl_eqpmt_id ASC)>=").append(
							Utilities.getBeginRow(form.getPageSize(), form.getPageNo())).append(" and rank(a.attr_val_desc ASC, a.attr_val,a.trmnl_eqpmt_id ASC)< ")
					.append(Utilities.getEndRow(form.getPageSize(), form.getPageNo())).append(" ) d ").append(
							" where  t.trmnl_eqpmt_id =d.trmnl_eqpmt_id  order by  tt  asc, orderr desc ").toString();
		} else if (form.getQueryType() != null && form.getQueryType().equals("queryTypeTerminalProp")) {
			// Each checked attribute with a non-null form value adds one block of the form select
			// trmnl_eqpmt_id ... intersect, so a terminal survives only if it has a row for every
			// such attribute. A null value skips the attribute entirely, and an empty value keeps
			// only the attribute-id test. getQueryTypecheckArr must be non-null.
			for (int i = 0; i < form.getQueryTypecheckArr().size(); i++) {
				String attribute = (String) form.getQueryTypecheckArr().get(i);

				if (attribute.equals(ImeiConstant.pocCdAtt)) {
					if (form.getPoc() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id  from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.pocCdAtt).append("'").toString();
						if (!form.getPoc().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getPoc().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.gprsCdAtt)) {
					if (form.getGprs() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id   from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.gprsCdAtt).append("'").toString();
						if (!form.getGprs().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getGprs().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.ussdCdAtt)) {
					if (form.getUssd() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id   from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.ussdCdAtt).append("'").toString();
						if (!form.getUssd().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getUssd().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.streamMediaCdAtt)) {
					if (form.getStreamMedia() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id   from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.streamMediaCdAtt).append("'").toString();
						if (!form.getStreamMedia().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getStreamMedia().toString())).append("'")
									.toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.wapCdAtt)) {
					if (form.getWapCd() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id    from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.wapCdAtt).append("'").toString();
						// WAP takes a list of codes. An empty list or an empty first element keeps
						// only the attribute-id test; otherwise every element goes into an IN
						// list.
						if (form.getWapCd().size() > 0) {
							if (!form.getWapCd().get(0).equals("") && form.getWapCd().get(0) != null) {
								sql = (new StringBuffer()).append(sql).append(" and  attr_val in ( ").toString();
								for (int k = 0; k < form.getWapCd().size(); k++) {
									sql = (new StringBuffer()).append(sql).append(" '").append(escapeSql(String.valueOf(form.getWapCd().get(k)))).append("' ,").toString();
								}
								// Drops the comma left after the last element. Example: codes A
								// and B build in (  'A' , 'B' , and end as in (  'A' , 'B'  ).
								sql = (new StringBuffer()).append(sql.substring(0, sql.length() - 1)).append(" )").toString();
							}
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.mmsCdAtt)) {
					if (form.getMms() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id    from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.mmsCdAtt).append("'").toString();
						if (!form.getMms().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getMms().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.impsCdAtt)) {
					if (form.getImps() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id    from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.impsCdAtt).append("'").toString();
						if (!form.getImps().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getImps().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}

				// Edge and GPS compare attr_val_desc, while the other checked attributes compare
				// attr_val.
				if (attribute.equals(ImeiConstant.edgeCdAtt)) {
					if (form.getEdge() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id    from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.edgeCdAtt).append("'").toString();
						if (!form.getEdge().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val_desc= '").append(escapeSql(form.getEdge().toString())).append("'")
									.toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.gpsCdAtt)) {
					if (form.getGps() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id   from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
								.append(" where attrid_id = '").append(ImeiConstant.gpsCdAtt).append("'").toString();
						if (!form.getGps().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val_desc= '").append(escapeSql(form.getGps().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}

			}
			// drop the trailing " intersect "
			sql = sql.substring(0, sql.length() - 10);

			// The intersect query becomes derived table aa, joined to each terminal's pivoted
			// brand code and device text. Ranking is by brand code, then device text, then ID, and
			// output is sorted by tt ascending, then orderr ascending. At least one block must
			// have been added by the loop, because the trim just before takes 10 characters off
			// the end. For the final ' intersect ', that removes the word and its trailing blank
			// and keeps one space.
			String sqlt = (new StringBuffer())
					.append(" sel t.*,d.orderr from  (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd,  case  when a.attrid_id='006010          ' then  a.attr_val else '9999999999999999' end tt from ")
					.append(ImeiConstant.TABLE_DEVICE_PROFILE).append("  a left outer join ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE)
					.append(" b ").append(" on a.attr_val = b.attr_enum_val_cd  and a.attr_val_desc <> 'unknown' ) t ,").append(
							" (select  a.trmnl_eqpmt_id ,a.attr_val ,rank( a.attr_val)  attrvalorder, rank(a.attr_val_desc) orderr   from ( ").append(
							"   select  aa.trmnl_eqpmt_id ,b.attr_val   ,b.attr_val_desc    from ( ").append(sql).append(" )aa , ").append(
							" (select  distinct(trmnl_eqpmt_id), ").append(" max(case attrid_id when 006010then attr_val else null end) attr_val, ").append(
							" max(case attrid_id when 006002then attr_val_desc else null end) attr_val_desc ").append(" from ").append(ImeiConstant.TABLE_DEVICE_PROFILE)
					.append(" group by 1 ").append("  ) b where aa. trmnl_eqpmt_id= b. trmnl_eqpmt_id ").append(")  a qualify   ").append(
							"rank(a.attr_val asc,a.attr_val_desc,a.trmnl_eqpmt_id)>=").append(Utilities.getBeginRow(form.getPageSize(), form.getPageNo()))
					.append(" and rank(a.attr_val asc,a.attr_val_desc,a.trmnl_eqpmt_id)< ").append(
							Utilities.getEndRow(form.getPageSize(), form.getPageNo())).append(" ) d ").append(
							" where  t.trmnl_eqpmt_id =d.trmnl_eqpmt_id   order by   tt asc, orderr asc ").toString();
			sql = sqlt;

		} else {
			// Any other query type, including the TAC/IMEI lookup and a null type, lands here.
			// genSQL filters the raw profile rows before they are grouped into one row per
			// terminal, and ranking is by brand code, then device text, then ID. Output is sorted
			// by tt ascending, then orderr descending.
			sql = (new StringBuffer()).append(sql).append(" sel t.*,d.orderr from  (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd,").append(
					"case  when a.attrid_id='006010          ' then  a.attr_val else '9999999999999999' end tt from ").append(
					ImeiConstant.TABLE_DEVICE_PROFILE).append("  a left outer join ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE).append(
					" b ").append(" on a.attr_val = b.attr_enum_val_cd  and a.attr_val_desc <> 'unknown' ) t ,").append(
					" ( select  trmnl_eqpmt_id ,attr_val,rank(attr_val_desc) orderr from  ").append(" ( select  distinct(trmnl_eqpmt_id), ").append(
							" max(case attrid_id when 006010then attr_val else null end) attr_val,").append(
							" max(case attrid_id when 006002then attr_val_desc else null end) attr_val_desc ").append(" from ").append(
							ImeiConstant.TABLE_DEVICE_PROFILE).append(" where 1 = 1 ").append(genSQL(form)).append(
							" group by 1) a qualify   rank(a.attr_val asc,a.attr_val_desc asc ,a.trmnl_eqpmt_id)>=").append(
							Utilities.getBeginRow(form.getPageSize(), form.getPageNo())).append(" and rank(a.attr_val asc,a.attr_val_desc asc ,a.trmnl_eqpmt_id)< ")
					.append(Utilities.getEndRow(form.getPageSize(), form.getPageNo())).append(" ) d ").append(
							" where  t. trmnl_eqpmt_id =d. trmnl_eqpmt_id   order by  tt asc,orderr desc   ").toString();

		}
		TerminalPropForm form2 = null;
		try {
			conn = DBAccess.getConn();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);
			String old_trmnl_eqpmt_id = "";
			String new_trmnl_eqpmt_id = "";
			String prov = "";
			form2 = new TerminalPropForm();
			// terminal id -> form collecting that terminal's attribute rows
			HashMap new_trmnl_eqpmt_id_hash = new HashMap();

			// Rows of one terminal need not be adjacent. The map finds the form already made for
			// that ID, so every row lands in that terminal's single form.
			while (rs.next()) {
				new_trmnl_eqpmt_id = rs.getString("trmnl_eqpmt_id");

				if (new_trmnl_eqpmt_id_hash.get(new_trmnl_eqpmt_id) != null) {
					form2 = setFormValue(rs, (TerminalPropForm) new_trmnl_eqpmt_id_hash.get(new_trmnl_eqpmt_id));
					// setFormValue returns the same object it received, so this put leaves the map
					// entry unchanged.
					new_trmnl_eqpmt_id_hash.put(new_trmnl_eqpmt_id, form2);
				} else {
					// The first row for an ID creates the form and appends it to the list. Later
					// rows only update it, so list order follows each ID's first appearance under
					// the query's ORDER BY.
					form2 = new TerminalPropForm();
					
					form2.setTerminalID(new_trmnl_eqpmt_id);
					form2 = setFormValue(rs, form2);
					new_trmnl_eqpmt_id_hash.put(new_trmnl_eqpmt_id, form2);
					list.add(form2);
				}

			}			
			
		} catch (Exception e) {
			throw new Exception(e);
		} finally {
			DBAccess.freeDB(conn, stat, rs);

		}
		// Empty when no rows match.
		return list;
	}

	/**
	 * Builds a two-level list for brand and device-type pickers: one inner list per brand, whose
	 * first element carries the brand name and code, followed by one form per device type. Each
	 * device-type value is the trimmed type text, then '##', then the terminal ID. Only terminals
	 * whose brand code matches an enumeration code and whose device type is non-null and non-empty
	 * are included.
	 */
	public ArrayList QueryTrademarkDevicetypeList() throws Exception {

		List TrademarkDevicetype = new ArrayList();
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		// group by 1,2,3 drops duplicate rows. order by 1,3 keeps each brand code's rows together,
		// sorted by the combined device-type string.
		String sql = (new StringBuffer())
				.append("select  a.trademarkid trademarkid, b.attr_enum_val attr_enum_val ,trim(a.device_type)||'##'||a.trmnl_eqpmt_id device_type from ").append(
						" (select  trmnl_eqpmt_id, max(case attrid_id when 006010 then attr_val else null end) trademarkid ,").append(
						"  max(case attrid_id when 006002 then attr_val_desc else null end) device_type ").append("  from ").append(
						ImeiConstant.TABLE_DEVICE_PROFILE).append("  group by 1) a, ").append(ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE).append(" b ").append(
						" where trim(a.trademarkid) = trim(b. attr_enum_val_cd) and a.device_type is not null  and a.device_type <>'' ").append(
						"  group by 1,2,3 order by 1,3").toString();
		String oldTrademark = "";
		List deviceType = null;
		try {
			conn = DBAccess.getConn();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);

			while (rs.next()) {
				String tradeMark = rs.getString("attr_enum_val");
				// A group continues only while consecutive rows carry the same brand name.
				// Example: rows (A,t1), (A,t2), (B,t3) give [[A, t1, t2], [B, t3]], where A and B
				// are header forms holding name and code.
				if (oldTrademark.equals(tradeMark)) {
					TerminalPropForm deviceTypeForm = new TerminalPropForm();
					deviceTypeForm.setDeviceType(Utilities.UnicodeToGBK(rs.getString("device_type")));
					deviceType.add(deviceTypeForm);
					continue;
				} else {
					// oldTrademark starts as the empty string, so the first row with a non-empty
					// brand name opens the first group.
					oldTrademark = tradeMark;
					deviceType = new ArrayList();

					TerminalPropForm deviceTypeForm = new TerminalPropForm();
					deviceTypeForm.setTradeMark(Utilities.UnicodeToGBK(tradeMark));
					deviceTypeForm.setTradeMarkID(rs.getString("trademarkid"));
					deviceType.add(deviceTypeForm);
					TrademarkDevicetype.add(deviceType);
					deviceTypeForm = new TerminalPropForm();
					deviceTypeForm.setDeviceType(Utilities.UnicodeToGBK(rs.getString("device_type")));
					deviceType.add(deviceTypeForm);
				}

			}
		} catch (Exception e) {
			throw new Exception(e);
		} finally {
			DBAccess.freeDB(conn, stat, rs);
		}
		return (ArrayList) TrademarkDevicetype;
	}

	/**
	 * Builds the filter used by the paged list, the detail query and the count. For most cases it
	 * returns a string of ' and ...' conditions meant to follow where 1=1. Because each check is
	 * an independent if, an action filter and a query-type filter can stack. For
	 * queryTypeTerminalProp, it returns a standalone intersect query instead. When no case
	 * applies, it returns the empty string, which leaves where 1=1 unfiltered.
	 */
	private String genSQL(TerminalPropForm form) {
		String sql = "";

		// The detail, delete and update actions add the same terminal-ID condition; a null or
		// empty ID adds nothing.
		if ("detailprop".equals(form.getAction())) {
			if (!"".equals(form.getTerminalID()) && form.getTerminalID() != null) {
				sql = (new StringBuffer()).append(sql).append("and trmnl_eqpmt_id ='").append(escapeSql(form.getTerminalID())).append("'").toString();
			}
		}

		if ("deleteprop".equals(form.getAction())) {
			if (!"".equals(form.getTerminalID()) && form.getTerminalID() != null) {
				sql = (new StringBuffer()).append(sql).append("and trmnl_eqpmt_id ='").append(escapeSql(form.getTerminalID())).append("'").toString();
			}
		}

		if ("updateprop".equals(form.getAction())) {
			if (!"".equals(form.getTerminalID()) && form.getTerminalID() != null) {
				sql = (new StringBuffer()).append(sql).append("and trmnl_eqpmt_id ='").append(escapeSql(form.getTerminalID())).append("'").toString();
			}
		}

		if ("queryTypeTacOrImei".equals(form.getQueryType())) {
			// Matches the TAC table on the first 6 characters and, when at least 8 are given, also
			// on the first 8. Example: 3512345678 yields tac = '351234' or tac = '35123456'. The
			// TAC text must have at least 6 characters for the first substring.
			if (!"".equals(form.getTac()) && null != form.getTac()) {
				sql = (new StringBuffer()).append(sql).append(" and trmnl_eqpmt_id in (select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_TAC_RLTN)
						.append(" where  tac = '").append(escapeSql(form.getTac().substring(0, 6))).toString();
				if (form.getTac().length() >= 8) {
					sql = (new StringBuffer()).append(sql).append("' or tac = '").append(escapeSql(form.getTac().substring(0, 8))).toString();
				}
				// Closes the last quoted TAC and the IN subquery.
				sql = (new StringBuffer()).append(sql).append("') ").toString();
			}
		}

		if ("queryTypeBrandOrDevice".equals(form.getQueryType())) {

			String deviceType = form.getDeviceType();
			String tradeMarkID = form.getTradeMarkID();

			// trim on the column lets stored values with surrounding blanks match the form text.
			if ((tradeMarkID != null) && !tradeMarkID.equals("")) {
				sql = (new StringBuffer()).append(sql).append("  and trim(attr_val) = '").append(escapeSql(tradeMarkID)).append("' ").toString();
			}

			if ((deviceType != null) && !deviceType.equals("")) {

				sql = (new StringBuffer()).append(sql).append(" and trim(attr_val_desc) = '").append(escapeSql(deviceType)).append("' ").toString();
			}
		}
		// for a property query the result is a standalone intersect query, not a where-clause fragment
		if (form.getQueryType() != null && form.getQueryType().equals("queryTypeTerminalProp")) {

			// Uses the same block layout as QueryTerminalList, so the count and the list intersect
			// the same sets of terminals.
			for (int i = 0; i < form.getQueryTypecheckArr().size(); i++) {
				String attribute = (String) form.getQueryTypecheckArr().get(i);
				if (attribute.equals(ImeiConstant.pocCdAtt)) {
					if (form.getPoc() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.pocCdAtt).append("'").toString();
						if (!form.getPoc().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getPoc().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.gprsCdAtt)) {
					if (form.getGprs() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.gprsCdAtt).append("'").toString();
						if (!form.getGprs().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getGprs().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.ussdCdAtt)) {
					if (form.getUssd() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.ussdCdAtt).append("'").toString();
						if (!form.getUssd().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getUssd().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.streamMediaCdAtt)) {
					if (form.getStreamMedia() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.streamMediaCdAtt).append("'").toString();
						if (!form.getStreamMedia().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getStreamMedia().toString())).append("'")
									.toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.wapCdAtt)) {
					if (form.getWapCd() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.wapCdAtt).append("'").toString();
						if (form.getWapCd().size() > 0) {
							if (!form.getWapCd().get(0).equals("") && form.getWapCd().get(0) != null) {
								sql = (new StringBuffer()).append(sql).append(" and  attr_val in ( ").toString();
								for (int k = 0; k < form.getWapCd().size(); k++) {
									sql = (new StringBuffer()).append(sql).append(" '").append(escapeSql(String.valueOf(form.getWapCd().get(k)))).append("' ,").toString();
								}
								sql = (new StringBuffer()).append(sql.substring(0, sql.length() - 1)).append(" )").toString();
							}
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.mmsCdAtt)) {
					if (form.getMms() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.mmsCdAtt).append("'").toString();
						if (!form.getMms().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getMms().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.impsCdAtt)) {
					if (form.getImps() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.impsCdAtt).append("'").toString();
						if (!form.getImps().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val = '").append(escapeSql(form.getImps().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}

				if (attribute.equals(ImeiConstant.edgeCdAtt)) {
					if (form.getEdge() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.edgeCdAtt).append("'").toString();
						if (!form.getEdge().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val_desc= '").append(escapeSql(form.getEdge().toString())).append("'")
									.toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}
				if (attribute.equals(ImeiConstant.gpsCdAtt)) {
					if (form.getGps() != null) {
						sql = (new StringBuffer()).append(sql).append("select trmnl_eqpmt_id from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
								" where attrid_id = '").append(ImeiConstant.gpsCdAtt).append("'").toString();
						if (!form.getGps().equals("")) {
							sql = (new StringBuffer()).append(sql).append(" and  attr_val_desc= '").append(escapeSql(form.getGps().toString())).append("'").toString();
						}
						sql = (new StringBuffer()).append(sql).append(" intersect ").toString();
					}
				}

			}
			// Same 10-character trim as in QueryTerminalList; it needs at least one block to have
			// been added.
			sql = sql.substring(0, sql.length() - 10);
			return sql;
		}
		return sql;
	}

	/**
	 * Returns the instance created at class load, making a new one only if the field is null.
	 */
	public static QueryDB getInstance() {
		if (db == null)
			db = new QueryDB();
		return db;
	}

	/**
	 * Maps one attribute row onto the form, chosen by its attrid_id. Coded attributes store both
	 * the enumeration text and the raw code, some attributes store only attr_val, and others only
	 * attr_val_desc. Brand, color, UA profile, memory and device-type text pass through
	 * Utilities.UnicodeToGBK. An attribute id that matches no branch leaves the form unchanged.
	 * Any exception, such as one from a null attrid_id, is caught and ignored, and the form is
	 * returned as filled so far.
	 */
	public TerminalPropForm setFormValue(ResultSet rs, TerminalPropForm form) {
		try {
			

			// Branches are tested in order and only the first match runs; each test reads
			// attrid_id from the row again.
			if (rs.getString("attrid_id").equals(ImeiConstant.tradeMark)) {
				form.setTradeMark(Utilities.UnicodeToGBK(rs.getString("attr_enum_val")));
				form.setTradeMarkID(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.netFrequencyAtt)) {
				form.setNetFrequency(rs.getString("attr_enum_val"));
				form.setNetFrequencyCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.screenParaAtt)) {
				form.setScreenPara(rs.getString("attr_enum_val"));
				form.setScreenParaCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.colorDegreeCdAtt)) {
				form.setColorDegree(rs.getString("attr_enum_val"));
				form.setColorDegreeCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.carrierFrequencyCdAtt)) {
				form.setCarrierFrequency(rs.getString("attr_enum_val"));
				form.setCarrierFrequencyCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.isCustomizeCdAtt)) {
				form.setIsCustomize(rs.getString("attr_enum_val"));
				form.setIsCustomizeCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.netModeCdAtt)) {
				form.setNetMode(rs.getString("attr_enum_val"));
				form.setNetModeCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.chordNumCdAtt)) {
				form.setChordNum(rs.getString("attr_enum_val"));
				form.setChordNumCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.osCdAtt)) {
				form.setOs(rs.getString("attr_enum_val"));
				form.setOsCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.wapCdAtt)) {
				form.setWap(rs.getString("attr_enum_val"));
				form.setWapCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.gprsCdAtt)) {
				form.setGprs(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.camerasCdAtt)) {
				form.setCamera(rs.getString("attr_enum_val"));
				form.setCameraCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.javaVersionCdAtt)) {
				form.setJavaVersion(rs.getString("attr_enum_val"));
				form.setJavaVersionCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.connectModeCdAtt)) {
				form.setConnectMode(rs.getString("attr_enum_val"));
				form.setConnectModeCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.radioCdAtt)) {
				form.setRadio(rs.getString("attr_enum_val"));
				form.setRadioCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.mediaTypeCdAtt)) {
				form.setMediaType(rs.getString("attr_enum_val"));
				form.setMediaTypeCd(rs.getString("attr_val"));
			}else if (rs.getString("attrid_id").equals(ImeiConstant.mediaFormatCdAtt)) {
				form.setMediaFormat(rs.getString("attr_enum_val"));
				form.setMediaFormatCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.ChooseColorAtt)) {
				form.setChooseColor(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.uAprofileCdAtt)) {				
				form.setUAprofile(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.memoryCdAtt)) {
				form.setMemory(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.handInputCdAtt)) {
				form.setHandInput(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.mmsCdAtt)) {
				form.setMms(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.ussdCdAtt)) {
				form.setUssd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.pocCdAtt)) {
				form.setPoc(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.wlanCdAtt)) {
				form.setWlan(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.streamMediaCdAtt)) {
				form.setStreamMedia(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.impsCdAtt)) {
				form.setImps(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.syncMLCdAtt)) {
				form.setSyncML(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.drmCdAtt)) {
				form.setDrm(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.speakerCdAtt)) {
				form.setSpeaker(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.styleCdAtt)) {
				form.setStyle(rs.getString("attr_enum_val"));
				form.setStyleCd(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.edgeCdAtt)) {
				form.setEdge(rs.getString("attr_val_desc"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.gpsCdAtt)) {
				form.setGps(rs.getString("attr_val_desc"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.producerCdAtt)) {
				form.setProducer(rs.getString("attr_val_desc"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.deviceTypeCdAtt)) {

				// A null description is passed through unconverted rather than given to
				// UnicodeToGBK.
				String deviceTypeDesc = rs.getString("attr_val_desc");
				if (deviceTypeDesc != null)
					deviceTypeDesc = Utilities.UnicodeToGBK(deviceTypeDesc);
				form.setDeviceType(deviceTypeDesc);
			} else if (rs.getString("attrid_id").equals(ImeiConstant.startDateCdAtt)) {
				form.setStartDate(rs.getString("attr_val_desc"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.endDateCdAtt)) {
				form.setEndDate(rs.getString("attr_val_desc"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.stateCdAtt)) {
				form.setState(rs.getString("attr_val"));
			} else if (rs.getString("attrid_id").equals(ImeiConstant.inputDatabaseTimeCdAtt)) {
				form.setInputDatabaseTime(rs.getString("attr_val_desc"));
			}
		}

		catch (Exception ex) {
		}
		return form;
	}

	/**
	 * Stores the number of distinct terminals that pass genSQL in the form, so paging can match
	 * the list query's filter.
	 */
	public void setTotalRow(TerminalPropForm form) {
		Connection con = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql;
		// getQueryType must be non-null. Other types append the genSQL conditions after where 1=1;
		// the property query is wrapped as a derived table, and its distinct IDs are counted.
		if (!form.getQueryType().equals("queryTypeTerminalProp")) {
			sql = (new StringBuffer()).append("select count(distinct trmnl_eqpmt_id) as totalRow from ").append(ImeiConstant.TABLE_DEVICE_PROFILE).append(
					" where 1=1 ").append(genSQL(form)).toString();
		} else
			sql = (new StringBuffer()).append("select count(distinct trmnl_eqpmt_id) as totalRow from (").append(genSQL(form)).append(") a").toString();
		try {

			con = DBAccess.getConn();
			stat = con.createStatement();
			rs = stat.executeQuery(sql);
			// The count is read as text with getString and stored as a string.
			if (rs.next())
				form.setTotalRow(rs.getString("totalRow"));
		} catch (Exception e) {
			// Failures are printed, and the method returns without touching the form's total.
			e.printStackTrace();
			return;
		} finally {
			DBAccess.freeDB(con, stat, rs);

		}
	}

}
