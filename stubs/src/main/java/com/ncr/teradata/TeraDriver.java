/*
 * Stand-in for the Teradata JDBC driver (com.ncr.teradata.TeraDriver, jdbc:teradata://...): no
 * Teradata server is contacted; the host/database part of the URL is ignored and every connection
 * is a duplicate of ONE shared DuckDB connection on the file named by -Dteradata.db. A new file
 * is first loaded with the DDL (*.sql, in name order) of the directory -Dteradata.ddl (default "db").
 */
package com.ncr.teradata;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.duckdb.DuckDBConnection;
import org.duckdb.DuckDBDriver;

public class TeraDriver implements Driver {
	private static final String PREFIX = "jdbc:teradata://";
	/** Absolute database file path to the shared DuckDB connection on it. */
	private static final Map<String, DuckDBConnection> SHARED = new HashMap<String, DuckDBConnection>();

	static {
		try {
			DriverManager.registerDriver(new TeraDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) { return url != null && url.regionMatches(true, 0, PREFIX, 0, PREFIX.length()); }

	public Connection connect(String url, Properties info) throws SQLException {
		return acceptsURL(url) ? Wrap.connection(shared().duplicate()) : null;
	}

	private static synchronized DuckDBConnection shared() throws SQLException {
		String db = System.getProperty("teradata.db");
		if (db == null || db.trim().isEmpty())
			throw new SQLException("Teradata stand-in: system property teradata.db must name the DuckDB database file, e.g. -Dteradata.db=target/teradata.duckdb");
		File file = new File(db.trim()).getAbsoluteFile();
		DuckDBConnection c = SHARED.get(file.getPath());
		if (c != null && !c.isClosed())
			return c;
		boolean fresh = !file.exists();
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		c = (DuckDBConnection) new DuckDBDriver().connect("jdbc:duckdb:" + file.getPath(), new Properties());
		try {
			load(c, fresh);
		} catch (Exception e) {
			c.close();
			if (fresh) { // no half-loaded database: the next start loads it again
				file.delete();
				new File(file.getPath() + ".wal").delete();
			}
			throw e instanceof SQLException ? (SQLException) e : new SQLException(e.toString(), e);
		}
		SHARED.put(file.getPath(), c);
		return c;
	}

	/** Runs the DDL files on a new database; on an existing one only reads them for the CHAR(n) columns. */
	private static void load(Connection c, boolean fresh) throws Exception {
		File[] files = new File(System.getProperty("teradata.ddl", "db")).listFiles((dir, name) -> name.endsWith(".sql"));
		files = files == null ? new File[0] : files;
		Arrays.sort(files);
		Statement st = c.createStatement();
		c.setAutoCommit(false); // one transaction: much faster than one per statement
		try {
			for (File f : files) {
				for (String sql : TeradataSql.statements(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))) {
					String schema = TeradataSql.createdSchema(sql);
					try {
						if (fresh && schema != null)
							st.execute("create schema if not exists " + schema);
						if (fresh)
							st.execute(sql);
					} catch (SQLException e) {
						throw new SQLException(f + ": " + e.getMessage() + "\n" + sql, e);
					}
				}
			}
			st.execute("create schema if not exists sys_calendar");
			st.execute("create or replace view sys_calendar.calendar as select calendar_date, day_of_week,"
					+ " day_of_month, day_of_year, month_of_year, year_of_calendar,"
					+ " cast((day_of_year - day_of_week + 7) // 7 as integer) as week_of_year, quarter_of_year"
					+ " from (select cast(d as date) as calendar_date, cast(dayofweek(d) + 1 as integer) as day_of_week,"
					+ " cast(day(d) as integer) as day_of_month, cast(dayofyear(d) as integer) as day_of_year,"
					+ " cast(month(d) as integer) as month_of_year, cast(year(d) as integer) as year_of_calendar,"
					+ " cast(quarter(d) as integer) as quarter_of_year"
					+ " from generate_series(date '1990-01-01', date '2030-12-31', interval 1 day) as g(d))");
			// Teradata compares and combines CHAR with numbers by converting (mon <= 201203, substr(mon,1,4) = 2012)
			st.execute("set old_implicit_casting = true");
			c.commit();
			c.setAutoCommit(true);
		} finally { // on failure the caller closes the connection
			st.close();
		}
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
	public int getMajorVersion() { return 1; }
	public int getMinorVersion() { return 0; }
	public boolean jdbcCompliant() { return false; }
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("getParentLogger");
	}
}
