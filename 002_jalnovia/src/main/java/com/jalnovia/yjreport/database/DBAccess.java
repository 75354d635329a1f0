/*
 * Static JDBC helpers that open connections to two configured databases, run a single update in
 * its own transaction or read a single value, and close the resources afterwards. Each connection
 * getter loads a driver class by name, asks DriverManager for a connection and returns null on
 * failure instead of throwing. insertData and queryAValue get their connection from getConn and
 * always release it through freeDB. They report failure by their return value (-1 or an empty
 * string), never by an exception.
 */
package com.jalnovia.yjreport.database;

import com.jalnovia.yjreport.log.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DBAccess {

    /**
     * Connection settings for the main reporting database, read by getConn and getJdbcConn and so
     * by insertData and queryAValue.
     */
    static String JDBC_URL = "jdbc:tdat:203.0.113.146;DATABASE=dwpdata";
    static String DATABASE_USER = "report_user";
    static String DATABASE_PASSWORD = "CHANGE_ME";
    /**
     * Settings read only by getCheckConn, which reaches a second database under its own account.
     */
    static String CHECK_JDBC_URL = "jdbc:tdat:203.0.113.178;DATABASE=dwportal";
    static String CHECK_DATABASE_USER = "check_user";
    static String CHECK_DATABASE_PASSWORD = "CHANGE_ME";
    /**
     * Driver class name loaded by Class.forName before every DriverManager lookup except the ODBC
     * one. If it is not on the classpath, those getters return null.
     */
    static String JDBC_DRIVE = "us.mcdevitt.TdatJdbcDriver";

    /**
     * 异常处理和输出信息
     * @param ex java.sql.SQLException
     */
    private static void SQLExHandler(SQLException ex) {

        while (ex != null) {
            Log.log_jspreport.info("SQLExHandler", ex);

        }

    }

    /**释放数据库连接
     * @param con java.sql.Connection
     */
    public static void freeConnection(Connection con) {
        if (con != null) {
            // Close failures are only logged, so cleanup never throws to the caller.
            try {
                con.close();
                con = null;

            } catch (SQLException ex) {
                Log.log_jspreport.info("freeConnection Error", ex);

            }
        }
    }

    /**释放数据库资源
     * @param conn java.sql.Connection
     * @param stat java.sql.Statement
     * @param rs java.sql.ResultSet
     */
    public static void freeDB(Connection conn, Statement stat, ResultSet rs) {
        // The result set is closed before its statement. The connection is closed in finally, so
        // it is released even when an earlier close throws.
        try {
            if (rs != null) {
                rs.close();
                rs = null;

            }
            if (stat != null) {
                stat.close();
                stat = null;

            }
        } catch (Exception e) {
            Log.log_jspreport.info("freeConnection Error", e);

        } finally {
            freeConnection(conn);

        }
    }

    /**释放数据库资源
     * @param conn java.sql.Connection
     * @param stat java.sql.Statement
     */
    public static void freeDB(Connection conn, Statement stat) {
        try {
            if (stat != null) {
                stat.close();
                stat = null;

            }
        } catch (Exception e) {
            Log.log_jspreport.info("Error in DBAccess.freeDB: ", e);

        } finally {
            freeConnection(conn);

        }
    }
    /**
     * Returns null when the driver cannot be loaded or the connection fails. The exception is only
     * printed, not written to the report log.
     */
    public static Connection getCheckConn() {
        Connection conn = null;
        try {
            Class.forName(JDBC_DRIVE);
            conn = DriverManager.getConnection(CHECK_JDBC_URL, CHECK_DATABASE_USER,
                    CHECK_DATABASE_PASSWORD);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return conn;
    }

    /**响应所有的数据库连接请求
     * @return java.sql.Connection
     */
    public static Connection getConn() {
        // Opens the same database as getJdbcConn, but failures go to the report log. Null is
        // returned on failure.
        Connection conn = null;

        try {
            Class.forName(JDBC_DRIVE);
            conn = DriverManager.getConnection(JDBC_URL, DATABASE_USER, DATABASE_PASSWORD);
        } catch (Exception ex) {
            Log.log_jspreport.info("Established failed connection", ex);

        }
        return conn;
    }

    /**JDBCTeradata连接请求
     * @return java.sql.Connection
     */
    public static Connection getJdbcConn() {
        Connection conn = null;

        try {

            Class.forName(JDBC_DRIVE);
            conn = DriverManager.getConnection(JDBC_URL, DATABASE_USER,
                    DATABASE_PASSWORD);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return conn;
    }

    /**Teradata ODBC-bridge连接请求
     * @return java.sql.Connection
     */
    public static Connection getOdbcConn() {
        Connection conn = null;
        try {
            // Connects through an ODBC data source name with no credentials. If the bridge class
            // is absent from the runtime, the ClassNotFoundException is caught and null is
            // returned.
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            conn = DriverManager.getConnection(
                    "jdbc:odbc:teradata");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return conn;
    }

    /**往数据库里插入一条数据 如果出错返回-1
     * @param sqlStr String
     * @return int
     */
    public static int insertData(String sqlStr) {
        // Stays 0 on success and becomes -1 on any failure. A null connection from getConn fails
        // at setAutoCommit and again at rollback, and still yields -1.
        int result = 0;
        Connection cnn = null;
        Statement stmt = null;

        try {
            cnn = DBAccess.getConn();
            // With auto-commit off, the update takes effect only at the explicit commit, and a
            // failure rolls it back.
            cnn.setAutoCommit(false);
            stmt = cnn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            stmt.executeUpdate(sqlStr);
            cnn.commit();
        } catch (Exception e) {
            Log.log_jspreport.info("Error in DBAccess.insertData: ", e);
            try {
                cnn.rollback();
                result = -1;
            } catch (Exception ee) {
                result = -1;
            }
        } finally {
            DBAccess.freeDB(cnn, stmt);

        }
        return result;
    }

    /**查询数据库中结果最后一行的第一列值，出错返回空串
     * @param sqlStr String
     * @return String
     */
    public static String queryAValue(String sqlStr) {

        Connection cnn = null;
        Statement stmt = null;

        ResultSet rs = null;

        String result = null;

        try {
            cnn = DBAccess.getConn();
            stmt = cnn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            rs = stmt.executeQuery(sqlStr);

            // Every row overwrites result, so the first column of the last row wins. With no rows
            // the method returns null, unlike the empty string returned on error.
            while (rs.next()) {

                result = rs.getString(1);

            }
            
            // The finally block runs freeDB before this value reaches the caller.
            return result;
        }

        catch (Exception e) {
            Log.log_jspreport.info("Error in DBAccess.queryAValue: ", e);
            result = "";
            return result;
        } finally {
            DBAccess.freeDB(cnn, stmt, rs);

        }

    }

    
}
