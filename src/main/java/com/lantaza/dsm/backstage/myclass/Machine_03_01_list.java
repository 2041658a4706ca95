/*
 * Groups sixteen string fields with a List of Machine_03_01_detail records, forming one parent
 * entry and its detail rows. The constructor takes every value positionally and stores the list
 * reference as given. Each field has a plain getter and setter. Unlike the detail class it holds,
 * this class does not implement Serializable.
 */
package com.lantaza.dsm.backstage.myclass;

import java.util.List;

public class Machine_03_01_list {

    /**
     * Fourteen codes, t11000 to t11013, are held as strings, unparsed and unchecked.
     */
    private String t11000;
    private String t11001;
    private String t11002;
    private String t11003;
    private String t11004;
    private String t11005;
    private String t11006;
    private String t11007;
    private String t11008;
    private String t11009;
    private String t11010;
    private String t11011;
    private String t11012;
    private String t11013;
    /**
     * Here and in the constructor, t03001 comes before t27001, which is the reverse of the
     * declaration order in Machine_03_01_detail.
     */
    private String t03001;
    private String t27001;

    /**
     * This holds the caller's list itself, not a copy, so changes through either reference show in
     * both. It may be null or empty, since nothing checks it.
     */
    private List<Machine_03_01_detail> detail;

    /**
     * The last parameter is assigned to detail. Because the sixteen parameters before it are all
     * String, their order must match the field order exactly, or values land in the wrong fields
     * without a compile error.
     */
    public Machine_03_01_list(String t11000, String t11001, String t11002, String t11003, String t11004, String t11005, String t11006, String t11007, String t11008, String t11009, String t11010, String t11011, String t11012, String t11013, String t03001, String t27001, List<Machine_03_01_detail> machine_03_01_details) {
        this.t11000 = t11000;
        this.t11001 = t11001;
        this.t11002 = t11002;
        this.t11003 = t11003;
        this.t11004 = t11004;
        this.t11005 = t11005;
        this.t11006 = t11006;
        this.t11007 = t11007;
        this.t11008 = t11008;
        this.t11009 = t11009;
        this.t11010 = t11010;
        this.t11011 = t11011;
        this.t11012 = t11012;
        this.t11013 = t11013;
        this.t03001 = t03001;
        this.t27001 = t27001;
        this.detail = machine_03_01_details;
    }

    public String getT11000() {
        return t11000;
    }

    public void setT11000(String t11000) {
        this.t11000 = t11000;
    }

    public String getT11001() {
        return t11001;
    }

    public void setT11001(String t11001) {
        this.t11001 = t11001;
    }

    public String getT11002() {
        return t11002;
    }

    public void setT11002(String t11002) {
        this.t11002 = t11002;
    }

    public String getT11003() {
        return t11003;
    }

    public void setT11003(String t11003) {
        this.t11003 = t11003;
    }

    public String getT11004() {
        return t11004;
    }

    public void setT11004(String t11004) {
        this.t11004 = t11004;
    }

    public String getT11005() {
        return t11005;
    }

    public void setT11005(String t11005) {
        this.t11005 = t11005;
    }

    public String getT11006() {
        return t11006;
    }

    public void setT11006(String t11006) {
        this.t11006 = t11006;
    }

    public String getT11007() {
        return t11007;
    }

    public void setT11007(String t11007) {
        this.t11007 = t11007;
    }

    public String getT11008() {
        return t11008;
    }

    public void setT11008(String t11008) {
        this.t11008 = t11008;
    }

    public String getT11009() {
        return t11009;
    }

    public void setT11009(String t11009) {
        this.t11009 = t11009;
    }

    public String getT11010() {
        return t11010;
    }

    public void setT11010(String t11010) {
        this.t11010 = t11010;
    }

    public String getT11011() {
        return t11011;
    }

    public void setT11011(String t11011) {
        this.t11011 = t11011;
    }

    public String getT11012() {
        return t11012;
    }

    public void setT11012(String t11012) {
        this.t11012 = t11012;
    }

    public String getT11013() {
        return t11013;
    }

    public void setT11013(String t11013) {
        this.t11013 = t11013;
    }

    public String getT03001() {
        return t03001;
    }

    public void setT03001(String t03001) {
        this.t03001 = t03001;
    }

    public String getT27001() {
        return t27001;
    }

    public void setT27001(String t27001) {
        this.t27001 = t27001;
    }

    /**
     * Returns the live list, so adding or removing detail records through it changes this entry
     * directly.
     */
    public List<Machine_03_01_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces the whole list reference and leaves the previous list untouched.
     */
    public void setDetail(List<Machine_03_01_detail> detail) {
        this.detail = detail;
    }
}
