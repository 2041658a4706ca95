/*
 * Holds one list-level record: thirty-two strings t07000 to t07031, four further strings, the
 * Machine_03_08_detail records that belong to it, and a selection flag. The constructor stores
 * every argument unchanged and sets the flag to false, and the accessors read and replace fields
 * directly. The detail list is kept by reference, so this object and whoever built the list share
 * one list, and a change made through either shows in both.
 */
package com.lantaza.dsm.backstage.myclass;

import java.util.List;

public class Machine_03_08_list {
	/**
	 * Thirty-two header values, t07000 through t07031, each of which can be set on its own after
	 * construction.
	 */
	private String t07000, t07001, t07002, t07003, t07004, t07005, t07006, t07007,
			t07008, t07009, t07010, t07011, t07012, t07013, t07014, t07015, t07016,
			t07017, t07018, t07019, t07020, t07021, t07022, t07023, t07024, t07025,
			t07026, t07027, t07028, t07029, t07030,t07031;
	/**
	 * Four additional values passed after the t07 group, in the order t01001, t21001, t03001,
	 * t28003.
	 */
	private String t01001;
    private String t21001;
    private String t03001;
    private String t28003;
    /**
     * The detail records for this entry; it holds whatever reference the constructor or setDetail
     * received, including null, and no copy is made.
     */
    private List<Machine_03_08_detail> detail;

    /**
     * Selection state kept alongside the data; it is not a constructor argument, so every new
     * instance starts unselected until setSelected(true) is called.
     */
    private boolean Selected;

    /**
     * Thirty-seven parameters: the thirty-two t07 strings in numeric order, then t01001, t21001,
     * t03001 and t28003, and last the detail list. The Strings are matched only by position, so a
     * swapped pair compiles silently.
     */
    public Machine_03_08_list(String t07000, String t07001, String t07002,
			String t07003, String t07004, String t07005, String t07006,
			String t07007, String t07008, String t07009, String t07010,
			String t07011, String t07012, String t07013, String t07014,
			String t07015, String t07016, String t07017, String t07018,
			String t07019, String t07020, String t07021, String t07022,
			String t07023, String t07024, String t07025, String t07026,
			String t07027, String t07028, String t07029, String t07030,
			String t07031
			,String t01001, String t21001
			,String t03001
			,String t28003
			,List<Machine_03_08_detail> detail
	) {
		this.t07000 = t07000;
		this.t07001 = t07001;
		this.t07002 = t07002;
		this.t07003 = t07003;
		this.t07004 = t07004;
		this.t07005 = t07005;
		this.t07006 = t07006;
		this.t07007 = t07007;
		this.t07008 = t07008;
		this.t07009 = t07009;
		this.t07010 = t07010;
		this.t07011 = t07011;
		this.t07012 = t07012;
		this.t07013 = t07013;
		this.t07014 = t07014;
		this.t07015 = t07015;
		this.t07016 = t07016;
		this.t07017 = t07017;
		this.t07018 = t07018;
		this.t07019 = t07019;
		this.t07020 = t07020;
		this.t07021 = t07021;
		this.t07022 = t07022;
		this.t07023 = t07023;
		this.t07024 = t07024;
		this.t07025 = t07025;
		this.t07026 = t07026;
		this.t07027 = t07027;
		this.t07028 = t07028;
		this.t07029 = t07029;
		this.t07030 = t07030;
		this.t07031 = t07031;

		this.t01001 = t01001;
        this.t21001 = t21001;
        this.t03001 = t03001;
        this.t28003 = t28003;
        // Assigns the caller's list itself; adding or removing detail entries in that list
        // afterwards changes what getDetail returns.
        this.detail = detail;

		// An explicit false, the same as the default value of a boolean field.
		Selected = false;
	}

	public String getT07000() {
		return t07000;
	}

	public void setT07000(String t07000) {
		this.t07000 = t07000;
	}

	public String getT07001() {
		return t07001;
	}

	public void setT07001(String t07001) {
		this.t07001 = t07001;
	}

	public String getT07002() {
		return t07002;
	}

	public void setT07002(String t07002) {
		this.t07002 = t07002;
	}

	public String getT07003() {
		return t07003;
	}

	public void setT07003(String t07003) {
		this.t07003 = t07003;
	}

	public String getT07004() {
		return t07004;
	}

	public void setT07004(String t07004) {
		this.t07004 = t07004;
	}

	public String getT07005() {
		return t07005;
	}

	public void setT07005(String t07005) {
		this.t07005 = t07005;
	}

	public String getT07006() {
		return t07006;
	}

	public void setT07006(String t07006) {
		this.t07006 = t07006;
	}

	public String getT07007() {
		return t07007;
	}

	public void setT07007(String t07007) {
		this.t07007 = t07007;
	}

	public String getT07008() {
		return t07008;
	}

	public void setT07008(String t07008) {
		this.t07008 = t07008;
	}

	public String getT07009() {
		return t07009;
	}

	public void setT07009(String t07009) {
		this.t07009 = t07009;
	}

	public String getT07010() {
		return t07010;
	}

	public void setT07010(String t07010) {
		this.t07010 = t07010;
	}

	public String getT07011() {
		return t07011;
	}

	public void setT07011(String t07011) {
		this.t07011 = t07011;
	}

	public String getT07012() {
		return t07012;
	}

	public void setT07012(String t07012) {
		this.t07012 = t07012;
	}

	public String getT07013() {
		return t07013;
	}

	public void setT07013(String t07013) {
		this.t07013 = t07013;
	}

	public String getT07014() {
		return t07014;
	}

	public void setT07014(String t07014) {
		this.t07014 = t07014;
	}

	public String getT07015() {
		return t07015;
	}

	public void setT07015(String t07015) {
		this.t07015 = t07015;
	}

	public String getT07016() {
		return t07016;
	}

	public void setT07016(String t07016) {
		this.t07016 = t07016;
	}

	public String getT07017() {
		return t07017;
	}

	public void setT07017(String t07017) {
		this.t07017 = t07017;
	}

	public String getT07018() {
		return t07018;
	}

	public void setT07018(String t07018) {
		this.t07018 = t07018;
	}

	public String getT07019() {
		return t07019;
	}

	public void setT07019(String t07019) {
		this.t07019 = t07019;
	}

	public String getT07020() {
		return t07020;
	}

	public void setT07020(String t07020) {
		this.t07020 = t07020;
	}

	public String getT07021() {
		return t07021;
	}

	public void setT07021(String t07021) {
		this.t07021 = t07021;
	}

	public String getT07022() {
		return t07022;
	}

	public void setT07022(String t07022) {
		this.t07022 = t07022;
	}

	public String getT07023() {
		return t07023;
	}

	public void setT07023(String t07023) {
		this.t07023 = t07023;
	}

	public String getT07024() {
		return t07024;
	}

	public void setT07024(String t07024) {
		this.t07024 = t07024;
	}

	public String getT07025() {
		return t07025;
	}

	public void setT07025(String t07025) {
		this.t07025 = t07025;
	}

	public String getT07026() {
		return t07026;
	}

	public void setT07026(String t07026) {
		this.t07026 = t07026;
	}

	public String getT07027() {
		return t07027;
	}

	public void setT07027(String t07027) {
		this.t07027 = t07027;
	}

	public String getT07028() {
		return t07028;
	}

	public void setT07028(String t07028) {
		this.t07028 = t07028;
	}

	public String getT07029() {
		return t07029;
	}

	public void setT07029(String t07029) {
		this.t07029 = t07029;
	}

	public String getT07030() {
		return t07030;
	}

	public void setT07030(String t07030) {
		this.t07030 = t07030;
	}

	public String getT07031() {
		return t07031;
	}

	public void setT07031(String t07031) {
		this.t07031 = t07031;
	}

	public String getT01001() {
		return t01001;
	}

	public void setT01001(String t01001) {
		this.t01001 = t01001;
	}

	public String getT21001() {
		return t21001;
	}

	public void setT21001(String t21001) {
		this.t21001 = t21001;
	}

	public String getT03001() {
		return t03001;
	}

	public void setT03001(String t03001) {
		this.t03001 = t03001;
	}

	public String getT28003() {
		return t28003;
	}

	public void setT28003(String t28003) {
		this.t28003 = t28003;
	}

	/**
	 * Returns the stored list, not a copy, so callers can modify its entries in place; the result
	 * may be null if null was supplied.
	 */
	public List<Machine_03_08_detail> getDetail() {
		return detail;
	}

	/**
	 * Swaps in a new list reference; the old list is no longer reachable through this object but
	 * is not itself altered.
	 */
	public void setDetail(List<Machine_03_08_detail> detail) {
		this.detail = detail;
	}

	public boolean isSelected() {
		return Selected;
	}

	/**
	 * The only way to change the flag after construction; isSelected reports the value stored
	 * here.
	 */
	public void setSelected(boolean selected) {
		Selected = selected;
	}

}
