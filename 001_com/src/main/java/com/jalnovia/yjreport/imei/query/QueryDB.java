/*
 * Builds SQL over a device-profile table, in which each row holds one attribute of one terminal,
 * and runs it to count terminals, page through terminal lists, load one terminal's details, list
 * brands with their device types, and list TAC codes. genSQL turns a TerminalPropForm's action,
 * query type and checked attributes into SQL text, and setTotalRow, QueryTerminalList (in two of
 * its branches) and QueryDetail embed that text in their statements. Because each result row
 * carries a single attribute, setFormValue copies one row into the matching form fields, and
 * callers fold many rows into one form per terminal. Each query method opens its own connection
 * through DBAccess and releases the connection, statement and result set together in finally.
 */
package com.jalnovia.yjreport.imei.query;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.imei.ImeiConstant;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryDB {
	/**
	 * Shared instance handed out by getInstance; the class keeps no per-call state in fields, so
	 * one instance can serve all callers.
	 */
	private   static QueryDB db = new QueryDB();
	
	public static QueryDB getInstance(){
		if(db ==null){
			db = new QueryDB();
		}
		return db;
	}
	
	//转义SQL字符串常量中的单引号
	private static String escapeSql(Object value){
		// Doubles each single quote so the value can sit inside a '...' SQL literal: O'Neil
		// becomes O''Neil. A null value passes through as null, and string concatenation then
		// writes the text null into the SQL.
		return value == null ? null : value.toString().replace("'", "''");
	}
	
	/**
	 * Reads the attrid_id of the current row and copies attr_enum_val, attr_val or attr_val_desc
	 * into the matching pair of fields on the form it was given. The first matching branch wins,
	 * and a row whose id matches no constant leaves the form unchanged. Any exception, such as a
	 * missing column or a null attrid_id, is swallowed, so the form keeps whatever was set before.
	 * The same form object is returned, which lets callers call this once per row and build up one
	 * form across many rows.
	 */
	public TerminalPropForm setFormValue(ResultSet rs,TerminalPropForm form){
		try{
			//设置品牌和cd
			if(rs.getString("attrid_id").equals(ImeiConstant.tradeMark)){
				// The brand name goes through Utilities.UnicodeToGBK, whereas most other enum
				// names below are stored exactly as read.
				form.setTradeMark(Utilities.UnicodeToGBK(rs.getString("attr_enum_val")));
				form.setTradeMarkID(rs.getString("attr_val"));
			}
			//设置网络制式和cd
			else if(rs.getString("attrid_id").equals(ImeiConstant.netFrequencyAtt)){
				form.setNetFrequency(rs.getString("attr_enum_val"));//设置网络制式名字
				form.setNetFrequencyCd(rs.getString("attr_val"));//网络制式cd
			}
			//设置屏幕参数和cd
			else if(rs.getString("attrid_id").equals(ImeiConstant.screenParaAtt)){
				form.setScreenPara(rs.getString("attr_enum_val"));//设置屏幕参数名字
				form.setScreenParaCd(rs.getString("attr_val"));//屏幕参数cd
			}						
			//设置颜色和cd
			else if(rs.getString("attrid_id").equals(ImeiConstant.colorDegreeCdAtt)){
				form.setColorDegree(rs.getString("attr_enum_val"));//颜色名字
				form.setColorDegreeCd(rs.getString("attr_val"));//颜色cd
			}	
			//设置网络频率和cd
			else if(rs.getString("attrid_id").equals(ImeiConstant.carrierFrequencyCdAtt)){
				form.setCarrierFrequency(rs.getString("attr_enum_val"));//网络频率名字
				form.setCarrierFrequencyCd(rs.getString("attr_val"));//网络频率cd
			}			
			//设置是否定制和cd
			else if(rs.getString("attrid_id").equals(ImeiConstant.isCustomizeCdAtt)){
				form.setIsCustomize(rs.getString("attr_enum_val"));//是否定制名字
				form.setIsCustomizeCd(rs.getString("attr_val"));//是否定制cd
			}
			//设置网络模式
			else if(rs.getString("attrid_id").equals(ImeiConstant.netModeCdAtt)){
				form.setNetMode(rs.getString("attr_enum_val"));//网络模式名字
				form.setNetModeCd(rs.getString("attr_val"));//网络模式cd
			}
			//设置和弦音数
			else if(rs.getString("attrid_id").equals(ImeiConstant.chordNumCdAtt)){
				form.setChordNum(rs.getString("attr_enum_val"));//和弦音数名字
				form.setChordNumCd(rs.getString("attr_val"));//和弦音数cd
			}
			//设置操作系统
			else if(rs.getString("attrid_id").equals(ImeiConstant.osCdAtt)){
				form.setOs(rs.getString("attr_enum_val"));//操作系统名字
				form.setOsCd(rs.getString("attr_val"));//操作系统cd
			}
			//设置wap
			else if(rs.getString("attrid_id").equals(ImeiConstant.wapCdAtt)){
				form.setWap(rs.getString("attr_enum_val"));//wap名字
				form.setWapCd(rs.getString("attr_val"));//wapcd
			}
			//设置gprs
			else if(rs.getString("attrid_id").equals(ImeiConstant.gprsCdAtt)){
				// Only attr_val is read here, and the one field holds both the name and the code.
				form.setGprs(rs.getString("attr_val"));//gprs名字和cd
			}
			//设置摄像头
			else if(rs.getString("attrid_id").equals(ImeiConstant.camerasCdAtt)){
				form.setCamera(rs.getString("attr_enum_val"));//摄像头名字
				form.setCameraCd(rs.getString("attr_val"));//摄像头cd
			}
			//设置Java版本
			else if(rs.getString("attrid_id").equals(ImeiConstant.javaVersionCdAtt)){
				form.setJavaVersion(rs.getString("attr_enum_val"));//JAVA版本名字
				form.setJavaVersionCd(rs.getString("attr_val"));//JAVA版本cd
			}
			//连接方式
			else if(rs.getString("attrid_id").equals(ImeiConstant.connectModeCdAtt)){
				form.setConnectMode(rs.getString("attr_enum_val"));//连接方式名字
				form.setConnectModeCd(rs.getString("attr_val"));//连接方式cd
			}
			//设置收音机
			else if(rs.getString("attrid_id").equals(ImeiConstant.radioCdAtt)){
				form.setRadio(rs.getString("attr_enum_val"));//收音机名字
				form.setRadioCd(rs.getString("attr_val"));//收音机cd
			}
			//媒体类型 
			else if(rs.getString("attrid_id").equals(ImeiConstant.mediaTypeCdAtt)){
				form.setMediaType(rs.getString("attr_enum_val"));//媒体类型名字
				form.setMediaTypeCd(rs.getString("attr_val"));//媒体类型cd
			}
			//设置媒体格式
			else if(rs.getString("attrid_id").equals(ImeiConstant.mediaFormatCdAtt)){
				form.setMediaFormat(rs.getString("attr_enum_val"));//媒体格式名称
				form.setMediaFormatCd(rs.getString("attr_val"));//媒体格式cd
			}
			//设置主色
            else if(rs.getString("attrid_id").equals(ImeiConstant.ChooseColorAtt))
            	form.setChooseColor(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));
            //设置UAProfile
            else if(rs.getString("attrid_id").equals(ImeiConstant.uAprofileCdAtt))
            	form.setUAprofile(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));
            //设置内存
            else if(rs.getString("attrid_id").equals(ImeiConstant.memoryCdAtt))
            	form.setMemory(Utilities.UnicodeToGBK(rs.getString("attr_val_desc")));        
            //设置手写
            else if(rs.getString("attrid_id").equals(ImeiConstant.handInputCdAtt))
            	form.setHandInput(rs.getString("attr_val"));
            //设置彩信
            else if(rs.getString("attrid_id").equals(ImeiConstant.mmsCdAtt))
            	form.setMms(rs.getString("attr_val"));
            //设置USSD
            else if(rs.getString("attrid_id").equals(ImeiConstant.ussdCdAtt))
            	form.setUssd(rs.getString("attr_val"));
            //设置POC
            else if(rs.getString("attrid_id").equals(ImeiConstant.pocCdAtt))
            	form.setPoc(rs.getString("attr_val"));
            //设置WLAN
            else if(rs.getString("attrid_id").equals(ImeiConstant.wlanCdAtt))
            	form.setWlan(rs.getString("attr_val"));
            //设置流媒体
            else if(rs.getString("attrid_id").equals(ImeiConstant.streamMediaCdAtt))
            	form.setStreamMedia(rs.getString("attr_val"));
            //设置IMPS
            else if(rs.getString("attrid_id").equals(ImeiConstant.impsCdAtt))
            	form.setImps(rs.getString("attr_val"));
            //设置SyncML
            else if(rs.getString("attrid_id").equals(ImeiConstant.syncMLCdAtt))
            	form.setSyncML(rs.getString("attr_val"));
            //设置DRM
            else if(rs.getString("attrid_id").equals(ImeiConstant.drmCdAtt))
            	form.setDrm(rs.getString("attr_val"));
            //设置扬声器
            else if(rs.getString("attrid_id").equals(ImeiConstant.speakerCdAtt))
            	form.setSpeaker(rs.getString("attr_val"));
            //样式  
            else if(rs.getString("attrid_id").equals(ImeiConstant.styleCdAtt))
            {
            	// Style is the one later branch that takes the enum name together with the code,
            	// like the branches at the top.
            	form.setStyle(rs.getString("attr_enum_val"));//支持3G wap尺寸名字
            	form.setStyleCd(rs.getString("attr_val"));
            }
            //设置设置3G wap尺寸
            else if(rs.getString("attrid_id").equals(ImeiConstant.edgeCdAtt))
            	form.setEdge(rs.getString("attr_val_desc"));
            //设置支持GPS
            else if(rs.getString("attrid_id").equals(ImeiConstant.gpsCdAtt))
            	form.setGps(rs.getString("attr_val_desc"));
            //设置引入厂商
            else if(rs.getString("attrid_id").equals(ImeiConstant.producerCdAtt))
            	form.setProducer(rs.getString("attr_val_desc"));
            //设置设备名称
            else if(rs.getString("attrid_id").equals(ImeiConstant.deviceTypeCdAtt)){
            	// The description is converted only when it is present, so a null description is
            	// stored as null rather than being passed to the conversion.
            	String deviceTypeDesc = rs.getString("attr_val_desc");
            	if(deviceTypeDesc != null){
            		deviceTypeDesc = Utilities.UnicodeToGBK(deviceTypeDesc);
            	}
            	form.setDeviceType(deviceTypeDesc);
            }
            //开始日期
            else if(rs.getString("attrid_id").equals(ImeiConstant.startDateCdAtt))
            	form.setStartDate(rs.getString("attr_val_desc"));
            //结束日期
            else if(rs.getString("attrid_id").equals(ImeiConstant.endDateCdAtt))
            	form.setEndDate(rs.getString("attr_val_desc"));
            //状态
            else if(rs.getString("attrid_id").equals(ImeiConstant.stateCdAtt))
            	form.setState(rs.getString("attr_val"));
            //入库时间
            else if(rs.getString("attrid_id").equals(ImeiConstant.inputDatabaseTimeCdAtt))
            	form.setInputDatabaseTime(rs.getString("attr_val_desc"));
		}catch(Exception e){
		}
		// Returns the same object that was passed in, now updated.
		return form;
	}
	
	/**
	 * Stores in the form the count of distinct terminals that match the form's conditions. For
	 * most query types genSQL returns "and ..." conditions that follow "where 1=1". For
	 * queryTypeTerminalProp it returns a complete intersect query, which therefore has to be
	 * wrapped as a derived table. On failure the stack trace is printed and totalRow is left as it
	 * was.
	 */
	public void setTotalRow(TerminalPropForm form){
		Connection con = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql ="";
		if(!"queryTypeTerminalProp".equals(form.getQueryType())){
			sql = "select count(distinct trmnl_eqpmt_id) as totalRow from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where 1=1 "+genSQL(form);
		}
		else{
			sql = "select count(distinct trmnl_eqpmt_id) as totalRow from ("+genSQL(form)+") a";
		}
		try{
			con = DBAccess.getConn();
			stat = con.createStatement();
			rs=stat.executeQuery(sql);
			if(rs.next()){
				// The count is stored as a string, because the form field takes text.
				form.setTotalRow(rs.getString("totalRow"));
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			DBAccess.freeDB(con,stat,rs);
		}
	}
	
	//根据查询条件返回查询语句
	private String genSQL(TerminalPropForm form){
		// Returns one of two shapes. For the action and TAC or brand query types it returns zero
		// or more fragments, each starting with "and" (or with a space), to add after a "where
		// 1=1". For queryTypeTerminalProp it returns a standalone chain of SELECTs joined by
		// INTERSECT. An empty string means no extra condition.
		String sql = "";
		//终端属性详情where
		if("detailprop".equals(form.getAction())&&!"".equals(form.getTerminalID())&&form.getTerminalID()!=null){
			// "".equals(...) is called on the literal, so it cannot throw on a null id; the null
			// test that follows is what rejects null.
			sql += "and trmnl_eqpmt_id ='"+escapeSql(form.getTerminalID())+"'";
		}
		//刪除终端属性where
		if("deleteprop".equals(form.getAction())&&!"".equals(form.getTerminalID())&&form.getTerminalID()!=null){
			sql += "and trmnl_eqpmt_id ='"+escapeSql(form.getTerminalID())+"'";
		}
		//修改终端属性where
		if("updateprop".equals(form.getAction())&&!"".equals(form.getTerminalID())&&form.getTerminalID()!=null){
			sql += "and trmnl_eqpmt_id ='"+escapeSql(form.getTerminalID())+"'";
		}
		//按IMEI或者TAC查询where
		if("queryTypeTacOrImei".equals(form.getQueryType())&&!"".equals(form.getTac())&&form.getTac()!=null){
		// Matches on the first six characters of the TAC and, when there are at least eight, also
		// on the first eight. Input shorter than six characters makes substring throw. Example:
		// 12345678901 gives tac = '123456' or tac = '12345678'. A 7-character input gives only the
		// 6-character test.
		sql += " and trmnl_eqpmt_id in (select trmnl_eqpmt_id from "+ImeiConstant.TABLE_TAC_RLTN+" where  tac = '"+escapeSql(form.getTac().substring(0, 6));
		if(form.getTac().length()>=8){
			// The quote opened before each value is closed by the next append, so these three
			// appends must stay in this order.
			sql += "' or tac = '"+escapeSql(form.getTac().substring(0, 8));
		}
		sql += "') ";
		}
		//根据品牌和机型查询where
		if("queryTypeBrandOrDevice".equals(form.getQueryType())){
			// Brand id and device type are each optional; an empty or null value adds no
			// condition. Both are compared against trimmed columns, so trailing spaces stored in
			// the table do not stop a match.
			String deviceType = form.getDeviceType();
			String tradeMarkID = form.getTradeMarkID();
			if(tradeMarkID!=null&&(!tradeMarkID.equals(""))){
				sql += "  and trim(attr_val) = '"+escapeSql(tradeMarkID)+"' ";
			}
			if(deviceType!=null&&(!deviceType.equals(""))){
				sql += " and trim(attr_val_desc) = '"+escapeSql(deviceType)+"' ";
			}
		}
		//根据属性查询
		if(form.getQueryType()!=null&&form.getQueryType().equals("queryTypeTerminalProp"))
		{
			// For each checked attribute id whose form value is not null, appends "select
			// trmnl_eqpmt_id ... where attrid_id = 'X'", adds a value test when the value is not
			// empty, and appends " intersect ". An empty value therefore matches any terminal that
			// has the attribute at all.
			for(int i=0;i < form.getQueryTypecheckArr().size();i++){
				// Entries in the checked list are attribute id strings and are compared with the
				// ImeiConstant ids.
				String attribute = (String)form.getQueryTypecheckArr().get(i);
				//终端属性POC
				if(attribute.equals(ImeiConstant.pocCdAtt)){
					if(form.getPoc()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.pocCdAtt+"'";
						if(!form.getPoc().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getPoc().toString())+"'";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
				//终端属性GPRS
				if(attribute.equals(ImeiConstant.gprsCdAtt)){
					if(form.getGprs()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.gprsCdAtt+"'";
						if(!form.getGprs().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getGprs().toString())+"'";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
				//终端属性USSD
				if(attribute.equals(ImeiConstant.ussdCdAtt)){
					if(form.getUssd()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.ussdCdAtt+"'";
						if(!form.getUssd().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getUssd().toString())+"'";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
				//终端属性流媒体
				if(attribute.equals(ImeiConstant.streamMediaCdAtt)){
					if(form.getStreamMedia()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.streamMediaCdAtt+"'";
						if(!form.getStreamMedia().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getStreamMedia().toString())+"'";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
				//终端属性WAP
				if(attribute.equals(ImeiConstant.wapCdAtt)){
					if(form.getWapCd()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.wapCdAtt+"'";
						if(form.getWapCd().size()>0&&!form.getWapCd().get(0).equals("")&&form.getWapCd().get(0)!=null){
							sql += " and  attr_val in ( ";
							for(int k=0 ;k<form.getWapCd().size();k++){
								sql += " '"+escapeSql(form.getWapCd().get(k))+"' ,";							
							}
							sql=sql.substring(0,sql.length()-1)+" )";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
				//终端属性彩信
				if(attribute.equals(ImeiConstant.mmsCdAtt)){
					if(form.getMms()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.mmsCdAtt+"'";
						if(!form.getMms().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getMms().toString())+"'";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
				//终端属性IMPS
				if(attribute.equals(ImeiConstant.impsCdAtt)){
					if(form.getImps()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.impsCdAtt+"'";
						if(!form.getImps().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getImps().toString())+"'";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
				//终端属性支持3G wap热局版
				if(attribute.equals(ImeiConstant.edgeCdAtt)){
					if(form.getEdge()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.edgeCdAtt+"'";
						if(!form.getEdge().equals("")){
							// EDGE and GPS are compared on attr_val_desc, not attr_val, which
							// matches setFormValue reading these two attributes from
							// attr_val_desc.
							sql += " and  attr_val_desc= '"+escapeSql(form.getEdge().toString())+"'";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
				//终端属性支持GPS
				if(attribute.equals(ImeiConstant.gpsCdAtt)){
					if(form.getGps()!=null){
						sql += "select trmnl_eqpmt_id from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.gpsCdAtt+"'";
						if(!form.getGps().equals("")){
							sql += " and  attr_val_desc= '"+escapeSql(form.getGps().toString())+"'";
						}
						//把两个查询字段连接起来
						sql += " intersect ";
					}
				}
			}
			// Removes the last ten characters, which are "intersect " from the trailing "
			// intersect ", and keeps its leading space. At least one segment must have been added:
			// with none, the string is empty and substring throws.
			sql = sql.substring(0,sql.length()-10);
			return sql;
		}
		else
			return sql;
	}
	
	//该方法用来查询终端列表
	public List QueryTerminalList(TerminalPropForm form)throws Exception{
		// Builds one of three page queries, each joining t (every profile row, with its enum text
		// from a left join and a sort key tt) to d (one ranked row per terminal on the requested
		// page). Page bounds come from Utilities.getBeginRow and getEndRow and are applied as rank
		// >= begin and rank < end. Rows for one terminal arrive separately and are folded into one
		// form each, in order of first appearance, so the ORDER BY decides the order of the list.
		List list = new ArrayList();
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql="";
		
		//根据品牌和机型排序
		if(form.getQueryType()!=null&&form.getQueryType().equals("queryTypeBrandOrDevice")){
			// Brand/device branch. For each terminal, b pivots the 006010 attr_val and the 006002
			// attr_val_desc into columns named attr_val and attr_val_desc, so genSQL's
			// trim(attr_val) and trim(attr_val_desc) tests apply to these pivoted values.
			// Terminals are ranked by description, then brand, then id. In t, rows of attribute
			// 006010 get their attr_val as tt and every other row gets a string of nines, so those
			// rows sort after them.
			sql += " sel t.*,d.orderr  from " +
					" (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd, " +
					" case  when a.attrid_id='006010          '" +
					" then  a.attr_val else '9999999999999999' end tt " +
					" from " +ImeiConstant.TABLE_DEVICE_PROFILE+"  a" +
					" left outer join "+
					ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE+" b "+
					" on a.attr_val = b.attr_enum_val_cd " +
					" and a.attr_val_desc <> 'unknown' " +
					") t ," +
					" ( select  trmnl_eqpmt_id,attr_val, rank(attr_val_desc) orderr " +
					" from" +
					" (select trmnl_eqpmt_id,attr_val, attr_val_desc from (select distinct(trmnl_eqpmt_id)," +
					" max(case attrid_id when 006010 then attr_val else null end)  attr_val," +
					" max(case attrid_id when 006002 then attr_val_desc else null end) attr_val_desc " +
					"  from "+ImeiConstant.TABLE_DEVICE_PROFILE+"  group by 1 ) b " +
					" where 1= 1 "
					+genSQL(form)
					+" ) a" +
					" qualify   rank(a.attr_val_desc ASC,a.attr_val,a.trmnl_eqpmt_id ASC)>="+Utilities.getBeginRow(form.getPageSize(), form.getPageNo())+
					" and rank(a.attr_val_desc ASC, a.attr_val,a.trmnl_eqpmt_id ASC)< "+Utilities.getEndRow(form.getPageSize(), form.getPageNo())+
					" ) d " +
					" where  t.trmnl_eqpmt_id =d.trmnl_eqpmt_id " +
					" order by  tt  asc, orderr desc ";
		}
		//根据属性排序
		else if(form.getQueryType()!=null&&form.getQueryType().equals("queryTypeTerminalProp")){
			for(int i=0;i < form.getQueryTypecheckArr().size();i++){
				String attribute = (String)form.getQueryTypecheckArr().get(i);
				//终端属性POC
				if(attribute.equals(ImeiConstant.pocCdAtt)){
					if(form.getPoc()!=null){
						sql += "select trmnl_eqpmt_id  from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.pocCdAtt+"'";
						if(!form.getPoc().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getPoc().toString())+"'";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
				//终端属性GPRS
				if(attribute.equals(ImeiConstant.gprsCdAtt)){
					if(form.getGprs()!=null){
						sql += "select trmnl_eqpmt_id   from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.gprsCdAtt+"'";
						if(!form.getGprs().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getGprs().toString())+"'";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
				//终端属性USSD
				if(attribute.equals(ImeiConstant.ussdCdAtt)){
					if(form.getUssd()!=null){
						sql += "select trmnl_eqpmt_id   from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.ussdCdAtt+"'";
						if(!form.getUssd().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getUssd().toString())+"'";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
				//终端属性流媒体
				if(attribute.equals(ImeiConstant.streamMediaCdAtt)){
					if(form.getStreamMedia()!=null){
						sql += "select trmnl_eqpmt_id   from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.streamMediaCdAtt+"'";
						if(!form.getStreamMedia().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getStreamMedia().toString())+"'";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
				//终端属性WAP
				if(attribute.equals(ImeiConstant.wapCdAtt)){
					if(form.getWapCd()!=null){
						sql += "select trmnl_eqpmt_id    from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.wapCdAtt+"'";
						if(form.getWapCd().size()>0&&!form.getWapCd().get(0).equals("")&&form.getWapCd().get(0)!=null){
							sql += " and  attr_val in ( ";
							for(int k=0 ;k<form.getWapCd().size();k++){
								sql += " '"+escapeSql(form.getWapCd().get(k))+"' ,";							
							}
							sql=sql.substring(0,sql.length()-1)+" )";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
				//终端属性彩信
				if(attribute.equals(ImeiConstant.mmsCdAtt)){
					if(form.getMms()!=null){
						sql += "select trmnl_eqpmt_id    from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.mmsCdAtt+"'";
						if(!form.getMms().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getMms().toString())+"'";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
				//终端属性IMPS
				if(attribute.equals(ImeiConstant.impsCdAtt)){
					if(form.getImps()!=null){
						sql += "select trmnl_eqpmt_id    from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.impsCdAtt+"'";
						if(!form.getImps().equals("")){
							sql += " and  attr_val = '"+escapeSql(form.getImps().toString())+"'";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
				//终端属性支持3G wap热局版
				if(attribute.equals(ImeiConstant.edgeCdAtt)){
					if(form.getEdge()!=null){
						sql += "select trmnl_eqpmt_id    from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.edgeCdAtt+"'";
						if(!form.getEdge().equals("")){
							sql += " and  attr_val_desc= '"+escapeSql(form.getEdge().toString())+"'";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
				//终端属性支持GPS
				if(attribute.equals(ImeiConstant.gpsCdAtt)){
					if(form.getGps()!=null){
						sql += "select trmnl_eqpmt_id   from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where attrid_id = '"+ImeiConstant.gpsCdAtt+"'";
						if(!form.getGps().equals("")){
							sql += " and  attr_val_desc= '"+escapeSql(form.getGps().toString())+"'";
						}
					}
					//把两个查询字段连接起来
					sql += " intersect ";
				}
			}
			sql = sql.substring(0,sql.length()-10);
			// The chain becomes derived table aa and is joined to the per-terminal pivot, giving
			// each matched terminal its brand and description. Terminals are ranked by brand, then
			// description, then id. Unlike the other two branches, the final sort here takes
			// orderr ascending.
			sql=" sel t.*,d.orderr from " +
					" (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd, " +
					" case  when a.attrid_id='006010          '" +
					" then  a.attr_val else '9999999999999999' end tt" +
					" from " +ImeiConstant.TABLE_DEVICE_PROFILE+"  a" +
					" left outer join "+
					ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE+" b "+
					" on a.attr_val = b.attr_enum_val_cd " +
					" and a.attr_val_desc <> 'unknown' " +
					") t ," +
					" (select  a.trmnl_eqpmt_id ,a.attr_val ,rank( a.attr_val)  attrvalorder, rank(a.attr_val_desc) orderr " +
					"  from ( "+
					"   select  aa.trmnl_eqpmt_id ,b.attr_val   ,b.attr_val_desc " +
					"   from ( "+ sql+
					" )aa , "+
					" (select  distinct(trmnl_eqpmt_id), "+
					" max(case attrid_id when 006010then attr_val else null end) attr_val, "+
					" max(case attrid_id when 006002then attr_val_desc else null end) attr_val_desc "+
					" from "+ImeiConstant.TABLE_DEVICE_PROFILE+" group by 1 " +
					"  ) b where aa. trmnl_eqpmt_id= b. trmnl_eqpmt_id "+
					")  a" +
					" qualify   rank(a.attr_val asc,a.attr_val_desc,a.trmnl_eqpmt_id)>="+Utilities.getBeginRow(form.getPageSize(), form.getPageNo())+
					" and rank(a.attr_val asc,a.attr_val_desc,a.trmnl_eqpmt_id)< "+Utilities.getEndRow(form.getPageSize(), form.getPageNo())+
					" ) d " +
					" where  t.trmnl_eqpmt_id =d.trmnl_eqpmt_id "+ 
					"  order by   tt asc, orderr asc ";
		}
		else{
			// Default branch: genSQL conditions (a terminal id or a TAC subquery) filter the raw
			// profile rows before they are grouped per terminal. Ranking is by brand, then
			// description, then id.
			sql += " sel t.*,d.orderr from " +
					" (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd,"+
					"case  when a.attrid_id='006010          '" +
					" then  a.attr_val else '9999999999999999' end tt" +
					" from " +ImeiConstant.TABLE_DEVICE_PROFILE+"  a" +
					" left outer join "+
					ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE+" b "+
					" on a.attr_val = b.attr_enum_val_cd " +
					" and a.attr_val_desc <> 'unknown' " +
					") t ," +
					" ( select  trmnl_eqpmt_id ,attr_val,rank(attr_val_desc) orderr from  " +
					" ( select  distinct(trmnl_eqpmt_id), "+
					" max(case attrid_id when 006010then attr_val else null end) attr_val,"+
					" max(case attrid_id when 006002then attr_val_desc else null end) attr_val_desc "+
					" from "+ImeiConstant.TABLE_DEVICE_PROFILE+" where 1 = 1 "+genSQL(form)+
					" group by 1" +
					") a" +
					" qualify   rank(a.attr_val asc,a.attr_val_desc asc ,a.trmnl_eqpmt_id)>="+Utilities.getBeginRow(form.getPageSize(), form.getPageNo())+
					" and rank(a.attr_val asc,a.attr_val_desc asc ,a.trmnl_eqpmt_id)< "+Utilities.getEndRow(form.getPageSize(), form.getPageNo())+
					" ) d " +
					" where  t. trmnl_eqpmt_id =d. trmnl_eqpmt_id  " +
					" order by  tt asc,orderr desc " +
					"  ";
		}
		TerminalPropForm form2 = null;
		try{
			conn = DBAccess.getConn();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);
			String old_trmnl_eqpmt_id ="";
			String new_trmnl_eqpmt_id ="";
			String prov ="";
			form2 = new TerminalPropForm();
			// Maps each terminal id to the form being filled for it. The list holds the same form
			// objects, so rows that arrive later and update a mapped form also update the entry
			// already in the list.
			HashMap new_trmnl_eqpmt_id_hash = new HashMap();
			
			while(rs.next()){
				//把查出的list循环
				new_trmnl_eqpmt_id = rs.getString("trmnl_eqpmt_id");
				if(new_trmnl_eqpmt_id_hash.get(new_trmnl_eqpmt_id)!=null){
					// setFormValue returns the form it was given, so this put stores the same
					// object again.
					form2 = setFormValue(rs, (TerminalPropForm)new_trmnl_eqpmt_id_hash.get(new_trmnl_eqpmt_id));
					new_trmnl_eqpmt_id_hash.put(new_trmnl_eqpmt_id, form2);
					continue;
				}else{
					form2 = new TerminalPropForm();
					form2.setTerminalID(new_trmnl_eqpmt_id);
					form2 = setFormValue(rs, form2);
					new_trmnl_eqpmt_id_hash.put(new_trmnl_eqpmt_id, form2);
					list.add(form2);
				}			
			}
		}catch(Exception e){
			// Any failure is rethrown wrapped in Exception, and finally still releases the
			// connection, statement and result set.
			throw new Exception(e);
		}finally{
			DBAccess.freeDB(conn,stat,rs);
		}
		return list;
	}
	
/**
 * <p>Description:该方法用来查询品牌和机型列表</p>
 * @return List
 * @throws Exception
 */	
	public ArrayList QueryTrademarkDevicetypeList()throws Exception{
		// Returns a list of lists. Each inner list starts with a form holding a brand name and
		// brand id, followed by one form per device entry. A device entry is the trimmed
		// description joined with '##' to the terminal id, so each terminal gives its own entry.
		// Grouping depends on the ORDER BY putting rows of the same brand next to each other.
		// Example: rows (01,A,X##7), (01,A,Y##9), (02,B,Z##3) give [[A/01, X##7, Y##9], [B/02,
		// Z##3]].
		List TrademarkDevicetype = new ArrayList();
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql="select  a.trademarkid trademarkid, b.attr_enum_val attr_enum_val ,trim(a.device_type)||'##'||a.trmnl_eqpmt_id device_type"+
		" from  (select  trmnl_eqpmt_id,"+
		" max(case attrid_id when 006010 then attr_val else null end) trademarkid , "+
		" max(case attrid_id when 006002 then attr_val_desc else null end) device_type  "+
		" from "+ImeiConstant.TABLE_DEVICE_PROFILE+"  group by 1) a, "+
		ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE+" b " +
		" where trim(a.trademarkid) = trim(b. attr_enum_val_cd)"+
		" and a.device_type is not null  and a.device_type <>'' ";
		sql +="  group by 1,2,3 order by 1,3";
		
		conn = DBAccess.getConn();
		stat = conn.createStatement();
		rs = stat.executeQuery(sql);
		String oldTrademark ="";
		List deviceType = null;
		try{
			while(rs.next()){
				String tradeMark = rs.getString("attr_enum_val");
				//判断品牌名称是否等于旧的品牌信息，如果等于就将机型信息放在旧的list中
				if(oldTrademark.equals(tradeMark)){
					TerminalPropForm deviceTypeForm = new TerminalPropForm();
					deviceTypeForm.setDeviceType(Utilities.UnicodeToGBK(rs.getString("device_type")));
					//将机型信息加到旧的品牌名称的list中
					deviceType.add(deviceTypeForm);
				}
				//如果不等于就将新的品牌信息加到TrademarkDevicetype中
				else{
					// A new brand starts a new inner list, which is added to the result at once
					// and then filled with the brand form and this row's device form.
					oldTrademark = tradeMark;
					deviceType = new ArrayList();
					//设置品牌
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
		}catch(Exception e){
			throw new Exception(e);
		}finally{
			DBAccess.freeDB(conn,stat,rs);
		}
		return (ArrayList)TrademarkDevicetype;		
	}

	/**
	 * Loads details into the caller's form and returns nothing. d selects the terminals that match
	 * genSQL (a single id for the detailprop, deleteprop and updateprop actions), paged by the
	 * rank of the id, so the form's page size and page number must be set. Every row for those
	 * terminals is folded into the same form, so when several terminals fall on the page, later
	 * rows overwrite earlier values.
	 */
	public void QueryDetail(TerminalPropForm form)throws Exception{
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql= " sel t.* from " +
				" (select a.trmnl_eqpmt_id, a.attrid_id, a.attr_val, a.attr_val_desc , b.attr_enum_val,b.attr_enum_val_cd,"+
				"case  when a.attrid_id='006010          '" +
				" then  a.attr_val else '9999999999999999' end tt" +
				" from " +ImeiConstant.TABLE_DEVICE_PROFILE+"  a" +
				" left outer join "+
				ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE+" b "+
				" on a.attr_val = b.attr_enum_val_cd " +
				" and a.attr_val_desc <> 'unknown' " +
				") t ," +
				" ( select  trmnl_eqpmt_id  from (select trmnl_eqpmt_id  from "+ImeiConstant.TABLE_DEVICE_PROFILE+
				" where 1= 1 " +genSQL(form)+
				" group by trmnl_eqpmt_id " +
				") a" +
				" qualify   rank(a.trmnl_eqpmt_id)>="+Utilities.getBeginRow(form.getPageSize(), form.getPageNo())+
				" and rank(a.trmnl_eqpmt_id)< "+Utilities.getEndRow(form.getPageSize(), form.getPageNo())+
				" ) d " +
				" where  t. trmnl_eqpmt_id =d. trmnl_eqpmt_id " +
				" ";
		try{
			conn = DBAccess.getConn();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);
			while(rs.next()){
				form.setTerminalID(rs.getString("trmnl_eqpmt_id"));
				form = setFormValue(rs,form);
			}
		}catch(Exception e){
			throw new Exception(e);
		}finally{
			DBAccess.freeDB(conn,stat,rs);
		}
	}
	
	/**
	 * <p>Description: 该方法用来查询TAC列表</p>
	 * @param form
	 * @return List
	 * @throws Exception
	 */
	public List QueryTacList(TerminalPropForm form)throws Exception{
		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		String sql = "";
		// getAction() is dereferenced directly, so a null action throws NullPointerException.
		if(form.getAction().equals("detailprop")||form.getAction().equals("deleteprop")){
			// The detail and delete actions read TAC rows directly by terminal id.
			sql = "select * from "+ImeiConstant.TABLE_TAC_RLTN+" where trmnl_eqpmt_id='"+escapeSql(form.getTerminalID())+"'";
		}
		else if(form.getAction().equals("tacnoprop")||form.getAction().equals("updateprop")){
			// For the tacnoprop and updateprop actions, selects the TAC rows of every terminal
			// whose pivoted brand id matches and, when a device type is given, whose description
			// also matches.
			sql = " select b.* from "+ImeiConstant.TABLE_TAC_RLTN+" b, "
				+" (select  a.trmnl_eqpmt_id from (select trmnl_eqpmt_id , " 
				+" max(case attrid_id when 006010 then attr_val else null end) trademarkid , " 
				+" max(case attrid_id when 006002 then attr_val_desc else null end) devicetype " 
				+" from "+ImeiConstant.TABLE_DEVICE_PROFILE+" group by 1 ) a "
				+" where a.trademarkid='"+escapeSql(form.getTradeMarkID())+"";
			if(form.getDeviceType()!=null&&(!form.getDeviceType().equals(""))){
				sql += "' and devicetype = '"+escapeSql(form.getDeviceType());
			}
			sql += "' ) c  where c.trmnl_eqpmt_id = b.trmnl_eqpmt_id  order by 1;";
		}		
		String imei_tac="";
		List list = new ArrayList();
		try{
			conn = DBAccess.getConn();
			stat = conn.createStatement();
			rs = stat.executeQuery(sql);
			while(rs.next()){
				imei_tac = rs.getString("tac");
				// Null and empty TAC values are skipped, and the others are trimmed before they
				// are added.
				if(imei_tac!=null&&(!imei_tac.equals(""))){
					list.add(imei_tac.trim());
				}
			}
		}catch(Exception e){
			list.clear();
			throw new Exception(e);
		}finally{
			DBAccess.freeDB(conn,stat,rs);
		}
		return list;
	}
}
