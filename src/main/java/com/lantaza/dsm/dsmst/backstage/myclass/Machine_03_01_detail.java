/*
 * Holds one detail record of twenty-five string fields, t12000 through t12024, and is the element
 * type of the detail list in Machine_03_01_list. The constructor stores each argument in the field
 * with the same number. The exceptions are t12019 and t12020, which are first passed through
 * FlieSever.GetSplitDouble and keep its return value. Getters return fields as stored, and setters
 * overwrite them directly.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

public class Machine_03_01_detail {
    /**
     * Fields are numbered in the same order as the constructor parameters; t12019 and t12020 hold
     * the GetSplitDouble result when set through the constructor.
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
    private String t12016;
    private String t12017;
    private String t12018;
    private String t12019;
    private String t12020;
    private String t12021;
    private String t12022;
    private String t12023;
    private String t12024;
    /**
     * All twenty-five parameters are Strings taken by position. Swapping two arguments at a call
     * site still compiles and stores values in the wrong fields, so keep call sites in the exact
     * t12000-to-t12024 order.
     */
    public Machine_03_01_detail(String t12000, String t12001, String t12002, String t12003,
                                String t12004, String t12005, String t12006, String t12007,
                                String t12008, String t12009, String t12010, String t12011,
                                String t12012, String t12013, String t12014, String t12015,
                                String t12016, String t12017, String t12018, String t12019,
                                String t12020, String t12021, String t12022, String t12023,
                                String t12024) {
        // Plain assignment with no null check, so null arguments stay null in the fields and any
        // null handling falls to the code that reads them.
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
        this.t12016 = t12016;
        this.t12017 = t12017;
        this.t12018 = t12018;
        // Only these two values are transformed; every other argument is stored exactly as passed,
        // including null.
        this.t12019 = FlieSever.GetSplitDouble(t12019);
        this.t12020 = FlieSever.GetSplitDouble(t12020);
        this.t12021 = t12021;
        this.t12022 = t12022;
        this.t12023 = t12023;
        this.t12024 = t12024;
    }

    /**
     * Getters do no conversion or null handling; they return whatever the constructor or a setter
     * last stored.
     */
    public String getT12000() {
        return t12000;
    }

    /**
     * Setters for fields other than t12019 and t12020 match the constructor's treatment, since
     * both just assign.
     */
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

    public String getT12016() {
        return t12016;
    }

    public void setT12016(String t12016) {
        this.t12016 = t12016;
    }

    public String getT12017() {
        return t12017;
    }

    public void setT12017(String t12017) {
        this.t12017 = t12017;
    }

    public String getT12018() {
        return t12018;
    }

    public void setT12018(String t12018) {
        this.t12018 = t12018;
    }

    public String getT12019() {
        return t12019;
    }

    /**
     * Stores the value raw, without GetSplitDouble, so a value set here can differ in form from
     * one passed to the constructor.
     */
    public void setT12019(String t12019) {
        this.t12019 = t12019;
    }

    public String getT12020() {
        return t12020;
    }

    /**
     * Like setT12019, this bypasses the GetSplitDouble step that the constructor applies to
     * t12020.
     */
    public void setT12020(String t12020) {
        this.t12020 = t12020;
    }

    public String getT12021() {
        return t12021;
    }

    public void setT12021(String t12021) {
        this.t12021 = t12021;
    }

    public String getT12022() {
        return t12022;
    }

    public void setT12022(String t12022) {
        this.t12022 = t12022;
    }

    public String getT12023() {
        return t12023;
    }

    public void setT12023(String t12023) {
        this.t12023 = t12023;
    }

    public String getT12024() {
        return t12024;
    }

    public void setT12024(String t12024) {
        this.t12024 = t12024;
    }
}
