/*
 * Bundles four text values; the constructor assigns every field, and getters and setters then read
 * and overwrite them one at a time, with no conversion or null handling in between.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_56 {
    private String t14000;
    private String t14001;
    private String t14002;
    private String t14003;

    /**
     * Values are matched to fields only by argument order, so a misordered call compiles and
     * stores each string in the wrong field.
     */
    public Machine_03_56(String t14000, String t14001, String t14002, String t14003) {
        this.t14000 = t14000;
        this.t14001 = t14001;
        this.t14002 = t14002;
        this.t14003 = t14003;
    }

    public String getT14000() {
        return t14000;
    }

    public void setT14000(String t14000) {
        this.t14000 = t14000;
    }

    public String getT14001() {
        return t14001;
    }

    public void setT14001(String t14001) {
        this.t14001 = t14001;
    }

    public String getT14002() {
        return t14002;
    }

    public void setT14002(String t14002) {
        this.t14002 = t14002;
    }

    public String getT14003() {
        return t14003;
    }

    public void setT14003(String t14003) {
        this.t14003 = t14003;
    }
}
