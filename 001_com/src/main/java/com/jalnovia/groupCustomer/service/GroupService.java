/*
 * Reads monthly group-customer statistics from a reporting database and returns them as counts,
 * income strings, beans, lists and maps. Most public methods follow one pattern: concatenate an
 * SQL text from GroupConstant table names and caller values (usually passed through escapeSql),
 * borrow a pooled connection from Db.getC3p0Con, run it on a plain Statement, copy columns into
 * result objects, and release resources with Db.close in a finally block. A SQLException is logged
 * or printed and the method returns the default or partial result it had built, so for many
 * methods a failed query looks the same as one that found no rows. The two getSingeleMonthData
 * overloads call each other so one query can run on a caller-owned connection or a borrowed one,
 * and getGroupsDetailInfo assembles its query from the private getSql builder, unioning three
 * layers below the first. In the wide detail, industry, province and product-income readers, null
 * numeric columns become "&nbsp;".
 */
package com.jalnovia.groupCustomer.service;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.bean.GroupDetailBean;
import com.jalnovia.groupCustomer.bean.GroupIndusBean;
import com.jalnovia.groupCustomer.bean.GroupMonthData;
import com.jalnovia.groupCustomer.bean.GroupMonthResult;
import com.jalnovia.groupCustomer.bean.GroupProductBean;
import com.jalnovia.groupCustomer.bean.GroupProvinceBean;
import com.jalnovia.groupCustomer.bean.GroupSingleProductBean;
import com.jalnovia.groupCustomer.bean.GroupsForWait;
import com.jalnovia.groupCustomer.util.DateUtil;
import com.belvavo.db.utils.Db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Has no instance state: all members are static, so separate calls share nothing but the logger
 * and the connection pool behind Db. Methods that query the database borrow and release their own
 * connection, apart from the getSingeleMonthData overload that takes one from its caller.
 */
public class GroupService{
    /**
     * Used by the query methods to log generated SQL at debug level and SQLException at error
     * level; getSql and getIndusIncm also print to standard output, and getGroupMonthData and
     * getProdIncmOfIndus print stack traces to standard error instead of logging.
     */
    private static Logger log  = Logger.getLogger(GroupService.class);

    /**
     * 获取当月满足条件的政企客户数
     *
     * @param month
     * @return
     */
    public static int getGroupNum(String month){
      // Starts at -1 so a failed query can be told apart from a real count of zero. An aggregate
      // without GROUP BY yields one row, so this fallback survives only when executeQuery throws.
      int groupNum = -1;
      // Counts distinct GROUP_VIR_ID values among rows of the month whose data_catg is '1'. The
      // month is compared as a quoted string, so "201103" becomes mon='201103' and must match the
      // stored text exactly.
      String sql = new StringBuilder("select count(distinct GROUP_VIR_ID) groupNum from ")
          .append(GroupConstant.Group_M_SCHEME).append(" where data_catg='1'")
          .append(" and mon='").append(escapeSql(month)).append("'").toString();
      // The connection is borrowed before the try block; Db.close in finally releases it with the
      // statement and result set after a normal read and after a SQLException alike.
      Connection con = Db.getC3p0Con();
      Statement st = null;
      ResultSet rs = null;
      log.debug(new StringBuilder("sql:").append(sql).toString());
      try{
          st = con.createStatement();
          rs = st.executeQuery(sql);
          // The null check on rs and the single next() call read just the first row, which is all
          // the count query produces.
          if(rs != null && rs.next()){
              groupNum = rs.getInt("groupNum");
          }
      }catch(SQLException e){
          // The error is only logged, so the caller receives -1 rather than an exception.
          log.error(e);
      }finally{
          Db.close(con, st, rs);
      }
      log.debug(new StringBuilder("get the groupNum ").append(groupNum).toString());
      return groupNum;
    }

    /**
     * 1.2.	获取当月支局数
     * @param month
     * @return
     */
    public static int getOrganizationNum(String month){
        // Same -1 convention as getGroupNum: it remains only if the query throws.
        int organizationNum = -1;
         // Adds three separate distinct counts for data_catg '2', '3' and '4' within the month, so
         // an ID present under two categories is counted once in each. Example: IDs A and B under
         // '2' plus B under '3' give 2 + 1 = 3. There is no data_catg filter in WHERE; the CASE
         // expressions do the selecting.
         String sql = new StringBuilder("select count( ")
                                    .append("distinct case when data_catg='2' then GROUP_VIR_ID else null end)")
                                    .append(" +count( distinct case when data_catg='3' then GROUP_VIR_ID else null end) ")
                                    .append(" +count( distinct case when data_catg='4' then GROUP_VIR_ID else null end) ")
                                    .append(" organizationNum from ")
                                    .append(GroupConstant.Group_M_SCHEME)
                                    .append(" where mon='").append(escapeSql(month)).append("'").toString();

        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        log.debug(new StringBuilder("sql:").append(sql).toString());
        try{
            st = con.createStatement();
            rs = st.executeQuery(sql);
            if(rs != null && rs.next()){
                organizationNum = rs.getInt("organizationNum");
            }
        }catch(SQLException e){
            log.error(e);
        }finally{
            Db.close(con, st, rs);
        }
        log.debug(new StringBuilder("get the organizationNum ").append(organizationNum).toString());
        return organizationNum;
   }

    /**
     * 1.3.	获取各地公司客户月收入（总收入/信息化收入）
     *
     * @param month
     * @return
     */
    public static String[] getGPMonthIncome(String month){
      // Both slots start null and stay null if the query throws; on success a null sum is turned
      // into "0" below, so a null entry signals an error rather than an empty month.
      String[] income = new String[2];
      //单位是万元
      String incomeSQL = new StringBuilder("select sum(tot_incm)/10000.00 totIncome,sum(info_incm)/10000.00 infoIncome from ")
                        .append(GroupConstant.Group_M_SCHEME).append(" where data_catg='1'")
                        .append(" and mon='").append(escapeSql(month)).append("'").toString();
      Connection con = Db.getC3p0Con();
      Statement st = null;
      ResultSet rs = null;
      log.debug(new StringBuilder("incomeSQL:").append(incomeSQL).toString());
      try{
          st = con.createStatement();
          rs = st.executeQuery(incomeSQL);
          if(rs != null && rs.next()){
              // getBigDecimal is called twice per column, once for the null test and once for the
              // text. SUM over zero matching rows yields SQL NULL, which is mapped to "0".
              income[0] = rs.getBigDecimal("totIncome") == null ? "0" : rs.getBigDecimal("totIncome").toString();
              income[1] = rs.getBigDecimal("infoIncome") == null ? "0" : rs.getBigDecimal("infoIncome").toString();
          }

      }catch(SQLException e){
          log.error(e);
      }finally{
          Db.close(con, st, rs);
      }
      log.debug(new StringBuilder("get the income is: ")
          .append(income[0]).append(", ").append(income[1]).toString());
      return income;
    }

    /**
     * 1.5.	获取当月未完成分析的各地公司信息
     * @param month
     * @return
     */
    public static List getProvsNotFinished(String month){
        // Holds plain String province names in the order the database returns them; the query has
        // no ORDER BY.
        List provs = new ArrayList();
        // Selects provinces from PROV_SCHEME whose ID does not occur in GROUP_BASE_SCHENEM for the
        // month. Under standard SQL, if the subquery returns a NULL cmcc_prov_prvd_id, NOT IN
        // evaluates to unknown for every outer row and the list comes back empty.
        String provSql = new StringBuilder("select cmcc_prov_prvd_nm provName from ")
                          .append(GroupConstant.PROV_SCHEME)
                          .append(" where cmcc_prov_prvd_id not in ")
                          .append(" (select distinct cmcc_prov_prvd_id from ")
                          .append(GroupConstant.GROUP_BASE_SCHENEM)
                          .append(" where mon='").append(escapeSql(month)).append("')").toString();
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        log.debug(new StringBuilder("provSql:").append(provSql).toString());
        try{
            st = con.createStatement();
            rs = st.executeQuery(provSql);
            if(rs != null){
                // Reads all rows, unlike the single-row readers above; a NULL province name is
                // added to the list as null.
                while(rs.next()){
                    provs.add(rs.getString("provName"));
                }
            }

        }catch(SQLException e){
            // On error the names read before the failure are still returned.
            log.error(e);
        }finally{
            Db.close(con, st, rs);
        }
        log.debug(new StringBuilder("get the provs size is: ")
            .append(provs.size()).toString());
        return provs;
    }


    /**
     * 获取一个月的数据
     *
     * @return 0-政企用户数 1-支局数 2-总收入 3-信息化收入
     */
    public static String[] getSingeleMonthData(String month,Connection con){
        // A null connection is handed to the one-argument overload, which borrows a pooled
        // connection and calls back here with it; that path closes the connection, while a caller
        // who passes a connection keeps ownership of it.
        if(con == null){
          return getSingeleMonthData(month);
        }
        
        // Start time for the elapsed-milliseconds debug line at the end.
        long start = System.currentTimeMillis();
        // Fallbacks that reach the result if the query throws: -1 for both counts and "0" for both
        // incomes.
        int groupNum = -1;
        int organizationNum = -1;
        String totIncome = "0";
        String infoIncome = "0";
        String[] groupdata = new String[4];
        // One scan of the month computes what getGroupNum, getOrganizationNum and getGPMonthIncome
        // compute separately: distinct category '1' IDs, the summed distinct counts of categories
        // '2' to '4', and category '1' incomes picked by CASE and divided by 10000.00. Example:
        // tot_incm values 50000 and 30000 in category '1' rows give totincome 8, while rows of
        // other categories add 0.
        String sql = new StringBuilder(
        						"select count( ")
        						.append("distinct case when data_catg='1' then GROUP_VIR_ID else null end   ) ")
        						.append(" groupnum, count( ")
        						.append("distinct case when data_catg='2' then GROUP_VIR_ID else null end)")
        						.append(" +count( distinct case when data_catg='3' then GROUP_VIR_ID else null end) ")
                                .append(" +count( distinct case when data_catg='4' then GROUP_VIR_ID else null end) ")
                                .append(" organizationNum,")
                                .append(" sum(case when data_catg='1' then tot_incm else 0 end"+
                                	" )/10000.00 ")
                                .append(" totincome, sum(case when data_catg='1' then info_incm else 0 end ) ")
                                .append("/10000.00")
                                .append(" infoincome from  ")
                                .append(GroupConstant.Group_M_SCHEME)
                                .append(" where mon='").append(escapeSql(month)).append("'").toString();
        
        Statement st = null;
        ResultSet rs = null;
        log.debug(new StringBuilder("SQL:").append(sql).toString());
        try{
          st = con.createStatement();
          rs = st.executeQuery(sql);
          if(rs != null && rs.next()){
              groupNum   = rs.getInt("groupnum");
              organizationNum = rs.getInt("organizationNum");
              totIncome = rs.getBigDecimal("totincome") == null ? "0" : rs.getBigDecimal("totincome").toString();
              infoIncome = rs.getBigDecimal("infoincome") == null ? "0" :rs.getBigDecimal("infoincome").toString();
          }
        }catch(SQLException e){
          log.error(e);
        }finally{
           // Closes the result set and statement but leaves the connection open, because it
           // belongs to the caller, either the one-argument overload or an outside caller.
           Db.close(rs);
           Db.close(st);
          // Filling the array inside finally means the caller gets four non-null strings even
          // after a SQLException, with -1 counts and "0" incomes.
          groupdata[0] = Integer.toString(groupNum);
          groupdata[1] = Integer.toString(organizationNum);
          groupdata[2] = totIncome;
          groupdata[3] = infoIncome;
        }
        log.debug(new StringBuilder("get the DATA is: ")
          .append(groupdata[0]).append(", ").append(groupdata[1]).append(", ")
          .append(groupdata[2]).append(", ").append(groupdata[3]).toString());
        // Logs how many milliseconds the query and read took.
        log.debug(new StringBuilder(String.valueOf(System.currentTimeMillis() - start)).append("毫秒").toString());
        return groupdata;
    }
    
    
    /**
     * 获取一个月的数据
     *
     * @return 0-政企用户数 1-支局数 2-总收入 3-信息化收入
     */
    public static String[] getSingeleMonthData(String month){
        // Borrows a connection, runs the two-argument overload with it and closes it in finally
        // even if that overload throws.
        Connection con = null;
        con = Db.getC3p0Con();
        try{
            return getSingeleMonthData(month,con) ;
        }finally{
            Db.close(con);
        }
    }

    /**
     * 0-月份 1-政企客户数 2-支局数 3-总收入 4-信息化收入 月改查询
     *
     * @return
     */
    public static List getGroupMonthData(){
      // One GroupMonthData per entry of DateUtil.getAllDates, in that array's order; entries that
      // receive no query row keep only their date.
      List list = new ArrayList();
      String[] months = DateUtil.getAllDates();
      //加入所有月份对象
      Connection con = Db.getC3p0Con();	
      // Builds an unquoted IN list: months {"201101","201102"} give "(201101,201102)", so mon is
      // compared with numeric literals rather than quoted strings.
      String monStr = "(";
      for(int j = 0; j<months.length-1; j++){
    	  monStr = new StringBuilder(monStr).append(months[j]).append(",").toString();
    	  GroupMonthData monthData = new GroupMonthData();
    	  monthData.setDate(months[j]);
    	  list.add(monthData);
      }
      // Closes the list with the last month and adds its entry; this needs at least one month,
      // since an empty array makes months[months.length-1] throw ArrayIndexOutOfBoundsException.
      monStr = new StringBuilder(monStr).append(months[months.length-1]).append(")").toString();
      GroupMonthData lasmonthData = new GroupMonthData();
      lasmonthData.setDate(months[months.length-1]);
      list.add(lasmonthData);
      // Per-month version of the getSingeleMonthData query, grouped and ordered by mon. Total
      // income is divided by 100000000.00 while information income is divided by 10000.00, so the
      // two fields use different scales: a total of 250000000 becomes 2.5 and an information
      // income of 250000 becomes 25.
      String sql = new StringBuilder("select mon,")
      									.append("count( ")
      									.append("distinct case when data_catg='1' then GROUP_VIR_ID else null end   )")
      									.append(" groupnum, ")
      									.append("count( distinct case when data_catg='2' then GROUP_VIR_ID else null end)")
                                        .append(" +count( distinct case when data_catg='3' then GROUP_VIR_ID else null end) ")
                                        .append(" +count( distinct case when data_catg='4' then GROUP_VIR_ID else null end) ")
                                        .append(" organizationNum,")
                                        .append("sum(case when data_catg='1' then tot_incm else 0 end")
                                        .append("  )/100000000.00  totincome,sum(case when data_catg='1' then info_incm else 0 end "
                                        		+ ")")
                                        .append("  /10000.00 ") 
                                        .append(" infoincome from  ")
                                        .append(GroupConstant.Group_M_SCHEME)
                                        .append(" where mon in ")
                                        .append(monStr)
                                        .append(" group by mon order by mon ").toString();
      Statement st = null;
      ResultSet rs = null;
      try{
      	log.debug(new StringBuilder("getGroupMonthData:").append(sql).toString());
      	st = con.createStatement();
          rs = st.executeQuery(sql);
          // There is no null check on rs here, unlike the single-row readers.
          while(rs.next()){
          	// mon is trimmed before it is parsed and stored, so padding from a fixed-width column
          	// does not reach substring or the bean.
          	String month = rs.getString("mon").trim();
          	int groupNum = rs.getInt("groupnum");
          	int organizationNum = rs.getInt("organizationNum");
          	String totIncome = rs.getBigDecimal("totincome") == null ? "0" :rs.getBigDecimal("totincome").toString();
          	String infoIncome = rs.getBigDecimal("infoincome") == null ? "0" :rs
          			.getBigDecimal("infoincome").toString();
          	// Characters 4 and 5 of a yyyyMM month give the calendar month, so "201103" maps to
          	// index 2. The row is written into the entry at that position whatever date the entry
          	// was created with, and setDate then replaces that entry's date with the queried
          	// month. A month number larger than the list size throws IndexOutOfBoundsException,
          	// which the SQLException handler does not catch.
          	int index = Integer.parseInt(month.substring(4,6))-1;
          	 // The cast holds because the code above fills the list with GroupMonthData objects
          	 // only.
          	 GroupMonthData curmonthData = (GroupMonthData)list.get(index);
          	  curmonthData.setDate(month);
          	  curmonthData.setGroupNum(groupNum);
          	  curmonthData.setTotIncm(totIncome);
          	  curmonthData.setInfoIncm(infoIncome);
          	  curmonthData.setOrganizationNum(organizationNum);
          }
      }catch(SQLException e){
          // Prints the stack trace to standard error instead of the logger; the list is still
          // returned with whatever rows were merged before the failure.
          e.printStackTrace();
      }finally{
          Db.close(con, st, rs);
      }
      log.debug(new StringBuilder("return value size:").append(list.size()).toString());
      return list;
    }
    
    
    /**
     * 0-月份 1-政企客户数 2-支局数 3-总收入 4-信息化收入 月改查询
     *
     * @return
     */
    public static List getGroupMonthData(String month){
      // Wraps the single-month figures in a one-element list of GroupMonthData, the same shape as
      // the multi-month result.
      List list = new ArrayList();
      // Borrows and releases its own connection through the one-argument overload.
      String[] resdata = getSingeleMonthData(month);
      GroupMonthData monthData = new GroupMonthData();
      monthData.setDate(month);
      // parseInt cannot fail here because slots 0 and 1 are filled with Integer.toString output,
      // -1 on error. Slot order is 0 group count, 1 organization count, 2 total income, 3
      // information income, and the setters below take them out of that order.
      monthData.setGroupNum(Integer.parseInt(resdata[0]));
      monthData.setTotIncm(resdata[2]);
      monthData.setInfoIncm(resdata[3]);
      monthData.setOrganizationNum(Integer.parseInt(resdata[1]));
      list.add(monthData);
      return list;
    }

    /**
     * 生成查询生成SQL
     *
     * @param month
     * @param layer
     * @param groupID
     * @param name
     * @param code
     * @return
     */
    private static String getSql(String month,String layer, String groupID, String name, String code){
      // tail filters the relation rows for layers below the first: PreLayerID must equal the
      // trimmed groupID and layerID must not be empty. It stays empty for the first layer and
      // whenever groupID is null or empty.
      String tail = "";
      if(!GroupConstant.FIRST.equals(layer) && groupID != null && !"".equals(groupID)){
          tail =  new StringBuilder(" where PreLayerID='").append(escapeSql(groupID.trim())).append("' and layerID<>'' ")
                 .toString();
      }
      String condition = "";
      // For the first layer tail is empty by construction, so this branch depends on layer alone;
      // it builds a substring filter on the first-level name and ID.
      if(GroupConstant.FIRST.equals(layer) && "".equals(tail)){
          // Null filters become "", giving LIKE '%%', which matches any non-null value.
          if(name == null)
              name = "";
          if(code == null)
              code = "";
          // The filter text is wrapped in % on both sides; escapeSql doubles quotes but leaves %
          // and _ alone, so those characters act as LIKE wildcards. Example: name "Bank" and code
          // "" produce FIR_GROUP_NM like '%Bank%' and FIR_GROUP_ID like '%%'.
          condition = new StringBuilder(" where  FIR_GROUP_NM like '%")
                            .append(escapeSql(name)).append("%' and FIR_GROUP_ID like '%").append(escapeSql(code))
                            .append("%'").toString();
      }
     // Right-outer-joins the month's Group_M_SCHEME rows (A) to relation rows grouped on five
     // columns (B), so relation entries without monthly data still appear with NULL metrics.
     // GroupConstant.groupLayer.get(layer) supplies the column prefix; LayerID comes from
     // prefix_ID below the first layer and from prefix_GROUP_ID at it. Only the first layer gets
     // USER_OFF_PERCENT = user_off_cnt*100/group_user_cnt (5 of 200 gives 2.5; NULL unless
     // group_user_cnt is positive), so the three lower-layer texts unioned by getGroupsDetailInfo
     // have matching column lists. The inner query uses the keyword sel, which the database must
     // accept.
     String sql = new StringBuilder("   select B.LayerID GROUP_VIR_ID ,B.EntityID groupEntityID, B.")
                        .append(GroupConstant.groupLayer.get(layer)).append("_GROUP_NM GROUP_NM, ")
                        .append("B.").append(GroupConstant.groupLayer.get(layer)).append("_GROUP_PROV GROUP_PROV, ")
                        .append("INFO_INCM            ,")
                        .append("TOT_INCM             ,")
                        .append("GROUP_USER_CNT       ,")
                        .append("USER_OFF_CNT         ,")
                        .append((!GroupConstant.FIRST.equals(layer)) ? "" : "CASE WHEN group_user_cnt>0 THEN (user_off_cnt*100.00/group_user_cnt)" +
                        		" ELSE null END AS USER_OFF_PERCENT ,")
                        .append("MAS_INCM             ,")
                        .append("ADC_INCM             ,")
                        .append("MONEY_INCM           ,")
                        .append("SCHOOL_INCM          ,")
                        .append("POLICE_INCM          ,")
                        .append("FARM_INCM            ,")
                        .append("BANK_INCM            ,")
                        .append("CITY_INCM            ,")
                        .append("Normal_vpmn_cnt      ,")
                        .append("Normal_vpmn_infoincm ,")
                        .append("Normal_vpmn_totincm  ,")
                        .append("Integ_vpmn_cnt       ,")
                        .append("Integ_vpmn_infoincm  ,")
                        .append("Integ_vpmn_totincm   ,")
                        .append("Ip_cnt               ,")
                        .append("Ip_infoincm          ,")
                        .append("Ip_totincm           ,")
                        .append("Short_sms_cnt        ,")
                        .append("Short_sms_infoincm   ,")
                        .append("Short_sms_totincm    ,")
                        .append("Area_sms_cnt         ,")
                        .append("Area_sms_infoincm    ,")
                        .append("Area_sms_totincm     ,")
                        .append("Info_cnt             ,")
                        .append("Info_infoincm        ,")
                        .append("Info_totincm         ,")
                        .append("Org_mms_cnt          ,")
                        .append("Org_mms_infoincm     ,")
                        .append("Org_mms_totincm      ,")
                        .append("Org_sms_cnt          ,")
                        .append("Org_sms_infoincm     ,")
                        .append("Org_sms_totincm      ,")
                        .append("Org_e_cnt            ,")
                        .append("Org_e_infoincm       ,")
                        .append("Org_e_totincm        ,")
                        .append("Mobile_whole_cnt     ,")
                        .append("Mobile_whole_subs_cnt ,")
                        .append("Mobile_whole_infoincm ,")
                        .append("Mobile_whole_totincm ,")
                        .append("Org_ring_cnt         ,")
                        .append("Org_ring_infoincm    ,")
                        .append("Org_ring_totincm     ,")
                        .append("Mobile_800_cnt       ,")
                        .append("Mobile_800_infoincm  ,")
                        .append("Mobile_800_totincm   ,")
                        .append("Callcenter_cnt       ,")
                        .append("Callcenter_infoincm  ,")
                        .append("Callcenter_totincm   ,")
                        .append("Meeting_cnt          ,")
                        .append("Meeting_infoincm     ,")
                        .append("Meeting_totincm      ,")
                        .append("Video_cnt            ,")
                        .append("Video_infoincm       ,")
                        .append("Video_totincm        ,")
                        .append("Org_addr_cnt         ,")
                        .append("Org_addr_infoincm    ,")
                        .append("Org_addr_totincm     ,")
                        .append("Idc_cnt              ,")
                        .append("Idc_infoincm         ,")
                        .append("Idc_totincm          ,")
                        .append("E_cnt                ,")
                        .append("E_infoincm           ,")
                        .append("E_totincm            ,")
                        .append("Mobile_mail_cnt      ,")
                        .append("Mobile_mail_infoincm ,")
                        .append("Mobile_mail_totincm  ,")
                        .append("Blackberry_cnt       ,")
                        .append("Blackberry_infoincm  ,")
                        .append("Blackberry_totincm   ,")
                        .append("Mail_cnt             ,")
                        .append("Mail_infoincm        ,")
                        .append("Mail_totincm         ,")
                        .append("Card_cnt             ,")
                        .append("Card_infoincm        ,")
                        .append("Card_totincm         ").append("from (sel * from ")
                        .append(GroupConstant.Group_M_SCHEME)
                        .append(" where mon='").append(escapeSql(month)).append("') A ").append("right outer join ")
                        .append("(select ").append(" FIR_GROUP_ID PreLayerID,")
                        .append(GroupConstant.groupLayer.get(layer)).append((!GroupConstant.FIRST.equals(layer)) ?"_ID ":"_GROUP_ID ")
                        .append(" LayerID,").append(GroupConstant.groupLayer.get(layer))
                        .append("_GROUP_ID ").append(" EntityID,").append(GroupConstant.groupLayer.get(layer))
                        .append("_GROUP_NM, ").append(GroupConstant.groupLayer.get(layer))
                        .append("_GROUP_PROV ").append(" from ").append(GroupConstant.GROUP_RELATION_SCHENEM)
                        .append((!GroupConstant.FIRST.equals(layer)) ?tail:"").append((GroupConstant.FIRST.equals(layer)) ?condition:"")
                        .append(" GROUP BY 1,2,3,4,5) B ").append(" ON A.GROUP_VIR_ID=B.LayerID ").toString();
      // Prints the generated text to standard output on top of the caller's debug log.
      System.out.println(sql);
      return sql;
    }

    /**
     * Lower-layer form without name or code; getSql uses those filters only for the first layer
     * anyway.
     */
    private static String getSql(String month,String layer, String groupID){
     return getSql(month, layer, groupID, null, null);
    }
    /**
     * 获取政企客户的明细 月改查询
     *
     * @param month
     * @param layer
     * @param groupID
     * @return
     */
    public static Map getGroupsDetailInfo(String month,String layer, String groupID){
      // Same as the five-argument form with no name or code filter.
      return getGroupsDetailInfo(month, layer, groupID, null, null);
    }

    /**
     * 获取政企客户的明细 月改查询
     *
     * @param month
     * @param nowLayer
     * @param groupID
     * @return
     */
    public static Map getGroupsDetailInfo(String month,String nowLayer, String groupID, String name,String code){
        // Below the first layer a parent groupID is required; without one the method returns null
        // rather than an empty map, so callers must check for null.
        if((!GroupConstant.FIRST.equals(nowLayer)) && (groupID == null || "".equals(groupID)))
            return null;
        Map map = new HashMap();
        StringBuffer bufferSql = null ;
        // The first layer runs one filtered query. Any other nowLayer value takes the else branch:
        // the second, third and fourth layer queries for groupID are joined with UNION, which also
        // drops rows identical across the three.
        if((GroupConstant.FIRST.equals(nowLayer))){
          bufferSql = new StringBuffer(getSql(month, nowLayer, groupID, name, code));
        }else{
         // Each lower-layer text filters on FIR_GROUP_ID through the PreLayerID alias with the
         // same groupID, so all three layers belong to one first-level group.
         bufferSql = new StringBuffer(getSql(month, GroupConstant.SECOND, groupID));
         bufferSql.append(" union ");
         bufferSql.append(getSql(month, GroupConstant.THIRD, groupID));
         bufferSql.append(" union ");
         bufferSql.append(getSql(month, GroupConstant.FORTH, groupID));
        }
        // The connection is borrowed only after the SQL text is complete, so the early null return
        // holds no database resources.
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        log.debug(new StringBuilder("sql:").append(bufferSql.toString()).toString());
        try{
            st = con.createStatement();
            rs = st.executeQuery(bufferSql.toString());
            if(rs != null){
                while(rs.next()){
                             // Columns are looked up by label, so the order of these setters does
                             // not have to follow the SELECT list.
                             GroupMonthResult groupDetail = new GroupMonthResult();
                            groupDetail.setGroupEntityID((rs.getString("groupEntityID") == null) ? "" : rs.getString("groupEntityID").trim());
                            groupDetail.setCmccProvPrvdID((rs.getString("GROUP_PROV") == null) ? "" : rs.getString("GROUP_PROV").trim());
                            // Null metrics become "&nbsp;" so the HTML cell is not empty, while
                            // groupEntityID and GROUP_PROV fall back to "".
                            groupDetail.setADCIncm((rs.getBigDecimal("ADC_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("ADC_INCM").toString());
                            groupDetail.setAreaSmsCnt((rs.getBigDecimal("Area_sms_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Area_sms_cnt").toString());
                            groupDetail.setAreaSmsInfoIncm((rs.getBigDecimal("Area_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Area_sms_infoincm").toString());
                            groupDetail.setAreaSmsTotIncm((rs.getBigDecimal("Area_sms_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Area_sms_totincm").toString());
                            // The label Bank_INCM finds the BANK_INCM column because JDBC
                            // column-label lookup ignores case.
                            groupDetail.setBankIncm((rs.getBigDecimal("Bank_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("Bank_INCM").toString());
                            groupDetail.setBlackBerryCnt((rs.getBigDecimal("Blackberry_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Blackberry_cnt").toString());
                            groupDetail.setBlackBerryInfoIncm((rs.getBigDecimal("Blackberry_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Blackberry_infoincm").toString());
                            groupDetail.setBlackBerryTotIncm((rs.getBigDecimal("Blackberry_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Blackberry_totincm").toString());
                            groupDetail.setCallcenterCnt((rs.getBigDecimal("Callcenter_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Callcenter_cnt").toString());
                            groupDetail.setCallcenterInfoIncm((rs.getBigDecimal("Callcenter_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Callcenter_infoincm").toString());
                            groupDetail.setCallcenterTotIncm((rs.getBigDecimal("Callcenter_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Callcenter_totincm").toString());
                            groupDetail.setCardCnt((rs.getBigDecimal("Card_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Card_cnt").toString());
                            groupDetail.setCardInfoIncm((rs.getBigDecimal("Card_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Card_infoincm").toString());
                            groupDetail.setCardTotIncm((rs.getBigDecimal("Card_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Card_totincm").toString());
                            groupDetail.setCityIncm((rs.getBigDecimal("CITY_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("CITY_INCM").toString());
                            groupDetail.setECnt((rs.getBigDecimal("E_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("E_cnt").toString());
                            groupDetail.setEInfoIncm((rs.getBigDecimal("E_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("E_infoincm").toString());
                            groupDetail.setETotIncm((rs.getBigDecimal("E_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("E_totincm").toString());
                            groupDetail.setFarmIncm((rs.getBigDecimal("FARM_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("FARM_INCM").toString());
                            // A relation entry with no LayerID has a NULL GROUP_VIR_ID, which is
                            // stored as "&nbsp;" and also becomes its map key.
                            groupDetail.setGroupID((rs.getString("GROUP_VIR_ID") == null) ? "&nbsp;" : rs.getString("GROUP_VIR_ID").trim());
                            // The name is stored untrimmed, unlike the ID and province above.
                            groupDetail.setGroupName((rs.getString("GROUP_NM") == null) ? "&nbsp;" : rs.getString("GROUP_NM"));
                            groupDetail.setGroupUserCnt((rs.getBigDecimal("GROUP_USER_CNT") == null) ? "&nbsp;" : rs.getBigDecimal("GROUP_USER_CNT").toString());
                            groupDetail.setInfoIncm((rs.getBigDecimal("INFO_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("INFO_INCM").toString());
                            groupDetail.setIdcCnt((rs.getBigDecimal("Idc_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Idc_cnt").toString());
                            groupDetail.setIdcInfoIncm((rs.getBigDecimal("Idc_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Idc_infoincm").toString());
                            groupDetail.setIdcTotIncm((rs.getBigDecimal("Idc_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Idc_totincm").toString());
                            groupDetail.setInfoCnt((rs.getBigDecimal("Info_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Info_cnt").toString());
                            groupDetail.setInfoInfoIncm((rs.getBigDecimal("Info_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Info_infoincm").toString());
                            groupDetail.setInfoTotIncm((rs.getBigDecimal("Info_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Info_totincm").toString());
                            groupDetail.setIntegVpmnCnt((rs.getBigDecimal("Integ_vpmn_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Integ_vpmn_cnt").toString());
                            groupDetail.setIntegVpmnInfoIncm((rs.getBigDecimal("Integ_vpmn_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Integ_vpmn_infoincm").toString());
                            groupDetail.setIntegVpmnTotIncm((rs.getBigDecimal("Integ_vpmn_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Integ_vpmn_totincm").toString());
                            groupDetail.setIpCnt((rs.getBigDecimal("Ip_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Ip_cnt").toString());
                            groupDetail.setIpInfoIncm((rs.getBigDecimal("Ip_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Ip_infoincm").toString());
                            groupDetail.setIpTotIncm((rs.getBigDecimal("Ip_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Ip_totincm").toString());
                            groupDetail.setMailCnt((rs.getBigDecimal("Mail_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mail_cnt").toString());
                            groupDetail.setMailInfoIncm((rs.getBigDecimal("Mail_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mail_infoincm").toString());
                            groupDetail.setMailTotIncm((rs.getBigDecimal("Mail_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mail_totincm").toString());
                            groupDetail.setMASIncm((rs.getBigDecimal("MAS_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("MAS_INCM").toString());
                            groupDetail.setMeetingCnt((rs.getBigDecimal("Meeting_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Meeting_cnt").toString());
                            groupDetail.setMeetingInfoIncm((rs.getBigDecimal("Meeting_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Meeting_infoincm").toString());
                            groupDetail.setMeetingTotIncm((rs.getBigDecimal("Meeting_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Meeting_totincm").toString());
                            groupDetail.setMobile800Cnt((rs.getBigDecimal("Mobile_800_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_800_cnt").toString());
                            groupDetail.setMobile800InfoIncm((rs.getBigDecimal("Mobile_800_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_800_infoincm").toString());
                            groupDetail.setMobile800TotIncm((rs.getBigDecimal("Mobile_800_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_800_totincm").toString());
                            groupDetail.setMobileMailCnt((rs.getBigDecimal("Mobile_mail_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_mail_cnt").toString());
                            groupDetail.setMobileMailInfoIncm((rs.getBigDecimal("Mobile_mail_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_mail_infoincm").toString());
                            groupDetail.setMobileMailTotIncm((rs.getBigDecimal("Mobile_mail_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_mail_totincm").toString());
                            groupDetail.setMobileWholeCnt((rs.getBigDecimal("Mobile_whole_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_whole_cnt").toString());
                            groupDetail.setMobileWholeInfoIncm((rs.getBigDecimal("Mobile_whole_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_whole_infoincm").toString());
                            groupDetail.setMobileWholeTotIncm((rs.getBigDecimal("Mobile_whole_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_whole_totincm").toString());
                            groupDetail.setMobileWholeSubsCnt((rs.getBigDecimal("Mobile_whole_subs_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_whole_subs_cnt").toString());
                            groupDetail.setMoneyIncm((rs.getBigDecimal("MONEY_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("MONEY_INCM").toString());
                            groupDetail.setNormalVpmnCnt((rs.getBigDecimal("Normal_vpmn_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Normal_vpmn_cnt").toString());
                            groupDetail.setNormalVpmnInfoIncm((rs.getBigDecimal("Normal_vpmn_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Normal_vpmn_infoincm").toString());
                            groupDetail.setNormalVpmnTotIncm((rs.getBigDecimal("Normal_vpmn_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Normal_vpmn_totincm").toString());
                            groupDetail.setOrgAddrCnt((rs.getBigDecimal("Org_addr_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_addr_cnt").toString());
                            groupDetail.setOrgAddrInfoIncm((rs.getBigDecimal("Org_addr_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_addr_infoincm").toString());
                            groupDetail.setOrgAddrTotIncm((rs.getBigDecimal("Org_addr_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_addr_totincm").toString());
                            groupDetail.setOrgECnt((rs.getBigDecimal("Org_e_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_e_cnt").toString());
                            groupDetail.setOrgEInfoIncm((rs.getBigDecimal("Org_e_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_e_infoincm").toString());
                            groupDetail.setOrgETotIncm((rs.getBigDecimal("Org_e_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_e_totincm").toString());
                            groupDetail.setOrgMmsCnt((rs.getBigDecimal("Org_mms_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_mms_cnt").toString());
                            groupDetail.setOrgMmsInfoIncm((rs.getBigDecimal("Org_mms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_mms_infoincm").toString());
                            groupDetail.setOrgMmsTotIncm((rs.getBigDecimal("Org_mms_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_mms_totincm").toString());
                            groupDetail.setOrgRingCnt((rs.getBigDecimal("Org_ring_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_ring_cnt").toString());
                            groupDetail.setOrgRingInfoIncm((rs.getBigDecimal("Org_ring_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_ring_infoincm").toString());
                            groupDetail.setOrgRingTotIncm((rs.getBigDecimal("Org_ring_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_ring_totincm").toString());
                            groupDetail.setOrgSmsCnt((rs.getBigDecimal("Org_sms_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_sms_cnt").toString());
                            groupDetail.setOrgSmsInfoIncm((rs.getBigDecimal("Org_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_sms_infoincm").toString());
                            groupDetail.setOrgSmsTotIncm((rs.getBigDecimal("Org_sms_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_sms_totincm").toString());
                            groupDetail.setPoliceIncm((rs.getBigDecimal("POLICE_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("POLICE_INCM").toString());
                            groupDetail.setSchoolIncm((rs.getBigDecimal("SCHOOL_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("SCHOOL_INCM").toString());
                            groupDetail.setShortSmsCnt((rs.getBigDecimal("Short_sms_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Short_sms_cnt").toString());
                            groupDetail.setShortSmsInfoIncm((rs.getBigDecimal("Short_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Short_sms_infoincm").toString());
                            groupDetail.setShortSmsTotIncm((rs.getBigDecimal("Short_sms_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Short_sms_totincm").toString());
                            groupDetail.setTotIncm((rs.getBigDecimal("TOT_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("TOT_INCM").toString());
                            groupDetail.setUserOffCnt((rs.getBigDecimal("USER_OFF_CNT") == null) ? "&nbsp;" : rs.getBigDecimal("USER_OFF_CNT").toString());
                            // USER_OFF_PERCENT exists only in the first-layer SQL, so it is read
                            // under the same layer test getSql used; reading it for lower layers
                            // would make getBigDecimal throw for an unknown column label.
                            if(GroupConstant.FIRST.equals(nowLayer)){
                                groupDetail.setUserOffRate((rs.getBigDecimal("USER_OFF_PERCENT") == null) ? "&nbsp;" : rs.getBigDecimal("USER_OFF_PERCENT").toString());
                            }
                            groupDetail.setVideoCnt((rs.getBigDecimal("Video_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Video_cnt").toString());
                            groupDetail.setVideoInfoIncm((rs.getBigDecimal("Video_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Video_infoincm").toString());
                            groupDetail.setVideoTotIncm((rs.getBigDecimal("Video_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Video_totincm").toString());

                            // A later row with the same group ID replaces the earlier one. All
                            // rows without an ID collapse into a single "&nbsp;" entry.
                            map.put(groupDetail.getGroupID(), groupDetail);
                }
            }

        }catch(SQLException e){
            // On error the map keeps the rows read before the failure and is returned rather than
            // null.
            log.error(e);
        }finally{
            Db.close(con, st, rs);
        }
        return map;
    }
    /**
     * 获取政企客户下未关联集团编号的下级单位
     *
     * @param groupID
     * @return
     */
    public static List getGroupForWait(String groupID ){
             // Collects lower-level units under the first-level groupID whose second, third or
             // fourth level GROUP_ID is empty or NULL but whose province is filled in. Each branch
             // reports that level's _ID column as GROUP_ID, and UNION merges the three branches
             // without duplicate rows.
             List groups = new ArrayList();
            String sql = new StringBuilder("select SEC_GROUP_PROV PROV,SEC_ID GROUP_ID, SEC_GROUP_NM GROUP_NM  from ")
                                        .append(GroupConstant.GROUP_RELATION_SCHENEM)
                                        .append(" where fir_group_id='").append(escapeSql(groupID)).append("'")
                                        .append(" AND (SEC_GROUP_ID='' OR SEC_GROUP_ID IS NULL)").append(" AND SEC_GROUP_PROV<>''")
                                        .append(" GROUP BY  1,2,3")
                                        .append(" UNION").append(" select TRD_GROUP_PROV PROV,TRD_ID GROUP_ID, TRD_GROUP_NM  GROUP_NM ")
                                        .append(" from ").append(GroupConstant.GROUP_RELATION_SCHENEM)
                                        .append(" where fir_group_id='").append(escapeSql(groupID)).append("'")
                                        .append(" AND (TRD_GROUP_ID='' OR TRD_GROUP_ID IS NULL)").append(" AND TRD_GROUP_PROV<>''")
                                        .append(" GROUP BY  1,2,3")
                                        .append(" UNION").append(" select FOR_GROUP_PROV PROV,FOR_ID GROUP_ID, FOR_GROUP_NM GROUP_NM ")
                                        .append(" from ").append(GroupConstant.GROUP_RELATION_SCHENEM)
                                        .append(" where fir_group_id='").append(escapeSql(groupID)).append("'")
                                        .append(" AND (FOR_GROUP_ID='' OR FOR_GROUP_ID IS NULL)").append(" AND FOR_GROUP_PROV<>''").append(" GROUP BY  1,2,3").toString();
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        log.debug(new StringBuilder("sql:").append(sql).toString());
        try{
            st = con.createStatement();
            rs = st.executeQuery(sql);
             // Values are stored as returned, untrimmed and possibly null; no null check on rs is
             // made here.
             while(rs.next()){
                GroupsForWait groupWait = new GroupsForWait();
                groupWait.setGroupID(rs.getString("GROUP_ID"));
                groupWait.setGroupName(rs.getString("GROUP_NM"));
                groupWait.setProvID(rs.getString("PROV"));
                groups.add(groupWait);
            }
        }catch(SQLException e){
            log.error(e);
        }finally{
            Db.close(con, st, rs);
        }
        log.debug(new StringBuilder("get the groupNum ").append(groups.size()).toString());
        return groups;
    }

    /**
     * Returns FIR_GROUP_NM of the first row the database returns for the ID; several relation rows
     * can share one first-level ID and there is no ORDER BY. Yields "" when no row matches, or
     * null when the matching name column is NULL.
     */
    public static String getGroupName(String groupID){
        String groupName = "" ;
        String sql = new StringBuilder("select FIR_GROUP_NM FROM ")
                                    .append(GroupConstant.GROUP_RELATION_SCHENEM).append(" where FIR_GROUP_ID='")
                                    .append(escapeSql(groupID)).append("'").toString();
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        log.debug(new StringBuilder("sql:").append(sql).toString());
        try{
            st = con.createStatement();
            rs = st.executeQuery(sql);
            if(rs != null && rs.next()){
                groupName = rs.getString("FIR_GROUP_NM");
            }
        }catch(SQLException e){
           log.error(e);
       }finally{
           Db.close(con, st, rs);
       }
        log.debug(new StringBuilder("get the groupName ").append(groupName).toString());
        return groupName;
    }
    /**
     * 获取下一层级的集团ID列表
     * @param layer
     * @param groupID
     * @return
     */
    public static List getGroupIDList(String layer, String groupID){
          // The layer decides which parent column is matched and which child column is listed: the
          // first layer lists SEC_ID under FIR_GROUP_ID, the second lists TRD_ID under SEC_ID, the
          // third lists FOR_ID under TRD_ID. Values are distinct and empty children are excluded.
          List list = new ArrayList();
          // Any other layer leaves the text empty; if running it raises SQLException, that is
          // logged and an empty list is returned.
          String sql = "" ;
          if(GroupConstant.FIRST.equals(layer)){
              sql = new StringBuilder("select distinct SEC_ID GROUP_ID from ")
                                    .append(GroupConstant.GROUP_RELATION_SCHENEM).append(" where FIR_GROUP_ID='")
                                    .append(escapeSql(groupID)).append("' and SEC_ID<>'' ").toString();
          }else if(GroupConstant.SECOND.equals(layer)){
               sql = new StringBuilder("select distinct TRD_ID GROUP_ID from ")
                                    .append(GroupConstant.GROUP_RELATION_SCHENEM).append(" where SEC_ID='")
                                    .append(escapeSql(groupID)).append("' and TRD_ID<>'' ").toString();
          }else if(GroupConstant.THIRD.equals(layer)){
               sql = new StringBuilder("select distinct FOR_ID GROUP_ID from ")
                                    .append(GroupConstant.GROUP_RELATION_SCHENEM).append(" where TRD_ID='")
                                    .append(escapeSql(groupID)).append("' and FOR_ID<>'' ").toString();
          }
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        log.debug(new StringBuilder("sql:").append(sql).toString());
        try{
            st = con.createStatement();
            rs = st.executeQuery(sql);
            while(rs.next()){
                String rsID = rs.getString("GROUP_ID");
                // IDs are trimmed and a NULL becomes "", so the list holds no null entries.
                list.add((rsID == null) ? "" : rsID.trim());
            }
        }catch(SQLException e){
            log.error(e);
        }finally{
            Db.close(con, st, rs);
        }       
        return list;
    }

    /**
    * 获取各上级ID与其下级ID列表的对应关系
    * @param layer
    * @param groupID
    * @return
    */
  public static Map getGroupIDMap(String layer, String groupID){
        // Builds parent ID to List of child IDs for the descendants of one first-level group:
        // layer SECOND maps SEC_ID to TRD_ID, THIRD maps TRD_ID to FOR_ID. GROUP BY 1,2 removes
        // duplicate pairs and ORDER BY parentID makes rows of one parent consecutive, which the
        // loop below depends on. Other layer values leave the text empty, as in getGroupIDList.
        Map map = new HashMap();
        String sql = "" ;
        if(GroupConstant.SECOND.equals(layer)){
            sql = new StringBuilder("select SEC_ID parentID,TRD_ID id from ")
                                  .append(GroupConstant.GROUP_RELATION_SCHENEM).append(" where FIR_GROUP_ID='")
                                  .append(escapeSql(groupID)).append("' and TRD_ID<>'' GROUP BY 1,2 ORDER BY parentID").toString();
        }else if(GroupConstant.THIRD.equals(layer)){
             sql = new StringBuilder("select TRD_ID parentID,FOR_ID id from ")
                                  .append(GroupConstant.GROUP_RELATION_SCHENEM).append(" where FIR_GROUP_ID='")
                                  .append(escapeSql(groupID)).append("' and FOR_ID<>'' GROUP BY 1,2 ORDER BY parentID").toString();
        }
      Connection con = Db.getC3p0Con();
      Statement st = null;
      ResultSet rs = null;
      log.debug(new StringBuilder("sql:").append(sql).toString());
      try{
          st = con.createStatement();
          rs = st.executeQuery(sql);
          // Sentinel holding the literal text "null", so the first row starts a new list unless
          // its parent ID is exactly that text.
          String curID = "null";
          while(rs.next()){
              String rsID = rs.getString("parentID");
              String id = rs.getString("id");
              // A NULL parent is keyed as "".
              rsID = (rsID == null) ? "" : rsID.trim();
              // A new list starts whenever the trimmed parent changes. Example rows (P1,a),
              // (P1,b), (P2,c) give {P1=[a,b], P2=[c]}. Rows of one parent must be adjacent: if
              // the same trimmed parent reappeared after another parent, put would replace its
              // earlier list.
              if(!curID.equals(rsID)){
                  map.put(rsID, new ArrayList());
                  curID = rsID;
              }
              // Children are trimmed and NULL becomes "". The get below finds the list created for
              // this parent, except when the first parent is literally "null", where no list
              // exists yet and add throws NullPointerException.
              id = id == null ? "" : id.trim();
              ((List)map.get(rsID)).add( id);
          }
      }catch(SQLException e){
           log.error(e);
      }finally{
          Db.close(con, st, rs);
      }  
       return map;
  }
    /**
     * 根据年月日，政企客户的ID，所在省份ID获取政企用户的个人信息
     * @param curDate
     * @param groupEntityID
     * @param provID
     * @return
     */
    public static GroupDetailBean getGroupDetail(String curDate,String groupEntityID,String provID) {
        // The entity ID and a province name from GroupConstant.getProvNameByProvID are set before
        // the query, so they are present even when no row is found.
        GroupDetailBean bean = new GroupDetailBean();
        bean.setGroupEntityID(groupEntityID);
        // The province field receives a name looked up from the ID, not the ID itself.
        bean.setGroupProvID(GroupConstant.getProvNameByProvID(provID));
        StringBuffer sql = new StringBuffer();
        // Selects the customer's history record in force on the month's last day (eff_dt on or
        // before it, end_dt after it) with status code 20, joins lookup tables for the industry,
        // firmScale, firmType and province aliases, and attaches the monthly per-capita fee
        // through a subquery joined on 1=1. getDay turns "201102" into "20110228"; for a curDate
        // that is not six characters it returns "" and the date bounds compare against an empty
        // string.
        sql.append("select a.org_nm groupName,org_cust_id groupEntityID,e.cmcc_prov_prvd_nm groupProvID,a.ceo_nm lawer,b.indus_catg_nm industry,").
            append(" d.org_prop_typ_nm firmType,c.org_cust_rgn_chrt_nm firmScale,").
            append(" a.org_emp_qty employeeNum,a.CMCC_prvd_id localCityID,a.mail_addr address,a.pst_cd postalcode,a.eff_dt eff_dt,f.PERSON_AVE_FEE feeOfMonth from").
            append(" (select org_nm,org_cust_id,cmcc_prov_prvd_id,ceo_nm,indus_catg_cd,org_prop_typ_cd,").
            append(" org_cust_rgn_chrt_cd,org_emp_qty,CMCC_prvd_id, mail_addr,pst_cd,eff_dt ").
            append(" from dwpview.tb_prt_org_cust_hist where CMCC_prov_prvd_id ='").append(escapeSql(provID)).
            append("' and  org_cust_id='").append(escapeSql(groupEntityID)).append("' and  cust_stat_typ_cd=20 and eff_dt <= '").
            append(getDay(curDate)).append("' and end_dt > '").append(getDay(curDate)).append("') a ").
            append(" left outer join  dwppara.tb_ref_indus_catg b on a.indus_catg_cd=b.indus_catg_cd left outer join").
            append(" dwppara.tb_ref_cust_rgn_chrt c on a.org_cust_rgn_chrt_cd=c.org_cust_rgn_chrt_cd left outer join ").
            append(" dwppara.tb_ref_org_prop_type d  on a.org_prop_typ_cd=d.org_prop_typ_cd left outer join dwppara.ref_dm_cmcc_prov_prvd_cd e").
            append(" on a.cmcc_prov_prvd_id=e.cmcc_prov_prvd_id left outer join("+
            		" select PERSON_AVE_FEE from AIBVIEW.TB_SUM_EC_ORG_BASE_TAB where  mon='").append(escapeSql(curDate)).
            append("' and cmcc_prov_prvd_id='").append(escapeSql(provID)).append("' and    group_id='").append(escapeSql(groupEntityID))
            .append("') f on 1=1");
     Connection con = Db.getC3p0Con();
     Statement st = null;
     ResultSet rs = null;
     log.debug(new StringBuilder("sql:").append(sql).toString());
     try{
         st = con.createStatement();
         rs = st.executeQuery(sql.toString());
         // Only the first row is read; the 1=1 join repeats the customer row once per fee row, and
         // with no customer row the bean keeps the two values set above.
         if(rs.next()){
         	bean.setAddress((rs.getString("address") == null) ? "" : rs.getString("address"));
             // getInt and getLong return 0 for SQL NULL, so a missing employee count or fee
             // becomes 0 rather than empty.
             bean.setEmployeeNum((rs.getInt("employeeNum")));
             bean.setFeeOfMonth(rs.getLong("feeOfMonth"));
             bean.setFirmScale((rs.getString("firmScale") == null) ? "" : rs.getString("firmScale"));
             bean.setFirmType((rs.getString("firmType") == null) ? "" : rs.getString("firmType"));
             bean.setGroupName((rs.getString("groupName") == null) ? "" : rs.getString("groupName"));
             bean.setIndustry((rs.getString("industry") == null) ? "" : rs.getString("industry"));
             bean.setLawer((rs.getString("lawer") == null) ? "" : rs.getString("lawer"));
             bean.setLocalCityID((rs.getString("localCityID") == null) ? "" : rs.getString("localCityID"));
             // The label postalCode matches the postalcode alias because JDBC column-label lookup
             // ignores case.
             bean.setPostalcode((rs.getString("postalCode") == null) ? "" : rs.getString("postalCode"));
             bean.setEffDateTime((rs.getString("eff_dt") == null) ? "" : rs.getString("eff_dt"));
         }
     }catch(SQLException e){
         log.error(e);
     }finally{
         Db.close(con, st, rs);
     }         
                 
		return bean;
    	
    }
    
    /**
     * 行业分析数据 查询
     * @param curDate
     * @return
     *
     */
    public static List getIndusData(String curDate) {
    	// Sums income, user and product columns per industry for the month from the industry
    	// summary table, left-joined to industry names, grouped by code and name and ordered by
    	// code descending. USER_OFF_PERCENT is sum(USER_OFF_CNT)*100/sum(GROUP_USER_CNT), so 30 of
    	// 1200 gives 2.5, and it is 0.00 when there are no users, where getSql yields NULL.
    	Connection con=null;
      Statement st = null;
      ResultSet rs = null;
        List list = new ArrayList();
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT a.indus_catg,b.indus_nm,");


        sql.append(new StringBuilder(

                "sum(info_incm) as INFO_INCM,").append(
                "sum(tot_incm) as TOT_INCM, ").append(
                "  sum(USER_OFF_CNT ) USER_OFF_CNT," +
                "case when sum(GROUP_USER_CNT)>0 then (sum(USER_OFF_CNT )*100.00/sum(GROUP_USER_CNT)) else 0.00 end as USER_OFF_PERCENT,").append(
                "sum(MAS_INCM ) MAS_INCM," +
                "sum(ADC_INCM ) ADC_INCM,").append(
                "sum(MONEY_INCM ) MONEY_INCM, ").append(
                "sum(SCHOOL_INCM ) SCHOOL_INCM," +
                "sum(POLICE_INCM  ) POLICE_INCM ," +
                " sum(FARM_INCM  ) FARM_INCM,").append(
                "sum(BANK_INCM ) BANK_INCM,").append(
                "sum(CITY_INCM ) CITY_INCM," +
                "sum(Normal_vpmn_cnt) Normal_vpmn_cnt,").append(
                "sum(Normal_vpmn_infoincm  ) Normal_vpmn_infoincm ,").append(
                "sum(Normal_vpmn_totincm   ) Normal_vpmn_totincm," +
                "sum(Integ_vpmn_cnt ) Integ_vpmn_cnt,").append(
                "sum(Integ_vpmn_infoincm   ) Integ_vpmn_infoincm," +
                "sum(Integ_vpmn_totincm    ) Integ_vpmn_totincm,").append(
                "sum(Ip_cnt ) Ip_cnt," +
                "sum(Ip_infoincm ) Ip_infoincm,")
            .append("sum(Ip_totincm ) Ip_totincm," +
                "sum(Short_sms_cnt) Short_sms_cnt,").append(
                "sum(Short_sms_infoincm ) Short_sms_infoincm, ").append(
                "sum(Short_sms_totincm ) Short_sms_totincm," +
                "sum(Area_sms_cnt          ) Area_sms_cnt,").append(
                "sum(Area_sms_infoincm     ) Area_sms_infoincm," +
                "sum(Area_sms_totincm      ) Area_sms_totincm,").append(
                "sum(Info_cnt              ) Info_cnt," +
                "sum(Info_infoincm         ) Info_infoincm,").append(
                "sum(Info_totincm          ) Info_totincm," +
                "sum(Org_mms_cnt           ) Org_mms_cnt,").append(
                "sum(Org_mms_infoincm      ) Org_mms_infoincm," +
                "sum(Org_mms_totincm       ) Org_mms_totincm,").append(
                "sum(Org_sms_cnt           ) Org_sms_cnt," +
                "sum(Org_sms_infoincm      ) Org_sms_infoincm,").append(
                "sum(Org_sms_totincm       ) Org_sms_totincm," +
                "sum(Org_e_cnt             ) Org_e_cnt,").append(
                "sum(Org_e_infoincm        ) Org_e_infoincm," +
                "sum(Org_e_totincm         ) Org_e_totincm,").append(
                "sum(Mobile_whole_cnt      ) Mobile_whole_cnt," +
                "sum(Mobile_whole_infoincm ) Mobile_whole_infoincm,").append(
                "sum(Mobile_whole_totincm  ) Mobile_whole_totincm," +
                "sum(Org_ring_cnt          ) Org_ring_cnt,").append(
                "sum(Org_ring_infoincm     ) Org_ring_infoincm," +
                "sum(Org_ring_totincm      ) Org_ring_totincm,").append(
                "sum(Mobile_800_cnt        ) Mobile_800_cnt," +
                "sum(Mobile_800_infoincm   ) Mobile_800_infoincm,").append(
                "sum(Mobile_800_totincm    ) Mobile_800_totincm," +
                "sum(Callcenter_cnt        ) Callcenter_cnt,").append(
                "sum(Callcenter_infoincm   ) Callcenter_infoincm," +
                "sum(Callcenter_totincm    ) Callcenter_totincm,").append(
                "sum(Meeting_cnt           ) Meeting_cnt," +
                "sum(Meeting_infoincm      ) Meeting_infoincm,").append(
                "sum(Meeting_totincm       ) Meeting_totincm," +
                "sum(Video_cnt             ) Video_cnt,").append(
                "sum(Video_infoincm        ) Video_infoincm," +
                "sum(Video_totincm         ) Video_totincm,").append(
                "sum(Org_addr_cnt          ) Org_addr_cnt," +
                "sum(Org_addr_infoincm     ) Org_addr_infoincm,").append(
                "sum(Org_addr_totincm      ) Org_addr_totincm," +
                "sum(Idc_cnt               ) Idc_cnt,").append(
                "sum(Idc_infoincm          ) Idc_infoincm," +
                "sum(Idc_totincm           ) Idc_totincm,").append(
                "sum(E_cnt                 ) E_cnt," +
                "sum(E_infoincm            ) E_infoincm,").append(
                "sum(E_totincm             ) E_totincm," +
                "sum(Mobile_mail_cnt       ) Mobile_mail_cnt,").append(
                "sum(Mobile_mail_infoincm  ) Mobile_mail_infoincm," +
                "sum(Mobile_mail_totincm   ) Mobile_mail_totincm,").append(
                "sum(Blackberry_cnt        ) Blackberry_cnt," +
                "sum(Blackberry_infoincm   ) Blackberry_infoincm,").append(
                "sum(Blackberry_totincm    ) Blackberry_totincm," +
                "sum(Mail_cnt              ) Mail_cnt,").append(
                "sum(Mail_infoincm         ) Mail_infoincm," +
                "sum(Mail_totincm          ) Mail_totincm,").append(
                "sum(Card_cnt              ) Card_cnt," +
                "sum(Card_infoincm         ) Card_infoincm," +
                "sum(Card_totincm       )   Card_totincm ").append(

                " FROM  ").append("AIPMART.TB_SUM_EC_ORG_indus_TAB").append(" a  ").
                append(" left outer join  ").append("aippara.tb_ref_group_indus_catg").
                append(" b  on a.indus_catg=b.indus_cd ").
                append(" where a.mon='").append(escapeSql(curDate)).append("'").toString());
        sql.append(" group by 1,2");
        sql.append(" order by 1 desc");
        log.debug(new StringBuilder("sql:").append(sql).toString());
        try{
        	// The connection is borrowed inside try, and the returns inside try and catch still
        	// run the finally block, so resources are released on both paths.
        	con = Db.getC3p0Con();
    st = con.createStatement();
        	rs = st.executeQuery(sql.toString());
					while (rs.next()) {
						GroupIndusBean bean = new GroupIndusBean();
						// Columns 1 and 2 are read by position: industry code and industry name.
						bean.setIndusId(rs.getString(1));
						String ss=rs.getString(2);
						
						bean.setIndusName(ss==null?"未知":ss.trim());//行业为空
						bean.setCmccProvPrvdID("19999");//设置省份id
						bean.setADCIncm(
								(rs.getBigDecimal("ADC_INCM") == null) ? "&nbsp;"
										: rs.getBigDecimal("ADC_INCM")
												.toString());
						bean.setAreaSmsCnt((rs.getBigDecimal("Area_sms_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Area_sms_cnt").toString());
						bean
								.setAreaSmsInfoIncm((rs
										.getBigDecimal("Area_sms_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Area_sms_infoincm")
												.toString());
						bean.setAreaSmsTotIncm((rs
								.getBigDecimal("Area_sms_totincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Area_sms_totincm")
										.toString());
						bean.setBankIncm((rs.getBigDecimal("Bank_INCM") == null) ? "&nbsp;"
								: rs.getBigDecimal("Bank_INCM").toString());
						bean.setBlackBerryCnt((rs
								.getBigDecimal("Blackberry_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Blackberry_cnt").toString());
						bean
								.setBlackBerryInfoIncm((rs
										.getBigDecimal("Blackberry_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Blackberry_infoincm")
												.toString());
						bean
								.setBlackBerryTotIncm((rs
										.getBigDecimal("Blackberry_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Blackberry_totincm")
												.toString());
						bean
								.setCallcenterCnt((rs
										.getBigDecimal("Callcenter_cnt") == null) ? "&nbsp;"
										: rs.getBigDecimal("Callcenter_cnt")
												.toString());
						bean
								.setCallcenterInfoIncm((rs
										.getBigDecimal("Callcenter_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Callcenter_infoincm")
												.toString());
						bean
								.setCallcenterTotIncm((rs
										.getBigDecimal("Callcenter_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Callcenter_totincm")
												.toString());
						bean.setCardCnt((rs.getBigDecimal("Card_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Card_cnt").toString());
						bean
								.setCardInfoIncm((rs
										.getBigDecimal("Card_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Card_infoincm")
												.toString());
						bean
								.setCardTotIncm((rs
										.getBigDecimal("Card_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Card_totincm")
												.toString());
						bean.setCityIncm((rs.getBigDecimal("CITY_INCM") == null) ? "&nbsp;"
								: rs.getBigDecimal("CITY_INCM").toString());
						bean.setECnt((rs.getBigDecimal("E_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("E_cnt").toString());
						bean
								.setEInfoIncm((rs
										.getBigDecimal("E_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("E_infoincm")
												.toString());
						bean.setETotIncm((rs.getBigDecimal("E_totincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("E_totincm").toString());
						bean.setFarmIncm((rs.getBigDecimal("FARM_INCM") == null) ? "&nbsp;"
								: rs.getBigDecimal("FARM_INCM").toString());
						bean.setInfoIncm((rs.getBigDecimal("INFO_INCM") == null) ? "&nbsp;"
								: rs.getBigDecimal("INFO_INCM").toString());
						bean.setIdcCnt((rs.getBigDecimal("Idc_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Idc_cnt").toString());
						bean
								.setIdcInfoIncm((rs
										.getBigDecimal("Idc_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Idc_infoincm")
												.toString());
						bean.setIdcTotIncm((rs.getBigDecimal("Idc_totincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Idc_totincm").toString());
						bean.setInfoCnt((rs.getBigDecimal("Info_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Info_cnt").toString());
						bean
								.setInfoInfoIncm((rs
										.getBigDecimal("Info_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Info_infoincm")
												.toString());
						bean.setInfoTotIncm((rs
								.getBigDecimal("Info_totincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Info_totincm").toString());
						bean.setIntegVpmnCnt((rs
								.getBigDecimal("Integ_vpmn_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Integ_vpmn_cnt").toString());
						bean
								.setIntegVpmnInfoIncm((rs
										.getBigDecimal("Integ_vpmn_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Integ_vpmn_infoincm")
												.toString());
						bean
								.setIntegVpmnTotIncm((rs
										.getBigDecimal("Integ_vpmn_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Integ_vpmn_totincm")
												.toString());
						bean.setIpCnt((rs.getBigDecimal("Ip_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Ip_cnt").toString());
						bean.setIpInfoIncm((rs.getBigDecimal("Ip_infoincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Ip_infoincm").toString());
						bean.setIpTotIncm((rs.getBigDecimal("Ip_totincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Ip_totincm").toString());
						bean.setMailCnt((rs.getBigDecimal("Mail_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Mail_cnt").toString());
						bean.setMailInfoIncm((rs.getBigDecimal("Mail_infoincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Mail_infoincm").toString());
						bean.setMailTotIncm((rs.getBigDecimal("Mail_totincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Mail_totincm").toString());
						bean.setMASIncm((rs.getBigDecimal("MAS_INCM") == null) ? "&nbsp;"
								: rs.getBigDecimal("MAS_INCM").toString());
						bean
								.setMeetingCnt((rs
										.getBigDecimal("Meeting_cnt") == null) ? "&nbsp;"
										: rs.getBigDecimal("Meeting_cnt")
												.toString());
						bean
								.setMeetingInfoIncm((rs
										.getBigDecimal("Meeting_infoincm") == null) ? "&nbsp;"
										: rs
												.getBigDecimal(
														"Meeting_infoincm")
												.toString());
						bean
								.setMeetingTotIncm((rs
										.getBigDecimal("Meeting_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Meeting_totincm")
												.toString());
						bean.setMobile800Cnt((rs
								.getBigDecimal("Mobile_800_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Mobile_800_cnt").toString());
						bean
								.setMobile800InfoIncm((rs
										.getBigDecimal("Mobile_800_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Mobile_800_infoincm")
												.toString());
						bean
								.setMobile800TotIncm((rs
										.getBigDecimal("Mobile_800_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Mobile_800_totincm")
												.toString());
						bean
								.setMobileMailCnt((rs
										.getBigDecimal("Mobile_mail_cnt") == null) ? "&nbsp;"
										: rs.getBigDecimal("Mobile_mail_cnt")
												.toString());
						bean
								.setMobileMailInfoIncm((rs
										.getBigDecimal("Mobile_mail_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Mobile_mail_infoincm")
												.toString());
						bean
								.setMobileMailTotIncm((rs
										.getBigDecimal("Mobile_mail_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Mobile_mail_totincm")
												.toString());
						bean.setMobileWholeCnt((rs
								.getBigDecimal("Mobile_whole_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Mobile_whole_cnt")
										.toString());
						bean
								.setMobileWholeInfoIncm((rs
										.getBigDecimal("Mobile_whole_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Mobile_whole_infoincm")
												.toString());
						bean
								.setMobileWholeTotIncm((rs
										.getBigDecimal("Mobile_whole_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Mobile_whole_totincm")
												.toString());
						bean.setMoneyIncm((rs.getBigDecimal("MONEY_INCM") == null) ? "&nbsp;"
								: rs.getBigDecimal("MONEY_INCM").toString());
						bean.setNormalVpmnCnt((rs
								.getBigDecimal("Normal_vpmn_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Normal_vpmn_cnt").toString());
						bean
								.setNormalVpmnInfoIncm((rs
										.getBigDecimal("Normal_vpmn_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Normal_vpmn_infoincm")
												.toString());
						bean
								.setNormalVpmnTotIncm((rs
										.getBigDecimal("Normal_vpmn_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal(
												"Normal_vpmn_totincm")
												.toString());
						bean.setOrgAddrCnt((rs.getBigDecimal("Org_addr_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Org_addr_cnt").toString());
						bean
								.setOrgAddrInfoIncm((rs
										.getBigDecimal("Org_addr_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Org_addr_infoincm")
												.toString());
						bean
								.setOrgAddrTotIncm((rs
										.getBigDecimal("Org_addr_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Org_addr_totincm")
												.toString());
						bean.setOrgECnt((rs.getBigDecimal("Org_e_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Org_e_cnt").toString());
						bean
								.setOrgEInfoIncm((rs
										.getBigDecimal("Org_e_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Org_e_infoincm")
												.toString());
						bean.setOrgETotIncm((rs
								.getBigDecimal("Org_e_totincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Org_e_totincm").toString());
						bean.setOrgMmsCnt((rs.getBigDecimal("Org_mms_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Org_mms_cnt").toString());
						bean
								.setOrgMmsInfoIncm((rs
										.getBigDecimal("Org_mms_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Org_mms_infoincm")
												.toString());
						bean
								.setOrgMmsTotIncm((rs
										.getBigDecimal("Org_mms_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Org_mms_totincm")
												.toString());
						bean.setOrgRingCnt((rs
								.getBigDecimal("Org_ring_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Org_ring_cnt").toString());
						bean
								.setOrgRingInfoIncm((rs
										.getBigDecimal("Org_ring_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Org_ring_infoincm")
												.toString());
						bean.setOrgRingTotIncm((rs
								.getBigDecimal("Org_ring_totincm") == null) ? "&nbsp;"
								: rs.getBigDecimal("Org_ring_totincm")
										.toString());
						bean.setOrgSmsCnt((rs.getBigDecimal("Org_sms_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Org_sms_cnt").toString());
						bean
								.setOrgSmsInfoIncm((rs
										.getBigDecimal("Org_sms_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Org_sms_infoincm")
												.toString());
						bean
								.setOrgSmsTotIncm((rs
										.getBigDecimal("Org_sms_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Org_sms_totincm")
												.toString());
						bean.setPoliceIncm((rs.getBigDecimal("POLICE_INCM") == null) ? "&nbsp;"
								: rs.getBigDecimal("POLICE_INCM").toString());
						bean
								.setSchoolIncm((rs
										.getBigDecimal("SCHOOL_INCM") == null) ? "&nbsp;"
										: rs.getBigDecimal("SCHOOL_INCM")
												.toString());
						bean
								.setShortSmsCnt((rs
										.getBigDecimal("Short_sms_cnt") == null) ? "&nbsp;"
										: rs.getBigDecimal("Short_sms_cnt")
												.toString());
						bean
								.setShortSmsInfoIncm((rs
										.getBigDecimal("Short_sms_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Short_sms_infoincm")
												.toString());
						bean
								.setShortSmsTotIncm((rs
										.getBigDecimal("Short_sms_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Short_sms_totincm")
												.toString());
						bean.setTotIncm((rs.getBigDecimal("TOT_INCM") == null) ? "&nbsp;"
								: rs.getBigDecimal("TOT_INCM").toString());
						bean.setUserOffCnt((rs.getBigDecimal("USER_OFF_CNT") == null) ? "&nbsp;"
								: rs.getBigDecimal("USER_OFF_CNT").toString());
						bean
								.setUserOffRate((rs
										.getBigDecimal("USER_OFF_PERCENT") == null) ? "&nbsp;"
										: rs.getBigDecimal("USER_OFF_PERCENT")
												.toString());
						bean.setVideoCnt((rs.getBigDecimal("Video_cnt") == null) ? "&nbsp;"
								: rs.getBigDecimal("Video_cnt").toString());
						bean
								.setVideoInfoIncm((rs
										.getBigDecimal("Video_infoincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Video_infoincm")
												.toString());
						bean
								.setVideoTotIncm((rs
										.getBigDecimal("Video_totincm") == null) ? "&nbsp;"
										: rs.getBigDecimal("Video_totincm")
												.toString());
						list.add(bean);
					}
					return list;
				}catch(SQLException e){
          log.error(e);
          return list;
      }finally{
          Db.close(con, st, rs);
      }  
    }
    /***
     * 查询某个行业当月各省的数据
     * @param curDate
     * @param indusId
     * @return
     */
    public static List getSingleIndusData(String curDate, String indusId) {
    	// Same sums as getIndusData, restricted to one industry code and grouped by industry name
    	// and province ID, giving one bean per province.
    	Connection con = null;
      Statement st = null;
      ResultSet rs = null;
        List list = new ArrayList();
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT b.indus_nm,cmcc_prov_prvd_id, ");


        sql.append(new StringBuilder(

                "sum(info_incm) as INFO_INCM,").append(
                "sum(tot_incm) as TOT_INCM, ").append(
                "  sum(USER_OFF_CNT ) USER_OFF_CNT," +
                "case when sum(GROUP_USER_CNT)>0 then (sum(USER_OFF_CNT )*100.00/sum(GROUP_USER_CNT)) else 0.00 end as USER_OFF_PERCENT,").append(
                "sum(MAS_INCM ) MAS_INCM," +
                "sum(ADC_INCM ) ADC_INCM,").append(
                "sum(MONEY_INCM ) MONEY_INCM, ").append(
                "sum(SCHOOL_INCM ) SCHOOL_INCM," +
                "sum(POLICE_INCM  ) POLICE_INCM ," +
                " sum(FARM_INCM  ) FARM_INCM,").append(
                "sum(BANK_INCM ) BANK_INCM,").append(
                "sum(CITY_INCM ) CITY_INCM," +
                "sum(Normal_vpmn_cnt) Normal_vpmn_cnt,").append(
                "sum(Normal_vpmn_infoincm  ) Normal_vpmn_infoincm ,").append(
                "sum(Normal_vpmn_totincm   ) Normal_vpmn_totincm," +
                "sum(Integ_vpmn_cnt ) Integ_vpmn_cnt,").append(
                "sum(Integ_vpmn_infoincm   ) Integ_vpmn_infoincm," +
                "sum(Integ_vpmn_totincm    ) Integ_vpmn_totincm,").append(
                "sum(Ip_cnt ) Ip_cnt," +
                "sum(Ip_infoincm ) Ip_infoincm,")
            .append("sum(Ip_totincm ) Ip_totincm," +
                "sum(Short_sms_cnt) Short_sms_cnt,").append(
                "sum(Short_sms_infoincm ) Short_sms_infoincm, ").append(
                "sum(Short_sms_totincm ) Short_sms_totincm," +
                "sum(Area_sms_cnt          ) Area_sms_cnt,").append(
                "sum(Area_sms_infoincm     ) Area_sms_infoincm," +
                "sum(Area_sms_totincm      ) Area_sms_totincm,").append(
                "sum(Info_cnt              ) Info_cnt," +
                "sum(Info_infoincm         ) Info_infoincm,").append(
                "sum(Info_totincm          ) Info_totincm," +
                "sum(Org_mms_cnt           ) Org_mms_cnt,").append(
                "sum(Org_mms_infoincm      ) Org_mms_infoincm," +
                "sum(Org_mms_totincm       ) Org_mms_totincm,").append(
                "sum(Org_sms_cnt           ) Org_sms_cnt," +
                "sum(Org_sms_infoincm      ) Org_sms_infoincm,").append(
                "sum(Org_sms_totincm       ) Org_sms_totincm," +
                "sum(Org_e_cnt             ) Org_e_cnt,").append(
                "sum(Org_e_infoincm        ) Org_e_infoincm," +
                "sum(Org_e_totincm         ) Org_e_totincm,").append(
                "sum(Mobile_whole_cnt      ) Mobile_whole_cnt," +
                "sum(Mobile_whole_infoincm ) Mobile_whole_infoincm,").append(
                "sum(Mobile_whole_totincm  ) Mobile_whole_totincm," +
                "sum(Org_ring_cnt          ) Org_ring_cnt,").append(
                "sum(Org_ring_infoincm     ) Org_ring_infoincm," +
                "sum(Org_ring_totincm      ) Org_ring_totincm,").append(
                "sum(Mobile_800_cnt        ) Mobile_800_cnt," +
                "sum(Mobile_800_infoincm   ) Mobile_800_infoincm,").append(
                "sum(Mobile_800_totincm    ) Mobile_800_totincm," +
                "sum(Callcenter_cnt        ) Callcenter_cnt,").append(
                "sum(Callcenter_infoincm   ) Callcenter_infoincm," +
                "sum(Callcenter_totincm    ) Callcenter_totincm,").append(
                "sum(Meeting_cnt           ) Meeting_cnt," +
                "sum(Meeting_infoincm      ) Meeting_infoincm,").append(
                "sum(Meeting_totincm       ) Meeting_totincm," +
                "sum(Video_cnt             ) Video_cnt,").append(
                "sum(Video_infoincm        ) Video_infoincm," +
                "sum(Video_totincm         ) Video_totincm,").append(
                "sum(Org_addr_cnt          ) Org_addr_cnt," +
                "sum(Org_addr_infoincm     ) Org_addr_infoincm,").append(
                "sum(Org_addr_totincm      ) Org_addr_totincm," +
                "sum(Idc_cnt               ) Idc_cnt,").append(
                "sum(Idc_infoincm          ) Idc_infoincm," +
                "sum(Idc_totincm           ) Idc_totincm,").append(
                "sum(E_cnt                 ) E_cnt," +
                "sum(E_infoincm            ) E_infoincm,").append(
                "sum(E_totincm             ) E_totincm," +
                "sum(Mobile_mail_cnt       ) Mobile_mail_cnt,").append(
                "sum(Mobile_mail_infoincm  ) Mobile_mail_infoincm," +
                "sum(Mobile_mail_totincm   ) Mobile_mail_totincm,").append(
                "sum(Blackberry_cnt        ) Blackberry_cnt," +
                "sum(Blackberry_infoincm   ) Blackberry_infoincm,").append(
                "sum(Blackberry_totincm    ) Blackberry_totincm," +
                "sum(Mail_cnt              ) Mail_cnt,").append(
                "sum(Mail_infoincm         ) Mail_infoincm," +
                "sum(Mail_totincm          ) Mail_totincm,").append(
                "sum(Card_cnt              ) Card_cnt," +
                "sum(Card_infoincm         ) Card_infoincm," +
                "sum(Card_totincm       )   Card_totincm ").append(

                " FROM  ").append("AIPMART.TB_SUM_EC_ORG_indus_TAB").append(" a  ").
                append(" left outer join  ").append("aippara.tb_ref_group_indus_catg").append(" b  on a.indus_catg=b.indus_cd ").
                append(" where a.mon='").append(escapeSql(curDate)).append("'").append(" and a.indus_catg='").append(escapeSql(indusId)).append("'").toString());
        // No ORDER BY, so provinces arrive in database order.
        sql.append(" group by 1,2");
        log.debug(new StringBuilder("sql:").append(sql).toString());
        try{
        	con = Db.getC3p0Con();
                                    st = con.createStatement();
                                    rs = st.executeQuery(sql.toString());
                                    String ss=null;
                                    while (rs.next()) {
                                            GroupIndusBean bean = new GroupIndusBean();
                                            // The industry ID comes from the argument, not from
                                            // the row.
                                            bean.setIndusId(indusId);
                                            ss=rs.getString(1);
                                            // Missing names fall back to "未知行业" here, not "未知" as
                                            // in getIndusData.
                                            bean.setIndusName(ss==null?"未知行业":ss.trim());
                                            // The province ID is looked up untrimmed in
                                            // GroupConstant.provIDNameMap; an ID missing from the
                                            // map makes get return null and toString throw
                                            // NullPointerException, which the SQLException handler
                                            // does not catch.
                                            bean.setCmccProvPrvdID(GroupConstant.provIDNameMap.get(rs.getString(2)).toString());//设置省份名称
                                            bean.setADCIncm(
                                                            (rs.getBigDecimal("ADC_INCM") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("ADC_INCM")
                                                                                            .toString());
                                            bean.setAreaSmsCnt((rs.getBigDecimal("Area_sms_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Area_sms_cnt").toString());
                                            bean
                                                            .setAreaSmsInfoIncm((rs
                                                                            .getBigDecimal("Area_sms_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Area_sms_infoincm")
                                                                                            .toString());
                                            bean.setAreaSmsTotIncm((rs
                                                            .getBigDecimal("Area_sms_totincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Area_sms_totincm")
                                                                            .toString());
                                            bean.setBankIncm((rs.getBigDecimal("Bank_INCM") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Bank_INCM").toString());
                                            bean.setBlackBerryCnt((rs
                                                            .getBigDecimal("Blackberry_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Blackberry_cnt").toString());
                                            bean
                                                            .setBlackBerryInfoIncm((rs
                                                                            .getBigDecimal("Blackberry_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Blackberry_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setBlackBerryTotIncm((rs
                                                                            .getBigDecimal("Blackberry_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Blackberry_totincm")
                                                                                            .toString());
                                            bean
                                                            .setCallcenterCnt((rs
                                                                            .getBigDecimal("Callcenter_cnt") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Callcenter_cnt")
                                                                                            .toString());
                                            bean
                                                            .setCallcenterInfoIncm((rs
                                                                            .getBigDecimal("Callcenter_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Callcenter_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setCallcenterTotIncm((rs
                                                                            .getBigDecimal("Callcenter_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Callcenter_totincm")
                                                                                            .toString());
                                            bean.setCardCnt((rs.getBigDecimal("Card_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Card_cnt").toString());
                                            bean
                                                            .setCardInfoIncm((rs
                                                                            .getBigDecimal("Card_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Card_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setCardTotIncm((rs
                                                                            .getBigDecimal("Card_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Card_totincm")
                                                                                            .toString());
                                            bean.setCityIncm((rs.getBigDecimal("CITY_INCM") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("CITY_INCM").toString());
                                            bean.setECnt((rs.getBigDecimal("E_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("E_cnt").toString());
                                            bean
                                                            .setEInfoIncm((rs
                                                                            .getBigDecimal("E_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("E_infoincm")
                                                                                            .toString());
                                            bean.setETotIncm((rs.getBigDecimal("E_totincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("E_totincm").toString());
                                            bean.setFarmIncm((rs.getBigDecimal("FARM_INCM") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("FARM_INCM").toString());
                                            bean.setInfoIncm((rs.getBigDecimal("INFO_INCM") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("INFO_INCM").toString());
                                            bean.setIdcCnt((rs.getBigDecimal("Idc_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Idc_cnt").toString());
                                            bean
                                                            .setIdcInfoIncm((rs
                                                                            .getBigDecimal("Idc_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Idc_infoincm")
                                                                                            .toString());
                                            bean.setIdcTotIncm((rs.getBigDecimal("Idc_totincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Idc_totincm").toString());
                                            bean.setInfoCnt((rs.getBigDecimal("Info_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Info_cnt").toString());
                                            bean
                                                            .setInfoInfoIncm((rs
                                                                            .getBigDecimal("Info_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Info_infoincm")
                                                                                            .toString());
                                            bean.setInfoTotIncm((rs
                                                            .getBigDecimal("Info_totincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Info_totincm").toString());
                                            bean.setIntegVpmnCnt((rs
                                                            .getBigDecimal("Integ_vpmn_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Integ_vpmn_cnt").toString());
                                            bean
                                                            .setIntegVpmnInfoIncm((rs
                                                                            .getBigDecimal("Integ_vpmn_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Integ_vpmn_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setIntegVpmnTotIncm((rs
                                                                            .getBigDecimal("Integ_vpmn_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Integ_vpmn_totincm")
                                                                                            .toString());
                                            bean.setIpCnt((rs.getBigDecimal("Ip_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Ip_cnt").toString());
                                            bean.setIpInfoIncm((rs.getBigDecimal("Ip_infoincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Ip_infoincm").toString());
                                            bean.setIpTotIncm((rs.getBigDecimal("Ip_totincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Ip_totincm").toString());
                                            bean.setMailCnt((rs.getBigDecimal("Mail_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Mail_cnt").toString());
                                            bean.setMailInfoIncm((rs.getBigDecimal("Mail_infoincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Mail_infoincm").toString());
                                            bean.setMailTotIncm((rs.getBigDecimal("Mail_totincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Mail_totincm").toString());
                                            bean.setMASIncm((rs.getBigDecimal("MAS_INCM") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("MAS_INCM").toString());
                                            bean
                                                            .setMeetingCnt((rs
                                                                            .getBigDecimal("Meeting_cnt") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Meeting_cnt")
                                                                                            .toString());
                                            bean
                                                            .setMeetingInfoIncm((rs
                                                                            .getBigDecimal("Meeting_infoincm") == null) ? "&nbsp;"
                                                                            : rs
                                                                                            .getBigDecimal(
                                                                                                            "Meeting_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setMeetingTotIncm((rs
                                                                            .getBigDecimal("Meeting_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Meeting_totincm")
                                                                                            .toString());
                                            bean.setMobile800Cnt((rs
                                                            .getBigDecimal("Mobile_800_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Mobile_800_cnt").toString());
                                            bean
                                                            .setMobile800InfoIncm((rs
                                                                            .getBigDecimal("Mobile_800_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Mobile_800_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setMobile800TotIncm((rs
                                                                            .getBigDecimal("Mobile_800_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Mobile_800_totincm")
                                                                                            .toString());
                                            bean
                                                            .setMobileMailCnt((rs
                                                                            .getBigDecimal("Mobile_mail_cnt") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Mobile_mail_cnt")
                                                                                            .toString());
                                            bean
                                                            .setMobileMailInfoIncm((rs
                                                                            .getBigDecimal("Mobile_mail_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Mobile_mail_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setMobileMailTotIncm((rs
                                                                            .getBigDecimal("Mobile_mail_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Mobile_mail_totincm")
                                                                                            .toString());
                                            bean.setMobileWholeCnt((rs
                                                            .getBigDecimal("Mobile_whole_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Mobile_whole_cnt")
                                                                            .toString());
                                            bean
                                                            .setMobileWholeInfoIncm((rs
                                                                            .getBigDecimal("Mobile_whole_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Mobile_whole_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setMobileWholeTotIncm((rs
                                                                            .getBigDecimal("Mobile_whole_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Mobile_whole_totincm")
                                                                                            .toString());
                                            bean.setMoneyIncm((rs.getBigDecimal("MONEY_INCM") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("MONEY_INCM").toString());
                                            bean.setNormalVpmnCnt((rs
                                                            .getBigDecimal("Normal_vpmn_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Normal_vpmn_cnt").toString());
                                            bean
                                                            .setNormalVpmnInfoIncm((rs
                                                                            .getBigDecimal("Normal_vpmn_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Normal_vpmn_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setNormalVpmnTotIncm((rs
                                                                            .getBigDecimal("Normal_vpmn_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal(
                                                                                            "Normal_vpmn_totincm")
                                                                                            .toString());
                                            bean.setOrgAddrCnt((rs.getBigDecimal("Org_addr_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Org_addr_cnt").toString());
                                            bean
                                                            .setOrgAddrInfoIncm((rs
                                                                            .getBigDecimal("Org_addr_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Org_addr_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setOrgAddrTotIncm((rs
                                                                            .getBigDecimal("Org_addr_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Org_addr_totincm")
                                                                                            .toString());
                                            bean.setOrgECnt((rs.getBigDecimal("Org_e_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Org_e_cnt").toString());
                                            bean
                                                            .setOrgEInfoIncm((rs
                                                                            .getBigDecimal("Org_e_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Org_e_infoincm")
                                                                                            .toString());
                                            bean.setOrgETotIncm((rs
                                                            .getBigDecimal("Org_e_totincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Org_e_totincm").toString());
                                            bean.setOrgMmsCnt((rs.getBigDecimal("Org_mms_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Org_mms_cnt").toString());
                                            bean
                                                            .setOrgMmsInfoIncm((rs
                                                                            .getBigDecimal("Org_mms_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Org_mms_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setOrgMmsTotIncm((rs
                                                                            .getBigDecimal("Org_mms_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Org_mms_totincm")
                                                                                            .toString());
                                            bean.setOrgRingCnt((rs
                                                            .getBigDecimal("Org_ring_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Org_ring_cnt").toString());
                                            bean
                                                            .setOrgRingInfoIncm((rs
                                                                            .getBigDecimal("Org_ring_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Org_ring_infoincm")
                                                                                            .toString());
                                            bean.setOrgRingTotIncm((rs
                                                            .getBigDecimal("Org_ring_totincm") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Org_ring_totincm")
                                                                            .toString());
                                            bean.setOrgSmsCnt((rs.getBigDecimal("Org_sms_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Org_sms_cnt").toString());
                                            bean
                                                            .setOrgSmsInfoIncm((rs
                                                                            .getBigDecimal("Org_sms_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Org_sms_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setOrgSmsTotIncm((rs
                                                                            .getBigDecimal("Org_sms_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Org_sms_totincm")
                                                                                            .toString());
                                            bean.setPoliceIncm((rs.getBigDecimal("POLICE_INCM") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("POLICE_INCM").toString());
                                            bean
                                                            .setSchoolIncm((rs
                                                                            .getBigDecimal("SCHOOL_INCM") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("SCHOOL_INCM")
                                                                                            .toString());
                                            bean
                                                            .setShortSmsCnt((rs
                                                                            .getBigDecimal("Short_sms_cnt") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Short_sms_cnt")
                                                                                            .toString());
                                            bean
                                                            .setShortSmsInfoIncm((rs
                                                                            .getBigDecimal("Short_sms_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Short_sms_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setShortSmsTotIncm((rs
                                                                            .getBigDecimal("Short_sms_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Short_sms_totincm")
                                                                                            .toString());
                                            bean.setTotIncm((rs.getBigDecimal("TOT_INCM") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("TOT_INCM").toString());
                                            bean.setUserOffCnt((rs.getBigDecimal("USER_OFF_CNT") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("USER_OFF_CNT").toString());
                                            bean
                                                            .setUserOffRate((rs
                                                                            .getBigDecimal("USER_OFF_PERCENT") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("USER_OFF_PERCENT")
                                                                                            .toString());
                                            bean.setVideoCnt((rs.getBigDecimal("Video_cnt") == null) ? "&nbsp;"
                                                            : rs.getBigDecimal("Video_cnt").toString());
                                            bean
                                                            .setVideoInfoIncm((rs
                                                                            .getBigDecimal("Video_infoincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Video_infoincm")
                                                                                            .toString());
                                            bean
                                                            .setVideoTotIncm((rs
                                                                            .getBigDecimal("Video_totincm") == null) ? "&nbsp;"
                                                                            : rs.getBigDecimal("Video_totincm")
                                                                                            .toString());
                                            list.add(bean);
                            }
                            return list;
            } catch (SQLException e) {
              log.error(e);
                return list;
            }finally{
                Db.close(con, st, rs);
            }  
    }
    /**
     * 查询行业内每个产品每个月的信息收入
     * @param indusId
     * @param dates
     * @return
     */
    public static Map getProdIncmOfIndus(String indusId, String[] dates){
    	// Sums information income per product column for the listed months, optionally for one
    	// industry, and maps each MON value to a GroupProductBean. The HashMap does not keep the
    	// ORDER BY mon ordering, so callers look months up by key. A null indusId removes the
    	// industry filter, which is how getProdIncm covers all industries.
    	Map result = new HashMap();
    	Connection con = null;
      Statement st = null;
      ResultSet rs = null;
    	String querySql = new StringBuilder("select MON,").
    	append("sum(Normal_vpmn_infoincm  ) Normal_vpmn_infoincm ,").
    	append("sum(Integ_vpmn_infoincm   ) Integ_vpmn_infoincm,").
    	append(" sum(Ip_infoincm ) Ip_infoincm,").
    	append(" sum(Short_sms_infoincm ) Short_sms_infoincm,").
    	append("sum(Area_sms_infoincm     ) Area_sms_infoincm,").
    	append("sum(Info_infoincm         ) Info_infoincm,").
    	append("sum(Org_mms_infoincm      ) Org_mms_infoincm,").
    	append("sum(Org_sms_infoincm      ) Org_sms_infoincm,").
    	append("sum(Org_e_infoincm        ) Org_e_infoincm,").
    	append("sum(Mobile_whole_infoincm ) Mobile_whole_infoincm,").
    	append("sum(Org_ring_infoincm     ) Org_ring_infoincm,").
    	append("sum(Mobile_800_infoincm   ) Mobile_800_infoincm,").
    	append("sum(Callcenter_infoincm   ) Callcenter_infoincm,").
    	append("sum(Meeting_infoincm      ) Meeting_infoincm,").
    	append("sum(Video_infoincm        ) Video_infoincm,").
    	append("sum(Org_addr_infoincm     ) Org_addr_infoincm,").
    	append("sum(Idc_infoincm          ) Idc_infoincm,").
    	append("sum(E_infoincm            ) E_infoincm,").
    	append("sum(Mobile_mail_infoincm  ) Mobile_mail_infoincm,").
    	append("sum(Blackberry_infoincm   ) Blackberry_infoincm,").
    	append("sum(Mail_infoincm         ) Mail_infoincm,").
    	append("sum(Card_infoincm         ) Card_infoincm from ").
    	append(GroupConstant.GROUP_INDUS_TAB_SCHEME).
    	append(" where MON in (").append("'").toString();
    	// Builds a quoted IN list: dates {"201101","201102"} produce MON in ('201101','201102').
    	// dates must hold at least one element, because the last one is appended after the loop;
    	// an empty array throws ArrayIndexOutOfBoundsException.
    	for (int j = 0; j < dates.length-1; j++) {
			querySql = new StringBuilder(querySql).append(escapeSql(dates[j])).append("','").toString();
		}
    	querySql = new StringBuilder(querySql).append(escapeSql(dates[dates.length-1])).append("')").toString();
    	// Only null drops the industry filter; an empty indusId still produces indus_catg=''.
    	if (indusId!=null) {
			querySql = new StringBuilder(querySql).append(" and indus_catg='").append(escapeSql(indusId)).append("' ").toString();
		}
    	querySql = new StringBuilder(querySql).append("group by mon order by mon").toString();
    	log.debug(new StringBuilder("sql for produce income of indusId :").append(indusId).append(" is:").append(querySql).toString());
    	try{
    		con = Db.getC3p0Con();
    		st = con.createStatement();
    		rs = st.executeQuery(querySql);
    		while (rs.next()) 
    		{
    			GroupProductBean bean=new GroupProductBean();
    			bean.setAreaSmsInfoIncm((rs.getBigDecimal("Area_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Area_sms_infoincm").toString());
    			bean.setBlackBerryInfoIncm((rs.getBigDecimal("Blackberry_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Blackberry_infoincm").toString());
    			bean.setCallcenterInfoIncm((rs.getBigDecimal("Callcenter_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Callcenter_infoincm").toString());
    			bean.setCardInfoIncm((rs.getBigDecimal("Card_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Card_infoincm").toString());
    			bean.setEInfoIncm((rs.getBigDecimal("E_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("E_infoincm").toString());
    			bean.setIdcInfoIncm((rs.getBigDecimal("Idc_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Idc_infoincm").toString());
    			bean.setInfoInfoIncm((rs.getBigDecimal("Info_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Info_infoincm").toString());
    			bean.setIntegVpmnInfoIncm((rs.getBigDecimal("Integ_vpmn_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Integ_vpmn_infoincm").toString());
    			bean.setIpInfoIncm((rs.getBigDecimal("Ip_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Ip_infoincm").toString());
    			bean.setMailInfoIncm((rs.getBigDecimal("Mail_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mail_infoincm").toString());
    			bean.setMeetingInfoIncm((rs.getBigDecimal("Meeting_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Meeting_infoincm").toString());
    			bean.setMobile800InfoIncm((rs.getBigDecimal("Mobile_800_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_800_infoincm").toString());
    			bean.setMobileMailInfoIncm((rs.getBigDecimal("Mobile_mail_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_mail_infoincm").toString());
    			bean.setMobileWholeInfoIncm((rs.getBigDecimal("Mobile_whole_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_whole_infoincm").toString());
    			bean.setNormalVpmnInfoIncm((rs.getBigDecimal("Normal_vpmn_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Normal_vpmn_infoincm").toString());
    			bean.setOrgAddrInfoIncm((rs.getBigDecimal("Org_addr_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_addr_infoincm").toString());
    			bean.setOrgEInfoIncm((rs.getBigDecimal("Org_e_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_e_infoincm").toString());
    			bean.setOrgMmsInfoIncm((rs.getBigDecimal("Org_mms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_mms_infoincm").toString());
    			bean.setOrgRingInfoIncm((rs.getBigDecimal("Org_ring_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_ring_infoincm").toString());
    			bean.setOrgSmsInfoIncm((rs.getBigDecimal("Org_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_sms_infoincm").toString());
    			bean.setShortSmsInfoIncm((rs.getBigDecimal("Short_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Short_sms_infoincm").toString());
    			bean.setVideoInfoIncm((rs.getBigDecimal("Video_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Video_infoincm").toString());
    			// MON is used as the key exactly as returned, without trimming, so lookups must
    			// use the stored form.
    			String curMon=rs.getString("MON");
    			result.put(curMon, bean);
    		}
    		return result;
    	}catch(SQLException e){
    		// Errors go to standard error, and the months read so far are returned.
    		e.printStackTrace();
    		return result;
    	}finally{
    		Db.close(con, st, rs);
    	}
    }
    
    /**
     * 查询所有行业内每个产品每个月的信息收入
     * @param dates
     * @return
     */
    public static Map getProdIncm(String[] dates){
    	// Passes null as the industry, so the industry condition is left out of the query.
    	return getProdIncmOfIndus(null,dates);
    }
    /**
     * 根据收入类型和行业号，估计算出该行业在几个月份的总收入
     * @param months
     * @param incmtyp
     * @param indusId
     * @return
     */
    public static BigDecimal[] getIndusIncm(String[] months,String incmtyp,String indusId){
    	// Returns one BigDecimal per month for one industry, read from a single aggregate row
    	// whose column i sums month i. Information income (incmtyp equal to
    	// GroupConstant.indusInfoIncm) is divided by 10000.00; any other type takes tot_incm
    	// divided by 100000000.00. Example: months {"201101","201102"} give columns incm0 and
    	// incm1, and result[1] holds the second. A month without rows sums to 0 via the CASE,
    	// while an industry with no rows at all yields NULL entries.
    	Connection con=null;
    	Statement st=null;
    	ResultSet rs=null;
    	// Entries stay null if the query throws.
    	BigDecimal[] result=new BigDecimal[months.length];
    	StringBuffer sql=new StringBuffer("select ");
    	for (int i = 0; i < months.length; i++) {
    		// incmtyp must not be null, since equals is called on it.
    		if(incmtyp.equals(GroupConstant.indusInfoIncm)){
    			sql.append(new StringBuilder(" sum(case when mon='").append(escapeSql(months[i])).append("' then info_incm else 0 end)/10000.00 as incm").append(String.valueOf(i)).append(",").toString());
    		}else{
    			sql.append(new StringBuilder(" sum(case when mon='").append(escapeSql(months[i])).append("' then tot_incm else 0 end)/100000000.00 as incm").append(String.valueOf(i)).append(",").toString());
    		}
		}
    	// Prints the text to standard output before and after the comma removal.
    	System.out.println(new StringBuilder("sql:").append(sql.toString()).toString());
    	// Drops the trailing comma after the last column; this must precede the FROM clause so
    	// that the last comma in the buffer is that trailing one. With an empty months array there
    	// is no comma, lastIndexOf returns -1 and deleteCharAt throws
    	// StringIndexOutOfBoundsException.
    	sql.deleteCharAt(sql.lastIndexOf(","));
    	System.out.println(new StringBuilder("sql:").append(sql.toString()).toString());
    	// The query has no mon filter, so it scans all months of the industry and the CASE
    	// expressions pick out the requested ones.
    	sql.append(new StringBuilder(" from ").append("AIPMART.TB_SUM_EC_ORG_indus_TAB").append(" where indus_catg='").append(escapeSql(indusId)).append("'").toString());
    	 try{
    		  con = Db.getC3p0Con();
    	      st = con.createStatement();
    	      rs = st.executeQuery(sql.toString());
    	      // An aggregate without GROUP BY returns one row, so this loop body runs once.
    	      while(rs.next()){
    	    	  for (int j = 0; j < months.length; j++) {
					// Column j+1 holds month j because JDBC columns are numbered from 1.
					result[j]=rs.getBigDecimal(j+1);
				}
    	      }
    	      return result;
    	  }catch(SQLException e){
    	      log.error(e);
    	      return result;
    	  }finally{
    	      Db.close(con, st, rs);
    	  } 
    }
    /**
     * 省分析数据
     * @param curDate
     * @return
     */
    public static List getProvinceData(String curDate) {
    	// Sums the same metrics as getIndusData per province for the month, left-joined to
    	// province names and grouped by ID and name; with no ORDER BY the list order is whatever
    	// the database returns.
    	Connection con=null;
      Statement st = null;
      ResultSet rs = null;
        List list = new ArrayList();
        StringBuffer sql = new StringBuffer();
        sql.append(new StringBuilder("SELECT a.cmcc_prov_prvd_id,b.cmcc_prov_prvd_nm,").
                append("sum(info_incm) as INFO_INCM, sum(tot_incm) as TOT_INCM, sum(USER_OFF_CNT ) USER_OFF_CNT,case when sum(GROUP_USER_CNT)>0 then (sum(USER_OFF_CNT )*100.00/sum(GROUP_USER_CNT)) else 0.00 end as USER_OFF_PERCENT, ").
                append("sum(MAS_INCM ) MAS_INCM,sum(ADC_INCM ) ADC_INCM,sum(MONEY_INCM ) MONEY_INCM, sum(SCHOOL_INCM ) SCHOOL_INCM,sum(POLICE_INCM  ) POLICE_INCM , sum(FARM_INCM  ) FARM_INCM,sum(BANK_INCM ) BANK_INCM,sum(CITY_INCM ) CITY_INCM,").
                append("sum(Normal_vpmn_cnt) Normal_vpmn_cnt,sum(Normal_vpmn_infoincm) Normal_vpmn_infoincm ,sum(Normal_vpmn_totincm) Normal_vpmn_totincm,").
                append("sum(Integ_vpmn_cnt ) Integ_vpmn_cnt,sum(Integ_vpmn_infoincm) Integ_vpmn_infoincm,sum(Integ_vpmn_totincm) Integ_vpmn_totincm,").
                append("sum(Ip_cnt) Ip_cnt,sum(Ip_infoincm ) Ip_infoincm,sum(Ip_totincm ) Ip_totincm,").
                append("sum(Short_sms_cnt) Short_sms_cnt,sum(Short_sms_infoincm ) Short_sms_infoincm, sum(Short_sms_totincm ) Short_sms_totincm,").
                append("sum(Area_sms_cnt) Area_sms_cnt, sum(Area_sms_infoincm) Area_sms_infoincm, sum(Area_sms_totincm) Area_sms_totincm,").
                append(" sum(Info_cnt) Info_cnt,sum(Info_infoincm) Info_infoincm,sum(Info_totincm) Info_totincm,").
                append("sum(Org_mms_cnt) Org_mms_cnt,sum(Org_mms_infoincm) Org_mms_infoincm,sum(Org_mms_totincm) Org_mms_totincm,").
                append(" sum(Org_sms_cnt) Org_sms_cnt,sum(Org_sms_infoincm) Org_sms_infoincm,sum(Org_sms_totincm) Org_sms_totincm,").
                append("sum(Org_e_cnt) Org_e_cnt,sum(Org_e_infoincm) Org_e_infoincm,sum(Org_e_totincm) Org_e_totincm,").
                append("sum(Mobile_whole_cnt) Mobile_whole_cnt,sum(Mobile_whole_infoincm) Mobile_whole_infoincm,sum(Mobile_whole_totincm) Mobile_whole_totincm,").
                append("sum(Org_ring_cnt) Org_ring_cnt,sum(Org_ring_infoincm) Org_ring_infoincm,sum(Org_ring_totincm) Org_ring_totincm,").
                append("sum(Mobile_800_cnt) Mobile_800_cnt,sum(Mobile_800_infoincm) Mobile_800_infoincm,sum(Mobile_800_totincm) Mobile_800_totincm,").
                append("sum(Callcenter_cnt) Callcenter_cnt,sum(Callcenter_infoincm) Callcenter_infoincm,sum(Callcenter_totincm) Callcenter_totincm,").
                append("sum(Meeting_cnt) Meeting_cnt,sum(Meeting_infoincm) Meeting_infoincm,sum(Meeting_totincm) Meeting_totincm,").
                append("sum(Video_cnt) Video_cnt,sum(Video_infoincm) Video_infoincm,sum(Video_totincm) Video_totincm,").
                append("sum(Org_addr_cnt) Org_addr_cnt,sum(Org_addr_infoincm) Org_addr_infoincm,sum(Org_addr_totincm) Org_addr_totincm,").
                append("sum(Idc_cnt) Idc_cnt,sum(Idc_infoincm) Idc_infoincm,sum(Idc_totincm) Idc_totincm,").
                append("sum(E_cnt) E_cnt,sum(E_infoincm) E_infoincm,sum(E_totincm) E_totincm,").
                append("sum(Mobile_mail_cnt) Mobile_mail_cnt,sum(Mobile_mail_infoincm) Mobile_mail_infoincm,sum(Mobile_mail_totincm) Mobile_mail_totincm,").
                append("sum(Blackberry_cnt) Blackberry_cnt,sum(Blackberry_infoincm) Blackberry_infoincm,sum(Blackberry_totincm) Blackberry_totincm,").
                append("sum(Mail_cnt) Mail_cnt,sum(Mail_infoincm) Mail_infoincm,sum(Mail_totincm) Mail_totincm,").
                append("sum(Card_cnt) Card_cnt,sum(Card_infoincm) Card_infoincm,sum(Card_totincm)   Card_totincm ").
                append(" FROM  ").append("AIPMART.TB_SUM_EC_ORG_indus_TAB").
                append(" a left outer join  ").append("dwppara.ref_dm_cmcc_prov_prvd_cd").append(" b  on a.cmcc_prov_prvd_id=b.cmcc_prov_prvd_id ").
                append(" where a.mon='").append(escapeSql(curDate)).append("'").
                append(" group by 1,2").toString());
        log.debug(new StringBuilder("sql:").append(sql).toString()); 
        try{
        	con = Db.getC3p0Con();
			st = con.createStatement();
			rs = st.executeQuery(sql.toString());
			while (rs.next()) {
				GroupProvinceBean bean = new GroupProvinceBean();
				// The ID is stored untrimmed; getProvinceDataMap trims it when building keys.
				bean.setCmccProvPrvdID(rs.getString(1));
				bean.setCmccProvPrvdNM(rs.getString(2));
				bean.setADCIncm((rs.getBigDecimal("ADC_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("ADC_INCM").toString());
				bean.setAreaSmsCnt((rs.getBigDecimal("Area_sms_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Area_sms_cnt").toString());
				bean.setAreaSmsInfoIncm((rs.getBigDecimal("Area_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Area_sms_infoincm").toString());
				bean.setAreaSmsTotIncm((rs.getBigDecimal("Area_sms_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Area_sms_totincm").toString());
				bean.setBankIncm((rs.getBigDecimal("Bank_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("Bank_INCM").toString());
				bean.setBlackBerryCnt((rs.getBigDecimal("Blackberry_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Blackberry_cnt").toString());
				bean.setBlackBerryInfoIncm((rs.getBigDecimal("Blackberry_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Blackberry_infoincm").toString());
				bean.setBlackBerryTotIncm((rs.getBigDecimal("Blackberry_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Blackberry_totincm").toString());
				bean.setCallcenterCnt((rs.getBigDecimal("Callcenter_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Callcenter_cnt").toString());
				bean.setCallcenterInfoIncm((rs.getBigDecimal("Callcenter_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Callcenter_infoincm").toString());
				bean.setCallcenterTotIncm((rs.getBigDecimal("Callcenter_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Callcenter_totincm").toString());
				bean.setCardCnt((rs.getBigDecimal("Card_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Card_cnt").toString());
				bean.setCardInfoIncm((rs.getBigDecimal("Card_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Card_infoincm").toString());
				bean.setCardTotIncm((rs.getBigDecimal("Card_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Card_totincm").toString());
				bean.setCityIncm((rs.getBigDecimal("CITY_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("CITY_INCM").toString());
				bean.setECnt((rs.getBigDecimal("E_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("E_cnt").toString());
				bean.setEInfoIncm((rs.getBigDecimal("E_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("E_infoincm").toString());
				bean.setETotIncm((rs.getBigDecimal("E_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("E_totincm").toString());
				bean.setFarmIncm((rs.getBigDecimal("FARM_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("FARM_INCM").toString());
				bean.setInfoIncm((rs.getBigDecimal("INFO_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("INFO_INCM").toString());
				bean.setIdcCnt((rs.getBigDecimal("Idc_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Idc_cnt").toString());
				bean.setIdcInfoIncm((rs.getBigDecimal("Idc_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Idc_infoincm").toString());
				bean.setIdcTotIncm((rs.getBigDecimal("Idc_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Idc_totincm").toString());
				bean.setInfoCnt((rs.getBigDecimal("Info_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Info_cnt").toString());
				bean.setInfoInfoIncm((rs.getBigDecimal("Info_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Info_infoincm").toString());
				bean.setInfoTotIncm((rs.getBigDecimal("Info_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Info_totincm").toString());
				bean.setIntegVpmnCnt((rs.getBigDecimal("Integ_vpmn_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Integ_vpmn_cnt").toString());
				bean.setIntegVpmnInfoIncm((rs.getBigDecimal("Integ_vpmn_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Integ_vpmn_infoincm").toString());
				bean.setIntegVpmnTotIncm((rs.getBigDecimal("Integ_vpmn_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Integ_vpmn_totincm").toString());
				bean.setIpCnt((rs.getBigDecimal("Ip_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Ip_cnt").toString());
				bean.setIpInfoIncm((rs.getBigDecimal("Ip_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Ip_infoincm").toString());
				bean.setIpTotIncm((rs.getBigDecimal("Ip_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Ip_totincm").toString());
				bean.setMailCnt((rs.getBigDecimal("Mail_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mail_cnt").toString());
				bean.setMailInfoIncm((rs.getBigDecimal("Mail_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mail_infoincm").toString());
				bean.setMailTotIncm((rs.getBigDecimal("Mail_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mail_totincm").toString());
				bean.setMASIncm((rs.getBigDecimal("MAS_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("MAS_INCM").toString());
				bean.setMeetingCnt((rs.getBigDecimal("Meeting_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Meeting_cnt").toString());
				bean.setMeetingInfoIncm((rs.getBigDecimal("Meeting_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Meeting_infoincm").toString());
				bean.setMeetingTotIncm((rs.getBigDecimal("Meeting_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Meeting_totincm").toString());
				bean.setMobile800Cnt((rs.getBigDecimal("Mobile_800_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_800_cnt").toString());
				bean.setMobile800InfoIncm((rs.getBigDecimal("Mobile_800_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_800_infoincm").toString());
				bean.setMobile800TotIncm((rs.getBigDecimal("Mobile_800_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_800_totincm").toString());
				bean.setMobileMailCnt((rs.getBigDecimal("Mobile_mail_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_mail_cnt").toString());
				bean.setMobileMailInfoIncm((rs.getBigDecimal("Mobile_mail_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_mail_infoincm").toString());
				bean.setMobileMailTotIncm((rs.getBigDecimal("Mobile_mail_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_mail_totincm").toString());
				bean.setMobileWholeCnt((rs.getBigDecimal("Mobile_whole_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_whole_cnt").toString());
				bean.setMobileWholeInfoIncm((rs.getBigDecimal("Mobile_whole_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_whole_infoincm").toString());
				bean.setMobileWholeTotIncm((rs.getBigDecimal("Mobile_whole_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Mobile_whole_totincm").toString());
				bean.setMoneyIncm((rs.getBigDecimal("MONEY_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("MONEY_INCM").toString());
				bean.setNormalVpmnCnt((rs.getBigDecimal("Normal_vpmn_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Normal_vpmn_cnt").toString());
				bean.setNormalVpmnInfoIncm((rs.getBigDecimal("Normal_vpmn_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Normal_vpmn_infoincm").toString());
				bean.setNormalVpmnTotIncm((rs.getBigDecimal("Normal_vpmn_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Normal_vpmn_totincm").toString());
				bean.setOrgAddrCnt((rs.getBigDecimal("Org_addr_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_addr_cnt").toString());
				bean.setOrgAddrInfoIncm((rs.getBigDecimal("Org_addr_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_addr_infoincm").toString());
				bean.setOrgAddrTotIncm((rs.getBigDecimal("Org_addr_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_addr_totincm").toString());
				bean.setOrgECnt((rs.getBigDecimal("Org_e_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_e_cnt").toString());
				bean.setOrgEInfoIncm((rs.getBigDecimal("Org_e_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_e_infoincm").toString());
				bean.setOrgETotIncm((rs.getBigDecimal("Org_e_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_e_totincm").toString());
				bean.setOrgMmsCnt((rs.getBigDecimal("Org_mms_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_mms_cnt").toString());
				bean.setOrgMmsInfoIncm((rs.getBigDecimal("Org_mms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_mms_infoincm").toString());
				bean.setOrgMmsTotIncm((rs.getBigDecimal("Org_mms_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_mms_totincm").toString());
				bean.setOrgRingCnt((rs.getBigDecimal("Org_ring_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_ring_cnt").toString());
				bean.setOrgRingInfoIncm((rs.getBigDecimal("Org_ring_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_ring_infoincm").toString());
				bean.setOrgRingTotIncm((rs.getBigDecimal("Org_ring_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_ring_totincm").toString());
				bean.setOrgSmsCnt((rs.getBigDecimal("Org_sms_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Org_sms_cnt").toString());
				bean.setOrgSmsInfoIncm((rs.getBigDecimal("Org_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_sms_infoincm").toString());
				bean.setOrgSmsTotIncm((rs.getBigDecimal("Org_sms_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Org_sms_totincm").toString());
				bean.setPoliceIncm((rs.getBigDecimal("POLICE_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("POLICE_INCM").toString());
				bean.setSchoolIncm((rs.getBigDecimal("SCHOOL_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("SCHOOL_INCM").toString());
				bean.setShortSmsCnt((rs.getBigDecimal("Short_sms_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Short_sms_cnt").toString());
				bean.setShortSmsInfoIncm((rs.getBigDecimal("Short_sms_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Short_sms_infoincm").toString());
				bean.setShortSmsTotIncm((rs.getBigDecimal("Short_sms_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Short_sms_totincm").toString());
				bean.setTotIncm((rs.getBigDecimal("TOT_INCM") == null) ? "&nbsp;" : rs.getBigDecimal("TOT_INCM").toString());
				bean.setUserOffCnt((rs.getBigDecimal("USER_OFF_CNT") == null) ? "&nbsp;" : rs.getBigDecimal("USER_OFF_CNT").toString());
				bean.setUserOffRate((rs.getBigDecimal("USER_OFF_PERCENT") == null) ? "&nbsp;" : rs.getBigDecimal("USER_OFF_PERCENT").toString());
				bean.setVideoCnt((rs.getBigDecimal("Video_cnt") == null) ? "&nbsp;" : rs.getBigDecimal("Video_cnt").toString());
				bean.setVideoInfoIncm((rs.getBigDecimal("Video_infoincm") == null) ? "&nbsp;" : rs.getBigDecimal("Video_infoincm").toString());
				bean.setVideoTotIncm((rs.getBigDecimal("Video_totincm") == null) ? "&nbsp;" : rs.getBigDecimal("Video_totincm").toString());
				list.add(bean);
			}
			return list;
        }catch(SQLException e){
            log.error(e);
            return list;
        }finally{
            Db.close(con, st, rs);
        }
    }
    /**
     * 获取单个省下，某个月各产品的收入
     * @param month
     * @param prov_id
     * @return
     */
    public static Map getProductIncmOfProvince(String month,String prov_id){
    	// Returns product ID to summed product information income in units of 10000 for one
    	// province and month. The LinkedHashMap keeps the query's descending-income order, so
    	// iteration goes from largest to smallest; keys are untrimmed and a NULL sum is stored as
    	// a null value.
    	Connection con=null;
    	Statement st=null;
    	ResultSet rs=null;
    	Map incmmap=new LinkedHashMap();
    	StringBuffer sql_buff=new StringBuffer();
    	sql_buff.append(new StringBuilder("  sel group_std_product_id ,sum(product_info_incm)/10000.00 prod_incm   from ").
    	append(GroupConstant.GROUP_PRODUCT_SCHENEM).append(" where mon='").append(escapeSql(month)).append("'  and cmcc_prov_prvd_id='").
    			append(escapeSql(prov_id)).append("' group  by 1 order by 2 desc").toString());
    	try{
    		con = Db.getC3p0Con();
			st = con.createStatement();
			rs = st.executeQuery(sql_buff.toString());
			while (rs.next()) {
				
				// GROUP BY 1 makes product IDs unique, so no key is overwritten.
				incmmap.put(rs.getString(1), rs.getBigDecimal(2));
			}
			return incmmap;
    	}catch(SQLException e){
            log.error(e);
            return incmmap;
        }finally{
            Db.close(con, st, rs);
        }
		
    }
  /**
   * 获取每个月，某个省下 某个产品的收入
   * @param prov_id
   * @param productid
   * @param months
   * @return
   */
    public static Map getProductIncmOfProvince(String prov_id,String productid,String[] months){
    	// Returns month to income in units of 10000 for one product in one province, iterating in
    	// ascending month order thanks to ORDER BY 1 and the LinkedHashMap. months must be
    	// non-empty. A null month passes through escapeSql as null and String.valueOf turns it
    	// into the text null inside the quotes.
    	Connection con=null;
    	Statement st=null;
    	ResultSet rs=null;
    	Map incmmap=new LinkedHashMap();
    	StringBuffer sql_buff=new StringBuffer();
    	sql_buff.append(new StringBuilder("  sel mon ,sum(product_info_incm)/10000.00 prod_incm   from ").
    	append(GroupConstant.GROUP_PRODUCT_SCHENEM).append(" where mon in ('").toString());
    	for (int j = 0; j < months.length-1; j++) {
			sql_buff.append(new StringBuilder(String.valueOf(escapeSql(months[j]))).append("','").toString());	
		}
    	sql_buff.append(new StringBuilder(String.valueOf(escapeSql(months[months.length-1]))).append("')").toString());
    	sql_buff.append(new StringBuilder("  and cmcc_prov_prvd_id='").
    			append(escapeSql(prov_id)).append("' and group_std_product_id='").append(escapeSql(productid)).append("' group  by 1 order by 1 asc").toString());
    	try{
    		con = Db.getC3p0Con();
			st = con.createStatement();
			rs = st.executeQuery(sql_buff.toString());
			while (rs.next()) {
				
				incmmap.put(rs.getString(1), rs.getBigDecimal(2));
			}
			return incmmap;
    	}catch(SQLException e){
            log.error(e);
            return incmmap;
        }finally{
            Db.close(con, st, rs);
        }
    }
  
    /**
     * 根据时间找到这个月份对应的天数  
     * @param curDate
     * @return
     */
    private static String getDay(String curDate){
        // Appends the day count to a yyyyMM string, giving the month's last day as yyyyMMdd:
        // "202402" gives "20240229" (divisible by 4, not by 100), "190002" gives "19000228"
        // (divisible by 100 but not 400), "202304" gives "20230430". null or a length other than 6
        // yields "", and non-digit text throws NumberFormatException.
        int day = 0;
        if(curDate != null && curDate.length() == 6){
          int year = Integer.parseInt(curDate.substring(0, 4));
          int month = Integer.parseInt(curDate.substring(4, 6));
          log.debug(new StringBuilder("year is:").append(year).
              append("month is:").append(month).toString());
          //开始计算出月所对应的天数
          boolean runYear = false;
          if((year%4 == 0 && year%100 !=0) || year%400 == 0)
              runYear = true;
          // A month number outside 1 to 12 matches neither list and falls into the February
          // branch, getting 28 or 29.
          if(month == 1 || month == 3 || month == 5 || month == 7 || month ==8 || month == 10 || month == 12)
              day = 31;
          else if(month == 4 || month == 6 || month == 9 || month == 11)
              day = 30;
          else {
              if(runYear)
                  day = 29;
              else
                  day = 28;
          }
          log.debug(new StringBuilder("return day is:").append(curDate).append(day).toString());
          return new StringBuilder(String.valueOf(curDate)).append(day).toString();
        }
        return "";
    }

    /**
     * 转义SQL字符串常量中的单引号
     * @param value
     * @return
     */
    private static String escapeSql(String value){
        // Doubles every single quote so the value stays inside a quoted SQL literal: O'Neil
        // becomes O''Neil. null is returned as null, which StringBuilder.append writes as the four
        // letters null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /***
     * 查询所有产品在当月的产品收入和用户量
     * @param curDate
     * @return
     */
    public static List getProductDatas(String curDate){
          // Per product for the month: summed users, the count of non-null GROUP_ID values, and
          // summed information and total income, ordered by information income descending. Incomes
          // are not scaled here.
          List products = new ArrayList();
         String sql = new StringBuilder("select GROUP_STD_PRODUCT_ID product_id,sum(PRODUCT_USER_CNT) user_cnt, count(GROUP_ID) group_num,")
                               .append("sum(PRODUCT_INFO_INCM) info_incm,").append("sum(PRODUCT_TOT_INCM) tot_incm ")
                               .append(" from ").append(GroupConstant.GROUP_PRODUCT_SCHENEM).append(" where mon='")
                               .append(escapeSql(curDate)).append("' group by GROUP_STD_PRODUCT_ID  order by info_incm desc").toString();
        log.debug(new StringBuilder("get Product Datas ,the sql is:").append(sql).toString());
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;

        try{
          st = con.createStatement();
          rs = st.executeQuery(sql);
          while(rs.next()){
              GroupSingleProductBean singlePdBean = new GroupSingleProductBean();
              // The month comes from the argument, since the query returns no month column.
              singlePdBean.setMon(curDate);
              // getInt returns 0 for NULL, while String.valueOf turns a NULL income into the text
              // "null" rather than "&nbsp;".
              singlePdBean.setGroupNum(rs.getInt("group_num"));
              singlePdBean.setInfoIncm(String.valueOf(rs.getBigDecimal("info_incm")));
              // product_id is trimmed; a group for a NULL product ID would make trim throw
              // NullPointerException.
              singlePdBean.setProductNo(rs.getString("product_id").trim());
              singlePdBean.setTotIncm(String.valueOf(rs.getBigDecimal("tot_incm")));
              singlePdBean.setUserCnt(rs.getInt("user_cnt"));
              products.add(singlePdBean);
          }  
          return products;
        }catch(SQLException e){
            log.error(e);
            return products;
        }finally{
            Db.close(con, st, rs);
        }

    }
    
    /**
     * 查询某个产品在当月各省的信息化收入
     * @param curDate
     * @param productID
     * @return
     */
    public static List getProductDatas(String curDate,String productID){
          // Per province for one product and month: information income divided by 10000.00, with
          // 0.00 when the sum is NULL, ordered by income descending.
          List products = new ArrayList();
         String sql = new StringBuilder("select cmcc_prov_prvd_id provID,")
         					.append("case when sum(PRODUCT_INFO_INCM) is not null then sum(PRODUCT_INFO_INCM)/10000.00 else 0.00 end info_incm ")
                               .append(" from ").append(GroupConstant.GROUP_PRODUCT_SCHENEM).append(" where mon='")
                               .append(escapeSql(curDate)).append("' ").append(" and GROUP_STD_PRODUCT_ID='").append(escapeSql(productID)).append("'")
                               .append("group by provID  order by info_incm desc").toString();
        log.debug(new StringBuilder("get Product ").append(productID)
        		.append(" Datas ,the sql is:").append(sql).toString());
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        try{
          st = con.createStatement();
          rs = st.executeQuery(sql);
          while(rs.next()){
              GroupSingleProductBean singlePdBean = new GroupSingleProductBean();
              singlePdBean.setMon(curDate);
              // The CASE in the query keeps info_incm from being NULL, so the text "null" does not
              // appear here.
              singlePdBean.setInfoIncm(String.valueOf(rs.getBigDecimal("info_incm")));
              singlePdBean.setProductNo(productID);
              // provID is stored untrimmed.
              singlePdBean.setProvID(rs.getString("provID"));
              products.add(singlePdBean);
          }  
          return products;
        }catch(SQLException e){
            log.error(e);
            return products;
        }finally{
            Db.close(con, st, rs);
        }

    }
    /**
     * 查询某个产品在多个月份的信息化收入
     * @param months
     * @param productID
     * @return
     */
    public static List getProductDatas(String[] months,String productID){
          // Per month for one product, with unscaled information income; rows come back ordered by
          // income descending, not by month.
          List products = new ArrayList();
          String monStr = "(";
          for(int j =0; j<months.length-1; j++){
        	  // Quoted IN list: {"201101","201102"} gives ('201101','201102'). months must be
        	  // non-empty, as the last element closes the list.
        	  monStr = new StringBuilder(monStr).append("'").append(escapeSql(months[j])).append("',").toString();
          }
          monStr = new StringBuilder(monStr).append("'").append(escapeSql(months[months.length-1])).append("')").toString();
         String sql = new StringBuilder("select mon,sum(PRODUCT_INFO_INCM) info_incm ")
                               .append(" from ").append(GroupConstant.GROUP_PRODUCT_SCHENEM).append(" where mon in ")
                               .append(monStr).append(" and GROUP_STD_PRODUCT_ID='").append(escapeSql(productID)).append("'")
                               .append(" group by mon  order by info_incm desc").toString();
        log.debug(new StringBuilder("get Product of months ").append(productID)
        		.append(" Datas ,the sql is:").append(sql).toString());
        Connection con = Db.getC3p0Con();
        Statement st = null;
        ResultSet rs = null;
        try{
          st = con.createStatement();
          rs = st.executeQuery(sql);
          while(rs.next()){
              GroupSingleProductBean singlePdBean = new GroupSingleProductBean();
              // Here the month comes from the row, since several months are returned; a NULL
              // income is stored as the text "null".
              singlePdBean.setMon(rs.getString("mon"));
              singlePdBean.setInfoIncm(String.valueOf(rs.getBigDecimal("info_incm")));
              singlePdBean.setProductNo(productID);
              products.add(singlePdBean);
          }
          return products;
        }catch(SQLException e){
            log.error(e);
            return products;
        }finally{
            Db.close(con, st, rs);
        }

    }

    /**
     * 根据月份 得到省的分组信息和支局信息
     * @param mon
     * @return
     */
    public static List getProvGroupNum(String mon){
         // Per province for one month: distinct category '1' IDs as groupcnt and the summed
         // distinct counts of categories '2', '3' and '4' as branchcnt, the same formulas as
         // getSingeleMonthData. Names come from GroupConstant.getProvNameByProvID using the
         // untrimmed ID.
         List provGroupNum = new ArrayList();
        String sql = new StringBuilder("sel cmcc_prov_prvd_id , count(distinct case when data_catg='1' then group_vir_id else null end) groupcnt  ,")
                              .append(" count( distinct case when data_catg='2' then GROUP_VIR_ID else null end)  +count( distinct case when data_catg='3' then GROUP_VIR_ID else null end)  +count( distinct case when data_catg='4' then GROUP_VIR_ID else null end) ")
                              .append(" branchcnt    from  ")
                              .append(GroupConstant.Group_M_SCHEME)
                              .append(" where mon = '").append(escapeSql(mon)).append("'")
                              .append(" group by 1").toString();
       log.debug(new StringBuilder("the sql is:").append(sql).toString());
       Connection con = Db.getC3p0Con();
       Statement st = null;
       ResultSet rs = null;
       try{
           st = con.createStatement();
           rs = st.executeQuery(sql);
           while(rs.next()){
               GroupProvinceBean bean = new GroupProvinceBean();
               bean.setCmccProvPrvdID(rs.getString("cmcc_prov_prvd_id"));
               bean.setCmccProvPrvdNM(GroupConstant.getProvNameByProvID(rs.getString("cmcc_prov_prvd_id")));
               // getInt gives 0 for NULL; both counts are stored as strings.
               bean.setProvGroupCnt(String.valueOf(rs.getInt("groupcnt")));
               bean.setProvBranchCnt(String.valueOf(rs.getInt("branchcnt")));
               provGroupNum.add(bean);
           }
           return provGroupNum;
       }catch(SQLException e){
           log.error(e);
           return provGroupNum;
       }finally{
           Db.close(con, st, rs);
       }

   }
   /**
    * Indexes GroupProvinceBean objects, such as those from getProvinceData, by trimmed province
    * ID; a later bean with the same trimmed ID replaces an earlier one. null or empty input gives
    * an empty map, a bean with a null ID throws NullPointerException at trim, and an element of
    * another type throws ClassCastException.
    */
   public static Map getProvinceDataMap(List provinceData){
        Map result = new HashMap();
        if(provinceData == null || provinceData.size() <= 0)
            return result;
          GroupProvinceBean bean = null;
          for(int j=0; j<provinceData.size(); j++){
              bean = (GroupProvinceBean)provinceData.get(j);
              result.put(bean.getCmccProvPrvdID().trim(), bean);
          }
         return result;
   }

   /**
    * Maps trimmed org_svc_typ codes to org_busn_typ_nm names. The ORDER BY has no effect on
    * HashMap iteration, duplicate codes keep the last name read, and a NULL code throws
    * NullPointerException at trim.
    */
   public static Map getProductIDName(){
         Map result = new HashMap();
         Connection con = Db.getC3p0Con();
         Statement st = null;
          ResultSet rs = null;
          String sql = new StringBuilder("select org_busn_typ_nm,org_svc_typ from  ")
                                .append(GroupConstant.Group_ORG_BUSN_TYP)
                                .append(" order by org_svc_typ").toString();
          try{
              st = con.createStatement();
              rs = st.executeQuery(sql);
              while(rs.next()){
                    result.put(rs.getString("org_svc_typ").trim(), rs.getString("org_busn_typ_nm"));
              }
              return result;
          }catch(SQLException e){
             log.error(e);
             return result;
          }finally{
              Db.close(con, st, rs);
          }
  }

   
}
