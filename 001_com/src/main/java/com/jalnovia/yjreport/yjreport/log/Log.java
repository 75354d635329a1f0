/*
 * Defines two named log4j loggers and, once when the class loads, configures log4j from the XML
 * file named in YJReportConstant.
 */
package com.jalnovia.yjreport.yjreport.log;

import com.jalnovia.yjreport.yjreport.YJReportConstant;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class Log {
    public static Logger log_insertbalnk = Logger.getLogger("insertbalnk");
    public static Logger log_jspreport = Logger.getLogger("jspreport");

    static {
        DOMConfigurator.configure(YJReportConstant.LOG4J_CONFIG_FILENAME);
    }

}
