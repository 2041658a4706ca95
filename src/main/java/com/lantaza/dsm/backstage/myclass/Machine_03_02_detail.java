/*
 * Holds one detail record as thirty-six string fields plus an optional Bitmap. A single positional
 * constructor fills the strings, and each field has a plain getter and setter. Machine_03_02_list
 * keeps a List of these as its detail field. From t32001 to the end, the fields match
 * Machine_03_01_detail name for name and in the same order. The leading block and the paired t27
 * fields differ.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Serializable. The Bitmap field img is transient and is not written, so it is null after
 * deserialization.
 */
public class Machine_03_02_detail implements Serializable {

    /**
     * Sixteen codes, t10000 to t10015, are held as unparsed strings, in the slot where
     * Machine_03_01_detail has t12000 to t12015. No serialVersionUID is declared, so Java derives
     * one from these fields; adding, removing or renaming any of them breaks reading of streams
     * written before the change.
     */
    private String t10000;
    private String t10001;
    private String t10002;
    private String t10003;
    private String t10004;
    private String t10005;
    private String t10006;
    private String t10007;
    private String t10008;
    private String t10009;
    private String t10010;
    private String t10011;
    private String t10012;
    private String t10013;
    private String t10014;
    private String t10015;
    /**
     * There are two pairs, t27001 and t27003, first with suffix _0 and then with _1. The
     * constructor takes them interleaved in this same order rather than grouped by code.
     */
    private String t27001_0;
    private String t27003_0;
    private String t27001_1;
    private String t27003_1;
    /**
     * From here on, the names and order match Machine_03_01_detail exactly.
     */
    private String t32001;
    private String t32004;
    private String t32006;
    /**
     * Three indexed variants of one code are held as separate fields; the suffix is part of the
     * name, not an index into any collection.
     */
    private String t13001_0;
    private String t13001_1;
    private String t13001_2;
    /**
     * Eight codes, t02000 to t02007, form the longest run shared with Machine_03_01_detail.
     */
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

    /**
     * This field is package-private, so classes in this package can set it without going through
     * setImg.
     */
    transient Bitmap img;


    /**
     * All 36 arguments are String and positional in field declaration order, so a swapped pair
     * compiles and silently fills the wrong fields. When adding a field, put it at the same
     * position in the declarations, the parameter list and the assignments. References are stored
     * as given, null included.
     */
    public Machine_03_02_detail(String t10000, String t10001, String t10002, String t10003, String t10004, String t10005, String t10006, String t10007, String t10008, String t10009, String t10010, String t10011, String t10012, String t10013, String t10014, String t10015, String t27001_0, String t27003_0, String t27001_1, String t27003_1, String t32001, String t32004, String t32006, String t13001_0, String t13001_1, String t13001_2, String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007, String t15001, String t14001) {
        this.t10000 = t10000;
        this.t10001 = t10001;
        this.t10002 = t10002;
        this.t10003 = t10003;
        this.t10004 = t10004;
        this.t10005 = t10005;
        this.t10006 = t10006;
        this.t10007 = t10007;
        this.t10008 = t10008;
        this.t10009 = t10009;
        this.t10010 = t10010;
        this.t10011 = t10011;
        this.t10012 = t10012;
        this.t10013 = t10013;
        this.t10014 = t10014;
        this.t10015 = t10015;
        this.t27001_0 = t27001_0;
        this.t27003_0 = t27003_0;
        this.t27001_1 = t27001_1;
        this.t27003_1 = t27003_1;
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

        // This matches the default for a reference field; a new instance carries no picture until
        // setImg is called.
        img = null;
    }

    /**
     * The getters and setters pass references straight through, with no validation, copying or
     * null check.
     */
    public String getT10000() {
        return t10000;
    }

    public void setT10000(String t10000) {
        this.t10000 = t10000;
    }

    public String getT10001() {
        return t10001;
    }

    public void setT10001(String t10001) {
        this.t10001 = t10001;
    }

    public String getT10002() {
        return t10002;
    }

    public void setT10002(String t10002) {
        this.t10002 = t10002;
    }

    public String getT10003() {
        return t10003;
    }

    public void setT10003(String t10003) {
        this.t10003 = t10003;
    }

    public String getT10004() {
        return t10004;
    }

    public void setT10004(String t10004) {
        this.t10004 = t10004;
    }

    public String getT10005() {
        return t10005;
    }

    public void setT10005(String t10005) {
        this.t10005 = t10005;
    }

    public String getT10006() {
        return t10006;
    }

    public void setT10006(String t10006) {
        this.t10006 = t10006;
    }

    public String getT10007() {
        return t10007;
    }

    public void setT10007(String t10007) {
        this.t10007 = t10007;
    }

    public String getT10008() {
        return t10008;
    }

    public void setT10008(String t10008) {
        this.t10008 = t10008;
    }

    public String getT10009() {
        return t10009;
    }

    public void setT10009(String t10009) {
        this.t10009 = t10009;
    }

    public String getT10010() {
        return t10010;
    }

    public void setT10010(String t10010) {
        this.t10010 = t10010;
    }

    public String getT10011() {
        return t10011;
    }

    public void setT10011(String t10011) {
        this.t10011 = t10011;
    }

    public String getT10012() {
        return t10012;
    }

    public void setT10012(String t10012) {
        this.t10012 = t10012;
    }

    public String getT10013() {
        return t10013;
    }

    public void setT10013(String t10013) {
        this.t10013 = t10013;
    }

    public String getT10014() {
        return t10014;
    }

    public void setT10014(String t10014) {
        this.t10014 = t10014;
    }

    public String getT10015() {
        return t10015;
    }

    public void setT10015(String t10015) {
        this.t10015 = t10015;
    }

    /**
     * The _0 and _1 accessors read and write separate fields; setting one member of a pair leaves
     * the other as it was.
     */
    public String getT27001_0() {
        return t27001_0;
    }

    public void setT27001_0(String t27001_0) {
        this.t27001_0 = t27001_0;
    }

    public String getT27003_0() {
        return t27003_0;
    }

    public void setT27003_0(String t27003_0) {
        this.t27003_0 = t27003_0;
    }

    public String getT27001_1() {
        return t27001_1;
    }

    public void setT27001_1(String t27001_1) {
        this.t27001_1 = t27001_1;
    }

    public String getT27003_1() {
        return t27003_1;
    }

    public void setT27003_1(String t27003_1) {
        this.t27003_1 = t27003_1;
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
     * Returns null unless setImg, or a direct assignment in this package, has supplied a bitmap
     * since the object was created.
     */
    public Bitmap getImg() {
        return img;
    }

    /**
     * Only the reference is replaced; the previous bitmap is not recycled here, and null clears
     * the picture.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
