/*
 * Carries one detail record as plain strings in several prefix groups (t08, t27, t32, t13001, t02,
 * t15001, t14001), plus an optional image. The constructor copies each argument into its field,
 * except that t08003, t08004 and t08005 are replaced by what FlieSever.GetSplitDouble_3 returns
 * for them. After that, the getters and setters read and write the fields with no further
 * conversion. The class is Serializable while the Bitmap is transient, so a serialized copy keeps
 * the strings but comes back with a null image. Machine_03_08_list holds a list of these records.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import com.lantaza.dsm.backstage.function.FlieSever;

import java.io.Serializable;

/**
 * Serializable, so instances can be written with Java object serialization; every field except img
 * takes part, and each of those fields is a String, which is itself serializable.
 */
public class Machine_03_08_detail implements Serializable {
	/**
	 * Twenty values, t08000 through t08019; the constructor keeps t08003 to t08005 only in the
	 * form given back by GetSplitDouble_3.
	 */
	private String t08000,t08001, t08002, t08003,
			t08004,t08005,t08006,t08007,t08008,t08009,t08010,t08011,t08012,t08013,t08014,t08015,t08016,t08017,t08018,t08019;
	private String t27001, t27003;
	private String t32001, t32004, t32006;

	private String t13001_0, t13001_1, t13001_2;
	private String t02000, t02001, t02002, t02003, t02004, t02005, t02006, t02007;
	private String t15001;
    private String t14001;
    /**
     * Marked transient, so serialization skips it and it is null after deserialization; it has
     * package access, so classes in this package can assign it directly as well as through setImg.
     */
    transient Bitmap img;

	/**
	 * All 38 parameters are Strings matched only by position, so passing two of them in swapped
	 * order compiles without error; the image is not a parameter and starts unset.
	 */
	public Machine_03_08_detail(String t08000, String t08001, String t08002, String t08003,
			String t08004, String t08005, String t08006, String t08007, String t08008,
			String t08009, String t08010, String t08011, String t08012, String t08013,
			String t08014, String t08015, String t08016, String t08017, String t08018,
			String t08019,
			String t27001, String t27003,
			String t32001, String t32004, String t32006,
			String t13001_0, String t13001_1, String t13001_2,
			String t02000, String t02001, String t02002, String t02003,
			String t02004, String t02005, String t02006, String t02007,
			String t15001, String t14001) {
		this.t08000 = t08000;
		this.t08001 = t08001;
		this.t08002 = t08002;
		this.t08003 = t08003;
		this.t08004 = t08004;
		this.t08005 = t08005;
		// These three assignments overwrite the raw values stored just above for the same fields,
		// so only the GetSplitDouble_3 results remain; without them the fields would keep the
		// arguments exactly as passed.
		this.t08003 = FlieSever.GetSplitDouble_3(t08003);
		this.t08004 = FlieSever.GetSplitDouble_3(t08004);
		this.t08005 = FlieSever.GetSplitDouble_3(t08005);
		this.t08006 = t08006;
		this.t08007 = t08007;
		this.t08008 = t08008;
		this.t08009 = t08009;
		this.t08010 = t08010;
		this.t08011 = t08011;
		this.t08012 = t08012;
		this.t08013 = t08013;
		this.t08014 = t08014;
		this.t08015 = t08015;
		this.t08016 = t08016;
		this.t08017 = t08017;
		this.t08018 = t08018;
		this.t08019 = t08019;

		this.t27001 = t27001;
		this.t27003 = t27003;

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
        // The image always starts null; it is filled only later, through setImg or by direct
        // access from within the package.
        img = null;
	}

	public String getT08000() {
		return t08000;
	}

	public void setT08000(String t08000) {
		this.t08000 = t08000;
	}

	public String getT08001() {
		return t08001;
	}

	public void setT08001(String t08001) {
		this.t08001 = t08001;
	}

	public String getT08002() {
		return t08002;
	}

	public void setT08002(String t08002) {
		this.t08002 = t08002;
	}

	public String getT08003() {
		return t08003;
	}

	/**
	 * Stores the argument as given, without the GetSplitDouble_3 step the constructor applies, so
	 * a value set here is not brought into that form; the same holds for setT08004 and setT08005.
	 */
	public void setT08003(String t08003) {
		this.t08003 = t08003;
	}

	public String getT08004() {
		return t08004;
	}

	public void setT08004(String t08004) {
		this.t08004 = t08004;
	}

	public String getT08005() {
		return t08005;
	}

	public void setT08005(String t08005) {
		this.t08005 = t08005;
	}

	public String getT08006() {
		return t08006;
	}

	public void setT08006(String t08006) {
		this.t08006 = t08006;
	}

	public String getT08007() {
		return t08007;
	}

	public void setT08007(String t08007) {
		this.t08007 = t08007;
	}

	public String getT08008() {
		return t08008;
	}

	public void setT08008(String t08008) {
		this.t08008 = t08008;
	}

	public String getT08009() {
		return t08009;
	}

	public void setT08009(String t08009) {
		this.t08009 = t08009;
	}

	public String getT08010() {
		return t08010;
	}

	public void setT08010(String t08010) {
		this.t08010 = t08010;
	}

	public String getT08011() {
		return t08011;
	}

	public void setT08011(String t08011) {
		this.t08011 = t08011;
	}

	public String getT08012() {
		return t08012;
	}

	public void setT08012(String t08012) {
		this.t08012 = t08012;
	}

	public String getT08013() {
		return t08013;
	}

	public void setT08013(String t08013) {
		this.t08013 = t08013;
	}

	public String getT08014() {
		return t08014;
	}

	public void setT08014(String t08014) {
		this.t08014 = t08014;
	}

	public String getT08015() {
		return t08015;
	}

	public void setT08015(String t08015) {
		this.t08015 = t08015;
	}

	public String getT08016() {
		return t08016;
	}

	public void setT08016(String t08016) {
		this.t08016 = t08016;
	}

	public String getT08017() {
		return t08017;
	}

	public void setT08017(String t08017) {
		this.t08017 = t08017;
	}

	public String getT08018() {
		return t08018;
	}

	public void setT08018(String t08018) {
		this.t08018 = t08018;
	}

	public String getT08019() {
		return t08019;
	}

	public void setT08019(String t08019) {
		this.t08019 = t08019;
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

	/**
	 * Returns null until an image has been set, and again on any copy rebuilt by deserialization.
	 */
	public Bitmap getImg() {
		return img;
	}

	/**
	 * Replaces the image; passing null clears it.
	 */
	public void setImg(Bitmap img) {
		this.img = img;
	}

}
