/*
 * Collects error messages in insertion order. getError reads by index and throws
 * IndexOutOfBoundsException outside 0 to size()-1, and setErrorList swaps in a whole new backing
 * list.
 */
package com.jalnovia.yjreport.bean;

import java.util.ArrayList;

public class ReportError {
	private ArrayList errorList = new ArrayList();
	
	public void addError (String errorMessage) {
			errorList.add(errorMessage);	
	}
	
	public Object getError (int i) {
			return getErrorList().get(i);	
	}

	public ArrayList getErrorList () {
			return errorList;	
	}

	public void setErrorList(ArrayList errorList) {
		this.errorList = errorList;
	}
	
	public int size () {
			return errorList.size();	
	}
}
