/*
 * Builds SQL strings for a device-profile store and turns the result rows back into
 * TerminalPropForm objects. The profile table holds one row per device attribute, so queries pivot
 * those rows per trmnl_eqpmt_id, filter and page the pivoted set, then join back to every
 * attribute row, left-joined to an enum code table. genSQL is the shared filter builder that
 * setTotalRow, QueryTerminalList and QueryDetail splice into their statements. setFormValue maps a
 * single attribute row onto a form. QueryTerminalList and QueryDetail call it once per row,
 * merging all rows of one device into one form. Every query method takes a connection from
 * getC3p0Con and hands it to Db.close in finally.
 */
package com.jalnovia.imei.query;

import com.jalnovia.imei.ImeiConstant;
import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.util.Utilities;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryDB {

	/**
	 * Created when the class loads, so getInstance returns this object; the constructor is public,
	 * so callers may also build their own instances.
	 */
	private static QueryDB db = new QueryDB();

	/**
	 * 构造方法
	 */
	public QueryDB(){}

	/**
	 * 获取类实例
	 * @return
	 */
	public static QueryDB getInstance(){
		// Lazily recreates the shared instance only if the static field has become null.
		if(db == null)
		{
			db = new QueryDB();
		}
		return db;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 * @param value 拼入SQL的值
	 * @return 转义后的值，null 保持为 null
	 */
	private static String escapeSql(Object value){
		// Doubles each single quote so the value stays inside a quoted SQL literal, e.g. it's
		// becomes it''s. A null result concatenated into SQL becomes the text null.
		return value == null ? null : value.toString().replace("'", "''");
	}

	/**
	 * 参数表单设置
	 * @param rs 结果记录
	 * @param form 参数表单
	 * @return TerminalPropForm
	 */
	public TerminalPropForm setFormValue(ResultSet rs,  TerminalPropForm form) {

		// Reads attrid_id on each test and stores the row in the one field pair whose constant it
		// equals exactly. Rows with an unmatched attrid_id leave the form unchanged.
		try{
			//终端类型
			if(rs.getString("attrid_id").equals(ImeiConstant.terminalTypeAtt))
			{
				// This test stands alone, and the trade-mark test below starts a separate else-if
				// chain, so a terminal-type row is still compared against that chain.
				form.setTerminalType(Utilities.UnicodeToGBK(rs.getString("attr_enum_val")));
				form.setTerminalTypeCd(rs.getString("attr_val"));
			}
			//商标
			if(rs.getString("attrid_id").equals(ImeiConstant.tradeMark)){
				form.setTradeMark(Utilities.UnicodeToGBK(rs.getString("attr_enum_val")));
				form.setTradeMarkID(rs.getString("attr_val"));
			}
			//网络频段
			else if(rs.getString("attrid_id").equals(ImeiConstant.netFrequencyAtt)){
				form.setNetFrequency(rs.getString("attr_enum_val"));
				form.setNetFrequencyCd(rs.getString("attr_val"));
			}
			//屏幕参数
			else if(rs.getString("attrid_id").equals(ImeiConstant.screenParaAtt)){
				form.setScreenPara(rs.getString("attr_enum_val"));
				form.setScreenParaCd(rs.getString("attr_val"));
			}
			//颜色深度
			else if(rs.getString("attrid_id").equals(ImeiConstant.colorDegreeCdAtt)){
				form.setColorDegree(rs.getString("attr_enum_val"));
				form.setColorDegreeCd(rs.getString("attr_val"));
			}
			//载频
			else if(rs.getString("attrid_id").equals(ImeiConstant.carrierFrequencyCdAtt)){
				form.setCarrierFrequency(rs.getString("attr_enum_val"));
				form.setCarrierFrequencyCd(rs.getString("attr_val"));
			}

			//是否定制机
			else if(rs.getString("attrid_id").equals(ImeiConstant.isCustomizeCdAtt)){
				form.setIsCustomize(rs.getString("attr_enum_val"));
				form.setIsCustomizeCd(rs.getString("attr_val"));
			}
			//支持网络模式
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.netModeCdAtt)){
				form.setNetMode(rs.getString("attr_enum_val"));
				form.setNetModeCd(rs.getString("attr_val"));
			}
			//和弦数
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.chordNumCdAtt)){
				form.setChordNum(rs.getString("attr_enum_val"));
				form.setChordNumCd(rs.getString("attr_val"));
			}
			//操作系统OS
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.osCdAtt)){
				form.setOs(rs.getString("attr_enum_val"));
				form.setOsCd(rs.getString("attr_val"));
			}
			//浏览器WAP
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.wapCdAtt)){
				form.setWap(rs.getString("attr_enum_val"));
				form.setWapCd(rs.getString("attr_val"));
			}
			//GPRS
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.gprsCdAtt)){
				// GPRS keeps only the code column; there is no enum display value to store.
				form.setGprs(rs.getString("attr_val"));
			}
			//摄像头
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.camerasCdAtt)){
				form.setCamera(rs.getString("attr_enum_val"));
				form.setCameraCd(rs.getString("attr_val"));
			}
			//JavaVersion
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.javaVersionCdAtt)){
				form.setJavaVersion(rs.getString("attr_enum_val"));
				form.setJavaVersionCd(rs.getString("attr_val"));
			}
			//连接方式
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.connectModeCdAtt)){
				form.setConnectMode(rs.getString("attr_enum_val"));
				form.setConnectModeCd(rs.getString("attr_val"));
			}
			//收音机
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.radioCdAtt)){
				form.setRadio(rs.getString("attr_enum_val"));
				form.setRadioCd(rs.getString("attr_val"));
			}
			//媒体类型
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.mediaTypeCdAtt)){
				form.setMediaType(rs.getString("attr_enum_val"));
				form.setMediaTypeCd(rs.getString("attr_val"));
			}
			//媒体格式
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.mediaFormatCdAtt)){
				form.setMediaFormat(rs.getString("attr_enum_val"));
				form.setMediaFormatCd(rs.getString("attr_val"));
			}
			//颜色选择
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.ChooseColorAtt)){
				// These attributes take their text from attr_val_desc rather than from the joined
				// enum value.
				form.setChooseColor(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));
			}
			//UA轮廓
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.uAprofileCdAtt)){
				form.setUAprofile(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));
			}
			//内存
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.memoryCdAtt)){
				form.setMemory(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));
			}
			//手写输入
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.handInputCdAtt)){
				form.setHandInput(rs.getString("attr_val"));
			}
			//彩信
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.mmsCdAtt)){
				form.setMms(rs.getString("attr_val"));
			}
			//USSD
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.ussdCdAtt)){
				form.setUssd(rs.getString("attr_val"));
			}
			//POC
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.pocCdAtt)){
				form.setPoc(rs.getString("attr_val"));
			}
			//Wlan
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.wlanCdAtt)){
				form.setWlan(rs.getString("attr_val"));
			}
			//流媒体
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.streamMediaCdAtt)){
				form.setStreamMedia(rs.getString("attr_val"));
			}
			//IMPS
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.impsCdAtt)){
				form.setImps(rs.getString("attr_val"));
			}
			//SyncML
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.syncMLCdAtt)){
				form.setSyncML(rs.getString("attr_val"));
			}
			//DRM
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.drmCdAtt)){
				form.setDrm(rs.getString("attr_val"));
			}
			//扬声器
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.speakerCdAtt)){
				form.setSpeaker(rs.getString("attr_val"));
			}
			//款式
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.styleCdAtt)){
				form.setStyle(rs.getString("attr_enum_val"));
				form.setStyleCd(rs.getString("attr_val"));
			}
			//EDGE
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.edgeCdAtt)){
				form.setEdge(rs.getString("attr_val_desc"));
			}
			//gps
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.gpsCdAtt)){
				form.setGps(rs.getString("attr_val_desc"));
			}
			//manufacturer
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.producerCdAtt)){
				form.setProducer(rs.getString("attr_val_desc"));
			}
			//机型名称
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.deviceTypeCdAtt)){
				String deviceTypeDesc=rs.getString("attr_val_desc");

				// Only the device-type branch checks for null before converting; a null
				// description is stored as null.
				if(deviceTypeDesc!=null){
					deviceTypeDesc=Utilities.UnicodeToGBK(deviceTypeDesc);

				}
				form.setDeviceType(deviceTypeDesc);
			}
			//上市日期
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.startDateCdAtt)){
				form.setStartDate(rs.getString("attr_val_desc"));
			}
			//注销日期
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.endDateCdAtt)){
				form.setEndDate(rs.getString("attr_val_desc"));
			}
			//状态
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.stateCdAtt)){
				form.setState(rs.getString("attr_val"));
			}
			//入库时间
			else if(rs.getString("attrid_id")
					.equals(ImeiConstant.inputDatabaseTimeCdAtt)){
				form.setInputDatabaseTime(rs.getString("attr_val_desc"));
			}
		}catch(Exception e){}

		// Any exception thrown above, such as a null attrid_id reaching equals, is swallowed. The
		// form then comes back with whatever fields were set before the failure.
		return form;
	}

	/**
	 * 设置总条数
	 * @param TerminalPropForm form
	 * @return void
	 */
	public void setTotalRow(TerminalPropForm form) {

		Connection con = null;
		Statement stat = null;
		ResultSet rs = null;

		String sql = "";
		// The query type picks the shape of the count. It must be non-null, because equals is
		// called on it outside the try. The brand branch pivots each device into one row with
		// attr_val and attr_val_desc columns, which genSQL's trim(attr_val) and
		// trim(attr_val_desc) filters then test, matching the list query.
		if(form.getQueryType().equals("queryTypeBrandOrDevice")){
			// brand and model are filtered on the pivoted rows, as the list query does
			sql = "select count(distinct trmnl_eqpmt_id) as totalRow from (select trmnl_eqpmt_id, max(case attrid_id when 006010 then attr_val else null end) attr_val,"
					+ " max(case attrid_id when 006002 then attr_val_desc else null end) attr_val_desc from " + ImeiConstant.TABLE_DEVICE_PROFILE + " group by 1) b where 1=1 " + genSQL(form);
		}else if(! form.getQueryType().equals("queryTypeTerminalProp")){
			// Other non-property types filter the raw attribute rows. genSQL's fragment starts
			// with and, so it follows where 1=1 directly.
			sql = "select count(distinct trmnl_eqpmt_id) as totalRow from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where 1=1 " + genSQL(form);
		}else{
			// In property mode genSQL returns a complete intersect query rather than a fragment,
			// so it is wrapped as a derived table and its device ids are counted.
			sql = "select count(distinct trmnl_eqpmt_id) as totalRow from (" +  genSQL(form) + ") a" ;
		}

		try{
			con = Db.getC3p0Con();
			stat = con.createStatement();
			rs = stat.executeQuery(sql);

			// A count query yields one row. totalRow is stored as the string the driver returns.
			if(rs.next()){
				form.setTotalRow(rs.getString("totalRow"));
			}
		}catch(Exception e){
           // Failures are only printed, so the form's previous totalRow stays in place.
           e.printStackTrace();
		}finally{
			Db.close(con, stat, rs);
		}
	}

	/**
	 * SQL语句设置
	 * @param TerminalPropForm form
	 * @return String
	 */
	private String genSQL(TerminalPropForm form){

		// Returns one of two shapes. For queryTypeTerminalProp it returns a standalone intersect
		// query. For any other type it returns a sequence of and-clauses, possibly empty, meant to
		// follow where 1=1.
		String sql = "";

		//详细信息
		if("detailprop".equals(form.getAction()) && ! "".equals(form.getTerminalID()) && form.getTerminalID() != null){
			// The detail, delete and update branches add the same id filter. Because getAction
			// returns one value, at most one of them fires.
			sql +=  "and trmnl_eqpmt_id ='" +  escapeSql(form.getTerminalID()) + "'";
		}
		//删除
		if("deleteprop".equals(form.getAction()) && ! "".equals(form.getTerminalID()) && form.getTerminalID() != null){
			sql = sql +"and trmnl_eqpmt_id ='" + escapeSql(form.getTerminalID()) +"'";
		}
		//更新
		if("updateprop".equals(form.getAction()) && ! "".equals(form.getTerminalID()) && form.getTerminalID() != null){
			sql = sql +"and trmnl_eqpmt_id ='" + escapeSql(form.getTerminalID()) +"'";
		}

		//tac
		if("queryTypeTacOrImei".equals(form.getQueryType()) && ! "".equals(form.getTac())  && form.getTac() != null ){
			// The TAC must be at least six characters or substring throws. For tac 35123456789
			// this opens tac like '351234% with the closing quote still pending.
			sql = sql +" and trmnl_eqpmt_id in (select trmnl_eqpmt_id from " + ImeiConstant.TABLE_TAC_RLTN +" where  tac like '" + escapeSql(form.getTac().substring(0,6)) +"%";

			// With eight or more characters it also requires an exact match on the first eight.
			// For the example above this gives '351234%' and tac = '35123456'.
			if(form.getTac().length() >= 8)
			{
				sql = sql +"' and tac = '" + escapeSql(form.getTac().substring(0,8));
			}

			// Closes whichever literal is still open and the in-subquery.
			sql = sql + "') ";

		}

		//设置品牌
		if(("queryTypeBrandOrDevice").equals(form.getQueryType())){
			String deviceType = form.getDeviceType();
			String tradeMarkID = form.getTradeMarkID();

			// Blank or null trade-mark and device-type values add no filter, so a brand query with
			// neither set matches every pivoted device.
			if((tradeMarkID != null) &&  (! tradeMarkID.equals(""))){
				sql = sql + "  and trim(attr_val) = '" + escapeSql(tradeMarkID) +"' ";
			}

			if((deviceType != null) &&  (! deviceType.equals(""))){
				sql = sql + " and trim(attr_val_desc) = '"+ escapeSql(deviceType) + "' ";
			}

		}

		// Each checked attribute whose form value is non-null adds a select of device ids having
		// that attribute. intersect keeps only devices that satisfy every selected condition.
		if( (form.getQueryType() != null) && form.getQueryType().equals("queryTypeTerminalProp") ){

			// The order of queryTypecheckArr sets the order of the intersect segments; the result
			// set does not depend on it.
			for(int i=0;i< form.getQueryTypecheckArr().size(); i++){

				//queryTypecheckArr  获取选择记录中的数值
				String attribute = (String)form.getQueryTypecheckArr().get(i);

				//选择poc，拼接sql
				if(attribute.equals(ImeiConstant.pocCdAtt)){

					// A null value skips the attribute even when it is checked. An empty string
					// keeps the segment with no value filter, so it matches any device that has
					// the attribute at all.
					if(form.getPoc() != null){
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.pocCdAtt +"'" ;
						//poc不为空串时按值过滤
						if(!form.getPoc().equals("")){
							// getPoc already returns a String here, so toString does not change
							// the value.
							sql = sql + " and  attr_val = '" + escapeSql(form.getPoc().toString()) +"'" ;
						}
						sql = sql +" intersect ";
					}

				}
				//选择gprs，拼接sql
				if(attribute.equals(ImeiConstant.gprsCdAtt)){
					if(form.getGprs() != null){
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.gprsCdAtt +"'" ;
						if(!form.getGprs().equals("")){
							sql = sql + " and  attr_val = '" + escapeSql(form.getGprs().toString()) +"'" ;
						}
						sql = sql +" intersect ";
					}
				}
				//选择ussd，拼接sql
				if(attribute.equals(ImeiConstant.ussdCdAtt)){
					if(form.getUssd() != null){
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.ussdCdAtt +"'" ;
						if(!form.getUssd().equals("")){
							sql = sql + " and  attr_val = '" + escapeSql(form.getUssd().toString()) +"'" ;
						}
						sql = sql +" intersect ";
					}
				}
				//选择StreamMedia，拼接sql
				if(attribute.equals(ImeiConstant.streamMediaCdAtt)){
					if(form.getStreamMedia() != null){
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.streamMediaCdAtt +"'" ;
						if(!form.getStreamMedia().equals("")){
							sql = sql + " and  attr_val = '" + escapeSql(form.getStreamMedia().toString()) +"'" ;
						}
						sql = sql +" intersect ";
					}
				}
				//选择WapCd，拼接sql
				if(attribute.equals(ImeiConstant.wapCdAtt)){
					if(form.getWapCd() != null){
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.wapCdAtt +"'" ;
						// WAP takes a list of codes, and an empty first entry means no value
						// filter. Codes a and b produce attr_val in ( 'a' , 'b' ,, after which the
						// next line drops the final comma and closes the list.
						if(form.getWapCd().size() > 0 && !form.getWapCd().get(0).equals("") && form.getWapCd().get(0) != null){
							sql = sql + " and  attr_val in ( ";
							for(int k=0; k<form.getWapCd().size(); k++){
								sql = sql + " '" + escapeSql(form.getWapCd().get(k)) +"' ,";
							}
							// Removes the one trailing comma left by the loop before closing the
							// parenthesis.
							sql = sql.substring(0, sql.length()-1) + " )";
						}
						sql = sql +" intersect ";
					}

				}
				//选择mms，拼接sql
				if(attribute.equals(ImeiConstant.mmsCdAtt)){

					if(form.getMms() != null){
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.mmsCdAtt +"'" ;
						if(!form.getMms().equals("")){
							sql = sql + " and  attr_val = '" + escapeSql(form.getMms().toString()) +"'" ;
						}
						sql = sql +" intersect ";
					}

				}
				//选择Imps，拼接sql
				if(attribute.equals(ImeiConstant.impsCdAtt)){

					if(form.getImps() != null){
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.impsCdAtt +"'" ;
						if(!form.getImps().equals("")){
							sql = sql + " and  attr_val = '" + escapeSql(form.getImps().toString()) +"'" ;
						}
						sql = sql +" intersect ";
					}
				}
				//选择edge，拼接sql
				if(attribute.equals(ImeiConstant.edgeCdAtt)){
					if(form.getEdge() != null){
						// EDGE and GPS compare attr_val_desc, matching setFormValue, which reads
						// those two attributes from that column.
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.edgeCdAtt +"'" ;
						if(!form.getEdge().equals("")){
							sql = sql + " and  attr_val_desc= '" + escapeSql(form.getEdge().toString()) +"'" ;
						}
						sql = sql +" intersect ";
					}


				}
				//选择gps，拼接sql
				if(attribute.equals(ImeiConstant.gpsCdAtt)){

					if(form.getGps() != null){
						sql  = sql + "select trmnl_eqpmt_id from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.gpsCdAtt +"'" ;
						if(!form.getGps().equals("")){
							sql = sql + " and  attr_val_desc= '" + escapeSql(form.getGps().toString()) +"'" ;
						}
						sql = sql +" intersect ";
					}
				}

			}
			//去掉末尾的 " intersect "
			sql = sql.substring(0,sql.length()-10);

			// The substring just above drops the last ten characters, the word intersect and its
			// trailing space, and keeps the space before it. This expects at least one segment to
			// have been appended; an empty string makes substring throw.
			return sql;
		}

		// For non-property types this is the and-clause string, which is empty when no filter
		// applied.
		return sql;
	}

	/**
	 * 查询终端列表
	 * @param TerminalPropForm form
	 * @return List
	 */
	public List QueryTerminalList(TerminalPropForm form) throws Exception {
		// All three branches build the same outer shape. t holds every attribute row with its enum
		// display value. d holds the device ids of one page, filtered and ranked on their pivoted
		// columns. The two are joined on trmnl_eqpmt_id, so each device in the page returns all of
		// its attribute rows.
		List list = new ArrayList();
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql = "";
		//设置品牌
		if( (form.getQueryType() != null ) &(form.getQueryType().equals("queryTypeBrandOrDevice"))) {
			// sel, qualify and the rank(expr) forms below belong to the database's SQL dialect and
			// are passed to the driver unchanged.
			sql += " sel t.*,d.orderr  from  " ;
			sql += " (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd,   ";
			// tt gives the padded 006010 attribute its own attr_val as a sort key and gives every
			// other row a high constant, so that attribute's row sorts ahead of the rest of the
			// device's rows.
			sql += " case  when a.attrid_id='006010          ' then  a.attr_val else '9999999999999999' end tt " ;
			sql += " from "  + ImeiConstant.TABLE_DEVICE_PROFILE + "  a " ;
			sql += "left outer join ";
			sql += ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE + " b ";
			sql += " on a.attr_val = b.attr_enum_val_cd  ";
			// The unknown test sits in the ON clause of a left join, so rows described as unknown
			// are kept but get null enum columns.
			sql += " and a.attr_val_desc <> 'unknown' ) t , " ;
			// Brand filters from genSQL apply to the pivoted b table, whose columns match the
			// names used in the and-clauses.
			sql += " ( select  trmnl_eqpmt_id,attr_val, rank(attr_val_desc) orderr  from ";
			sql += "(select trmnl_eqpmt_id,attr_val, attr_val_desc from (select distinct(trmnl_eqpmt_id),";
			sql += " max(case attrid_id when 006010 then attr_val else null end)  attr_val," ;
			sql += " max(case attrid_id when 006002 then attr_val_desc else null end) attr_val_desc " ;
			sql += "  from " + ImeiConstant.TABLE_DEVICE_PROFILE + "  group by 1 ) b ";
			sql += " where 1= 1 " + genSQL(form) + " ) a  " ;
			// Keeps ranks from getBeginRow inclusive to getEndRow exclusive. If those returned 11
			// and 21, devices ranked 11 through 20 would remain. Ties are broken on device id.
			sql +="  qualify   rank(a.attr_val_desc ASC,a.attr_val,a.trmnl_eqpmt_id ASC)>=" + Utilities.getBeginRow(form.getPageSize(),form.getPageNo());
			sql +=" and rank(a.attr_val_desc ASC, a.attr_val,a.trmnl_eqpmt_id ASC)< " + Utilities.getEndRow(form.getPageSize(),form.getPageNo()) + " ) d ";
			// List order follows the first row of each device, because the grouping loop appends a
			// form only when it first sees an id.
			sql +=" where  t.trmnl_eqpmt_id =d.trmnl_eqpmt_id  order by  tt  asc, orderr desc ";

		}
		else if((( form.getQueryType()) != null ) &(form.getQueryType().equals("queryTypeTerminalProp"))){
			//queryType==queryTypeTerminalProp
			for(int i=0;i< form.getQueryTypecheckArr().size(); i++){
				//queryTypecheckArr  获取选择记录中的数值
				String attribute = (String)form.getQueryTypecheckArr().get(i);
				//选择poc，拼接sql
				if(attribute.equals(ImeiConstant.pocCdAtt)){
					if(form.getPoc() != null){
						sql += "select trmnl_eqpmt_id  from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.pocCdAtt +"'" ;
						if(!form.getPoc().equals("")){
							sql +=" and  attr_val = '" + escapeSql(form.getPoc().toString()) +"'" ;
						}
						sql +=" intersect ";
					}

				}
				//选择gprs，拼接sql
				if(attribute.equals(ImeiConstant.gprsCdAtt)){
					if(form.getGprs() != null){
						sql += "select trmnl_eqpmt_id   from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.gprsCdAtt +"'" ;
						if(!form.getGprs().equals("")){
							sql +=" and  attr_val = '" + escapeSql(form.getGprs().toString()) +"'" ;
						}
						sql +=" intersect ";
					}


				}
				//选择ussd，拼接sql
				if(attribute.equals(ImeiConstant.ussdCdAtt)){

					if(form.getUssd() != null){
						sql += "select trmnl_eqpmt_id   from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.ussdCdAtt +"'" ;
						if(!form.getUssd().equals("")){
							sql +=" and  attr_val = '" + escapeSql(form.getUssd().toString()) +"'" ;
						}

						sql +=" intersect ";
					}

				}
				//选择StreamMedia，拼接sql
				if(attribute.equals(ImeiConstant.streamMediaCdAtt)){

					if(form.getStreamMedia() != null){
						sql += "select trmnl_eqpmt_id   from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.streamMediaCdAtt +"'" ;
						if(!form.getStreamMedia().equals("")){
							sql +=" and  attr_val = '" + escapeSql(form.getStreamMedia().toString()) +"'" ;
						}

						sql +=" intersect ";
					}
				}
				//选择Wap，拼接sql
				if(attribute.equals(ImeiConstant.wapCdAtt)){
					if(form.getWapCd() != null){
						sql += "select trmnl_eqpmt_id    from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.wapCdAtt +"'" ;
						if(form.getWapCd().size() >0 && !form.getWapCd().get(0).equals("") && form.getWapCd().get(0) != null){
							sql +=" and  attr_val in ( ";
							for(int k=0;k<form.getWapCd().size(); k++){
								sql +=" '" + escapeSql(form.getWapCd().get(k)) +"' ,";
							}
							sql = sql.substring(0, sql.length()-1);
							sql += " )";
						}
						sql +=" intersect ";
					}

				}
				//选择mms，拼接sql
				if(attribute.equals(ImeiConstant.mmsCdAtt)){

					if(form.getMms() != null){
						sql += "select trmnl_eqpmt_id    from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.mmsCdAtt +"'" ;
						if(!form.getMms().equals("")){
							sql +=" and  attr_val = '" + escapeSql(form.getMms().toString()) +"'" ;
						}
						sql +=" intersect ";
					}
				}
				//选择Imps，拼接sql
				if(attribute.equals(ImeiConstant.impsCdAtt)){

					if(form.getImps() != null){
						sql += "select trmnl_eqpmt_id    from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.impsCdAtt +"'" ;
						if(!form.getImps().equals("")){
							sql +=" and  attr_val = '" + escapeSql(form.getImps().toString()) +"'" ;
						}
						sql +=" intersect ";
					}

				}
				//选择edge，拼接sql
				if(attribute.equals(ImeiConstant.edgeCdAtt)){

					if(form.getEdge() != null){
						sql += "select trmnl_eqpmt_id    from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.edgeCdAtt +"'" ;
						if(!form.getEdge().equals("")){
							sql +=" and  attr_val_desc= '" + escapeSql(form.getEdge().toString()) +"'" ;
						}
						sql +=" intersect ";
					}

				}
				//选择gps，拼接sql
				if(attribute.equals(ImeiConstant.gpsCdAtt)){

					if(form.getGps() != null){
						sql +=  "select trmnl_eqpmt_id   from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where attrid_id = '" + ImeiConstant.gpsCdAtt +"'" ;
						if(!form.getGps().equals("")){
							sql +=" and  attr_val_desc= '" + escapeSql(form.getGps().toString()) +"'" ;
						}

						sql +=" intersect ";
					}

				}
			}
			//去掉末尾的 " intersect "
			sql = sql.substring(0,sql.length()-10);

			// The property branch repeats genSQL's intersect construction inline, then wraps it as
			// aa. It is joined to the per-device pivot to obtain sort columns before ranking.
			String sqlt = "";
			sqlt += " sel t.*,d.orderr from " ;
			sqlt += " (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd, " ;
			sqlt += " case  when a.attrid_id='006010          ' then  a.attr_val else '9999999999999999' end tt ";
			sqlt += "from "  + ImeiConstant.TABLE_DEVICE_PROFILE + "  a " ;
			sqlt += "left outer join ";
			sqlt += ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE + " b ";
			sqlt += " on a.attr_val = b.attr_enum_val_cd  ";
			sqlt += " and a.attr_val_desc <> 'unknown' ) t ," ;
			// attrvalorder is computed here, but only orderr is selected out of d.
			sqlt += " (select  a.trmnl_eqpmt_id ,a.attr_val ,rank( a.attr_val)  attrvalorder, rank(a.attr_val_desc) orderr  from ( ";
			sqlt += "   select  aa.trmnl_eqpmt_id ,b.attr_val   ,b.attr_val_desc  ";
			sqlt += "  from ( " ;
			// The intersect query supplies only device ids; the filtered attributes themselves are
			// not returned by it.
			sqlt += sql ;
			sqlt += " )aa , " ;
			sqlt += " (select  distinct(trmnl_eqpmt_id), ";
			sqlt += " max(case attrid_id when 006010 then attr_val else null end) attr_val," ;
			sqlt += " max(case attrid_id when 006002 then attr_val_desc else null end) attr_val_desc ";
			sqlt += " from " + ImeiConstant.TABLE_DEVICE_PROFILE + " group by 1 ";
			sqlt += "  ) b where aa. trmnl_eqpmt_id= b. trmnl_eqpmt_id ";
			sqlt += ")  a  ";
			sqlt +="  qualify   rank(a.attr_val asc,a.attr_val_desc,a.trmnl_eqpmt_id)>=" + Utilities.getBeginRow(form.getPageSize(),form.getPageNo());
			sqlt +=" and rank(a.attr_val asc,a.attr_val_desc,a.trmnl_eqpmt_id)< " + Utilities.getEndRow(form.getPageSize(),form.getPageNo()) + " ) d ";
			// This branch orders orderr ascending, while the brand and default branches order it
			// descending.
			sqlt +=" where  t.trmnl_eqpmt_id =d.trmnl_eqpmt_id   order by   tt asc, orderr asc ";

			sql = sqlt ;
		}
		else {
			// Default branch, used for TAC and other queries. genSQL's and-clauses filter the raw
			// attribute rows before the pivot. A TAC filter therefore keeps every row of a
			// matching device, because it tests the device id.
			sql += " sel t.*,d.orderr from " ;
			sql += " (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd," ;
			sql += "case  when a.attrid_id='006010          ' then  a.attr_val else '9999999999999999' end tt from "  + ImeiConstant.TABLE_DEVICE_PROFILE + "  a " ;
			sql += "left outer join ";
			sql += ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE + " b ";
			sql += " on a.attr_val = b.attr_enum_val_cd  ";
			sql += " and a.attr_val_desc <> 'unknown' ) t ," ;
			sql += " ( select  trmnl_eqpmt_id ,attr_val,rank(attr_val_desc) orderr from  ";
			sql += " ( select  distinct(trmnl_eqpmt_id), ";
			sql += " max(case attrid_id when 006010 then attr_val else null end) attr_val,";
			sql += " max(case attrid_id when 006002 then attr_val_desc else null end) attr_val_desc ";
			// The filter runs before group by, so the pivot sees only the rows that pass it.
			sql += " from " + ImeiConstant.TABLE_DEVICE_PROFILE + " where 1 = 1 "+ genSQL(form) +" group by 1) a  ";
			sql +="  qualify   rank(a.attr_val asc,a.attr_val_desc asc ,a.trmnl_eqpmt_id)>=" + Utilities.getBeginRow(form.getPageSize(),form.getPageNo());
			sql +=" and rank(a.attr_val asc,a.attr_val_desc asc ,a.trmnl_eqpmt_id)< " + Utilities.getEndRow(form.getPageSize(),form.getPageNo()) + " ) d ";
			sql +=" where  t. trmnl_eqpmt_id =d. trmnl_eqpmt_id   order by  tt asc,orderr desc   ";



		}

		TerminalPropForm form2 =null;

		try{
			conn = Db.getC3p0Con();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);

			// Rows arrive as many per device. The map keeps one form per id so that later rows add
			// their fields to the form already in the list.
			String new_trmnl_eqpmt_id="";
			form2 = new TerminalPropForm();
			//定义HashMap
			HashMap new_trmnl_eqpmt_id_hash = new HashMap();

			while(rs.next()){

				new_trmnl_eqpmt_id = rs.getString("trmnl_eqpmt_id");

				// For a device seen before, setFormValue mutates the stored form in place. The put
				// stores the same object again.
				if(new_trmnl_eqpmt_id_hash.get(new_trmnl_eqpmt_id) != null)
				{
					//add properties
					form2 = setFormValue(rs,(TerminalPropForm)new_trmnl_eqpmt_id_hash.get(new_trmnl_eqpmt_id));
					new_trmnl_eqpmt_id_hash.put(new_trmnl_eqpmt_id, form2);
				}
				else
				{
					form2 = new TerminalPropForm();
					form2.setTerminalID(new_trmnl_eqpmt_id);
					form2 = setFormValue(rs, form2);
					new_trmnl_eqpmt_id_hash.put(new_trmnl_eqpmt_id,form2);
					// Only new ids are appended, so the list holds each device once, in first-seen
					// order.
					list.add(form2);
				}
			}

			return list;
		}catch(Exception e){
			// Any failure, including a bad statement, is rethrown wrapped in a new Exception after
			// finally releases the resources.
			throw new Exception(e);
		}finally{
			Db.close(conn, stat, rs);
		}
	}

	/**
	 * 查询品牌设备列表
	 * @return ArrayList
	 */
	public ArrayList QueryTrademarkDevicetypeList() throws Exception {
		// Returns a list of lists, one inner list per distinct enum display value. Its first
		// element carries only trade mark and id, and each later element holds one device type
		// with its prov and source_type.
		List TrademarkDevicetype = new ArrayList();
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql = "";

		// device_type is returned as the trimmed type, then ##, then the device id, so two devices
		// of the same type stay distinct.
		sql +=  "select  a.trademarkid trademarkid, a.prov prov,a.source_type source_type,b.attr_enum_val attr_enum_val ,trim(a.device_type)||'##'||a.trmnl_eqpmt_id device_type " ;
		sql +=  " from  ";
		sql +=  " (select  trmnl_eqpmt_id,prov, source_type,max(case attrid_id when 006010 then attr_val else null end) trademarkid ,  " ;
		sql += " max(case attrid_id when 006002 then attr_val_desc else null end) device_type   from  "+ImeiConstant.TABLE_DEVICE_PROFILE+"  group by 1,2,3) a,  " ;
		sql += ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE + " b ";
		// Codes are trimmed on both sides before matching. Devices with a null or empty type are
		// excluded.
		sql += " where trim(a.trademarkid) = trim(b. attr_enum_val_cd) and a.device_type is not null  and a.device_type <>''   ";
		// Grouping on all five columns removes duplicate rows. Ordering by column 4 keeps each
		// display value's rows adjacent, which the grouping loop below relies on.
		sql += " group by 1,2,3,4,5 order by 4,5";

		String oldTrademark = "";
		List deviceType = null;

		try{
			conn = Db.getC3p0Con();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);
			while(rs.next()){
				String tradeMark = rs.getString("attr_enum_val");

				// The first row of a new display value starts a new inner list. Later rows with
				// the same value append to it, so a value that reappeared after another would
				// start a second list.
				if(oldTrademark.equals(tradeMark)){
					TerminalPropForm deviceTypeForm = new TerminalPropForm();
					deviceTypeForm.setDeviceType(Utilities.UnicodeToGBK(rs.getString("device_type")));
					deviceTypeForm.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
					deviceTypeForm.setSourceType(rs.getString("source_type"));
					deviceType.add(deviceTypeForm);

				}else{
					// The row that opens a group gives both the header entry and its own device
					// entry, as the lines below add.
					oldTrademark = tradeMark;
					deviceType = new ArrayList();
					TerminalPropForm deviceTypeForm = new TerminalPropForm();
					deviceTypeForm.setTradeMark(Utilities.UnicodeToGBK(tradeMark));
					deviceTypeForm.setTradeMarkID(rs.getString("trademarkid"));
					// The header form holds only trade mark fields. Callers read device entries
					// from index 1 on.
					deviceType.add(deviceTypeForm);
					TrademarkDevicetype.add(deviceType);

					deviceTypeForm = new TerminalPropForm();
					deviceTypeForm.setDeviceType(Utilities.UnicodeToGBK(rs.getString("device_type")));
					deviceTypeForm.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
					deviceTypeForm.setSourceType(rs.getString("source_type"));
					deviceType.add(deviceTypeForm);

				}
			}
		} catch(Exception e){
			throw new Exception(e);
		} finally{
			Db.close(conn, stat, rs);
		}

		return (ArrayList)TrademarkDevicetype;
	}

	/**
	 * 查询详细信息
	 * @param TerminalPropForm form
	 * @return void
	 */
	public void QueryDetail(TerminalPropForm form) throws Exception {

		// Loads the attribute rows of one page of devices into the caller's form. Each row
		// overwrites terminal id and the matching fields, so the form ends up with the values from
		// the last rows read.
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;

		String sql = "";


		sql += " sel t.* from " ;
		sql += " (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd," ;
		sql += "case  when a.attrid_id='006010          ' then  a.attr_val else '9999999999999999' end tt from "  + ImeiConstant.TABLE_DEVICE_PROFILE + "  a " ;
		sql += "left outer join ";
		sql += ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE + " b ";
		sql += " on a.attr_val = b.attr_enum_val_cd  ";
		sql += " and a.attr_val_desc <> 'unknown' ) t ," ;
		// genSQL's and-clauses, normally the terminal-id filter for detailprop, select the device
		// ids. Paging still applies, so pageSize and pageNo must be set on the form.
		sql += " ( select  trmnl_eqpmt_id  from (select trmnl_eqpmt_id  from " + ImeiConstant.TABLE_DEVICE_PROFILE +" where 1= 1 " + genSQL(form) + " group by trmnl_eqpmt_id ) a ";
		sql +="  qualify   rank(a.trmnl_eqpmt_id)>=" + Utilities.getBeginRow(form.getPageSize(),form.getPageNo());
		sql +=" and rank(a.trmnl_eqpmt_id)< " + Utilities.getEndRow(form.getPageSize(),form.getPageNo()) + " ) d ";
		sql +=" where  t. trmnl_eqpmt_id =d. trmnl_eqpmt_id  ";


		try{
			conn = Db.getC3p0Con();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);
			// Rows from t carry enum values from the left join, which is why setFormValue can read
			// attr_enum_val here too.
			while(rs.next()){
				form.setTerminalID(rs.getString("trmnl_eqpmt_id"));
				form = setFormValue(rs,form);
			}
		}catch(Exception e){
			throw new Exception(e);
		}finally{
			Db.close(conn, stat, rs);
		}

	}

	/**
	 * 查询Tac
	 * @param TerminalPropForm form
	 * @return List
	 */
	public List QueryTacList(TerminalPropForm form)throws Exception{

		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;

		String sql = "";
		//查询详细信息
		if(form.getAction().equals("detailprop")|| form.getAction().equals("deleteprop")){
			// Detail and delete list every TAC row recorded for this terminal id.
			sql = "select * from "+ ImeiConstant.TABLE_TAC_RLTN + " where trmnl_eqpmt_id='" + escapeSql(form.getTerminalID()) +"'";
		}else if( form.getAction().equals("tacnoprop") || form.getAction().equals("updateprop")){
			//查询全型号
			sql = " select b.* from " + ImeiConstant.TABLE_TAC_RLTN +" b, ";
			// For tacnoprop and update, devices are chosen by their pivoted trade-mark id and,
			// when given, their device type. The TAC rows of those devices are then returned.
			sql += " (select  a.trmnl_eqpmt_id from (select trmnl_eqpmt_id , ";
			sql += " max(case attrid_id when 006010 then attr_val else null end) trademarkid , " ;
			sql += " max(case attrid_id when 006002 then attr_val_desc else null end) devicetype  from " + ImeiConstant.TABLE_DEVICE_PROFILE ;
			// The trade-mark literal is left open here. Either the device-type clause or the
			// closing line that follows adds the quote.
			sql += " group by 1 ) a where a.trademarkid='" + escapeSql(form.getTradeMarkID()) ;
			if(((form.getDeviceType() != null)&&(!form.getDeviceType().equals("")))){
				sql += "' and devicetype = '" + escapeSql(form.getDeviceType()) ;
			}
			// Closes the open literal and the derived table, and orders by the table's first
			// column.
			sql += "' ) c  where c.trmnl_eqpmt_id = b.trmnl_eqpmt_id  order by 1;";
		}

		List list = new ArrayList();

		try{
			conn = Db.getC3p0Con();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);
			while(rs.next()){
				String imei_tac =rs.getString("tac");
				// Null and empty TAC values are skipped. The rest are stored trimmed, since the
				// column may be padded.
				if(((imei_tac != null) && (! imei_tac.equals(""))))
				{
                    list.add(imei_tac.trim());
				}

			}
		}catch(Exception e){
			// Clears partial results before rethrowing, although the caller receives no list when
			// the exception propagates.
			list.clear();
			throw new Exception(e);
		}finally{
			Db.close(conn, stat, rs);

		}

		return list;
	}
}
