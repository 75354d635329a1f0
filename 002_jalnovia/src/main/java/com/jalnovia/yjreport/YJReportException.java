/*
 * Checked exception for report errors; each of its four constructors hands the message, the cause,
 * or both straight to Exception.
 */
package com.jalnovia.yjreport;

/**
 * <p>
 *  一般的规则异常
 * </p>
 */


public class YJReportException extends Exception {
	public YJReportException (String errmsg, Throwable cause)
	{
        super(errmsg, cause);
	}

    public YJReportException(Throwable cause)
    {
        super(cause);
    }
	
	public YJReportException (String errmsg)
	{
		super(errmsg);
	}
	
	public YJReportException ()
	{
		super();
	}
}
