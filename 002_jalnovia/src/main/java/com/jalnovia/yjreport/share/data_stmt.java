/*
 * Creates statements and runs queries, and GetSta must be called first. GetSta creates a Statement
 * from a connection, caps its results at 100 rows and stores it in this instance's stmt field,
 * which GetRes(String) and ColseStmt then use. Each GetRes call keeps its ResultSet in RS, which
 * ColseRes closes. Query errors are logged and yield null.
 */
package com.jalnovia.yjreport.share;

import com.jalnovia.yjreport.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class data_stmt {



  /**
   * Unlike the static field in DataStmt, each instance here has its own statement.
   */
  Statement stmt = null;
  ResultSet RS = null;

  public data_stmt() {
  }

  /**
   * ColseRes
   */
  public void ColseRes()
  {
      try
      {
          // Only the last result set stored in RS is closed.
          if (RS != null)
              RS.close();
      }catch (SQLException ex)
      {
          Log.log_jspreport.info("ColseRes get error："+ex);
      }
  }

  /**
   * ColseStmt
   */
  public void ColseStmt()
  {
    try
    {
        stmt.close();
    }catch (SQLException ex)
    {
        Log.log_jspreport.info("ColseStmt get error："+ex);
    }
  }

  /**
   * @param Query String
   * @param tmt  Statement
   * @return ResultSet
   */
  public ResultSet GetRes(String Query, Statement tmt,String reportNO)
  {

      try
      {
          // Uses the caller's statement rather than the stored one.
          RS = tmt.executeQuery(Query);
      } catch (SQLException ex) {
          Log.log_jspreport.info("对数据库查询结果异常："+ex);
          RS = null;
          return RS;
      }
    return RS;
  }

  /**
   * GetRes
   *
   * @param Query String
   * @return ResultSet
   */
  public ResultSet GetRes(String Query)
  {
      try
      {
          RS = stmt.executeQuery(Query);
      }catch (SQLException ex)
      {
          Log.log_jspreport.info("对数据库查询结果异常："+ex);
          Log.log_jspreport.info("对数据库进行查询异常SQL：");
          Log.log_jspreport.info(Query);
          // The failing SQL is logged before null is returned.
          RS = null;
  }
    return RS;
  }

  /**
   * GetSta
   *
   * @param con Connection
   * @return Statement
   */
  public Statement GetSta(Connection con)
  {
      try
      {
          stmt = con.createStatement();
          // This applies to every query on this statement: rows past the 100th are silently
          // dropped.
          stmt.setMaxRows(100);
      }catch (SQLException ex)
      {
          Log.log_jspreport.info(" Statement1 is error: "+ex);
          stmt = null;
      }

      return stmt ;
   }

}
