/*
 * Holds thirteen String columns, set together through a positional constructor and read or
 * replaced one at a time through accessors that store values unchanged. It does not implement
 * Serializable, so unlike Machine_03_30_00 it cannot be written by Java serialization.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_31 {
	
	
	/**
	 * Accessors for t31000 to t31011 use a lowercase t after get or set, while t31012 uses
	 * getT31012 and setT31012, so a caller cannot derive every accessor name from one pattern.
	 */
	public String gett31000() {
		return t31000;
	}

	public void sett31000(String t31000) {
		this.t31000 = t31000;
	}

	public String gett31001() {
		return t31001;
	}

	public void sett31001(String t31001) {
		this.t31001 = t31001;
	}

	public String gett31002() {
		return t31002;
	}

	public void sett31002(String t31002) {
		this.t31002 = t31002;
	}

	public String gett31003() {
		return t31003;
	}

	public void sett31003(String t31003) {
		this.t31003 = t31003;
	}

	public String gett31004() {
		return t31004;
	}

	public void sett31004(String t31004) {
		this.t31004 = t31004;
	}

	public String gett31005() {
		return t31005;
	}

	public void sett31005(String t31005) {
		this.t31005 = t31005;
	}

	public String gett31006() {
		return t31006;
	}

	public void sett31006(String t31006) {
		this.t31006 = t31006;
	}

	public String gett31007() {
		return t31007;
	}

	public void sett31007(String t31007) {
		this.t31007 = t31007;
	}

	public String gett31008() {
		return t31008;
	}

	public void sett31008(String t31008) {
		this.t31008 = t31008;
	}

	public String gett31009() {
		return t31009;
	}

	public void sett31009(String t31009) {
		this.t31009 = t31009;
	}

	public String gett31010() {
		return t31010;
	}

	public void sett31010(String t31010) {
		this.t31010 = t31010;
	}

	public String gett31011() {
		return t31011;
	}

	public void sett31011(String t31011) {
		this.t31011 = t31011;
	}

	public String getT31012() {
		return t31012;
	}

	public void setT31012(String t31012) {
		this.t31012 = t31012;
	}

	/**
	 * This is the only constructor, so every field must be supplied. All thirteen parameters are
	 * Strings in field order, so a misordered argument compiles and lands in the wrong column.
	 */
	public Machine_03_31(String t31000, String t31001, String t31002,
			String t31003, String t31004, String t31005, String t31006,
			String t31007, String t31008, String t31009, String t31010,
			String t31011, String t31012) {
		super();
		this.t31000 = t31000;
		this.t31001 = t31001;
		this.t31002 = t31002;
		this.t31003 = t31003;
		this.t31004 = t31004;
		this.t31005 = t31005;
		this.t31006 = t31006;
		this.t31007 = t31007;
		this.t31008 = t31008;
		this.t31009 = t31009;
		this.t31010 = t31010;
		this.t31011 = t31011;
		this.t31012 = t31012;
	}

	/*01零件ID*/
	private String t31000;
	/*02零件名称*/
	private String t31001;
	/*03机械零件ID*/
	private String t31002;
	/*04零件编码*/
	private String t31003;
	/*05生产区分*/
	private String t31004;
	/*06精度区分*/
	private String t31005;
	/*07安全区分*/
	private String t31006;
	/*08方向区分*/
	private String t31007;
	/*09替代区分*/
	private String t31008;
	/*10外购区分*/
	private String t31009;
	/*11漏洞区分*/
	private String t31010;
	/*12配料区分*/
	private String t31011;
	/*13配料区分*/
	private String t31012;
}
