/*
 * Dumps the rows returned by LogQueryDB.QueryLogContent into a text file under D:/LogRecord, named
 * after the current day, and forwards to "backup". On any failure it prints a message to standard
 * output and forwards to "errorPage" instead. execute builds the path, creates the folder if
 * needed, opens the file, writes one pipe-separated line per LogDBForm row and closes the stream
 * in finally.
 */
package com.jalnovia.imei.system.action;

import com.jalnovia.imei.system.LogQueryDB;
import com.jalnovia.imei.system.form.LogDBForm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: 备份日志表</p>
 *
 * <p>Description: 备份日志表</p>
 */
public class BackupLogAction extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse httpServletResponse) {
        String filePath = new String("D:/LogRecord");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date current = new Date();
        // The name is "Log", then the current day in yyyy-MM-dd form, then ".log". A second backup
        // on the same day therefore reuses the name, and the FileOutputStream opened below
        // truncates the earlier file.
        String fileName = new StringBuffer().append("Log").append(sdf.format(current)).append(".log").toString();
        File fileDir = new File(filePath);
        File logFile = new File(new StringBuffer().append(filePath).append(File.
                separator).append(fileName).toString());
        FileOutputStream fis = null;
        try {
            // mkdir creates only the last folder and its result is not checked. If the parent is
            // missing or the path is a plain file, opening the stream below throws
            // FileNotFoundException and the first catch handles it.
            if (!fileDir.exists() || !fileDir.isDirectory()) {
                fileDir.mkdir();
            }
            LogQueryDB logDB = new LogQueryDB();
            List logContent = logDB.QueryLogContent();
            // The stream is opened before the null test, so a null result still leaves an empty
            // file behind and the action forwards to "backup".
            fis = new FileOutputStream(logFile);
            String bufferContent = "";
            if (logContent != null) {
                int size = logContent.size();
                for (int j = 0; j < size; j++) {
                    LogDBForm logForm = (LogDBForm) logContent.get(j);

                    // Each line starts with a space and joins ten fields with " | ". A null from
                    // any trimmed getter throws NullPointerException, which the last catch reports
                    // as a database read error. LogDBForm's setters turn null into "" only for
                    // admin_man, proposer_add and remark.
                    bufferContent = new StringBuffer()
                    		.append(" ")
                            .append(logForm.getSource_type().trim())
                            .append(" | ")
                            .append(logForm.getBatch_code().trim())
                            .append(" | ")
                            .append(logForm.getData_type().trim())
                            .append(" | ")
                            .append(logForm.getQuantity())
                            .append(" | ")
                            .append(logForm.getProposer().trim())
                            .append(" | ")
                            .append(logForm.getProposer_add().trim())
                            .append(" | ")
                            .append(logForm.getResult_type().trim())
                            .append(" | ")
                            .append(logForm.getEnt_date().trim())
                            .append(" | ")
                            .append(logForm.getAdmin_man().trim())
                            .append(" | ")
                            .append(logForm.getRemark().trim())
                            .toString();
                    // getBytes uses the platform default charset, and each line ends with a bare
                    // \n.
                    fis.write(bufferContent.getBytes());
                    fis.write("\n".getBytes());
                }
                fis.close();
            }
        } catch (FileNotFoundException ex1) {
            String errorMessage = "日志表备份出错，找不到相应的路径！";
            System.out.println(errorMessage);
            return mapping.findForward("errorPage");
        } catch (IOException ioEx) {
            String errorMessage = "日志表备份过程中读写出错！";
            System.out.println(errorMessage);
            return mapping.findForward("errorPage");
        } catch (Exception se) {
            String errorMessage = "读取数据库信息出错！";
            System.out.println(errorMessage);
            return mapping.findForward("errorPage");
        } finally {
            // Runs on every path, including the error returns, so the stream opened above is
            // released. An exception from close is swallowed and does not change the forward
            // already chosen.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException closeEx) {
                }
            }
        }
        return mapping.findForward("backup");
    }
}
