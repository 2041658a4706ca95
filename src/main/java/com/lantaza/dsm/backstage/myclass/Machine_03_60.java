/*
 * Collects eleven text values, t30000 through t30010, in one mutable holder: the constructor
 * assigns each from its positional argument, and every field is afterwards read or replaced on its
 * own through its getter and setter. Nothing is converted, trimmed or checked for null, so
 * whatever text the caller supplies, null included, is exactly what later getters return.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_60 {
    private String t30000;
    private String t30001;
    private String t30002;
    private String t30003;
    private String t30004;
    private String t30005;
    private String t30006;
    private String t30007;
    private String t30008;
    private String t30009;
    private String t30010;

    /**
     * With eleven parameters of the same type, argument order is the only thing tying values to
     * fields; a missing argument fails to compile, but a misordered one does not.
     */
    public Machine_03_60(String t30000, String t30001, String t30002, String t30003, String t30004, String t30005, String t30006, String t30007, String t30008, String t30009, String t30010) {
        this.t30000 = t30000;
        this.t30001 = t30001;
        this.t30002 = t30002;
        this.t30003 = t30003;
        this.t30004 = t30004;
        this.t30005 = t30005;
        this.t30006 = t30006;
        this.t30007 = t30007;
        this.t30008 = t30008;
        this.t30009 = t30009;
        this.t30010 = t30010;
    }

    public String getT30000() {
        return t30000;
    }

    public void setT30000(String t30000) {
        this.t30000 = t30000;
    }

    public String getT30001() {
        return t30001;
    }

    public void setT30001(String t30001) {
        this.t30001 = t30001;
    }

    public String getT30002() {
        return t30002;
    }

    public void setT30002(String t30002) {
        this.t30002 = t30002;
    }

    public String getT30003() {
        return t30003;
    }

    public void setT30003(String t30003) {
        this.t30003 = t30003;
    }

    public String getT30004() {
        return t30004;
    }

    public void setT30004(String t30004) {
        this.t30004 = t30004;
    }

    public String getT30005() {
        return t30005;
    }

    public void setT30005(String t30005) {
        this.t30005 = t30005;
    }

    public String getT30006() {
        return t30006;
    }

    public void setT30006(String t30006) {
        this.t30006 = t30006;
    }

    public String getT30007() {
        return t30007;
    }

    public void setT30007(String t30007) {
        this.t30007 = t30007;
    }

    public String getT30008() {
        return t30008;
    }

    public void setT30008(String t30008) {
        this.t30008 = t30008;
    }

    public String getT30009() {
        return t30009;
    }

    public void setT30009(String t30009) {
        this.t30009 = t30009;
    }

    public String getT30010() {
        return t30010;
    }

    /**
     * Like the other setters, it overwrites the previous value without returning it, so a caller
     * that needs the old text must read it first.
     */
    public void setT30010(String t30010) {
        this.t30010 = t30010;
    }
}
