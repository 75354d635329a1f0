/*
 * Holds report settings and lookup tables, filled once at class initialization. The first static
 * block builds configuration file paths under a GWHOME directory looked up in JNDI, falling back
 * to a fixed directory. The second loads province rows into REP_PROVINCE_LIST and the parallel
 * arrays Str and Str_prov, then fills the fixed code-to-label maps.
 */
package com.jalnovia.yjreport.yjreport;

import com.jalnovia.yjreport.yjreport.share.DataConnect;
import com.jalnovia.yjreport.yjreport.share.DataStmt;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

public class YJReportConstant {
	
	/**
	 * Null until the first static block runs; afterwards it holds the JNDI value or the fixed
	 * fallback directory.
	 */
	public static String GWHOME = null;
	//报表模板格式定义文件名
	public static String OBJECT_DEFINE_FILENAME = null;	
	//规则文件名
	public static String RULES_FILENAME = null;	
	//菜单文件名
	public static String MENU_FILENAME = null;	
	//日志配置文件名
	public static String LOG4J_CONFIG_FILENAME = null;	

	static {
		try {	
				InitialContext ic = new InitialContext();
		        Context ctx = (Context)ic.lookup("java:comp/env");
		        // The value is read from the java:comp/env naming context, so it must be declared
		        // as an environment entry for the deployment.
		        GWHOME = (String) ctx.lookup("GWHOME");
		        
	        	OBJECT_DEFINE_FILENAME = GWHOME + File.separator + "conf" + File.separator + "REPORT_FMT.CFG";
				
	            RULES_FILENAME = GWHOME + File.separator + "conf" + File.separator + "rules.xml";
	            MENU_FILENAME = GWHOME + File.separator + "conf" + File.separator + "menu.xml";
	            LOG4J_CONFIG_FILENAME = GWHOME + File.separator + "conf" + File.separator + "log4jConfig.xml";
		
		} catch (Exception nex) {
			nex.printStackTrace();
			
			GWHOME = "/home/weblogic/app/appBi/WebRoot";

        	OBJECT_DEFINE_FILENAME = GWHOME + File.separator + "conf" + File.separator + "report_fmt.cfg";
        	
            RULES_FILENAME = GWHOME + File.separator + "conf" + File.separator + "rules.xml";
            MENU_FILENAME = GWHOME + File.separator + "conf" + File.separator + "menu.xml";

		}
	}
	
	//错误页面路径
	public static final String ERROR_PAGE_PATH = "/yjreport/error.jsp";
	
	//常用维度
	public static final String REP_DAY = "RepDay"; 
	public static final String REP_MONTH = "RepMonth"; 
	public static final String REP_YEAR = "RepYear";
	public static final String REP_QUA = "RepQua";
	public static final String REP_BRAND = "brand_id";		
	public static final String REP_PROVINCE = "prov_id";		
	public static final String REP_BUSN_TYPE = "busn_type";
	public static final String REP_ORDER = "order";
	public static final String REP_CONTENT = "content";
	public static final String REP_GROUP = "group_id";	
	
	/**
	 * Not final: the load loop replaces it for each row, so afterwards it points to the last
	 * province's map, or to an empty map if no row was read.
	 */
	public static HashMap REP_PROVINCE_MAP;
	public static final List  REP_PROVINCE_LIST;

	public static final HashMap REP_BRAND_MAP;
	public static final HashMap REP_ORDER_MAP;
	public static final HashMap REP_BUSNTYP_MAP_1;		
	public static final HashMap REP_BUSNTYP_MAP_2;	
	public static final HashMap REP_CONTENT_MAP;	
	public static final HashMap REP_BILL_MAP;		
	public static final HashMap REP_GROUP_MAP;	
	public static final String REP_PROVINCE_ALL="19999";	
	public static final String REP_BRAND_ALL="99";	

	
	public static final String TABLE_PREFIX_PDATA = "AIPDATA";
	
	public static final String TABLE_PREFIX_PVIEW = "AIPVIEW";
	
	public static final String TABLE_PREFIX_BVIEW = "AIBVIEW";
	
	public static final String TABLE_PREFIX_dwPVIEW = "dwPVIEW";
	
	public static final String TABLE_PREFIX_PMART = "AIPMART";
	
	public static final String TABLE_PREFIX_PPARA = "AIPPARA";
	
	/**
	 * Parallel arrays filled from columns 1 and 2 of the province rows. Slot i of each belongs to
	 * the same row, unused slots stay null, and both stay null if the load fails before they are
	 * created.
	 */
	public static String[] Str =null;
	public static String[] Str_prov =null;
	static{
		REP_PROVINCE_MAP = new HashMap();
		REP_PROVINCE_LIST = new ArrayList();
		REP_BRAND_MAP = new HashMap();
		REP_ORDER_MAP = new HashMap();
		REP_BUSNTYP_MAP_1 = new HashMap();
		REP_BUSNTYP_MAP_2 = new HashMap();
		REP_CONTENT_MAP = new HashMap();	
		REP_BILL_MAP = new HashMap();		
		REP_GROUP_MAP = new HashMap();		
		

		// Columns are read by position, so the first two columns of this table must hold the
		// values stored as prov_id and prov_name.
		String sql="select * from aipmart.prov_order order by prov_order";  
	
		DataStmt sta = new DataStmt();
		DataConnect dc = new DataConnect();
		// This call is outside the try, so a runtime exception from it is not caught here and
		// fails class initialization.
		Connection Con = dc.getODBC_Connection();
		Statement pre = null;
		sta = new DataStmt();
		List starr= new ArrayList();
		ResultSetMetaData rsmd=null;
		ResultSet RS=null;
		// Any exception stops the province load and is printed. A 33rd row overflows the arrays this
		// way. Rows already read stay loaded, and the fixed maps below are filled regardless.
		try{
			pre = sta.GetSta(Con);
			RS = sta.GetRes(sql,pre,"prov_order");
			boolean tt =RS.next();
			int i =0; 

			 Str= new String[32];
			 Str_prov =new String[32];
			while(tt)
			{
			REP_PROVINCE_MAP = new HashMap();
			REP_PROVINCE_MAP.put("prov_id",RS.getString(1));
			Str[i]=RS.getString(1);
			Str_prov[i]=RS.getString(2);
			i++;
			REP_PROVINCE_MAP.put("prov_name",RS.getString(2));
			REP_PROVINCE_LIST.add(REP_PROVINCE_MAP);
			tt=RS.next();
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// Each close has its own try, so a failure closing one resource still lets the others
			// close.
			try{ if(RS!=null) RS.close(); }catch(Exception e){}
			try{ if(pre!=null) pre.close(); }catch(Exception e){}
			try{ if(Con!=null) Con.close(); }catch(Exception e){}
		}
		
			//品牌
			REP_BRAND_MAP.put("1", "全球通");
			REP_BRAND_MAP.put("2", "神州行");
			REP_BRAND_MAP.put("3", "动感地带");
			// The aggregate brand code 99 gets its own label alongside the three single brands.
			REP_BRAND_MAP.put(REP_BRAND_ALL, "全部");
			
			//出帐序列
			REP_ORDER_MAP.put("1", "正");
			REP_ORDER_MAP.put("2", "负");
			
			//梦网详单 第一步
		    REP_BUSNTYP_MAP_1.put("1", "梦网彩信");
		    REP_BUSNTYP_MAP_1.put("2", "梦网短信");
		    REP_BUSNTYP_MAP_1.put("3", "梦网WAP ");
		    REP_BUSNTYP_MAP_1.put("5", "百宝箱");
		    REP_BUSNTYP_MAP_1.put("6", "M161");
			
		    //梦网详单 第二步
		    REP_BUSNTYP_MAP_2.put("1", "梦网彩信");
		    REP_BUSNTYP_MAP_2.put("2", "梦网短信");
		    REP_BUSNTYP_MAP_2.put("3", "梦网WAP ");
		    REP_BUSNTYP_MAP_2.put("5", "百宝箱");
			
		    //趋势
		    REP_CONTENT_MAP.put("1", "按业务量");
		    REP_CONTENT_MAP.put("2", "按信息费");
		    REP_CONTENT_MAP.put("3", "按用户数");
		    
		    //行业提取页面
		    REP_GROUP_MAP.put("1", "公安");
		    REP_GROUP_MAP.put("2", "海关");
		    REP_GROUP_MAP.put("3", "电力");
		    REP_GROUP_MAP.put("4", "石化");
		    REP_GROUP_MAP.put("5", "金融");
		    REP_GROUP_MAP.put("6", "工商");
		    REP_GROUP_MAP.put("7", "税务");
		    REP_GROUP_MAP.put("8", "交通");
		    REP_GROUP_MAP.put("9", "其他");
		    // Code 999 labels the all-groups choice next to the nine single groups.
		    REP_GROUP_MAP.put("999", "各行业");
	
			
			//梦网月出账页面
			REP_BILL_MAP.put("30000", "中国电信");
			REP_BILL_MAP.put("20000", "中国联通");
			REP_BILL_MAP.put("40000", "中国网通");
			REP_BILL_MAP.put("50000", "中国铁通");
			REP_BILL_MAP.put("60000", "中国卫通");
		}
}
