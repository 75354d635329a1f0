/*
 * Parses the report definitions once, when the class is loaded, using the default rules and
 * definition files, and hands every caller the same Reports object.
 */
package com.jalnovia.yjreport.yjreport.util;

import com.jalnovia.yjreport.yjreport.YJReportConstant;
import com.jalnovia.yjreport.yjreport.bean.Reports;

import java.io.File;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportDigesterForGJ {

    private static Log log = LogFactory.getLog(ReportDigester.class);
    protected static String objectDefineFilename;
    protected static String rulesFilename;

    static {
        objectDefineFilename = YJReportConstant.OBJECT_DEFINE_FILENAME;
        rulesFilename = YJReportConstant.RULES_FILENAME;
    }

    /**
     * Stays null if the static parse failed, since that error is only printed and logged.
     */
    private static Reports rpts;

    static {
        // Runs after the block above because static blocks run in textual order, so both file
        // names are already set here.
        try {
            File input = new File(objectDefineFilename);
            File rules = new File(rulesFilename);
            //recreate the Digester with the rules from the rules.xml
            Digester theDigester = DigesterLoader.createDigester(rules.toURL());

            // begin parsing the config file
            rpts = (Reports) theDigester.parse(input);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("", e);
        }
    }

    /**
     * Never reparses, and the report path comes back exactly as parsed, with no GWHOME resolution.
     */
    public static Reports digesterObjects() throws Exception {
        return rpts;
    }
}
