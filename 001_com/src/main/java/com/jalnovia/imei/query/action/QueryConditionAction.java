/*
 * Forwards straight to the "queryCondition" view without reading the form or request;
 * RefreshConditionAction reaches the same view after rebuilding the cached condition lists.
 */
package com.jalnovia.imei.query.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class QueryConditionAction extends Action {

    public ActionForward execute(ActionMapping Mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse httpServletResponse) {
        return Mapping.findForward("queryCondition");
    }
    
}
