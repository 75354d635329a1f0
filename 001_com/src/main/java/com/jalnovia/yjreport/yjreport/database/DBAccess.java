/*
 * Static helpers that run single SQL statements and release their JDBC resources. All four
 * connection getters return Db.getC3p0Con(). insertData and queryAValue each open a connection,
 * run one statement and pass everything to a freeDB overload in a finally block, so no connection
 * outlives the call.
 */
package com.jalnovia.yjreport.yjreport.database;

import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 用途： 数据库访问类
 */
public class DBAccess {
	
	public DBAccess(){
		
	}
	
    public static Connection getConn(){
            return Db.getC3p0Con();
    }
    
    
    public static Connection getJdbcConn(){
        return getConn();
        }
    
    public static Connection getCheckConn(){
        return getConn();
        }
    
    public static Connection getOdbcConn(){
        return getConn();
        }

	/**
	 * 把一个Connection实例放回连接池中
	 * 
	 * @param con
	 *            Connection实例
	 */
	public static void freeConnection(Connection con) {
		if (con != null) {
			try {
				con.close();
				// Assigning null clears only this local parameter; the caller's reference is
				// unchanged.
				con = null;
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * sql语句执行器(update,delete,inset)
	 * 
	 * @param sqlStr
	 *            待执行的sql语句
	 * @return 执行结果,0为成功,其他失败
	 */
	public static int insertData(String sqlStr) {
		int result = 0;
		Connection cnn = null;
		Statement stmt = null;
		try {
			cnn = getConn();
			// Auto-commit is turned off so that a failed update can be rolled back before the
			// connection is released.
			cnn.setAutoCommit(false);
			stmt = cnn.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, 
					java.sql.ResultSet.CONCUR_READ_ONLY);
			
			stmt.executeUpdate(sqlStr);
			cnn.commit();
		} catch (Exception e) {
			// If getConn returned null, rollback throws as well, and the inner catch still reports
			// -1.
			try {
				cnn.rollback();
				result = -1;
			} catch (Exception e1) {
				result = -1;
			}
		} finally {
			freeDB(cnn, stmt);
		}
		return result;
	}
	
	/**
	 * sql语句执行器（select语句）
	 * 
	 * @param sqlStr
	 *        待执行的查询语句
	 * @return 返回执行语句的第一个字段在最后一条记录中的值,异常时返回空串
	 */
	public static String queryAValue(String sqlStr)  {
		Connection cnn = null;
		Statement stmt = null;
		ResultSet rs = null;
		String result = null;

		try {
			cnn = getConn();

			stmt = cnn.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, 
	                       java.sql.ResultSet.CONCUR_READ_ONLY);

			rs = stmt.executeQuery(sqlStr);

			// Each row overwrites result, so the first column of the last row wins. With no rows
			// the result stays null, while any exception gives an empty string.
			while (rs.next()) {
				result = rs.getString(1);
			}

		} catch (Exception e) {
			result = "";
		} finally {
			freeDB(cnn, stmt, rs);
		}

		return result;
	}
	
	/**
	 * 
	 * 用途：依次关闭相关的打开的连接以及对象，释放资源
	 * @param conn
	 * @param stat void
	 */
	public static void freeDB(Connection conn, Statement stat) {
		try {
			if (stat != null) {
				stat.close();
				stat = null;
			}
		} catch (Exception e) {
			;
		} finally {
			freeConnection(conn);
		}

	}
	
	/**
	 * 
	 * 用途：依次关闭相关的打开的连接以及对象，释放资源
	 * @param conn
	 * @param stat
	 * @param rs void
	 */
	public static void freeDB(Connection conn, Statement stat, ResultSet rs) {
		try {
			// The result set is closed before its statement, and the connection is freed in
			// finally even if either close throws.
			if (rs != null) {
				rs.close();
				rs = null;
			}

			if (stat != null) {
				stat.close();
				stat = null;
			}
		} catch (Exception e) {
			;
		} finally {
			freeConnection(conn);
		}

	}
	
}
