/*
 * Hands out database connections, either from DBAccess or by opening a JDBC connection through
 * DriverManager with explicit or property-supplied credentials. Every getter stores its result in
 * the static field con, so close_Connection closes whichever connection any instance fetched last.
 */
package com.jalnovia.yjreport.yjreport.share;

import com.belvavo.db.utils.PropertyHelper;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DataConnect {
	/**
	 * Shared by all instances, so a later getter call on any object replaces the connection that
	 * close_Connection will close.
	 */
	static Connection con;
	/**
	 * 获取DB连接
	 * @return
	 */
	public Connection getODBC_Connection()
	{
		con = DBAccess.getConn();
		return con;

	}
	
	/**
	 * 连接teradata
	 * @param dataserv_name
	 * @param user
	 * @param passwd
	 * @return
	 */
	public Connection getJDBC_Connection(String dataserv_name,String user,String passwd) //Teradata
	{
		String url_type4 = "jdbc:teradata://"+dataserv_name;
		
		try { Class.forName( "com.ncr.teradata.TeraDriver" ); }
		catch ( Exception e ) {}
		// On SQLException con becomes null and null is returned, so callers must check the result
		// before use.
		try { con = DriverManager.getConnection(url_type4, user, passwd); }
		catch ( SQLException e ) { con = null; e.printStackTrace(); }
		return con;

	}

	public Connection getJDBC_Connection() //Teradata
	{
		String url_type4 = "jdbc:teradata://teradata-host.example";

		try { Class.forName( "com.ncr.teradata.TeraDriver" ); }
		catch ( Exception e ) {}
		// User and password are read from the DATABASE_USER and DATABASE_PASSWORD properties.
		try { con = DriverManager.getConnection(url_type4, PropertyHelper.getInstance().getProperty("DATABASE_USER"), PropertyHelper.getInstance().getProperty("DATABASE_PASSWORD")); }
		catch ( SQLException e ) { con = null; e.printStackTrace(); }
		return con;

	}
	
	
	public void close_Connection()
	{
		try {con.close();}catch(SQLException e){}
	}
}
