/*
 * Loads report definitions by building a Commons Digester from an XML rules file, then parsing an
 * object definition file into a Reports bean. The rules path can be changed through its setter
 * before digesterObjects runs, because the digester is rebuilt from the current path on each call.
 */
package com.jalnovia.yjreport.util;

import com.jalnovia.yjreport.YJReportConstant;
import com.jalnovia.yjreport.bean.Reports;

import java.io.File;
import java.util.HashMap;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportDigester {
    /**
     * Replaced on every digesterObjects call, so the instance made in a constructor is not the one
     * that parses.
     */
    protected Digester theDigester;
    protected HashMap objMaps;
    protected String rulesFilename;
    protected String objectDefineFilename;

    public ReportDigester() {
        objectDefineFilename = YJReportConstant.OBJECT_DEFINE_FILENAME;
        rulesFilename = YJReportConstant.RULES_FILENAME;
        theDigester = new Digester();
        objMaps = new HashMap();
    }

    public ReportDigester(String objectDefineFile, String rulesfile) {
        objectDefineFilename = objectDefineFile;
        rulesFilename = rulesfile;
        theDigester = new Digester();
        objMaps = new HashMap();
    }

    /**
     * Stores obj under key only when obj is non-null; a repeated key replaces the earlier value.
     */
    protected void addObjectToVec(Object key, Object obj) {
        if (obj != null)
            objMaps.put(key, obj);
    }

    private static Log log = LogFactory.getLog(ReportDigester.class);

    /*
     * Builds a digester from the rules file and parses the object definition
     * file into a Reports bean; errors are logged and null is returned.
     */
    public Reports digesterObjects() throws Exception {
        Reports rpts = null;
        try {
            File input = new File(objectDefineFilename);
            File rules = new File(rulesFilename);
            theDigester = DigesterLoader.createDigester(rules.toURL());
            // The rules must yield a Reports as the root object, or the cast fails inside the try.
            rpts = (Reports) theDigester.parse(input);

        } catch (Exception e) {
            log.error("", e);

        }
        return rpts;
    }

    public String getRulesFilename() {
        return rulesFilename;
    }

    public static void main(String[] args) {
        try {

            ReportDigester rd =
                    new ReportDigester("D:\\proj_sample\\02_aibass_proj_test\\yjReport\\conf\\report.cfg",
                                       "D:\\proj_sample\\02_aibass_proj_test\\yjReport\\conf\\rules.xml");
            // A failure here shows only as a logged error, since digesterObjects catches its own
            // exceptions.
            rd.digesterObjects();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setRulesFilename(String rulesFilename) {
        this.rulesFilename = rulesFilename;
    }

}
