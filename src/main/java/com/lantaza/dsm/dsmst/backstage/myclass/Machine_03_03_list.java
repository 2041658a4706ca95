/*
 * Keeps one parent record as thirty-two strings, t05000 to t05031, plus a list of
 * Machine_03_03_detail rows, with a plain getter and setter for each. The constructor assigns
 * every argument to its field in order and does nothing else. It has no null checks and no
 * "null"-text replacement, unlike Machine_03_02_list, so each getter returns exactly what was
 * passed in or last set. The detail rows arrive already built, with their own t06006 and t06020
 * conversion done when each row was constructed. The list itself is shared with the caller by
 * reference.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import java.util.List;

//点検履歴画面
public class Machine_03_03_list {

	//シート1
	private String t05000;
	private String t05001;
	private String t05002;
	private String t05003;
	private String t05004;
	private String t05005;
	private String t05006;
	private String t05007;
	private String t05008;
	private String t05009;
	private String t05010;
	private String t05011;
	private String t05012;
	private String t05013;
	private String t05014;
	private String t05015;
	private String t05016;
	private String t05017;
	private String t05018;
	private String t05019;
	private String t05020;
	private String t05021;
	private String t05022;
	private String t05023;
	private String t05024;
	private String t05025;
	private String t05026;
	private String t05027;
	private String t05028;
	private String t05029;
	private String t05030;
	private String t05031;
	/**
	 * Rows of Machine_03_03_detail belonging to this record. The list may be null, since neither
	 * the constructor nor setDetail checks it.
	 */
	private List<Machine_03_03_detail> detail;
	
	/**
	 * Takes thirty-two positional String arguments and then the list. Because all the strings
	 * share one type, a caller that shifts the order by one still compiles and fills every later
	 * field with the wrong value.
	 */
	public Machine_03_03_list(String t05000, String t05001, String t05002, String t05003, String t05004, String t05005, String t05006, String t05007,
							String t05008, String t05009, String t05010, String t05011, String t05012, String t05013, 
							String t05014, String t05015, String t05016, String t05017, String t05018, String t05019, 
							String t05020, String t05021, String t05022, String t05023, String t05024, String t05025, 
							String t05026, String t05027, String t05028, String t05029, String t05030, String t05031, List<Machine_03_03_detail> detail) {
		super();
		
		this.t05000=t05000;
		this.t05001=t05001;
		this.t05002=t05002;
		this.t05003=t05003;
		this.t05004=t05004;
		this.t05005=t05005;
		this.t05006=t05006;
		this.t05007=t05007;
		this.t05008=t05008;
		this.t05009=t05009;
		this.t05010=t05010;
		this.t05011=t05011;
		this.t05012=t05012;
		this.t05013=t05013;
		this.t05014=t05014;
		this.t05015=t05015;
		this.t05016=t05016;
		this.t05017=t05017;
		this.t05018=t05018;
		this.t05019=t05019;
		this.t05020=t05020;
		this.t05021=t05021;
		this.t05022=t05022;
		this.t05023=t05023;
		this.t05024=t05024;
		this.t05025=t05025;
		this.t05026=t05026;
		this.t05027=t05027;
		this.t05028=t05028;
		this.t05029=t05029;
		this.t05030=t05030;
		this.t05031=t05031;
		// The list is kept by reference, not copied. Rows the caller adds or removes afterwards
		// therefore show through getDetail, and changes made through getDetail reach the caller's
		// list.
		this.detail=detail;
	}

	/**
	 * Returns the stored value unchanged. It may be null or the text "null", since this class
	 * replaces neither.
	 */
	public String getT05000() {
		return t05000;
	}

	/**
	 * Overwrites the field directly with no check or conversion, as every setter in this class
	 * does.
	 */
	public void setT05000(String t05000) {
		this.t05000 = t05000;
	}

	public String getT05001() {
		return t05001;
	}

	public void setT05001(String t05001) {
		this.t05001 = t05001;
	}

	public String getT05002() {
		return t05002;
	}

	public void setT05002(String t05002) {
		this.t05002 = t05002;
	}

	public String getT05003() {
		return t05003;
	}

	public void setT05003(String t05003) {
		this.t05003 = t05003;
	}

	public String getT05004() {
		return t05004;
	}

	public void setT05004(String t05004) {
		this.t05004 = t05004;
	}

	public String getT05005() {
		return t05005;
	}

	public void setT05005(String t05005) {
		this.t05005 = t05005;
	}

	public String getT05006() {
		return t05006;
	}

	public void setT05006(String t05006) {
		this.t05006 = t05006;
	}

	public String getT05007() {
		return t05007;
	}

	public void setT05007(String t05007) {
		this.t05007 = t05007;
	}

	public String getT05008() {
		return t05008;
	}

	public void setT05008(String t05008) {
		this.t05008 = t05008;
	}

	public String getT05009() {
		return t05009;
	}

	public void setT05009(String t05009) {
		this.t05009 = t05009;
	}

	public String getT05010() {
		return t05010;
	}

	public void setT05010(String t05010) {
		this.t05010 = t05010;
	}

	public String getT05011() {
		return t05011;
	}

	public void setT05011(String t05011) {
		this.t05011 = t05011;
	}

	public String getT05012() {
		return t05012;
	}

	public void setT05012(String t05012) {
		this.t05012 = t05012;
	}

	public String getT05013() {
		return t05013;
	}

	public void setT05013(String t05013) {
		this.t05013 = t05013;
	}

	public String getT05014() {
		return t05014;
	}

	public void setT05014(String t05014) {
		this.t05014 = t05014;
	}

	public String getT05015() {
		return t05015;
	}

	public void setT05015(String t05015) {
		this.t05015 = t05015;
	}

	/**
	 * Returns the seventeenth constructor argument unless setT05016 has replaced it.
	 */
	public String getT05016() {
		return t05016;
	}

	public void setT05016(String t05016) {
		this.t05016 = t05016;
	}

	public String getT05017() {
		return t05017;
	}

	public void setT05017(String t05017) {
		this.t05017 = t05017;
	}

	public String getT05018() {
		return t05018;
	}

	public void setT05018(String t05018) {
		this.t05018 = t05018;
	}

	public String getT05019() {
		return t05019;
	}

	public void setT05019(String t05019) {
		this.t05019 = t05019;
	}

	public String getT05020() {
		return t05020;
	}

	public void setT05020(String t05020) {
		this.t05020 = t05020;
	}

	public String getT05021() {
		return t05021;
	}

	public void setT05021(String t05021) {
		this.t05021 = t05021;
	}

	public String getT05022() {
		return t05022;
	}

	public void setT05022(String t05022) {
		this.t05022 = t05022;
	}

	public String getT05023() {
		return t05023;
	}

	public void setT05023(String t05023) {
		this.t05023 = t05023;
	}

	public String getT05024() {
		return t05024;
	}

	public void setT05024(String t05024) {
		this.t05024 = t05024;
	}

	public String getT05025() {
		return t05025;
	}

	public void setT05025(String t05025) {
		this.t05025 = t05025;
	}

	public String getT05026() {
		return t05026;
	}

	public void setT05026(String t05026) {
		this.t05026 = t05026;
	}

	public String getT05027() {
		return t05027;
	}

	/**
	 * A value set here is stored as is, so a later getT05027 returns it exactly, including null.
	 */
	public void setT05027(String t05027) {
		this.t05027 = t05027;
	}

	public String getT05028() {
		return t05028;
	}

	public void setT05028(String t05028) {
		this.t05028 = t05028;
	}

	public String getT05029() {
		return t05029;
	}

	public void setT05029(String t05029) {
		this.t05029 = t05029;
	}

	public String getT05030() {
		return t05030;
	}

	public void setT05030(String t05030) {
		this.t05030 = t05030;
	}

	/**
	 * Returns the thirty-second constructor argument, the last string before the detail list,
	 * unless setT05031 has replaced it.
	 */
	public String getT05031() {
		return t05031;
	}

	public void setT05031(String t05031) {
		this.t05031 = t05031;
	}

	/**
	 * Returns the held list object itself, so changes made through it alter this record's rows.
	 */
	public List<Machine_03_03_detail> getDetail() {
		return detail;
	}

	/**
	 * Replaces the list reference. Null is accepted and later returned by getDetail.
	 */
	public void setDetail(List<Machine_03_03_detail> detail) {
		this.detail = detail;
	}

}
