/*
 * Sits between the query actions and QueryDB and prepares the form before delegating. For a
 * brand-or-model search it unpacks the chosen selector value into device type and terminal id. It
 * then has QueryDB store the total row count on the form before fetching the page, so the paging
 * fields are set when the list is read. The detail methods load a terminal's details into the form
 * and then its TAC list, which they either return or fold into the form.
 */
package com.jalnovia.imei.query;

import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.List;

public class QueryManager {
    
	private static QueryManager manager = new QueryManager();

    public static QueryManager getInstance() {
        if(manager == null){
        	manager = new QueryManager();
        }
        return manager;
    }
    
    public List QueryTerminalList(TerminalPropForm form)
    throws Exception{
        QueryDB db = QueryDB.getInstance();
        //按品牌或型号查询时，需要判断设备型号是否有效
        String terminal_id = "";
        if(form.getQueryType().equals("queryTypeBrandOrDevice")){
        	terminal_id = form.getDeviceType();
        	// The all-f value is the "全部" choice and clears the device type filter. A value
        	// without "##" is kept as the device type unchanged.
        	if( !(terminal_id.equals("ffffffffffffffff")) ){
        		if( terminal_id.indexOf("##") > -1){
        			//2000050000000003##全球通   ##ffff000000000003
        			form.setDeviceType( terminal_id.substring(0,terminal_id.length()-18) );//型号
        			form.setTerminalID(terminal_id.substring(terminal_id.length()-16,terminal_id.length()));//品牌
        		}
        	}else{
        		//如果是选择“全部”
        		form.setDeviceType("");
        	}
        }        
        db.setTotalRow(form);
        return db.QueryTerminalList(form);
    }
    
    public List QueryDetail(TerminalPropForm form)
    throws Exception{
        QueryDB db = QueryDB.getInstance();
        db.QueryDetail(form);
        return db.QueryTacList(form);
    }
    
    public void QueryDetail(TerminalPropForm form,String action)
    throws Exception{
        QueryDB db = QueryDB.getInstance();
        db.QueryDetail(form);
        ArrayList list =(ArrayList) db.QueryTacList(form);
        String tacstring = "";
        String[] tacstringarr = new String[list.size()];
        // Builds both forms of the TAC list: for entries A and B the string is "A,B," with a
        // trailing comma, and the array is {A, B}.
        for( int i=0;i<list.size();i++ ){
        	tacstringarr[i] = (String) list.get(i);
        	tacstring += (String)list.get(i) + ",";
        }
        form.setTac(tacstring);
        form.setTacArr(tacstringarr);
    }
}
