/*
 * Servlet with no request handlers of its own; when the container calls init it prints a line
 * naming the ExtConstant class to standard output.
 */
package com.jalnovia.report.ext.kpi.servlet;

import com.jalnovia.ext.ExtConstant;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class InitServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    public InitServlet() {
        super();
    }
    
    public void init() throws ServletException {
        System.out.println("init the class:" + ExtConstant.class);
    }
}
