/*
 * Checks, before a terminal or TAC update, whether any submitted TAC already matches rows in the
 * TAC-device table. If any do, it puts the matches per TAC and the list of clashing TACs on the
 * request, stores the form in the session for RepeatedTacUpdateAction and shows the "alert" page.
 * Otherwise it runs the update at once, split by action much as that action does.
 */
package com.jalnovia.imei.update.action;

import com.jalnovia.imei.query.form.TerminalPropForm;
import com.jalnovia.imei.update.CheckRepeatedTac;
import com.jalnovia.imei.update.UpdateManager;
import com.jalnovia.util.Utilities;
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

/**
 * 终端配置表更新时，
 * 要更新的 tac号是否已经存在于其它终端当中，即：判断更新的tac号是否已经是一个被使用的 tac 号段了。
 *
 */
public class TacAlertAction extends Action{
	public ActionForward execute(ActionMapping mapping, ActionForm actionForm, 
			            HttpServletRequest request, HttpServletResponse response) {
				
			TerminalPropForm form  = (TerminalPropForm)actionForm;
			
			
			
			ArrayList tacs = form.getTacArr();
			HashMap repeatedResult = new HashMap();//key=tac,value = 当前tac在数据库中的详细参数	
			ArrayList repeatedTacsList = new ArrayList();//要更新的tac 当中存在的tac,如果为空，则说明没有与现有的tac 重复	
			// Each TAC is trimmed before lookup and only TACs with matches are recorded:
			// repeatedTacsList keeps submission order, while repeatedResult maps each TAC to its
			// rows, so a duplicate input TAC appears twice in the list but once in the map.
			for(int j=0;j<tacs.size();j++){	
				
				String currentTac = ((String)tacs.get(j)).trim();// 当前要更新的tac
				List repeatedTac = CheckRepeatedTac.getRepeatedTacs(currentTac,null);// repeatedTac中存放的都是当前tac的具体参数
				int length = repeatedTac.size();
				if(length>0){
//					    当前tac在数据库中的详细参数	
					repeatedResult.put(currentTac,repeatedTac);
//					     要更新的tac 当中存在的tac,如果为空，则说明没有与现有的tac 重复	
					repeatedTacsList.add(currentTac);
				}
				
			}		
			
			if(repeatedResult.size()>0){
					request.setAttribute("repeatedResult", repeatedResult);
					request.setAttribute("repeatedTacs", repeatedTacsList);
					HttpSession session = request.getSession();
					// Kept so the continue action can replay the update; that action removes it
					// again.
					session.setAttribute("form", form);
					return mapping.findForward("alert");
			}
			else{
				HttpSession session = request.getSession();
				UpdateManager manager = UpdateManager.getInstance();
				
				String proposer=(String)session.getAttribute("userName");
				if(proposer==null){
					proposer=Utilities.UnicodeToGBK("未知");
				}
				try{
					// For "inserttac" deviceType is split into type and terminal id as in
					// RepeatedTacUpdateAction before deleteTerminal; every other action falls
					// through to updateProp and the "insertterminal" forward.
					if("inserttac".equals(form.getAction())){
						String terminal_id = form.getDeviceType();
						form.setDeviceType(terminal_id.substring(0,terminal_id.length()-18));
						form.setTerminalID(terminal_id.substring(terminal_id.length()-16,terminal_id.length()));
						manager.deleteTerminal(form,proposer);
						return mapping.findForward("inserttac");
					}
					manager.updateProp(form,proposer);
				}
				catch(Exception e){
					e.printStackTrace();
					// The exception message goes to the error page under "error".
					request.setAttribute("error",e.getMessage());
					return mapping.findForward("error");
				}
				return mapping.findForward("insertterminal");				
			}
			
	}

}
