/*
 * Holds one record of 38 strings passed in by position, plus a selection flag, a selection number
 * and a Bitmap, all read and replaced through plain getters and setters. Each value comes from the
 * constructor or a setter, and no method reads one field to compute another. Whatever the
 * arguments, a new instance starts with select false, SelectNo 0 and img null. A caller that shows
 * or selects records therefore has to supply the image and selection state afterwards, on the same
 * instance it keeps.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

public class Machine_03_61 {
    //获取服务器端图片
    Bitmap img;

    /**
     * t32000 to t32017 are stored exactly as given, with no parsing, trimming or null check; a
     * null argument stays null and its getter returns null.
     */
    private String t32000;
    private String t32001;
    private String t32002;
    private String t32003;
    private String t32004;
    private String t32005;
    private String t32006;
    private String t32007;
    private String t32008;
    private String t32009;
    private String t32010;
    private String t32011;
    private String t32012;
    private String t32013;
    private String t32014;
    private String t32015;
    private String t32016;
    private String t32017;
    /**
     * The three t13001 values differ only by suffix and come from adjacent constructor parameters,
     * so their order at the call site decides which field gets which value.
     */
    private String t13001_0;
    private String t13001_1;
    private String t13001_2;
    /**
     * These names match fields of Machine_Logon_05_03, but this class keeps its own strings and
     * nothing here copies values between the two.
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
    private String t15001;
    private String t14001;

    /**
     * select is not a constructor parameter, so callers cannot create an instance that is already
     * selected.
     */
    private boolean select;
    /**
     * t32018 is declared apart from t32000..t32017 and comes last in the constructor, after
     * t14001, so a caller that lists the t32 values in numeric order would shift every later
     * argument by one place.
     */
    private String t32018;





    /**
     * Arguments are bound purely by position and all are String, so swapping two still compiles
     * but stores them in the wrong fields. The order is t32000..t32017, the three t13001 values,
     * t02000..t02013, t15001, t14001, then t32018.
     */
    public Machine_03_61(String t32000, String t32001, String t32002, String t32003, String t32004, String t32005,
                         String t32006, String t32007, String t32008, String t32009, String t32010, String t32011,
                         String t32012, String t32013, String t32014, String t32015, String t32016, String t32017,
                         String t13001_0, String t13001_1, String t13001_2, String t02000, String t02001, String t02002,
                         String t02003, String t02004, String t02005, String t02006, String t02007, String t02008,
                         String t02009, String t02010, String t02011, String t02012, String t02013, String t15001,
                         String t14001, String t32018) {
        this.t32000 = t32000;
        this.t32001 = t32001;
        this.t32002 = t32002;
        this.t32003 = t32003;
        this.t32004 = t32004;
        this.t32005 = t32005;
        this.t32006 = t32006;
        this.t32007 = t32007;
        this.t32008 = t32008;
        this.t32009 = t32009;
        this.t32010 = t32010;
        this.t32011 = t32011;
        this.t32012 = t32012;
        this.t32013 = t32013;
        this.t32014 = t32014;
        this.t32015 = t32015;
        this.t32016 = t32016;
        this.t32017 = t32017;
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
        this.t02008 = t02008;
        this.t02009 = t02009;
        this.t02010 = t02010;
        this.t02011 = t02011;
        this.t02012 = t02012;
        this.t02013 = t02013;
        this.t15001 = t15001;
        this.t14001 = t14001;
        // Set here rather than taken from a caller, so every new instance starts unselected.
        this.select = false;
        this.t32018 = t32018;
        // There is no Bitmap parameter, so this leaves img at its default of null; the image has
        // to be supplied later through setImg.
        this.img=img;
    }

    public String getT32000() {
        return t32000;
    }

    public void setT32000(String t32000) {
        this.t32000 = t32000;
    }

    public String getT32001() {
        return t32001;
    }

    public void setT32001(String t32001) {
        this.t32001 = t32001;
    }

    public String getT32002() {
        return t32002;
    }

    public void setT32002(String t32002) {
        this.t32002 = t32002;
    }

    public String getT32003() {
        return t32003;
    }

    public void setT32003(String t32003) {
        this.t32003 = t32003;
    }

    public String getT32004() {
        return t32004;
    }

    public void setT32004(String t32004) {
        this.t32004 = t32004;
    }

    public String getT32005() {
        return t32005;
    }

    public void setT32005(String t32005) {
        this.t32005 = t32005;
    }

    public String getT32006() {
        return t32006;
    }

    public void setT32006(String t32006) {
        this.t32006 = t32006;
    }

    public String getT32007() {
        return t32007;
    }

    public void setT32007(String t32007) {
        this.t32007 = t32007;
    }

    public String getT32008() {
        return t32008;
    }

    public void setT32008(String t32008) {
        this.t32008 = t32008;
    }

    public String getT32009() {
        return t32009;
    }

    public void setT32009(String t32009) {
        this.t32009 = t32009;
    }

    public String getT32010() {
        return t32010;
    }

    public void setT32010(String t32010) {
        this.t32010 = t32010;
    }

    public String getT32011() {
        return t32011;
    }

    public void setT32011(String t32011) {
        this.t32011 = t32011;
    }

    public String getT32012() {
        return t32012;
    }

    public void setT32012(String t32012) {
        this.t32012 = t32012;
    }

    public String getT32013() {
        return t32013;
    }

    public void setT32013(String t32013) {
        this.t32013 = t32013;
    }

    public String getT32014() {
        return t32014;
    }

    public void setT32014(String t32014) {
        this.t32014 = t32014;
    }

    public String getT32015() {
        return t32015;
    }

    public void setT32015(String t32015) {
        this.t32015 = t32015;
    }

    public String getT32016() {
        return t32016;
    }

    public void setT32016(String t32016) {
        this.t32016 = t32016;
    }

    public String getT32017() {
        return t32017;
    }

    public void setT32017(String t32017) {
        this.t32017 = t32017;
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
     * SelectNo is a separate int that starts at 0 and changes only through setSelectNo; nothing
     * ties it to the select flag, so clearing one does not reset the other.
     */
    private int SelectNo = 0;

    public boolean  isSelect() {
        return select;
    }

    /**
     * Changes only the flag; SelectNo keeps whatever value it had.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getT32018() {
        return t32018;
    }

    public void setT32018(String t32018) {
        this.t32018 = t32018;
    }

    /**
     * Returns null until setImg has been called, so callers that draw it need a null check or a
     * placeholder.
     */
    public Bitmap getImg() {
        return img;
    }
    /**
     * Stores the caller's Bitmap reference itself, so this record and the caller share one image
     * object; recycling it elsewhere affects this record too.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
    public int getSelectNo() {
        return SelectNo;
    }

    /**
     * Accepts any int, including zero and negatives; no range is checked.
     */
    public void setSelectNo(int selectNo) {
        SelectNo = selectNo;
    }
}
