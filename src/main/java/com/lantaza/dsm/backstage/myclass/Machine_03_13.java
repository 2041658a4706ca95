/*
 * Carries one item of 31 values plus an optional Bitmap, and makes instances sortable by their int
 * gap field through Comparable. The constructor fills every field by position and leaves the image
 * null. Getters and setters read and assign without checks, copies or conversion. Sorting these
 * with Collections.sort or keeping them in a sorted collection calls compareTo, so changing gap
 * through setGap after an item has been placed does not move it.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

public class Machine_03_13 implements Comparable<Machine_03_13> {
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

    /**
     * These four are declared and passed in the same order: t01003, t01022, t01021, t01023. The
     * t01020 field after them is the only double, so it defaults to 0.0 and can never be null.
     */
    private String t01003;
    private String t01022;
    private String t01021;
    private String t01023;
    private double t01020;



    private String t02024;
    private String t02025;
    private String t02026;
    private String t01001;
    private String t01009;
    /**
     * CartCount is kept as a String, not a number, so any arithmetic on it requires the caller to
     * parse it first.
     */
    private String CartCount;

    /**
     * This is the only field compareTo reads. It is a primitive int, so it cannot be null and
     * every instance has a sort key.
     */
    private int gap;




    /**
     * The field has no access modifier, so code in this package can set img directly as well as
     * through setImg. It starts null.
     */
    Bitmap img;


    /**
     * Takes 31 arguments in field declaration order, with t01020 as a double and gap as an int.
     * The String arguments share one type, so a swapped pair compiles and lands in the wrong
     * fields.
     */
    public Machine_03_13(String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007, String t02008, String t02009, String t02010, String t02011, String t02012, String t02013, String t02014, String t02015, String t02016, String t02017, String t02018, String t01003, String t01022, String t01021, String t01023, double t01020, String t02024, String t02025, String t02026, String t01001, String t01009, String cartCount, int gap) {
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
        this.t01003 = t01003;
        this.t01022 = t01022;
        this.t01021 = t01021;
        this.t01023 = t01023;
        this.t01020 = t01020;
        this.t02024 = t02024;
        this.t02025 = t02025;
        this.t02026 = t02026;
        this.t01001 = t01001;
        this.t01009 = t01009;
        this.CartCount = cartCount;
        this.gap = gap;
        this.img = null;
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

    public String getT01003() {
        return t01003;
    }

    public void setT01003(String t01003) {
        this.t01003 = t01003;
    }

    public String getT01022() {
        return t01022;
    }

    public void setT01022(String t01022) {
        this.t01022 = t01022;
    }

    public String getT01021() {
        return t01021;
    }

    public void setT01021(String t01021) {
        this.t01021 = t01021;
    }

    public String getT01023() {
        return t01023;
    }

    public void setT01023(String t01023) {
        this.t01023 = t01023;
    }

    public double getT01020() {
        return t01020;
    }

    public void setT01020(double t01020) {
        this.t01020 = t01020;
    }

    public String getT02024() {
        return t02024;
    }

    public void setT02024(String t02024) {
        this.t02024 = t02024;
    }

    public String getT02025() {
        return t02025;
    }

    public void setT02025(String t02025) {
        this.t02025 = t02025;
    }

    public String getT02026() {
        return t02026;
    }

    public void setT02026(String t02026) {
        this.t02026 = t02026;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    public String getT01009() {
        return t01009;
    }

    public void setT01009(String t01009) {
        this.t01009 = t01009;
    }

    public int getGap() {
        return gap;
    }

    /**
     * Changing gap here does not reorder any list or sorted collection that already holds this
     * item. The new value counts only at the next sort or insertion.
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    public String getCartCount() {
        return CartCount;
    }

    public void setCartCount(String cartCount) {
        CartCount = cartCount;
    }

    // Orders by gap, smallest first
    @Override
    public int compareTo(Machine_03_13 another) {
        // Worked example: gap 3 against gap 7 gives 3 - 7 = -4, so the first item sorts ahead.
        // Equal gaps give 0, and Collections.sort keeps such items in their original order because
        // it is stable. A null argument throws NullPointerException at getGap. Since equals is not
        // overridden, a TreeSet treats two different items with the same gap as duplicates and
        // keeps only the first.
        return this.gap - another.getGap();
    }

    /**
     * Returns null until setImg is called or img is assigned from within the package.
     */
    public Bitmap getImg() {
        return img;
    }


    /**
     * Stores the reference without copying it, so the holder and the caller share the same Bitmap
     * object.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
