/*
 * Holds one row of part, batch, count and price data. The constructor fills all 22 columns by
 * position, and getters and setters read or replace each one unchanged. Two extra fields, a
 * selection flag and a Bitmap, start as false and null. Java serialization writes the Strings, the
 * doubles and the selection flag but skips the transient image, so a copy that passes through
 * serialization keeps its selection state while its image has to be attached again.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Machine_03_30_00 implements Serializable{

	/**
	 * Thirteen parameters are doubles and nine are Strings, bound in the order the fields are
	 * declared. Swapping two arguments of the same type compiles and silently stores values in the
	 * wrong columns.
	 */
	public Machine_03_30_00(String t04003, String t02001, String t32001,
			String t15001, String t14001, String t13001_00, String t13001_01,
			String t13001_02, double count00, double count01, double count02,
			double count03, double count04, String t02000, double buyCount00,
			double buyCount01, double buyCount02, double buyedCount00,
			double buyedCount01, double buyedCount02, double t32004,
			double t32006) {
		super();
		this.t04003 = t04003;
		this.t02001 = t02001;
		this.t32001 = t32001;
		this.t15001 = t15001;
		this.t14001 = t14001;
		this.t13001_00 = t13001_00;
		this.t13001_01 = t13001_01;
		this.t13001_02 = t13001_02;
		this.count00 = count00;
		this.count01 = count01;
		this.count02 = count02;
		this.count03 = count03;
		this.count04 = count04;
		this.t02000 = t02000;
		// These fields differ from their parameters only in capitalisation, which is why no this.
		// prefix is needed. Renaming a field to match its parameter would turn these lines into
		// self-assignments and leave the field at 0.0.
		BuyCount00 = buyCount00;
		BuyCount01 = buyCount01;
		BuyCount02 = buyCount02;
		BuyedCount00 = buyedCount00;
		BuyedCount01 = buyedCount01;
		BuyedCount02 = buyedCount02;
		this.t32004 = t32004;
		this.t32006 = t32006;
		// false is also the default for a boolean field. Because Selected is not transient, a
		// deserialized copy keeps whatever value was last set rather than this one.
		this.Selected = false;
		this.img = null;
	}
	
	public String getT04003() {
		return t04003;
	}


	public void setT04003(String t04003) {
		this.t04003 = t04003;
	}


	public String getT02001() {
		return t02001;
	}


	public void setT02001(String t02001) {
		this.t02001 = t02001;
	}


	public String getT32001() {
		return t32001;
	}


	public void setT32001(String t32001) {
		this.t32001 = t32001;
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


	/**
	 * The three t13001 fields here use the suffixes _00 to _02, while Machine_03_32 names its
	 * t13001 fields _0 to _2, so copying between the classes needs the names mapped by hand.
	 */
	public String getT13001_00() {
		return t13001_00;
	}


	public void setT13001_00(String t13001_00) {
		this.t13001_00 = t13001_00;
	}


	public String getT13001_01() {
		return t13001_01;
	}


	public void setT13001_01(String t13001_01) {
		this.t13001_01 = t13001_01;
	}


	public String getT13001_02() {
		return t13001_02;
	}


	public void setT13001_02(String t13001_02) {
		this.t13001_02 = t13001_02;
	}

	public double getCount00() {
		return count00;
	}


	public void setCount00(double count00) {
		this.count00 = count00;
	}


	public double getCount01() {
		return count01;
	}


	public void setCount01(double count01) {
		this.count01 = count01;
	}


	public double getCount02() {
		return count02;
	}


	public void setCount02(double count02) {
		this.count02 = count02;
	}


	public double getCount03() {
		return count03;
	}


	public void setCount03(double count03) {
		this.count03 = count03;
	}


	public double getCount04() {
		return count04;
	}


	public void setCount04(double count04) {
		this.count04 = count04;
	}


	public String getT02000() {
		return t02000;
	}


	public void setT02000(String t02000) {
		this.t02000 = t02000;
	}


	public double getBuyCount00() {
		return BuyCount00;
	}


	public void setBuyCount00(double buyCount00) {
		BuyCount00 = buyCount00;
	}


	public double getBuyCount01() {
		return BuyCount01;
	}


	public void setBuyCount01(double buyCount01) {
		BuyCount01 = buyCount01;
	}


	public double getBuyCount02() {
		return BuyCount02;
	}


	public void setBuyCount02(double buyCount02) {
		BuyCount02 = buyCount02;
	}


	public double getBuyedCount00() {
		return BuyedCount00;
	}


	public void setBuyedCount00(double buyedCount00) {
		BuyedCount00 = buyedCount00;
	}


	public double getBuyedCount01() {
		return BuyedCount01;
	}


	public void setBuyedCount01(double buyedCount01) {
		BuyedCount01 = buyedCount01;
	}


	public double getBuyedCount02() {
		return BuyedCount02;
	}


	public void setBuyedCount02(double buyedCount02) {
		BuyedCount02 = buyedCount02;
	}


	/**
	 * t32004 and t32006 are doubles here but Strings in Machine_03_32. Moving a value from there
	 * to here needs Double.parseDouble, which throws on null or non-numeric text.
	 */
	public double getT32004() {
		return t32004;
	}


	public void setT32004(double t32004) {
		this.t32004 = t32004;
	}


	public double getT32006() {
		return t32006;
	}


	public void setT32006(double t32006) {
		this.t32006 = t32006;
	}
	
	
	public boolean isSelected() {
		return Selected;
	}


	/**
	 * The flag lives on this instance only. The class does not override equals, so two objects
	 * with identical column values are still different entries when a collection is searched.
	 */
	public void setSelected(boolean selected) {
		Selected = selected;
	}


	/**
	 * Returns null until setImg is called, because the constructor always clears img, and also on
	 * a deserialized copy, because img is transient and is not serialized. img is
	 * package-private, so classes in this package can also read or assign it directly, bypassing
	 * these accessors.
	 */
	public Bitmap getImg() {
		return img;
	}


	public void setImg(Bitmap img) {
		this.img = img;
	}


	/*01零件编码*/
	private String t04003;
	/*02商品编码*/
	private String t02001;
	/*03批次编码*/
	private String t32001;
	/*04生产日期*/
	private String t15001;
	/*05销售日期*/
	private String t14001;
	/*06型状*/
	private String t13001_00;
	/*07型状*/
	private String t13001_01;
	/*08型状*/
	private String t13001_02;
	/*09产量数*/
	private double count00;
	/*10物流数*/
	private double count01;
	/*11销售数*/
	private double count02;
	/*12返修数*/
	private double count03;
	/*13报废数*/
	private double count04;
	/*14机械码*/
	private String t02000;
	/*15采购数*/
	private double BuyCount00;
	/*16采购数*/
	private double BuyCount01;
	/*17采购数*/
	private double BuyCount02;
	/*18已购数*/
	private double BuyedCount00;
	/*19已购数*/
	private double BuyedCount01;
	/*20已购数*/
	private double BuyedCount02;
	/*21价格*/
	private double t32004;
	/*22价格*/
	private double t32006;
	/*选择状态*/
	private boolean Selected;
	/*图像*/
	transient Bitmap img;
	
}
