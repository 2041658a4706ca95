/*
 * Holds six text values in a mutable holder whose constructor sets each field in parameter order;
 * getters return what was last stored, and setters replace it with no validation, so a null passes
 * through unchanged.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_59 {
    private String t27000;
    private String t27001;
    private String t27002;
    private String t27003;
    private String t27004;
    private String t27005;

    /**
     * The six String parameters bind purely by position, so swapping t27002 and t27003 at a call
     * site compiles and stores each in the other's field.
     */
    public Machine_03_59(String t27000, String t27001, String t27002, String t27003, String t27004, String t27005) {
        this.t27000 = t27000;
        this.t27001 = t27001;
        this.t27002 = t27002;
        this.t27003 = t27003;
        this.t27004 = t27004;
        this.t27005 = t27005;
    }

    public String getT27000() {
        return t27000;
    }

    public void setT27000(String t27000) {
        this.t27000 = t27000;
    }

    public String getT27001() {
        return t27001;
    }

    public void setT27001(String t27001) {
        this.t27001 = t27001;
    }

    public String getT27002() {
        return t27002;
    }

    public void setT27002(String t27002) {
        this.t27002 = t27002;
    }

    public String getT27003() {
        return t27003;
    }

    public void setT27003(String t27003) {
        this.t27003 = t27003;
    }

    public String getT27004() {
        return t27004;
    }

    public void setT27004(String t27004) {
        this.t27004 = t27004;
    }

    public String getT27005() {
        return t27005;
    }

    public void setT27005(String t27005) {
        this.t27005 = t27005;
    }
}
