/*
 * Creates statements and runs queries on them. GetSta must run before the one-argument GetRes and
 * ColseStmt, because both use the static stmt it sets, which every instance shares; the last
 * ResultSet from either GetRes is kept in RS for ColseRes.
 */
package com.jalnovia.yjreport.yjreport.share;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DataStmt {
	 static Statement stmt;
     ResultSet RS;
     
     
     
     public Statement GetSta(Connection con)
     {
     try
     {
     
     stmt = con.createStatement();//创建SQL声明
     // Rows beyond 100 are dropped for every query run on this statement.
     stmt.setMaxRows(100); //限定最大返回记录为100行
     }
    catch(SQLException e){
     throw new IllegalStateException("Failed to create statement", e);
    }
     return stmt;
     }

    public ResultSet GetRes(String Query)
     {
     try{RS = stmt.executeQuery(Query); }//执行Query的查询
     catch(SQLException e){ RS = null; }
     return RS;
     }
     
     
     /**
      * Runs the query on the caller's statement rather than the shared stmt, returning null on
      * SQLException.
      */
     public ResultSet GetRes(String Query,Statement tmt,String reportNO)
     {  
    	 
     try{RS = tmt.executeQuery(Query); }//执行Query的查询
     catch(SQLException ex){
    	 RS = null;
       	 return RS;
    }
     return RS;
     }
     
    public void ColseStmt()
    {
    try{stmt.close();}
    catch(SQLException e){}
    }
     
    
    public void ColseRes()
    {
    try{ if(RS!=null) RS.close(); }
    catch(SQLException e){}
    }
}
