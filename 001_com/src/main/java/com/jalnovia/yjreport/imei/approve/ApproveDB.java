/*
 * Reads and writes approval data for terminal records that wait in two staging views with
 * Status_type '3': device profiles (datatype "2") and TAC-to-device relations (datatype "1"). The
 * list, count and detail methods each open and release their own connection through DBAccess. They
 * page rows with rank-based qualify windows and fill ApproveActionForm or TerminalPropForm
 * objects, handing attribute rows to QueryDB.setFormValue. commitApprove runs on a connection the
 * caller supplies. It copies staged rows into result tables, replaces final rows for approving
 * result codes, and then deletes the staged rows; committing or rolling back is left to the
 * caller.
 */
package com.jalnovia.yjreport.imei.approve;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.imei.ImeiConstant;
import com.jalnovia.yjreport.imei.approve.form.ApproveActionForm;
import com.jalnovia.yjreport.imei.query.QueryDB;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ApproveDB {
   
    /**
     * Shared instance, created on the first getInstance call and returned on every later call.
     */
    private static ApproveDB db=null;
    /**
     * Private, so instances are obtained only through getInstance.
     */
    private ApproveDB(){
   }

    public static ApproveDB getInstance(){
        if(db == null){
            db = new ApproveDB();
        }
        return db;
    }

    /**
     * Counts distinct pending batches across both views and stores the count as a string in
     * form.totalRow; if no row comes back, totalRow keeps its old value. Example: profile batches
     * {A,B} and relation batches {B,C} give {A,B} plus {C}, so the count is 3.
     */
    public void setTotalRow1(ApproveActionForm form ) throws Exception{
        String sql =null; 
         Connection con = null;
        Statement stat = null;
        ResultSet rs = null;
         try{
            con = DBAccess.getConn();
            stat = con.createStatement();
           
            //统计待审批记录总数
            sql = "select count(a.Batch_code) from ("
                 + "select distinct Batch_code from " +  ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE  
                 + " where  Status_type='3' ";   
            
            // Relation batches that are also pending in the profile view are left out, so each
            // such batch is counted once, under the profile side, which matches how
            // queryApproveTask lists it.
            sql = sql + "union  select distinct c.Batch_code from " +  ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN  
                 + " c " + "where  c.Status_type='3' and c.Batch_code not in "
                 + "(select distinct d.Batch_code from " +  ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE  
                 + " d where d.Status_type='3' )  )a ";
           // A count over a derived table returns one row, so the branch below normally runs.
           rs = stat.executeQuery(sql);
            if(rs.next()){
                form.setTotalRow(rs.getString(1));
            }
        }
        catch(Exception e){
            e.printStackTrace();
            // The original exception is wrapped as the cause; the finally block still releases the
            // resources.
            throw new Exception(e);
        }
        finally{
            // Releases the connection, statement and result set opened in this method, on success
            // or failure.
            DBAccess.freeDB(con,stat,rs);
        }         
    }

    /**
     * 查询待审批任务列表
     * @param form ApproveActionForm
     * @throws Exception
     * @return List
     */
    public List queryApproveTask(ApproveActionForm form ) throws Exception
    {
        // Builds one form per (prov, Batch_code, Source_type) group of pending rows. Profile
        // groups are tagged datatype 2, and relation-only batches are tagged datatype 1. The page
        // comes from Utilities.getBeginRow (inclusive) and getEndRow (exclusive), applied to rank
        // over sub_bc.
        List list = new ArrayList();      
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = null;
        try
        {
            conn = DBAccess.getConn();
            stat = conn.createStatement();           
            
            // sub_bc takes 17 characters starting at the second, so the ordering ignores the first
            // character of the batch code. rank gives equal sub_bc values the same rank, so those
            // rows land on the same page. The column named Serial_number is a count of distinct
            // serial numbers in the group, not a serial number.
            sql =  "select a.*  "
                  +"from (select  prov,substr(Batch_code,2,17) as sub_bc,Batch_code,Source_type,count(distinct Serial_number) as Serial_number,2 as datatype from "+ ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE 
                  +" where Status_type='3' group by prov,Batch_code,Source_type"                 
                  +" union select prov,substr(Batch_code,2,17) as sub_bc,c.Batch_code,c.Source_type,count(distinct Serial_number) as Serial_number ,1 as datatype from " + ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN +" c "                  
                  +" where c.Status_type='3' and c.Batch_code not in "
                  +"(select distinct d.Batch_code from "  + ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE  +" d where d.Status_type='3' )"
                  +"  group by c.prov,c.Batch_code,c.Source_type) a order by sub_bc qualify rank(a.sub_bc asc)>="+Utilities.getBeginRow(form.getPageSize(),form.getPageNo())+" and rank(a.sub_bc asc)<"+Utilities.getEndRow(form.getPageSize(),form.getPageNo());
	      rs = stat.executeQuery(sql);

            while(rs.next()){
                 ApproveActionForm newform = new ApproveActionForm();
                // Text columns go through Utilities.UnicodeToGBK before display; code columns are
                // stored as read.
                newform.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                newform.setBatch_code(rs.getString("Batch_code"));
                // The source code is replaced by its Chinese label here, so this form's
                // Source_type is display text, not a code.
                newform.setSource_type(conValueToSourceTypeName(rs.getString("Source_type")));
                newform.setSerial_number(rs.getString("Serial_number"));
                // datatype stays a code ("1" or "2") because setTotalRow2, queryBatchDetail and
                // commitApprove branch on it; only dataTypeName carries the label.
                newform.setDatatype(rs.getString("datatype"));
                newform.setDataTypeName(conValueToDataTypeName(newform.getDatatype()));
               
                list.add(newform);
            }       
            return list;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new Exception(e);
        }
        finally
        {
            DBAccess.freeDB(conn,stat,rs);
        }
    }

    /**
     * Counts distinct serial numbers in the batch given by form.batch_code and stores the count in
     * form.totalRow. datatype "2" reads the profile view; any other value, including null, reads
     * the relation view.
     */
    public void setTotalRow2(ApproveActionForm form ) throws Exception{
        String sql =null; 
         Connection con = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
         try{
            con = DBAccess.getConn();
           
            //统计待审批记录总数
            sql = "select count( a.Serial_number) from (" ;
            
            if("2".equals(form.getDatatype())){
                sql = sql +  "select distinct Serial_number  from " +  ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE  
                    + " where Batch_code=?)a" ;                                  
            } else{
                sql = sql + "select distinct Serial_number  from " +  ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN  
                    + " where Batch_code=?)a" ;
            } 
            // The batch code is bound as the only parameter, matching the single placeholder in
            // either branch.
            stat = prepare(con, sql, new String[]{form.getBatch_code()});
            rs = stat.executeQuery();
            if(rs.next()){
                form.setTotalRow(rs.getString(1));
            }
        }
        catch(Exception e){
            e.printStackTrace();
            throw new Exception(e);
        }
        finally{
            DBAccess.freeDB(con,stat,rs);
        }         
    }

    /**
     * 查询申请明细
     * @param form ApproveActionForm
     * @throws Exception
     * @return List
     */
    public List queryBatchDetail(ApproveActionForm form) throws Exception 
    {
        // Returns one page of a batch's detail rows. The datatype "2" branch reads the profile
        // view; every other datatype falls through to the relation view. Both branches page on
        // rank over Serial_number.
        List list = new ArrayList();      
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        String sql = null; 
        
        try
        {
            conn = DBAccess.getConn();

	     if("2".equals(form.getDatatype()))
	     {
		                  // distinct collapses the per-attribute profile rows to one row per
		                  // serial, brand, style and source. Rows with the same serial number
		                  // share a rank and so share a page.
		                  sql = "select a.* from (select distinct Serial_number, Trmnl_Brand,Trmnl_style,Source_type  from " + ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE 
                  + " where Batch_code=?" + ")a "+" qualify "+" rank(a.Serial_number asc)>="+Utilities.getBeginRow(form.getPageSize(),form.getPageNo())+" and rank(a.Serial_number asc)<"+Utilities.getEndRow(form.getPageSize(),form.getPageNo());
		     stat = prepare(conn, sql, new String[]{form.getBatch_code()});
		     rs = stat.executeQuery();

		     while(rs.next())
		     {
		         ApproveActionForm newform = new ApproveActionForm(); 
		         newform.setTrmnl_style(Utilities.UnicodeToGBK(rs.getString("Trmnl_style")));
		         newform.setTrmnl_brand(Utilities.UnicodeToGBK(rs.getString("Trmnl_Brand")));
		         // Source_type is kept as the raw code here, unlike queryApproveTask, which stores
		         // the label.
		         newform.setSource_type(rs.getString("Source_type"));
		         newform.setSerial_number(rs.getString("Serial_number"));

		         list.add(newform);
		     }	         
	         
		 // The early return keeps the relation query below from running for profile batches.
		 return list;	
			  			
	     }  
            	
	    // Relation rows are returned one per row without distinct, including TAC, equipment id and
	    // remark, ordered by serial number, then brand and style.
	    sql = "select a.*  "
            	         + "from (select  c.prov,c.Serial_number,c.TAC,c.Trmnl_Brand,c.Trmnl_style,c.Source_type,c.trmnl_eqpmt_id,c.remark from "+  ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN +" c "                  
                             + " where c.Batch_code=?"
                             + ")a order by Serial_number,a.Trmnl_Brand,a.Trmnl_style qualify rank(a.Serial_number asc)>="+Utilities.getBeginRow(form.getPageSize(),form.getPageNo())+" and rank(a.Serial_number asc)<"+Utilities.getEndRow(form.getPageSize(),form.getPageNo());

            stat = prepare(conn, sql, new String[]{form.getBatch_code()});
            rs = stat.executeQuery();

            while(rs.next()){
                 ApproveActionForm newform = new ApproveActionForm();
                newform.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
		newform.setTac(rs.getString("TAC"));
                newform.setTrmnl_style(Utilities.UnicodeToGBK(rs.getString("Trmnl_style")));
                newform.setTrmnl_brand(Utilities.UnicodeToGBK(rs.getString("Trmnl_Brand")));
                newform.setSource_type(rs.getString("Source_type"));
                newform.setSerial_number(rs.getString("Serial_number"));
		newform.setTrmnl_eqpmt_id(rs.getString("trmnl_eqpmt_id"));
		newform.setRemark(Utilities.UnicodeToGBK(rs.getString("remark")));
		// Each row overwrites the remark and prov on the caller's form, so after the loop they
		// hold the last row's values; with no rows they stay unchanged.
		form.setRemark(newform.getRemark());
		form.setProv(newform.getProv());
               
                list.add(newform);
            }         
             
            return list;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new Exception(e);
        }
        finally
        {
            DBAccess.freeDB(conn,stat,rs);
        }

    }

    /**
     * 查询终端详细信息
     * @param form
     * @throws Exception
     * @return
     */
    public TerminalPropForm queryTerminalDetail(ApproveActionForm form) throws Exception 
    {
         
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        String sql = null;       
        // Collects the staged profile attributes for one batch and serial into form2, then looks
        // up the TACs for the same brand and style. The incoming form must carry non-null brand
        // and style, because both are trimmed for the TAC query. Any failure is wrapped.
        TerminalPropForm form2 = new TerminalPropForm();
        
        try
        {
            conn = DBAccess.getConn();

            // Each attribute row is left joined to the enum value whose code equals attr_val,
            // unless attr_val_desc is 'unknown'; unmatched rows keep null enum columns.
            sql = "select  a.*,a.attrid_id as attrid,b.attr_enum_val,b.attr_enum_val_cd from "+ ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE + " a"
                 + " left outer join "+ ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE +" b "
                 + " on a.attr_val = b.attr_enum_val_cd  and a.attr_val_desc <> 'unknown'\t"
                 + " where a.Batch_code=? and a.Serial_number=?";

            stat = prepare(conn, sql, new String[]{form.getBatch_code(), form.getSerial_number()});
            rs = stat.executeQuery();
            QueryDB db = QueryDB.getInstance();	

            while(rs.next())
            {
                // prov, terminal id and reason are overwritten on every row, so form2 keeps the
                // last row's values; the per-attribute mapping is done by QueryDB.setFormValue.
                form2.setProv(Utilities.UnicodeToGBK(rs.getString("prov")));
                form2.setTerminalID(rs.getString("trmnl_eqpmt_id"));
                form2.setReason(Utilities.UnicodeToGBK(rs.getString("remark")));
                db.setFormValue(rs,form2);
            }

            //tac
            sql = "select TAC from " + ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN 
                  + " where Batch_code=?"
                  + "  and trim(Trmnl_Brand)=?"
                  + " and trim(Trmnl_style)=?"; 

	    // The first result set and statement are closed before their variables are reused, because
	    // the finally block frees only the last pair.
	    rs.close();
	    stat.close();
	    // The query takes brand and style from the incoming form before the UnicodeToGBK
	    // conversion below, so the match uses the values exactly as the form carried them.
	    stat = prepare(conn, sql, new String[]{form.getBatch_code(), form.getTrmnl_brand().trim(), form.getTrmnl_style().trim()});
	    rs = stat.executeQuery();
	    while(rs.next())
	    {
		// Each matching TAC is passed to setTac_list in turn.
		form.setTac_list(rs.getString("TAC"));
	    }

            // Brand and style are converted only after the TAC lookup, and the converted values
            // are then copied to form2 as trademark and device type.
            form.setTrmnl_brand(Utilities.UnicodeToGBK(form.getTrmnl_brand()));
            form.setTrmnl_style(Utilities.UnicodeToGBK(form.getTrmnl_style()));

            form.setProv(form2.getProv());
            
            form2.setTradeMark(form.getTrmnl_brand());
            form2.setDeviceType(form.getTrmnl_style());	           

            return form2;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new Exception(e);
        }
        finally
        {
            DBAccess.freeDB(conn,stat,rs);
        }
    }

    /**
     * 按品牌/型号或终端编号查询终端及其属性，以及该终端对应的TAC
     * @param form TerminalPropForm
     * @throws Exception
     * @return TerminalPropForm
     */
    public TerminalPropForm queryTerminalDetail(TerminalPropForm form) throws Exception
    {
        
        // Finds terminals in the final profile view either by brand code and device type or by
        // terminal id, fills the given form from all their attribute rows, and then reads the
        // terminal's TACs from the final relation table. The same form object is returned.
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        String sql = null;      

        try
        {
            conn = DBAccess.getConn();
            List params = new ArrayList();

	     // The inner query turns each terminal's attributes into one row: attribute '006010'
	     // supplies attr_val and '006002' supplies attr_val_desc, both taken with max per
	     // trmnl_eqpmt_id. The "where 1=1" lets each optional filter below start with "and".
	     sql = "select  a.*,a.attrid_id as attrid,b.attr_enum_val,b.attr_enum_val_cd  from( " 
		         +" select b2.* " 
		         +" from(  select a1.trmnl_eqpmt_id trmnl_eqpmt_id "
		         +" from(  select distinct(trmnl_eqpmt_id)trmnl_eqpmt_id,"
		         +" max(case when attrid_id = '006010' then attr_val else null end) attr_val,"
		         +" max(case when attrid_id = '006002' then attr_val_desc else null end) attr_val_desc"
		         +" from " + ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE 
		         +" group by 1"
		         +" )a1 where 1=1 ";

            // Each of tradeMarkID and deviceType filters only when non-null and non-empty.
            // Example: tradeMarkID "X" with an empty deviceType adds only the attr_val condition
            // and one parameter; with both empty, no filter is added and every terminal qualifies.
            if("queryTypeBrandOrDevice".equals(form.getQueryType())){
                String deviceType = form.getDeviceType();
                 String tradeMarkID = form.getTradeMarkID();
                 //针对现网数据，把大部分attr_val为空或空格的数据过滤掉。当deviceType和tradeMarkID不为空且不为''的时候生效
                if(tradeMarkID!=null && (!tradeMarkID.equals(""))){
                     sql = sql + "  and trim(attr_val) = ? ";
                     params.add(tradeMarkID);
                 }
                if(deviceType!=null && (!deviceType.equals(""))){
                     sql = sql + " and trim(attr_val_desc) = ? ";
                     params.add(deviceType);
                 }
            }
            else{
                 // Any other queryType matches on the terminal id alone.
                 sql = sql + " and trmnl_eqpmt_id = ?";
                 params.add(form.getTerminalID());
             }

		     // The matching ids (b1) are joined back to every attribute row of those terminals
		     // (b2), and those rows are then left joined to the enum value table the same way as
		     // in the other detail query.
		     sql = sql + " )b1, "
		         + "" + ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE + " b2"                  
		         + " where b2.trmnl_eqpmt_id = b1.trmnl_eqpmt_id"
		         + " )a left outer join AIPDATA.tb_imei_enum_value_code b "
		         + " on a.attr_val = b.attr_enum_val_cd and a.attr_val_desc < > 'unknown'\t";

            // Parameters are bound in the order their conditions were appended, which keeps each
            // value at its placeholder position.
            stat = prepare(conn, sql, (String[]) params.toArray(new String[params.size()]));
            rs = stat.executeQuery();
            QueryDB db = QueryDB.getInstance();	

            while(rs.next())
            {
                // terminalID is overwritten per row, so the TAC lookup below uses the last row's
                // id; with no rows it keeps the id from the form.
                form.setTerminalID(rs.getString("trmnl_eqpmt_id"));
                db.setFormValue(rs,form);
            }

            //tac
            sql = "select TAC from " + ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN 
                  + " where trmnl_eqpmt_id=?"; 

            rs.close();
            stat.close();
            stat = prepare(conn, sql, new String[]{form.getTerminalID()});
            rs = stat.executeQuery();
            while(rs.next()){
                // Each TAC found for the terminal is passed to setOldtac in turn.
                form.setOldtac(rs.getString("TAC"));
            }

             
	    return form;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new Exception(e);
        }
        finally
        {
            DBAccess.freeDB(conn,stat,rs);
        }
    }

    /**
     * 提交审批结果
     * @param form ApproveActionForm
     * @param conn Connection
     * @throws Exception
     * @return int
     */
   public synchronized int commitApprove(ApproveActionForm form,Connection conn) throws Exception 
   {
        // Applies one approval decision to a staged batch and serial on the caller's connection.
        // It returns 0 when no matching pending row remains, otherwise 1. synchronized on the
        // shared instance, so commits made through getInstance run one at a time inside this JVM.
        // Nothing is committed here.
        String Trmnl_Brand = form.getTrmnl_brand();
        String Trmnl_style = form.getTrmnl_style();
        PreparedStatement stat =null;
        String trmnl_eqpmt_id = form.getTrmnl_eqpmt_id();
        String sql = null;
        ResultSet rs =null;
        String brand_code = null; //品牌编码
        String isnew = null; //是否是新品牌

        try{
	   // The existence check uses the trade table that matches the datatype: profile for "2",
	   // relation otherwise.
	   if("2".equals(form.getDatatype()))
           {
		    sql = "select count(*) as ccount from " + ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE
		             + " where  Status_type='3' and Batch_code=? and Serial_number=?";  
            }
	    else
            {		
		    sql = "select count(*)as ccount from  " +  ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN     
                  + " where  Status_type='3' and Batch_code=? and Serial_number=?";
            }

           stat = prepare(conn, sql, new String[]{form.getBatch_code(), form.getSerial_number()});
           rs = stat.executeQuery();

           if(rs.next())
           {    
    	        // A count of 0 means the row is no longer pending, so the method returns before
    	        // making any change.
    	        if(rs.getInt(1) == 0)
    	           return 0;
           }    
 
           // For new single-submission data (source "3") approved with B1 on a profile batch, a
           // new equipment id is allocated per source type. Example: a maximum of
           // "3000000000000041" gives "3000000000000042"; no existing id gives "3" followed by
           // "000000000000001". Source_type and Result_type must be non-null here.
           if (form.getSource_type().equals("3") && form.getResult_type().equals("B1") && "2".equals(form.getDatatype()))
           {
                sql = "select max(trmnl_eqpmt_id) from " + ImeiConstant.VTB_IMEI_FINAL_DEVICE_PROFILE
                       + " where Source_type=?"; 

                stat.close();
                stat = prepare(conn, sql, new String[]{form.getSource_type()});
                rs = stat.executeQuery();
                if(rs.next())
                {
                    String current = rs.getString(1);
                    if (current == null){
                        trmnl_eqpmt_id = form.getSource_type()+"000000000000001";
                    } else {
                        // The current maximum must parse as a long, so ids are expected to be all
                        // digits.
                        trmnl_eqpmt_id = String.valueOf(Long.parseLong(current)+1);
                    }
                } 
                else
                {
                    trmnl_eqpmt_id = form.getSource_type()+"000000000000001";
                }
           }
          
           //查询品牌编码
            PreparedStatement cstmt = conn.prepareStatement("call aipmart.get_eqpmt_id(?,eqpmt_id,isnew)");
            try{
            cstmt.setString(1, Trmnl_Brand.trim());
           
            cstmt.executeQuery(); 
           
            rs = cstmt.getResultSet();
           
            if(rs.next()){
                brand_code = rs.getString(1);
                isnew = rs.getString(2);
            } 
            
            } finally {
                // The procedure statement is closed whether or not the call succeeds.
                cstmt.close();
            }

           if("2".equals(form.getDatatype()))
           {
		    // Profile branch. Each staged attribute row for the serial is copied to the result
		    // table, stamped with the equipment id, result type, admin, remark and deal time.
		    sql = "insert into " + ImeiConstant.TB_IMEI_RESULT_DEVICE_PROFILE 
		          + " (Trmnl_Brand,Trmnl_style,attrid_id,trmnl_eqpmt_id,attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) " 
        	          + " select Trmnl_Brand,Trmnl_style,attrid_id,?, attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,?,?,?,?,prov " 
		          + " from " + ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE 
		          + " where Status_type='3' and Batch_code=? and Serial_number=?";
                  
		       execute(conn, sql, new String[]{trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(), form.getRemark(), getDealTime(), form.getBatch_code(), form.getSerial_number()});

		       // Relation rows are selected by batch and trimmed brand and style, not by serial,
		       // so every staged TAC of that model in the batch is recorded. getDealTime is called
		       // again here, so the two stamps can differ if the clock moves to the next second.
		       sql = "insert into " + ImeiConstant.TB_IMEI_RESULT_TAC_DEVICE_RLTN 
	                 + " (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) "
                  + " select " + "  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,?,?,?,?,prov "                   
                  + " from " + ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN       
                  + " where Status_type='3' and Batch_code=? and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?";

                 execute(conn, sql, new String[]{trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(), form.getRemark(), getDealTime(), form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim()});

		       // B1 and B3 replace the model's final data. All final profile and relation rows for
		       // the trimmed brand and style are deleted first, whatever their batch.
		       if(form.getResult_type().equals("B1") || form.getResult_type().equals("B3")){
				 sql = "delete from "
				      + ImeiConstant.TB_IMEI_FINAL_DEVICE_PROFILE
				      + " where trim(Trmnl_Brand)=? and trim(Trmnl_style)=? ";
		           execute(conn, sql, new String[]{Trmnl_Brand.trim(), Trmnl_style.trim()});
		      
		           sql = "delete from  "
				       + ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN
				       + " where trim(Trmnl_Brand)=? and trim(Trmnl_style)=? ";
		          execute(conn, sql, new String[]{Trmnl_Brand.trim(), Trmnl_style.trim()});
		       
		          //1:信产部 2:定制终端 3:前台单条提交新增 4:前台单条提交修改 6:第三方 7:前台批量提交
		          if(form.getSource_type().equals("1")||form.getSource_type().equals("2")
		          ||form.getSource_type().equals("3")||form.getSource_type().equals("6")
		          ||form.getSource_type().equals("7")||form.getSource_type().equals("4"))
		          {
		                 // isnew "1" registers the brand as a new enum value under attribute
		                 // '006010', mapping brand_code to the brand name as the form carries it.
		                 if("1".equals(isnew)){
		                 	sql = "insert into " + ImeiConstant.TABLE_DEVICE_IMEI_EMUN_CODE_VALUE 
		                        + "(attrid,attr_enum_val_cd,attr_enum_val) values "
		                        + "(" + "'006010',?,?)";
		                        
		                     execute(conn, sql, new String[]{brand_code, form.getTrmnl_brand()});
		                 	}

                              // Final profile rows take the brand code in place of the staged
                              // value for attribute '006010'; every other attribute is copied as
                              // staged.
                              sql = "insert into " + ImeiConstant.TB_IMEI_FINAL_DEVICE_PROFILE 
		                 	+ " (Trmnl_Brand,Trmnl_style,attrid_id,trmnl_eqpmt_id,attr_val,attr_val_desc,Source_type,Batch_code,Serial_number,prov) " 
                               + " select Trmnl_Brand,Trmnl_style,attrid_id,?, case when attrid_id ='006010' then ?" + " else attr_val end,attr_val_desc,Source_type,Batch_code,Serial_number,prov"
		                 	+ " from " + ImeiConstant.VTB_IMEI_TRADE_DEVICE_PROFILE
		                 	+ " where  Status_type='3' and Batch_code=? and Serial_number=?";
		                  
		                 execute(conn, sql, new String[]{trmnl_eqpmt_id, brand_code, form.getBatch_code(), form.getSerial_number()});
		     
		                 sql = "insert into " + ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN 
		                     + " (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,prov) "
                                               + " select " + "  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,prov "
                                               + " from " + ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN 
                                               + " where  Status_type='3' and Batch_code=? and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?";

		                 execute(conn, sql, new String[]{trmnl_eqpmt_id, form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim()});
		          }
		       }    

		       // Staged profile rows go by serial, and staged relation rows go by brand and style,
		       // the same keys the copies above used.
		       sql = "delete from " + ImeiConstant.TB_IMEI_TRADE_DEVICE_PROFILE 	    	  
	                 + " where  Status_type='3' and Batch_code=? and Serial_number=?";

		       execute(conn, sql, new String[]{form.getBatch_code(), form.getSerial_number()});
		      
		       sql = "delete from  "
		                + ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN
		                + " where  Status_type='3' and Batch_code=? and trim(Trmnl_Brand)=? and trim(Trmnl_style)=?";
		       
		       execute(conn, sql, new String[]{form.getBatch_code(), Trmnl_Brand.trim(), Trmnl_style.trim()});

           }
           else
           {//绑定
		       // Binding branch. It runs only for datatype "1" with sources 1, 2, 3, 6 or 7; for
		       // any other combination nothing is written and the method still returns 1.
		       if("1".equals(form.getDatatype()) && (form.getSource_type().equals("1")||form.getSource_type().equals("2")
		         ||form.getSource_type().equals("3")||form.getSource_type().equals("6")
		         ||form.getSource_type().equals("7")))
		       {
                 sql = "insert into " + ImeiConstant.TB_IMEI_RESULT_TAC_DEVICE_RLTN + 
                             " (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,result_type,admin_man,remark,deal_time,prov) "+ 
                             " select " + "  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,?,?," +
                  "?,?,prov " + 
                             " from " + ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN + 
                             " where Status_type='3' and Batch_code=? and Serial_number=?";
            
                 execute(conn, sql, new String[]{trmnl_eqpmt_id, form.getResult_type(), form.getAdmin(), form.getRemark(), getDealTime(), form.getBatch_code(), form.getSerial_number()});
         
                 // For B1, final TAC rows under this equipment id that appear among the staged
                 // TACs of this batch and serial are deleted, then the staged TACs are inserted,
                 // so re-approving does not duplicate them.
                 if(form.getResult_type().equals("B1")){
                 sql = "delete from " + ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN + " where trmnl_eqpmt_id=? and TAC in(" + 
                      	 " select " + " TAC" + " from " + ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN + 
		             " where  Status_type='3' and Batch_code=? and Serial_number=?" + ")";
		  
        	   execute(conn, sql, new String[]{trmnl_eqpmt_id, form.getBatch_code(), form.getSerial_number()});

        	   sql = "insert into " + ImeiConstant.TB_IMEI_FINAL_TAC_DEVICE_RLTN 
        		     + " (TAC,Trmnl_Brand,Trmnl_style,trmnl_eqpmt_id,Source_type,Batch_code,Serial_number,prov) "
                                   + " select " + "  TAC,Trmnl_Brand,Trmnl_style,?,Source_type,Batch_code,Serial_number,prov "
                                   + " from " + ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN 
                                   + " where  Status_type='3' and Batch_code=? and Serial_number=?";
		  
        	   execute(conn, sql, new String[]{trmnl_eqpmt_id, form.getBatch_code(), form.getSerial_number()});
                }	
        	             	  
                 // The staged relation rows are removed for every result type, so the batch and
                 // serial leave the pending list.
                 sql = "delete from  "
        	          + ImeiConstant.TB_IMEI_TRADE_TAC_DEVICE_RLTN
        	          + " where  Status_type='3' and Batch_code=? and Serial_number=?";
               
                 execute(conn, sql, new String[]{form.getBatch_code(), form.getSerial_number()});
               }
            }
        }
       catch(Exception e){
           e.printStackTrace();
           throw new Exception(e);
       }
       finally{
           stat.close();
       }

        return 1;
    }

    /**
     * Binds every value as a string at positions 1 to n, in array order; the array length must
     * match the number of placeholders. The caller closes the returned statement.
     */
    private static PreparedStatement prepare(Connection conn, String sql, String[] params) throws Exception
    {
        PreparedStatement ps = conn.prepareStatement(sql);
        for(int i = 0;i < params.length;i++){
            ps.setString(i + 1, params[i]);
        }
        return ps;
    }

    /**
     * Runs one statement and closes it even when execution throws.
     */
    private static void execute(Connection conn, String sql, String[] params) throws Exception
    {
        PreparedStatement ps = prepare(conn, sql, params);
        try{
            ps.execute();
        }
        finally{
            ps.close();
        }
    }

    /**
     * 转换资源来源为汉字名称
     * @param value String
     * @return String
     */
    public String conValueToSourceTypeName(String value) 
    {
        // Maps source codes "1" to "7" to labels; null or any other value yields "未知".
        String result = "未知";        
        
        if("1".equals(value)){
            result = "信产部";
        }else if("2".equals(value)){
            result = "定制终端";
        }else if("3".equals(value)){
            result = "前台单条提交新增数据";
        }else if("4".equals(value)){
            result = "前台单条提交修改数据";
        }else if("5".equals(value)){
            result = "前台单条提交删除数据";
        } else if("6".equals(value)){
            result = "第三方数据";
        }else if("7".equals(value)){
            result = "前台批量提交数据";
        }
        return result;
    }

    /**
     * 转换数据类型为汉字名称
     * @param value String
     * @return String
     */
    public String conValueToDataTypeName(String value) 
    {
        // Only "1" (TAC relation) and "2" (terminal attributes) have labels; anything else yields
        // "未知".
        String result = "未知";    
                
        if("1".equals(value)){
            result = "TAC号和终端对应关系";
        }else if("2".equals(value)){
            result = "终端属性信息";
        }
       return result;
    }

    /**
     * 获得当前系统时间
     * @return String
     */
    public static String getDealTime()
    {
        // Gives a 14-digit local timestamp running from year down to second. A new formatter is
        // built on each call, so the static method shares no formatter state.
        SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");               
        return bartDateFormat.format(new java.util.Date());
    }

    /**
     * 获得tac数量
     * @param form
     * @param conn
     * @throws Exception
     * @return int
     */
    public int getTacNum(ApproveActionForm[] form,Connection conn) throws Exception
    {  
        // Counts the TAC values pending across the batches of the given forms, on the caller's
        // connection, which is left open. Duplicate TACs count each time, and null TACs are not
        // counted.
        PreparedStatement stat=null;
        String sql=null; 
       ResultSet rs=null;
        String Batch_code = "";
        int tac_num=0;

        // Builds one placeholder per form, then drops the trailing comma. Example: 3 forms give
        // "?,?,?". With an empty array the substring call throws StringIndexOutOfBoundsException
        // before any query runs.
        for(int i = 0;i < form.length;i++){
            Batch_code = Batch_code + "?,";
        }

        Batch_code = Batch_code.substring(0,Batch_code.length()-1);   

        try{
             //统计这些批次中待审批的TAC数量
             sql = " select   count(TAC) from "+  ImeiConstant.VTB_IMEI_TRADE_TAC_DEVICE_RLTN  
                  + " where  Status_type='3' and Batch_code in (" + Batch_code + ")" ;       
             stat = conn.prepareStatement(sql);
             for(int i = 0;i < form.length;i++){
                 // Placeholder i+1 takes the batch code of form[i], in array order.
                 stat.setString(i + 1, form[i].getBatch_code());
             }
             rs = stat.executeQuery();
             if(rs.next()){
                tac_num = rs.getInt(1);
             }
           
        }catch(Exception e){
            e.printStackTrace();
            throw new Exception(e);
        }
        finally
        {
           stat.close();           
        }

        return tac_num;   
    }
}
