/*
 * Builds report queries over the subscription table named by ExtConstant.M2MScheme and turns their
 * rows into M2MStatistics objects, grouped by province, by industry, or by organisation matched on
 * name or code. Every query counts distinct MSISDN values valid on the end date. When the start
 * date differs, it also counts numbers present at the end date but not the start (new) and the
 * reverse (off), using EXCEPT sub-queries left-joined back on the grouping key. Each public method
 * escapes its string inputs with escapeSql, concatenates the SQL, logs it, runs it on a connection
 * from Db.getC3p0Con and releases it with Db.close in a finally block. The size methods return a
 * group count for the paged list methods, which take a zero-based start offset and an inclusive
 * end position.
 */
package com.jalnovia.ext.portlet.M2M.service;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.portlet.M2M.model.M2MStatistics;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * All methods are static and share only the logger field, so no state is carried from one call to
 * the next.
 */
public class M2MService {
	
	/**
	 * Receives each generated SQL string at info level before it runs, and any query failure at
	 * error level.
	 */
	private static Logger log = Logger.getLogger(M2MService.class);
	
	/**
	 * Returns one M2MStatistics per province, ordered by province id, followed by a totals row
	 * whose province is '19999' and whose counts are the sums of the province rows. The dates go
	 * into the SQL as quoted literals, so they must already be in the form the date columns
	 * compare against. A null sDate makes the equals test throw NullPointerException before any
	 * connection is taken.
	 */
	public static List getListByProv(String sDate, String eDate){
		// Quotes are doubled before either date reaches the SQL text; after this both values are
		// only concatenated.
		sDate = escapeSql(sDate);
		eDate = escapeSql(eDate);
		List result = new ArrayList();
		StringBuffer sql = new StringBuffer();
		StringBuffer subsql = new StringBuffer();
		// With equal dates the new and off sets are each a set minus itself and so empty, so this
		// branch skips both EXCEPT joins and selects literal zeros for them.
		if(sDate.equals(eDate)){
			subsql.append(" select cast(a.CMCC_prov_prvd_id as char(5)) provID, a.allMSISDN allMSISDN,0 as newMSISDN,0 as offMSISDN");
			subsql.append(" from (");
			// Sub-query a counts distinct MSISDN per province among rows valid on eDate: end_dt
			// after it, eff_dt and open_card_tm on or before it, status '1', and non-empty
			// industry and connection-method columns.
			subsql.append("select CMCC_prov_prvd_id, count(distinct MSISDN) allMSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where end_dt >'");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and eff_dt<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and subscrb_stat_typ_cd='1'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" group by CMCC_prov_prvd_id ) a");
		}else{
			// Sub-query a is the same as in the equal-date branch. b and c are left outer joined
			// so that a province with no new or no off numbers still appears, with NULL in that
			// column.
			subsql.append(" select cast(a.CMCC_prov_prvd_id as char(5)) provID, a.allMSISDN allMSISDN,b.newMSISDN newMSISDN,c.offMSISDN offMSISDN");
			subsql.append(" from (");
			subsql.append("select CMCC_prov_prvd_id, count(distinct MSISDN) allMSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where end_dt >'");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and eff_dt<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and subscrb_stat_typ_cd='1'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" group by CMCC_prov_prvd_id ) a");
			// Sub-query b takes the (province, MSISDN) pairs valid on eDate minus those valid on
			// sDate and counts them per province. Example: valid on sDate {m1,m2,m3} and on eDate
			// {m2,m3,m4,m5} gives newMSISDN 2 (m4 and m5).
			subsql.append(" left outer join (");
			subsql.append(" select CMCC_prov_prvd_id, count(distinct MSISDN) newMSISDN from (");
			subsql.append(" select CMCC_prov_prvd_id,MSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where ");
			subsql.append(" subscrb_stat_typ_cd='1'");
			subsql.append(" and eff_dt<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and end_dt>'");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" except ");
			subsql.append(" select CMCC_prov_prvd_id,MSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where ");
			subsql.append(" subscrb_stat_typ_cd='1'");
			subsql.append(" and eff_dt<='");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and end_dt>'");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" ) bb group by CMCC_prov_prvd_id) b ");
			subsql.append(" on a.CMCC_prov_prvd_id = b.CMCC_prov_prvd_id");
			// Sub-query c reverses the EXCEPT: pairs valid on sDate but not on eDate. With the
			// example above, offMSISDN is 1 (m1). Because pairs are compared, a number whose
			// province changes counts as new in one province and off in the other.
			subsql.append(" left outer join (");
			subsql.append("select CMCC_prov_prvd_id, count(distinct MSISDN) offMSISDN from (");
				subsql.append(" select CMCC_prov_prvd_id,MSISDN from ");
				subsql.append(ExtConstant.M2MScheme);
				subsql.append(" where ");
				subsql.append(" subscrb_stat_typ_cd='1'");
				subsql.append(" and eff_dt<='");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and end_dt>'");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and open_card_tm<='");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and prod_own_indus<>''");
				subsql.append(" and GPRS_conn_mthd<>''");
				subsql.append(" except ");
				subsql.append(" select CMCC_prov_prvd_id,MSISDN from ");
				subsql.append(ExtConstant.M2MScheme);
				subsql.append(" where ");
				subsql.append(" subscrb_stat_typ_cd='1'");
				subsql.append(" and eff_dt<='");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and end_dt>'");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and open_card_tm<='");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and prod_own_indus<>''");
				subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" ) cc group by CMCC_prov_prvd_id ) c");
			subsql.append(" on a.CMCC_prov_prvd_id = c.CMCC_prov_prvd_id");
		}
		sql.append(subsql);
		// Sorts by the first selected column, the province id, so the rows come back in province
		// order before the totals row is appended.
		sql.append(" order by 1");
		log.info("sql by prov is:"+sql.toString());
		// The connection is taken before the try, and st and rs start as null, so the finally
		// block can pass all three to Db.close whether or not the statement was ever created.
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql.toString());
			M2MStatistics totalm2m = new M2MStatistics();
			int totalAll = 0;
			int totalNew = 0;
			int totalOff = 0;
			// Each row becomes one M2MStatistics with its counts turned into strings, and the
			// running totals accumulate in the same pass.
			while(rs.next()){
				
				String provID = rs.getString("provID");
				int allMSISDN = rs.getInt("allMSISDN");
				totalAll += allMSISDN;
				// getInt returns 0 for SQL NULL, so a province missing from the b or c join
				// contributes 0 here.
				int newMSISDN = rs.getInt("newMSISDN");
				totalNew += newMSISDN;
				int offMSISDN = rs.getInt("offMSISDN");
				totalOff += offMSISDN;
				
				M2MStatistics m2m = new M2MStatistics();
				m2m.setAllMSISDN(String.valueOf(allMSISDN));
				m2m.setNewMSISDN(String.valueOf(newMSISDN));
				m2m.setOffMSISDN(String.valueOf(offMSISDN));
				m2m.setProvince(provID);
				result.add(m2m);
			}
			// The totals row is added only after the loop ends, so it is always the last element.
			// If the query throws, the exception is logged and the list has no totals row, though
			// some province rows may already be in it.
			totalm2m.setProvince("19999");
			totalm2m.setAllMSISDN(String.valueOf(totalAll));
			totalm2m.setNewMSISDN(String.valueOf(totalNew));
			totalm2m.setOffMSISDN(String.valueOf(totalOff));
			result.add(totalm2m);
		}catch (Exception e) {
			log.error(e);
		}finally {
			Db.close(con, st, rs);
		}
		return result;
	}
	/**
	 * 按行业获取统计结果
	 */
	public static List getListByIndus(String sDate, String eDate){
		// Mirrors getListByProv with prod_own_indus as the grouping key: one row per industry in
		// industry order, then a totals row with industry '99'.
		sDate = escapeSql(sDate);
		eDate = escapeSql(eDate);
		List result = new ArrayList();
		StringBuffer sql = new StringBuffer();
		StringBuffer subsql = new StringBuffer();
		
		// Equal dates again drop the new and off joins and report zeros.
		if(sDate.equals(eDate)){
			subsql.append(" select a.prod_own_indus indusID, a.allMSISDN allMSISDN,0 as newMSISDN,0 as offMSISDN");
			subsql.append(" from (");
			subsql.append("select prod_own_indus, count(distinct MSISDN) allMSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where end_dt >'");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and eff_dt<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and subscrb_stat_typ_cd='1'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" group by prod_own_indus ) a");
		}else{
			subsql.append(" select a.prod_own_indus indusID, a.allMSISDN allMSISDN,b.newMSISDN newMSISDN,c.offMSISDN offMSISDN");
			subsql.append(" from (");
			subsql.append("select prod_own_indus, count(distinct MSISDN) allMSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where end_dt >'");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and eff_dt<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and subscrb_stat_typ_cd='1'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" group by prod_own_indus ) a");
			// b and c compute new and off numbers per industry with the same EXCEPT pairing as the
			// province query, here on (industry, MSISDN).
			subsql.append(" left outer join (");
			subsql.append(" select prod_own_indus, count(distinct MSISDN) newMSISDN from (");
			subsql.append(" select prod_own_indus,MSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where ");
			subsql.append(" subscrb_stat_typ_cd='1'");
			subsql.append(" and eff_dt<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and end_dt>'");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" except ");
			subsql.append(" select prod_own_indus,MSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where ");
			subsql.append(" subscrb_stat_typ_cd='1'");
			subsql.append(" and eff_dt<='");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and end_dt>'");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" ) bb group by prod_own_indus ) b");
			subsql.append(" on a.prod_own_indus = b.prod_own_indus");
			subsql.append(" left outer join (");
			subsql.append("select prod_own_indus, count(distinct MSISDN) offMSISDN from (");
				subsql.append(" select prod_own_indus,MSISDN from ");
				subsql.append(ExtConstant.M2MScheme);
				subsql.append(" where ");
				subsql.append(" subscrb_stat_typ_cd='1'");
				subsql.append(" and eff_dt<='");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and end_dt>'");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and open_card_tm<='");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and prod_own_indus<>''");
				subsql.append(" and GPRS_conn_mthd<>''");
				subsql.append(" except ");
				subsql.append(" select prod_own_indus,MSISDN from ");
				subsql.append(ExtConstant.M2MScheme);
				subsql.append(" where ");
				subsql.append(" subscrb_stat_typ_cd='1'");
				subsql.append(" and eff_dt<='");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and end_dt>'");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and open_card_tm<='");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and prod_own_indus<>''");
				subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" ) cc group by prod_own_indus ) c ");
			subsql.append(" on a.prod_own_indus = c.prod_own_indus");
		}
		sql.append(subsql);
		sql.append(" order by 1");
		log.info("sql by industry is:"+sql.toString());
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql.toString());
			M2MStatistics totalm2m = new M2MStatistics();
			int totalAll = 0;
			int totalNew = 0;
			int totalOff = 0;
			while(rs.next()){
			
				String indusID = rs.getString("indusID");
				int allMSISDN = rs.getInt("allMSISDN");
				totalAll += allMSISDN;
				int newMSISDN = rs.getInt("newMSISDN");
				totalNew += newMSISDN;
				int offMSISDN = rs.getInt("offMSISDN");
				totalOff += offMSISDN;
				
				M2MStatistics m2m = new M2MStatistics();
				m2m.setAllMSISDN(String.valueOf(allMSISDN));
				m2m.setNewMSISDN(String.valueOf(newMSISDN));
				m2m.setOffMSISDN(String.valueOf(offMSISDN));
				// Industry values are trimmed and NULL becomes an empty string, which the province
				// query does not do for its ids.
				m2m.setIndustry(indusID==null?"":indusID.trim());
				result.add(m2m);
			}
			
			// Industry '99' marks the appended totals row; as with the province version, it is
			// absent when the query fails.
			totalm2m.setIndustry("99");
			totalm2m.setAllMSISDN(String.valueOf(totalAll));
			totalm2m.setNewMSISDN(String.valueOf(totalNew));
			totalm2m.setOffMSISDN(String.valueOf(totalOff));			
			result.add(totalm2m);
			
		}catch (Exception e) {
			log.error(e);
		}finally {
			Db.close(con, st, rs);
		}
		return result;
	}
	
	/**
	 * 按集团名称查询查询结果总记录数
	 */
	public static int getListSizeByGroupName(String sDate,String eDate,String groupName){
		// Only eDate and groupName are escaped because sDate is never placed in this query, so the
		// count reflects organisations at eDate alone.
		eDate = escapeSql(eDate);
		groupName = escapeSql(groupName);
		int size = 0;
		StringBuffer subsql = new StringBuffer();
		// The outer query counts the rows of sub-query a, that is, the number of distinct
		// org_cust_id values with at least one qualifying number on eDate and a matching
		// organisation name.
		subsql.append(" select count(a.org_cust_id) totalRecord ");
		subsql.append(" from (");
		subsql.append("select org_cust_id ,count(distinct MSISDN) allMSISDN from ");
		subsql.append(ExtConstant.M2MScheme);
		subsql.append(" where end_dt >'");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and eff_dt<='");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and open_card_tm<='");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and subscrb_stat_typ_cd='1'");
		subsql.append(" and prod_own_indus<>''");
		subsql.append(" and GPRS_conn_mthd<>''");
		// getCondition keeps only organisations whose record is valid on eDate, has
		// cust_stat_typ_cd 20 and has an org_nm containing groupName.
		subsql.append(getCondition(eDate,groupName));
		subsql.append(" group by org_cust_id ");
		subsql.append(" ) a ");
		log.info("sql by groupName is:"+subsql.toString());
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(subsql.toString());
			// The aggregate query returns one row; if the query fails, the SQLException is logged
			// and 0 is returned.
			if(rs.next()){
				size = rs.getInt("totalRecord");
			}
		} catch (SQLException e) {
			log.error(e);
		}finally {
			Db.close(con, st, rs);
		}
		return size;
	}
	/**
	 * 按集团名称查询
	 */
	public static List getListByGroupName(String sDate,String eDate,String groupName,int startRecord, int endRecord){
		// Returns one page of organisation rows matching groupName, each with name, province and
		// all/new/off counts. startRecord is a zero-based offset and endRecord an inclusive end,
		// so 0 and 20 give rows 1 to 20, and 20 and 40 give rows 21 to 40.
		sDate = escapeSql(sDate);
		eDate = escapeSql(eDate);
		groupName = escapeSql(groupName);
		List result = new ArrayList();
		StringBuffer subsql = new StringBuffer();
		// The select list is chosen first because the b and c aliases it names exist only when the
		// dates differ; the joins are appended further down under the matching test.
		if(sDate.equals(eDate)){
			subsql.append(" select a.org_cust_id,d.org_nm groupName,a.cmcc_prov_prvd_id provId, a.allMSISDN allMSISDN,0 as newMSISDN,0 as offMSISDN");
		}else{
			subsql.append(" select a.org_cust_id,d.org_nm groupName,a.cmcc_prov_prvd_id provId, a.allMSISDN allMSISDN,b.newMSISDN newMSISDN,c.offMSISDN offMSISDN");
		}
		subsql.append(" from (");
		subsql.append("select org_cust_id, cmcc_prov_prvd_id, count(distinct MSISDN) allMSISDN from ");
		subsql.append(ExtConstant.M2MScheme);
		subsql.append(" where end_dt >'");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and eff_dt<='");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and open_card_tm<='");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and subscrb_stat_typ_cd='1'");
		subsql.append(" and prod_own_indus<>''");
		subsql.append(" and GPRS_conn_mthd<>''");
		subsql.append(getCondition(eDate,groupName));
		// Grouping by organisation and province means an organisation with numbers in two
		// provinces yields two rows.
		subsql.append(" group by org_cust_id,cmcc_prov_prvd_id ) a");
		if(!sDate.equals(eDate)){
			subsql.append(" left outer join (");
			subsql.append(" select org_cust_id, count(distinct MSISDN) newMSISDN from (");
			subsql.append(" select org_cust_id,MSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where ");
			subsql.append(" subscrb_stat_typ_cd='1'");
			subsql.append(" and eff_dt<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and end_dt>'");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			// Each side of the EXCEPT applies the name filter at its own date, so an organisation
			// whose matching record is not valid on sDate has all its eDate numbers counted as
			// new.
			subsql.append(getCondition(eDate,groupName));
			subsql.append(" except ");
			subsql.append(" select org_cust_id,MSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where ");
			subsql.append(" subscrb_stat_typ_cd='1'");
			subsql.append(" and eff_dt<='");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and end_dt>'");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(getCondition(sDate,groupName));
			subsql.append(" ) bb group by org_cust_id ) b");
			// b and c are keyed on org_cust_id alone, so when a has two province rows for one
			// organisation, both rows receive the same new and off counts.
			subsql.append(" on a.org_cust_id = b.org_cust_id");
			subsql.append(" left outer join (");
			subsql.append("select org_cust_id, count(distinct MSISDN) offMSISDN from (");
				subsql.append(" select org_cust_id,MSISDN from ");
				subsql.append(ExtConstant.M2MScheme);
				subsql.append(" where ");
				subsql.append(" subscrb_stat_typ_cd='1'");
				subsql.append(" and eff_dt<='");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and end_dt>'");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and open_card_tm<='");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and prod_own_indus<>''");
				subsql.append(" and GPRS_conn_mthd<>''");
				subsql.append(getCondition(sDate,groupName));
				subsql.append(" except ");
				subsql.append(" select org_cust_id,MSISDN from ");
				subsql.append(ExtConstant.M2MScheme);
				subsql.append(" where ");
				subsql.append(" subscrb_stat_typ_cd='1'");
				subsql.append(" and eff_dt<='");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and end_dt>'");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and open_card_tm<='");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and prod_own_indus<>''");
				subsql.append(" and GPRS_conn_mthd<>''");
				subsql.append(getCondition(eDate,groupName));
			subsql.append(" ) cc group by org_cust_id ) c");
			subsql.append(" on a.org_cust_id = c.org_cust_id");
		}
		// Sub-query d supplies org_nm from records that started by sDate, are still valid after
		// eDate and have cust_stat_typ_cd 20. As a left outer join it leaves the name NULL when no
		// such record exists.
		subsql.append(" left outer join (");
		subsql.append(" select org_cust_id,org_nm,cmcc_prov_prvd_id  from ");
		subsql.append(ExtConstant.M2MOrgCustScheme);
		subsql.append(" where end_dt>'");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and eff_dt<='");
		subsql.append(sDate);
		subsql.append("'");
		subsql.append(" and cust_stat_typ_cd=20 ");
		subsql.append(" ) d ");
		subsql.append(" on a.org_cust_id = d.org_cust_id");
		// QUALIFY numbers the joined rows by org_cust_id descending and keeps positions
		// startRecord+1 through endRecord. If endRecord is not greater than startRecord, the page
		// is empty.
		subsql.append(" qualify row_number() over (order by a.org_cust_id desc) between ");
		subsql.append(startRecord+1);
		subsql.append(" and ");
		subsql.append(endRecord);
		
		log.info("sql by groupName is:"+subsql.toString());
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(subsql.toString());
			while(rs.next()){
				// org_cust_id is read by its own name because this select does not alias it;
				// getListByGroupCode reads the same value as groupCode.
				String code = rs.getString("org_cust_id");
				String name = rs.getString("groupName");
				String provId = rs.getString("provId");
				int allMSISDN = rs.getInt("allMSISDN");
				// new and off read as 0 both when the dates are equal (literal zeros) and when an
				// organisation has no row in b or c (SQL NULL).
				int newMSISDN = rs.getInt("newMSISDN");
				int offMSISDN = rs.getInt("offMSISDN");
				M2MStatistics m2m = new M2MStatistics();
				m2m.setAllMSISDN(String.valueOf(allMSISDN));
				m2m.setNewMSISDN(String.valueOf(newMSISDN));
				m2m.setOffMSISDN(String.valueOf(offMSISDN));
				// Code, name and province are trimmed and nulls become empty strings, so a missing
				// d record shows as an empty group name.
				m2m.setGroupCode(code==null?"":code.trim());
				m2m.setGroupName(name==null?"":name.trim());
				m2m.setProvince(provId==null?"":provId.trim());
				result.add(m2m);
			}
		}catch (Exception e) {
			log.error(e);
		}finally {
			Db.close(con, st, rs);
		}
		return result;
	}
	/**
	 * Builds an AND fragment that keeps rows whose org_cust_id belongs to an organisation valid on
	 * curDate, with cust_stat_typ_cd 20 and org_nm containing groupName. It does no escaping
	 * itself, so callers pass values that have already been through escapeSql. Since escapeSql
	 * only doubles quotes, % and _ in groupName still act as LIKE wildcards.
	 */
	private static StringBuffer getCondition(String curDate,String groupName){
		StringBuffer subsql = new StringBuffer();
		subsql.append(" and org_cust_id in (");
		subsql.append(" select org_cust_id from ");
		subsql.append(ExtConstant.M2MOrgCustScheme);
		subsql.append(" where end_dt>'");
		subsql.append(curDate);
		subsql.append("'");
		subsql.append(" and eff_dt<='");
		subsql.append(curDate);
		subsql.append("'");
		subsql.append(" and cust_stat_typ_cd=20 ");
		subsql.append(" and org_nm like '%");
		subsql.append(groupName);
		subsql.append("%')");
		return subsql;
	}
	/**
	 * 转义单引号，使参数可安全拼入SQL字符串常量
	 */
	private static String escapeSql(String value){
		// Doubling each single quote keeps a value inside its quoted SQL literal: a'b becomes
		// a''b, which the database reads back as a'b. Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * 按集团代码查询查询结果总记录数
	 */
	public static int getListSizeByGroupCode(String sDate,String eDate,String groupCode){
		// Counts organisations whose org_cust_id contains groupCode and that have at least one
		// qualifying number on eDate. Unlike the name variant, the filter is a LIKE on the
		// subscription table itself, with no check against the organisation table.
		eDate = escapeSql(eDate);
		groupCode = escapeSql(groupCode);
		int size = 0;
		StringBuffer subsql = new StringBuffer();
		subsql.append(" select count(a.org_cust_id) totalRecord ");
		subsql.append(" from (");
		subsql.append("select org_cust_id,count(distinct MSISDN) allMSISDN from ");
		subsql.append(ExtConstant.M2MScheme);
		subsql.append(" where end_dt >'");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and eff_dt<='");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and open_card_tm<='");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and subscrb_stat_typ_cd='1'");
		subsql.append(" and prod_own_indus<>''");
		subsql.append(" and GPRS_conn_mthd<>''");
		subsql.append(" and org_cust_id like '%");
		subsql.append(groupCode);
		subsql.append("%'");
		subsql.append(" group by org_cust_id) a");
		log.info("sql by groupCode is:"+subsql.toString());
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(subsql.toString());
			if(rs.next()){
				size = rs.getInt("totalRecord");
			}
		} catch (SQLException e) {
			log.error(e);
		}finally {
			Db.close(con, st, rs);
		}
		return size;
	}
	/**
	 * 按集团代码查询
	 */
	public static List getListByGroupCode(String sDate,String eDate,String groupCode,int startRecord, int endRecord){
		// The paged list for a code search. It is built like getListByGroupName, but every
		// sub-query is filtered with org_cust_id LIKE groupCode instead of getCondition, so no
		// organisation date or status check applies to a, b or c. The startRecord and endRecord
		// window works the same way.
		sDate = escapeSql(sDate);
		eDate = escapeSql(eDate);
		groupCode = escapeSql(groupCode);
		List result = new ArrayList();
		StringBuffer subsql = new StringBuffer();
		if(sDate.equals(eDate)){
			subsql.append(" select a.org_cust_id groupCode, d.org_nm groupName,a.cmcc_prov_prvd_id provId,a.allMSISDN allMSISDN,0 as newMSISDN,0 as offMSISDN");
		}else{
			subsql.append(" select a.org_cust_id groupCode, d.org_nm groupName,a.cmcc_prov_prvd_id provId,a.allMSISDN allMSISDN,b.newMSISDN newMSISDN,c.offMSISDN offMSISDN");
		}
		subsql.append(" from (");
		subsql.append("select org_cust_id, cmcc_prov_prvd_id, count(distinct MSISDN) allMSISDN from ");
		subsql.append(ExtConstant.M2MScheme);
		subsql.append(" where end_dt >'");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and eff_dt<='");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and open_card_tm<='");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and subscrb_stat_typ_cd='1'");
		subsql.append(" and prod_own_indus<>''");
		subsql.append(" and GPRS_conn_mthd<>''");
		subsql.append(" and org_cust_id like '%");
		subsql.append(groupCode);
		subsql.append("%'");
		subsql.append(" group by org_cust_id,cmcc_prov_prvd_id) a");
		if(!sDate.equals(eDate)){
			subsql.append(" left outer join (");
			subsql.append(" select org_cust_id, count(distinct MSISDN) newMSISDN from (");
			subsql.append(" select org_cust_id,MSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where ");
			subsql.append(" subscrb_stat_typ_cd='1'");
			subsql.append(" and eff_dt<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and end_dt>'");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(eDate);
			subsql.append("'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			// Both sides of each EXCEPT carry the same code filter, so only numbers of matching
			// organisations enter the new and off counts.
			subsql.append(" and org_cust_id like '%");
			subsql.append(groupCode);
			subsql.append("%'");
			subsql.append(" except ");
			subsql.append(" select org_cust_id,MSISDN from ");
			subsql.append(ExtConstant.M2MScheme);
			subsql.append(" where ");
			subsql.append(" subscrb_stat_typ_cd='1'");
			subsql.append(" and eff_dt<='");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and end_dt>'");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and open_card_tm<='");
			subsql.append(sDate);
			subsql.append("'");
			subsql.append(" and prod_own_indus<>''");
			subsql.append(" and GPRS_conn_mthd<>''");
			subsql.append(" and org_cust_id like '%");
			subsql.append(groupCode);
			subsql.append("%'");
			subsql.append(" ) bb group by org_cust_id) b");
			subsql.append(" on a.org_cust_id = b.org_cust_id");
			subsql.append(" left outer join (");
			subsql.append("select org_cust_id, count(distinct MSISDN) offMSISDN from (");
				subsql.append(" select org_cust_id,MSISDN from ");
				subsql.append(ExtConstant.M2MScheme);
				subsql.append(" where ");
				subsql.append(" subscrb_stat_typ_cd='1'");
				subsql.append(" and eff_dt<='");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and end_dt>'");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and open_card_tm<='");
				subsql.append(sDate);
				subsql.append("'");
				subsql.append(" and prod_own_indus<>''");
				subsql.append(" and GPRS_conn_mthd<>''");
				subsql.append(" and org_cust_id like '%");
				subsql.append(groupCode);
				subsql.append("%'");
				subsql.append(" except ");
				subsql.append(" select org_cust_id,MSISDN from ");
				subsql.append(ExtConstant.M2MScheme);
				subsql.append(" where ");
				subsql.append(" subscrb_stat_typ_cd='1'");
				subsql.append(" and eff_dt<='");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and end_dt>'");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and open_card_tm<='");
				subsql.append(eDate);
				subsql.append("'");
				subsql.append(" and prod_own_indus<>''");
				subsql.append(" and GPRS_conn_mthd<>''");
				subsql.append(" and org_cust_id like '%");
				subsql.append(groupCode);
				subsql.append("%'");
			subsql.append(" ) cc group by org_cust_id) c");
			subsql.append(" on a.org_cust_id = c.org_cust_id");
		}
		// This name lookup d uses the same dates and status filter as the one in
		// getListByGroupName.
		subsql.append(" left outer join (");
		subsql.append(" select org_cust_id,org_nm,cmcc_prov_prvd_id  from ");
		subsql.append(ExtConstant.M2MOrgCustScheme);
		subsql.append(" where end_dt>'");
		subsql.append(eDate);
		subsql.append("'");
		subsql.append(" and eff_dt<='");
		subsql.append(sDate);
		subsql.append("'");
		subsql.append(" and cust_stat_typ_cd=20 ");
		subsql.append(" ) d ");
		subsql.append(" on a.org_cust_id = d.org_cust_id");
		subsql.append(" order by 1");
		// Keeps positions startRecord+1 to endRecord by descending org_cust_id, as in the name
		// query.
		subsql.append(" qualify row_number() over (order by a.org_cust_id desc) between ");
		subsql.append(startRecord+1);
		subsql.append(" and ");
		subsql.append(endRecord);
		log.info("sql by groupCode is:"+subsql.toString());
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = con.createStatement();
			rs = st.executeQuery(subsql.toString());
			while(rs.next()){
				// Here the code column is aliased groupCode, so it is read under that name.
				String code = rs.getString("groupCode");
				String name = rs.getString("groupName");
				String provId = rs.getString("provId");
				int allMSISDN = rs.getInt("allMSISDN");
				int newMSISDN = rs.getInt("newMSISDN");
				int offMSISDN = rs.getInt("offMSISDN");
				M2MStatistics m2m = new M2MStatistics();
				m2m.setAllMSISDN(String.valueOf(allMSISDN));
				m2m.setNewMSISDN(String.valueOf(newMSISDN));
				m2m.setOffMSISDN(String.valueOf(offMSISDN));
				m2m.setGroupCode(code==null?"":code.trim());
				m2m.setGroupName(name==null?"":name.trim());
				m2m.setProvince(provId==null?"":provId.trim());
				result.add(m2m);
			}
		}catch (Exception e) {
			log.error(e);
		}finally {
			Db.close(con, st, rs);
		}
		return result;
	}
}
