/*
 * Carries one record as twenty-five strings, t01000 to t01024, which the constructor fills by
 * position and matching getters and setters then read or replace one field at a time. Nothing in
 * the class parses, checks or combines the values: face value, quantity, amount, date and document
 * number all stay as the text the caller passed, and null stays null. Each accessor works only on
 * its own field, so a caller that changes one value, such as the quantity, must update any related
 * value itself.
 */
package com.lantaza.dsm.backstage.myclass;

/**
 *  05_入出注管理之02_出注登录
 */
public class Machine_Logon_05_02 {


    /**
     * Fields without a trailing note are still part of the record; their order here matches the
     * constructor parameters, which is the only link between an argument position and a field.
     */
    private String t01000;
    private String t01001;
    private String t01002;  //出注面值
    /**
     * Held as text, so "20" stays "20" and any arithmetic needs parsing by the caller; an empty or
     * non-numeric string is accepted without complaint.
     */
    private String t01003;  //出注数量
    private String t01004;
    /**
     * Not computed from t01002 and t01003: with a face value of "100" and a quantity of "20", this
     * holds whatever string was passed, which need not be "2000".
     */
    private String t01005;  //出注金额
    private String t01006;  //出注单据编号
    /**
     * The date is a plain string, so its format is whatever the caller used, and comparing two
     * records by it compares text, not time.
     */
    private String t01007;  //出注日期
    private String t01008;
    private String t01009;
    private String t01010;
    private String t01011;
    private String t01012;  //出注地址
    private String t01013;
    private String t01014;
    private String t01015;
    private String t01016;
    private String t01017;
    private String t01018;
    private String t01019;
    private String t01020;
    private String t01021;
    private String t01022;
    private String t01023;
    private String t01024;




    /**
     * Twenty-five String parameters are bound by position only. Passing them out of order still
     * compiles and silently puts, for example, the amount into the document-number field, so
     * callers must follow the field order t01000 through t01024.
     */
    public  Machine_Logon_05_02(String t01000,String t01001,String t01002,String t01003,String t01004,
                                String t01005,String t01006,String t01007,String t01008,String t01009,
                                String t01010,String t01011,String t01012,String t01013,String t01014,
                                String t01015,String t01016,String t01017,String t01018,String t01019,
                                String t01020,String t01021,String t01022,String t01023,String t01024) {
        this.t01000 = t01000;
        this.t01001 = t01001;
        this.t01002 = t01002;
        this.t01003 = t01003;
        this.t01004 = t01004;
        this.t01005 = t01005;
        this.t01006 = t01006;
        this.t01007 = t01007;
        this.t01008 = t01008;
        this.t01009 = t01009;
        this.t01010 = t01010;
        this.t01011 = t01011;
        this.t01012 = t01012;
        this.t01013 = t01013;
        this.t01014 = t01014;
        this.t01015 = t01015;
        this.t01016 = t01016;
        this.t01017 = t01017;
        this.t01018 = t01018;
        this.t01019 = t01019;
        this.t01020 = t01020;
        this.t01021 = t01021;
        this.t01022 = t01022;
        this.t01023 = t01023;
        this.t01024 = t01024;

    }

    public String getT01000() {
        return t01000;
    }

    public void setT01000(String t01000) {
        this.t01000 = t01000;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    public String getT01002() {
        return t01002;
    }

    public void setT01002(String t01002) {
        this.t01002 = t01002;
    }

    public String getT01003() {
        return t01003;
    }

    public void setT01003(String t01003) {
        this.t01003 = t01003;
    }

    public String getT01004() {
        return t01004;
    }

    public void setT01004(String t01004) {
        this.t01004 = t01004;
    }

    public String getT01005() {
        return t01005;
    }

    public void setT01005(String t01005) {
        this.t01005 = t01005;
    }

    public String getT01006() {
        return t01006;
    }

    public void setT01006(String t01006) {
        this.t01006 = t01006;
    }

    public String getT01007() {
        return t01007;
    }

    public void setT01007(String t01007) {
        this.t01007 = t01007;
    }

    public String getT01008() {
        return t01008;
    }

    public void setT01008(String t01008) {
        this.t01008 = t01008;
    }

    public String getT01009() {
        return t01009;
    }

    public void setT01009(String t01009) {
        this.t01009 = t01009;
    }

    public String getT01010() {
        return t01010;
    }

    public void setT01010(String t01010) {
        this.t01010 = t01010;
    }

    public String getT01011() {
        return t01011;
    }

    public void setT01011(String t01011) {
        this.t01011 = t01011;
    }

    public String getT01012() {
        return t01012;
    }

    public void setT01012(String t01012) {
        this.t01012 = t01012;
    }

    public String getT01013() {
        return t01013;
    }

    public void setT01013(String t01013) {
        this.t01013 = t01013;
    }

    public String getT01014() {
        return t01014;
    }

    public void setT01014(String t01014) {
        this.t01014 = t01014;
    }

    public String getT01015() {
        return t01015;
    }

    public void setT01015(String t01015) {
        this.t01015 = t01015;
    }

    public String getT01016() {
        return t01016;
    }

    public void setT01016(String t01016) {
        this.t01016 = t01016;
    }

    public String getT01017() {
        return t01017;
    }

    public void setT01017(String t01017) {
        this.t01017 = t01017;
    }

    public String getT01018() {
        return t01018;
    }

    public void setT01018(String t01018) {
        this.t01018 = t01018;
    }

    public String getT01019() {
        return t01019;
    }

    public void setT01019(String t01019) {
        this.t01019 = t01019;
    }

    public String getT01020() {
        return t01020;
    }

    public void setT01020(String t01020) {
        this.t01020 = t01020;
    }

    public String getT01021() {
        return t01021;
    }

    public void setT01021(String t01021) {
        this.t01021 = t01021;
    }

    public String getT01022() {
        return t01022;
    }

    public void setT01022(String t01022) {
        this.t01022 = t01022;
    }

    public String getT01023() {
        return t01023;
    }

    public void setT01023(String t01023) {
        this.t01023 = t01023;
    }

    public String getT01024() {
        return t01024;
    }

    /**
     * Replaces the field with no check, so setting null here makes getT01024 return null.
     */
    public void setT01024(String t01024) {
        this.t01024 = t01024;
    }
}
