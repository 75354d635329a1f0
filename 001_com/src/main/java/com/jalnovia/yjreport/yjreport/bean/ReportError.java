/*
 * Collects error messages in insertion order in a raw list; addError appends, getError(i) reads by
 * index and throws IndexOutOfBoundsException outside 0 to size()-1, and setErrorList swaps the
 * whole list.
 */
package com.jalnovia.yjreport.yjreport.bean;

import java.util.ArrayList;

public class ReportError {
    
    private ArrayList errorList = new ArrayList();

    public ReportError() {
    }

    public ArrayList getErrorList() {
        return errorList;
    }

    public void setErrorList(ArrayList errorList) {
        this.errorList = errorList;
    }

    public void addError(String errorMessage) {
        errorList.add(errorMessage);
    }
    
    public Object getError(int i) {
        return getErrorList().get(i);
    }
    
    public int size() {
        return errorList.size();
    }

}
