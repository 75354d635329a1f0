/*
 * Stages changes to terminal property records and TAC-to-terminal links by inserting rows into the
 * trade profile and trade TAC tables, and records batch metadata for each run in a shared
 * LogDBForm. updateProp turns one TerminalPropForm into one insert per filled-in attribute and one
 * per TAC; for the two approval actions it first deletes the existing rows for that brand and
 * style. deleteProp stages a terminal deletion, a TAC deletion or a TAC addition.
 * insertTacBatchProp writes batched TAC and attribute rows built from lists, then calls a database
 * procedure with the batch code. Every method writes source type, batch code, quantity and entry
 * date into the same lf object, so a caller must read getLogDBForm after a call and before the
 * next one on this instance. Each batch code is the source-type digit followed by a yyyyMMddHHmmss
 * timestamp, and those same two values are written into every row of the run.
 */
package com.jalnovia.imei.update;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.imei.system.form.LogDBForm;
import com.jalnovia.imei.update.form.InsertTacBatchForm;
import com.jalnovia.util.Utilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Holds one eagerly created shared instance plus per-instance state, serialNo and lf, that every
 * method overwrites, so callers that share an instance also share the log record.
 */
public class UpdateDB {
	/**
	 * Created when the class loads, so getInstance hands every caller this same object and
	 * therefore the same lf.
	 */
	private static UpdateDB db = new UpdateDB();

	/**
	 * Reset to 0 at the start of updateProp and not changed anywhere else in this class, so every
	 * attribute row that updateProp writes carries serial number 0.
	 */
	int serialNo = 0;
	
	/**
	 * Log metadata for the most recent call: remark, entry date, data type, source type, batch
	 * code, quantity and, for some methods, proposer and province.
	 */
	LogDBForm lf = null;

	

	/**
	 * Public, so code can also build a separate instance with its own lf instead of sharing the
	 * singleton's.
	 */
	public UpdateDB() {
		serialNo = 0;
		lf = new LogDBForm();
	}

	/**
	 * Returns the instance created at class load; a new one is built only if the field is null.
	 */
	public static UpdateDB getInstance() {
		if (db == null) {
			db = new UpdateDB();
		}
		return db;

	}
	/**
	 * Returns the live object, not a snapshot, so its values are whatever the last method call on
	 * this instance left in it.
	 */
	public LogDBForm getLogDBForm()
	{
		return lf;
	}

	/**
	 * Reads the brand, style, terminal id, reason and province from the form, resolves a brand
	 * code, optionally deletes the old rows, then builds one long SQL text of semicolon-terminated
	 * inserts and runs it with a single executeUpdate. Returns 0 when execution succeeds; any SQL
	 * failure is printed and rethrown wrapped in a new Exception.
	 */
	public int updateProp(Connection conn, TerminalPropForm form)
			throws Exception {
		Statement stat = null;
		ResultSet rs = null;
		String sqlAll = "";

		// The pattern has second resolution and yields 14 digits; the batch code prefixes one
		// digit to it, giving 15 characters in total.
		SimpleDateFormat bartDateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		// Waits one second before taking the timestamp, so two calls made one after another on the
		// same thread cannot get the same second and therefore the same batch code.
		Thread.sleep(1000);
		
		String datetime = bartDateFormat.format(new Date());

		int result = 0;
		// Every row in this call uses this value as its serial number; it is not incremented per
		// row.
		serialNo = 0;
		String tradeMark = form.getTradeMark();// name
		String deviceType = form.getDeviceType();
		String terminalID = form.getTerminalID();
		String reason = form.getReason();
		String prov = form.getProv();
		lf.setRemark( reason);
		lf.setEnt_date(datetime);
		
		// The action selects the log source type: 5 for deleteterminal, 4 for updateprop and
		// approveupdate, 3 for insertterminal and approvenewupdate; data type is 2 in every case.
		// If no branch matches, lf keeps the data type, source type and batch code from the
		// previous call. getAction must not be null, or the equals calls throw.
		if(form.getAction().equals("deleteterminal"))
		{
			lf.setData_type("2");
			lf.setSource_type("5");
			lf.setBatch_code("5"+datetime);	
		}
		if(form.getAction().equals("updateprop"))
		{
			lf.setData_type("2");
			lf.setSource_type("4");
			lf.setBatch_code("4"+datetime);
		}
		if(form.getAction().equals("approveupdate"))
		{
			lf.setData_type("2");
			lf.setSource_type("4");
			lf.setBatch_code("4"+datetime);
		}
		if(form.getAction().equals("approvenewupdate"))
		{
			lf.setData_type("2");
			lf.setSource_type("3");
			lf.setBatch_code("3"+datetime);
		}
		if(form.getAction().equals("insertterminal"))
		{
			lf.setData_type("2");
			lf.setSource_type("3");
			lf.setBatch_code("3"+datetime);
		}
		// Quantity is 1 because a call handles exactly one terminal.
		lf.setQuantity(1);
		
		// A null brand name falls back to the form's brand ID; an empty one is read again from
		// getTradeMark. The resulting value is both the lookup key below and the Trmnl_Brand value
		// in every inserted row.
		if (tradeMark != null) {
			if (tradeMark.equals("")) {
				tradeMark = form.getTradeMark();
			}
		} else {
			tradeMark = form.getTradeMarkID();
		}
		String tradeMarkID = "";

		// Finds the brand code by matching the trimmed enumeration value against the brand name;
		// the value is bound as a parameter.
		String sqlTradeMarkID = " select attr_enum_val_cd from "
				+ ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE
				+ " where trim(attr_enum_val) = ?";
		try {
			PreparedStatement stat1 = conn.prepareStatement(sqlTradeMarkID);
			stat1.setString(1, tradeMark);
			ResultSet rs1 = stat1.executeQuery();
			// If several rows match, each one overwrites tradeMarkID, so the last row the database
			// returns wins. If none match, the value stays empty and the default below applies.
			while (rs1.next()) {
				tradeMarkID = rs1.getString("attr_enum_val_cd");
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		// fall back to the default brand code when the lookup found nothing
		if ("".equals(tradeMarkID) || tradeMarkID == null) {
			tradeMarkID = "006010000";
		}

		String delterm_sql = "";
		String deltac_sql = "";
		// For both approval actions the existing profile and TAC rows for this brand and style are
		// removed first, so the inserts that follow replace them rather than adding to them. Both
		// deletes go in one executeUpdate as two semicolon-separated statements, so the driver
		// must accept multiple statements in one call.
		if (form.getAction().equals("approveupdate") || form.getAction().equals("approvenewupdate")) {
			delterm_sql = " delete from "
					+ ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE
					+ " where trmnl_brand = '" + tradeMark
					+ "' and trmnl_style = '" + deviceType + "';";
			deltac_sql = delterm_sql
					+ " delete from "
					+ ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN
					+ " where trmnl_brand = '" + tradeMark
					+ "' and trmnl_style = '" + deviceType + "';";

			try {

				// The Statement created here is later replaced by a new one at the final execute.
				stat = conn.createStatement();
				if (!deltac_sql.equals("")) {

					stat.executeUpdate(deltac_sql);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e);
			}
		}

		// Common prefix shared by every attribute insert: province, brand, style and terminal id.
		// Each attribute block appends attrid_id, attr_val and attr_val_desc, then a tail with
		// source type, batch code, serial number, status '3' and the reason as remark, closing
		// with ");".
		String sql = "insert into " + ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE
				+ "(prov,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,"
				+ "attrid_id,attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,Status_type,Remark ) values('"
				+ prov + "', '" + tradeMark + "', " + "'" + deviceType + "','"
				+ terminalID + "'";

		// tradeMarkID
		String sqlBrand = sql + ", '" + ImeiConstant.tradeMark + "', '"
				+ tradeMarkID + "','' ";
		// Tail selection used by every attribute block: updateprop and approveupdate get source
		// '4' and batch "4"+datetime; insertterminal and approvenewupdate get '3' and
		// "3"+datetime. This block has no deleteterminal branch, so for that action the brand row
		// receives no tail.
		if (form.getAction().equals("updateprop"))
		{			
			sqlBrand = sqlBrand + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
		}
		if (form.getAction().equals("approveupdate"))
		{			
			sqlBrand = sqlBrand + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
		}		
		if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
		{			
			sqlBrand = sqlBrand + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
		}
		
		// Attribute statements accumulate here in a fixed order, separated by spaces; each
		// complete one already ends in ";".
		sqlAll = sqlAll + sqlBrand + "  ";

		// terminalTypeCd
		String sqlTerminalType = sql + ",'" + ImeiConstant.terminalTypeAtt
				+ "','" + form.getTerminalTypeCd() + "','' ";
		// Unlike most attributes below, the terminal-type row is added without checking whether
		// getTerminalTypeCd is null or empty.
		if (form.getAction().equals("updateprop"))
		{			
			sqlTerminalType = sqlTerminalType + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
		}
		if (form.getAction().equals("approveupdate"))
		{			
			sqlTerminalType = sqlTerminalType + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
		}		
		if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
		{			
			sqlTerminalType = sqlTerminalType + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
		}
		// After this point, each attribute is added only when its value is non-null and non-empty.
		sqlAll = sqlAll + sqlTerminalType + "  ";

		// netFrequencyCd
		for (int i = 0; i < form.getNetFrequencyCd().size(); i++) {
			// The list is raw, so each entry is cast to String; an entry of another type throws
			// ClassCastException.
			String netFrequencyCd = (String) form.getNetFrequencyCd().get(i);
			String sqlnetFrequency = "";
			if (netFrequencyCd != null && !netFrequencyCd.equals("")) {
				sqlnetFrequency = sql + ", '"
						+ ImeiConstant.netFrequencyAtt + "', '"
						+ netFrequencyCd + "','' ";
				if (form.getAction().equals("updateprop"))
				{			
					sqlnetFrequency = sqlnetFrequency + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlnetFrequency = sqlnetFrequency + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}	
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlnetFrequency = sqlnetFrequency + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlnetFrequency + "  ";
			}
		}

		// screenParaCd
		for (int i = 0; i < form.getScreenParaCd().size(); i++) {
			String screenParaCd = (String) form.getScreenParaCd().get(i);
			String sqlscreenPara = "";
			if (screenParaCd != null && !screenParaCd.equals("")) {
				sqlscreenPara = sql + ", '" + ImeiConstant.screenParaAtt
						+ "', '" + screenParaCd + "','' ";
				if (form.getAction().equals("updateprop"))
				{			
					sqlscreenPara = sqlscreenPara + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlscreenPara = sqlscreenPara + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlscreenPara = sqlscreenPara + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlscreenPara + "  ";
			}
		}

		// ChooseColor
		String chooseColor = form.getChooseColor();
		String sqluChooseColor = "";
		// The colour choice goes into attr_val_desc with an empty attr_val, the reverse of the
		// code-valued attributes, which fill attr_val and leave the description empty.
		if (chooseColor != null && !chooseColor.equals("")) {
			sqluChooseColor = sql + ",'" + ImeiConstant.ChooseColorAtt
					+ "', '','" + chooseColor + "' ";
			// This attribute also handles deleteterminal, with source '5' and batch "5"+datetime.
			if (form.getAction().equals("deleteterminal"))
			{			
				sqluChooseColor = sqluChooseColor + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqluChooseColor = sqluChooseColor + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqluChooseColor = sqluChooseColor + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqluChooseColor = sqluChooseColor + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqluChooseColor + "  ";
		}

		// ColorDegree
		for (int i = 0; i < form.getColorDegreeCd().size(); i++) {
			String colorDegreeCd = (String) form.getColorDegreeCd().get(i);
			String sqlcolorDegreeCd = "";
			if (colorDegreeCd != null && !colorDegreeCd.equals("")) {
				sqlcolorDegreeCd = sql + ", '"
						+ ImeiConstant.colorDegreeCdAtt + "', '"
						+ colorDegreeCd + "','' ";
				if (form.getAction().equals("updateprop"))
				{			
					sqlcolorDegreeCd = sqlcolorDegreeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlcolorDegreeCd = sqlcolorDegreeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlcolorDegreeCd = sqlcolorDegreeCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlcolorDegreeCd + "  ";
			}
		}

		// CarrierFrequency
		for (int i = 0; i < form.getCarrierFrequencyCd().size(); i++) {
			String carrierFrequencyCd = (String) form
					.getCarrierFrequencyCd().get(i);
			String sqlcarrierFrequencyCd = "";
			if (carrierFrequencyCd != null && !carrierFrequencyCd.equals("")) {
				sqlcarrierFrequencyCd = sql + ", '"
						+ ImeiConstant.carrierFrequencyCdAtt + "', '"
						+ carrierFrequencyCd + "','' ";
				if (form.getAction().equals("updateprop"))
				{			
					sqlcarrierFrequencyCd = sqlcarrierFrequencyCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlcarrierFrequencyCd = sqlcarrierFrequencyCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlcarrierFrequencyCd = sqlcarrierFrequencyCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlcarrierFrequencyCd + "  ";
			}
		}
		// isCustomizeCd
		String isCustomizeCd = form.getIsCustomizeCd();
		String sqlisCustomizeCd = "";
		// Single-valued code attribute: at most one row, stored in attr_val.
		if (isCustomizeCd != null && !isCustomizeCd.equals("")) {
			sqlisCustomizeCd = sql + ", '" + ImeiConstant.isCustomizeCdAtt
					+ "', '" + isCustomizeCd + "','' ";
			if (form.getAction().equals("updateprop"))
			{			
				sqlisCustomizeCd = sqlisCustomizeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlisCustomizeCd = sqlisCustomizeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlisCustomizeCd = sqlisCustomizeCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlisCustomizeCd + "  ";
		}

		// UAprofile
		String uAprofile = form.getUAprofile();
		String sqluAprofile = "";
		// The UA profile text goes into attr_val_desc with an empty attr_val, and the block
		// includes a deleteterminal tail.
		if (uAprofile != null && !uAprofile.equals("")) {
			sqluAprofile = sql + "," + "'" + ImeiConstant.uAprofileCdAtt
					+ "', '','" + uAprofile + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqluAprofile = sqluAprofile + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqluAprofile = sqluAprofile + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqluAprofile = sqluAprofile + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqluAprofile = sqluAprofile + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqluAprofile + "  ";
		}
		// netModeCd
		String netModeCd = form.getNetModeCd();
		String sqlnetModeCd = "";
		// Network mode is single-valued and stored in attr_val; only the update and insert actions
		// get a tail.
		if (netModeCd != null && !netModeCd.equals("")) {
			sqlnetModeCd = sql + ", '" + ImeiConstant.netModeCdAtt + "', '"
					+ netModeCd + "','' ";
			if (form.getAction().equals("updateprop"))
			{			
				sqlnetModeCd = sqlnetModeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlnetModeCd = sqlnetModeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlnetModeCd = sqlnetModeCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlnetModeCd + "  ";
		}
		// chordNumCd
		for (int i = 0; i < form.getChordNumCd().size(); i++) {
			String chordNumCd = (String) form.getChordNumCd().get(i);
			String sqlchordNumCd = "";
			if (chordNumCd != null && !chordNumCd.equals("")) {
				sqlchordNumCd = sql + ", '" + ImeiConstant.chordNumCdAtt
						+ "', '" + chordNumCd + "','' ";
				if (form.getAction().equals("updateprop"))
				{			
					sqlchordNumCd = sqlchordNumCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlchordNumCd = sqlchordNumCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlchordNumCd = sqlchordNumCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlchordNumCd + "  ";
			}
		}

		// osCd
		for (int i = 0; i < form.getOsCd().size(); i++) {
			String osCd = (String) form.getOsCd().get(i);
			String sqlosCd = "";
			if (osCd != null && !osCd.equals("")) {
				sqlosCd = sql + ", '" + ImeiConstant.osCdAtt + "', '" + osCd
						+ "','' ";
				if (form.getAction().equals("updateprop"))
				{			
					sqlosCd = sqlosCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlosCd = sqlosCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlosCd = sqlosCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlosCd + "  ";
			}
		}

		// wap
		for (int i = 0; i < form.getWapCd().size(); i++) {
			String wapCd = (String) form.getWapCd().get(i);
			String sqlwapCd = "";
			if (wapCd != null && !wapCd.equals("")) {
				sqlwapCd = sql + ", '" + ImeiConstant.wapCdAtt + "', '"
						+ wapCd + "','' ";
				if (form.getAction().equals("updateprop"))
				{			
					sqlwapCd = sqlwapCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlwapCd = sqlwapCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlwapCd = sqlwapCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlwapCd + "  ";
			}
		}

		// GPRS
		String gprsCd = form.getGprs();
		String sqlgprsCd = "";
		// GPRS is a single code stored in attr_val.
		if (gprsCd != null && !gprsCd.equals("")) {
			sqlgprsCd = sql + ", '" + ImeiConstant.gprsCdAtt + "', '"
					+ gprsCd + "','' ";
			if (form.getAction().equals("updateprop"))
			{			
				sqlgprsCd = sqlgprsCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlgprsCd = sqlgprsCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlgprsCd = sqlgprsCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlgprsCd + "  ";
		}

		// camerasCd
		for (int i = 0; i < form.getCameraCd().size(); i++) {
			String camerasCd = (String) form.getCameraCd().get(i);
			String sqlcamerasCd = "";
			if (camerasCd != null && !camerasCd.equals("")) {
				sqlcamerasCd = sql + ", '" + ImeiConstant.camerasCdAtt
						+ "', '" + camerasCd + "','' ";
				if (form.getAction().equals("updateprop"))
				{			
					sqlcamerasCd = sqlcamerasCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlcamerasCd = sqlcamerasCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlcamerasCd = sqlcamerasCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlcamerasCd + "  ";
			}
		}

		// javaVersionCd
		String javaVersionCd = form.getJavaVersionCd();
		String sqljavaVersionCd = "";
		// The Java version code goes into attr_val, and from here on most blocks also carry a
		// deleteterminal tail with source '5'.
		if (javaVersionCd != null && !javaVersionCd.equals("")) {
			sqljavaVersionCd = sql + ", '" + ImeiConstant.javaVersionCdAtt
					+ "', '" + javaVersionCd + "','' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqljavaVersionCd = sqljavaVersionCd + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqljavaVersionCd = sqljavaVersionCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqljavaVersionCd = sqljavaVersionCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqljavaVersionCd = sqljavaVersionCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqljavaVersionCd + "  ";
		}

		// Memory
		String memory = form.getMemory();
		String sqlmemory = "";
		// The memory value is stored as a description, with an empty attr_val.
		if (memory != null && !memory.equals("")) {
			sqlmemory = sql + "," + "'" + ImeiConstant.memoryCdAtt
					+ "', '','" + memory + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlmemory = sqlmemory + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlmemory = sqlmemory + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlmemory = sqlmemory + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlmemory = sqlmemory + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlmemory + "  ";
		}

		// connectModeCd
		for (int i = 0; i < form.getConnectModeCd().size(); i++) {
			String connectModeCd = (String) form.getConnectModeCd().get(i);
			String sqlconnectModeCd = "";
			if (connectModeCd != null && !connectModeCd.equals("")) {
				sqlconnectModeCd = sql + ", '"
						+ ImeiConstant.connectModeCdAtt + "', '"
						+ connectModeCd + "','' ";
				if (form.getAction().equals("deleteterminal"))
				{			
					sqlconnectModeCd = sqlconnectModeCd + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("updateprop"))
				{			
					sqlconnectModeCd = sqlconnectModeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlconnectModeCd = sqlconnectModeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlconnectModeCd = sqlconnectModeCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlconnectModeCd + "  ";
			}
		}

		// handInputCdAtt
		String handInputCdAtt = form.getHandInput();
		String sqlhandInputCdAtt = "";
		// Hand-input code, single-valued, stored in attr_val.
		if (handInputCdAtt != null && !handInputCdAtt.equals("")) {
			sqlhandInputCdAtt = sql + ", '" + ImeiConstant.handInputCdAtt
					+ "', '" + handInputCdAtt + "','' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlhandInputCdAtt = sqlhandInputCdAtt + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlhandInputCdAtt = sqlhandInputCdAtt + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlhandInputCdAtt = sqlhandInputCdAtt + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlhandInputCdAtt = sqlhandInputCdAtt + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlhandInputCdAtt + "  ";
		}

		// radio
		String radioCd = form.getRadioCd();
		form.getRadio();
		String sqlradioCd = "";
		// The radio row is built from getRadioCd.
		if (radioCd != null && !radioCd.equals("")) {
			sqlradioCd = sql + ", '" + ImeiConstant.radioCdAtt + "', '"
					+ radioCd + "','' ";
			
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlradioCd = sqlradioCd + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlradioCd = sqlradioCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlradioCd = sqlradioCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlradioCd = sqlradioCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlradioCd + "  ";
		}

		// mediaTypeCd
		for (int i = 0; i < form.getMediaTypeCd().size(); i++) {
			String mediaTypeCd = (String) form.getMediaTypeCd().get(i);
			String sqlmediaTypeCd = "";
			if (mediaTypeCd != null && !mediaTypeCd.equals("")) {
				sqlmediaTypeCd = sql + ", '" + ImeiConstant.mediaTypeCdAtt
						+ "', '" + mediaTypeCd + "','' ";
				if (form.getAction().equals("deleteterminal"))
				{			
					sqlmediaTypeCd = sqlmediaTypeCd + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("updateprop"))
				{			
					sqlmediaTypeCd = sqlmediaTypeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlmediaTypeCd = sqlmediaTypeCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlmediaTypeCd = sqlmediaTypeCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlmediaTypeCd + "  ";
			}
		}

		// mms

		String mms = form.getMms();
		String sqlmms = "";
		// The MMS value is written to both attr_val and attr_val_desc; USSD, POC, WLAN, stream
		// media, IMPS, syncML, DRM, speaker and state follow this same two-column pattern.
		if (mms != null && !mms.equals("")) {
			sqlmms = sql + "," + "'" + ImeiConstant.mmsCdAtt + "'" + ",'"
					+ mms +"', '" + mms+"'";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlmms = sqlmms + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlmms = sqlmms + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlmms = sqlmms + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlmms = sqlmms + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlmms + "  ";
		}

		// USSD
		String USSD = form.getUssd();
		String sqlUSSD = "";
		// USSD value duplicated into the value and description columns.
		if (USSD != null && !USSD.equals("")) {
			sqlUSSD = sql + ", '" + ImeiConstant.ussdCdAtt + "', '"
					+ USSD + "'," + "'" + USSD + "'";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlUSSD = sqlUSSD + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlUSSD = sqlUSSD + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlUSSD = sqlUSSD + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlUSSD = sqlUSSD + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlUSSD + "  ";
		}

		// POC

		String poc = form.getPoc();
		String sqlpoc = "";
		// POC value duplicated into both columns.
		if (poc != null && !poc.equals("")) {
			sqlpoc = sql + ", '" + ImeiConstant.pocCdAtt + "'" + ",'" + poc +"', '"
						+ poc + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlpoc = sqlpoc + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlpoc = sqlpoc + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlpoc = sqlpoc + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlpoc = sqlpoc + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlpoc + "  ";
		}

		// wlan
		String wlan = form.getWlan();
		String sqlwlan = "";
		// WLAN value duplicated into both columns.
		if (wlan != null && !wlan.equals("")) {
			sqlwlan = sql + "," + "'" + ImeiConstant.wlanCdAtt + "', '"
					+ wlan + "', '" + wlan + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlwlan = sqlwlan + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlwlan = sqlwlan + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlwlan = sqlwlan + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlwlan = sqlwlan + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlwlan + "  ";
		}

		// streamMedia
		String streamMedia = form.getStreamMedia();
		String sqlstreamMedia = "";
		// Stream-media value duplicated into both columns.
		if (streamMedia != null && !streamMedia.equals("")) {
			sqlstreamMedia = sql + ", " + "'" + ImeiConstant.streamMediaCdAtt +
							"','" + streamMedia + "', '" + streamMedia + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlstreamMedia = sqlstreamMedia + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlstreamMedia = sqlstreamMedia + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlstreamMedia = sqlstreamMedia + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlstreamMedia = sqlstreamMedia + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlstreamMedia + "  ";
		}

		// imps
		String imps = form.getImps();
		String sqlimps = "";
		// IMPS value duplicated into both columns.
		if (imps != null && !imps.equals("")) {
			sqlimps = sql + "," + "'" + ImeiConstant.impsCdAtt + "', '"
					+ imps + "', '" + imps + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlimps = sqlimps + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlimps = sqlimps + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlimps = sqlimps + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlimps = sqlimps + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlimps + "  ";
		}

		// syncML
		String syncML = form.getSyncML();
		String sqlsyncML = "";
		// SyncML value duplicated into both columns.
		if (syncML != null && !syncML.equals("")) {
			sqlsyncML = sql + ",  '" + ImeiConstant.syncMLCdAtt + "', '"
					+ syncML + "','" + syncML + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlsyncML = sqlsyncML + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlsyncML = sqlsyncML + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlsyncML = sqlsyncML + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlsyncML = sqlsyncML + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlsyncML + "  ";
		}

		// mediaFormatCd

		for (int i = 0; i < form.getMediaFormatCd().size(); i++) {
			String mediaFormatCd = (String) form.getMediaFormatCd().get(i);
			String sqlmediaFormatCd = "";
			if (mediaFormatCd != null && !mediaFormatCd.equals("")) {
				sqlmediaFormatCd = sql + ", '"
						+ ImeiConstant.mediaFormatCdAtt + "', '"
						+ mediaFormatCd + "','' ";
				if (form.getAction().equals("deleteterminal"))
				{			
					sqlmediaFormatCd = sqlmediaFormatCd + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("updateprop"))
				{			
					sqlmediaFormatCd = sqlmediaFormatCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("approveupdate"))
				{			
					sqlmediaFormatCd = sqlmediaFormatCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlmediaFormatCd = sqlmediaFormatCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlmediaFormatCd + "  ";
			}
		}

		// drm
		String drm = form.getDrm();
		String sqldrm = "";
		// DRM value duplicated into both columns.
		if (drm != null && !drm.equals("")) {
			sqldrm = sql + "," + "'" + ImeiConstant.drmCdAtt + "','" + drm
					+ "',  '" + drm + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqldrm = sqldrm + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqldrm = sqldrm + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqldrm = sqldrm + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqldrm = sqldrm + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqldrm + "  ";
		}

		// speaker
		String speaker = form.getSpeaker();
		String sqlspeaker = "";
		// Speaker value duplicated into both columns.
		if (speaker != null && !speaker.equals("")) {
			sqlspeaker = sql + "," + "'" + ImeiConstant.speakerCdAtt + "','"
					+ speaker + "','" + speaker + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlspeaker = sqlspeaker + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop"))
			{			
				sqlspeaker = sqlspeaker + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("approveupdate"))
			{			
				sqlspeaker = sqlspeaker + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlspeaker = sqlspeaker + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlspeaker + "  ";
		}

		// styleCd

		for (int i = 0; i < form.getStyleCd().size(); i++) {
			String styleCd = (String) form.getStyleCd().get(i);
			String sqlstyleCd = "";
			if (styleCd != null && !styleCd.equals("")) {
				sqlstyleCd = sql + ",  '" + ImeiConstant.styleCdAtt + "','"
						+ styleCd + "','' ";
				if (form.getAction().equals("deleteterminal"))
				{			
					sqlstyleCd = sqlstyleCd + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
				{			
					sqlstyleCd = sqlstyleCd + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
				{			
					sqlstyleCd = sqlstyleCd + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
				}
				sqlAll = sqlAll + sqlstyleCd + "  ";
			}
		}
		

		// edge
		String edge = form.getEdge();
		String sqledge = "";
		// The edge text passes through UnicodeToUTF8 before going into the description column;
		// attr_val stays empty.
		if (edge != null && !edge.equals("")) {
			sqledge = sql + "," + "'" + ImeiConstant.edgeCdAtt + "', '','"
					+ Utilities.UnicodeToUTF8(edge) + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqledge = sqledge + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sqledge = sqledge + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqledge = sqledge + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqledge + "  ";
			
		}

		// GPSCd
		String GPS = form.getGps();
		String sqlGPS = "";
		// The GPS text is converted the same way and stored as a description.
		if (GPS != null && !GPS.equals("")) {
			sqlGPS = sql + "," + "'" + ImeiConstant.gpsCdAtt + "','', '"
					+ Utilities.UnicodeToUTF8(GPS) + "'";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlGPS = sqlGPS + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sqlGPS = sqlGPS + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlGPS = sqlGPS + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlGPS + "  ";
		}

		// producer
		String producer = Utilities.UnicodeToUTF8(form.getProducer());
		String sqlproducer = "";
		if (producer != null && !producer.equals("")) {
			sqlproducer = sql + ", '" + ImeiConstant.producerCdAtt + "','', '"
					+ producer + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlproducer = sqlproducer + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sqlproducer = sqlproducer + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlproducer = sqlproducer + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlproducer + "  ";
		}

		// deviceType
		String sqldeviceType = "";
		// The style (device type) is also stored as its own attribute row, in the description
		// column, besides being part of every row's key columns.
		if (deviceType != null && !deviceType.equals("")) {
			sqldeviceType = sql + ", '" + ImeiConstant.deviceTypeCdAtt
					+ "', '','" + deviceType + "'";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqldeviceType = sqldeviceType + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sqldeviceType = sqldeviceType + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqldeviceType = sqldeviceType + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqldeviceType + "  ";
		}

		// startDate
		String startDate = form.getStartDate();
		String sqlstartDate = "";
		// Start date is kept in the description column as the form supplies it; it is not
		// reformatted here.
		if (startDate != null && !startDate.equals("")) {
			sqlstartDate = sql + ",'" + ImeiConstant.startDateCdAtt
					+ "', '', '" + startDate + "'";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlstartDate = sqlstartDate + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sqlstartDate = sqlstartDate + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlstartDate = sqlstartDate + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlstartDate + "  ";
		}

		// endDate
		String endDate = form.getEndDate();
		String sqlendDate = "";
		// End date is stored the same way as the start date.
		if (endDate != null && !endDate.equals("")) {
			sqlendDate = sql + ",'" + ImeiConstant.endDateCdAtt
					+ "', " + " '','" + endDate + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlendDate = sqlendDate + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sqlendDate = sqlendDate + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlendDate = sqlendDate + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlendDate + "  ";
		}

		// state
		String state = form.getState();
		String sqlstate = "";
		// State value duplicated into both columns.
		if (state != null && !state.equals("")) {
			sqlstate = sql + ", '" + ImeiConstant.stateCdAtt + "','" + state
					+ "', '" + state + "'";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlstate = sqlstate + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sqlstate = sqlstate + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlstate = sqlstate + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlstate + "  ";
		}

		// inputDatabaseTime
		String inputDatabaseTime = form.getInputDatabaseTime();
		String sqlinputDatabaseTime = "";
		// The input timestamp is stored as a description, not reformatted.
		if (inputDatabaseTime != null && !inputDatabaseTime.equals("")) {
			sqlinputDatabaseTime = sql + ", '"
					+ ImeiConstant.inputDatabaseTimeCdAtt + "','', '"
					+ inputDatabaseTime + "' ";
			if (form.getAction().equals("deleteterminal"))
			{			
				sqlinputDatabaseTime = sqlinputDatabaseTime + " ,'5','5"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sqlinputDatabaseTime = sqlinputDatabaseTime + " ,'4','4"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sqlinputDatabaseTime = sqlinputDatabaseTime + " ,'3','3"+datetime+"','"+serialNo+"','3','"+reason +"');";			
			}
			sqlAll = sqlAll + sqlinputDatabaseTime + "  ";
		}
		// ALLTAC
		String sqltmp = "insert into "
				+ ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN
				+ "(prov,TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number, Status_type,Remark ) values('"
				+ prov + "','";
		// sql1 collects the TAC inserts; sql2 holds the insert for the current TAC.
		String sql1 = "";
		String sql2 = "";
		// One TAC-relation insert per entry of getTacArr, with the unquoted loop index as serial
		// number. For example, two TACs under updateprop give serials 0 and 1, both with batch
		// "4"+datetime.
		for (int i = 0; i < form.getTacArr().size(); i++) {

			// deleteterminal matches neither branch, so sql2 keeps its previous value, which is
			// empty on the first pass.
			if (form.getAction().equals("updateprop") || form.getAction().equals("approveupdate"))
			{			
				sql2 = sqltmp + form.getTacArr().get(i)
				+ "','" + tradeMark + "','" + deviceType + "','" +
				terminalID + "','4','4"+datetime+"'," +
				""+i+",'3','"+reason+"');";
			}
			if (form.getAction().equals("insertterminal") || form.getAction().equals("approvenewupdate"))
			{			
				sql2 = sqltmp + form.getTacArr().get(i)
				+ "','" + tradeMark + "','" + deviceType + "','" +
				terminalID + "','3','3"+datetime+"'," +
				""+i+",'3','"+reason+"');";
			}
			// Because sql2 is declared outside the loop, an action that sets neither branch
			// appends the same text on every pass.
			sql1 = sql1 + "  " + sql2;
		}

		// The TAC inserts run after all attribute inserts, in the same executeUpdate.
		sqlAll = sqlAll + "  " + sql1;
		
		// The whole script, including any earlier deletes' successors, goes to the database in one
		// call; result is never assigned from it, so success returns 0.
		try {
			stat = conn.createStatement();
			if (!sqlAll.equals("")) {

				stat.executeUpdate(sqlAll);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}

	}

	// delete Properties
	public int deleteProp(Connection conn, TerminalPropForm form,
			String proposer) throws Exception {
		// Stages the removal of a terminal or of TACs, or the addition of TACs, by inserting
		// marker rows into the trade tables rather than deleting anything. Unlike updateProp it
		// takes the brand from getTradeMarkID, records the proposer in lf, and returns the count
		// that executeUpdate reports.
		Statement stat = null;
		ResultSet rs = null;
		String sqltmp = "";
		int result = 0;
		SimpleDateFormat bartDateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		// Same one-second wait as updateProp, so back-to-back calls get distinct batch codes.
		Thread.sleep(1000);
		String datetime = bartDateFormat.format(new Date());

		String tradeMark = form.getTradeMarkID();
		String deviceType = form.getDeviceType();
		String terminalId = form.getTerminalID();
		String reason = form.getReason();
		String prov = form.getProv();
		String sql = "";
		lf.setRemark( reason);
		lf.setProposer( proposer);
		lf.setEnt_date(datetime);
		
		// deleteterminal logs data type 2 with a quantity of 1; inserttac (source 3) and deletetac
		// (source 5) log data type 1 with a quantity equal to the number of TACs. Any other action
		// leaves the previous call's values in lf.
		if(form.getAction().equals("deleteterminal"))
		{
			lf.setData_type("2");
			lf.setBatch_code("5"+datetime);	
			lf.setQuantity(1);
			lf.setSource_type("5");
		}
		if(form.getAction().equals("inserttac"))
		{
			lf.setData_type("1");
			lf.setBatch_code("3"+datetime);	
			lf.setQuantity(form.getTacArr().size());
			lf.setSource_type("3");
		}
		if(form.getAction().equals("deletetac"))
		{
			lf.setData_type("1");
			lf.setBatch_code("5"+datetime);	
			lf.setQuantity(form.getTacArr().size());
			lf.setSource_type("5");
		}
		// tac
		if ("deletetac".equals(form.getAction())) {

			// This insert lists no columns, so its values must follow the table's physical column
			// order: TAC, brand, style, terminal id, source '5', batch, serial, status '3',
			// remark, province. The other inserts in this class name their columns and put prov
			// first.
			sqltmp = "insert into "
					+ ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN
					+ "('";
			// One marker row per TAC with the loop index as serial number; for example, three TACs
			// give serials 0, 1 and 2, all with batch "5"+datetime.
			for (int i = 0; i < form.getTacArr().size(); i++) {
				String sql2 = sqltmp + form.getTacArr().get(i) +
							"','" + tradeMark + "','" + deviceType + "','" +
								terminalId + "','5','5"+datetime+"'," +
									""+i+",'3','"+reason+"','"+prov+"');";
										sql = sql + "  "+ sql2;
			}			

		} else {
			// delete terminal
			if ("deleteterminal".equals(form.getAction())) {

				// Copies every attribute row of the terminal from the final profile table into the
				// trade profile table with insert-select, replacing the brand and style with the
				// form's values and marking source '5', serial 0 and status '3'. The column
				// positions again rely on the table order, with province last.
				sql = "insert into " + ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE + " "
						+ "select  '" + tradeMark + "' tradeMark , '" + deviceType
						+ "',attrid_id,'" + terminalId + "', " + "attr_val ,  attr_val_desc,'5','5"+datetime+"',"
						+ "0,'3','"+reason+"','"+prov+"'  from " + ImeiConstant.TB_IMEI_FINAL_DEVICE_PROFILE
						+ " where trmnl_eqpmt_id = '"
						+ terminalId + "';";
				
				// Copies the terminal's TAC links from the final TAC table the same way, with an
				// explicit column list whose last two columns, prov and Remark, receive the
				// province and the reason in that order.
				sql = sql
						+ " insert into  "
						+ ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN
						+ " (TAC, trmnl_brand, trmnl_style, "
						+ "trmnl_eqpmt_id, source_type, batch_code, serial_number,Status_type,"
						+ " prov, Remark)  select TAC, trmnl_brand, trmnl_style, "
						+ "trmnl_eqpmt_id, '5', '5"+datetime+"'," + "'0','3','"+prov+"' ,"
						+ " '"+reason+"' from "
						+ ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN
						+ " where  trmnl_eqpmt_id = '" + terminalId
						+ "';";
			}
			// inserttac adds one link per TAC with source '3' and the loop index as serial number.
			if ("inserttac".equals(form.getAction())) {
	
				String sql_1 = "insert into "
						+ ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN
						+ " (prov,TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,"
						+ "Source_type,Batch_code,Serial_number,"
						+ "Status_type,Remark ) values('" + prov + "','";
				for (int i = 0; i < form.getTacArr().size(); i++) {
					String sql1 = sql_1 + form.getTacArr().get(i) + "','"
							+ form.getTradeMarkID() + "','"
							+ form.getDeviceType() + "','" + terminalId +
							"','3','3"+datetime+"',"+i+",'3','"+reason+"');";
					
					sql = sql + "  " + sql1;
				}
			}
		}
		

		try {

			stat = conn.createStatement();

			// All statements go in one executeUpdate; for multi-statement text the count returned
			// comes from the driver. If the action matched none of the branches, sql is still
			// empty here.
			result = stat.executeUpdate(sql);
		
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}

	}

	/**
	 * Bulk import: tacArr and terminalArr hold InsertTacBatchForm rows, and the two maps give the
	 * brand and the style for each terminal id. TAC links are written first, then attribute rows,
	 * both as parameter batches, then a stored procedure is called with batch code "7"+datetime
	 * and source '7'. Returns 0 on success; a procedure failure is rethrown wrapped, while
	 * failures in the batch inserts propagate unwrapped.
	 */
	public int insertTacBatchProp(Connection conn, ArrayList terminalArr,
			ArrayList tacArr, HashMap tradeMarkArr, HashMap deviceTypeArr,
			String proposer, String prov) throws Exception {

		int result = 0;

		Statement stat = null;
		String sqlTac = "";
		String sqlTerminal = "";

		SimpleDateFormat bartDateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		// There is no one-second wait here, unlike the other two methods.
		String datetime = bartDateFormat.format(new Date());

		// A null proposer is replaced by a fixed placeholder text; either way the value passes
		// through UnicodeToUTF8 before being stored in lf.
		if (proposer == null) {
			proposer = Utilities.UnicodeToUTF8("\u672a\u77e5");
		} else {
			proposer = Utilities.UnicodeToUTF8(proposer);
		}

		// This method also sets the province in lf.
		lf.setProv(prov);
		lf.setEnt_date(datetime);
		lf.setSource_type("7");
		lf.setBatch_code("7"+datetime);	
		lf.setData_type("2");
		lf.setProposer( proposer);
		
		// Quantity counts the entries in the brand map, so it is one per terminal id, not one per
		// TAC or attribute row.
		lf.setQuantity(tradeMarkArr.size());

		// Holds the brand-plus-style key of the previous row; it is shared by both loops below.
		String old_tradeMark = "";
		int serialNoTac = 0;
		PreparedStatement perstmtTac = conn
				.prepareStatement("insert into "
						+ ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN
						+ "(prov,TAC,Trmnl_Brand,trmnl_eqpmt_id,Trmnl_style,Source_type,Batch_code,Serial_number, Status_type,Remark ) values(?,?,?,?,?,?,?,?,?,?)");
		// Batch flush threshold multiplier; see the check inside the loop.
		int k = 1;
		for (int i = 0; i < tacArr.size(); i++) {
			InsertTacBatchForm form = (InsertTacBatchForm) tacArr.get(i);

			String trmnl_eqmnt_id = form.getTrmnl_eqmnt_id();
			String imeiTac = form.getImeitac();
			// A terminal id missing from a map yields null for its brand or style.
			String tradeMark = (String) tradeMarkArr.get(trmnl_eqmnt_id);
			String deviceType = (String) deviceTypeArr.get(trmnl_eqmnt_id);

			// The key is compared only with the previous row, so a run restarts whenever two
			// consecutive rows differ in brand or style.
			if (!old_tradeMark.equals(tradeMark + deviceType)) {
				old_tradeMark = tradeMark + deviceType;
				serialNoTac = 0;
			} else {
				serialNoTac = serialNoTac + 1;
			}

			String terminalID = form.getTrmnl_eqmnt_id();

			perstmtTac.setString(1, prov);
			perstmtTac.setString(2, imeiTac);
			perstmtTac.setString(3, Utilities.UnicodeToUTF8(tradeMark));
			perstmtTac.setString(4, terminalID);
			perstmtTac.setString(5, Utilities.UnicodeToUTF8(deviceType));
			perstmtTac.setString(6, "7");
			perstmtTac.setString(7, "7"+datetime);
			// The serial number is the overall list index, running from 0 to n-1 across the whole
			// batch regardless of brand or style.
			perstmtTac.setString(8, String.valueOf(i));
			perstmtTac.setString(9, "3");
			// The remark is an empty string for every bulk row.
			perstmtTac.setString(10, "");

			perstmtTac.addBatch();
			// Sends the queued rows once i passes k*1000: the first send happens at i=1001 with
			// 1002 rows, then k becomes 2 and the next send is at i=2001 with 1000 rows. The
			// executeBatch after the loop sends whatever remains.
			if (i > k * 1000) {
				k = k + 1;
				perstmtTac.executeBatch();
			}
		}
		// Whether the two batches and the procedure commit together depends on the connection's
		// auto-commit setting, which this method does not change.
		perstmtTac.executeBatch();

		int serialNoTer = 0;
		// Marks that no brand/style change has been seen yet in the attribute loop.
		boolean bl = true;

		PreparedStatement perstmt = conn
				.prepareStatement("insert into "
						+ ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE
						+ "(prov,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,"
						+ "attrid_id,attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,Status_type,Remark ) values(?,?,?,?,?,?,?,?,?,?,?,?)");
		// Reset so the attribute loop flushes on the same schedule as the TAC loop.
		k = 1;
		for (int i = 0; i < terminalArr.size(); i++) {
			InsertTacBatchForm form = (InsertTacBatchForm) terminalArr.get(i);

			String trmnl_eqmnt_id = form.getTrmnl_eqmnt_id();
			String attrid_id = form.getattrid_id();
			String attr_val = form.getAttr_val();
			String attr_val_des = form.getAttr_val_des();
			String tradeMark = (String) tradeMarkArr.get(trmnl_eqmnt_id);
			String deviceType = (String) deviceTypeArr.get(trmnl_eqmnt_id);

			// Here the serial number counts brand/style runs rather than rows: the first change
			// gives 0 and each later change adds 1. old_tradeMark still holds the last TAC row's
			// key, so if the last TAC key is X and the attribute keys are X, X, Y, Z, the serials
			// come out 0, 0, 0, 1.
			if (!old_tradeMark.equals(tradeMark + deviceType)) {
				old_tradeMark = tradeMark + deviceType;
				if (bl) {
					serialNoTer = 0;
					bl = false;
				} else {
					serialNoTer = serialNoTer + 1;
				}
			}

			String terminalID = form.getTrmnl_eqmnt_id();

			perstmt.setString(1, prov);
			perstmt.setString(2, Utilities.UnicodeToUTF8(tradeMark));
			perstmt.setString(3, Utilities.UnicodeToUTF8(deviceType));
			perstmt.setString(4, terminalID);
			perstmt.setString(5, attrid_id);
			perstmt.setString(6, attr_val);
			// Only the description is converted with UnicodeToUTF8; attrid_id and attr_val are
			// bound as given.
			perstmt.setString(7, Utilities.UnicodeToUTF8(attr_val_des));
			perstmt.setString(8, "7");
			perstmt.setString(9, "7"+datetime);
			perstmt.setString(10, String.valueOf(serialNoTer));
			perstmt.setString(11, "3");
			perstmt.setString(12, "");

			perstmt.addBatch();
			if (i > k * 1000) {
				k = k + 1;
				perstmt.executeBatch();
			}
		}
		perstmt.executeBatch();

		System.out
				.println("call aiptemp.IMEI_check_data(07)");
		int errTotal = 0;
		try {
			// After both batches, calls the procedure with the batch code and source '7', so the
			// rows it acts on must already have been sent by the executeBatch calls above.
			PreparedStatement cstmt1 = 
					conn.prepareStatement("call aiptemp.IMEI_cmp_data('7"+datetime+"','7')");
			cstmt1.executeUpdate();
		
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new Exception(ex);
		}
	}
}
