/*
 * A bare data holder for a tid, a name and a cdate stored as text.
 */
package com.belvavo.db.model;

public class CurdTest {

	private int tid;
	
	private String name;
	
	private String cdate;

}
