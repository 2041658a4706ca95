/*
 * Keeps one record as nineteen strings, t09000 to t09018, plus a list of Machine_03_02_detail
 * rows, all filled by one constructor and read or changed through plain getters and setters. The
 * constructor first stores every argument. It then replaces each of the nineteen strings whose
 * text is exactly "null" with an empty string, so fields read right after construction never hold
 * that literal. The setters write straight to the fields with no such replacement, so the cleanup
 * covers only values given at construction. The detail list is stored as passed and is never
 * checked.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import java.util.List;

//シンプル車歴画面_B01
public class Machine_03_02_list {
	
	//シート1
	private String t09000;    //期間
	private String t09001;    //修理区分
	private String t09002;    //不具合
	private String t09003;    //直し方
	private String t09004;    //部品番号
	private String t09005;    //部品名称
	private String t09006;    //個数
	
	//シート2
	private String t09007;    //入庫日
	private String t09008;    //整備工場
	private String t09009;    //メーカー
	private String t09010;    //大分類
	private String t09011;    //中分類
	private String t09012;    //小分類
	private String t09013;    //伝票番号
	private String t09014;    //出庫日
	private String t09015;    //修理区分
	private String t09016;    //部品代
	private String t09017;    //作業代
	private String t09018;    //請求合計
	
	/**
	 * Child rows of this record. The constructor stores this list reference as given, with no null
	 * check and no copy, so it may be null and is shared with the caller.
	 */
	private List<Machine_03_02_detail> detail;

	//文字列 "null" は空文字に置き換える
	public Machine_03_02_list(String t09000, String t09001, String t09002, String t09003, String t09004, String t09005,
			String t09006, String t09007, String t09008, String t09009, String t09010, String t09011, String t09012, String t09013,
			String t09014, String t09015, String t09016, String t09017, String t09018, List<Machine_03_02_detail> detail) {
		super();
		this.t09000							= t09000;
		this.t09001							= t09001;
		this.t09002							= t09002;
		this.t09003							= t09003;
		this.t09004							= t09004;
		this.t09005							= t09005;
		this.t09006							= t09006;
		this.t09007							= t09007;
		this.t09008							= t09008;
		this.t09009							= t09009;
		this.t09010							= t09010;
		this.t09011							= t09011;
		this.t09012							= t09012;
		this.t09013							= t09013;
		this.t09014							= t09014;
		this.t09015							= t09015;
		this.t09016							= t09016;
		this.t09017							= t09017;
		this.t09018							= t09018;
		// Assigning every field before the checks below means each check reads the stored field.
		// The list is left out of the "null" replacement.
		this.detail							= detail;

		// This is an exact, case-sensitive match on the whole text: "null" becomes "", while
		// "NULL" or " null" stay as they are. Every one of the nineteen string arguments must be a
		// non-null reference, because equals is called on it; a Java null here throws
		// NullPointerException and no object is built.
		if(this.t09000.equals("null")){ this.t09000		= ""; }
		if(this.t09001.equals("null")){ this.t09001		= ""; }
		if(this.t09002.equals("null")){ this.t09002		= ""; }
		if(this.t09003.equals("null")){ this.t09003		= ""; }
		if(this.t09004.equals("null")){ this.t09004		= ""; }
		if(this.t09005.equals("null")){ this.t09005		= ""; }
		if(this.t09006.equals("null")){ this.t09006		= ""; }
		if(this.t09007.equals("null")){ this.t09007		= ""; }
		if(this.t09008.equals("null")){ this.t09008		= ""; }
		if(this.t09009.equals("null")){ this.t09009		= ""; }
		if(this.t09010.equals("null")){ this.t09010		= ""; }
		if(this.t09011.equals("null")){ this.t09011		= ""; }
		if(this.t09012.equals("null")){ this.t09012		= ""; }
		if(this.t09013.equals("null")){ this.t09013		= ""; }
		if(this.t09014.equals("null")){ this.t09014		= ""; }
		if(this.t09015.equals("null")){ this.t09015		= ""; }
		if(this.t09016.equals("null")){ this.t09016		= ""; }
		if(this.t09017.equals("null")){ this.t09017		= ""; }
		// This is the last of the nineteen checks. After it, no string field holds "null" unless a
		// setter puts it back later.
		if(this.t09018.equals("null")){ this.t09018		= ""; }
	}
	
	/**
	 * Returns "" if the constructor received "null"; otherwise returns the text passed in or last
	 * set.
	 */
	public String getT09000() {
		return t09000;
	}
	
	/**
	 * Stores the value as given. Unlike the constructor it does not turn "null" into "", so
	 * setT09000("null") makes getT09000 return "null".
	 */
	public void setT09000(String t09000) {
		this.t09000 = t09000;
	}
	
	public String getT09001() {
		return t09001;
	}
	
	public void setT09001(String t09001) {
		this.t09001 = t09001;
	}
	
	public String getT09002() {
		return t09002;
	}
	
	public void setT09002(String t09002) {
		this.t09002 = t09002;
	}
	
	public String getT09003() {
		return t09003;
	}
	
	public void setT09003(String t09003) {
		this.t09003 = t09003;
	}
	
	public String getT09004() {
		return t09004;
	}
	
	public void setT09004(String t09004) {
		this.t09004 = t09004;
	}
	
	public String getT09005() {
		return t09005;
	}
	
	public void setT09005(String t09005) {
		this.t09005 = t09005;
	}
	
	public String getT09006() {
		return t09006;
	}
	
	public void setT09006(String t09006) {
		this.t09006 = t09006;
	}
	
	public String getT09007() {
		return t09007;
	}
	
	public void setT09007(String t09007) {
		this.t09007 = t09007;
	}
	
	public String getT09008() {
		return t09008;
	}
	
	public void setT09008(String t09008) {
		this.t09008 = t09008;
	}
	
	public String getT09009() {
		return t09009;
	}
	
	public void setT09009(String t09009) {
		this.t09009 = t09009;
	}
	
	public String getT09010() {
		return t09010;
	}
	
	public void setT09010(String t09010) {
		this.t09010 = t09010;
	}
	
	public String getT09011() {
		return t09011;
	}
	
	public void setT09011(String t09011) {
		this.t09011 = t09011;
	}
	
	public String getT09012() {
		return t09012;
	}
	
	public void setT09012(String t09012) {
		this.t09012 = t09012;
	}
	
	public String getT09013() {
		return t09013;
	}
	
	public void setT09013(String t09013) {
		this.t09013 = t09013;
	}
	
	public String getT09014() {
		return t09014;
	}
	
	public void setT09014(String t09014) {
		this.t09014 = t09014;
	}
	
	public String getT09015() {
		return t09015;
	}
	
	public void setT09015(String t09015) {
		this.t09015 = t09015;
	}
	
	public String getT09016() {
		return t09016;
	}
	
	public void setT09016(String t09016) {
		this.t09016 = t09016;
	}
	
	public String getT09017() {
		return t09017;
	}

	public void setT09017(String t09017) {
		this.t09017 = t09017;
	}
	
	public String getT09018() {
		return t09018;
	}
	
	/**
	 * Like every setter here, this skips the "null" replacement the constructor applies.
	 */
	public void setT09018(String t09018) {
		this.t09018 = t09018;
	}	
	
	/**
	 * Returns the list object held in the field, not a copy, so adding or removing rows through it
	 * changes this record's detail rows.
	 */
	public List<Machine_03_02_detail> getDetail() {
		return detail;
	}

	/**
	 * Replaces the list reference. Null is accepted and later returned by getDetail.
	 */
	public void setDetail(List<Machine_03_02_detail> detail) {
		this.detail = detail;
	}

}
