/*
 * Holds one 03_15 header record as strings together with its Machine_03_15_detail rows. The
 * constructor and setters store every value exactly as passed, including the detail list
 * reference. getDetail hands back that same list, so adding or removing rows through it changes
 * this record. The header fields t01001, t01003 and t01020 to t01023 share names with fields in
 * Machine_03_15_detail, which carries its own copies.
 */
package com.lantaza.dsm.backstage.myclass;

import java.util.List;

public class Machine_03_15_list {
	private String t01000;   	//投产批次id
	private String t01001;      //部件
	private String t01003;	    //工序
	private String t01009;	 	//线
	private String t01013; 		//拍照顺序
	private String t01014; 		//拍照站名
	private String t01015; 		//拍照工位
	private String t01016; 		//拍照专用涂装器
	private String t01020; 		//车型
	private String t01021; 		//涂装时间
	private String t01022; 		//线
	private String t01023; 		//生产状态
	/**
	 * Stays null if the caller passes null; nothing in this class creates an empty list.
	 */
	private List<Machine_03_15_detail> detail;  //明细
	
    
    

	/**
	 * Parameter order follows the field declaration order, with detail last. All other arguments
	 * are Strings stored without conversion, so swapped values compile and are kept silently.
	 */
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
		this.detail = detail;
	}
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
	 * Returns the stored list itself, not a copy.
	 */
	public List<Machine_03_15_detail> getDetail() {
		return detail;
	}
	/**
	 * Replaces the whole list reference; rows in the previous list are no longer reachable from
	 * this record.
	 */
	public void setDetail(List<Machine_03_15_detail> detail) {
		this.detail = detail;
	}
}
