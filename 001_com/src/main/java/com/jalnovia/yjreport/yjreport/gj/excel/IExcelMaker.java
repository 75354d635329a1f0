/*
 * Contract for writing a report: generateFile fills the template at sourceFile with data for the
 * given month, using help to choose the layout, and writes the workbook to os.
 */
package com.jalnovia.yjreport.yjreport.gj.excel;

import com.jalnovia.yjreport.yjreport.bean.ReportCondHelp;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import jxl.read.biff.BiffException;
import jxl.write.WriteException;

public interface IExcelMaker {
    
    public void generateFile(File sourceFile, OutputStream os, HashMap data,
            ReportCondHelp help, String month) throws BiffException, IOException, WriteException;
}
