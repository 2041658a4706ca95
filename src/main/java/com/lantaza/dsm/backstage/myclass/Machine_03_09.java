/*
 * Holds one record of nineteen string values, t20000 through t20018, together with a selection
 * flag. The constructor copies the strings by position and starts the flag at false. Each getter
 * returns its field, and each setter overwrites it without any check or conversion.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_09 {
	/**
	 * Nineteen values; any of them may be null, since nothing in this class checks them.
	 */
	private String t20000, t20001, t20002, t20003, t20004, t20005, t20006,
			t20007, t20008, t20009, t20010, t20011, t20012, t20013, t20014,
			t20015, t20016, t20017, t20018;
	/**
	 * Selection state that is not passed to the constructor; isSelected and setSelected read and
	 * change it.
	 */
	private boolean Selected;

	/**
	 * The nineteen parameters follow the field order t20000 to t20018 and are all Strings, so only
	 * their position ties each argument to its field.
	 */
	public Machine_03_09(String t20000, String t20001, String t20002,
			String t20003, String t20004, String t20005, String t20006,
			String t20007, String t20008, String t20009, String t20010,
			String t20011, String t20012, String t20013, String t20014,
			String t20015, String t20016, String t20017, String t20018) {
		this.t20000 = t20000;
		this.t20001 = t20001;
		this.t20002 = t20002;
		this.t20003 = t20003;
		this.t20004 = t20004;
		this.t20005 = t20005;
		this.t20006 = t20006;
		this.t20007 = t20007;
		this.t20008 = t20008;
		this.t20009 = t20009;
		this.t20010 = t20010;
		this.t20011 = t20011;
		this.t20012 = t20012;
		this.t20013 = t20013;
		this.t20014 = t20014;
		this.t20015 = t20015;
		this.t20016 = t20016;
		this.t20017 = t20017;
		this.t20018 = t20018;
		// Every new instance begins unselected.
		Selected = false;
	}

	public String getT20000() {
		return t20000;
	}

	public void setT20000(String t20000) {
		this.t20000 = t20000;
	}

	public String getT20001() {
		return t20001;
	}

	public void setT20001(String t20001) {
		this.t20001 = t20001;
	}

	public String getT20002() {
		return t20002;
	}

	public void setT20002(String t20002) {
		this.t20002 = t20002;
	}

	public String getT20003() {
		return t20003;
	}

	public void setT20003(String t20003) {
		this.t20003 = t20003;
	}

	public String getT20004() {
		return t20004;
	}

	public void setT20004(String t20004) {
		this.t20004 = t20004;
	}

	public String getT20005() {
		return t20005;
	}

	public void setT20005(String t20005) {
		this.t20005 = t20005;
	}

	public String getT20006() {
		return t20006;
	}

	public void setT20006(String t20006) {
		this.t20006 = t20006;
	}

	public String getT20007() {
		return t20007;
	}

	public void setT20007(String t20007) {
		this.t20007 = t20007;
	}

	public String getT20008() {
		return t20008;
	}

	public void setT20008(String t20008) {
		this.t20008 = t20008;
	}

	public String getT20009() {
		return t20009;
	}

	public void setT20009(String t20009) {
		this.t20009 = t20009;
	}

	public String getT20010() {
		return t20010;
	}

	public void setT20010(String t20010) {
		this.t20010 = t20010;
	}

	public String getT20011() {
		return t20011;
	}

	public void setT20011(String t20011) {
		this.t20011 = t20011;
	}

	public String getT20012() {
		return t20012;
	}

	public void setT20012(String t20012) {
		this.t20012 = t20012;
	}

	public String getT20013() {
		return t20013;
	}

	public void setT20013(String t20013) {
		this.t20013 = t20013;
	}

	public String getT20014() {
		return t20014;
	}

	public void setT20014(String t20014) {
		this.t20014 = t20014;
	}

	public String getT20015() {
		return t20015;
	}

	public void setT20015(String t20015) {
		this.t20015 = t20015;
	}

	public String getT20016() {
		return t20016;
	}

	public void setT20016(String t20016) {
		this.t20016 = t20016;
	}

	public String getT20017() {
		return t20017;
	}

	public void setT20017(String t20017) {
		this.t20017 = t20017;
	}

	public String getT20018() {
		return t20018;
	}

	/**
	 * Like the other setters, it stores the value as given; passing null clears the field.
	 */
	public void setT20018(String t20018) {
		this.t20018 = t20018;
	}

	/**
	 * Reports the flag last stored by setSelected, or false if setSelected was never called.
	 */
	public boolean isSelected() {
		return Selected;
	}

	/**
	 * Overwrites the flag; the parameter name is lowercase while the field is capitalised, so the
	 * assignment reaches the field without needing this.
	 */
	public void setSelected(boolean selected) {
		Selected = selected;
	}

}
