/*
 * Holds one list record: seventeen string fields, t11000 through t11016, plus a list of the
 * Machine_03_01_detail records that belong to it. No value is converted or checked. The
 * constructor and setters store the given strings and list reference as is, and getters return
 * them unchanged.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import java.util.List;

public class Machine_03_01_list {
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
    private String t11014;
    private String t11015;
    private String t11016;
    /**
     * Child records for this entry. The list object itself is stored, not a copy, so items added
     * or removed through getDetail or by whoever built the list are visible here.
     */
    private List<Machine_03_01_detail> detail;

    /**
     * Seventeen String parameters are matched by position to t11000 through t11016, with the
     * detail list last. Swapped string arguments compile without error and land in the wrong
     * fields.
     */
    public Machine_03_01_list(String t11000, String t11001, String t11002, String t11003,
                              String t11004, String t11005, String t11006, String t11007,
                              String t11008, String t11009, String t11010, String t11011,
                              String t11012, String t11013, String t11014, String t11015,
                              String t11016, List<Machine_03_01_detail> detail) {
        // Unlike the detail classes, no field here passes through FlieSever.GetSplitDouble, so
        // every string keeps the exact form it was given, null included.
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
        this.t11014 = t11014;
        this.t11015 = t11015;
        this.t11016 = t11016;
        this.detail = detail;
    }

    /**
     * Getters return the stored strings with no null or empty-value handling.
     */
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

    public String getT11014() {
        return t11014;
    }

    public void setT11014(String t11014) {
        this.t11014 = t11014;
    }

    public String getT11015() {
        return t11015;
    }

    public void setT11015(String t11015) {
        this.t11015 = t11015;
    }

    public String getT11016() {
        return t11016;
    }

    public void setT11016(String t11016) {
        this.t11016 = t11016;
    }

    /**
     * Returns the same list instance held by this object; a null list passed to the constructor or
     * setDetail comes back as null.
     */
    public List<Machine_03_01_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces the reference; the previous list is no longer reachable from this record.
     */
    public void setDetail(List<Machine_03_01_detail> detail) {
        this.detail = detail;
    }
}
