/*
 * Builds one shared c3p0 pool lazily on first use and lends its connections. Callers hand each
 * connection back through one of the close overloads, which pass it on to DBAccess. getC3p0Con
 * turns any setup or connection failure into an unchecked exception. executeQuery reads a whole
 * result on a connection the caller owns and leaves that connection open.
 */
package com.belvavo.db.utils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.apache.commons.beanutils.RowSetDynaClass;

import com.jalnovia.yjreport.yjreport.database.DBAccess;
import com.jalnovia.yjreport.yjreport.database.DBPropertiesUtil;
import com.mchange.v2.c3p0.ComboPooledDataSource;

/**
 * The c3p0 pool behind every DAO. Settings come from dbConfig.properties (classpath root) through
 * PropertyHelper, under the keys C3P0DB reads. No method throws a checked exception.
 */
public class Db {

	private static ComboPooledDataSource ds = null;

	/**
	 * Synchronized so concurrent first callers build a single pool. If a setting throws before ds
	 * is assigned, ds stays null and the next call tries again.
	 */
	private static synchronized ComboPooledDataSource getDataSource() throws Exception {
		if (ds == null) {
			PropertyHelper helper = PropertyHelper.getInstance();
			String password = helper.getProperty("DATABASE_PASSWORD");
			// Unless IS_PASSWORD_EXPLICIT is exactly "1", the stored password is passed through
			// DBPropertiesUtil.getExplicitStr before the pool gets it.
			if (!"1".equals(helper.getProperty("IS_PASSWORD_EXPLICIT"))) {
				password = new DBPropertiesUtil().getExplicitStr(password);
			}
			ComboPooledDataSource pool = new ComboPooledDataSource();
			pool.setDriverClass(helper.getProperty("JDBC_DRIVE"));
			pool.setJdbcUrl(helper.getProperty("JDBC_URL"));
			pool.setUser(helper.getProperty("DATABASE_USER"));
			pool.setPassword(password);
			// Five connections at start, at most ten, so ten connections that are never returned
			// leave the next getConnection waiting.
			pool.setInitialPoolSize(5);
			pool.setMaxPoolSize(10);
			ds = pool;
		}
		return ds;
	}

	public static Connection getC3p0Con() {
		try {
			return getDataSource().getConnection();
		} catch (Exception e) {
			throw new RuntimeException("no database connection", e);
		}
	}

	public static List executeQuery(Connection conn, String sql) {
		Statement st = null;
		ResultSet rs = null;
		try {
			st = conn.createStatement();
			rs = st.executeQuery(sql);
			return new RowSetDynaClass(rs).getRows();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			// Null for the connection, so only the statement and result set close; the caller
			// still owns conn.
			close(null, st, rs);
		}
	}

	/** The closes hand on to DBAccess's, which are null-safe and swallow close errors. */
	public static void close(Connection conn, Statement st, ResultSet rs) {
		DBAccess.freeDB(conn, st, rs);
	}

	public static void close(Connection conn, Statement st) {
		DBAccess.freeDB(conn, st);
	}

	public static void close(ResultSet rs) {
		DBAccess.freeDB(null, null, rs);
	}

	public static void close(Statement st) {
		DBAccess.freeDB(null, st);
	}

	public static void close(Connection conn) {
		DBAccess.freeConnection(conn);
	}
}
