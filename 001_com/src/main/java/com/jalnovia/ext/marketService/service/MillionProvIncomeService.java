/*
 * Builds per-province income records for a month from report GP032, using the same join, ordering
 * and row merging as the province customer service. It reads new income, income growth ratio and
 * total income. A second pass derives the existing-customer income as total minus new. For month
 * 201001 it replaces growth ratios from the inherited income-ratio map. An SQL error is logged and
 * the records built so far are returned.
 */
package com.jalnovia.ext.marketService.service;

import com.jalnovia.ext.ExtConstant;
import com.jalnovia.ext.marketService.MarketConstant;
import com.jalnovia.ext.marketService.model.MillionIntegerData;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * 百万计划省份收入信息
 * 
 */

public class MillionProvIncomeService extends MillionIntegerService {

	private static Logger log = Logger.getLogger(MillionProvIncomeService.class);
	
	/**
	 * 百万计划省份收入数据
	 */
	@Override
	public List getMillionIntegerData(String month, String provID) {
		List millionProvs = new ArrayList();
		//月份作为表名后缀拼入SQL，只接受数字
		if(month == null || !month.matches("\\d+")) {
			return millionProvs;
		}
		Connection con = Db.getC3p0Con();
		Statement st = null;
		ResultSet rs = null;
		StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append("select a.prov_id,b.prov_name,a.brand_id,a.zb_value,a.rep_no,a.zb_code from ")
				.append(MarketConstant.PRE_REP_SCHEMA)
				.append(month)
				.append(" a,")
				.append(ExtConstant.ProvOrderScheme)
				.append(" b ")
				.append(" where a.prov_id = b.prov_id and ");
			sqlBuffer.append("a.rep_no ='GP032' and a.zb_code in('GP0320002','GP0320001','GP0320005') ");
		sqlBuffer.append(" and a.prov_id <> '19999' ");
		// Sorting by province order keeps each province's rows together, which the merge loop
		// depends on.
		sqlBuffer.append(" order by b.prov_order");
		
		String	sql = sqlBuffer.toString();
		log.info("getMillionIntegerData:"+sql);
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql);
			MillionIntegerData customer;
			// Starting from an empty string forces a new record on the first row and on every
			// change of prov_id.
			String loopProv="";
			String curProv;
			while (rs.next()) {
				curProv = rs.getString("prov_id");
				if(!loopProv.equals(curProv)) {
					customer = new MillionIntegerData();
					customer.setMonth(month);
					customer.setProvID(curProv);
					customer.setProvNm(rs.getString("prov_name"));
					millionProvs.add(customer);
					loopProv = curProv;
				} else {
					// A repeated prov_id means another indicator for the same province, so it
					// writes to the last record.
					customer = (MillionIntegerData)millionProvs.get((millionProvs.size()-1));	
				}

				//轮询结果集，填充对象数据
				String zbCode = rs.getString("zb_code");
				//新增收入
				if("GP0320005".equals(zbCode)) {
					// Unlike the other two indicators, this one is read with getDouble, which
					// returns 0 for SQL NULL under JDBC.
					customer.setNewValue(rs.getDouble("zb_value"));
				} 
				//收入增长率
				if("GP0320002".equals(zbCode)) {
					customer.setIncreaseRatio(getDoubleValue(rs.getString("zb_value")));
				}
				//总量
				if("GP0320001".equals(zbCode)) {
					customer.setTotalValue(getDoubleValue(rs.getString("zb_value")));
				}
			}
			
			Map map = null;
			if("201001".equals(month)) {
				map = getIncomeRatioOf201001();	
			} 
			int length = millionProvs.size();
			MillionIntegerData tempCustomer;
			for(int j=0;j<length;j++) {
				tempCustomer = (MillionIntegerData)millionProvs.get(j);
				//计算存量客户收入
				tempCustomer.setSavingValue(tempCustomer.getTotalValue() - tempCustomer.getNewValue());
				//2010年1月份省份集团收入增长率
				if(map!=null && map.get(tempCustomer.getProvID())!=null ) {
					tempCustomer.setIncreaseRatio(getDoubleValue((String)map.get(tempCustomer.getProvID())));
				}
			}
				
		} catch (SQLException e) {
			// The error is swallowed, and the list is returned as far as it was filled.
			e.printStackTrace();
			log.error("getMillionIntegerData:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		return millionProvs;
	}
}
