/*
 * Holds nineteen text values, a selection flag and a list of Machine_03_28_detail objects; all but
 * the flag are supplied to the constructor. The flag always starts false and changes only through
 * setSelect, which lets callers mark an instance without touching its data. The list is held by
 * reference, so this object and whoever built the list share the same entries.
 */
package com.lantaza.dsm.backstage.myclass;

import java.util.List;

public class Machine_03_28_list {

    private String t28000;
    private String t28001;
    private String t28002;
    private String t28003;
    private String t28004;
    private String t28005;
    private String t28006;
    private String t28007;
    private String t28008;
    private String t28009;
    private String t28010;
    private String t28011;
    private String t28012;
    private String t28013;
    private String t28014;
    private String t28015;
    private String t28016;
    private String t28017;
    private String t28018;
    /**
     * The field name starts with a capital letter. Its accessors are isSelect and setSelect, and
     * the constructor assigns it without this. because no parameter shares the name.
     */
    private boolean Select;
    /**
     * May be null or empty, because the constructor and setDetail accept either without a check;
     * callers of getDetail must handle both.
     */
    private List<Machine_03_28_detail> detail;

    /**
     * All nineteen text arguments are stored as given, including null and the literal "null". The
     * list reference is stored without copying, so later additions to or removals from the
     * caller's list show through getDetail.
     */
    public Machine_03_28_list(String t28000, String t28001, String t28002, String t28003,
                              String t28004, String t28005, String t28006, String t28007, String t28008,
                              String t28009, String t28010, String t28011, String t28012, String t28013,
                              String t28014, String t28015, String t28016, String t28017, String t28018,
                              List<Machine_03_28_detail> detail) {
        this.t28000 = t28000;
        this.t28001 = t28001;
        this.t28002 = t28002;
        this.t28003 = t28003;
        this.t28004 = t28004;
        this.t28005 = t28005;
        this.t28006 = t28006;
        this.t28007 = t28007;
        this.t28008 = t28008;
        this.t28009 = t28009;
        this.t28010 = t28010;
        this.t28011 = t28011;
        this.t28012 = t28012;
        this.t28013 = t28013;
        this.t28014 = t28014;
        this.t28015 = t28015;
        this.t28016 = t28016;
        this.t28017 = t28017;
        this.t28018 = t28018;
        // Set explicitly to false, the same as a boolean field's default, so every new object
        // starts unselected whatever its data.
        Select = false;
        this.detail = detail;
    }

    public String getT28000() {
        return t28000;
    }

    public void setT28000(String t28000) {
        this.t28000 = t28000;
    }

    public String getT28001() {
        return t28001;
    }

    public void setT28001(String t28001) {
        this.t28001 = t28001;
    }

    public String getT28002() {
        return t28002;
    }

    public void setT28002(String t28002) {
        this.t28002 = t28002;
    }

    public String getT28003() {
        return t28003;
    }

    public void setT28003(String t28003) {
        this.t28003 = t28003;
    }

    public String getT28004() {
        return t28004;
    }

    public void setT28004(String t28004) {
        this.t28004 = t28004;
    }

    public String getT28005() {
        return t28005;
    }

    public void setT28005(String t28005) {
        this.t28005 = t28005;
    }

    public String getT28006() {
        return t28006;
    }

    public void setT28006(String t28006) {
        this.t28006 = t28006;
    }

    public String getT28007() {
        return t28007;
    }

    public void setT28007(String t28007) {
        this.t28007 = t28007;
    }

    public String getT28008() {
        return t28008;
    }

    public void setT28008(String t28008) {
        this.t28008 = t28008;
    }

    public String getT28009() {
        return t28009;
    }

    public void setT28009(String t28009) {
        this.t28009 = t28009;
    }

    public String getT28010() {
        return t28010;
    }

    public void setT28010(String t28010) {
        this.t28010 = t28010;
    }

    public String getT28011() {
        return t28011;
    }

    public void setT28011(String t28011) {
        this.t28011 = t28011;
    }

    public String getT28012() {
        return t28012;
    }

    public void setT28012(String t28012) {
        this.t28012 = t28012;
    }

    public String getT28013() {
        return t28013;
    }

    public void setT28013(String t28013) {
        this.t28013 = t28013;
    }

    /**
     * Returns the stored list itself, not a copy, so modifying it changes this object's detail
     * entries.
     */
    public List<Machine_03_28_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces the whole list reference; the old list is no longer reachable through this object
     * but is itself left unchanged.
     */
    public void setDetail(List<Machine_03_28_detail> detail) {
        this.detail = detail;
    }

    public String getT28014() {
        return t28014;
    }

    public void setT28014(String t28014) {
        this.t28014 = t28014;
    }

    public String getT28015() {
        return t28015;
    }

    public void setT28015(String t28015) {
        this.t28015 = t28015;
    }

    public String getT28016() {
        return t28016;
    }

    public void setT28016(String t28016) {
        this.t28016 = t28016;
    }

    public String getT28017() {
        return t28017;
    }

    public void setT28017(String t28017) {
        this.t28017 = t28017;
    }

    public String getT28018() {
        return t28018;
    }

    public void setT28018(String t28018) {
        this.t28018 = t28018;
    }

    /**
     * Reports the flag set by setSelect, or false if setSelect was never called.
     */
    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        Select = select;
    }
}
