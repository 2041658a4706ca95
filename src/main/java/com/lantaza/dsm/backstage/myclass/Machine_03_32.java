/*
 * Holds one wide record of 44 String columns plus a Bitmap. The constructor fills every text
 * column by position and clears the image, and getters and setters then read or replace single
 * fields with no parsing or checks. The class is Serializable and the image is transient, so
 * serialization carries all the text but a deserialized copy comes back with a null image that
 * must be attached again. Unlike Machine_03_30_00, it has no selection flag and keeps its price
 * values as text.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Machine_03_32 implements Serializable{

	/**
	 * Each getter returns exactly what was stored, including null if the constructor or a setter
	 * received null; no empty-string default is substituted.
	 */
	public String getT33000() {
		return t33000;
	}

	public void setT33000(String t33000) {
		this.t33000 = t33000;
	}

	public String getT33001() {
		return t33001;
	}

	public void setT33001(String t33001) {
		this.t33001 = t33001;
	}

	/**
	 * Per their field comments, t33002 to t33012 hold ranges and a weight, but they are stored as
	 * text, so numeric filtering needs a parse at the call site, and that parse throws on null or
	 * non-numeric values.
	 */
	public String getT33002() {
		return t33002;
	}

	public void setT33002(String t33002) {
		this.t33002 = t33002;
	}

	public String getT33003() {
		return t33003;
	}

	public void setT33003(String t33003) {
		this.t33003 = t33003;
	}

	public String getT33004() {
		return t33004;
	}

	public void setT33004(String t33004) {
		this.t33004 = t33004;
	}

	public String getT33005() {
		return t33005;
	}

	public void setT33005(String t33005) {
		this.t33005 = t33005;
	}

	public String getT33006() {
		return t33006;
	}

	public void setT33006(String t33006) {
		this.t33006 = t33006;
	}

	public String getT33007() {
		return t33007;
	}

	public void setT33007(String t33007) {
		this.t33007 = t33007;
	}

	public String getT33008() {
		return t33008;
	}

	public void setT33008(String t33008) {
		this.t33008 = t33008;
	}

	public String getT33009() {
		return t33009;
	}

	public void setT33009(String t33009) {
		this.t33009 = t33009;
	}

	public String getT33010() {
		return t33010;
	}

	public void setT33010(String t33010) {
		this.t33010 = t33010;
	}

	public String getT33011() {
		return t33011;
	}

	public void setT33011(String t33011) {
		this.t33011 = t33011;
	}

	public String getT33012() {
		return t33012;
	}

	public void setT33012(String t33012) {
		this.t33012 = t33012;
	}

	public String getT33013() {
		return t33013;
	}

	public void setT33013(String t33013) {
		this.t33013 = t33013;
	}

	public String getT33014() {
		return t33014;
	}

	public void setT33014(String t33014) {
		this.t33014 = t33014;
	}

	public String getT33015() {
		return t33015;
	}

	public void setT33015(String t33015) {
		this.t33015 = t33015;
	}

	public String getT33016() {
		return t33016;
	}

	public void setT33016(String t33016) {
		this.t33016 = t33016;
	}

	public String getT33017() {
		return t33017;
	}

	public void setT33017(String t33017) {
		this.t33017 = t33017;
	}

	public String getT33018() {
		return t33018;
	}

	public void setT33018(String t33018) {
		this.t33018 = t33018;
	}

	public String getT33019() {
		return t33019;
	}

	public void setT33019(String t33019) {
		this.t33019 = t33019;
	}

	public String getT33020() {
		return t33020;
	}

	public void setT33020(String t33020) {
		this.t33020 = t33020;
	}

	public String getT33021() {
		return t33021;
	}

	public void setT33021(String t33021) {
		this.t33021 = t33021;
	}

	public String getT33022() {
		return t33022;
	}

	public void setT33022(String t33022) {
		this.t33022 = t33022;
	}

	public String getT33023() {
		return t33023;
	}

	public void setT33023(String t33023) {
		this.t33023 = t33023;
	}

	public String getT33024() {
		return t33024;
	}

	public void setT33024(String t33024) {
		this.t33024 = t33024;
	}

	public String getT33025() {
		return t33025;
	}

	public void setT33025(String t33025) {
		this.t33025 = t33025;
	}

	/**
	 * t27003 is declared, and passed to the constructor, before t27001. That order matters because
	 * both are Strings and a swap would go unnoticed.
	 */
	public String getT27003() {
		return t27003;
	}

	public void setT27003(String t27003) {
		this.t27003 = t27003;
	}

	public String getT27001() {
		return t27001;
	}

	public void setT27001(String t27001) {
		this.t27001 = t27001;
	}

	public String getT32001() {
		return t32001;
	}

	public void setT32001(String t32001) {
		this.t32001 = t32001;
	}

	/**
	 * Prices are Strings here, unlike the double t32004 and t32006 in Machine_03_30_00, so
	 * arithmetic needs Double.parseDouble, which throws on null or non-numeric text.
	 */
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

	/**
	 * These suffixes are _0 to _2, whereas Machine_03_30_00 names its t13001 fields _00 to _02, so
	 * code copying between the classes must map the names by hand.
	 */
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

	/**
	 * Machine_03_49 reuses the names t02000 to t02007 with different field comments, so nothing in
	 * the code shows that a value under the same name means the same thing in both classes.
	 */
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

	/**
	 * t15001 and t14001 are text, so comparing or sorting them with String.compareTo uses
	 * character order, not calendar order, unless the caller parses them first.
	 */
	public String getT14001() {
		return t14001;
	}

	public void setT14001(String t14001) {
		this.t14001 = t14001;
	}

	/**
	 * Returns null on a new instance and on any deserialized copy. img is package-private, so
	 * classes in this package can also assign it without calling setImg.
	 */
	public Bitmap getImg() {
		return img;
	}

	public void setImg(Bitmap img) {
		this.img = img;
	}

	/**
	 * All 44 parameters are Strings bound by position in field order: t33000 through t33025, then
	 * t27003, t27001, t32001, t32004 and t32006, the three t13001 values, t02000 through t02007,
	 * and finally t15001 and t14001. The compiler cannot catch a misordered argument, so callers
	 * must follow this sequence exactly.
	 */
	public Machine_03_32(String t33000, String t33001, String t33002,
			String t33003, String t33004, String t33005, String t33006,
			String t33007, String t33008, String t33009, String t33010,
			String t33011, String t33012, String t33013, String t33014,
			String t33015, String t33016, String t33017, String t33018,
			String t33019, String t33020, String t33021, String t33022,
			String t33023, String t33024, String t33025, String t27003,
			String t27001, String t32001, String t32004, String t32006,
			String t13001_0, String t13001_1, String t13001_2, String t02000,
			String t02001, String t02002, String t02003, String t02004,
			String t02005, String t02006, String t02007, String t15001,
			String t14001) {
		super();
		this.t33000 = t33000;
		this.t33001 = t33001;
		this.t33002 = t33002;
		this.t33003 = t33003;
		this.t33004 = t33004;
		this.t33005 = t33005;
		this.t33006 = t33006;
		this.t33007 = t33007;
		this.t33008 = t33008;
		this.t33009 = t33009;
		this.t33010 = t33010;
		this.t33011 = t33011;
		this.t33012 = t33012;
		this.t33013 = t33013;
		this.t33014 = t33014;
		this.t33015 = t33015;
		this.t33016 = t33016;
		this.t33017 = t33017;
		this.t33018 = t33018;
		this.t33019 = t33019;
		this.t33020 = t33020;
		this.t33021 = t33021;
		this.t33022 = t33022;
		this.t33023 = t33023;
		this.t33024 = t33024;
		this.t33025 = t33025;
		this.t27003 = t27003;
		this.t27001 = t27001;
		this.t32001 = t32001;
		this.t32004 = t32004;
		this.t32006 = t32006;
		this.t13001_0 = t13001_0;
		this.t13001_1 = t13001_1;
		this.t13001_2 = t13001_2;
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
		// No parameter supplies the image, so null is its only starting value. Deserialization
		// does not run this constructor, and because the field is transient it also leaves the
		// image null.
		this.img = null; 
	}

	/*01ID*/
	private String t33000;
	/*02零件ID*/
	private String t33001;
	/*03区间FBX*/
	private String t33002;
	/*04区间FBY*/
	private String t33003;
	/*05区间FBZ*/
	private String t33004;
	/*06区间RBX*/
	private String t33005;
	/*07区间RBY*/
	private String t33006;
	/*08区间RBZ*/
	private String t33007;
	/*09区间X*/
	private String t33008;
	/*10区间Y*/
	private String t33009;
	/*11区间Z*/
	private String t33010;
	/*12重量区间*/
	private String t33011;
	/*13PART_WEIGHT*/
	private String t33012;
	/*14振型*/
	private String t33013;
	/*15材料*/
	private String t33014;
	/*16铸锻件编码*/
	private String t33015;
	/*17铸件编码*/
	private String t33016;
	/*18敷料编码*/
	private String t33017;
	/*19型状*/
	private String t33018;
	/*20硬度*/
	private String t33019;
	/*21组装板金区分*/
	private String t33020;
	/*22精度区分*/
	private String t33021;
	/*23加工内容*/
	private String t33022;
	/*24完成状态*/
	private String t33023;
	/*25目的区间*/
	private String t33024;
	/*26兼容区分*/
	private String t33025;
	/*27价格区分ID*/
	private String t27003;
	/*28价格区分名*/
	private String t27001;
	/*29批次编码*/
	private String t32001;
	/*30实际价格*/
	private String t32004;
	/*31标准价格*/
	private String t32006;
	/*32型状*/
	private String t13001_0;
	/*33型状*/
	private String t13001_1;
	/*34型状*/
	private String t13001_2;
	/*35机械码*/
	private String t02000;
	/*36商品ID*/
	private String t02001;
	/*商品名称*/
	private String t02002;
	/*商品标准编码*/
	private String t02003;
	/*商品助记编码*/
	private String t02004;
	/*商品缩写码*/
	private String t02005;
	/*商品规格*/
	private String t02006;
	/*商品品牌*/
	private String t02007;
	/*生产日期*/
	private String t15001;
	/*销售日期*/
	private String t14001;
	/*图像*/
	transient Bitmap img;
}
