/*
 * Holds nine String values, t03000 through t03008. The constructor sets them by position, and
 * plain getters and setters read or replace them one at a time, with no checks or derived values.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

public class Machine_03_50 {

    private String t03000;
    private String t03001;
    private String t03002;
    private String t03003;
    private String t03004;
    private String t03005;
    private String t03006;
    private String t03007;
    private String t03008;

    /**
     * The nine String parameters sit in a row, so a call that swaps any two still compiles. Null
     * is stored unchanged.
     */
    public Machine_03_50(String t03000, String t03001, String t03002, String t03003, String t03004, String t03005, String t03006, String t03007, String t03008) {
        this.t03000 = t03000;
        this.t03001 = t03001;
        this.t03002 = t03002;
        this.t03003 = t03003;
        this.t03004 = t03004;
        this.t03005 = t03005;
        this.t03006 = t03006;
        this.t03007 = t03007;
        this.t03008 = t03008;
    }

    public String getT03000() {
        return t03000;
    }

    public void setT03000(String t03000) {
        this.t03000 = t03000;
    }

    public String getT03001() {
        return t03001;
    }

    public void setT03001(String t03001) {
        this.t03001 = t03001;
    }

    public String getT03002() {
        return t03002;
    }

    public void setT03002(String t03002) {
        this.t03002 = t03002;
    }

    public String getT03003() {
        return t03003;
    }

    public void setT03003(String t03003) {
        this.t03003 = t03003;
    }

    public String getT03004() {
        return t03004;
    }

    public void setT03004(String t03004) {
        this.t03004 = t03004;
    }

    public String getT03005() {
        return t03005;
    }

    public void setT03005(String t03005) {
        this.t03005 = t03005;
    }

    public String getT03006() {
        return t03006;
    }

    public void setT03006(String t03006) {
        this.t03006 = t03006;
    }

    public String getT03007() {
        return t03007;
    }

    public void setT03007(String t03007) {
        this.t03007 = t03007;
    }

    public String getT03008() {
        return t03008;
    }

    /**
     * Like every setter in this class, this one returns nothing and validates nothing. The new
     * string is what the next getT03008 call returns.
     */
    public void setT03008(String t03008) {
        this.t03008 = t03008;
    }
}
