/*
 * Groups twelve string values with the list of Machine_03_15_detail rows that belong under them.
 * Values are set through the constructor and changed afterwards through plain getters and setters,
 * with no conversion or checks. The names t01001, t01003 and t01020 to t01023 also appear as
 * fields of each detail row. Nothing in either class keeps those copies in step, so each copy
 * changes only through its own setter.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import java.util.List;

public class Machine_03_15_list {

	public Machine_03_15_list(String t01000, String t01001, String t01003,
			String t01009, String t01013, String t01014, String t01015,
			String t01016, String t01020, String t01021, String t01022,
			String t01023, List<Machine_03_15_detail> detail) {
		super();
		this.t01000 = t01000;
		this.t01001 = t01001;
		this.t01003 = t01003;
		this.t01009 = t01009;
		this.t01013 = t01013;
		this.t01014 = t01014;
		this.t01015 = t01015;
		this.t01016 = t01016;
		this.t01020 = t01020;
		this.t01021 = t01021;
		this.t01022 = t01022;
		this.t01023 = t01023;
		// Stores the caller's list reference itself, not a copy, and accepts null. Adding to or
		// removing from the caller's list later changes what getDetail returns.
		this.detail = detail;
	}
	private String t01000;
	private String t01001;
	private String t01003;
	private String t01009;
	private String t01013;
	private String t01014;
	private String t01015;
	private String t01016;
	private String t01020;
	private String t01021;
	private String t01022;
	private String t01023;
	private List<Machine_03_15_detail> detail;
	public String getT01000() {
		return t01000;
	}
	public void setT01000(String t01000) {
		this.t01000 = t01000;
	}
	public String getT01001() {
		return t01001;
	}
	public void setT01001(String t01001) {
		this.t01001 = t01001;
	}
	public String getT01003() {
		return t01003;
	}
	public void setT01003(String t01003) {
		this.t01003 = t01003;
	}
	public String getT01009() {
		return t01009;
	}
	public void setT01009(String t01009) {
		this.t01009 = t01009;
	}
	public String getT01013() {
		return t01013;
	}
	public void setT01013(String t01013) {
		this.t01013 = t01013;
	}
	public String getT01014() {
		return t01014;
	}
	public void setT01014(String t01014) {
		this.t01014 = t01014;
	}
	public String getT01015() {
		return t01015;
	}
	public void setT01015(String t01015) {
		this.t01015 = t01015;
	}
	public String getT01016() {
		return t01016;
	}
	public void setT01016(String t01016) {
		this.t01016 = t01016;
	}
	public String getT01020() {
		return t01020;
	}
	public void setT01020(String t01020) {
		this.t01020 = t01020;
	}
	public String getT01021() {
		return t01021;
	}
	public void setT01021(String t01021) {
		this.t01021 = t01021;
	}
	public String getT01022() {
		return t01022;
	}
	public void setT01022(String t01022) {
		this.t01022 = t01022;
	}
	public String getT01023() {
		return t01023;
	}
	public void setT01023(String t01023) {
		this.t01023 = t01023;
	}
	/**
	 * Returns the same list object held in the field, so edits made through the result change this
	 * instance's rows.
	 */
	public List<Machine_03_15_detail> getDetail() {
		return detail;
	}
	public void setDetail(List<Machine_03_15_detail> detail) {
		this.detail = detail;
	}

}
