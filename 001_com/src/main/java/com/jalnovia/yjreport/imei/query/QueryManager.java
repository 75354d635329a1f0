/*
 * Service layer between the query actions and QueryDB: each method takes the QueryDB singleton,
 * works on the given TerminalPropForm and returns rows from it. The list query first rewrites the
 * form's device-type value, then calls setTotalRow on the form before fetching the rows. The
 * detail queries load the form's details first and then fetch its TAC list, which is either
 * returned or written back into the form.
 */
package com.jalnovia.yjreport.imei.query;

import com.jalnovia.yjreport.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.List;

public class QueryManager {
	private static QueryManager manager = new QueryManager();
	
	/**
	 * @return QueryManager
	 */
	public static QueryManager getInstance() {
		if (manager == null) {
			manager = new QueryManager();
		}
		return manager;
	}
	public List QueryTerminalList(TerminalPropForm form) throws Exception{
		QueryDB db = QueryDB.getInstance();
		if (form.getQueryType().equals("queryTypeBrandOrDevice")) {
			String terminal_id = form.getDeviceType();
		    if (!terminal_id.equals("ffffffffffffffff")) {
		        // With "##" present, the last 16 characters become the terminal ID and everything
		        // before the last 18 becomes the device type; the two characters in between are
		        // dropped.
		        if (terminal_id.indexOf("##") > -1) {
		            form.setDeviceType(terminal_id.substring(0,
		                    terminal_id.length() - 18));
		            form.setTerminalID(terminal_id.substring(terminal_id.length() - 16,
		                                terminal_id.length()));
		        }
		    }
		    else {
		        // The all-"f" value stands for no device type, so the field is cleared.
		        form.setDeviceType("");
		    }
		}
		
		// setTotalRow runs on the same form before the list fetch.
		db.setTotalRow(form);
		
		return db.QueryTerminalList(form);
	}
	
	public List QueryDetail(TerminalPropForm form) throws Exception{
		QueryDB db = QueryDB.getInstance();
		db.QueryDetail(form);
		
		return db.QueryTacList(form);
		
	}
	
	public void QueryDetail(TerminalPropForm form,String action) throws Exception{
		QueryDB db = QueryDB.getInstance();
		db.QueryDetail(form);
		
		ArrayList list= (ArrayList)db.QueryTacList(form);
		String[] tacstringarr = new String[list.size()];
		// For TACs "A" and "B", the form gets tac "A,B," with a trailing comma and the array {"A",
		// "B"}; an empty list gives "" and an empty array.
		String tacstring ="";
		for(int i=0;i<list.size();i++){
			tacstringarr[i] = (String)list.get(i);
			tacstring += (String)list.get(i) + ",";
		}
		
		form.setTac(tacstring);
		form.setTacArr(tacstringarr);
		return;
	}

}
