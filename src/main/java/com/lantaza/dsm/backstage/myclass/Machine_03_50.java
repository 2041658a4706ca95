/*
 * Holds ten String columns describing one process step, set by a positional constructor and read
 * or replaced one at a time through accessors that store values unchanged; the class is not
 * Serializable.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_50 {


	public  String getT03000() {
		return t03000;
	}


	public  void setT03000(String t03000) {
		this.t03000 = t03000;
	}


	public  String getT03001() {
		return t03001;
	}


	public  void setT03001(String t03001) {
		this.t03001 = t03001;
	}


	public  String getT03002() {
		return t03002;
	}


	public  void setT03002(String t03002) {
		this.t03002 = t03002;
	}


	public  String getT03003() {
		return t03003;
	}


	public  void setT03003(String t03003) {
		this.t03003 = t03003;
	}


	/**
	 * t03004 is kept as text although its field comment marks it as a work count, so summing it
	 * over several steps needs a parse that throws on null or non-numeric values.
	 */
	public  String getT03004() {
		return t03004;
	}


	public  void setT03004(String t03004) {
		this.t03004 = t03004;
	}


	public  String getT03005() {
		return t03005;
	}


	public  void setT03005(String t03005) {
		this.t03005 = t03005;
	}


	public  String getT03006() {
		return t03006;
	}


	public  void setT03006(String t03006) {
		this.t03006 = t03006;
	}


	public  String getT03007() {
		return t03007;
	}


	public  void setT03007(String t03007) {
		this.t03007 = t03007;
	}


	public  String getT21001() {
		return t21001;
	}


	public  void setT21001(String t21001) {
		this.t21001 = t21001;
	}


	public  String getT03008() {
		return t03008;
	}


	public  void setT03008(String t03008) {
		this.t03008 = t03008;
	}


	/**
	 * Parameter order does not follow the numeric names: t21001 sits between t03007 and t03008,
	 * matching the field declarations. A caller that lists the t03 columns in sequence would
	 * therefore shift the last two.
	 */
	public Machine_03_50(String t03000, String t03001, String t03002,
			String t03003, String t03004, String t03005, String t03006,
			String t03007, String t21001, String t03008) {
		super();
		this.t03000 = t03000;
		this.t03001 = t03001;
		this.t03002 = t03002;
		this.t03003 = t03003;
		this.t03004 = t03004;
		this.t03005 = t03005;
		this.t03006 = t03006;
		this.t03007 = t03007;
		this.t21001 = t21001;
		this.t03008 = t03008;
	}


	/*01工序分解ID*/
	private  String t03000;
	/*02工序区分编码*/
	private  String t03001;
	/*03工序类别编码*/
	private  String t03002;
	/*04工序内容*/
	private  String t03003;
	/*05工数*/
	private  String t03004;
	/*06所用机种*/
	private  String t03005;
	/*07所用装置*/
	private  String t03006;
	/*08补充说明*/
	private  String t03007;
	/*09完了区间*/
	private  String t21001;
	/*10修理区间*/
	private  String t03008;
}
