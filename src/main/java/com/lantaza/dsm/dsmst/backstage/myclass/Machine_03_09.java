/*
 * Holds seventeen text values, t20000 through t20016, set by the constructor and then read or
 * replaced through getters and setters. Only t20003 is transformed on the way in, through
 * FlieSever.GetSplitDouble; every other argument is stored exactly as passed. Unlike the two
 * Machine_03_06 classes, the constructor does no "null"-to-empty clean-up, so the literal text
 * "null" reaches callers unchanged.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

public class Machine_03_09 {
    private String t20000;
    private String t20001;
    private String t20002;
    private String t20003;
    private String t20004;
    private String t20005;
    private String t20006;
    private String t20007;
    private String t20008;
    private String t20009;
    private String t20010;
    private String t20011;
    private String t20012;
    private String t20013;
    private String t20014;
    private String t20015;
    private String t20016;

    /**
     * No equals calls run here, so apart from whatever GetSplitDouble does with t20003, any
     * argument may be null or "null". For example, t20005 = "null" makes getT20005() return
     * "null", not "". The GetSplitDouble result for t20003 is stored without any further test.
     */
    public Machine_03_09(String t20000, String t20001, String t20002, String t20003, String t20004,
                         String t20005, String t20006, String t20007, String t20008, String t20009,
                         String t20010, String t20011, String t20012, String t20013, String t20014,
                         String t20015, String t20016) {
        this.t20000 = t20000;
        this.t20001 = t20001;
        this.t20002 = t20002;
        this.t20003 = FlieSever.GetSplitDouble(t20003);
        this.t20004 = t20004;
        this.t20005 = t20005;
        this.t20006 = t20006;
        this.t20007 = t20007;
        this.t20008 = t20008;
        this.t20009 = t20009;
        this.t20010 = t20010;
        this.t20011 = t20011;
        this.t20012 = t20012;
        this.t20013 = t20013;
        this.t20014 = t20014;
        this.t20015 = t20015;
        this.t20016 = t20016;
    }

    public String getT20000() {
        return t20000;
    }

    public void setT20000(String t20000) {
        this.t20000 = t20000;
    }

    public String getT20001() {
        return t20001;
    }

    public void setT20001(String t20001) {
        this.t20001 = t20001;
    }

    public String getT20002() {
        return t20002;
    }

    public void setT20002(String t20002) {
        this.t20002 = t20002;
    }

    public String getT20003() {
        return t20003;
    }

    /**
     * Stores the value as given, bypassing the GetSplitDouble step the constructor applies, so a
     * value set here can be in a different form from one passed at construction.
     */
    public void setT20003(String t20003) {
        this.t20003 = t20003;
    }

    public String getT20004() {
        return t20004;
    }

    public void setT20004(String t20004) {
        this.t20004 = t20004;
    }

    public String getT20005() {
        return t20005;
    }

    public void setT20005(String t20005) {
        this.t20005 = t20005;
    }

    public String getT20006() {
        return t20006;
    }

    public void setT20006(String t20006) {
        this.t20006 = t20006;
    }

    public String getT20007() {
        return t20007;
    }

    public void setT20007(String t20007) {
        this.t20007 = t20007;
    }

    public String getT20008() {
        return t20008;
    }

    public void setT20008(String t20008) {
        this.t20008 = t20008;
    }

    public String getT20009() {
        return t20009;
    }

    public void setT20009(String t20009) {
        this.t20009 = t20009;
    }

    public String getT20010() {
        return t20010;
    }

    public void setT20010(String t20010) {
        this.t20010 = t20010;
    }

    public String getT20011() {
        return t20011;
    }

    public void setT20011(String t20011) {
        this.t20011 = t20011;
    }

    public String getT20012() {
        return t20012;
    }

    public void setT20012(String t20012) {
        this.t20012 = t20012;
    }

    public String getT20013() {
        return t20013;
    }

    public void setT20013(String t20013) {
        this.t20013 = t20013;
    }

    public String getT20014() {
        return t20014;
    }

    public void setT20014(String t20014) {
        this.t20014 = t20014;
    }

    public String getT20015() {
        return t20015;
    }

    public void setT20015(String t20015) {
        this.t20015 = t20015;
    }

    public String getT20016() {
        return t20016;
    }

    /**
     * As with every setter in this class, the value is stored without conversion or checks, so
     * null and the text "null" are both kept as is.
     */
    public void setT20016(String t20016) {
        this.t20016 = t20016;
    }
}
