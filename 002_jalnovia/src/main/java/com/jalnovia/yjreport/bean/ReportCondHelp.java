/*
 * Describes which query conditions a report form offers, through flags for province, brand, date,
 * business type, order and content, along with the date type, report name, processing servlet and
 * a date range. Every flag starts false, and the range defaults to January 1 of the previous year
 * through December 31 of the current year. The setters store values without checking them against
 * one another.
 */
package com.jalnovia.yjreport.bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ReportCondHelp {
	private boolean hasProvince = false;

	private boolean hasBrand = false;
        private boolean hasDate=false;
	private boolean hasbusntyp = false;
	private boolean hasorder = false;
	private boolean hascontent = false;
        /**
         * Read once by the constructor; the default range is not recalculated if the object
         * outlives the year.
         */
        Calendar c = null;
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy/MM/dd");
        /**
         * The String and int forms of the date type are stored separately, and neither setter
         * updates the other.
         */
        private String dateType = ""; //日期类型
        private int dateTypeNum = 0; //日期类型
        private String rptName;
        private String processServlet;
        private String lowertime;
        private String uppertime;

        public ReportCondHelp() {
          c = Calendar.getInstance();
          // Evaluation runs left to right, so the year is decremented as an int before being
          // joined with "/1/1": year Y gives "(Y-1)/1/1". Month and day are not zero-padded,
          // unlike the yyyy/MM/dd pattern of sdf.
          lowertime =c.get(Calendar.YEAR) - 1+"/1/1";
          uppertime =c.get(Calendar.YEAR)+"/12/31";
        }

        public String getDateType() {
          return dateType;
        }

        public int getDateTypeNum() {
          return dateTypeNum;
        }

        public String getLowertime() {
          return lowertime;
        }

        public String getProcessServlet() {
                return processServlet;
        }

        public String getRptName() {
                return rptName;
        }

        public String getUppertime() {
          return uppertime;
        }

        public boolean isHasBrand() {
                return hasBrand;
        }

        public boolean isHasBusnTyp() {
		return hasbusntyp;
	}

	public boolean isHasContent() {
		return hascontent;
	}

	public boolean isHasDate() {
                return hasDate;
        }

	public boolean isHasOrder() {
		return hasorder;
	}

	public boolean isHasProvince() {
		return hasProvince;
	}

        public void setDateType(String dateType) {
          this.dateType = dateType;
        }

        public void setDateTypeNum(int dateTypeNum) {
          this.dateTypeNum = dateTypeNum;
        }

	public void setHasBrand(boolean hasBrand) {
                this.hasBrand = hasBrand;
        }

        public void setHasBusnTyp(boolean hasbusntyp) {
		this.hasbusntyp = hasbusntyp;
	}

	public void setHasContent(boolean hascontent) {
		this.hascontent = hascontent;
	}

	public void setHasDate(boolean hasDate) {
                this.hasDate = hasDate;
        }

	public void setHasOrder(boolean hasOrder) {
		hasorder = hasOrder;
	}

	public void setHasProvince(boolean hasProvince) {
		this.hasProvince = hasProvince;
	}

        /**
         * Overrides the default lower bound with any string; nothing checks that it precedes
         * uppertime.
         */
        public void setLowertime(String lowertime) {
          this.lowertime = lowertime;
        }

        public void setProcessServlet(String processServlet) {
                this.processServlet = processServlet;
        }

        public void setRptName(String rptName) {
                this.rptName = rptName;
        }

        public void setUppertime(String uppertime) {
          this.uppertime = uppertime;
        }
}
