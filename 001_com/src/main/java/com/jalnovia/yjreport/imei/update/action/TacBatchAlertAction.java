/*
 * Handles a batch upload of two fixed-column text files: a terminal-attribute file and a TAC file.
 * The terminal file is parsed first into row forms plus brand and device-type maps keyed by
 * terminal ID. Each TAC row is then checked to confirm its terminal has a brand row. Next, every
 * TAC is checked for repeats in the database. If repeats exist, the parsed data goes into the
 * session for TacBatchUpdateAction and the request forwards to "alert". Otherwise
 * UpdateManager.insertTacBatch is called directly and the counts are shown on "newtacbatch".
 */
package com.jalnovia.yjreport.imei.update.action;

import com.jalnovia.yjreport.imei.ImeiConstant;
import com.jalnovia.yjreport.imei.update.CheckRepeatedTac;
import com.jalnovia.yjreport.imei.update.UpdateManager;
import com.jalnovia.yjreport.imei.update.form.InsertTacBatchForm;
import com.jalnovia.yjreport.imei.update.form.NewTacBatchActionForm;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class TacBatchAlertAction extends Action {

    /*
     * 描述：新增tac批量修改
     * 参数：
     * mapping
     * actionForm
     * request
     * response
     * 返回：ActionForward
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm actionForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {

        Integer errnumber;	//更新时发生的错误数，返回给客户
        Integer totalnumber;	//终端总数
        ArrayList terminalArr;	//终端基本属性
        ArrayList tacArr;	//tac属性
        HashMap tradeMarkArr;	//商品名称List
        HashMap deviceTypeArr;	//设备类型List
        InsertTacBatchForm aForm;
        NewTacBatchActionForm newTacBatchActionForm = (NewTacBatchActionForm) actionForm;
        HttpSession session = request.getSession();
        String proposer = (String) session.getAttribute("userName");
        //tac文件名
        String tacFileName = null;
        //终端属性文件名
        String terminalFileName = null;

        servlet.getServletContext().getRealPath("/upload");

        //tac文件
        FormFile tac = newTacBatchActionForm.getTacFile();
        //终端属性文件；
        FormFile terminal = newTacBatchActionForm.getTerminalFile();

        // Both uploads are required; if either file is missing, the request goes straight to
        // "error" before anything is read.
        if (tac != null && terminal != null) {
            tacFileName = tac.getFileName();
            terminalFileName = terminal.getFileName();

        } else {
            return mapping.findForward("error");
        }

        //从上传的文件中读取记录信息
        //打开文件输入流
        BufferedReader inputTac = null;
        BufferedReader inputTerminal = null;
        Connection conn = null;
        try {

            InputStream inTac = tac.getInputStream();
            inputTac = new BufferedReader(new InputStreamReader(
                                                      inTac));

            InputStream inTerminal = terminal.getInputStream();
            inputTerminal = new BufferedReader(new
                                                              InputStreamReader(
                                                                      inTerminal));

            // The first terminal line is read before the loop, so an empty terminal file leaves
            // every list and map empty.
            String inputLine = inputTerminal.readLine();

						terminalArr = new ArrayList();
            tacArr = new ArrayList();
            tradeMarkArr = new HashMap();
            deviceTypeArr = new HashMap();

            //出错时返回的终端属性行号或行内容
            String terminalRowNo = "";
						//读取terminal信息表中的信息。
            try {
                //读取每条记录，每条记录以“&&&###***”结束,如果越过了这个位置,表示数据有错误
                while (inputLine != null) {
                    // The marker adds 9 characters, so length()-9 is always the end of the
                    // original line. The minimum of 48 therefore means the original line has at
                    // least 39 characters. For example, a 40-character line becomes 49 long and
                    // its description is substring(39, 40).
                    inputLine = inputLine + "&&&###***"; //增加结束标志
                    //每行字符串长度不能小于48，否则将该行作为错误行返回
                    if (inputLine.length() < 48) {
                        // For a short line the reported value is the original line in quotes; for
                        // valid rows terminalRowNo holds the row number, so a later failure
                        // reports the last row reached.
                        terminalRowNo = "\"" + inputLine.substring(0, inputLine.length() - 9) + "\"";
                        throw new Exception(terminalRowNo);
                    }
                        aForm = new InsertTacBatchForm();

                        //修改终端属性表的编号
                        terminalRowNo = inputLine.substring(0, 8).trim();
                        // Fixed columns: 0-8 row number, 8-24 terminal ID, 24-30 attribute ID,
                        // 30-39 attribute value, and 39 to the end description.
                        aForm.setTerminalRowNo(terminalRowNo);

                        //修改终端属性表的终端ID号
                        String trmnl_eqmnt_id = inputLine.substring(8, 24).trim();
                        aForm.setTrmnl_eqmnt_id(trmnl_eqmnt_id);

                        //修改终端属性表的属性ID
                        String attrid_id = inputLine.substring(24, 30).trim();
                        aForm.setattrid_id(attrid_id);

                        //修改终端属性表的属性值ID
                        String attr_val = inputLine.substring(30, 39).trim();
                        aForm.setAttr_val(attr_val);

                        //修改终端属性表的属性值描述
                        String attr_val_des = inputLine.substring(39, inputLine.length() - 9).trim();
                        aForm.setAttr_val_des(attr_val_des);

                        terminalArr.add(aForm);
                        //设置品牌列表
                        if (attrid_id.equals(ImeiConstant.tradeMark.trim())) {
                            // A brand-attribute row with a blank description ends the whole
                            // request with "newtacbatcherror1" before anything is written; the
                            // readers are still closed in finally.
                            if("".equals(attr_val_des.trim())){
                                return mapping.findForward("newtacbatcherror1");
                            }
                            // Keyed by terminal ID, so a second brand row for the same terminal
                            // replaces the first. The map's size later becomes totalnumber, the
                            // count of distinct terminals with a brand row.
                            tradeMarkArr.put(trmnl_eqmnt_id, attr_val_des);
                        }
                        //设置设备类型列表
                        if (attrid_id.equals(ImeiConstant.deviceTypeCdAtt.trim())) {
                            // Device types are collected the same way, but a blank description is
                            // allowed here.
                            deviceTypeArr.put(trmnl_eqmnt_id, attr_val_des);
                        }

                    inputLine = inputTerminal.readLine();

                }

                //取终端总数
                totalnumber = Integer.valueOf(Integer.toString(tradeMarkArr.
                        size()));
            } catch (Exception readex) {
                request.setAttribute("terminalRowNo", terminalRowNo);
                // Any exception while parsing the terminal file, including the short-line one
                // above, ends here with the offending row number or line text.
                return mapping.findForward("newtacbatcherror3");
            }
            tradeMarkArr.keySet().iterator();

            //tac中存在没有品牌信息的终端时为true
            boolean tacflag = false;
            //逐行读取tac
            //读取tac信息表中的信息。
            inputLine = inputTac.readLine();
            try {
                while (inputLine != null) {
                    // The minimum of 43 means the original TAC line has at least 34 characters.
                    // Columns 0-8 hold the row number, 8-17 the TAC and 17 to the end the terminal
                    // ID.
                    inputLine = inputLine + "&&&###***"; //增加结束标志
                    //每行字符串长度不能小于43
                    if (inputLine.length() < 43) {
                        // A short TAC line is not reported per row: this exception falls to the
                        // outer catch and forwards to "error".
                        throw new Exception("\"" + inputLine.substring(0, inputLine.length() - 9) + "\"");
                    }
                        aForm = new InsertTacBatchForm();
                        //修改tac表的编号
                        String tacRowNo = inputLine.substring(0, 8).trim();
                        aForm.setTacRowNo(tacRowNo);
                        //导入tac表的tac号
                        String imeiTac = inputLine.substring(8, 17).trim();
                        aForm.setImeitac(imeiTac);
                        //导入tac表的终端ID号
                        String trmnl_eqmnt_id = inputLine.substring(17,
                                                                   inputLine.length() -
                                                                   9).trim();
                        aForm.setTrmnl_eqmnt_id(trmnl_eqmnt_id);

                        tacArr.add(aForm);

                        //检查该终端是否有品牌信息
                        String tradeMarkTer = (String) tradeMarkArr.get(
                                trmnl_eqmnt_id);
                        // The whole file is still read, and a single TAC whose terminal ID has no
                        // brand row in the terminal file rejects the batch with
                        // "newtacbatcherror2".
                        if (tradeMarkTer == null) {
                            tacflag = true;
                        }
                    inputLine = inputTac.readLine();
                }
            //insert into DB
            if (tacflag) {
                //数据不一致
                return mapping.findForward("newtacbatcherror2");
            } else {
                //TAC重复性校验

        	int length =tacArr.size();

            //得到tac列表
            ArrayList tacs = tacArr;
            //构造一个存储结果的HashMap
            HashMap repeatedResult = new HashMap();
            //存放所有重复tac
            ArrayList repeatedTacsList = new ArrayList();
            // The connection is taken only after both files parse cleanly and is freed in the
            // finally block; conn is still null if the request ended earlier.
            conn = DBAccess.getConn();
            //检查tac
            
            	if (length > 0) {
            		// Each TAC row is checked separately, so a TAC repeated within the file is
            		// added to repeatedTacsList once per occurrence.
            		for (int j = 0; j < length; j++) {
				    	InsertTacBatchForm currForm = (InsertTacBatchForm) tacs.
				         get(j);
				    	String currTac = currForm.getImeitac().trim();
				    	
				      List repeatedTac = CheckRepeatedTac.getRepeatedTacs(conn, currTac);
				      int repeatedLength = repeatedTac.size();
				
				      if (repeatedLength > 0) {
				      	repeatedResult.put(currTac, repeatedTac);
				        repeatedTacsList.add(currTac);
				      }
				    }
				}
		    //将重复的TAC与其重复表信息放入request中。
		    if (repeatedResult.size() > 0) {
				  //以下两个变量用传到JSP中，请勿删除。
		      request.setAttribute("repeatedResult", repeatedResult);
		      request.setAttribute("repeatedTacs", repeatedTacsList);
				//		将待更新数据放入session中，便于在TacBatchUpdateAction中调用。
			  request.setAttribute("tacType","tacBatch");
			  // These five session keys are exactly the ones TacBatchUpdateAction reads and then
			  // removes when the user confirms the insert.
			  session.setAttribute("terminal", terminalArr);
			  session.setAttribute("tacArr", tacArr);
			  session.setAttribute("tradeMarkArr", tradeMarkArr);
			  session.setAttribute("deviceTypeArr", deviceTypeArr);
			  session.setAttribute("prov", newTacBatchActionForm.getProv());

		      return mapping.findForward("alert");
		    }
            	
          UpdateManager manager = UpdateManager.getInstance();
	      		// With no repeats, the insert runs in this request and the count it returns is
	      		// shown as errnumber.
	      		errnumber = Integer.valueOf(Integer.toString(manager.insertTacBatch(
                        terminalArr, tacArr, tradeMarkArr, deviceTypeArr,
                        proposer, newTacBatchActionForm.getProv())));
            }
            } catch (Exception ex1) {
                ex1.printStackTrace();
                // Batch errors pass the exception text under the request key "e", not "error" as
                // in TacAlertAction.
                request.setAttribute("e", ex1.toString());
                return mapping.findForward("error");
            }
        } catch (FileNotFoundException ex) {
            request.setAttribute("e", ex.toString());
            return mapping.findForward("error");
        } catch (IOException ex) {
            request.setAttribute("e", ex.toString());
            return mapping.findForward("error");
        } finally {
            // Close failures are ignored so that both readers are attempted and the connection is
            // always released.
            try { if (inputTac != null) inputTac.close(); } catch (IOException ex) {}
            try { if (inputTerminal != null) inputTerminal.close(); } catch (IOException ex) {}
            DBAccess.freeConnection(conn);
        }

        // This point is reached only after the direct insert, so both totalnumber and errnumber
        // are assigned here.
        request.setAttribute("totalnumber", totalnumber);
        request.setAttribute("errnumber", errnumber); //端属性表批量修改
        return mapping.findForward("newtacbatch");
    }

}
