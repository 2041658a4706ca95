/*
 * Holds 34 String values, t04000 through t04033, plus two boolean flags and an int count. The
 * constructor is the only place with logic. It passes the t04025 and t04026 arguments through
 * FlieSever.GetSplitDouble before storing them and stores the other Strings as given. It then
 * derives PrintCount from the stored t04025 and sets AllowCheck to true. After construction every
 * field is read and written through plain getters and setters with no checks and no effect on any
 * other field. The class is Serializable, with no serialVersionUID declared.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

import java.io.Serializable;

/**
 * 单据打印
 * */
public class Machinel_03_20 implements Serializable {
	
	/**
	 * Only t04025 and t04026 are changed on the way in, and only by the constructor. Their setters
	 * store the value exactly as given, so a value set later does not pass through
	 * FlieSever.GetSplitDouble.
	 */
	private String t04000;
	private String t04001;
	private String t04002;
	private String t04003;
	private String t04004;
	private String t04005;
	private String t04006;
	private String t04007;
	private String t04008;
	private String t04009;
	private String t04010;
	private String t04011;
	private String t04012;
	private String t04013;
	private String t04014;
	private String t04015;
	private String t04016;
	private String t04017;
	private String t04018;
	private String t04019;
	private String t04020;
	private String t04021;
	private String t04022;
	private String t04023;
	private String t04024;
	private String t04025;
	private String t04026;
	private String t04027;
	private String t04028;
	private String t04029;
	private String t04030;
	private String t04031;
	private String t04032;
	private String t04033;

	/**
	 * Set from the constructor's last argument, and getIsCheck and setIsCheck read and write it
	 * with no other effect. Under JavaBeans naming, the accessor getIsCheck yields a property
	 * called isCheck, while isAllowCheck below yields allowCheck.
	 */
	private boolean IsCheck;
	/**
	 * Copy count, parsed once from the stored t04025 value during construction. After that it and
	 * t04025 are independent: changing either through its setter leaves the other as it was.
	 */
	private int PrintCount;

	/**
	 * True on every new object, whatever the arguments; only setAllowCheck can make it false.
	 */
	private boolean AllowCheck;
	
	public String getT04000() {
		return t04000;
	}
	public void setT04000(String t04000) {
		this.t04000 = t04000;
	}
	public String getT04001() {
		return t04001;
	}
	public void setT04001(String t04001) {
		this.t04001 = t04001;
	}
	public String getT04002() {
		return t04002;
	}
	public void setT04002(String t04002) {
		this.t04002 = t04002;
	}
	public String getT04003() {
		return t04003;
	}
	public void setT04003(String t04003) {
		this.t04003 = t04003;
	}
	public String getT04004() {
		return t04004;
	}
	public void setT04004(String t04004) {
		this.t04004 = t04004;
	}
	public String getT04005() {
		return t04005;
	}
	public void setT04005(String t04005) {
		this.t04005 = t04005;
	}
	public String getT04006() {
		return t04006;
	}
	public void setT04006(String t04006) {
		this.t04006 = t04006;
	}
	public String getT04007() {
		return t04007;
	}
	public void setT04007(String t04007) {
		this.t04007 = t04007;
	}
	public String getT04008() {
		return t04008;
	}
	public void setT04008(String t04008) {
		this.t04008 = t04008;
	}
	public String getT04009() {
		return t04009;
	}
	public void setT04009(String t04009) {
		this.t04009 = t04009;
	}
	public String getT04010() {
		return t04010;
	}
	public void setT04010(String t04010) {
		this.t04010 = t04010;
	}
	public String getT04011() {
		return t04011;
	}
	public void setT04011(String t04011) {
		this.t04011 = t04011;
	}
	public String getT04012() {
		return t04012;
	}
	public void setT04012(String t04012) {
		this.t04012 = t04012;
	}
	public String getT04013() {
		return t04013;
	}
	public void setT04013(String t04013) {
		this.t04013 = t04013;
	}
	public String getT04014() {
		return t04014;
	}
	public void setT04014(String t04014) {
		this.t04014 = t04014;
	}
	public String getT04015() {
		return t04015;
	}
	public void setT04015(String t04015) {
		this.t04015 = t04015;
	}
	public String getT04016() {
		return t04016;
	}
	public void setT04016(String t04016) {
		this.t04016 = t04016;
	}
	public String getT04017() {
		return t04017;
	}
	public void setT04017(String t04017) {
		this.t04017 = t04017;
	}
	public String getT04018() {
		return t04018;
	}
	public void setT04018(String t04018) {
		this.t04018 = t04018;
	}
	public String getT04019() {
		return t04019;
	}
	public void setT04019(String t04019) {
		this.t04019 = t04019;
	}
	public String getT04020() {
		return t04020;
	}
	public void setT04020(String t04020) {
		this.t04020 = t04020;
	}
	public String getT04021() {
		return t04021;
	}
	public void setT04021(String t04021) {
		this.t04021 = t04021;
	}
	public String getT04022() {
		return t04022;
	}
	public void setT04022(String t04022) {
		this.t04022 = t04022;
	}
	public String getT04023() {
		return t04023;
	}
	public void setT04023(String t04023) {
		this.t04023 = t04023;
	}
	public String getT04024() {
		return t04024;
	}
	public void setT04024(String t04024) {
		this.t04024 = t04024;
	}
	public String getT04025() {
		return t04025;
	}
	public void setT04025(String t04025) {
		this.t04025 = t04025;
	}
	public String getT04026() {
		return t04026;
	}
	public void setT04026(String t04026) {
		this.t04026 = t04026;
	}
	public String getT04027() {
		return t04027;
	}
	public void setT04027(String t04027) {
		this.t04027 = t04027;
	}
	public String getT04028() {
		return t04028;
	}
	public void setT04028(String t04028) {
		this.t04028 = t04028;
	}
	public String getT04029() {
		return t04029;
	}
	public void setT04029(String t04029) {
		this.t04029 = t04029;
	}
	public String getT04030() {
		return t04030;
	}
	public void setT04030(String t04030) {
		this.t04030 = t04030;
	}
	public String getT04031() {
		return t04031;
	}
	public void setT04031(String t04031) {
		this.t04031 = t04031;
	}
	public String getT04032() {
		return t04032;
	}
	public void setT04032(String t04032) {
		this.t04032 = t04032;
	}
	public String getT04033() {
		return t04033;
	}
	public void setT04033(String t04033) {
		this.t04033 = t04033;
	}

	public boolean getIsCheck() {
		return IsCheck;
	}

	public void setIsCheck(boolean check) {
		this.IsCheck = check;
	}

	public int getPrintCount() {
		return PrintCount;
	}

	/**
	 * Accepts any int, zero and negatives included, with no check.
	 */
	public void setPrintCount(int printCount) {
		PrintCount = printCount;
	}

	public boolean isAllowCheck() {
		return AllowCheck;
	}

	public void setAllowCheck(boolean allowCheck) {
		AllowCheck = allowCheck;
	}

	/**
	 * This is the only constructor. It takes 34 positional Strings and then the check flag, so a
	 * swapped String still compiles. Construction throws NumberFormatException unless the value
	 * that FlieSever.GetSplitDouble returns for the t04025 argument is a plain decimal
	 * integer, and then no instance is created.
	 */
	public Machinel_03_20(String t04000, String t04001, String t04002, String t04003,
						  String t04004, String t04005, String t04006, String t04007,
						  String t04008, String t04009, String t04010, String t04011,
						  String t04012, String t04013, String t04014, String t04015,
						  String t04016, String t04017, String t04018, String t04019,
						  String t04020, String t04021, String t04022, String t04023,
						  String t04024, String t04025, String t04026, String t04027,
						  String t04028, String t04029, String t04030, String t04031,
						  String t04032, String t04033, boolean ischeck)
	{
		// The Strings other than t04025 and t04026 are stored as given, so null, empty or
		// untrimmed text reaches the field unchanged. Only the stored t04025 value has to parse.
		this.t04000 = t04000;
		this.t04001 = t04001;
		this.t04002 = t04002;
		this.t04003 = t04003;
		this.t04004 = t04004;
		this.t04005 = t04005;
		this.t04006 = t04006;
		this.t04007 = t04007;
		this.t04008 = t04008;
		this.t04009 = t04009;
		this.t04010 = t04010;
		this.t04011 = t04011;
		this.t04012 = t04012;
		this.t04013 = t04013;
		this.t04014 = t04014;
		this.t04015 = t04015;
		this.t04016 = t04016;
		this.t04017 = t04017;
		this.t04018 = t04018;
		this.t04019 = t04019;
		this.t04020 = t04020;
		this.t04021 = t04021;
		this.t04022 = t04022;
		this.t04023 = t04023;
		this.t04024 = t04024;
		// This assignment must stay before the PrintCount line further down, which parses the
		// field rather than the argument. Moved after it, the parse would read a still-null field
		// and throw NumberFormatException.
		this.t04025 = FlieSever.GetSplitDouble(t04025);
		// t04026 goes through GetSplitDouble like t04025, but nothing else in the constructor
		// reads the stored result.
		this.t04026 = FlieSever.GetSplitDouble(t04026);
		this.t04027 = t04027;
		this.t04028 = t04028;
		this.t04029 = t04029;
		this.t04030 = t04030;
		this.t04031 = t04031;
		this.t04032 = t04032;
		this.t04033 = t04033;
		this.IsCheck = ischeck;
		// The constructor parameter t04025 shadows the field, so the field is named through
		// this. The count is parsed from the GetSplitDouble result stored above, not from the raw
		// argument. Example: an argument of "3" gives PrintCount 3.
		this.PrintCount = Integer.parseInt(this.t04025);
		this.AllowCheck = true;
	}
}
