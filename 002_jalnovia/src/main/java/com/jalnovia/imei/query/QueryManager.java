/*
 * Shared entry point that passes terminal queries to QueryDB.getInstance() and adjusts the form
 * around them. Both QueryDetail overloads first let the database fill the form, then fetch its TAC
 * list; one returns the list, the other writes it back into the form. QueryTerminalList rewrites
 * the device-type filter before it counts rows and fetches the page.
 */
package com.jalnovia.imei.query;

import com.jalnovia.imei.query.form.TerminalPropForm;

import java.util.ArrayList;
import java.util.List;

public class QueryManager {

    private static QueryManager manager = new QueryManager();

    public void QueryDetail(TerminalPropForm form, String action) throws Exception {
        QueryDB db = QueryDB.getInstance();
        db.QueryDetail(form);
            ArrayList list = (ArrayList) db.QueryTacList(form);

            String[] tacstringarr = new String[list.size()];
            String tacstring = "";
            for (int i = 0; i < list.size(); i++) {
                tacstringarr[i] = (String) list.get(i);
                // Each value gets a trailing comma: ["a", "b"] yields "a,b,", and an empty list
                // yields "" and a zero-length array.
                tacstring += (String) list.get(i)+",";

            }
            form.setTac(tacstring);

            form.setTacArr(tacstringarr);

    }

    public List QueryDetail(TerminalPropForm form) throws Exception {
        QueryDB db = QueryDB.getInstance();
        db.QueryDetail(form);
        return db.QueryTacList(form);
    }

    public List QueryTerminalList(TerminalPropForm form) throws Exception {
        QueryDB db = QueryDB.getInstance();

        if (form.getQueryType().equals("queryTypeBrandOrDevice")) {
            String terminal_id = form.getDeviceType();
            if (!terminal_id.equals("ffffffffffffffff")) {
                if (terminal_id.indexOf("##") > -1) {
                    // Splits a combined value: the last 16 characters become the terminal ID and
                    // everything before the last 18 becomes the device type, so
                    // "Model##ABCDEFGHIJKLMNOP" gives "Model" and "ABCDEFGHIJKLMNOP".
                    form.setDeviceType(terminal_id.substring(0, terminal_id.length() - 18));
                    form.setTerminalID(terminal_id.substring(
                            terminal_id.length() - 16, terminal_id.length()));
                }
            } else {
                form.setDeviceType("");
            }

        }
        db.setTotalRow(form);
        return db.QueryTerminalList(form);
    }

    /**
     * 得到<code>QueryManager</code>的一个实例的引用
     *
     * @return <code>QueryManager</code>
     */
    public static QueryManager getInstance() {
        if (manager == null) {
            manager = new QueryManager();
        }
        return manager;
    }
}
