/*
 * Holds twenty-six string values, t22000 to t22025, taken from the constructor's arguments and
 * then read or replaced one at a time through matching getters and setters. The constructor is the
 * only place with logic: before storing, it turns the exact text "null" into "--" for four fields.
 * The setters do no such replacement, so setting t22006, t22008, t22010 or t22012 to "null" later
 * stores "null".
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_25
{
	/**
	 * Every field is a String with its own getter and setter, and no method reads two fields
	 * together.
	 */
	private String t22000;
	private String t22001;
	private String t22002;
	private String t22003;
	private String t22004;
	private String t22005;
	private String t22006;
	private String t22007;
	private String t22008;
	private String t22009;
	private String t22010;
	private String t22011;
	private String t22012;
	private String t22013;
	private String t22014;
	private String t22015;
	private String t22016;
	private String t22017;
	private String t22018;
	private String t22019;
	private String t22020;
	private String t22021;
	private String t22022;
	private String t22023;
	private String t22024;
	private String t22025;
	
	
	
	/**
	 * All values are kept as strings, and nothing here parses or totals them.
	 */
	public Machine_03_25(String t22000, String t22001, String t22002, String t22003, String t22004, String t22005, String t22006, String t22007, String t22008, String t22009, String t22010, 
			String t22011, String t22012, String t22013, String t22014, String t22015, String t22016, String t22017, String t22018, String t22019, String t22020, String t22021, 
			String t22022, String t22023, String t22024, String t22025)
	{
		// Only t22006, t22008, t22010 and t22012 have the literal text "null" replaced by "--",
		// and the other fields keep it. The comparison is case-sensitive, so "NULL" passes
		// through, and a real null in any of these four throws NullPointerException here.
		if(t22006.equals("null")){
			t22006="--";
		}
		if(t22008.equals("null")){
			t22008="--";
		}
		if(t22010.equals("null")){
			t22010="--";
		}
		if(t22012.equals("null")){
			t22012="--";
		}
		// The four parameters are replaced before assignment, so the fields receive "--" while the
		// caller's own variables are unchanged. For example, t22006 "null" and t22007 "null" store
		// "--" and "null".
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

	/**
	 * Getters return the stored string as is. For t22006, t22008, t22010 and t22012 this is "--"
	 * when the constructor was given "null".
	 */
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
	/**
	 * Stores the value as given; this field never had the "null" replacement.
	 */
	public void setT22004(String t22004)
	{
		
		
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
	 * Unlike the constructor, this stores "null" unchanged, so getT22006 can then return "null"
	 * rather than "--".
	 */
	public void setT22006(String t22006) {
		this.t22006 = t22006;
	}

	public String getT22007() {
		return t22007;
	}
	public void setT22007(String t22007)
	{
		
		this.t22007 = t22007;
	}

	public String getT22008() {
		return t22008;
	}
	/**
	 * Same as setT22006: no "null" to "--" change, so "null" is kept.
	 */
	public void setT22008(String t22008) {
		this.t22008 = t22008;
	}
	
	public String getT22009() {
		return t22009;
	}
	public void setT22009(String t22009)
	{
		
		this.t22009 = t22009;
	}

	public String getT22010() {
		return t22010;
	}
	/**
	 * Same as setT22006: no "null" to "--" change, so "null" is kept.
	 */
	public void setT22010(String t22010) {
		this.t22010 = t22010;
	}
	
	public String getT22011() {
		return t22011;
	}
	public void setT22011(String t22011)
	{
		
		this.t22011 = t22011;
	}
	public String getT22012() {
		return t22012;
	}
	/**
	 * Same as setT22006: no "null" to "--" change, so "null" is kept.
	 */
	public void setT22012(String t22012) {
		this.t22012 = t22012;
	}
	public String getT22013() {
		return t22013;
	}
	public void setT22013(String t22013)
	{
		
		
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
	/**
	 * t22023 to t22025 are handled like the other fields, with no replacement in the constructor
	 * or here.
	 */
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
