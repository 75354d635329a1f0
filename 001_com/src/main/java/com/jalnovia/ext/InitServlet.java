/*
 * At servlet init, reading ExtConstant.classID runs ExtConstant's static setup, then a pooled
 * connection is opened and closed to start the pool.
 */
package com.jalnovia.ext;

import com.belvavo.db.utils.Db;

import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 *  初始化类
 *  
 */
public class InitServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	public void init() throws ServletException {
		System.out.println("init the class:"+ExtConstant.classID);
		Connection newCon=Db.getC3p0Con();//为了启动该connection池
		Db.close(newCon);
	}

}
