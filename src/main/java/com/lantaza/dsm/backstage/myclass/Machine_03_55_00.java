/*
 * Bundles twenty-two text values and a selection flag into one mutable record: the constructor
 * takes every field, the flag included, and each value is then read or replaced independently
 * through its getter and setter. No conversion, trimming or null check is applied, so numeric text
 * stays a String and a null argument comes back as null. It shares the names t01000 through
 * t01006, t01009, t01011 and t01017 with Machine_03_55_01, but the two are unrelated types, so
 * moving data between them needs explicit field-by-field copying.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_55_00 {
    private String t01000;
    private String t01001;
    private String t01002;
    private String t01003;
    private String t01004;
    private String t01005;
    private String t01006;
    private String t01007;
    private String t01008;
    private String t01009;
    private String t01010;
    private String t01011;
    private String t01012;
    private String t01013;
    private String t01014;
    private String t01015;
    private String t01016;
    private String t01017;
    private String t21001;
    private String t01018;
    private String t34001;
    /**
     * Stored as text like the other fields; a caller that sorts or compares by it must parse it
     * first, since String ordering puts "10" before "9".
     */
    private String distanced;
    /**
     * Unlike Machine_03_55_01, which always starts unselected, this flag comes from the
     * constructor, so each caller chooses the initial state.
     */
    private boolean select;

    /**
     * Twenty-three positional parameters, twenty-two of them String: t21001 sits between t01017
     * and t01018, and t34001 follows t01018, so a call that lists the t01 fields in plain numeric
     * order shifts values by one slot and still compiles.
     */
    public Machine_03_55_00(String t01000, String t01001, String t01002, String t01003, String t01004, String t01005, String t01006, String t01007, String t01008, String t01009, String t01010, String t01011, String t01012, String t01013, String t01014, String t01015, String t01016, String t01017, String t21001, String t01018, String t34001, String distanced, boolean select) {
        this.t01000 = t01000;
        this.t01001 = t01001;
        this.t01002 = t01002;
        this.t01003 = t01003;
        this.t01004 = t01004;
        this.t01005 = t01005;
        this.t01006 = t01006;
        this.t01007 = t01007;
        this.t01008 = t01008;
        this.t01009 = t01009;
        this.t01010 = t01010;
        this.t01011 = t01011;
        this.t01012 = t01012;
        this.t01013 = t01013;
        this.t01014 = t01014;
        this.t01015 = t01015;
        this.t01016 = t01016;
        this.t01017 = t01017;
        this.t21001 = t21001;
        this.t01018 = t01018;
        this.t34001 = t34001;
        this.distanced = distanced;
        // The only non-String field; because it is taken here, the object is complete after
        // construction without a follow-up setSelect call.
        this.select = select;
    }

    public String getT01000() {
        return t01000;
    }

    public void setT01000(String t01000) {
        this.t01000 = t01000;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    public String getT01002() {
        return t01002;
    }

    public void setT01002(String t01002) {
        this.t01002 = t01002;
    }

    public String getT01003() {
        return t01003;
    }

    public void setT01003(String t01003) {
        this.t01003 = t01003;
    }

    public String getT01004() {
        return t01004;
    }

    public void setT01004(String t01004) {
        this.t01004 = t01004;
    }

    public String getT01005() {
        return t01005;
    }

    public void setT01005(String t01005) {
        this.t01005 = t01005;
    }

    public String getT01006() {
        return t01006;
    }

    public void setT01006(String t01006) {
        this.t01006 = t01006;
    }

    public String getT01007() {
        return t01007;
    }

    public void setT01007(String t01007) {
        this.t01007 = t01007;
    }

    public String getT01008() {
        return t01008;
    }

    public void setT01008(String t01008) {
        this.t01008 = t01008;
    }

    public String getT01009() {
        return t01009;
    }

    public void setT01009(String t01009) {
        this.t01009 = t01009;
    }

    public String getT01010() {
        return t01010;
    }

    public void setT01010(String t01010) {
        this.t01010 = t01010;
    }

    public String getT01011() {
        return t01011;
    }

    public void setT01011(String t01011) {
        this.t01011 = t01011;
    }

    public String getT01012() {
        return t01012;
    }

    public void setT01012(String t01012) {
        this.t01012 = t01012;
    }

    public String getT01013() {
        return t01013;
    }

    public void setT01013(String t01013) {
        this.t01013 = t01013;
    }

    public String getT01014() {
        return t01014;
    }

    public void setT01014(String t01014) {
        this.t01014 = t01014;
    }

    public String getT01015() {
        return t01015;
    }

    public void setT01015(String t01015) {
        this.t01015 = t01015;
    }

    public String getT01016() {
        return t01016;
    }

    public void setT01016(String t01016) {
        this.t01016 = t01016;
    }

    public String getT01017() {
        return t01017;
    }

    public void setT01017(String t01017) {
        this.t01017 = t01017;
    }

    public String getT21001() {
        return t21001;
    }

    public void setT21001(String t21001) {
        this.t21001 = t21001;
    }

    public String getT01018() {
        return t01018;
    }

    public void setT01018(String t01018) {
        this.t01018 = t01018;
    }

    public String getT34001() {
        return t34001;
    }

    public void setT34001(String t34001) {
        this.t34001 = t34001;
    }

    public String getDistanced() {
        return distanced;
    }

    /**
     * Replaces the stored text without parsing it, so a value that cannot be parsed is accepted
     * here and only causes trouble when a caller converts it.
     */
    public void setDistanced(String distanced) {
        this.distanced = distanced;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Sets the flag outright rather than toggling it; a toggle needs setSelect(!isSelect()).
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
