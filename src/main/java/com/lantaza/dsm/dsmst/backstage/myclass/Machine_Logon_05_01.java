/*
 * Holds fourteen text values, t00000 through t00013, given in a single constructor call and then
 * read or replaced individually through getters and setters. Nothing is parsed or checked, and no
 * field depends on another, so callers own the meaning and format of every value.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/*
 *  测试记录单
 */
public class Machine_Logon_05_01 {


    /**
     * Every field is assigned by the only constructor, so any null seen later came from an
     * argument or from a setter.
     */
    private String t00000;
    private String t00001;
    private String t00002;
    private String t00003;
    private String t00004;
    private String t00005;
    private String t00006;
    private String t00007;
    private String t00008;
    private String t00009;
    private String t00010;
    private String t00011;
    private String t00012;
    private String t00013;

    /**
     * Returns the stored reference unchanged; no default replaces a null.
     */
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
     * Replaces only this field; the other thirteen keep their values.
     */
    public void setT00013(String t00013) {
        this.t00013 = t00013;
    }

    /**
     * Parameters are named with a capital T, which Java treats as distinct from the lower-case
     * fields, so each plain assignment writes the field without needing this; for example, T00013
     * lands in t00013. All fourteen are Strings matched by position, so a swapped pair compiles
     * but misplaces values.
     */
    public Machine_Logon_05_01(String T00000, String T00001, String T00002, String T00003, String T00004, String T00005, String T00006, String T00007, String T00008, String T00009, String T00010, String T00011, String T00012, String T00013) {
        t00000 = T00000;
        t00001 = T00001;
        t00002 = T00002;
        t00003 = T00003;
        t00004 = T00004;
        t00005 = T00005;
        t00006 = T00006;
        t00007 = T00007;
        t00008 = T00008;
        t00009 = T00009;
        t00010 = T00010;
        t00011 = T00011;
        t00012 = T00012;
        t00013=T00013;
    }
}
