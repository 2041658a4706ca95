/*
 * Holds one record of 43 string values, three flags and an optional bitmap, each read and written
 * through its own getter and setter, with no checks or rules linking fields. The constructor fills
 * every string field from its arguments and starts the flags at IsCheck false, PrintCount 1 and
 * AllowCheck true. After that, any value can be replaced through its setter in any order. The
 * class is Serializable, so default Java serialization writes the strings, flags and count, while
 * the transient bitmap is not written.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Machine_03_22 implements Serializable
{

	/**
	 * Each string field starts as the matching constructor argument and may be null or empty. It
	 * changes only through its own setter, and no method reads two of these fields together.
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
	private String t27001;
	private String t27003;
	private String t32001;
	private String t32004;
	private String t32006;
	/**
	 * t13001_0, t13001_1 and t13001_2 are three separate fields, not an array, so each has its own
	 * getter and setter and nothing handles them as a group.
	 */
	private String t13001_0;
	private String t13001_1;
	private String t13001_2;
	
	private String t02000;
	private String t02001;
	private String t02002;
	private String t02003;
	private String t02004;
	private String t02005;
	private String t02006;
	private String t02007;
	private String t15001;
	private String t14001;
	private String t32008;
	private String t32009;
	private String t32010;
	/**
	 * IsCheck starts false and is read through getCheck and written through setCheck, not through
	 * accessors named after the field.
	 */
	private boolean IsCheck;
	/**
	 * PrintCount starts at 1, and setPrintCount accepts any int, including 0 or a negative value,
	 * with no bounds check.
	 */
	private int PrintCount;
	/**
	 * AllowCheck starts true and is independent of IsCheck: setCheck does not consult it, so
	 * IsCheck can become true while AllowCheck is false.
	 */
	private boolean AllowCheck;
	
	
	/**
	 * Each argument is stored in the field of its name, in the order listed, with no null or
	 * format checks.
	 */
	public Machine_03_22(String t04000, String t04001, String t04002, String t04003, String t04004, String t04005, String t04006, String t04007, String t04008, String t04009, String t04010, 
			String t04011, String t04012, String t04013, String t04014, String t04015, String t04016, String t04017, String t04018, String t04019, 
			String t04020, String t04021, String t27001, String t27003, String t32001, String t32004, String t32006, String t13001_0, String t13001_1, String t13001_2, 
			String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007,
			String t15001, String t14001, String t32008, String t32009, String t32010)
	{
		// t04000 to t04021 take the first 22 arguments in order.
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
		
		// The remaining strings are assigned by position. Since all 43 parameters are String, a
		// call that swaps two arguments still compiles and stores each value in the other's field.
		this.t27001 = t27001;
		this.t27003 = t27003;
		
		this.t32001 = t32001;
		this.t32004 = t32004;
		this.t32006 = t32006;
		
		this.t13001_0 = t13001_0;
		this.t13001_1 = t13001_1;
		this.t13001_2 = t13001_2;
		
		// t02000 to t02007 take the next eight arguments, in order.
		this.t02000 = t02000;
		this.t02001 = t02001;
		this.t02002 = t02002;
		this.t02003 = t02003;
		this.t02004 = t02004;
		this.t02005 = t02005;
		this.t02006 = t02006;
		this.t02007 = t02007;
		
		this.t15001 = t15001;
		this.t14001 = t14001;
		this.t32008 = t32008;
		this.t32009 = t32009;
		this.t32010 = t32010;
		
		// Default deserialization does not run this constructor, so these starting values apply
		// only to new instances. A deserialized copy takes the flag and count values that were
		// written.
		IsCheck = false;
		PrintCount = 1;
		AllowCheck = true;
	}
	
	public String getT04000() {
		return t04000;
	}
	/**
	 * Setters such as this one store the argument as given, so null or empty text replaces the
	 * constructor's value.
	 */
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
	public String getT27001() {
		return t27001;
	}
	public void setT27001(String t27001) {
		this.t27001 = t27001;
	}
	public String getT27003() {
		return t27003;
	}
	public void setT27003(String t27003) {
		this.t27003 = t27003;
	}
	public String getT32001() {
		return t32001;
	}
	public void setT32001(String t32001) {
		this.t32001 = t32001;
	}
	public String getT32004() {
		return t32004;
	}
	public void setT32004(String t32004) {
		this.t32004 = t32004;
	}
	public String getT32006() {
		return t32006;
	}
	public void setT32006(String t32006) {
		this.t32006 = t32006;
	}
	public String getT13001_0() {
		return t13001_0;
	}
	public void setT13001_0(String t13001_0) {
		this.t13001_0 = t13001_0;
	}
	public String getT13001_1() {
		return t13001_1;
	}
	public void setT13001_1(String t13001_1) {
		this.t13001_1 = t13001_1;
	}
	public String getT13001_2() {
		return t13001_2;
	}
	public void setT13001_2(String t13001_2) {
		this.t13001_2 = t13001_2;
	}
	public String getT02000() {
		return t02000;
	}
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
	public String getT15001() {
		return t15001;
	}
	public void setT15001(String t15001) {
		this.t15001 = t15001;
	}
	public String getT14001() {
		return t14001;
	}
	public void setT14001(String t14001) {
		this.t14001 = t14001;
	}
	public boolean getCheck()
	{
		return IsCheck;
	}
	public void setCheck(boolean bCheck)
	{
		this.IsCheck = bCheck;
	}	
	public int getPrintCount() {
		return PrintCount;
	}
	public void setPrintCount(int printCount) {
		PrintCount = printCount;
	}
	public boolean getAllowCheck() {
		return AllowCheck;
	}
	/**
	 * Changing AllowCheck leaves IsCheck as it is.
	 */
	public void setAllowCheck(boolean AllowCheck) {
		this.AllowCheck = AllowCheck;
	}
	/**
	 * t32008, t32009 and t32010 are the last three constructor arguments, even though their
	 * accessors come after the flag accessors.
	 */
	public String getT32008() {
		return t32008;
	}
	public void setT32008(String t32008) {
		this.t32008 = t32008;
	}
	public String getT32009() {
		return t32009;
	}
	public void setT32009(String t32009) {
		this.t32009 = t32009;
	}
	public String getT32010() {
		return t32010;
	}
	public void setT32010(String t32010) {
		this.t32010 = t32010;
	}
	
	
	/**
	 * Default Java serialization writes every non-transient field, so img is left out and only
	 * the other fields are written when an instance is serialized. The constructor never sets img,
	 * so it starts null.
	 */
	transient Bitmap img = null;
	/**
	 * Returns null until setImg is called. It also returns null on any copy made by default
	 * deserialization, because img is transient and is not restored from the stream.
	 */
	public Bitmap getImg() {
		return img;
	}

	/**
	 * Only the reference is stored, so later changes to the same Bitmap object show through
	 * getImg.
	 */
	public void setImg(Bitmap img) {
		this.img = img;
	}
}
