/*
 * Holds six string values, t25000 to t25005, stored by the constructor and then read or replaced
 * one at a time through matching getters and setters, with no checks, conversion or links between
 * fields.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_26 {

	/**
	 * Each field may hold null or any text, because neither the constructor nor the setters
	 * inspect it.
	 */
	private String t25000;
	private String t25001;
	private String t25002;
	private String t25003;
	private String t25004;
	private String t25005;
	
	
	/**
	 * All six arguments are stored as given, in the fields of their names, with no null or format
	 * checks.
	 */
	public Machine_03_26(String t25000, String t25001, String t25002, String t25003, String t25004, String t25005)
	{
			
		
		this.t25000 = t25000;
		this.t25001 = t25001;
		this.t25002 = t25002;
		this.t25003 = t25003;
		this.t25004 = t25004;
		this.t25005 = t25005;
	}

	public String getT25000() {
		return t25000;
	}
	public void setT25000(String t25000) {
		this.t25000 = t25000;
	}
	public String getT25001() {
		return t25001;
	}
	public void setT25001(String t25001) {
		this.t25001 = t25001;
	}	
	public String getT25002() {
		return t25002;
	}
	public void setT25002(String t25002) {
		this.t25002 = t25002;
	}
	public String getT25003() {
		return t25003;
	}
	public void setT25003(String t25003) {
		this.t25003 = t25003;
	}
	public String getT25004() {
		return t25004;
	}
	/**
	 * Like the other setters, this overwrites the constructor's value with no check.
	 */
	public void setT25004(String t25004)
	{
		
		this.t25004 = t25004;
	}	
	public String getT25005() {
		return t25005;
	}
	public void setT25005(String t25005) {
		this.t25005 = t25005;
	}


		
			
	
	
}
