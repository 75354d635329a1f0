/*
 * Stand-in for the Teradata JDBC driver's Connection, Statement, PreparedStatement,
 * CallableStatement and ResultSet: java.lang.reflect.Proxy wrappers around DuckDB's, which
 * rewrite every SQL text through TeradataSql, run several statements of one text one after
 * another, run CALLs through TeradataSql.PROCEDURES, and blank-pad CHAR(n) values.
 * Everything else is handed on to DuckDB unchanged.
 */
package com.ncr.teradata;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Wrapper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Wrap implements InvocationHandler {
	private final Object target; // the DuckDB object
	private final Object parent; // proxy of the owning connection (statements) or statement (result sets)
	private final Connection duck; // the DuckDB connection, handed to procedure stand-ins
	private final String call; // the CALL text of a prepared CALL, else null
	private final Map<Integer, Object> params = new HashMap<Integer, Object>();
	private boolean called; // the last execution was a CALL: its result is callResult
	private ResultSet callResult;
	private int[] pad; // result sets: CHAR length of each column, 0 = no padding
	private String[] formats; // result sets: the DDL's FORMAT of each DATE column, else null

	private Wrap(Object target, Object parent, Connection duck, String call) {
		this.target = target;
		this.parent = parent;
		this.duck = duck;
		this.call = call;
	}

	static Connection connection(Connection duck) { return (Connection) make(Connection.class, duck, null, duck, null); }

	private static Object make(Class<?> type, Object target, Object parent, Connection duck, String call) {
		return Proxy.newProxyInstance(Wrap.class.getClassLoader(), new Class<?>[] { type }, new Wrap(target, parent, duck, call));
	}

	public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
		String name = m.getName();
		Class<?>[] types = m.getParameterTypes();
		if (name.equals("equals") && types.length == 1 && types[0] == Object.class)
			return proxy == a[0];
		if (name.equals("hashCode") && types.length == 0)
			return System.identityHashCode(proxy);
		if (name.equals("unwrap") || name.equals("isWrapperFor")) {
			Class<?> c = (Class<?>) a[0];
			if (name.equals("isWrapperFor"))
				return c.isInstance(proxy) || c.isInstance(target) || ((Wrapper) target).isWrapperFor(c);
			return c.isInstance(proxy) ? proxy : c.isInstance(target) ? target : ((Wrapper) target).unwrap(c);
		}
		if ((name.equals("getConnection") && target instanceof Statement) || name.equals("getStatement"))
			return parent;
		if (target instanceof Connection)
			return connection(proxy, m, a);
		if (target instanceof Statement) {
			if (call != null && name.startsWith("set") && types.length >= 2 && types[0] == int.class) {
				params.put((Integer) a[0], name.equals("setNull") ? null : a[1]);
				return null;
			}
			if (call != null && name.equals("clearParameters")) {
				params.clear();
				return null;
			}
			if (call != null && types.length == 0 && name.startsWith("execute"))
				return runCall(proxy, m, call);
			if (types.length > 0 && types[0] == String.class && (name.startsWith("execute") || name.equals("addBatch")))
				return execute(proxy, m, a);
			if (called && name.equals("getResultSet"))
				return callResult;
			if (called && name.equals("getUpdateCount"))
				return -1;
			if (called && name.equals("getMoreResults") && types.length == 0) {
				callResult = null;
				return false;
			}
		}
		String format = target instanceof ResultSet && name.equals("getString") && types.length == 1 ? formatted(a[0]) : null;
		if (format != null)
			return format(format, (String) invoke(m, a));
		if (target instanceof ResultSet && (name.equals("getString") || name.equals("getObject")) && types.length == 1)
			return pad(a[0], invoke(m, a));
		return result(proxy, m, invoke(m, a));
	}

	private Object connection(Object proxy, Method m, Object[] a) throws Throwable {
		String name = m.getName();
		if (name.equals("createStatement"))
			return make(Statement.class, invoke(m, a), proxy, duck, null);
		if (!name.equals("prepareStatement") && !name.equals("prepareCall"))
			return invoke(m, a);
		Class<?> type = name.equals("prepareCall") ? CallableStatement.class : PreparedStatement.class;
		String sql = TeradataSql.rewrite((String) a[0]);
		if (TeradataSql.isCall(sql))
			return make(type, duck.createStatement(), proxy, duck, sql);
		a[0] = sql;
		// DuckDB has no prepareCall: a CallableStatement is a prepared statement of the same arguments
		Object st = invoke(Connection.class.getMethod("prepareStatement", m.getParameterTypes()), a);
		return make(type, st, proxy, duck, null);
	}

	/**
	 * execute*(String ...) and addBatch(String): each statement of the text is run (or batched) in
	 * turn; execute/executeQuery return the last statement's result, executeUpdate the summed count.
	 */
	private Object execute(Object proxy, Method m, Object[] a) throws Throwable {
		List<String> sqls = TeradataSql.statements((String) a[0]);
		if (sqls.isEmpty())
			sqls.add((String) a[0]);
		Object r = null;
		long count = 0;
		for (int i = 0; i < sqls.size(); i++) {
			String sql = sqls.get(i);
			if (TeradataSql.isCall(sql)) {
				r = runCall(proxy, m, sql);
				continue;
			}
			called = false;
			a[0] = sql;
			r = i < sqls.size() - 1 && m.getName().equals("executeQuery") ? ((Statement) target).execute(sql) : invoke(m, a);
			if (r instanceof Integer || r instanceof Long)
				count += ((Number) r).longValue();
		}
		if (r instanceof Integer)
			return (int) count;
		return r instanceof Long ? count : result(proxy, m, r);
	}

	private Object runCall(Object proxy, Method m, String sql) throws Throwable {
		if (m.getName().equals("addBatch"))
			throw new SQLFeatureNotSupportedException("CALL in a batch");
		ResultSet rs = TeradataSql.call(duck, sql, params);
		called = true;
		callResult = rs == null ? null : (ResultSet) make(ResultSet.class, rs, proxy, duck, null);
		Class<?> r = m.getReturnType();
		return r == boolean.class ? callResult != null : r == int.class ? 0 : r == long.class ? 0L : callResult;
	}

	private Object invoke(Method m, Object[] a) throws Throwable {
		if (!m.getDeclaringClass().isInstance(target))
			throw new SQLFeatureNotSupportedException(m.getName());
		try {
			return m.invoke(target, a);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** DuckDB result sets handed out by a statement are wrapped too. */
	private Object result(Object proxy, Method m, Object r) {
		if (r instanceof ResultSet && m.getReturnType() == ResultSet.class && target instanceof Statement)
			return make(ResultSet.class, r, proxy, duck, null);
		return r;
	}

	/** The FORMAT of the DATE column (label or position) the DDL gives, or null. */
	private String formatted(Object column) throws Exception {
		if (!(column instanceof Integer))
			return TeradataSql.dateFormat((String) column);
		if (formats == null) {
			ResultSetMetaData md = ((ResultSet) target).getMetaData();
			formats = new String[md.getColumnCount()];
			for (int i = 0; i < formats.length; i++)
				formats[i] = md.getColumnType(i + 1) == java.sql.Types.DATE ? TeradataSql.dateFormat(md.getColumnLabel(i + 1)) : null;
		}
		int i = (Integer) column;
		return i >= 1 && i <= formats.length ? formats[i - 1] : null;
	}

	/** A date's text ("2011-03-31") in a FORMAT such as 'YYYYMMDD', as Teradata gives a DATE column's text. */
	private static String format(String format, String date) {
		if (date == null || date.length() != 10)
			return date;
		return format.replace("YYYY", date.substring(0, 4)).replace("MM", date.substring(5, 7)).replace("DD", date.substring(8, 10));
	}

	/** A String value of a CHAR(n) column, blank-padded to n as Teradata returns it. */
	private Object pad(Object column, Object value) throws Exception {
		if (!(value instanceof String))
			return value;
		int n;
		if (column instanceof String)
			n = TeradataSql.charLength((String) column);
		else {
			if (pad == null) {
				ResultSetMetaData md = ((ResultSet) target).getMetaData();
				pad = new int[md.getColumnCount()];
				for (int i = 0; i < pad.length; i++)
					pad[i] = TeradataSql.charLength(md.getColumnLabel(i + 1));
			}
			int i = (Integer) column;
			n = i >= 1 && i <= pad.length ? pad[i - 1] : 0;
		}
		StringBuilder b = new StringBuilder((String) value);
		while (b.length() < n)
			b.append(' ');
		return b.toString();
	}
}
