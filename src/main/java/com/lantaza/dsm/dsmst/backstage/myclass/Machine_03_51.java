/*
 * Holds seven String values, t00000 through t00006. The constructor sets them in parameter order,
 * and each getter and setter pair reads or replaces its value unchanged.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

public class Machine_03_51 {

    private String t00000;
    private String t00001;
    private String t00002;
    private String t00003;
    private String t00004;
    private String t00005;
    private String t00006;

    /**
     * This is the only constructor, so all seven values are required. There is no empty
     * constructor, and argument order alone decides which field gets which string.
     */
    public Machine_03_51(String t00000, String t00001, String t00002, String t00003, String t00004, String t00005, String t00006) {
        this.t00000 = t00000;
        this.t00001 = t00001;
        this.t00002 = t00002;
        this.t00003 = t00003;
        this.t00004 = t00004;
        this.t00005 = t00005;
        this.t00006 = t00006;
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

    /**
     * Replaces only the last field. Because equals is not overridden, changing a value does not
     * affect how instances compare.
     */
    public void setT00006(String t00006) {
        this.t00006 = t00006;
    }
}
