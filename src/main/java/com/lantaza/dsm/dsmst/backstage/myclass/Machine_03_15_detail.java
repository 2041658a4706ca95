/*
 * Holds one row of 25 string values plus an optional Bitmap. The constructor fills the row once,
 * and the getter and setter pairs then read or replace it field by field. Only the constructor
 * reshapes input: the values for t04005 and t04009 go through FlieSever.GetSplitDouble before they
 * are stored. Every other argument, and every value given to a setter, is kept as passed. The img
 * field starts null and holds a picture only after setImg or a same-package assignment. Instances
 * of this class are what Machine_03_15_list keeps in its detail list.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import android.graphics.Bitmap;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

public class Machine_03_15_detail {
	/**
	 * All 25 parameters are Strings, so the compiler does not notice an argument passed in the
	 * wrong slot. The slot order t01022, t01021, t01023, t01020 is not numeric. A caller passing
	 * values for t01020, t01021, t01022 and t01023 in numeric order would end with the t01020
	 * value in field t01022, the t01021 value still in t01021, the t01022 value in t01023 and the
	 * t01023 value in t01020.
	 */
	public Machine_03_15_detail(String t04000, String t04001, String t04002,
			String t04003, String t04004, String t04005, String t04006,
			String t04007, String t04008, String t04009, String t04010,
			String t04011, String t04012, String t04013, String t04014,
			String t04015, String t04016, String t04017, String t01022,
			String t01021, String t01023, String t01020, String t04022,
			String t01001, String t01003) {
		super();
		this.t04000 = t04000;
		this.t04001 = t04001;
		this.t04002 = t04002;
		this.t04003 = t04003;
		this.t04004 = t04004;
		// This argument and the one for t04009 are run through FlieSever.GetSplitDouble. The
		// getter therefore returns that method's result rather than the raw input.
		this.t04005 = FlieSever.GetSplitDouble(t04005);
		this.t04006 = t04006;
		this.t04007 = t04007;
		this.t04008 = t04008;
		this.t04009 = FlieSever.GetSplitDouble(t04009);
		this.t04010 = t04010;
		this.t04011 = t04011;
		this.t04012 = t04012;
		this.t04013 = t04013;
		this.t04014 = t04014;
		this.t04015 = t04015;
		this.t04016 = t04016;
		this.t04017 = t04017;
		this.t01022 = t01022;
		this.t01021 = t01021;
		this.t01023 = t01023;
		this.t01020 = t01020;
		this.t04022 = t04022;
		this.t01001 = t01001;
		this.t01003 = t01003;
		// The row starts with no picture; img is filled later through setImg, and getImg returns
		// null until then.
		this.img=null;
	}
	
	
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
	private String t01022;
	private String t01021;
	private String t01023;
	private String t01020;
	private String t04022;
	private String t01001;
	private String t01003;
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
	/**
	 * Stores the value as given, skipping the FlieSever.GetSplitDouble step that the constructor
	 * applies. setT04009 behaves the same way.
	 */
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
	public String getT01022() {
		return t01022;
	}
	public void setT01022(String t01022) {
		this.t01022 = t01022;
	}
	public String getT01021() {
		return t01021;
	}
	public void setT01021(String t01021) {
		this.t01021 = t01021;
	}
	public String getT01023() {
		return t01023;
	}
	public void setT01023(String t01023) {
		this.t01023 = t01023;
	}
	public String getT01020() {
		return t01020;
	}
	public void setT01020(String t01020) {
		this.t01020 = t01020;
	}
	public String getT04022() {
		return t04022;
	}
	public void setT04022(String t04022) {
		this.t04022 = t04022;
	}
	public String getT01001() {
		return t01001;
	}
	public void setT01001(String t01001) {
		this.t01001 = t01001;
	}
	public String getT01003() {
		return t01003;
	}
	public void setT01003(String t01003) {
		this.t01003 = t01003;
	}
	/**
	 * Has no access modifier, so classes in the same package can read or replace it directly
	 * without going through getImg and setImg.
	 */
	Bitmap img;


	public Bitmap getImg() {
		return img;
	}
	public void setImg(Bitmap img) {
		this.img = img;
	}
}
