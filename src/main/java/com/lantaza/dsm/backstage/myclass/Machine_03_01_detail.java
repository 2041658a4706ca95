/*
 * Holds one detail record as thirty-four string fields plus an optional Bitmap. A single
 * constructor fills every string, and each field has a plain getter and setter. The constructor
 * leaves img null, so a picture can only be attached later, through setImg or a direct assignment
 * within this package. The class implements Serializable, and since none of its fields are
 * transient, default serialization takes in every field. Machine_03_01_list keeps a List of these
 * records as its detail field.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field makes streams written by the earlier class shape fail to deserialize with
 * InvalidClassException.
 */
public class Machine_03_01_detail implements Serializable {

    /**
     * Sixteen consecutive codes, t12000 to t12015, are stored as strings with no parsing or range
     * check. Machine_03_02_detail has t10000 to t10015 in the same leading position.
     */
    private String t12000;
    private String t12001;
    private String t12002;
    private String t12003;
    private String t12004;
    private String t12005;
    private String t12006;
    private String t12007;
    private String t12008;
    private String t12009;
    private String t12010;
    private String t12011;
    private String t12012;
    private String t12013;
    private String t12014;
    private String t12015;
    /**
     * t27001 and t03001 share names with fields of Machine_03_01_list, but nothing here copies
     * them from the parent entry or checks them against it. Whoever builds the objects must keep
     * the two consistent.
     */
    private String t27001;
    private String t03001;
    /**
     * From here to the last string field, the names and order match Machine_03_02_detail field for
     * field.
     */
    private String t32001;
    private String t32004;
    private String t32006;
    /**
     * Three indexed variants of one code, with suffixes _0 to _2, are held as separate fields
     * rather than as an array.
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

    /**
     * This field is package-private, so classes in this package can read or assign it directly. It
     * is not transient, so default serialization includes it along with the strings.
     */
    Bitmap img;


    /**
     * Arguments are positional in field declaration order. Because all 34 are String, a swapped
     * pair still compiles and silently lands in the wrong field, so keep the declaration, the
     * parameter list and the assignments in the same order when adding or moving a field. Each
     * reference is stored as given, null included.
     */
    public Machine_03_01_detail(String t12000, String t12001, String t12002, String t12003, String t12004, String t12005, String t12006, String t12007, String t12008, String t12009, String t12010, String t12011, String t12012, String t12013, String t12014, String t12015, String t27001, String t03001, String t32001, String t32004, String t32006, String t13001_0, String t13001_1, String t13001_2, String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007, String t15001, String t14001) {
        this.t12000 = t12000;
        this.t12001 = t12001;
        this.t12002 = t12002;
        this.t12003 = t12003;
        this.t12004 = t12004;
        this.t12005 = t12005;
        this.t12006 = t12006;
        this.t12007 = t12007;
        this.t12008 = t12008;
        this.t12009 = t12009;
        this.t12010 = t12010;
        this.t12011 = t12011;
        this.t12012 = t12012;
        this.t12013 = t12013;
        this.t12014 = t12014;
        this.t12015 = t12015;
        this.t27001 = t27001;
        this.t03001 = t03001;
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

        // This equals the default for a reference field; a new instance has no picture until
        // setImg is called.
        img = null;
    }

    /**
     * The accessors below return and replace the stored reference as it is, with no validation,
     * trimming or null check.
     */
    public String getT12000() {
        return t12000;
    }

    public void setT12000(String t12000) {
        this.t12000 = t12000;
    }

    public String getT12001() {
        return t12001;
    }

    public void setT12001(String t12001) {
        this.t12001 = t12001;
    }

    public String getT12002() {
        return t12002;
    }

    public void setT12002(String t12002) {
        this.t12002 = t12002;
    }

    public String getT12003() {
        return t12003;
    }

    public void setT12003(String t12003) {
        this.t12003 = t12003;
    }

    public String getT12004() {
        return t12004;
    }

    public void setT12004(String t12004) {
        this.t12004 = t12004;
    }

    public String getT12005() {
        return t12005;
    }

    public void setT12005(String t12005) {
        this.t12005 = t12005;
    }

    public String getT12006() {
        return t12006;
    }

    public void setT12006(String t12006) {
        this.t12006 = t12006;
    }

    public String getT12007() {
        return t12007;
    }

    public void setT12007(String t12007) {
        this.t12007 = t12007;
    }

    public String getT12008() {
        return t12008;
    }

    public void setT12008(String t12008) {
        this.t12008 = t12008;
    }

    public String getT12009() {
        return t12009;
    }

    public void setT12009(String t12009) {
        this.t12009 = t12009;
    }

    public String getT12010() {
        return t12010;
    }

    public void setT12010(String t12010) {
        this.t12010 = t12010;
    }

    public String getT12011() {
        return t12011;
    }

    public void setT12011(String t12011) {
        this.t12011 = t12011;
    }

    public String getT12012() {
        return t12012;
    }

    public void setT12012(String t12012) {
        this.t12012 = t12012;
    }

    public String getT12013() {
        return t12013;
    }

    public void setT12013(String t12013) {
        this.t12013 = t12013;
    }

    public String getT12014() {
        return t12014;
    }

    public void setT12014(String t12014) {
        this.t12014 = t12014;
    }

    public String getT12015() {
        return t12015;
    }

    public void setT12015(String t12015) {
        this.t12015 = t12015;
    }

    public String getT27001() {
        return t27001;
    }

    public void setT27001(String t27001) {
        this.t27001 = t27001;
    }

    public String getT03001() {
        return t03001;
    }

    public void setT03001(String t03001) {
        this.t03001 = t03001;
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
     * Returns null until a bitmap has been supplied, which includes the state right after
     * construction.
     */
    public Bitmap getImg() {
        return img;
    }

    /**
     * Only the reference is replaced; the previous bitmap is not recycled here, and passing null
     * clears the picture.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
