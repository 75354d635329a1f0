/*
 * Finds cached terminals or stored TACs that may duplicate a new entry. getSameTermis and
 * getRepeatedTermis scan the cached style list of one brand. The first uses exact style equality;
 * the second runs RegMatcher against each entry's format style. isTacPreExist checks a TAC's
 * two-character prefix in the cache first and then in the final TAC table, caching any prefix it
 * finds there. getRepeatedTacs looks up exact eight-character TACs in that table.
 */
package com.jalnovia.imei.update;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.RegMatcher;
import com.jalnovia.imei.cache.IMEICacheData;
import com.jalnovia.imei.cache.IMEICacheTrmnlForm;
import com.jalnovia.imei.update.form.FinalTacDeviceForm;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckRepeatedTac {

	
	/**
	 * Keeps entries whose style equals the given one exactly, case included, and skips those with
	 * source type "1"; an unknown brand gives an empty list.
	 */
	public static List getSameTermis(String brand, String style) throws Exception {
		// 已审批的归档的除外
		List sames = new ArrayList();
		Map brandStyles = IMEICacheData.getBrandSytles();
		List styles = (List) brandStyles.get(brand);
		int size = 0;
		if (styles != null) {
			size = styles.size();
			for (int j = 0; j < size; j++) {
				IMEICacheTrmnlForm curData = (IMEICacheTrmnlForm) styles.get(j);
				if (curData.getTrmnl_style().equals(style) && !"1".equals(curData.getSource_type())) {
					sames.add(curData);
				}
			}
		}
		return sames;
	}
	
	/**
	 * 按品牌和型号正则匹配缓存中的终端
	 */
	public static List getRepeatedTermis(String brand, String style)
			throws Exception {
		List repeatedTermis = new ArrayList();
		Map brandStyles = IMEICacheData.getBrandSytles();
		List styles = (List) brandStyles.get(brand);
		int size = 0;
		if (styles != null) {
			size = styles.size();
			// The matcher is built once per call from the requested brand and style, then tested
			// against each cached entry's format style.
			RegMatcher matcher = new RegMatcher(brand, style);
			for (int j = 0; j < size; j++) {
				IMEICacheTrmnlForm curData = (IMEICacheTrmnlForm) styles.get(j);
				if (matcher.isMatch(curData.getFormatStyle())) {
					repeatedTermis.add(curData);
				}
			}
		}
		return repeatedTermis;
	}

	/**
	 * current TAC的前两位是否已存在
	 * 
	 * @param currentTac
	 * @throws SQLException
	 */
	public static boolean isTacPreExist(String currentTac) throws SQLException {
		// Needs a non-null TAC of at least two characters; for "053378" the prefix is "05".
		String preTac = currentTac.substring(0, 2);
		if(IMEICacheData.isPreTacExist(preTac)){
			return true;
		}
		// On a cache miss the table is searched with LIKE "prefix%", and a hit is added to the
		// cache so later calls for that prefix skip the database.
		String sql = "sel * from  "
				+ ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN
				+ " a where a.tac like ?";
		Connection con = Db.getC3p0Con();
		ResultSet rs = null;
		PreparedStatement sm = null;
		try {
			sm = con.prepareStatement(sql);
			sm.setString(1, preTac + "%");
			rs = sm.executeQuery();
			if(!rs.next()){
				return false;
			}else{
				IMEICacheData.addPreTac(preTac);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// A database error is passed on to the caller.
			throw e;
		} finally {
			Db.close(con, sm, rs);
		}
		return true;
	}

	/**
	 * 查询与当前TAC重复的记录，SQL异常在此捕获
	 * 
	 * @param currentTac
	 * @param trmnl_eqpmt_id
	 * @return
	 */
	public static List getRepeatedTacs(String currentTac,String trmnl_eqpmt_id) {
		ArrayList repeatedTacs = new ArrayList();
		// TAC位数不足，返回list
		String sql = "";
		// A TAC of any other length skips the query and returns an empty list; an SQL error is
		// only printed and also leaves the list as filled so far.
		if (currentTac.length() == 8) {
			sql = "sel * from  "
					+ ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN
					+ " a where a.tac = ?";
			// A non-null equipment id leaves out rows of that terminal, and its value must go to
			// parameter index 2 to match this clause.
			if(trmnl_eqpmt_id!=null){
				sql+=" and trmnl_eqpmt_id<>?";
			}
			Connection con = Db.getC3p0Con();
			ResultSet rs = null;
			PreparedStatement sm = null;
			try {
				sm = con.prepareStatement(sql);
				sm.setString(1, currentTac);
				if(trmnl_eqpmt_id!=null){
					sm.setString(2, trmnl_eqpmt_id);
				}
				rs = sm.executeQuery();
				while (rs.next()) {
					FinalTacDeviceForm form = new FinalTacDeviceForm();
					form.setBatch_code(rs.getString("Batch_code"));
					form.setProv(rs.getString("prov"));
					form.setSerial_number(rs.getInt("Serial_number"));
					form.setSource_type(rs.getString("Source_type"));
					form.setTac(rs.getString("TAC"));
					form.setTrmnl_brand(rs.getString("Trmnl_Brand"));
					form.setTrmnl_eqpmt_id(rs.getString("trmnl_eqpmt_id"));
					form.setTrmnl_style(rs.getString("Trmnl_style"));
					repeatedTacs.add(form);
				}
			} catch (SQLException ex) {
				System.out
						.print("Error in CheckRepeatedTac class,"
								+ ex.getMessage());
			} finally {
				Db.close(con, sm, rs);
			}
		}

		return repeatedTacs;
	}

	/**
	 * Prints the TAC and brand of every row found for a fixed eight-character TAC, or "null" when
	 * there is none.
	 */
	public static void main(String[] args){
		String currentTac = "350015";
		String currentTac1 = "35001525";
		List list = CheckRepeatedTac.getRepeatedTacs(currentTac1,null);
		if(list.size()!=0){
			System.out.println("not null");
			for(int j=0;j<list.size();j++){
				FinalTacDeviceForm repeatForm = (FinalTacDeviceForm)list.get(j);
				System.out.println(new StringBuffer()
					.append(repeatForm.getTac())
					.append(repeatForm.getTrmnl_brand()).toString());
			}
		}else
			System.out.println("null");
	}
}
