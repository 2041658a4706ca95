/*
 * Carries one record as fourteen strings, t00000 to t00013, filled by position in the constructor
 * and read or replaced through matching getters and setters. Every value, including dates, counts
 * and money amounts, is held as text exactly as passed in. Nothing parses, validates or formats
 * it, so any conversion falls to the code that reads it.
 */
package com.lantaza.dsm.backstage.myclass;

/**
 *  05_入出注管理之01_入注登录
 */
public class Machine_Logon_05_01 {

    /**
     * Fields without a note still belong to the record; only their constructor position ties each
     * argument to its field.
     */
    private String t00000;
    private String t00001;  //入注单据编号
    private String t00002;  //入注状态
    private String t00003;  //入注日期
    /**
     * Quantity, face value and amount are separate strings, and nothing here derives t00009 from
     * t00004 and t00005. With "10" and "100" passed, the amount is whatever the caller gave, not
     * necessarily "1000".
     */
    private String t00004;  //入注数量
    private String t00005;  //入注面值
    /**
     * No check keeps t00006 at or below t00007; comparing them as strings orders them by
     * characters, not by numeric value.
     */
    private String t00006;  //冠字最小号码
    private String t00007;  //冠字最大号码
    private String t00008;
    private String t00009;  //入注金额
    private String t00010;  //入注地址
    private String t00011;
    private String t00012;
    private String t00013;


    /**
     * Fourteen String parameters are matched by position; a swapped pair compiles and lands in the
     * wrong fields, so callers must follow t00000 through t00013.
     */
    public Machine_Logon_05_01(String t00000, String t00001, String t00002, String t00003, String t00004,
                               String t00005, String t00006, String t00007, String t00008, String t00009,
                               String t00010, String t00011, String t00012, String t00013) {
        this.t00000 = t00000;
        this.t00001 = t00001;
        this.t00002 = t00002;
        this.t00003 = t00003;
        this.t00004 = t00004;
        this.t00005 = t00005;
        this.t00006 = t00006;
        this.t00007 = t00007;
        this.t00008 = t00008;
        this.t00009 = t00009;
        this.t00010 = t00010;
        this.t00011 = t00011;
        this.t00012 = t00012;
        this.t00013 = t00013;

    }

    public String getT00000() {
        return t00000;
    }

    public void setT00000(String t00000) {
        this.t00000 = t00000;
    }

    public String getT00001() {
        return t00001;
    }

    public void setT00001(String t00001) {
        this.t00001 = t00001;
    }

    public String getT00002() {
        return t00002;
    }

    public void setT00002(String t00002) {
        this.t00002 = t00002;
    }

    public String getT00003() {
        return t00003;
    }

    public void setT00003(String t00003) {
        this.t00003 = t00003;
    }

    public String getT00004() {
        return t00004;
    }

    public void setT00004(String t00004) {
        this.t00004 = t00004;
    }

    public String getT00005() {
        return t00005;
    }

    public void setT00005(String t00005) {
        this.t00005 = t00005;
    }

    public String getT00006() {
        return t00006;
    }

    public void setT00006(String t00006) {
        this.t00006 = t00006;
    }

    public String getT00007() {
        return t00007;
    }

    public void setT00007(String t00007) {
        this.t00007 = t00007;
    }

    public String getT00008() {
        return t00008;
    }

    public void setT00008(String t00008) {
        this.t00008 = t00008;
    }

    public String getT00009() {
        return t00009;
    }

    public void setT00009(String t00009) {
        this.t00009 = t00009;
    }

    public String getT00010() {
        return t00010;
    }

    public void setT00010(String t00010) {
        this.t00010 = t00010;
    }

    public String getT00011() {
        return t00011;
    }

    public void setT00011(String t00011) {
        this.t00011 = t00011;
    }

    public String getT00012() {
        return t00012;
    }

    public void setT00012(String t00012) {
        this.t00012 = t00012;
    }

    public String getT00013() {
        return t00013;
    }

    /**
     * Like every setter here, this accepts any value, null included, and overwrites the old one
     * without notice.
     */
    public void setT00013(String t00013) {
        this.t00013 = t00013;
    }
}
