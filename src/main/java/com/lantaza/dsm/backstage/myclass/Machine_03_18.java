/*
 * Holds one selectable entry made of thirty-three string values from several numbered groups, a
 * selection flag and an optional Android Bitmap. The constructor sets the strings in the order
 * they are declared, and each can be replaced afterwards. The flag and the image are not
 * constructor arguments; they start as false and null. Callers set the flag with setSelected and
 * attach an image later with setImg, so any reader of getImg must allow for null until that
 * happens.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

public class Machine_03_18 {

    private String t07000;
    private String t07001;
    private String t01001;
    /**
     * The t08 values run from t08001 to t08010 and then jump to t08016 through t08019; there are
     * no fields t08011 to t08015.
     */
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
    private String t08016;
    private String t08017;
    private String t08018;
    private String t08019;
    /**
     * Only t32001, t32004 and t32006 of the t32 group are held.
     */
    private String t32001;
    private String t32004;
    private String t32006;
    /**
     * These are three separate strings told apart by the suffixes _0, _1 and _2; nothing here
     * relates them to each other or keeps them consistent.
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
     * The capital S lets setSelected assign this field from its lowercase parameter without using
     * this. It is not a constructor argument.
     */
    private boolean Selected;
    /**
     * This field has package access, not private. Classes in com.lantaza.dsm.backstage.myclass can
     * assign it directly without calling setImg.
     */
    Bitmap img;

    /**
     * All thirty-three parameters are Strings matched by position, so swapping two still compiles
     * and stores each under the wrong name. The selection flag and the image cannot be passed here
     * and must be set through their setters after construction.
     */
    public Machine_03_18(String t07000,String t07001,String t01001,String t08001,String t08002,
                         String t08003, String t08004,String t08005,String t08006,
                         String t08007, String t08008,String t08009,String t08010,
                         String t08016, String t08017,String t08018,String t08019,
                         String t32001, String t32004,String t32006,String t13001_0,
                         String t13001_1, String t13001_2,String t02000,String t02001,
                         String t02002, String t02003,String t02004,String t02005,String t02006,
                         String t02007,String t15001,String t14001){
        this.t07000=t07000;
        this.t07001 = t07001;
        this.t01001 = t01001;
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
        this.t08016 = t08016;
        this.t08017 = t08017;
        this.t08018 = t08018;
        this.t08019 = t08019;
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
        // These two assignments give the same values Java would give the fields by default, and
        // they make the starting state explicit: every new entry begins unselected and without an
        // image.
        this.Selected = false;
        this.img = null;
    }

    public String getT07000() {
        return t07000;
    }

    /**
     * String setters store their argument unchanged, null included, and have no effect on the
     * selection flag or the image.
     */
    public void setT07000(String t07000) {
        this.t07000 = t07000;
    }

    public String getT07001() {
        return t07001;
    }

    public void setT07001(String t07001) {
        this.t07001 = t07001;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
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
     * Returns the value from the last setSelected call, or false if setSelected has never been
     * called.
     */
    public boolean isSelected() {
        return Selected;
    }

    /**
     * Sets the flag to exactly the given value rather than toggling it, so calling it twice with
     * true leaves the entry selected.
     */
    public void setSelected(boolean selected) {
        Selected = selected;
    }

    /**
     * Returns null until setImg is called with a bitmap, after it is called with null, or unless
     * code in the same package assigns img directly.
     */
    public Bitmap getImg() {
        return img;
    }

    /**
     * Stores the reference it is given without copying or checking it, so this entry and the
     * caller share the same bitmap object.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
