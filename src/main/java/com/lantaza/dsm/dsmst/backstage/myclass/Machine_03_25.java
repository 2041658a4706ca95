/*
 * Holds one record of twenty-six string values, t22000 through t22025, which the field comments
 * tie to a leasing unit, its lessee, rent, status and usage. Before storing anything, the
 * constructor swaps the literal text "null" for "--" in four fields, so those fields show a dash
 * instead of the word null. All other fields, and every later setter call, store values exactly as
 * given. Getters and setters are otherwise plain, and nothing is derived.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

public class Machine_03_25 {
	private String t22000;//租赁单元编码
	private String t22001;//租赁单元名称
	private String t22002;//承租方编码
	private String t22003;//承租方名称
	private String t22004;//所属客户和供应商
	private String t22005;//所属维护单位
	private String t22006;//项目使用方
	private String t22007;//项目使用方联系人
	private String t22008;//使用地址
	private String t22009;//租赁开始时间
	private String t22010;//剩余天数
	private String t22011;//运行状态
	private String t22012;//租金标准
	private String t22013;//当前租赁租金
	private String t22014;//累计租金
	private String t22015;//通信状态
	private String t22016;//使用部位编码
	private String t22017;//智能单元编码
	private String t22018;//最后联网时间
	private String t22019;//是否逾期
	private String t22020;//当日使用时长（时/天）
	private String t22021;//当月运行时长（时）
	private String t22022;//所属区域编码
	private String t22023;//所属区域名称
	private String t22024;//达成率
	private String t22025;//客户类型

	/**
	 * The twenty-six parameters are positional Strings in field order. A misplaced argument
	 * compiles and fills the wrong field, and at the four checked positions it also changes which
	 * value gets the dash.
	 */
	public Machine_03_25(String t22000, String t22001, String t22002,
						 String t22003, String t22004, String t22005, String t22006,
						 String t22007, String t22008, String t22009, String t22010,
						 String t22011, String t22012, String t22013, String t22014,
						 String t22015, String t22016, String t22017, String t22018,
						 String t22019, String t22020, String t22021, String t22022,
						 String t22023, String t22024, String t22025) {
		// Only t22006, t22008, t22010 and t22012 get the placeholder; t22007, t22009 and the other
		// fields keep a "null" string as is.
		super();
		// The check compares text, not references. An argument of "null" becomes "--", while
		// "NULL" or " null" stays unchanged because String.equals is case- and space-sensitive.
		// Since equals is called on the argument itself, these four parameters must not be Java
		// null, or construction throws NullPointerException.
		if(t22006.equals("null")) {
			t22006="--";
		}
		if(t22008.equals("null")) {
			t22008="--";
		}
		if(t22010.equals("null")) {
			t22010="--";
		}
		if(t22012.equals("null")) {
			t22012="--";
		}
		// Assignment happens after the substitutions, so the fields hold the replaced parameter
		// values. Moving these assignments above the checks would store the raw "null" text.
		this.t22000 = t22000;
		this.t22001 = t22001;
		this.t22002 = t22002;
		this.t22003 = t22003;
		this.t22004 = t22004;
		this.t22005 = t22005;
		this.t22006 = t22006;
		this.t22007 = t22007;
		this.t22008 = t22008;
		this.t22009 = t22009;
		this.t22010 = t22010;
		this.t22011 = t22011;
		this.t22012 = t22012;
		this.t22013 = t22013;
		this.t22014 = t22014;
		this.t22015 = t22015;
		this.t22016 = t22016;
		this.t22017 = t22017;
		this.t22018 = t22018;
		this.t22019 = t22019;
		this.t22020 = t22020;
		this.t22021 = t22021;
		this.t22022 = t22022;
		this.t22023 = t22023;
		this.t22024 = t22024;
		this.t22025 = t22025;
	}
	public String getT22000() {
		return t22000;
	}
	public void setT22000(String t22000) {
		this.t22000 = t22000;
	}
	public String getT22001() {
		return t22001;
	}
	public void setT22001(String t22001) {
		this.t22001 = t22001;
	}
	public String getT22002() {
		return t22002;
	}
	public void setT22002(String t22002) {
		this.t22002 = t22002;
	}
	public String getT22003() {
		return t22003;
	}
	public void setT22003(String t22003) {
		this.t22003 = t22003;
	}
	public String getT22004() {
		return t22004;
	}
	public void setT22004(String t22004) {
		this.t22004 = t22004;
	}
	public String getT22005() {
		return t22005;
	}
	public void setT22005(String t22005) {
		this.t22005 = t22005;
	}
	public String getT22006() {
		return t22006;
	}
	/**
	 * Setters do not repeat the constructor's substitution, so setT22006("null") stores the word
	 * null and the getter returns it.
	 */
	public void setT22006(String t22006) {
		this.t22006 = t22006;
	}
	public String getT22007() {
		return t22007;
	}
	public void setT22007(String t22007) {
		this.t22007 = t22007;
	}
	public String getT22008() {
		return t22008;
	}
	/**
	 * The same holds for t22008: the dash placeholder is applied only at construction.
	 */
	public void setT22008(String t22008) {
		this.t22008 = t22008;
	}
	public String getT22009() {
		return t22009;
	}
	public void setT22009(String t22009) {
		this.t22009 = t22009;
	}
	public String getT22010() {
		return t22010;
	}
	/**
	 * Likewise, t22010 here and t22012 below accept "null" text unchanged.
	 */
	public void setT22010(String t22010) {
		this.t22010 = t22010;
	}
	public String getT22011() {
		return t22011;
	}
	public void setT22011(String t22011) {
		this.t22011 = t22011;
	}
	public String getT22012() {
		return t22012;
	}
	public void setT22012(String t22012) {
		this.t22012 = t22012;
	}
	public String getT22013() {
		return t22013;
	}
	public void setT22013(String t22013) {
		this.t22013 = t22013;
	}
	public String getT22014() {
		return t22014;
	}
	public void setT22014(String t22014) {
		this.t22014 = t22014;
	}
	public String getT22015() {
		return t22015;
	}
	public void setT22015(String t22015) {
		this.t22015 = t22015;
	}
	public String getT22016() {
		return t22016;
	}
	public void setT22016(String t22016) {
		this.t22016 = t22016;
	}
	public String getT22017() {
		return t22017;
	}
	public void setT22017(String t22017) {
		this.t22017 = t22017;
	}
	public String getT22018() {
		return t22018;
	}
	public void setT22018(String t22018) {
		this.t22018 = t22018;
	}
	public String getT22019() {
		return t22019;
	}
	public void setT22019(String t22019) {
		this.t22019 = t22019;
	}
	public String getT22020() {
		return t22020;
	}
	public void setT22020(String t22020) {
		this.t22020 = t22020;
	}
	public String getT22021() {
		return t22021;
	}
	public void setT22021(String t22021) {
		this.t22021 = t22021;
	}
	public String getT22022() {
		return t22022;
	}
	public void setT22022(String t22022) {
		this.t22022 = t22022;
	}
	public String getT22023() {
		return t22023;
	}
	public void setT22023(String t22023) {
		this.t22023 = t22023;
	}
	public String getT22024() {
		return t22024;
	}
	public void setT22024(String t22024) {
		this.t22024 = t22024;
	}
	public String getT22025() {
		return t22025;
	}
	public void setT22025(String t22025) {
		this.t22025 = t22025;
	}

}
