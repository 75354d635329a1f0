/*
 * Turns table, column and where-clause arguments into SQL text and runs it on a connection
 * borrowed from Db's pool, one connection per call. Every statement goes through the private query
 * or update. These bind params in order to the ? placeholders and close the connection and
 * statement, plus the result set for queries, in finally, whether the call returns or throws.
 * RowSetDynaClass copies the rows before that close, so the returned list stays usable afterwards.
 */
package com.belvavo.db.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.beanutils.RowSetDynaClass;

/**
 * Base of the DAOs: queries come back as DynaBeans whose property names are the lower-case
 * column labels; the CRUD methods build their SQL from a table, its columns and a where clause
 * that carries its own "where".
 */
public class BaseDaoSupport {

	public List query(String sql) throws SQLException {
		return query(sql, new Object[0]);
	}

	/**
	 * params[i] binds to placeholder i+1 because JDBC counts parameters from 1; the public query
	 * passes an empty array, so its SQL is bound to nothing.
	 */
	private List query(String sql, Object[] params) throws SQLException {
		Connection conn = Db.getC3p0Con();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			rs = ps.executeQuery();
			return new RowSetDynaClass(rs).getRows();
		} finally {
			Db.close(conn, ps, rs);
		}
	}

	private boolean update(String sql, Object[] params) throws SQLException {
		Connection conn = Db.getC3p0Con();
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			// True when at least one row changed; a where clause that matches nothing gives false
			// rather than an exception, as DevprogCurdTest checks with tid = 9.
			return ps.executeUpdate() > 0;
		} finally {
			Db.close(conn, ps);
		}
	}

	private static String where(String sqlWhere) {
		// A null clause yields the bare statement, so delObject with null deletes every row of the
		// table and queryObject with null selects them all.
		return sqlWhere == null ? "" : " " + sqlWhere;
	}

	protected boolean addObject(String table, String[] props, Object[] params) throws SQLException {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < props.length; i++) {
			// One placeholder per column: three props give "?,?,?", and params must follow props
			// in the same order.
			marks.append(i == 0 ? "?" : ",?");
		}
		return update("insert into " + table + "(" + join(props) + ") values(" + marks + ")", params);
	}

	protected boolean delObject(String table, String sqlWhere) throws SQLException {
		return update("delete from " + table + where(sqlWhere), new Object[0]);
	}

	protected boolean modifyObject(String table, String[] props, Object[] params, String sqlWhere) throws SQLException {
		StringBuffer sets = new StringBuffer();
		for (int i = 0; i < props.length; i++) {
			// Builds "a=?,b=?" bound from params in that order; the where clause is joined as
			// plain text, so it takes no bound values.
			sets.append(i == 0 ? "" : ",").append(props[i]).append("=?");
		}
		return update("update " + table + " set " + sets + where(sqlWhere), params);
	}

	protected List queryObject(String table, String[] props, String sqlWhere) throws SQLException {
		return query("select " + join(props) + " from " + table + where(sqlWhere));
	}

	/** page counts from 1: rows (page-1)*pageSize+1 .. page*pageSize in primaryKey order. */
	protected List queryObjectByPage(String table, String[] props, String sqlWhere, String primaryKey,
			int page, int pageSize) throws SQLException {
		// QUALIFY filters after the where clause. Page 2 with pageSize 2 binds 3 and 4, so the
		// rows ranked third and fourth by primaryKey come back.
		return query("select " + join(props) + " from " + table + where(sqlWhere)
				+ " qualify row_number() over (order by " + primaryKey + ") between ? and ?",
				new Object[] { new Integer((page - 1) * pageSize + 1), new Integer(page * pageSize) });
	}

	private static String join(String[] props) {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < props.length; i++) {
			s.append(i == 0 ? "" : ",").append(props[i]);
		}
		return s.toString();
	}
}
