/*
 * Holds eight String values, t05000 through t05007, set by position in the constructor and read or
 * replaced through one getter and setter each. Nothing is validated, converted or copied, so null
 * and empty values come back exactly as stored.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_14 {
    private String t05000;
    private String t05001;
    private String t05002;
    private String t05003;
    private String t05004;
    private String t05005;
    private String t05006;
    private String t05007;


    /**
     * All eight parameters are Strings in declaration order, so swapping two arguments compiles
     * and silently puts values in the wrong fields.
     */
    public Machine_03_14(String t05000, String t05001, String t05002, String t05003, String t05004, String t05005, String t05006, String t05007) {
        this.t05000 = t05000;
        this.t05001 = t05001;
        this.t05002 = t05002;
        this.t05003 = t05003;
        this.t05004 = t05004;
        this.t05005 = t05005;
        this.t05006 = t05006;
        this.t05007 = t05007;
    }

    public String getT05000() {
        return t05000;
    }

    public void setT05000(String t05000) {
        this.t05000 = t05000;
    }

    public String getT05001() {
        return t05001;
    }

    public void setT05001(String t05001) {
        this.t05001 = t05001;
    }

    public String getT05002() {
        return t05002;
    }

    public void setT05002(String t05002) {
        this.t05002 = t05002;
    }

    public String getT05003() {
        return t05003;
    }

    public void setT05003(String t05003) {
        this.t05003 = t05003;
    }

    public String getT05004() {
        return t05004;
    }

    public void setT05004(String t05004) {
        this.t05004 = t05004;
    }

    public String getT05005() {
        return t05005;
    }

    public void setT05005(String t05005) {
        this.t05005 = t05005;
    }

    public String getT05006() {
        return t05006;
    }

    public void setT05006(String t05006) {
        this.t05006 = t05006;
    }

    public String getT05007() {
        return t05007;
    }

    /**
     * Like the other setters, it overwrites the value with no check. The class defines no equals
     * or toString based on these fields.
     */
    public void setT05007(String t05007) {
        this.t05007 = t05007;
    }
}
