/*
 * Holds report constants and lookup tables, all filled once in a static block when the class
 * loads. The block first reads GWHOME from the JNDI environment and builds the paths of four
 * config files under its conf folder; if that lookup fails the error is printed and the paths stay
 * null. Then it reads the province list from the database into the parallel arrays Str and
 * Str_prov and into REP_PROVINCE_LIST. Last, it fills the fixed code-to-label maps for brand,
 * sign, business type, query content, industry group and carrier.
 */
package com.jalnovia.yjreport;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.share.DataConnect;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.naming.Context;

/** 预警报表常量定义类
 */
public class YJReportConstant {

    public static final String ERROR_PAGE_PATH = "/yjreport/error.jsp";
    
    public static final String TABLE_PREFIX_PDATA = "AIPDATA";
    public static final String TABLE_PREFIX_dwPVIEW = "dwPVIEW";
    public static final String TABLE_PREFIX_PPARA = "AIPPARA";
    public static final String TABLE_PREFIX_PMART = "AIPMART";
    public static final String TABLE_PREFIX_PVIEW = "AIPVIEW";
    public static final String TABLE_PREFIX_BVIEW = "AIBVIEW";
    
    public static final String REP_YEAR = "RepYear";
    public static final String REP_QUA = "RepQua";
    public static final String REP_MONTH = "RepMonth";
    public static final String REP_DAY = "RepDay";
    public static final String REP_BRAND = "brand_id";
    /**
     * Brand code used as the key for the "all" entry in REP_BRAND_MAP.
     */
    public static final String REP_BRAND_ALL = "99";
    public static final String REP_CONTENT = "content";
    public static final String REP_ORDER = "order";
    public static final String REP_BUSN_TYPE = "busn_type";
    public static final String REP_GROUP = "group_id";
    /**
     * Same text as the key each province map below stores its id under.
     */
    public static final String REP_PROVINCE = "prov_id";
    public static final String REP_PROVINCE_ALL = "19999";

    /**
     * Province ids in query order; Str_prov holds the matching names at the same index, and slots
     * past the last row read stay null.
     */
    public static String[] Str = null;
    public static String[] Str_prov = null;
    public static String GWHOME = null; // GWHOME路径

    public static String OBJECT_DEFINE_FILENAME = null;
    public static String RULES_FILENAME = null; // 规则配置文件名
    public static String MENU_FILENAME = null;  // 菜单配置文件名
    public static String LOG4J_CONFIG_FILENAME = null; // log4j配置文件名
    /**
     * Not final: the loader replaces it with a new map for each row, so afterwards it refers to
     * the last province read, or to the first empty map if no row was read.
     */
    public static HashMap REP_PROVINCE_MAP = new HashMap();
    /**
     * One map per province row, each with keys prov_id and prov_name, in prov_order order.
     */
    public static final List REP_PROVINCE_LIST = new ArrayList();
    public static final HashMap REP_BRAND_MAP = new HashMap();//品牌
    public static final HashMap REP_ORDER_MAP = new HashMap();//正负
    public static final HashMap REP_BUSNTYP_MAP_1 = new HashMap();//业务类别
    public static final HashMap REP_BUSNTYP_MAP_2 = new HashMap();//业务类别
    public static final HashMap REP_CONTENT_MAP = new HashMap();//查询内容
    public static final HashMap REP_BILL_MAP= new HashMap();//运营商编码
    public static final HashMap REP_GROUP_MAP= new HashMap();//集团分类
    // 取GWHOME路径的路径名称
    static {
        try
        {
            javax.naming.InitialContext ic = new javax.naming.InitialContext();
            Context ctx = (Context) ic.lookup( "java:comp/env" );

            GWHOME = (String) ctx.lookup("GWHOME") ;
            
            // Each path is GWHOME, then conf, then the file name, joined with the platform
            // separator; if the lookups above throw, none of the four is set.
            OBJECT_DEFINE_FILENAME = new StringBuffer().append(GWHOME).append(java.io.File.separator).append("conf").append(java.io.File.separator).append("report_fmt.cfg").toString();
            RULES_FILENAME = new StringBuffer().append(GWHOME).append(java.io.File.separator).append("conf").append(java.io.File.separator).append("rules.xml").toString();
            MENU_FILENAME = new StringBuffer().append(GWHOME).append(java.io.File.separator).append("conf").append(java.io.File.separator).append("menu.xml").toString();
            LOG4J_CONFIG_FILENAME = new StringBuffer().append(GWHOME).append(java.io.File.separator).append("conf").append(java.io.File.separator).append("log4jConfig.xml").toString();

        }catch (Exception nex)
        {
            nex.printStackTrace();
        }
        // Runs whatever happened above, since the JNDI exception is caught and only printed.
        String sql = "select * from aipmart.prov_order order by prov_order";
        com.jalnovia.yjreport.share.DataStmt stmt = new com.jalnovia.yjreport.share.DataStmt();
        ResultSetMetaData rsmd=null;
		// These calls sit outside any try, so an unchecked exception from them fails class
		// initialization.
		DataConnect conn = new DataConnect();
		Connection cn = conn.getODBC_Connection();
		Statement stm = stmt.GetSta(cn);
		// GetRes is called on this second DataStmt, with the Statement that came from the first
		// one.
		stmt = new com.jalnovia.yjreport.share.DataStmt();
        List array = new ArrayList();
        ResultSet RS = null;
        try {
            RS = stmt.GetRes(sql,stm,"prov_order");
            boolean more = RS.next();
            int i=0;
            // Only 32 rows fit. A 33rd row throws inside the try, and the catch ends loading
            // with the first 32 rows kept.
            Str = new String[32];
            Str_prov = new String[32];
            while(more){
                REP_PROVINCE_MAP = new HashMap(); 
                REP_PROVINCE_MAP.put("prov_id",RS.getString(1)); 
                Str[i]=RS.getString(1);
                // The name goes through UnicodeToGBK, so Str_prov and prov_name hold null for a
                // row whose conversion throws.
                Str_prov[i]=Utilities.UnicodeToGBK(RS.getString(2));
                i++;
                REP_PROVINCE_MAP.put("prov_name",Utilities.UnicodeToGBK(RS.getString(2))); 
                REP_PROVINCE_LIST.add(REP_PROVINCE_MAP); 
                more = RS.next();
            }
        }
        catch (Exception ex) {
            // Rows read before the failure stay in the arrays and the list.
            ex.printStackTrace();
        } 
        finally {
            // Each close sits in its own try, so a failing close still lets the later ones run.
            try { if (RS != null) RS.close(); } catch (Exception e) { }
            try { if (stm != null) stm.close(); } catch (Exception e) { }
            try { if (cn != null) cn.close(); } catch (Exception e) { }
        }

        REP_BRAND_MAP.put("1","全球通");
        REP_BRAND_MAP.put("2","神州行");
        REP_BRAND_MAP.put("3","动感地带");
        REP_BRAND_MAP.put(REP_BRAND_ALL,"全部");

        REP_ORDER_MAP.put("1","正");
        REP_ORDER_MAP.put("2","负");
        
        REP_BUSNTYP_MAP_1.put("1","梦网彩信");
        REP_BUSNTYP_MAP_1.put("2","梦网短信");
        REP_BUSNTYP_MAP_1.put("3","梦网WAP ");
        REP_BUSNTYP_MAP_1.put("4","PDA");
        REP_BUSNTYP_MAP_1.put("5","百宝箱");
        REP_BUSNTYP_MAP_1.put("6","M161");
        
        
        // Same entries as REP_BUSNTYP_MAP_1 except key "6".
        REP_BUSNTYP_MAP_2.put("1","梦网彩信");
        REP_BUSNTYP_MAP_2.put("2","梦网短信");
        REP_BUSNTYP_MAP_2.put("3","梦网WAP ");
        REP_BUSNTYP_MAP_2.put("4","PDA");
        REP_BUSNTYP_MAP_2.put("5","百宝箱");
        
        REP_CONTENT_MAP.put("1","按业务量");
        REP_CONTENT_MAP.put("2","按信息费");
        REP_CONTENT_MAP.put("3","按用户数");
        
        REP_GROUP_MAP.put("1","公安");
        REP_GROUP_MAP.put("2","海关");
        REP_GROUP_MAP.put("3","电力");
        REP_GROUP_MAP.put("4","石化");
        REP_GROUP_MAP.put("5","金融");
        REP_GROUP_MAP.put("6","工商");
        REP_GROUP_MAP.put("7","税务");
        REP_GROUP_MAP.put("8","交通");
        REP_GROUP_MAP.put("9","其他");
        // Key "999" labels all industries together, besides groups 1 to 9.
        REP_GROUP_MAP.put("999","各行业");
        
        // Carriers are keyed by five-digit codes given as strings.
        REP_BILL_MAP.put("30000","中国电信");
        REP_BILL_MAP.put("20000","中国联通");
        REP_BILL_MAP.put("40000","中国网通");
        REP_BILL_MAP.put("50000","中国铁通");
        REP_BILL_MAP.put("60000","中国卫通");
        
    }
}
