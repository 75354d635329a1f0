/*
 * Builds one MillionIntegerData record per province for a month from report GP031, joining that
 * month's report table to the province-order table and reading three indicators: new customers,
 * growth ratio and total. Rows come back sorted by province order, and each run of rows with the
 * same prov_id is folded into the last record added. A second pass sets the saving value to total
 * minus new. For month 201001 it replaces growth ratios from a map supplied by the inherited
 * helper. On an SQL error it logs and returns whatever records it has built.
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
 * 百万计划省份客户信息
 * 
 */

public class MillionProvCustomerService extends MillionIntegerService {

	private static Logger log = Logger.getLogger(MillionProvCustomerService.class);
	
	/**
	 * 百万计划省份客户数据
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
		//百万计划有效客户明细
		StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append("select a.prov_id,b.prov_name,a.brand_id,a.zb_value,a.rep_no,a.zb_code from ")
				.append(MarketConstant.PRE_REP_SCHEMA)
				.append(month)
				.append(" a,")
				.append(ExtConstant.ProvOrderScheme)
				.append(" b ")
				.append(" where a.prov_id = b.prov_id and ");
			sqlBuffer.append("a.rep_no ='GP031' and a.zb_code in('GP0310017','GP0310003','GP0310001')");
		// Rows for prov_id 19999 are excluded; ViewAction uses that value as its default province.
		sqlBuffer.append(" and a.prov_id <> '19999' ");
		// The merge loop below needs all rows of one province to be next to each other, and this
		// ordering is what groups them.
		sqlBuffer.append(" order by b.prov_order ");
		
		String	sql = sqlBuffer.toString();
		log.info("getMillionIntegerData:"+sql);
		try {
			st = con.createStatement();
			rs = st.executeQuery(sql);
			MillionIntegerData customer;
			// An empty start value means the first row always creates a record. For example, rows
			// 100/GP0310017, 100/GP0310001 and 200/GP0310017 give two records.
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
					// The row belongs to the province just seen, so it updates the last record
					// added instead of making a new one.
					customer = (MillionIntegerData)millionProvs.get((millionProvs.size()-1));	
				}

				//轮询结果集，填充对象数据
				String zbCode = rs.getString("zb_code");
				//新增客户
				if("GP0310017".equals(zbCode)) {
					customer.setNewValue(getDoubleValue(rs.getString("zb_value")));
				} 
				//客户增长率
				if("GP0310003".equals(zbCode)) {
					customer.setIncreaseRatio(getDoubleValue(rs.getString("zb_value")));
				}
				//总量
				if("GP0310001".equals(zbCode)) {
					customer.setTotalValue(getDoubleValue(rs.getString("zb_value")));
				}
			}
			
			Map map = null;
			if("201001".equals(month)) {
				map = getCustomerRatioOf201001();				
			} 
			int length = millionProvs.size();
			MillionIntegerData tempCustomer;
			for(int j=0;j<length;j++) {
				tempCustomer = (MillionIntegerData)millionProvs.get(j);
				//计算存量客户
				tempCustomer.setSavingValue(tempCustomer.getTotalValue() - tempCustomer.getNewValue());
				//2010年1月份省份集团客户增长率
				if(map!=null && map.get(tempCustomer.getProvID())!=null ) {
					tempCustomer.setIncreaseRatio(getDoubleValue((String)map.get(tempCustomer.getProvID())));
				}
			}
				
		} catch (SQLException e) {
			// The exception is not rethrown, so the caller gets a partial or empty list.
			e.printStackTrace();
			log.error("getMillionIntegerData:" + e.toString());
		} finally {
			Db.close(con, st, rs);
		}
		return millionProvs;
	}
}
