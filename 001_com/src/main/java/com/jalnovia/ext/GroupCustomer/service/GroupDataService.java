/*
 * Builds a monthly group-customer income report and reports which provinces have loaded data for a
 * month. createZipFile compares the month with a cutoff date from str2Date to pick one of two
 * query builders, runs that SQL on a connection from Db, and streams each row as a tab-separated
 * line into one zip entry named after the month. The builders splice the month into string
 * literals through escapeSql, while getProvsFinished and getProvsNotFinished bind it as a
 * statement parameter. Each call opens and releases its own connection, and the only shared state
 * is the static logger and date pattern.
 */
package com.jalnovia.ext.GroupCustomer.service;

import com.belvavo.db.utils.Db;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

public class GroupDataService {
	
	    private static Logger log=Logger.getLogger(GroupDataService.class);
	
	    private static final String DEFAULT_PATTERN = "yyyyMMdd";
		  
	    /**
	     * Returns one SQL string of income lines per group for the month. t1 unions five branches
	     * over the product and base tables, and t2 maps groups at the second, third and fourth
	     * level to their first-level group. Product names come from the standard product reference
	     * table, joined on GROUP_STD_PRODUCT_ID.
	     */
	    public String getSql(String month) throws UnsupportedEncodingException{
			StringBuffer sqlBuffer=new StringBuffer("");
			sqlBuffer.append("select  t2.FIR_GROUP_PROV FIR_PROV,t2.FIR_GROUP_NM FIR_NM,");
			sqlBuffer.append("t1.CMCC_PROV_PRVD_ID PROV_ID,t1.GROUP_ID GROUP_ID,t2.SEC_GROUP_NM GROUP_NM,");
			sqlBuffer.append("t1.group_std_product_nm PRODUCT_NM,");
			// A negative income from any branch, such as a remainder of -5, is reported as 0; user
			// counts pass through unclamped.
			sqlBuffer.append("case when t1.PRODUCT_INFO_INCM <0 then 0 else t1.PRODUCT_INFO_INCM end PRODUCT_INFO_INCM,");
			sqlBuffer.append("t1.PRODUCT_USER_CNT PRODUCT_USER_CNT");
			sqlBuffer.append(" from ( ");
			
			// First branch: one row per product the group has this month, with its user count; the
			// inner join drops products that have no row in the reference table.
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,group_std_product_nm,PRODUCT_INFO_INCM,PRODUCT_USER_CNT");
			sqlBuffer.append(" from (");
			sqlBuffer.append(" select vir_id,GROUP_STD_PRODUCT_ID,CMCC_PROV_PRVD_ID,PRODUCT_USER_CNT,GROUP_ID,PRODUCT_INFO_INCM");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_PRODUCT_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' ) a inner join (");
			sqlBuffer.append(" select * from ");
			sqlBuffer.append(GroupConstant.GROUP_REF_STD_PRODUCT);
			sqlBuffer.append(") b on a.GROUP_STD_PRODUCT_ID=b.group_std_product_cd");
			
			sqlBuffer.append(" union all ");
			
			// Remainder branch: INFO_INCM minus MAS, ADC and the six industry incomes, minus
			// summed product income outside IDs 1000 and 1001. With INFO_INCM 100, MAS 10, ADC 5,
			// industry 20 and products 40, this gives 100-10-5-20-40 = 25; with no matching
			// product rows d is null, the case makes it 0, and the result is 65.
			sqlBuffer.append(" select c.vir_id,c.CMCC_PROV_PRVD_ID,c.GROUP_ID,'");
			sqlBuffer.append("标准化产品非统付");
			sqlBuffer.append("',c_incm- (case when d.PRODUCT_INFO_INCM is null then 0 else d.PRODUCT_INFO_INCM end),0");
			sqlBuffer.append(" from ( ");
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,(INFO_INCM-MAS_INCM-ADC_INCM-MONEY_INCM - SCHOOL_INCM - POLICE_INCM -CITY_INCM - FARM_INCM - BANK_INCM) as c_incm");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_BASE_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("') c left join (");
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,sum(PRODUCT_INFO_INCM) as PRODUCT_INFO_INCM");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_PRODUCT_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' and GROUP_STD_PRODUCT_ID not in (1000,1001) ");
			sqlBuffer.append(" group by vir_id,CMCC_PROV_PRVD_ID,GROUP_ID ");
			// d is matched on province and vir_id only; GROUP_ID is grouped but not compared.
			sqlBuffer.append(") d on c.CMCC_PROV_PRVD_ID=d.CMCC_PROV_PRVD_ID and c.vir_id=d.vir_id");
			
			sqlBuffer.append(" union all ");
			
			// The MAS, ADC and industry branches each give one row per base-table group with user
			// count 0, whatever the amount.
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,'");
			sqlBuffer.append("MAS收入");
			sqlBuffer.append("',MAS_INCM,0");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_BASE_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' union all ");
			
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,'");
			sqlBuffer.append("ADC收入");
			sqlBuffer.append("',ADC_INCM,0");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_BASE_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' union all ");
			
			
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,'");
			sqlBuffer.append("行业应用收入");
			// This sums the same six columns the remainder branch subtracts, so before clamping
			// the remainder, MAS, ADC and industry lines together equal INFO_INCM minus the
			// non-1000/1001 product income.
			sqlBuffer.append("',(MONEY_INCM + SCHOOL_INCM + POLICE_INCM + CITY_INCM + FARM_INCM + BANK_INCM) as app_incm,0");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_BASE_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' ) t1 left join (");
			// t2 stacks the second, third and fourth level columns under the second-level names,
			// so one join finds the first-level group for a group at any of those levels; group by
			// drops duplicate relation rows.
			sqlBuffer.append("select FIR_GROUP_PROV,FIR_GROUP_NM,SEC_GROUP_PROV,SEC_GROUP_ID,SEC_GROUP_NM,sec_id");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_RELATION_TAB);
			sqlBuffer.append(" group by FIR_GROUP_PROV,FIR_GROUP_NM,SEC_GROUP_PROV,SEC_GROUP_ID,SEC_GROUP_NM,sec_id");
			
			sqlBuffer.append(" union all ");
			
			sqlBuffer.append(" select FIR_GROUP_PROV,FIR_GROUP_NM,TRD_GROUP_PROV,TRD_GROUP_ID,TRD_GROUP_NM,trd_id");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_RELATION_TAB);
			sqlBuffer.append(" group by FIR_GROUP_PROV,FIR_GROUP_NM,TRD_GROUP_PROV,TRD_GROUP_ID,TRD_GROUP_NM,trd_id");

			sqlBuffer.append(" union all ");
					
			sqlBuffer.append(" select FIR_GROUP_PROV,FIR_GROUP_NM,FOR_GROUP_PROV,FOR_GROUP_ID,FOR_GROUP_NM,for_id");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_RELATION_TAB);
			sqlBuffer.append(" group by FIR_GROUP_PROV,FIR_GROUP_NM,FOR_GROUP_PROV,FOR_GROUP_ID,FOR_GROUP_NM,for_id");
			// The left join keeps groups with no relation row; their FIR_PROV, FIR_NM and GROUP_NM
			// come back NULL.
			sqlBuffer.append(") t2 on t1.CMCC_PROV_PRVD_ID=t2.SEC_GROUP_PROV and  t1.vir_id = t2.sec_id");
			
			sqlBuffer.append(" order by t2.FIR_GROUP_PROV,t2.FIR_GROUP_NM,t1.CMCC_PROV_PRVD_ID,t1.GROUP_ID");
			return sqlBuffer.toString();
	    }
	    
	    /**
	     * Same query as getSql, except that product names come from AIPPARA.tb_ref_org_busn_typ,
	     * joined on org_svc_typ and read from org_busn_typ_nm. A product ID missing from that
	     * table drops out of the first branch.
	     */
	    public String getSql3(String month) throws UnsupportedEncodingException{
			StringBuffer sqlBuffer=new StringBuffer("");
			sqlBuffer.append("select  t2.FIR_GROUP_PROV FIR_PROV,t2.FIR_GROUP_NM FIR_NM,");
			sqlBuffer.append("t1.CMCC_PROV_PRVD_ID PROV_ID,t1.GROUP_ID GROUP_ID,t2.SEC_GROUP_NM GROUP_NM,");
			sqlBuffer.append("t1.org_busn_typ_nm PRODUCT_NM,");
			sqlBuffer.append("case when t1.PRODUCT_INFO_INCM <0 then 0 else t1.PRODUCT_INFO_INCM end PRODUCT_INFO_INCM,");
			sqlBuffer.append("t1.PRODUCT_USER_CNT PRODUCT_USER_CNT");
			sqlBuffer.append(" from ( ");
			
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,org_busn_typ_nm,PRODUCT_INFO_INCM,PRODUCT_USER_CNT");
			sqlBuffer.append(" from (");
			sqlBuffer.append(" select vir_id,GROUP_STD_PRODUCT_ID,CMCC_PROV_PRVD_ID,PRODUCT_USER_CNT,GROUP_ID,PRODUCT_INFO_INCM");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_PRODUCT_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' ) a inner join (");
			sqlBuffer.append(" select * from ");
			sqlBuffer.append("AIPPARA.tb_ref_org_busn_typ");
			sqlBuffer.append(") b on a.GROUP_STD_PRODUCT_ID=b.org_svc_typ");
			
			sqlBuffer.append(" union all ");
			
			sqlBuffer.append(" select c.vir_id,c.CMCC_PROV_PRVD_ID,c.GROUP_ID,'");
			sqlBuffer.append("标准化产品非统付");
			sqlBuffer.append("',c_incm- (case when d.PRODUCT_INFO_INCM is null then 0 else d.PRODUCT_INFO_INCM end),0");
			sqlBuffer.append(" from ( ");
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,(INFO_INCM-MAS_INCM-ADC_INCM-MONEY_INCM - SCHOOL_INCM - POLICE_INCM -CITY_INCM - FARM_INCM - BANK_INCM) as c_incm");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_BASE_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("') c left join (");
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,sum(PRODUCT_INFO_INCM) as PRODUCT_INFO_INCM");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_PRODUCT_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' and GROUP_STD_PRODUCT_ID not in (1000,1001) ");
			sqlBuffer.append(" group by vir_id,CMCC_PROV_PRVD_ID,GROUP_ID ");
			sqlBuffer.append(") d on c.CMCC_PROV_PRVD_ID=d.CMCC_PROV_PRVD_ID and c.vir_id=d.vir_id");
			
			sqlBuffer.append(" union all ");
			
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,'");
			sqlBuffer.append("MAS收入");
			sqlBuffer.append("',MAS_INCM,0");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_BASE_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' union all ");
			
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,'");
			sqlBuffer.append("ADC收入");
			sqlBuffer.append("',ADC_INCM,0");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_BASE_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' union all ");
			
			
			sqlBuffer.append(" select vir_id,CMCC_PROV_PRVD_ID,GROUP_ID,'");
			sqlBuffer.append("行业应用收入");
			sqlBuffer.append("',(MONEY_INCM + SCHOOL_INCM + POLICE_INCM + CITY_INCM + FARM_INCM + BANK_INCM) as app_incm,0");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_BASE_TAB);
			sqlBuffer.append(" where MON='");
			sqlBuffer.append(escapeSql(month));
			sqlBuffer.append("' ) t1 left join (");
			sqlBuffer.append("select FIR_GROUP_PROV,FIR_GROUP_NM,SEC_GROUP_PROV,SEC_GROUP_ID,SEC_GROUP_NM,sec_id");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_RELATION_TAB);
			sqlBuffer.append(" group by FIR_GROUP_PROV,FIR_GROUP_NM,SEC_GROUP_PROV,SEC_GROUP_ID,SEC_GROUP_NM,sec_id");
			
			sqlBuffer.append(" union all ");
			
			sqlBuffer.append(" select FIR_GROUP_PROV,FIR_GROUP_NM,TRD_GROUP_PROV,TRD_GROUP_ID,TRD_GROUP_NM,trd_id");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_RELATION_TAB);
			sqlBuffer.append(" group by FIR_GROUP_PROV,FIR_GROUP_NM,TRD_GROUP_PROV,TRD_GROUP_ID,TRD_GROUP_NM,trd_id");

			sqlBuffer.append(" union all ");
					
			sqlBuffer.append(" select FIR_GROUP_PROV,FIR_GROUP_NM,FOR_GROUP_PROV,FOR_GROUP_ID,FOR_GROUP_NM,for_id");
			sqlBuffer.append(" from ");
			sqlBuffer.append(GroupConstant.GROUP_ORG_RELATION_TAB);
			sqlBuffer.append(" group by FIR_GROUP_PROV,FIR_GROUP_NM,FOR_GROUP_PROV,FOR_GROUP_ID,FOR_GROUP_NM,for_id");
			sqlBuffer.append(") t2 on t1.CMCC_PROV_PRVD_ID=t2.SEC_GROUP_PROV and  t1.vir_id = t2.sec_id");
			
			sqlBuffer.append(" order by t2.FIR_GROUP_PROV,t2.FIR_GROUP_NM,t1.CMCC_PROV_PRVD_ID,t1.GROUP_ID");
			return sqlBuffer.toString();
	    }
	    
	    // doubles single quotes so the value stays inside its SQL string literal
	    private static String escapeSql(String value){
	    	// A null month is returned as null, which StringBuffer.append writes as the text null,
	    	// so the query filters on MON='null'.
	    	return value==null ? null : value.replace("'", "''");
	    }
	    
			      /**
			       * Appends "01" to the input and parses it with the yyyyMMdd pattern. A parse
			       * failure prints the stack trace and returns null, and createZipFile then
			       * dereferences that null in its cutoff test. A new SimpleDateFormat per call
			       * means no formatter is shared between threads.
			       */
			      public static Date str2Date(String str){  
				  Date d = null;
					SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_PATTERN); 
					try {
						 d = sdf.parse(str+"01");
					} catch(Exception e) {
						e.printStackTrace();
					}
				     return d;       
			      }  
				/**
				 * Writes the month's report into a zip at fileName that holds one entry,
				 * month.txt: a header line, then one line per query row. SQL errors are logged and
				 * rethrown. On any exception, whatever was already written stays in the file, and
				 * the zip stream is still closed.
				 */
				public void createZipFile(String month,String fileName) throws Exception{
					
					List datas=new ArrayList();
					GroupInfo groupInfoTitle=new GroupInfo();
					groupInfoTitle.setFirNM("一级集团名称");
					groupInfoTitle.setFirProv("一级集团省份");
					groupInfoTitle.setGroupID("集团编码");
					groupInfoTitle.setGroupNM("二级集团名称");
					groupInfoTitle.setProductInfoIncm("集团标准化产品收入");
					groupInfoTitle.setProductNM("集团标准化产品类型名称");
					groupInfoTitle.setProductUserCNT("使用用户数");
					groupInfoTitle.setProvID("省份");
					datas.add(groupInfoTitle);
					String tempFileName=month+".txt";
	                File file=new File(fileName);
					log.info("file Path:"+file.getAbsolutePath());
					// Opening the stream creates or truncates the file before any query runs, so a
					// failed query still leaves a file at this path.
					ZipOutputStream zipOutput = new ZipOutputStream(new FileOutputStream(file));
					try {
					ZipEntry entry = new ZipEntry(tempFileName);
					zipOutput.putNextEntry(entry);
					// getBytes uses the platform default charset for the Chinese captions and the
					// row text alike, so the file's encoding depends on the platform.
					zipOutput.write(("一级集团省份\t一级集团名称\t省份\t集团编码\t二级集团名称\t集团标准化产品类型名称\t集团标准化产品收入"+"\t使用用户数\n").getBytes());
					// The connection is taken inside the outer try, so a failure here still closes
					// the zip stream.
					Connection con=Db.getC3p0Con();
					Statement st=null;
					ResultSet rs=null;
					String sql="";
					// months after March 2010 use the business type reference table
					if(str2Date(month+"01").after(str2Date("20100301"))){
						sql=getSql3(month);
					}
					else{
						sql=getSql(month);
					}
					try {
						st=con.createStatement();
						rs=st.executeQuery(sql);
						while(rs.next()){
						    // Columns follow the header order. rs.getString gives null for SQL
						    // NULL, so a group without a relation row is written with the word
						    // null in its first-level and group-name fields.
						    String lineStr=rs.getString("FIR_PROV")+"\t"+rs.getString("FIR_NM")+"\t"+rs.getString("PROV_ID")+"\t"+rs.getString("GROUP_ID")+"\t"
						    +rs.getString("GROUP_NM")+"\t"+rs.getString("PRODUCT_NM")+"\t"+rs.getString("PRODUCT_INFO_INCM")+"\t"
						    +rs.getString("PRODUCT_USER_CNT")+"\n";
						    

						    zipOutput.write(lineStr.getBytes());
						}
						// Closing here finishes the zip before the connection is released; the
						// second close in the outer finally has no further effect on a closed
						// ZipOutputStream.
						zipOutput.close();
					} catch (SQLException e) {
						// SQL failures are logged and passed on, so the caller does not serve the file.
						log.error(e);
						throw e;
					}
					finally{
						// st or rs is still null here if createStatement or executeQuery threw.
						Db.close(con, st, rs);
					}
					} finally {
						zipOutput.close();
					}
				}


	    /**
	     * Returns true only when exactly 31 distinct provinces have base-table rows for the month.
	     * A count of 30 or 32 gives false, and an SQL error is logged and also gives false.
	     */
	    public boolean getProvsFinished(String month){
	    	boolean ret=false;
	    	// GROUP_BASE_SCHENEM holds the same table name as GROUP_ORG_BASE_TAB in upper case.
	    	// The month is bound as a parameter here, so it is not escaped.
	    	String provSql="select count(a.cmcc_prov_prvd_id) finished "+
	    	" from (select cmcc_prov_prvd_id from "+GroupConstant.GROUP_BASE_SCHENEM+
	    	" where mon=? "+
	    	"group by cmcc_prov_prvd_id) a";
	    	
	    	Connection con=null;
			PreparedStatement st=null;
			ResultSet rs=null;
			con=Db.getC3p0Con();
			log.debug("provSql:"+provSql);
			try {
				st=con.prepareStatement(provSql);
				st.setString(1, month);
				rs=st.executeQuery();
				// The aggregate count returns a row even when no province has loaded, which gives
				// 0 and therefore false.
				if(rs.next()){
					int finishedNum=rs.getInt("finished");
					ret=(31==finishedNum);
				}
			} catch (SQLException e) {
				log.error(e);
			}
			finally{
				Db.close(con, st, rs);
			}
	    	
	    	return ret;
	    }
	    /**
	     * Returns the names of provinces in the reference table that have no base-table row for
	     * the month. An SQL error is logged and whatever was collected so far, possibly nothing,
	     * is returned, so an empty list alone does not show that every province has loaded.
	     */
	    public List getProvsNotFinished(String month){
	    	List provs=new ArrayList();
	    	String provSql=
	    			"select cmcc_prov_prvd_nm provName from "+GroupConstant.PROV_SCHEME+" where cmcc_prov_prvd_id not in "+
	    			" (select distinct cmcc_prov_prvd_id from "+GroupConstant.GROUP_BASE_SCHENEM+" where mon=?)";
			Connection con=null;
			PreparedStatement st=null;
			ResultSet rs=null;
			con=Db.getC3p0Con();
			log.debug("provSql:"+provSql);
			try {
				st=con.prepareStatement(provSql);
				st.setString(1, month);
				rs=st.executeQuery();
				if(rs!=null){
					 while(rs.next()){
						 provs.add(rs.getString("provName"));
					 }
				}
			} catch (SQLException e) {
				log.error(e);
			}
			finally{
				Db.close(con, st, rs);
			}
			log.debug("get the provs size is: "+provs.size());
	    	
	    	return provs;
	    }
	    
}
