/*
 * Checks each TAC in the submitted terminal-property form against the database through
 * CheckRepeatedTac and collects the ones that already have matches. If any repeats are found, it
 * forwards to "alert" with the repeats in the request and keeps the form in the session. Otherwise
 * it applies the form through UpdateManager.updateProp and forwards to "insertterminal", or to
 * "error" if the update throws.
 */
package com.jalnovia.yjreport.imei.update.action;

import com.jalnovia.util.Utilities;
import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;
import com.jalnovia.yjreport.imei.update.CheckRepeatedTac;
import com.jalnovia.yjreport.imei.update.UpdateManager;
import com.jalnovia.yjreport.yjreport.database.DBAccess;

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

public class TacAlertAction extends Action {

	public ActionForward execute(ActionMapping mapping,
								 ActionForm actionForm,
								 HttpServletRequest request,
								 HttpServletResponse response) {
		TerminalPropForm form = (TerminalPropForm) actionForm;
    //得到tac列表
    ArrayList tacs = form.getTacArr();
    //构造一个存储结果的HashMap
    HashMap repeatedResult = new HashMap();
    //存放所有重复tac
    ArrayList repeatedTacsList = new ArrayList();
    // One connection is fetched before the loop and shared by every repeat check in it.
    Connection conn = DBAccess.getConn();
    //检查tac
    for (int j = 0; j < tacs.size(); j++) {
    	// Each entry is cast to String and trimmed, so a null entry throws a NullPointerException
    	// here.
    	String currentTac = ((String) tacs.get(j)).trim();

      List repeatedTac = CheckRepeatedTac.getRepeatedTacs(conn, currentTac);
      int length = repeatedTac.size();

      if (length > 0) {
      	// Only TACs with at least one match are recorded; a TAC given twice in the form is added
      	// to the list twice but holds one map entry.
      	repeatedResult.put(currentTac, repeatedTac);
        repeatedTacsList.add(currentTac);
      }
    }
    //将重复的TAC与其重复表信息放入request中。
    if (repeatedResult.size() > 0) {
		  //以下两个变量用传到JSP中，请勿删除。
      request.setAttribute("repeatedResult", repeatedResult);
      request.setAttribute("repeatedTacs", repeatedTacsList);
			//将待更新数据放入session中。
      HttpSession session = request.getSession();
      // The whole form is kept in the session under "form" so that it outlives this request.
      session.setAttribute("form", form);
      return mapping.findForward("alert");
    } else {

      HttpSession session = request.getSession();
      UpdateManager manager = UpdateManager.getInstance();

      String proposer = (String)session.getAttribute("userName");
      if( proposer == null){
      	// When no "userName" is in the session, a fixed fallback name is recorded as the proposer.
      	proposer = Utilities.UnicodeToGBK("未知");
      }
    	try {
    		manager.updateProp(form,proposer);
    	} catch (Exception e) {
    		e.printStackTrace();
    		// Only the exception message is passed to the error view, under the request key
    		// "error".
    		request.setAttribute("error", e.getMessage());
    		return mapping.findForward("error");
      }

      return mapping.findForward("insertterminal");
    }
	}

}
