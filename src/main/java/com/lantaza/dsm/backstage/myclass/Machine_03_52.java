/*
 * Carries twelve t16 text values, one t01001 value and a selection flag that the constructor does
 * not take. Every field is replaced only through its setter and read back as stored, with no
 * parsing or null checks, so numeric text stays a String for the caller to convert.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_52 {
    private String t16000;
    private String t16001;
    private String t16002;
    private String t16003;
    private String t16004;
    private String t16005;
    private String t16006;
    private String t16007;
    private String t16008;
    private String t16009;
    private String t16010;
    private String t16011;
    private String t01001;
    /**
     * Marks whether this entry is picked; it is kept only in memory beside the data and starts
     * false on every new instance.
     */
    private boolean selected;

    /**
     * All thirteen parameters are String and bound by position, so two arguments passed in swapped
     * order still compile and each value lands silently in the other's field.
     */
    public Machine_03_52(String t16000, String t16001, String t16002, String t16003, String t16004, String t16005, String t16006, String t16007, String t16008, String t16009, String t16010, String t16011, String t01001) {
        this.t16000 = t16000;
        this.t16001 = t16001;
        this.t16002 = t16002;
        this.t16003 = t16003;
        this.t16004 = t16004;
        this.t16005 = t16005;
        this.t16006 = t16006;
        this.t16007 = t16007;
        this.t16008 = t16008;
        this.t16009 = t16009;
        this.t16010 = t16010;
        this.t16011 = t16011;
        this.t01001 = t01001;
        // Set here because no argument supplies it; a caller that wants a preselected entry must
        // call setSelected(true) after construction.
        this.selected = false;
    }

    public String getT16000() {
        return t16000;
    }

    public void setT16000(String t16000) {
        this.t16000 = t16000;
    }

    public String getT16001() {
        return t16001;
    }

    public void setT16001(String t16001) {
        this.t16001 = t16001;
    }

    public String getT16002() {
        return t16002;
    }

    public void setT16002(String t16002) {
        this.t16002 = t16002;
    }

    public String getT16003() {
        return t16003;
    }

    public void setT16003(String t16003) {
        this.t16003 = t16003;
    }

    public String getT16004() {
        return t16004;
    }

    public void setT16004(String t16004) {
        this.t16004 = t16004;
    }

    public String getT16005() {
        return t16005;
    }

    public void setT16005(String t16005) {
        this.t16005 = t16005;
    }

    public String getT16006() {
        return t16006;
    }

    public void setT16006(String t16006) {
        this.t16006 = t16006;
    }

    public String getT16007() {
        return t16007;
    }

    public void setT16007(String t16007) {
        this.t16007 = t16007;
    }

    public String getT16008() {
        return t16008;
    }

    public void setT16008(String t16008) {
        this.t16008 = t16008;
    }

    public String getT16009() {
        return t16009;
    }

    public void setT16009(String t16009) {
        this.t16009 = t16009;
    }

    public String getT16010() {
        return t16010;
    }

    public void setT16010(String t16010) {
        this.t16010 = t16010;
    }

    public String getT16011() {
        return t16011;
    }

    public void setT16011(String t16011) {
        this.t16011 = t16011;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Overwrites the flag outright rather than toggling it, so a toggle needs
     * setSelected(!isSelected()); passing the current value again changes nothing.
     */
    public void setSelected(boolean value) {
        this.selected = value;
    }
}
