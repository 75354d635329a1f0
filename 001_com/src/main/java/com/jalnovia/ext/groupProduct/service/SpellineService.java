/*
 * Runs queries against aibview.fact_spelline_mon_usg for one record date, with optional province,
 * customer-id, service-type and name filters, and turns the rows into SpellineProduct objects.
 * getQueryStr builds the shared SELECT text. getSize wraps that text in a count, and getData may
 * append a row-number window, so both work on the same filtered set. Each call takes its own
 * pooled connection from Db and closes it in finally, and no state is kept between calls. Filter
 * values are spliced into the SQL text after escapeSql doubles their single quotes.
 */
package com.jalnovia.ext.groupProduct.service;

import com.jalnovia.ext.groupProduct.model.SpellineProduct;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SpellineService implements ProductService {
	
	private static Logger log = Logger.getLogger(SpellineService.class) ;

	@Override
	public List getData(String queryDate, String provID, String groupCode, String[] gpName,
			String indusCd, String orgSclCd, String orgSvcTypCd,int startRecord, int endRecord) {
		List queryDatas = new ArrayList();
		StringBuffer querySql = new StringBuffer();
		querySql.append(getQueryStr(queryDate, provID, groupCode, gpName, indusCd, orgSclCd, orgSvcTypCd));
		// Paging is skipped only when both bounds are zero. Otherwise QUALIFY keeps rows whose
		// 1-based row number, ordered by province then customer id, lies in
		// startRecord+1..endRecord; for example, 0 and 20 give rows 1 through 20.
		if(startRecord != 0 || endRecord != 0){
			querySql.append(" qualify row_number() over (order by cmcc_prov_prvd_id ");
			querySql.append(",org_cust_id) between " ) ;
			querySql.append(startRecord + 1 ) ;
			querySql.append(" and ") ;
			querySql.append(endRecord) ;	
		}
		String querySqlStr = querySql.toString() ;
		querySql = null;
		
		log.info(querySqlStr);
		Connection con = Db.getC3p0Con() ;
		Statement st = null ;
		ResultSet rs = null ;
		try {
			st = con.createStatement();
			rs = st.executeQuery(querySqlStr);
			// Column names read here must match the select list in getQueryStr; an empty result
			// yields an empty list, not null.
			while(rs.next()){
				SpellineProduct product = new SpellineProduct();
				product.setGroupCode(rs.getString("org_cust_id"));
				product.setGroupName(rs.getString("org_nm"));
				product.setMon(rs.getString("dat_rcd_dt"));
				product.setProvID(rs.getString("CMCC_prov_prvd_id"));
				product.setProvName(rs.getString("CMCC_prov_prvd_nm"));
				product.setBdwth(rs.getInt("bdwth")); 
				product.setOrgSvcTyp(rs.getString("org_svc_typ"));
				product.setPortQty(rs.getInt("prt_qty")); 
				product.setTotQty(rs.getInt("tot_qty")); 
				product.setSubScrbDt(rs.getString("subscrb_dt"));
				product.setUnitPayIncome(rs.getDouble("unitpay_inc"));
				queryDatas.add(product);
			}
			return queryDatas ;
		} catch (Exception e) {
			log.error("exception" + e.getMessage());
			e.printStackTrace();
			throw new RuntimeException("product query failed", e);
		}finally{
			Db.close(con, st, rs) ;
		}
	}

	@Override
	public int getSize(String queryDate, String provID, String groupCode, String[] gpName,
			String indusCd, String orgSclCd, String orgSvcTypCd) {	
		int queryDataSize = 0;
		// Counting over the same subquery keeps the total consistent with the rows getData pages
		// through; the derived table needs the alias c.
		StringBuffer querySql = new StringBuffer("select count(*) from (");
		querySql.append(getQueryStr(queryDate, provID, groupCode, gpName, indusCd, orgSclCd, orgSvcTypCd));
		querySql.append(" ) c");
		log.info(querySql.toString());
		Connection con = Db.getC3p0Con() ;
		Statement st = null ;
		ResultSet rs = null ;
		try {
			st = con.createStatement();
			rs = st.executeQuery(querySql.toString());
			// count(*) returns one row; if none came back, the size stays 0.
			while(rs.next()){
				queryDataSize = rs.getInt(1);
			}
			
		} catch (SQLException e) {
			log.error(e);
			throw new RuntimeException("product count query failed", e);
		}finally{
			Db.close(con, st, rs);
		}
		return queryDataSize;
	}

	private StringBuffer getQueryStr(String queryDate, String provID, String groupCode, String[] gpName, String indusCd, String orgSclCd,String orgSvcTypCd) {
		StringBuffer querySql = new StringBuffer(" select ");
		querySql.append(" dat_rcd_dt         ");
		querySql.append(" ,CMCC_prov_prvd_id ");   
		querySql.append(" ,CMCC_prov_prvd_nm ");   
		querySql.append(" ,org_cust_id       ");   
		querySql.append(" ,org_svc_typ       ");   
		querySql.append(" ,org_nm            ");   
		querySql.append(" ,prt_qty      ");   
		querySql.append(" ,tot_qty      ");   
		querySql.append(" ,bdwth      ");   
		querySql.append(" ,unitpay_inc       ");   
		querySql.append(" ,subscrb_dt  ");   
		querySql.append(" from ");
		querySql.append("aibview.fact_spelline_mon_usg");
		// 1=1 lets every later condition begin with "and", whichever conditions are present.
		querySql.append(" where 1=1                            ");
		querySql.append(" and dat_rcd_dt = '" ).append(escapeSql(queryDate)).append("'   ");
		// When provID equals "19999", no province condition is added; a null provID becomes the
		// literal text 'null' in the condition.
		if(!"19999".equals(provID)){
			querySql.append(" and cmcc_prov_prvd_id = '" ).append(escapeSql(provID)).append("'");
		}
		if(groupCode != null && ! "".equals(groupCode)){
			querySql.append( " and org_cust_id like '%" + escapeSql(groupCode) +"%'  ");
		}
		if(orgSvcTypCd != null && ! "".equals(orgSvcTypCd) ){
			querySql.append( " and org_svc_typ = '" + escapeSql(orgSvcTypCd) +"'  ");
		}
		// The name parts become one ordered pattern: ["ab", null, "cd"] gives org_nm like
		// '%ab%cd%', and an empty array gives like '%'.
		if(gpName != null ){
			querySql.append(" and org_nm like '%");
			for(int g = 0; g < gpName.length; g ++ ){
				if(gpName[g] != null && gpName.length > 0){
					querySql.append(escapeSql(gpName[g])) ;
					querySql.append("%");
				}
			}
			querySql.append("'");
		}
		return querySql;
	}

	// doubles single quotes so values cannot break out of SQL string literals
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
