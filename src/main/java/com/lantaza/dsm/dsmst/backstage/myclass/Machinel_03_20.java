package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

import java.io.Serializable;

/**
 * 单据打印
 * */
public class Machinel_03_20 implements Serializable {
	
	private String field04000;
	private String field04001;
	private String field04002;
	private String field04003;
	private String field04004;
	private String field04005;
	private String field04006;
	private String field04007;
	private String field04008;
	private String field04009;
	private String field04010;
	private String field04011;
	private String field04012;
	private String field04013;
	private String field04014;
	private String field04015;
	private String field04016;
	private String field04017;
	private String field04018;
	private String field04019;
	private String field04020;
	private String field04021;
	private String field04022;
	private String field04023;
	private String field04024;
	private String field04025;
	private String field04026;
	private String field04027;
	private String field04028;
	private String field04029;
	private String field04030;
	private String field04031;
	private String field04032;
	private String field04033;

	/**
	 * Selection state, taken from the constructor's last argument and changed afterwards only
	 * through setIsCheck.
	 */
	private boolean IsCheck;
	/**
	 * Copy count, parsed once from the stored field04025 value during construction. After that it and
	 * field04025 are independent: changing either through its setter leaves the other as it was.
	 */
	private int PrintCount;

	/**
	 * Always true right after construction; only setAllowCheck can turn it off.
	 */
	private boolean AllowCheck;
	
	public String getT04000() {
		return field04000;
	}
	public void setT04000(String field04000) {
		this.field04000 = field04000;
	}
	public String getT04001() {
		return field04001;
	}
	public void setT04001(String field04001) {
		this.field04001 = field04001;
	}
	public String getT04002() {
		return field04002;
	}
	public void setT04002(String field04002) {
		this.field04002 = field04002;
	}
	public String getT04003() {
		return field04003;
	}
	public void setT04003(String field04003) {
		this.field04003 = field04003;
	}
	public String getT04004() {
		return field04004;
	}
	public void setT04004(String field04004) {
		this.field04004 = field04004;
	}
	public String getT04005() {
		return field04005;
	}
	public void setT04005(String field04005) {
		this.field04005 = field04005;
	}
	public String getT04006() {
		return field04006;
	}
	public void setT04006(String field04006) {
		this.field04006 = field04006;
	}
	public String getT04007() {
		return field04007;
	}
	public void setT04007(String field04007) {
		this.field04007 = field04007;
	}
	public String getT04008() {
		return field04008;
	}
	public void setT04008(String field04008) {
		this.field04008 = field04008;
	}
	public String getT04009() {
		return field04009;
	}
	public void setT04009(String field04009) {
		this.field04009 = field04009;
	}
	public String getT04010() {
		return field04010;
	}
	public void setT04010(String field04010) {
		this.field04010 = field04010;
	}
	public String getT04011() {
		return field04011;
	}
	public void setT04011(String field04011) {
		this.field04011 = field04011;
	}
	public String getT04012() {
		return field04012;
	}
	public void setT04012(String field04012) {
		this.field04012 = field04012;
	}
	public String getT04013() {
		return field04013;
	}
	public void setT04013(String field04013) {
		this.field04013 = field04013;
	}
	public String getT04014() {
		return field04014;
	}
	public void setT04014(String field04014) {
		this.field04014 = field04014;
	}
	public String getT04015() {
		return field04015;
	}
	public void setT04015(String field04015) {
		this.field04015 = field04015;
	}
	public String getT04016() {
		return field04016;
	}
	public void setT04016(String field04016) {
		this.field04016 = field04016;
	}
	public String getT04017() {
		return field04017;
	}
	public void setT04017(String field04017) {
		this.field04017 = field04017;
	}
	public String getT04018() {
		return field04018;
	}
	public void setT04018(String field04018) {
		this.field04018 = field04018;
	}
	public String getT04019() {
		return field04019;
	}
	public void setT04019(String field04019) {
		this.field04019 = field04019;
	}
	public String getT04020() {
		return field04020;
	}
	public void setT04020(String field04020) {
		this.field04020 = field04020;
	}
	public String getT04021() {
		return field04021;
	}
	public void setT04021(String field04021) {
		this.field04021 = field04021;
	}
	public String getT04022() {
		return field04022;
	}
	public void setT04022(String field04022) {
		this.field04022 = field04022;
	}
	public String getT04023() {
		return field04023;
	}
	public void setT04023(String field04023) {
		this.field04023 = field04023;
	}
	public String getT04024() {
		return field04024;
	}
	public void setT04024(String field04024) {
		this.field04024 = field04024;
	}
	public String getT04025() {
		return field04025;
	}
	public void setT04025(String field04025) {
		this.field04025 = field04025;
	}
	public String getT04026() {
		return field04026;
	}
	public void setT04026(String field04026) {
		this.field04026 = field04026;
	}
	public String getT04027() {
		return field04027;
	}
	public void setT04027(String field04027) {
		this.field04027 = field04027;
	}
	public String getT04028() {
		return field04028;
	}
	public void setT04028(String field04028) {
		this.field04028 = field04028;
	}
	public String getT04029() {
		return field04029;
	}
	public void setT04029(String field04029) {
		this.field04029 = field04029;
	}
	public String getT04030() {
		return field04030;
	}
	public void setT04030(String field04030) {
		this.field04030 = field04030;
	}
	public String getT04031() {
		return field04031;
	}
	public void setT04031(String field04031) {
		this.field04031 = field04031;
	}
	public String getT04032() {
		return field04032;
	}
	public void setT04032(String field04032) {
		this.field04032 = field04032;
	}
	public String getT04033() {
		return field04033;
	}
	public void setT04033(String field04033) {
		this.field04033 = field04033;
	}

	/**
	 * Bean introspection names these properties after the accessors: "isCheck" from getIsCheck,
	 * "printCount", and "allowCheck" from the boolean is-form isAllowCheck.
	 */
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
	 * No range check: zero or negative counts are stored as given.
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
	 * that FlieSever.GetSplitDouble returns for the field04025 argument is a plain decimal
	 * integer, and then no instance is created.
	 */
	public Machinel_03_20(String field04000, String field04001, String field04002, String field04003,
						  String field04004, String field04005, String field04006, String field04007,
						  String field04008, String field04009, String field04010, String field04011,
						  String field04012, String field04013, String field04014, String field04015,
						  String field04016, String field04017, String field04018, String field04019,
						  String field04020, String field04021, String field04022, String field04023,
						  String field04024, String field04025, String field04026, String field04027,
						  String field04028, String field04029, String field04030, String field04031,
						  String field04032, String field04033, boolean ischeck)
	{
		this.field04000 = field04000;
		this.field04001 = field04001;
		this.field04002 = field04002;
		this.field04003 = field04003;
		this.field04004 = field04004;
		this.field04005 = field04005;
		this.field04006 = field04006;
		this.field04007 = field04007;
		this.field04008 = field04008;
		this.field04009 = field04009;
		this.field04010 = field04010;
		this.field04011 = field04011;
		this.field04012 = field04012;
		this.field04013 = field04013;
		this.field04014 = field04014;
		this.field04015 = field04015;
		this.field04016 = field04016;
		this.field04017 = field04017;
		this.field04018 = field04018;
		this.field04019 = field04019;
		this.field04020 = field04020;
		this.field04021 = field04021;
		this.field04022 = field04022;
		this.field04023 = field04023;
		this.field04024 = field04024;
		// Only these two values pass through FlieSever.GetSplitDouble before storage, so what
		// getT04025 and getT04026 return may differ from the arguments. The other values are
		// stored unchanged.
		this.field04025 = FlieSever.GetSplitDouble(field04025);
		this.field04026 = FlieSever.GetSplitDouble(field04026);
		this.field04027 = field04027;
		this.field04028 = field04028;
		this.field04029 = field04029;
		this.field04030 = field04030;
		this.field04031 = field04031;
		this.field04032 = field04032;
		this.field04033 = field04033;
		this.IsCheck = ischeck;
		// The constructor parameter field04025 shadows the field, so the field is named through
		// this. The count is parsed from the GetSplitDouble result stored above, not from the raw
		// argument. Example: an argument of "3" gives PrintCount 3.
		this.PrintCount = Integer.parseInt(this.field04025);
		this.AllowCheck = true;
	}
}
