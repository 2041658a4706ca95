/*
 * Holds sixteen String columns and a Bitmap, filled by one positional constructor and then read or
 * replaced through plain getters and setters. It is not Serializable, and its image field is not
 * transient. No constructor argument supplies the image, so it stays null until setImg is called
 * or code in this package assigns img directly.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

public class Machine_03_49{

	/*01商品ID*/
	private String t02000;
	/*02商品名称*/
	private String t02001;
	/*03商品标准编码*/
	private String t02002;
	/*04商品箱码*/
	private String t02003;
	/*05商品缩写码*/
	private String t02004;
	/*06部门*/
	private String t02005;
	/*07商品经理*/
	private String t02006;
	/*08基块*/
	private String t02007;
	/*09商品规格*/
	private String t02008;
	/*10商品品牌*/
	private String t02009;
	/*11包装质量*/
	private String t02010;
	/*12物流天数*/
	private String t02011;
	/*13采购天数*/
	private String t02012;
	/*14维修天数*/
	private String t02013;
	/*15生产日期*/
	private String t15001;
	/*16销售日期*/
	private String t14001;
	
	/*图像*/
	Bitmap img;
	
	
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
	/**
	 * t02011 to t02013 are text even though their field comments mark them as day counts, so
	 * arithmetic on them needs a parse that throws on null or non-numeric text.
	 */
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
	 * May return null, both on a new instance and after setImg(null), so callers need a null check
	 * before using the Bitmap.
	 */
	public Bitmap getImg() {
		return img;
	}
	public void setImg(Bitmap img) {
		this.img = img;
	}
	/**
	 * Parameters follow field order, t02000 through t02013 and then t15001 and t14001. All sixteen
	 * are Strings, so a swapped pair compiles and is stored unnoticed.
	 */
	public Machine_03_49(String t02000, String t02001, String t02002,
			String t02003, String t02004, String t02005, String t02006,
			String t02007, String t02008, String t02009, String t02010,
			String t02011, String t02012, String t02013,String t15001,
			String t14001) {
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
		this.t15001 = t15001;
		this.t14001 = t14001;
		this.img = img;
	}
	

	
	
	
	
	
}
