/*
 * Mutable description of one report, read by YJReportParser: template file name, format type, grid
 * and cycle-line layout numbers, the HTML fragments that wrap codes and values, and the indicator
 * data to fill in. Type 1 reads the indis map, types 2 to 4 read indiList, and parseEmptyReport
 * reads repFieldList. Numeric layout setters take Strings and parse them with Integer.parseInt.
 * Reports files each instance under its rptNo.
 */
package com.jalnovia.yjreport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Report implements Serializable {
        private String rptNo;
        private String rptName;
        private String rptFmtType;   // 报表模板类型 1、2、3、4
        /**
         * With both line numbers at 0, YJReportParser puts every template line in the tail, so no
         * block repeats.
         */
        private int cycleBeginLineNum=0; // 从第几行虚指标开始循环
        private int cycleEndLineNum=0;  // 从第几行虚指标截止循环

        private String processServlet;

        /**
         * Created in the constructor; replacing it with null through setParams makes addParam and
         * toString throw.
         */
        private ArrayList params;

        /**
         * Never initialized here, so setIndis must be called before addIndi, or addIndi throws
         * NullPointerException.
         */
        private HashMap indis;

        /**
         * List of HashMaps from code to Indi; each map fills one repeated block for types 2 and 3,
         * or one set of grid cells plus one title cell for type 4.
         */
        private ArrayList indiList;

        /**
         * Appended to the report path with no separator added.
         */
        private String rptTempFile;

        /**
         * Codes that parseEmptyReport blanks out; starts as an empty list, so a report without
         * fields is read back unchanged apart from the three fixed labels.
         */
        private ArrayList repFieldList=new ArrayList();

        /**
         * Together with rptZbCols this sets how many codes, rptNo plus 0001 up to rows times
         * columns, a type 4 report expects, filled column by column.
         */
        private int rptZbRows;

        private int rptZbCols;

        /**
         * Both the key of the title value in each indiList map and the literal text inside the
         * template's title cell.
         */
        private String rptMainParam;

        /**
         * Each code is wrapped in these to find its placeholder cell, and each value is wrapped in
         * them to build the output cell.
         */
        private String tdTemplateBegin;  // td模板开始位置的字符串
        private String tdTemplateEnd;  // td模板结束位置的字符串

        private String tdTitleBegin;  // title模板开始位置的字符串
        private String tdTitleEnd;  // title模板结束位置的字符串
         //td里的 指标描述
        private String tdTitleDetail;

        /**
         * Copied once per indiList map in place of its single occurrence in a type 4 template;
         * null or empty skips the step.
         */
        private String tdBlank;

        public Report() {
                // Only params gets a list here; indis and indiList stay null until set, while
                // repFieldList has its own initializer.
                params = new ArrayList();
                try {
                        jbInit();
                } catch (Exception ex) {
                        ex.printStackTrace();
                }
        }

        /**
         * Records the indi under its code. A null indi is ignored.
         */
        public void addIndi(Indi indi) {
                if (indi != null) {
                        // A later indicator with the same code replaces the earlier one.
                        this.indis.put(indi.getZbCode(), indi);
                }
        }

        public void addParam(Param param) {
                // Null is skipped, but duplicates are kept in insertion order.
                if (param != null) {
                        this.params.add(param);
                }
        }

        public int getCycleBeginLineNum() {
                return cycleBeginLineNum;
        }

        public int getCycleEndLineNum() {
                return cycleEndLineNum;
        }

        public ArrayList getIndiList() {
                return indiList;
        }

        public HashMap getIndis() {
                return indis;
        }

        public void getParam() {

        }

        public ArrayList getParams() {
                return this.params;
        }

        public String getProcessServlet() {
                return processServlet;
        }

    public ArrayList getRepFieldList() {
        return repFieldList;
    }

    public String getRptFmtType() {
                return rptFmtType;
        }

        public String getRptMainParam() {
                return rptMainParam;
        }

        public String getRptName() {
                return rptName;
        }

        public String getRptNo() {
                return rptNo;
        }

        public String getRptTempFile() {
                return rptTempFile;
        }

        public int getRptZbCols() {
                return rptZbCols;
        }

        public int getRptZbRows() {
                return rptZbRows;
        }

        public String getTdBlank() {
                return tdBlank;
        }

        public String getTdTemplateBegin() {
                return tdTemplateBegin;
        }

        public String getTdTemplateEnd() {
                return tdTemplateEnd;
        }

        public String getTdTitleBegin() {
                return tdTitleBegin;
        }

        public String getTdTitleDetail() {
                return tdTitleDetail;
        }

        public String getTdTitleEnd() {
                return tdTitleEnd;
        }

        private void jbInit() throws Exception {

        }

        public static void main(String[] args) {

        }

        public void setCycleBeginLineNum(String cycleBeginLineNum) {
                    // Integer.parseInt throws NumberFormatException on null or non-numeric text,
                    // and the old value is then kept.
                    this.cycleBeginLineNum = Integer.parseInt(cycleBeginLineNum);
        }

        public void setCycleEndLineNum(String cycleEndLineNum) {
                this.cycleEndLineNum = Integer.parseInt(cycleEndLineNum);
        }

        public void setIndiList(ArrayList indiList) {
                this.indiList = indiList;
        }

        public void setIndis(HashMap indis) {
                this.indis = indis;
        }

        public void setParams(ArrayList params) {
                this.params = params;
        }

        public void setProcessServlet(String processServlet) {
                this.processServlet = processServlet;
        }

        public void setRepFieldList(ArrayList repFieldList) {
            this.repFieldList = repFieldList;
    }

    public void setRptFmtType(String rptFmtType) {
                this.rptFmtType = rptFmtType;
        }

        public void setRptMainParam(String rptMainParam) {
                this.rptMainParam = rptMainParam;
        }

        public void setRptName(String rptName) {
                this.rptName = rptName;
        }

        public void setRptNo(String rptNo) {
                this.rptNo = rptNo;
        }

        public void setRptTempFile(String rptFile) {
                this.rptTempFile = rptFile;
        }

        public void setRptZbCols(String rptZbCols) {
                // Parsed the same way as the cycle line numbers.
                this.rptZbCols = Integer.parseInt(rptZbCols);
        }

        public void setRptZbRows(String rptZbRows) {
                this.rptZbRows = Integer.parseInt(rptZbRows);

        }

        public void setTdBlank(String tdBlank) {
                this.tdBlank = tdBlank;
        }

        public void setTdTemplateBegin(String tdTemplateBegin) {
                this.tdTemplateBegin = tdTemplateBegin;
        }

        public void setTdTemplateEnd(String tdTemplateEnd) {
                this.tdTemplateEnd = tdTemplateEnd;
        }

        public void setTdTitleBegin(String tdTitleBegin) {
                this.tdTitleBegin = tdTitleBegin;
        }

        public void setTdTitleDetail(String tdTitleDetail) {
                this.tdTitleDetail = tdTitleDetail;
        }

        public void setTdTitleEnd(String tdTitleEnd) {
                this.tdTitleEnd = tdTitleEnd;
        }

        /**
         * Dumps the scalar fields and every param; indicators and the HTML fragments are left out.
         */
        public String toString() {
                StringBuffer sb = new StringBuffer();
                sb.append("\n\t\trptNo: " + rptNo)
                        .append("\n\t\trptName: " + rptName)
                        .append("\n\t\trptFmtType: " + rptFmtType)
                        .append("\n\t\tprocessServlet: " + processServlet)
                        .append("\n\t\tcycleBeginLineNum: " + cycleBeginLineNum)
                        .append("\n\t\tcycleEndLineNum: " + cycleEndLineNum)
                        .append("\n\t\trptTempFile: " + rptTempFile)
                        .append("\n\t\tparams has " + params.size() + " param(s): ");
                int len = this.params.size();
                int index = 0;
                for (int i = 0; i < len; i++) {
                        // Each element is cast to Param, so any other type in the list throws
                        // ClassCastException.
                        Param param = (Param) params.get(i);
                        sb.append("\n\t\t\tParam [" + index + "]: " + param.toString());
                        index = index + 1;
                }
                return sb.toString();
        }
}
