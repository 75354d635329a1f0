/*
 * Builds a single shared c3p0 connection pool from a properties file and hands out connections
 * from it. The constructor finds the file path through the JNDI entry PROPERTIES_PATH under
 * java:comp/env. It reads the driver, URL, user and password from that file and fills the public
 * static ds. getInstance creates the instance lazily under the class lock, and ds stays null until
 * that has succeeded.
 */
package com.jalnovia.yjreport.yjreport.database;

import com.jalnovia.common.Constant;
import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.mchange.v2.c3p0.DataSources;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class C3P0DB {

	public static ComboPooledDataSource ds = null;
	private static C3P0DB instance = null;
	private static DBPropertiesUtil dbUtil;

	/*单例 pattern*/
	private C3P0DB() throws IOException, PropertyVetoException, NamingException  {
		
		/**
		 * 获 取 property文件路径
		 * **/
		InitialContext ic = new InitialContext();
		String realPath=null;
		try {
			Context ctx = (Context) ic.lookup("java:comp/env");
			 realPath=(String) ctx.lookup("PROPERTIES_PATH");
		} catch (Exception e) {
			realPath = Constant.dbPath;
		}
		File propFile = new File(realPath); 
		
		Properties props = new Properties();
		FileInputStream propIn = new FileInputStream(propFile);
		try {
			props.load(propIn);
		} finally {
			propIn.close();
		}
		dbUtil = new DBPropertiesUtil();

		ds = new ComboPooledDataSource();
		//设置
		ds.setDriverClass( props.getProperty("JDBC_DRIVE") );
		ds.setJdbcUrl( props.getProperty("JDBC_URL") );
		ds.setUser( props.getProperty("DATABASE_USER") );
		String password = props.getProperty("DATABASE_PASSWORD");
		
		// A flag of "1" means the stored password is plain text. The pool uses it as is, and the
		// file is rewritten with the encrypted form and the flag set to "0", so the next start
		// takes the decrypt branch.
		if ( "1".equals(props.getProperty("IS_PASSWORD_EXPLICIT")) ) {
			// 明文密码：加密后写回配置文件
			String implicitPassword = dbUtil.getImplicitStr(password);
			dbUtil.updatePassword(realPath, implicitPassword, "0");
		} else {
			password = dbUtil.getExplicitStr(password);
		}
		 
		ds.setPassword(password);
		
		ds.setInitialPoolSize(5);
		ds.setMaxPoolSize(10);
		ds.setAutoCommitOnClose(true);
		
	}
	
	public final static synchronized C3P0DB getInstance() {
		if ( instance == null ) {
			try {
				// If the constructor throws, instance stays null, this returns null, and the next
				// call tries again.
				instance = new C3P0DB();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (PropertyVetoException e) {
				e.printStackTrace();
			} catch (NamingException e) {
				e.printStackTrace();
			}
		}
		return instance;
	}
	
	/*获取连接资源*/
	public final synchronized Connection getConnection() {		
		try {
			return ds.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
		}	
		// Returns null when the pool cannot supply a connection, so callers must check for it.
		return null;
	}
	
	/*destroy pool, c3p0->dataSources.destroy*/
	@Override
	protected void finalize() throws Throwable{
		DataSources.destroy(ds);
		super.finalize(); /**       调用父类的finalize方法。**/
	}

}
