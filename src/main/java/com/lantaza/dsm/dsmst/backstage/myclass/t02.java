package com.lantaza.dsm.dsmst.backstage.myclass;

/**
 * Plain holder for 20 text values. Unlike Machinel_03_08_list and Machinel_03_20, it does not
 * implement Serializable. It cannot be written by Java serialization or held in a non-transient
 * field of an object that is serialized.
 */
public class t02 {
	
	/**
	 * Bean introspection sees these as properties t02000 to t02019, because the names come from
	 * the accessors, not from the fields.
	 */
	public String getT02000() {
		return field02000;
	}
	public void setT02000(String field02000) {
		this.field02000 = field02000;
	}
	public String getT02001() {
		return field02001;
	}
	public void setT02001(String field02001) {
		this.field02001 = field02001;
	}
	public String getT02002() {
		return field02002;
	}
	public void setT02002(String field02002) {
		this.field02002 = field02002;
	}
	public String getT02003() {
		return field02003;
	}
	public void setT02003(String field02003) {
		this.field02003 = field02003;
	}
	public String getT02004() {
		return field02004;
	}
	public void setT02004(String field02004) {
		this.field02004 = field02004;
	}
	public String getT02005() {
		return field02005;
	}
	public void setT02005(String field02005) {
		this.field02005 = field02005;
	}
	public String getT02006() {
		return field02006;
	}
	public void setT02006(String field02006) {
		this.field02006 = field02006;
	}
	public String getT02007() {
		return field02007;
	}
	public void setT02007(String field02007) {
		this.field02007 = field02007;
	}
	public String getT02008() {
		return field02008;
	}
	public void setT02008(String field02008) {
		this.field02008 = field02008;
	}
	public String getT02009() {
		return field02009;
	}
	public void setT02009(String field02009) {
		this.field02009 = field02009;
	}
	public String getT02010() {
		return field02010;
	}
	public void setT02010(String field02010) {
		this.field02010 = field02010;
	}
	public String getT02011() {
		return field02011;
	}
	public void setT02011(String field02011) {
		this.field02011 = field02011;
	}
	public String getT02012() {
		return field02012;
	}
	public void setT02012(String field02012) {
		this.field02012 = field02012;
	}
	public String getT02013() {
		return field02013;
	}
	public void setT02013(String field02013) {
		this.field02013 = field02013;
	}
	public String getT02014() {
		return field02014;
	}
	public void setT02014(String field02014) {
		this.field02014 = field02014;
	}
	public String getT02015() {
		return field02015;
	}
	public void setT02015(String field02015) {
		this.field02015 = field02015;
	}
	public String getT02016() {
		return field02016;
	}
	public void setT02016(String field02016) {
		this.field02016 = field02016;
	}
	public String getT02017() {
		return field02017;
	}
	public void setT02017(String field02017) {
		this.field02017 = field02017;
	}
	public String getT02018() {
		return field02018;
	}
	public void setT02018(String field02018) {
		this.field02018 = field02018;
	}
	public String getT02019() {
		return field02019;
	}
	public void setT02019(String field02019) {
		this.field02019 = field02019;
	}
	/**
	 * The fields are declared after the accessors; declaration order does not affect behavior.
	 */
	private String field02000;
	private String field02001;
	private String field02002;
	private String field02003;
	private String field02004;
	private String field02005;
	private String field02006;
	private String field02007;
	private String field02008;
	private String field02009;
	private String field02010;
	private String field02011;
	private String field02012;
	private String field02013;
	private String field02014;
	private String field02015;
	private String field02016;
	private String field02017;
	private String field02018;
	private String field02019;

	/**
	 * This is the only constructor. All 20 arguments are Strings in field-number order, so a
	 * misplaced argument compiles and is stored in the wrong field. Values, including null, are
	 * kept unchanged.
	 */
	public t02(String field02000, String field02001, String field02002, String field02003,
					  String field02004, String field02005, String field02006, String field02007,
					  String field02008, String field02009, String field02010, String field02011,
					  String field02012, String field02013, String field02014, String field02015,
					  String field02016, String field02017, String field02018, String field02019)
	{
		this.field02000 = field02000;
		this.field02001 = field02001;
		this.field02002 = field02002;
		this.field02003 = field02003;
		this.field02004 = field02004;
		this.field02005 = field02005;
		this.field02006 = field02006;
		this.field02007 = field02007;
		this.field02008 = field02008;
		this.field02009 = field02009;
		this.field02010 = field02010;
		this.field02011 = field02011;
		this.field02012 = field02012;
		this.field02013 = field02013;
		this.field02014 = field02014;
		this.field02015 = field02015;
		this.field02016 = field02016;
		this.field02017 = field02017;
		this.field02018 = field02018;
		this.field02019 = field02019;
	}
}
