/*
 * Carries a single listIndex string, with a getter and setter, on top of ImeiActionForm.
 */
package com.jalnovia.imei.query.form;

import com.jalnovia.imei.form.ImeiActionForm;

public class QueryTaclistForm extends ImeiActionForm {
	
	private String listIndex;
	
	public String getListIndex() {
		return listIndex;
	}
	
	public void setListIndex(String listIndex) {
		this.listIndex = listIndex;
	}
	
}
