/*
 * Loads report definitions into a Reports object with Commons Digester, where a Digester built
 * from the rules XML parses the object-definition file. The two paths are stored at construction
 * and read only when digesterObjects runs. main loads two fixed files and then probes report
 * numbers in turn.
 */
package com.jalnovia.yjreport.yjreport.util;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Reports;

import java.io.File;
import java.util.HashMap;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportDigester {

    private static Log log = LogFactory.getLog(ReportDigester.class);
    protected String objectDefineFilename;
    /**
     * digesterObjects replaces this before parsing, so rules added to the instance made in a
     * constructor never reach that parse.
     */
    protected Digester theDigester;
    protected HashMap objMaps;
    protected String rulesFilename;

    public ReportDigester(String objectDefineFile, String rulesfile) {
        this.objectDefineFilename = objectDefineFile;
        rulesFilename = rulesfile;

        theDigester = new Digester();
        objMaps = new HashMap();
    }

    public ReportDigester() {

        this.objectDefineFilename = YJReportConstant.OBJECT_DEFINE_FILENAME;
        rulesFilename = YJReportConstant.RULES_FILENAME;

        theDigester = new Digester();
        objMaps = new HashMap();
    }

    /**
     * Null objects are skipped, and a repeated key replaces the earlier entry in objMaps.
     */
    protected void addObjectToVec(Object key, Object obj) {
        if (obj != null) {
            objMaps.put(key, obj);
        }
    }

    /**
     * When loading the rules or parsing fails, this prints and logs the exception and returns null
     * instead of throwing. A relative report path such as "tpl" becomes GWHOME, the separator and
     * "tpl", while absolute or null paths are left as parsed.
     */
    public Reports digesterObjects() throws Exception {
        Reports rpts = null;
        try {

            File input = new File(objectDefineFilename);
            File rules = new File(rulesFilename);
            //recreate the Digester with the rules from the rules.xml
            theDigester = DigesterLoader.createDigester(rules.toURL());

            // begin parsing the config file

            rpts = (Reports) theDigester.parse(input);
            // a relative template directory is read under GWHOME
            if (rpts.getReportPath() != null && !new File(rpts.getReportPath()).isAbsolute())
                rpts.setReportPath(YJReportConstant.GWHOME + File.separator + rpts.getReportPath());
        } catch (Exception e) {
            e.printStackTrace();
            log.error("", e);
        }
        return rpts;
    }

    public static void main(String args[]) {
        try {
            ReportDigester rd = new ReportDigester(
                    "D:\\proj_dev\\02_aibass_proj_test\\yjReport\\conf\\REPORT_FMT.CFG",
                    "D:\\proj_dev\\02_aibass_proj_test\\yjReport\\conf\\rules.xml");
            Reports rpts = rd.digesterObjects();
            // If digesterObjects returned null this line throws, and the outer catch prints the
            // exception.
            System.out.println(rpts.rptMaps.size());
            boolean kk = true;
            int y = 1;
            while (kk) {
                String rep_no = "";
                // The three branches pad y to three digits: 7 gives "GJ007", 42 gives "GJ042" and
                // 123 gives "GJ123", and from 1000 on rep_no stays "".
                if (y < 10) {
                    rep_no = "GJ00" + String.valueOf(y);
                }
                if (y < 100 && y > 9) {
                    rep_no = "GJ0" + String.valueOf(y);
                }
                if (y < 1000 && y > 99) {
                    rep_no = "GJ" + String.valueOf(y);
                }
                System.out.println(rep_no);
                try {
                    // This first call throws before anything is printed for a bad number, and any
                    // exception here ends the loop without advancing y.
                    rpts.getReport(rep_no).getRptName();
                    System.out.println(rpts.getReport(rep_no).getRptName());
                    System.out.println(rep_no + "true");
                    y++;

                } catch (Exception e) {
                    kk = false;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @param rulesFilename
     *            The rulesFilename to set.
     */
    public void setRulesFilename(String rulesFilename) {
        // Takes effect at the next digesterObjects call, because that is when the path is read.
        this.rulesFilename = rulesFilename;
    }

    /**
     * @return Returns the rulesFilename.
     */
    public String getRulesFilename() {
        return rulesFilename;
    }
}
