/*
 * Groups thirty text values, t17000 through t17029, with a list of Machine_03_06_detail objects.
 * The constructor stores all arguments as passed, then empties any of the thirty strings whose
 * text is exactly "null"; the list itself is not inspected. Getters and setters read and replace
 * each field directly, with no further checks. Unlike Machine_03_06_detail, this class does not
 * implement Serializable, and none of its strings pass through FlieSever.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import java.util.List;

public class Machine_03_06_list {
    /**
     * Nothing in this class copies or compares values between these t17 fields and the t18 fields
     * of the objects held in detail.
     */
    private String t17000;
    private String t17001;
    private String t17002;
    private String t17003;
    private String t17004;
    private String t17005;
    private String t17006;
    private String t17007;
    private String t17008;
    private String t17009;
    private String t17010;
    private String t17011;
    private String t17012;
    private String t17013;
    private String t17014;
    private String t17015;
    private String t17016;
    private String t17017;
    private String t17018;
    private String t17019;
    private String t17020;
    private String t17021;
    private String t17022;
    private String t17023;
    private String t17024;
    private String t17025;
    private String t17026;
    private String t17027;
    private String t17028;
    private String t17029;
    /**
     * Holds the reference passed to the constructor or setDetail. The list is not copied, so
     * adding to or clearing the caller's list changes what getDetail returns, and it may be null
     * since nothing checks it.
     */
    private List<Machine_03_06_detail> detail;

    /**
     * Every string argument must be non-null, because the clean-up pass calls equals on each
     * stored field and a null field throws NullPointerException; detail is exempt and may be null
     * or empty. Example: t17010 = "null" leaves getT17010() returning "", while t17010 = "" or
     * "Null" is kept unchanged.
     */
    public Machine_03_06_list(String t17000, String t17001, String t17002, String t17003, String t17004,
                              String t17005, String t17006, String t17007, String t17008, String t17009,
                              String t17010, String t17011, String t17012, String t17013, String t17014,
                              String t17015, String t17016, String t17017, String t17018, String t17019,
                              String t17020, String t17021, String t17022, String t17023, String t17024,
                              String t17025, String t17026, String t17027, String t17028, String t17029,
                              List<Machine_03_06_detail> detail) {
        this.t17000 = t17000;
        this.t17001 = t17001;
        this.t17002 = t17002;
        this.t17003 = t17003;
        this.t17004 = t17004;
        this.t17005 = t17005;
        this.t17006 = t17006;
        this.t17007 = t17007;
        this.t17008 = t17008;
        this.t17009 = t17009;
        this.t17010 = t17010;
        this.t17011 = t17011;
        this.t17012 = t17012;
        this.t17013 = t17013;
        this.t17014 = t17014;
        this.t17015 = t17015;
        this.t17016 = t17016;
        this.t17017 = t17017;
        this.t17018 = t17018;
        this.t17019 = t17019;
        this.t17020 = t17020;
        this.t17021 = t17021;
        this.t17022 = t17022;
        this.t17023 = t17023;
        this.t17024 = t17024;
        this.t17025 = t17025;
        this.t17026 = t17026;
        this.t17027 = t17027;
        this.t17028 = t17028;
        this.t17029 = t17029;
        // The rows inside the list are not touched here. Any "null"-to-empty handling on them
        // happened in Machine_03_06_detail's own constructor, and a NullPointerException from one
        // of the string checks below aborts construction of this object entirely.
        this.detail = detail;

        // Values read as the text "null" are shown as empty
        if(this.t17000.equals("null")){
            this.t17000="";
        }
        if(this.t17001.equals("null")){
            this.t17001="";
        }
        if(this.t17002.equals("null")){
            this.t17002="";
        }
        if(this.t17003.equals("null")){
            this.t17003="";
        }
        if(this.t17004.equals("null")){
            this.t17004="";
        }
        if(this.t17005.equals("null")){
            this.t17005="";
        }
        if(this.t17006.equals("null")){
            this.t17006="";
        }
        if(this.t17007.equals("null")){
            this.t17007="";
        }
        if(this.t17008.equals("null")){
            this.t17008="";
        }
        if(this.t17009.equals("null")){
            this.t17009="";
        }
        if(this.t17010.equals("null")){
            this.t17010="";
        }
        if(this.t17011.equals("null")){
            this.t17011="";
        }
        if(this.t17012.equals("null")){
            this.t17012="";
        }
        if(this.t17013.equals("null")){
            this.t17013="";
        }
        if(this.t17014.equals("null")){
            this.t17014="";
        }
        if(this.t17015.equals("null")){
            this.t17015="";
        }
        if(this.t17016.equals("null")){
            this.t17016="";
        }
        if(this.t17017.equals("null")){
            this.t17017="";
        }
        if(this.t17018.equals("null")){
            this.t17018="";
        }
        if(this.t17019.equals("null")){
            this.t17019="";
        }
        if(this.t17020.equals("null")){
            this.t17020="";
        }
        if(this.t17021.equals("null")){
            this.t17021="";
        }
        if(this.t17022.equals("null")){
            this.t17022="";
        }
        if(this.t17023.equals("null")){
            this.t17023="";
        }
        if(this.t17024.equals("null")){
            this.t17024="";
        }
        if(this.t17025.equals("null")){
            this.t17025="";
        }
        if(this.t17026.equals("null")){
            this.t17026="";
        }
        if(this.t17027.equals("null")){
            this.t17027="";
        }
        if(this.t17028.equals("null")){
            this.t17028="";
        }
        // This is the last of the thirty checks. A field added to the class needs its own check in
        // this sequence, or its "null" text will reach callers unchanged.
        if(this.t17029.equals("null")){
            this.t17029="";
        }
    }

    public String getT17000() {
        return t17000;
    }

    /**
     * Writes the value unchanged, so setting "null" here puts the literal text back even though
     * the constructor would have emptied it.
     */
    public void setT17000(String t17000) {
        this.t17000 = t17000;
    }

    public String getT17001() {
        return t17001;
    }

    public void setT17001(String t17001) {
        this.t17001 = t17001;
    }

    public String getT17002() {
        return t17002;
    }

    public void setT17002(String t17002) {
        this.t17002 = t17002;
    }

    public String getT17003() {
        return t17003;
    }

    public void setT17003(String t17003) {
        this.t17003 = t17003;
    }

    public String getT17004() {
        return t17004;
    }

    public void setT17004(String t17004) {
        this.t17004 = t17004;
    }

    public String getT17005() {
        return t17005;
    }

    public void setT17005(String t17005) {
        this.t17005 = t17005;
    }

    public String getT17006() {
        return t17006;
    }

    public void setT17006(String t17006) {
        this.t17006 = t17006;
    }

    public String getT17007() {
        return t17007;
    }

    public void setT17007(String t17007) {
        this.t17007 = t17007;
    }

    public String getT17008() {
        return t17008;
    }

    public void setT17008(String t17008) {
        this.t17008 = t17008;
    }

    public String getT17009() {
        return t17009;
    }

    public void setT17009(String t17009) {
        this.t17009 = t17009;
    }

    public String getT17010() {
        return t17010;
    }

    public void setT17010(String t17010) {
        this.t17010 = t17010;
    }

    public String getT17011() {
        return t17011;
    }

    public void setT17011(String t17011) {
        this.t17011 = t17011;
    }

    public String getT17012() {
        return t17012;
    }

    public void setT17012(String t17012) {
        this.t17012 = t17012;
    }

    public String getT17013() {
        return t17013;
    }

    public void setT17013(String t17013) {
        this.t17013 = t17013;
    }

    public String getT17014() {
        return t17014;
    }

    public void setT17014(String t17014) {
        this.t17014 = t17014;
    }

    public String getT17015() {
        return t17015;
    }

    public void setT17015(String t17015) {
        this.t17015 = t17015;
    }

    public String getT17016() {
        return t17016;
    }

    public void setT17016(String t17016) {
        this.t17016 = t17016;
    }

    public String getT17017() {
        return t17017;
    }

    public void setT17017(String t17017) {
        this.t17017 = t17017;
    }

    public String getT17018() {
        return t17018;
    }

    public void setT17018(String t17018) {
        this.t17018 = t17018;
    }

    public String getT17019() {
        return t17019;
    }

    public void setT17019(String t17019) {
        this.t17019 = t17019;
    }

    public String getT17020() {
        return t17020;
    }

    public void setT17020(String t17020) {
        this.t17020 = t17020;
    }

    public String getT17021() {
        return t17021;
    }

    public void setT17021(String t17021) {
        this.t17021 = t17021;
    }

    public String getT17022() {
        return t17022;
    }

    public void setT17022(String t17022) {
        this.t17022 = t17022;
    }

    public String getT17023() {
        return t17023;
    }

    public void setT17023(String t17023) {
        this.t17023 = t17023;
    }

    public String getT17024() {
        return t17024;
    }

    public void setT17024(String t17024) {
        this.t17024 = t17024;
    }

    public String getT17025() {
        return t17025;
    }

    public void setT17025(String t17025) {
        this.t17025 = t17025;
    }

    public String getT17026() {
        return t17026;
    }

    public void setT17026(String t17026) {
        this.t17026 = t17026;
    }

    public String getT17027() {
        return t17027;
    }

    public void setT17027(String t17027) {
        this.t17027 = t17027;
    }

    public String getT17028() {
        return t17028;
    }

    public void setT17028(String t17028) {
        this.t17028 = t17028;
    }

    public String getT17029() {
        return t17029;
    }

    public void setT17029(String t17029) {
        this.t17029 = t17029;
    }

    /**
     * Returns the stored list reference itself, so a caller that edits the returned list edits
     * this object's rows as well. It returns null when null was passed in.
     */
    public List<Machine_03_06_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces the whole list reference without copying or checking it. The rows are not cleaned
     * again, so they hold whatever values their own setters last wrote.
     */
    public void setDetail(List<Machine_03_06_detail> detail) {
        this.detail = detail;
    }
}
