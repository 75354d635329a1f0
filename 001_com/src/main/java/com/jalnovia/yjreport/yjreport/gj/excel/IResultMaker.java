/*
 * Contract for building a report's result map from the report, its conditions and a search month.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import com.jalnovia.yjreport.yjreport.bean.Report;
import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;

import java.util.HashMap;

public interface IResultMaker {
    
    public HashMap getResult(Report report, ReportCondHelp help, String searchMonth);

}
