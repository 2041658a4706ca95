/*
 * Holds twenty String values, t02000 through t02019, filled positionally by its one constructor.
 * They are then read or replaced one at a time through getters and setters that neither check nor
 * convert anything, so null and empty values pass straight through.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/**
 * t02 does not implement Serializable, so Java serialization throws NotSerializableException when
 * it reaches a t02 object.
 */
public class t02 {
	
	/**
	 * Bean introspection sees these as properties t02000 to t02019, named after the accessors.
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
	/**
	 * The fields sit below the accessors that use them. Java resolves field names across the whole
	 * class body, so this order changes nothing at run time.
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

	/**
	 * Twenty String parameters in field order, all of one type, so a swapped pair still compiles
	 * and lands in the wrong fields. As the only declared constructor, it also means the class has
	 * no no-argument constructor.
	 */
	public t02(String t02000, String t02001, String t02002, String t02003,
					  String t02004, String t02005, String t02006, String t02007,
					  String t02008, String t02009, String t02010, String t02011,
					  String t02012, String t02013, String t02014, String t02015,
					  String t02016, String t02017, String t02018, String t02019)
	{
		// Each parameter shadows its field, so the this. prefix is needed; dropping it would leave
		// the field null.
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
	}
}
