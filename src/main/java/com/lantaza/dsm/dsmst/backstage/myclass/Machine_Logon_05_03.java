/*
 * Holds twenty-seven independent String values in private fields numbered t02000 through t02026.
 * All of them are filled in one call to the positional constructor and afterwards read or
 * overwritten individually through matching getter and setter pairs. Nothing here checks, converts
 * or relates the values, and instances share no state, so once one is built its accessors may be
 * called in any order.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/**
 * Without overridden equals, hashCode or toString, comparison falls back to object identity. Two
 * instances built from identical arguments are therefore unequal, and printing one shows only the
 * class name and a hash.
 */
public class Machine_Logon_05_03 {
	
	/**
	 * A field's final three digits give its zero-based slot in the constructor's argument list:
	 * t02000 is filled by the first argument and t02026 by the twenty-seventh.
	 */
	private String t02000;
	private String t02001;
	private String t02002;
	private String t02003;
	private String t02004;
	private String t02005;
	private String t02006;
	private String t02007;
	private String t02008;
	private String t02009;
	private String t02010;
	private String t02011;
	private String t02012;
	private String t02013;
	private String t02014;
	private String t02015;
	private String t02016;
	private String t02017;
	private String t02018;
	private String t02019;
	private String t02020;
	private String t02021;
	private String t02022;
	private String t02023;
	private String t02024;
	private String t02025;
	private String t02026;
	/**
	 * All twenty-seven parameters share the String type, so misordered arguments still compile.
	 * For example, a value meant for t02020 but passed as the twenty-second argument (index 21)
	 * lands in t02021. Nulls are kept as they are. Declaring this constructor removes Java's
	 * implicit no-argument one, so every instance requires the full set of values.
	 */
	public Machine_Logon_05_03(String t02000, String t02001,
			String t02002, String t02003, String t02004,
			String t02005, String t02006, String t02007,
			String t02008, String t02009, String t02010,
			String t02011, String t02012, String t02013,
			String t02014, String t02015, String t02016,
			String t02017, String t02018, String t02019,
			String t02020, String t02021, String t02022,
			String t02023, String t02024, String t02025,
			String t02026) {
		// This invokes Object's constructor, which happens implicitly anyway, so the line has no
		// further effect.
		super();
		this.t02000 = t02000;
		this.t02001 = t02001;
		this.t02002 = t02002;
		this.t02003 = t02003;
		this.t02004 = t02004;
		this.t02005 = t02005;
		this.t02006 = t02006;
		this.t02007 = t02007;
		this.t02008 = t02008;
		this.t02009 = t02009;
		this.t02010 = t02010;
		this.t02011 = t02011;
		this.t02012 = t02012;
		this.t02013 = t02013;
		this.t02014 = t02014;
		this.t02015 = t02015;
		this.t02016 = t02016;
		this.t02017 = t02017;
		this.t02018 = t02018;
		this.t02019 = t02019;
		this.t02020 = t02020;
		this.t02021 = t02021;
		this.t02022 = t02022;
		this.t02023 = t02023;
		this.t02024 = t02024;
		this.t02025 = t02025;
		this.t02026 = t02026;
	}
	/**
	 * Every getter here returns the current field reference unchanged, which is null whenever null
	 * was supplied.
	 */
	public String getT02000() {
		return t02000;
	}
	/**
	 * Every setter replaces the field without validation, so null or empty text is accepted as-is.
	 */
	public void setT02000(String t02000) {
		this.t02000 = t02000;
	}
	public String getT02001() {
		return t02001;
	}
	public void setT02001(String t02001) {
		this.t02001 = t02001;
	}
	public String getT02002() {
		return t02002;
	}
	public void setT02002(String t02002) {
		this.t02002 = t02002;
	}
	public String getT02003() {
		return t02003;
	}
	public void setT02003(String t02003) {
		this.t02003 = t02003;
	}
	public String getT02004() {
		return t02004;
	}
	public void setT02004(String t02004) {
		this.t02004 = t02004;
	}
	public String getT02005() {
		return t02005;
	}
	public void setT02005(String t02005) {
		this.t02005 = t02005;
	}
	public String getT02006() {
		return t02006;
	}
	public void setT02006(String t02006) {
		this.t02006 = t02006;
	}
	public String getT02007() {
		return t02007;
	}
	public void setT02007(String t02007) {
		this.t02007 = t02007;
	}
	public String getT02008() {
		return t02008;
	}
	public void setT02008(String t02008) {
		this.t02008 = t02008;
	}
	public String getT02009() {
		return t02009;
	}
	public void setT02009(String t02009) {
		this.t02009 = t02009;
	}
	public String getT02010() {
		return t02010;
	}
	public void setT02010(String t02010) {
		this.t02010 = t02010;
	}
	public String getT02011() {
		return t02011;
	}
	public void setT02011(String t02011) {
		this.t02011 = t02011;
	}
	public String getT02012() {
		return t02012;
	}
	public void setT02012(String t02012) {
		this.t02012 = t02012;
	}
	public String getT02013() {
		return t02013;
	}
	public void setT02013(String t02013) {
		this.t02013 = t02013;
	}
	public String getT02014() {
		return t02014;
	}
	public void setT02014(String t02014) {
		this.t02014 = t02014;
	}
	public String getT02015() {
		return t02015;
	}
	public void setT02015(String t02015) {
		this.t02015 = t02015;
	}
	public String getT02016() {
		return t02016;
	}
	public void setT02016(String t02016) {
		this.t02016 = t02016;
	}
	public String getT02017() {
		return t02017;
	}
	public void setT02017(String t02017) {
		this.t02017 = t02017;
	}
	public String getT02018() {
		return t02018;
	}
	public void setT02018(String t02018) {
		this.t02018 = t02018;
	}
	public String getT02019() {
		return t02019;
	}
	public void setT02019(String t02019) {
		this.t02019 = t02019;
	}
	public String getT02020() {
		return t02020;
	}
	public void setT02020(String t02020) {
		this.t02020 = t02020;
	}
	public String getT02021() {
		return t02021;
	}
	public void setT02021(String t02021) {
		this.t02021 = t02021;
	}
	public String getT02022() {
		return t02022;
	}
	public void setT02022(String t02022) {
		this.t02022 = t02022;
	}
	public String getT02023() {
		return t02023;
	}
	public void setT02023(String t02023) {
		this.t02023 = t02023;
	}
	public String getT02024() {
		return t02024;
	}
	public void setT02024(String t02024) {
		this.t02024 = t02024;
	}
	public String getT02025() {
		return t02025;
	}
	public void setT02025(String t02025) {
		this.t02025 = t02025;
	}
	public String getT02026() {
		return t02026;
	}
	/**
	 * This closes the numbering at index 26. Adding t02027 would mean adding a twenty-eighth
	 * constructor parameter as well, which alters the signature for all existing callers.
	 */
	public void setT02026(String t02026) {
		this.t02026 = t02026;
	}
	

}
