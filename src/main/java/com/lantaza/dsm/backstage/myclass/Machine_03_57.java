/*
 * Keeps four text values in a mutable holder that the constructor fills in parameter order; each
 * setter replaces its value without validation, and each getter returns whatever was last stored,
 * null included.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_57 {

    private String t21000;
    private String t21001;
    private String t21002;
    private String t21003;

    /**
     * The four String parameters are positional, so swapping t21001 and t21002 at a call site
     * compiles and silently exchanges their values.
     */
    public Machine_03_57(String t21000, String t21001, String t21002, String t21003) {
        this.t21000 = t21000;
        this.t21001 = t21001;
        this.t21002 = t21002;
        this.t21003 = t21003;
    }

    public String getT21000() {
        return t21000;
    }

    public void setT21000(String t21000) {
        this.t21000 = t21000;
    }

    public String getT21001() {
        return t21001;
    }

    public void setT21001(String t21001) {
        this.t21001 = t21001;
    }

    public String getT21002() {
        return t21002;
    }

    public void setT21002(String t21002) {
        this.t21002 = t21002;
    }

    public String getT21003() {
        return t21003;
    }

    public void setT21003(String t21003) {
        this.t21003 = t21003;
    }
}
