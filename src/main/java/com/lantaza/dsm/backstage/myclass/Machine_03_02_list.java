/*
 * Groups seventeen string fields with a List of Machine_03_02_detail records, forming one parent
 * entry that holds its detail rows. The constructor assigns each value positionally and keeps the
 * list reference as given. Every field has a plain getter and setter. Unlike the detail class it
 * holds, this class does not implement Serializable.
 */
package com.lantaza.dsm.backstage.myclass;

import java.util.List;

public class Machine_03_02_list {

    /**
     * Fifteen codes, t09000 to t09014, are held as unparsed strings, one more than the t11 block
     * in Machine_03_01_list.
     */
    private String t09000;
    private String t09001;
    private String t09002;
    private String t09003;
    private String t09004;
    private String t09005;
    private String t09006;
    private String t09007;
    private String t09008;
    private String t09009;
    private String t09010;
    private String t09011;
    private String t09012;
    private String t09013;
    private String t09014;
    /**
     * These are two suffixed variants of t03001, where Machine_03_01_list has a single t03001 plus
     * t27001. In this family, the t27 codes sit in the detail rows as paired _0 and _1 fields.
     */
    private String t03001_0;
    private String t03001_1;


    /**
     * This holds the caller's list itself, not a copy, so edits through either reference show in
     * both. Null or empty is accepted, because nothing checks it.
     */
    private List<Machine_03_02_detail> detail;

    /**
     * The seventeen String parameters come first in field order, with the list last. A swapped
     * pair of strings still compiles and fills the wrong fields, so keep the declarations,
     * parameters and assignments in the same order.
     */
    public Machine_03_02_list(String t09000, String t09001, String t09002, String t09003, String t09004, String t09005, String t09006, String t09007, String t09008, String t09009, String t09010, String t09011, String t09012, String t09013, String t09014, String t03001_0, String t03001_1, List<Machine_03_02_detail> machine_03_02_details) {
        this.t09000 = t09000;
        this.t09001 = t09001;
        this.t09002 = t09002;
        this.t09003 = t09003;
        this.t09004 = t09004;
        this.t09005 = t09005;
        this.t09006 = t09006;
        this.t09007 = t09007;
        this.t09008 = t09008;
        this.t09009 = t09009;
        this.t09010 = t09010;
        this.t09011 = t09011;
        this.t09012 = t09012;
        this.t09013 = t09013;
        this.t09014 = t09014;
        this.t03001_0 = t03001_0;
        this.t03001_1 = t03001_1;
        this.detail = machine_03_02_details;
    }

    public String getT09000() {
        return t09000;
    }

    public void setT09000(String t09000) {
        this.t09000 = t09000;
    }

    public String getT09001() {
        return t09001;
    }

    public void setT09001(String t09001) {
        this.t09001 = t09001;
    }

    public String getT09002() {
        return t09002;
    }

    public void setT09002(String t09002) {
        this.t09002 = t09002;
    }

    public String getT09003() {
        return t09003;
    }

    public void setT09003(String t09003) {
        this.t09003 = t09003;
    }

    public String getT09004() {
        return t09004;
    }

    public void setT09004(String t09004) {
        this.t09004 = t09004;
    }

    public String getT09005() {
        return t09005;
    }

    public void setT09005(String t09005) {
        this.t09005 = t09005;
    }

    public String getT09006() {
        return t09006;
    }

    public void setT09006(String t09006) {
        this.t09006 = t09006;
    }

    public String getT09007() {
        return t09007;
    }

    public void setT09007(String t09007) {
        this.t09007 = t09007;
    }

    public String getT09008() {
        return t09008;
    }

    public void setT09008(String t09008) {
        this.t09008 = t09008;
    }

    public String getT09009() {
        return t09009;
    }

    public void setT09009(String t09009) {
        this.t09009 = t09009;
    }

    public String getT09010() {
        return t09010;
    }

    public void setT09010(String t09010) {
        this.t09010 = t09010;
    }

    public String getT09011() {
        return t09011;
    }

    public void setT09011(String t09011) {
        this.t09011 = t09011;
    }

    public String getT09012() {
        return t09012;
    }

    public void setT09012(String t09012) {
        this.t09012 = t09012;
    }

    public String getT09013() {
        return t09013;
    }

    public void setT09013(String t09013) {
        this.t09013 = t09013;
    }

    public String getT09014() {
        return t09014;
    }

    public void setT09014(String t09014) {
        this.t09014 = t09014;
    }

    /**
     * The _0 and _1 accessors touch separate fields; setting one leaves the other unchanged.
     */
    public String getT03001_0() {
        return t03001_0;
    }

    public void setT03001_0(String t03001_0) {
        this.t03001_0 = t03001_0;
    }

    public String getT03001_1() {
        return t03001_1;
    }

    public void setT03001_1(String t03001_1) {
        this.t03001_1 = t03001_1;
    }

    /**
     * Returns the live list, so adding or removing records through it changes this entry directly.
     */
    public List<Machine_03_02_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces the list reference without modifying the old list.
     */
    public void setDetail(List<Machine_03_02_detail> detail) {
        this.detail = detail;
    }
}
