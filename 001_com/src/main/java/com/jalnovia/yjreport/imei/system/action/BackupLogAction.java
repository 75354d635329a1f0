/*
 * Dumps every row returned by LogQueryDB.QueryLogContent into a text file named after the current
 * day in a fixed directory, then forwards to "backup". Each row is a LogDBForm whose fields are
 * trimmed and joined with " | " into one line. If creating the file, writing, or reading the rows
 * fails, the dump stops, a message is printed to standard output and the request forwards to
 * "errorPage". A file that was already opened may then hold only part of the rows.
 */
package com.jalnovia.yjreport.imei.system.action;

import com.jalnovia.yjreport.imei.system.LogQueryDB;
import com.jalnovia.yjreport.imei.system.form.LogDBForm;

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
 * <p>
 * Title: 日志表备份Action
 * </p>
 * <p>
 * Description: 将日志表备份到按日期命名的文件中
 * </p>
 */
public class BackupLogAction extends Action
{
     /**
      * <p>
      * Description:将日志表备份到日志文件中
      * </p>
      * @param Mapping
      * @param form
      * @param request
      * @param httpServletResponse
      */
     public ActionForward execute(ActionMapping Mapping,
               ActionForm form,
               HttpServletRequest request,
               HttpServletResponse httpServletResponse)
     {
          String filePath = "D:/LogRecord";
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          Date current = new Date();
          // The name is "Log" plus the day in yyyy-MM-dd form plus ".log", so there is one file
          // per day. A second run on the same day opens that file without append and replaces its
          // contents.
          String fileName = "Log" + sdf.format(current) + ".log";
          File fileDir = new File(filePath);
          File logFile = new File(filePath + File.separator + fileName);
          try
          {
               if(!fileDir.exists() || !fileDir.isDirectory())
               {
                    // mkdir creates only the last directory of the path. If it fails, opening the
                    // stream below throws FileNotFoundException and the request ends at errorPage.
                    fileDir.mkdir();
               }
               LogQueryDB logDB = new LogQueryDB();
               List logContent = logDB.QueryLogContent();
               FileOutputStream fis = new FileOutputStream(logFile);
               try
               {
               String bufferContent = "";
               if (logContent != null)
               {
                    int size = logContent.size();
                    for (int j = 0; j < size; j++)
                    {
                         LogDBForm logForm = (LogDBForm) logContent.get(j);
                         // trim is called on every string field, so a null in any of them throws
                         // NullPointerException, which the last catch handles as a database read
                         // error. quantity is an int and is written as a number.
                         bufferContent = " " + logForm.getSource_type().trim() + " | "
                         + logForm.getBatch_code().trim() + " | " + logForm.getData_type().trim()
                         + " | " + logForm.getQuantity() + " | "
                         + logForm.getProposer().trim() + " | "
                         + logForm.getProposer_add().trim() + " | "
                         + logForm.getResult_type().trim() + " | "
                         + logForm.getEnt_date().trim() + " | " + logForm.getAdmin_man().trim()
                         + " | " + logForm.getRemark().trim();
                         // getBytes uses the platform default charset, so Chinese text in the file
                         // follows the server's encoding settings.
                         fis.write(bufferContent.getBytes());
                         fis.write("\n".getBytes());
                    }
               }
               }
               finally
               {
                    fis.close();
               }
          }catch (FileNotFoundException ex1)
          {
               // FileNotFoundException must be caught before IOException because it is a subclass
               // of it; in the other order this handler would be unreachable and would not
               // compile.
               String errorMessage = "日志表备份出错，找不到相应的路径！";
               System.out.println(errorMessage);
               return Mapping.findForward("errorPage");
          }catch (IOException ioEx)
          {
               String errorMessage = "日志表备份过程中读写出错！";
               System.out.println(errorMessage);
               return Mapping.findForward("errorPage");
          }catch (Exception se)
          {
               String errorMessage = "读取数据库信息出错！";
               System.out.println(errorMessage);
               return Mapping.findForward("errorPage");
          }
          // Reached only when every row was written and the stream closed without an exception.
          return Mapping.findForward("backup");
     }
}
