/*
 * Holds the shared settings of the ext package: schema-qualified table names, privilege type
 * codes, operation names, province and industry lookup maps, and SMS level segments. When the
 * class loads, field initializers and static blocks run in text order. The SMS level segment list
 * is fetched through SMSService, JNDI supplies the config file paths and URLs, literal blocks fill
 * the province, industry and KPI maps, a database query fills the province-name map, and the last
 * block indexes the level segments by code. JNDI and query errors are only printed, so the class
 * still loads with default values or empty maps.
 */
package com.jalnovia.ext;

import com.jalnovia.ext.portlet.SMS.model.SMSLevelSeg;
import com.jalnovia.ext.portlet.SMS.service.SMSService;
import com.belvavo.db.utils.Db;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;

public class ExtConstant {
	/**
	 * Not final, so reading it from another class forces this class's static initialization, which
	 * is how InitServlet triggers it.
	 */
	public static String classID = "ExtConstant";
	public static int MAXRECORD = 8;
	public static final String pageNum="14";
	public static String MONDRIAN_URL;
	public static String YJGROUP_URL;
	public static String GROUPCUSTOMER_URL;
	public static String KPIPlanValueScheme = "aipmart.dm_kpi_plan_value";
	public static String Compl_value = "完成值";
	public static String Compl_percent = "完成比例";
	public static String Compare_percent = "环比";
	public static String TotalCompl_percent = "全国完成比例";
	public static String TotalCompare_percent = "全国环比";
		 
	public static String KPIValueScheme = "aipmart.dm_kpi_value";
	public static String ReportZBCodeScheme = "aipmart.stat_repfield_def";
	public static String ProvOrderScheme = "aipmart.prov_order";
	public static String GroupLogScheme = "AIPMART.tb_group_log";
	public static String M2MScheme = "aipview.tb_svc_cust_org_m2m_subscrb";
	public static String M2MOrgCustScheme = "dwCnstrntView.TB_PRT_ORG_CUST_HIST";
	public static int timeGap	= 10000;	
	
	public static String MENU_FILENAME = "";
	public static String OLAP_FILENAME = "";
	public static String KPI_FILENAME = "";
	public static String DYREPORT_FILENAME = "";
	
	// for all customer priviledge type
	public static String CUSTOMER_REPORT="1";
	public static String CUSTOMER_OLAP="2";
	public static String CUSTOMER_KPI="3";
	public static String CUSTOMER_DYREPORT="4";
	
	// for group and customer priviledge type
	public static String GROUP_PORTAL = "5";
	public static String GROUP_YJGROUP = "6";
	public static String GROUP_GROUPCUSTOMER = "7";
	
	//for new kpi and old kpi difference
	public static String OLD_KPI = "33";
	
	//for all operations type
	public static String OPERATION_VIEW="view";
	public static String OPERATION_MODIFY="modify";
	public static String OPERATION_DOWNLOAD="download";
	public static String OPERATION_CUSTOMIZATION="customization";
	public static String OPERATION_DELETE="delete";
	
	// for basic support
	public static String OPERATION_LOGIN="login";
	public static String OPERATION_LOGOUT="logout";
	
	// a parent menu identification.  -  only work on kpiNo of old kpi mode
	public static final int PARENTKPINO=0;
	public static String ERROR_LOGIN="please login first";
	
	//provid - prov_name
	public static Map provPermission = new HashMap();
	/**
	 * Keyed by the PROV_ID column as a string and filled from the prov_order table when the class
	 * loads; stays empty if that query fails.
	 */
	public static Map provIDNameMap = new HashMap();
	/**
	 * Has the same 32 province id keys as provPermission; id 19999 maps to the empty string.
	 */
	public static Map provIDUserSource=new HashMap();
	/**
	 * Holds the same 32 ids used as keys in provPermission and provIDUserSource, but as ints, so a
	 * lookup in those maps needs the string form.
	 */
	public static int [] prov_ids = new int[]{19999, 10100, 10200, 10300, 10400, 10500, 10600, 
		10700, 10800, 10900, 11000, 11100, 11200, 11300, 11400, 11500, 11600, 11700, 11800,
		11900, 12000, 12100, 12200, 12300, 12400, 12500, 12600, 12700, 12800, 12900, 13000, 13100} ;
	
	//industryIDName - industry_name
	public static Map industryIDNameMap = new HashMap();
	
	//SMS
	public static String SMSLevelSegScheme = "aippara.ref_dm_iamgcnt_lvl_seg_cd";
	//for dm_sum_iagw_sms  
	public static String SMSFlowSchema = "aibview.dm_sum_iagw_sms"; 
	//for dm_sum_iagw_hist
	public static String SMSQuerySchema = "aibview.dm_sum_iagw_hist";
	//for dm_sum_iagw_cnt_dist
	public static String SMSProvFlowSchema = "aibview.dm_sum_iagw_cnt_dist"; 
	//for dm_sum_unkown_iagw_sms
	public static String SMSUnknownFlowSchema = "aibview.dm_sum_unkown_iagw_sms"; 
	//for tb_sum_indus_port_(month) --- 短信网关按行业端口统计
	public static String SMSSUMIndusPortSchema = "AIPVIEW.tb_sum_indus_port_";	
	//for tb_sum_indus_port --- 短信网关按行业端口应用统计
	public static String SMSIndusPortView = "AIPVIEW.tb_sum_indus_port";	
	
	public static String SMSGPRSSchema = "AIBVIEW.dm_sum_org_gprs"; 
	
	/**
	 * Evaluated at class load before every static block below, because static initializers run in
	 * text order; the last static block relies on this list already being set.
	 */
	public static List SMSLevelSegList = SMSService.getLevelSegList(SMSLevelSegScheme);
	/**
	 * Filled by the last static block and keyed by each segment's level segment code; a duplicate
	 * code keeps the later list entry.
	 */
	public static Map SMSLevelSegMap = new HashMap();
	
	
	static{
		// Reads the deployment settings from the java:comp/env JNDI context.
		try {
			InitialContext ic = new InitialContext();
			Context ctx = (Context) ic.lookup("java:comp/env");
			// Every file name below is built from GWHOME; on Unix a GWHOME of /opt/gw gives
			// /opt/gw/conf/menu.xml.
			String GWHOME = (String) ctx.lookup("GWHOME");
			MENU_FILENAME = GWHOME + File.separator + "conf" + File.separator + "menu.xml";
			OLAP_FILENAME = GWHOME + File.separator + "conf" + File.separator + "olap.xml";
			KPI_FILENAME = GWHOME + File.separator + "conf" + File.separator + "kpi.xml";
			DYREPORT_FILENAME= GWHOME + File.separator + "conf" + File.separator + "dyReport.xml";
			
			MONDRIAN_URL = (String) ctx.lookup("MONDRIAN_URL");
			YJGROUP_URL = (String) ctx.lookup("YJGROUP_URL");
			GROUPCUSTOMER_URL = (String) ctx.lookup("GROUPCUSTOMER_URL");
		}catch (Exception ex) {
			// Failure is only printed. If GWHOME is missing, the file names stay empty and all
			// three URLs stay null; a failure on a later lookup leaves only the URLs from that
			// point on unset.
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Returns null when the id is unknown or the province query failed; the key must be the string
	 * form, e.g. "10100".
	 */
	public static String getProvNameByProvID(String provid){
		return (String)provIDNameMap.get(provid);
	}
	
	
	//for all industry code define 
	static{
	
		// Each province id maps to VIEW_ followed by the id itself.
		provPermission.put("19999","VIEW_19999");
		provPermission.put("10100","VIEW_10100");
		provPermission.put("10200","VIEW_10200");
		provPermission.put("10300","VIEW_10300");
		provPermission.put("10400","VIEW_10400");
		provPermission.put("10500","VIEW_10500");
		provPermission.put("10600","VIEW_10600");
		provPermission.put("10700","VIEW_10700");
		provPermission.put("10800","VIEW_10800");
		provPermission.put("10900","VIEW_10900");
		provPermission.put("11000","VIEW_11000");
		provPermission.put("11100","VIEW_11100");
		provPermission.put("11200","VIEW_11200");
		provPermission.put("11300","VIEW_11300");
		provPermission.put("11400","VIEW_11400");
		provPermission.put("11500","VIEW_11500");
		provPermission.put("11600","VIEW_11600");
		provPermission.put("11700","VIEW_11700");
		provPermission.put("11800","VIEW_11800");
		provPermission.put("11900","VIEW_11900");
		provPermission.put("12000","VIEW_12000");
		provPermission.put("12100","VIEW_12100");
		provPermission.put("12200","VIEW_12200");
		provPermission.put("12300","VIEW_12300");
		provPermission.put("12400","VIEW_12400");
		provPermission.put("12500","VIEW_12500");
		provPermission.put("12600","VIEW_12600");
		provPermission.put("12700","VIEW_12700");
		provPermission.put("12800","VIEW_12800");
		provPermission.put("12900","VIEW_12900");
		provPermission.put("13000","VIEW_13000");
		provPermission.put("13100","VIEW_13100");
		
		provIDUserSource.put("19999","");
		provIDUserSource.put("10100","bj.cmcc");
		provIDUserSource.put("10200","sh.cmcc");
		provIDUserSource.put("10300","tj.cmcc");
		provIDUserSource.put("10400","cq.cmcc");
		provIDUserSource.put("10500","gz.cmcc");
		provIDUserSource.put("10600","hb.cmcc");
		provIDUserSource.put("10700","sn.cmcc");
		provIDUserSource.put("10800","he.cmcc");
		provIDUserSource.put("10900","ha.cmcc");
		provIDUserSource.put("11000","ah.cmcc");
		provIDUserSource.put("11100","fj.cmcc");
		provIDUserSource.put("11200","qh.cmcc");
		provIDUserSource.put("11300","gs.cmcc");
		provIDUserSource.put("11400","zj.cmcc");
		provIDUserSource.put("11500","hi.cmcc");
		provIDUserSource.put("11600","hl.cmcc");
		provIDUserSource.put("11700","js.cmcc");
		provIDUserSource.put("11800","jl.cmcc");
		provIDUserSource.put("11900","nx.cmcc");
		provIDUserSource.put("12000","sd.cmcc");
		provIDUserSource.put("12100","sx.cmcc");
		provIDUserSource.put("12200","xj.cmcc");
		provIDUserSource.put("12300","gd.cmcc");
		provIDUserSource.put("12400","ln.cmcc");
		provIDUserSource.put("12500","gx.cmcc");
		provIDUserSource.put("12600","hn.cmcc");
		provIDUserSource.put("12700","jx.cmcc");
		provIDUserSource.put("12800","nm.cmcc");
		provIDUserSource.put("12900","yn.cmcc");
		provIDUserSource.put("13000","sc.cmcc");
		provIDUserSource.put("13100","xz.cmcc");
		
		// Industry codes 1 to 10 carry industry names, and code 99 is labelled as the total.
		industryIDNameMap.put("1",  "电力");
		industryIDNameMap.put("2",  "交通运输");
		industryIDNameMap.put("3",  "制造");
		industryIDNameMap.put("4",  "银行金融");
		industryIDNameMap.put("5",  "安全生产");
		industryIDNameMap.put("6",  "能源");
		industryIDNameMap.put("7",  "环保");
		industryIDNameMap.put("8",  "气象");
		industryIDNameMap.put("9",  "政府");
		industryIDNameMap.put("10", "其它行业");
		industryIDNameMap.put("99", "合计");
		
		
		
	}
	
	/**
	 * Maps KPI type codes 1 to 4 to the label strings declared above.
	 */
	public static Map KPILenged = new HashMap();
	
	//for kpi type
	static{
		// The map stores the label values current at this point, so reassigning Compl_percent or
		// the others later does not change the entries.
		KPILenged.put("1",Compl_percent);
		KPILenged.put("2",Compare_percent);
		KPILenged.put("3",TotalCompl_percent);
		KPILenged.put("4",TotalCompare_percent);
	}
	
	
	
	
	
	static{
		String sql="";
		// Rows arrive sorted by prov_order, but a HashMap keeps no order, so that ordering is lost
		// in provIDNameMap.
		sql="select * from "+ProvOrderScheme+"  order by prov_order";
		String provID="";
		String provName="";
		Connection cn = null;
		Statement stm = null;
		ResultSet rs = null;
		// Called outside the try: if getting the connection throws, initialization of ExtConstant
		// fails instead of the error being caught.
		cn=Db.getC3p0Con();
		try{
			stm = cn.createStatement();
			rs = stm.executeQuery(sql);
			// A repeated PROV_ID overwrites the earlier name.
			while(rs.next()){
				provID = rs.getString("PROV_ID");
				provName = rs.getString("PROV_NAME");
				provIDNameMap.put(provID, provName);
			}
		}catch(Exception e){
			// Any query error is printed and swallowed, leaving provIDNameMap partly or fully
			// empty.
			e.printStackTrace();
		}finally{
			// Each close has its own try, so a failure closing one resource still lets the later
			// ones close.
			try{ if(rs != null) rs.close(); }catch(Exception e){}
			try{ if(stm != null) stm.close(); }catch(Exception e){}
			try{ if(cn != null) cn.close(); }catch(Exception e){}
		}
	}
	
	/**
	 * Recovers GBK text that was decoded as ISO-8859-1. Each char maps back one-to-one to its
	 * original byte, and those bytes are then decoded as GBK, so the two wrongly decoded chars of
	 * one Chinese character become that single character again. A null text throws
	 * NullPointerException.
	 */
	public static String getGBK(String text) throws UnsupportedEncodingException{
		return new String(text.getBytes("iso-8859-1"), "GBK");
	}
	
	
			/**
			 * Each of these three values is the same as its constant name.
			 */
			public static final String SMSFlow = "SMSFlow";
			public static final String openingQuery = "openingQuery";
			public static final String SQLQuery = "SQLQuery";
			
			
			/**
			 * Keys are bare table names and values are the schema-qualified names declared above.
			 * The tb_sum_indus_port_ value ends in an underscore, so it is a name prefix;
			 * SMSIndusPortView and SMSGPRSSchema have no entry.
			 */
			public static final Map SMSSchemaMap = new HashMap();
			static{
				SMSSchemaMap.put("dm_sum_iagw_sms", SMSFlowSchema); //短信流量分布、短信横纵向流量趋势
				SMSSchemaMap.put("ref_dm_iamgcnt_lvl_seg_cd", SMSLevelSegScheme);
				SMSSchemaMap.put("dm_sum_iagw_hist", SMSQuerySchema); //短信查询流量趋势
				SMSSchemaMap.put("dm_sum_iagw_cnt_dist", SMSProvFlowSchema); //地市归属流量分布统计
				SMSSchemaMap.put("dm_sum_unkown_iagw_sms", SMSUnknownFlowSchema); //服务端口流量分布 （已知+分地市未知） 流量分析
				SMSSchemaMap.put("tb_sum_indus_port_", SMSSUMIndusPortSchema);

			}
			
			
			
	/**
	 * SQL keywords, all in lower case; date format and time zone are two-word entries.
	 */
	public static final String[] keys = {
		"alter", "begin", "end", "call", "comment", "collect", "commit", "create", "delete", "drop", "execute", 
		"explain", "give", "grant", "insert", "locking", "merge", "modify", "rename", "replace",
		"revoke", "rollback", "set", "show", "update",
		"function", "procedure", "trigger", "type", 
		"transaction", "logging", "database", "index", "macro", "method", "profile", 
		"role", "copy", "transform", "user", "view", "constraint", "session", "statistics",
		"account", "collation", "date format", "export", "time zone"
	};
	
	static{
		SMSLevelSeg level ;
		// A null SMSLevelSegList throws here and makes class initialization fail.
		for(int j = 0; j < SMSLevelSegList.size(); j++){
			level = (SMSLevelSeg) SMSLevelSegList.get(j);
			SMSLevelSegMap.put(level.getLevelSegCode(), level);
		}
	}
}
