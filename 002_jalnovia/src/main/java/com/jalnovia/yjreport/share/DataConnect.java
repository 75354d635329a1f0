/*
 * Opens database connections in one of two ways: through the JDBC DriverManager with a fixed or
 * caller-supplied server, or through DBAccess. Every method stores its result in the static con
 * field, which all instances share, and close_Connection closes whichever connection was stored
 * last.
 */
package com.jalnovia.yjreport.share;

import com.belvavo.db.utils.PropertyHelper;
import com.jalnovia.yjreport.database.DBAccess;
import com.jalnovia.yjreport.log.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DataConnect {

  static Connection con =null;
  public DataConnect() {
  }

  /**
   * close_Connection
   */
  public void close_Connection()
  {
    try{
       con.close();
    }catch (SQLException ex)
    {
    }
  }

  /**
   * getJDBC_Connection
   *
   * @return Connection
   */
  public  Connection getJDBC_Connection()
  {

     String url_type4 = "jdbc:teradata://dbhost.example";//开发测试库
     try{
       // Loads the driver class so DriverManager can find it; a failure is only logged and the
       // connection attempt still runs.
       Class.forName ("com.ncr.teradata.TeraDriver");
     }catch(Exception e)
     {
       Log.log_jspreport.info("no find JDBC_class, Exception:"+e.getMessage());
     }
     try{
        // User name and password come from the DATABASE_USER and DATABASE_PASSWORD properties of
        // PropertyHelper.
        con = DriverManager.getConnection(url_type4,PropertyHelper.getInstance().getProperty("DATABASE_USER"),PropertyHelper.getInstance().getProperty("DATABASE_PASSWORD"));
     }catch (SQLException ex)
     {
        // On failure con is cleared, so callers get null rather than an earlier connection.
        con = null;
        Log.log_jspreport.info("getConnection error, Exception: "+ex.getMessage());
      }
     return con;
  }

  /**
   * getJDBC_Connection
   *
   * @param dataserv_name  server
   * @param user     user name
   * @param passwd   passwd
   * @return Connection
   */
  public  Connection getJDBC_Connection(String dataserv_name,String user,String passwd)
  {

     // The caller's server name is appended unchanged after the JDBC URL prefix.
     String url_type4 = "jdbc:teradata://"+dataserv_name;
     try{
       Class.forName ("com.ncr.teradata.TeraDriver");
     }catch(Exception e)
     {
       Log.log_jspreport.info("no find JDBC_class, Exception: "+e.getMessage());
     }
     try{
        // Credentials are passed through exactly as the caller supplied them; a failure is logged
        // and null is returned.
        con = DriverManager.getConnection(url_type4,user,passwd);
     }catch (SQLException ex)
     {
        con = null;
        Log.log_jspreport.info("getConnection error, Exception: "+ex.getMessage());
      }
     return con;
  }

  /**
   * getODBC_Connection
   *
   * @return Connection
   */
  public Connection getODBC_Connection()
  {
      // Delegates to DBAccess and also stores the result in the shared con field, so
      // close_Connection acts on it too.
      con = DBAccess.getConn();
      return con;
  }


}
