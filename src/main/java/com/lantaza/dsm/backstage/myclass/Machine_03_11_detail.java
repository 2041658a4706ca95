/*
 * Carries one record of 38 String values plus an optional Bitmap. The constructor fills the
 * Strings by position, and afterwards each field is read or replaced through one plain getter and
 * setter. Machine_03_11_list keeps a List of these records, so each instance is a child row of one
 * list entry. No method checks, trims, copies or converts a value: whatever the caller passes,
 * null included, is stored and returned unchanged. The image is never supplied through the
 * constructor and must be attached later with setImg.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Flat value holder in which every field is a String except img. It implements Serializable, so
 * all its fields but the transient img take part in default Java serialization. No serialVersionUID is declared, so one
 * is computed from the class shape. Adding, removing or retyping a field makes instances
 * serialized before the change fail to read back with InvalidClassException.
 */
public class Machine_03_11_detail implements Serializable {
    /**
     * Twenty consecutive values, t08000 through t08019, take the first twenty constructor
     * arguments in this same order.
     */
    private String t08000;
    private String t08001;
    private String t08002;
    private String t08003;
    private String t08004;
    private String t08005;
    private String t08006;
    private String t08007;
    private String t08008;
    private String t08009;
    private String t08010;
    private String t08011;
    private String t08012;
    private String t08013;
    private String t08014;
    private String t08015;
    private String t08016;
    private String t08017;
    private String t08018;
    private String t08019;
    /**
     * The remaining String fields come in small groups: two t27, three t32, three t13001 with
     * suffixes _0 to _2, eight t02, then t15001 and t14001. The constructor expects them in
     * exactly this declaration order, after the twenty t08 values.
     */
    private String t27001;
    private String t27003;
    private String t32001;
    private String t32004;
    private String t32006;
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
     * The field has no access modifier, so any class in this package can read or assign img
     * directly and bypass setImg. Bitmap does not implement Serializable, so marking it transient
     * is what lets default serialization write the object at all. After an instance is read back,
     * img is null and the image has to be attached again.
     */
    transient Bitmap	img;




    /**
     * Takes all 38 Strings by position. Every parameter has the same type, so swapping two
     * arguments still compiles and silently stores values in the wrong fields; callers must follow
     * the declaration order exactly. Null arguments are accepted and stored as null.
     */
    public Machine_03_11_detail(String t08000, String t08001, String t08002, String t08003, String t08004, String t08005, String t08006, String t08007, String t08008, String t08009, String t08010, String t08011, String t08012, String t08013, String t08014, String t08015, String t08016, String t08017, String t08018, String t08019, String t27001, String t27003, String t32001, String t32004, String t32006, String t13001_0, String t13001_1, String t13001_2, String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007, String t15001, String t14001) {
        this.t08000 = t08000;
        this.t08001 = t08001;
        this.t08002 = t08002;
        this.t08003 = t08003;
        this.t08004 = t08004;
        this.t08005 = t08005;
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
        // This matches the default value of a reference field. The image starts empty on every new
        // instance and is set only through setImg or direct package access.
        this.img = null;




    }



    /**
     * Each getter returns the stored reference as is, so it yields null whenever the constructor
     * or a setter received null.
     */
    public String getT08000() {
        return t08000;
    }

    /**
     * Each setter overwrites the value without validation. Because every String field is
     * non-transient, the value set here is the one default serialization will write.
     */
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

    /**
     * The three t13001 values are independent fields with numbered suffixes, and nothing in this
     * class keeps them in step with each other.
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
     * t14001 is the last constructor argument, so adding a field after it changes the constructor
     * signature and every call site.
     */
    public String getT14001() {
        return t14001;
    }

    public void setT14001(String t14001) {
        this.t14001 = t14001;
    }

    /**
     * Returns null until setImg has been called, and again on any instance that came back from
     * deserialization, so callers need a null check before drawing.
     */
    public Bitmap getImg() {
        return img;
    }

    /**
     * Stores the caller's Bitmap reference without copying it, so recycling or changing that
     * Bitmap elsewhere affects what getImg returns. Passing null clears the image.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
