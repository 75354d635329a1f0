/*
 * Backs up the log table to a text file. The directory comes from a JNDI environment entry. The
 * rows come from LogQueryDB.QueryLogContent as LogDBForm objects, and each row becomes one
 * pipe-separated line. The output stream is opened only after the query returns, and it is closed
 * in a finally block. Every failure path returns the "errorPage" forward; "backup" is returned
 * only after all rows are written and the file is closed.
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

import javax.naming.InitialContext;
import javax.naming.NamingException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class BackupLogAction  extends Action {

    public ActionForward execute(ActionMapping Mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse httpServletResponse)
    {
        // the backup directory is the setting LOG_RECORD_PATH (web.xml env-entry)
        String filePath;
        try {
            // A missing entry ends the request here, before any directory or file is touched.
            filePath = (String) new InitialContext().lookup("java:comp/env/LOG_RECORD_PATH");
        } catch (NamingException e) {
            return Mapping.findForward("errorPage");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // The name carries only the day, so a second backup on the same day reopens the same file
        // and replaces its content, because FileOutputStream is not opened in append mode.
        String fileName = "Log"+sdf.format(date)+".log";
        File fileDir = new File(filePath);
        File file = new File(filePath+File.separator+fileName);
        try{
            // mkdir creates only the last directory level; if a parent is missing it returns false
            // unnoticed, and opening the stream then fails with FileNotFoundException.
            if(!fileDir.exists()||!fileDir.isDirectory())
                fileDir.mkdir();
            LogQueryDB lqDB = new LogQueryDB();
            List logDBList = lqDB.QueryLogContent();
            // Because the file is opened after the query, a failing query leaves an earlier
            // same-day file untouched; a null list still yields an empty file.
            FileOutputStream fis = new FileOutputStream(file);
            try{
            String str="";
            if(logDBList != null)
            {
            int size = logDBList.size();
                for(int j = 0; j < size; j++){
                    LogDBForm logDBForm = (LogDBForm)logDBList.get(j);
                    // Only admin_man, remark and proposer_add are turned from null into "" by
                    // LogDBForm's setters; a null in another trimmed field throws
                    // NullPointerException, which reaches the last catch after earlier lines were
                    // already written.
                    str = " " + logDBForm.getSource_type().trim() + " | " +
                        logDBForm.getBatch_code().trim() + " | " +
                        logDBForm.getData_type().trim() + " | " +
                        logDBForm.getQuantity() + " | " +
                        logDBForm.getProposer().trim() + " | " +
                        logDBForm.getProposer_add().trim() + " | " +
                        logDBForm.getResult_type().trim() + " | " +
                        logDBForm.getEnt_date().trim() + " | " +
                        logDBForm.getAdmin_man().trim() + " | " +
                        logDBForm.getRemark().trim();
                    // The fields hold the stored text (GBK bytes as ISO-8859-1), so this writes
                    // those bytes back: the file reads as GBK.
                    fis.write(str.getBytes("ISO-8859-1"));
                    fis.write("\n".getBytes());
                    }
                }
            } finally {
                fis.close();
            }
        }
        catch(FileNotFoundException ex1)
        {
            // This catch must precede the IOException one because FileNotFoundException is its
            // subclass.
            String error = "日志表备份出错，找不到相应的路径！";
            System.out.println(error);
            return Mapping.findForward("errorPage");
            }
        catch(IOException ioEx)
        {
            String error = "日志表备份过程中读写出错！";
            System.out.println(error);
            return Mapping.findForward("errorPage");
            }
        catch(Exception se){
            // Besides query errors, this also catches runtime exceptions from the loop, such as
            // that NullPointerException.
            String error = "读取数据库信息出错！";
            System.out.println(error);
            return Mapping.findForward("errorPage");
            }

        return Mapping.findForward("backup");
        }
}
