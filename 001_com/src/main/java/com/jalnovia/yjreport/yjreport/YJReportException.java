/*
 * Checked exception type whose four constructors pass an optional message and cause straight to
 * Exception.
 */
package com.jalnovia.yjreport.yjreport;

public class YJReportException extends Exception {

	public YJReportException() {
		super();
	}

	public YJReportException(String arg0) {
		super(arg0);
	}

	public YJReportException(Throwable arg0) {
		super(arg0);
	}
	
	public YJReportException(String arg0, Throwable arg1) {
		super(arg0,arg1);
	}

}
